/*
 * Contract for fetching one person's rows or a fixed group's rows as XML strings.
 */
package web;

public interface StudentInformasjon {
    public String visStudprogStudent(Integer institNr,Integer fodselsDato,Integer personNr);
    public String visStudprogStudenter();
}
