/*
 * Builds a select for one person's rows from the given numbers and hands it to StudentInfoImplDB
 * for XML conversion.
 */
package web;

public class StudprogStudentImpl implements StudprogStudent {
    public String studprogStudent(Integer institNr,Integer fodselsDato,Integer personNr) {
        String sqlString="";
        StudentInfoImplDB si = new StudentInfoImplDB();
        // The Integers are concatenated as decimal text: fodselsDato 10190 and personNr 12345 give
        // "where fodselsdato = 10190 And personnr = 12345", and a null argument becomes the word
        // null.
        sqlString="select fodselsdato,personnr,studieprogramkode,Arstall_Start,Terminkode_Start " +
                "From studieprogramstudent where fodselsdato = " + fodselsDato +" And personnr = "+ personNr+"";
        String xmlStr=null;
        System.out.println("foer");
        xmlStr = si.visStudprogstudstr(institNr,sqlString);
        System.out.println("etter");
        return xmlStr;
    }
}
