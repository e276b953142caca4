CREATE TABLE person (fodselsdato integer, personnr integer, fornavn text, etternavn text);
CREATE TABLE student (fodselsdato integer, personnr integer);
CREATE TABLE studieprogram (studieprogramkode text);
CREATE TABLE studieprogramstudent (fodselsdato integer, personnr integer, studieprogramkode text,
    terminkode_start text, arstall_start integer);
