/*
 * Runs a caller-supplied SQL query against a data source found through JNDI and returns the rows
 * as XML, either as a DOM document or as a string. Each method builds its own naming context,
 * borrows a connection, executes the query with a plain Statement, wraps the ResultSet in an
 * OracleXMLQuery and closes the connection in finally. No state is kept between calls. On SQL or
 * naming failure the exception is printed and null is returned.
 */
package web;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.xml.sql.query.OracleXMLQuery;

import org.w3c.dom.Document;

public class StudentInfoImplDB implements StudentInfoDB {
    /**
     * Returns null when the lookup, connection or query throws a caught exception, because vReturn
     * is assigned only after the XML has been built.
     */
    public Document visStudprogstud(Integer instnr,String sqlString ) {
        Document vReturn = null;
        OracleXMLQuery qry=null;
        Connection conn = null;
        
        try {
            Hashtable env = null;
            DataSource ds = null;
            Context ctx;
            
            // Get an InitialContext object. 
            env = new Hashtable();
            // The environment names an RMI-based initial context factory plus principal,
            // credentials and provider URL, which the lookup below needs to reach the server's
            // naming service.
            env.put(Context.INITIAL_CONTEXT_FACTORY,
            "com.evermind.server.rmi.RMIInitialContextFactory");
            env.put(Context.SECURITY_PRINCIPAL, "admin");
            env.put(Context.SECURITY_CREDENTIALS,
            "PASSWORD");
            env.put(Context.PROVIDER_URL, "ormi://localhost:23791");
            
            ctx = new InitialContext(env);

            // Get the DataSource object.
            ds = (DataSource)ctx.lookup("jdbc/OracleDS");
            conn = ds.getConnection();
                      
            qry =
            new OracleXMLQuery(conn,
                               "select fodselsdato, personnr,studieprogramkode, terminkode_start, arstall_start  from studieprogramstudent  where fodselsdato = 010190 and personnr = 12345");
            // Create the statement
            Statement stmt = conn.createStatement();
            // Execute the query
            ResultSet rset = stmt.executeQuery(sqlString);
            // Wrapping the already executed ResultSet means the returned XML reflects the rows of
            // sqlString.
            qry = new OracleXMLQuery(conn, rset);
             System.out.println("xx-1");
            
            // Get all of the rows as a DOM document
            vReturn = qry.getXMLDOM();
            qry.close() ;
            conn.close();

        }
        catch (SQLException ex) {
                System.out.println("Exception : " +  ex.toString());
        }catch (NamingException e){
            e.printStackTrace();
        }finally {
            // Runs on every exit, including uncaught runtime exceptions, so the borrowed
            // connection is released. A failure while closing is swallowed so it cannot replace
            // the result or the original exception.
            try { if (conn != null) conn.close(); } catch (SQLException ex) { }
        }
        return vReturn;
    }


    /**
     * Follows the same lookup and query path as visStudprogstud, but sets fixed tag names and
     * returns the rows as an XML string, or null on failure.
     */
    public String visStudprogstudstr(Integer instnr,String sqlString ) {
        String vReturn = null;
        OracleXMLQuery qry=null;
        Connection conn = null;
        try {
            Hashtable env = null;
            DataSource ds = null;
            Context ctx;
            // Get an InitialContext object. 
            env = new Hashtable();
            env.put(Context.INITIAL_CONTEXT_FACTORY,
            "com.evermind.server.rmi.RMIInitialContextFactory");
            env.put(Context.SECURITY_PRINCIPAL, "admin");
            env.put(Context.SECURITY_CREDENTIALS,
            "PASSWORD");
            env.put(Context.PROVIDER_URL, "ormi://localhost:23791");            
            ctx = new InitialContext(env);
            // Get the DataSource object.
            ds = (DataSource)ctx.lookup("jdbc/OracleDS");
            conn = ds.getConnection();
            // Create the statement
            Statement stmt = conn.createStatement();
            // Execute the query
            ResultSet rset = stmt.executeQuery(sqlString);
            
            
            qry = new OracleXMLQuery(conn, rset);
            // These settings must precede getXMLString, which applies them. Rows become ROW
            // elements under ROWSET, each numbered by a cnt attribute, with upper-case tags, null
            // columns flagged by an attribute indicator, and errors reported under ERR.
            qry.setRowsetTag("ROWSET");
            qry.setRowTag("ROW");
            qry.setRowIdAttrName("cnt");
            qry.useNullAttributeIndicator(true);
            qry.useUpperCaseTagNames();
            qry.setErrorTag("ERR");
            vReturn = qry.getXMLString();
            qry.close() ;
            conn.close();
        }catch (SQLException ex) {
                System.out.println("Exception : " +  ex.toString());
        }catch (NamingException e){
            System.out.println("Naming Exception");
            e.printStackTrace();
        }finally {
            try { if (conn != null) conn.close(); } catch (SQLException ex) { }
        }

        return vReturn;
    }

}
