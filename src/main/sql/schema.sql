-- PostgreSQL tables with the columns that the service's SQL reads.
CREATE TABLE person (fodselsdato integer, personnr integer, fornavn varchar(50), etternavn varchar(50));
CREATE TABLE student (fodselsdato integer, personnr integer);
CREATE TABLE studieprogram (studieprogramkode varchar(20));
CREATE TABLE studieprogramstudent (fodselsdato integer, personnr integer, studieprogramkode varchar(20),
    terminkode_start varchar(10), arstall_start integer);
