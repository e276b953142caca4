/*
 * Tests the student-information services against a real database whose tables are emptied before
 * and after every test. Each test seeds rows through the static sql helper, calls
 * StudentInformasjonImpl or StudentInfoImplDB, and then checks the returned XML string or DOM
 * rows. Both sql and the services reach the database through the JNDI name "jdbc/OracleDS". The
 * last test checks that failing queries return null and that no connections stay open afterwards.
 */
package web;

import static org.junit.Assert.*;

import java.sql.Connection;

import javax.sql.DataSource;

import com.evermind.server.rmi.RMIInitialContextFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.NodeList;

public class StudentInformasjonTest {
    /**
     * Opens a fresh connection for every call and closes it afterwards. Callers pass several
     * semicolon-separated statements in one string to a single execute.
     */
    private static void sql(String sql) throws Exception {
        Connection conn = ((DataSource) new RMIInitialContextFactory().getInitialContext(null).lookup("jdbc/OracleDS")).getConnection();
        conn.createStatement().execute(sql);
        conn.close();
    }

    /**
     * Runs both before and after each test, so every test starts with empty tables and leaves none
     * of its rows behind.
     */
    @Before
    @After
    public void empty() throws Exception {
        sql("delete from person; delete from student; delete from studieprogram; delete from studieprogramstudent");
    }

    @Test
    public void visStudprogStudentGivesThatStudentsProgrammes() throws Exception {
        sql("insert into studieprogramstudent values (10190, 12345, 'BIO', 'H', 2004), (10190, 12345, 'KJEMI', 'V', 2006), (10190, 54321, 'FYSIKK', 'H', 2005)");
        // Person 10190/54321 shares the birth date but has a different personnr, so FYSIKK must be
        // filtered out by both keys, not by date alone.
        String xml = new StudentInformasjonImpl().visStudprogStudent(new Integer(185), new Integer(10190), new Integer(12345));
        assertTrue(xml.contains("<STUDIEPROGRAMKODE>BIO</STUDIEPROGRAMKODE>"));
        assertTrue(xml.contains("<STUDIEPROGRAMKODE>KJEMI</STUDIEPROGRAMKODE>"));
        assertFalse(xml.contains("FYSIKK"));
    }

    @Test
    public void visStudprogStudenterGivesStudentsBornOnTheTwoDates() throws Exception {
        // Every student is enrolled in BIO, so Berg's absence must come from the method's own
        // filter rather than from a missing enrollment.
        sql("insert into person values (150585, 11111, 'Kari', 'Nordmann'), (10190, 22222, 'Ola', 'Hansen'), (20202, 33333, 'Per', 'Berg');"
            + "insert into student select fodselsdato, personnr from person;"
            + "insert into studieprogram values ('BIO');"
            + "insert into studieprogramstudent select *, 'BIO' from student");
        String xml = new StudentInformasjonImpl().visStudprogStudenter();
        assertTrue(xml.contains("<FORNAVN>Kari</FORNAVN>"));
        assertTrue(xml.contains("<ETTERNAVN>Hansen</ETTERNAVN>"));
        assertFalse(xml.contains("Berg"));
    }

    @Test
    public void visStudprogstudGivesTheRowsAsDocument() throws Exception {
        sql("insert into studieprogram values ('BIO'), ('KJEMI')");
        // Because of "order by 1", BIO sorts before KJEMI, so item(1) is KJEMI. A ROW holding a
        // single column has that value as its text content.
        NodeList rows = new StudentInfoImplDB().visStudprogstud(new Integer(185), "select studieprogramkode from studieprogram order by 1").getElementsByTagName("ROW");
        assertEquals(2, rows.getLength());
        assertEquals("KJEMI", rows.item(1).getTextContent());
    }

    @Test
    public void badSqlGivesNullAndLeaksNoConnection() throws Exception {
        // The loop makes twenty failing calls, so a connection leaked on each error would push the
        // session count well past the limit checked below.
        for (int i = 0; i < 10; i++) {
            assertNull(new StudentInfoImplDB().visStudprogstudstr(new Integer(185), "select * from finnes_ikke"));
            assertNull(new StudentInfoImplDB().visStudprogstud(new Integer(185), "select * from finnes_ikke"));
        }
        // The count includes the session running this check, so fewer than six sessions allows
        // only a few other open connections.
        sql("do $$ begin assert (select count(*) from pg_stat_activity where datname = current_database()) < 6; end $$");
    }
}
