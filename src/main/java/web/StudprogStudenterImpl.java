/*
 * Runs one fixed join query that takes no caller input and returns its rows as an XML string
 * through StudentInfoImplDB.
 */
package web;

public class StudprogStudenterImpl implements StudprogStudenter {
    public String studprogStudenter() {
        StudentInfoImplDB si = new StudentInfoImplDB();
        Integer instNr = new Integer(185);
        // Keeps only persons present in both studieprogramstudent and student whose programme code
        // exists in studieprogram, limited to two literal fodselsdato values. A person with
        // several programme rows appears once per row.
        String sqlString="select p.fodselsdato,p.personnr,p.fornavn,p.etternavn " +
                         "from studieprogramstudent sps, person p, student s, studieprogram sp " +
                         "where p.fodselsdato = sps.fodselsdato "+
                         "and p.personnr = sps.personnr "+
                         "and p.fodselsdato = s.fodselsdato "+
                         "and p.personnr = s.personnr "+
                         "and sps.studieprogramkode = sp.studieprogramkode "+
                         "and (p.fodselsdato = 150585 Or p.fodselsdato = 10190)";

        String xmlStr=null;
        System.out.println("foer");
        // Receives null here if the database call failed.
        xmlStr = si.visStudprogstudstr(instNr,sqlString);
        System.out.println("etter");
        return xmlStr;
    }
}
