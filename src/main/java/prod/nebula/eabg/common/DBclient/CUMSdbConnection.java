/*
 * Hands out connections to the main (css) database from a single c3p0 pool. The pool is built on
 * the first call from the DB URL, user and password in CoreLoader's shared configuration.
 */
package prod.nebula.eabg.common.DBclient;

import com.mchange.v2.c3p0.ComboPooledDataSource;

import java.sql.Connection;

import prod.nebula.eabg.core.CoreLoader;

public class CUMSdbConnection {
    private static ComboPooledDataSource cums = null;

    public static synchronized Connection getConnection() {
        Connection conn = null;
        try {
        	// The pool is built once under the class lock and then reused. Its sizes and test
        	// settings are fixed here and ignore the configuration's pool fields.
        	if(cums==null)
        	{
	        	cums = new ComboPooledDataSource();
	        	cums.setJdbcUrl(CoreLoader.getConfig().getDBUrl());
	        	cums.setUser(CoreLoader.getConfig().getDBUser());
	        	cums.setPassword(CoreLoader.getConfig().getDBPassWord());
	        	cums.setMaxStatements(0);
	        	cums.setMaxIdleTime(1000);
	        	cums.setMaxPoolSize(200);
	        	cums.setMinPoolSize(5);
	           	cums.setTestConnectionOnCheckin(true);
	        	cums.setTestConnectionOnCheckout(true);
	        	cums.setIdleConnectionTestPeriod(18000);
        	}
        	conn = cums.getConnection();
	    	// Auto-commit is off, so callers must commit or roll back themselves.
	    	conn.setAutoCommit(false);
        	return conn;
        }catch(Exception e ){
            e.printStackTrace();
            // A failed pool setup or checkout yields null.
            return null;
        }
    }
}
