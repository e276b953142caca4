/*
 * Contract for looking up one person's rows as XML, keyed by fodselsDato and personNr.
 */
package web;

public interface StudprogStudent {
    public String studprogStudent(Integer institNr,Integer fodselsDato,Integer personNr);
}
