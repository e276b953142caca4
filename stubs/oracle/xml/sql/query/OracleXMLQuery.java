/*
 * Stand-in for Oracle's XML SQL utility (OracleXMLQuery), which no registry serves:
 * the rows of a query as an XML document.
 */
package oracle.xml.sql.query;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Turns each row of a query, run on the connection unless a result set was passed in, into a row
 * element numbered from 1 under one rowset element, with one child per column named by its label;
 * a null column is left out, or marked NULL="TRUE" if that indicator is on. Any SQLException gives
 * a document holding only an error element with its message.
 */
public class OracleXMLQuery {
    private Connection conn;
    private String sql;
    private ResultSet rset;
    private String rowsetTag = "ROWSET";
    private String rowTag = "ROW";
    private String rowIdAttr = "num";
    private String errorTag = "ERROR";
    private boolean nullIndicator;
    private boolean upperCase;

    public OracleXMLQuery(Connection conn, String sql) {
        this.conn = conn;
        this.sql = sql;
    }

    public OracleXMLQuery(Connection conn, ResultSet rset) {
        this.conn = conn;
        this.rset = rset;
    }

    public void setRowsetTag(String tag) { rowsetTag = tag; }
    public void setRowTag(String tag) { rowTag = tag; }
    public void setRowIdAttrName(String name) { rowIdAttr = name; }
    public void useNullAttributeIndicator(boolean on) { nullIndicator = on; }
    public void useUpperCaseTagNames() { upperCase = true; }
    public void setErrorTag(String tag) { errorTag = tag; }

    public Document getXMLDOM() {
        Document doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            if (rset == null) {
                rset = conn.createStatement().executeQuery(sql);
            }
            ResultSetMetaData md = rset.getMetaData();
            Element rowset = doc.createElement(rowsetTag);
            for (int num = 1; rset.next(); num++) {
                Element row = doc.createElement(rowTag);
                row.setAttribute(rowIdAttr, String.valueOf(num));
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    String name = md.getColumnLabel(i);
                    Element col = doc.createElement(upperCase ? name.toUpperCase() : name);
                    String value = rset.getString(i);
                    if (value != null) {
                        col.setTextContent(value);
                    } else if (nullIndicator) {
                        col.setAttribute("NULL", "TRUE");
                    } else {
                        continue;
                    }
                    row.appendChild(col);
                }
                rowset.appendChild(row);
            }
            doc.appendChild(rowset);
        } catch (SQLException e) {
            Element error = doc.createElement(errorTag);
            error.setTextContent(e.getMessage());
            doc.appendChild(error);
        }
        return doc;
    }

    public String getXMLString() {
        StringWriter out = new StringWriter();
        try {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(getXMLDOM()), new StreamResult(out));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return out.toString();
    }

    public void close() {
        try {
            if (rset != null) {
                rset.close();
            }
        } catch (SQLException e) {
        }
    }
}
