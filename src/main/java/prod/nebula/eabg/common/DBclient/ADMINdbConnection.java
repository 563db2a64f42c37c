/*
 * Hands out connections to the admin database from a single c3p0 pool. The pool is built on the
 * first call from the admin URL, user and password held in CoreLoader's shared configuration.
 */
package prod.nebula.eabg.common.DBclient;

import com.mchange.v2.c3p0.ComboPooledDataSource;

import java.sql.Connection;

import prod.nebula.eabg.core.CoreLoader;

public class ADMINdbConnection {
    private static ComboPooledDataSource admin = null;

    public static synchronized Connection getConnection() {
        Connection conn = null;
        try {
        	// The pool is created once and then reused. Because the method is synchronized, two
        	// threads cannot each build a pool. The pool sizes and test settings are fixed here
        	// rather than read from the configuration.
        	if(admin==null)
        	{
                admin = new ComboPooledDataSource();
                admin.setJdbcUrl(CoreLoader.getConfig().getAdminurl());
                admin.setUser(CoreLoader.getConfig().getAdminusername());
                admin.setPassword(CoreLoader.getConfig().getAdminpassword());
                admin.setMaxStatements(0);
            	admin.setMaxIdleTime(1000);
            	admin.setMaxPoolSize(200);
            	admin.setMinPoolSize(5);
                admin.setTestConnectionOnCheckin(true);
                admin.setTestConnectionOnCheckout(true);
                admin.setIdleConnectionTestPeriod(18000);
        	}
        	conn = admin.getConnection();
	    	// Auto-commit is off, so each caller must commit or roll back its own work.
	    	conn.setAutoCommit(false);
        	return conn;
        }catch(Exception e ){
            e.printStackTrace();
            // On any failure the caller gets null, not an exception.
            return null;
        }
    }
}
