/*
 * Contract for running a caller-supplied SQL query and returning its rows as XML.
 */
package web;

import org.w3c.dom.Document;

public interface StudentInfoDB {
    public Document visStudprogstud(Integer instNr,String sqlString );
    public String visStudprogstudstr(Integer instNr,String sqlString );
}
