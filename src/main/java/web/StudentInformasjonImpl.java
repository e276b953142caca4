/*
 * Delegates each request to a newly created query class and passes its XML string straight back.
 */
package web;

public class StudentInformasjonImpl implements StudentInformasjon {
    public String visStudprogStudent(Integer institNr,Integer fodselsDato,Integer personNr) {
        String xmlStr=null;
        StudprogStudentImpl si = new StudprogStudentImpl();
        xmlStr = si.studprogStudent(institNr,fodselsDato,personNr);
        // Logging marker printed after the delegate returns; a null result passes through
        // unchanged.
        System.out.println("etter");
        return xmlStr;
    }

    public String visStudprogStudenter() {
        String xmlStr=null;
        StudprogStudenterImpl si = new StudprogStudenterImpl();
        xmlStr = si.studprogStudenter();
        System.out.println("etter");
        return xmlStr;
    }

}
