/*
 * Stand-in for the application server's JNDI, which no registry serves:
 * "jdbc/OracleDS" is a PostgreSQL DataSource set by the system properties
 * jdbc.url, jdbc.user and jdbc.password.
 */
package com.evermind.server.rmi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import org.postgresql.ds.PGSimpleDataSource;

public class RMIInitialContextFactory implements InitialContextFactory {
    public Context getInitialContext(Hashtable env) throws NamingException {
        return new InitialContext(true) {
            public Object lookup(String name) throws NamingException {
                if (!name.equals("jdbc/OracleDS")) {
                    throw new NameNotFoundException(name);
                }
                PGSimpleDataSource ds = new PGSimpleDataSource();
                ds.setURL(System.getProperty("jdbc.url", "jdbc:postgresql://localhost:5432/student"));
                ds.setUser(System.getProperty("jdbc.user", "student"));
                ds.setPassword(System.getProperty("jdbc.password", "student"));
                return ds;
            }
        };
    }
}
