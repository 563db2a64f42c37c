/*
 * Reads the service's properties files and copies their values into one static
 * ServerConfiguration, which the rest of the program reads through getConfig; the two database
 * connection pools are examples. Construction loads core.properties from the classpath, then
 * config.properties by path. Only the second file is run through populate, which fills the port,
 * database, pool and version fields. populateServices fills the redis, timer, CSCS and HTTP
 * fields, but it runs only when a caller invokes loadServiceContants. The merged properties and a
 * CSCS controller are kept on the instance.
 */
package prod.nebula.eabg.core;

import java.io.IOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import prod.nebula.cums.core.executor.CSCSInterface;
import prod.nebula.cums.core.executor.impl.DefaultCSCSImpl;
import prod.nebula.eabg.util.Commons;
import prod.nebula.eabg.util.PropertiesUtil;

public class CoreLoader {

    public final Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Holds core.properties merged with config.properties; exposed through getProperties.
     */
    private Properties properties;
    private CSCSInterface ctrl;

    public static ServerConfiguration getConfig() {
        return config;
    }

    public Properties getProperties() {
        return this.properties;
    }

    public CSCSInterface getCtrl() {
        return this.ctrl;
    }

    public void setCtrl(CSCSInterface ctrl) {
        this.ctrl = ctrl;
    }


    /**
     * Static and shared by every CoreLoader instance, so each load overwrites the fields it sets
     * for the whole process. Fields that a populate method does not touch keep whatever they held
     * before.
     */
    public static ServerConfiguration config = new ServerConfiguration();

    //DB
    public static final int DEFAULT_CONNECT_TYPE = 2;
    /**
     * Fallbacks used by populate and populateServices when a key is missing from the properties.
     */
    public static final String DEFAULT_DRIVER_CLASSNAME = "com.mysql.jdbc.Driver";
    public static final String DEFAULT_DB_URL = "jdbc:mysql://127.0.0.1:3306/css";
    public static final String DEFAULT_DB_USER = "bbcv";
    public static final String DEFAULT_DB_PASSWORD = "<db-password>";

    public static final String DEFAULT_AD_DB_URL = "jdbc:mysql://127.0.0.1:3306/ea";
    public static final String DEFAULT_AD_DB_USER = "bbcv";
    public static final String DEFAULT_AD_DB_PASSWORD = "<db-password>";

    public static final String DEFAULT_DGW_DB_URL = "jdbc:mysql://127.0.0.1:3306/dgw";
    public static final String DEFAULT_DGW_DB_USER = "bbcv";
    public static final String DEFAULT_DGW_DB_PASSWORD = "<db-password>";

    /**
     * Defaults for the configuration's pool fields. The two connection classes set their own fixed
     * pool sizes and do not read these.
     */
    public static final int DEFAULT_MINPOOLSIZE = 2;
    public static final int DEFAULT_MAXPOOLSIZE = 20;
    public static final int DEFAULT_ACQUIREINCREMENT = 1000;
    public static final int DEFAULT_MAXSTATEMENTS = 0;
    public static final int DEFAULT_CHECKOUTTIMEOUT = 0;
    public static final int DEFAULT_MAXIDLETIME = 0;

    public static final int DEFAULT_CTRLSERVERPORT = 36010;
    public static final int DEFAULT_REFRESHTIME = 30;
    public static final int DEFAULT_SERVICETIME = 30;
    public static final int DEFAULT_ERRCODETIME = 1;
    public static final int DEFAULT_ERRCODEPERTIME = 5;
    public static final int DEFAULT_URMREPTIME = 1;
    public static final int DEFAULT_WARNINGTIME = 1;
    public static final int DEFAULT_ALLTIME = 1;
    public static final String DEFAULT_MEMFLUSHALL = "false";

    public static final int DEFAULT_MEMLOCKTIMEOUT = 5;
    public static final int DEFAULT_MEMPOOLSIZE = 5;

    public static final String DEFAULT_MEMFAILUREMODE = "true";
    public static final int DEFAULT_THREADNUM = 10;

    //Redis
    public static final String DEFAULT_REDISIP = "127.0.0.1";
    public static final int DEFAULT_REDISPORT = 13172;

    public static final String DEFAULT_CSCS_REDISIP = "127.0.0.1";
    public static final int DEFAULT_CSCS_REDISPORT = 12172;

    //version
    public static final String DEFAULT_VERSION = "v1.0.00.1";

    //CSCS tcp服务参数
    public static final String DEFAULT_CSCS_TCPSERVER_IP = "10.99.81.131";
    public static final int DEFAULT_CSCS_TCPSERVER_PORT = 4577;

    //页面登录HTTP服务参数
    public static final int DEFAULT_HTTPSERVER_PORT = 8080;
    public static final int DEFAULT_PAGELOGINTIMEOUT = 300;



    public static final String logHead = "[EABG]";

    /**
     * Any failure here ends the process with exit status 1.
     */
    public CoreLoader() {
        try {
            // If the classpath load fails, this returns null. The putAll on the next step then
            // throws, which lands in the catch below and ends the process.
            this.properties = this.loadContantsFromClassPath("core.properties");
            // Keys from config.properties replace same-named keys from core.properties. Only
            // populate runs here, so the redis, timer and CSCS fields keep their initial values
            // unless loadServiceContants is called.
            this.properties.putAll(this.loadContants("config.properties", "loads"));
            // The controller is created only after both files have loaded; setCtrl can replace it
            // later.
            ctrl = new DefaultCSCSImpl();

        } catch (Exception e) {
            e.printStackTrace();
            logger.error("\r\n[CORE] [CoreLoader]: load failed , process exit {}", e.getMessage());
            System.exit(1);
        }
    }

    /**
     * Reads the file at the given path and applies it to the shared configuration through
     * populate. If the read fails, the error is logged and null is returned. If populate fails
     * partway, the setters that already ran stay applied and the properties are still returned.
     */
    public Properties loadContants(String path, String type) {
        Properties properties = null;
        try {
            properties = PropertiesUtil.getInstance().getPropertiesWithPath(path);
            populate(properties, type);
        } catch (Exception e) {
            logger.error("\r\n[CORE] [CoreLoader]loadContants {}", e.getMessage());
        }
        return properties;
    }

    /**
     * Works like loadContants but fills the redis, timer and CSCS fields through populateServices.
     */
    public Properties loadServiceContants(String path, String type) {
        // A null result here means the file could not be read; nothing is applied in that case.
        Properties properties = null;
        try {
            properties = PropertiesUtil.getInstance().getPropertiesWithPath(path);
            populateServices(properties, type);
        } catch (Exception e) {
            logger.error("\r\n[CORE] [CoreLoader]loadContants {}", e.getMessage());
        }
        return properties;
    }

    /**
     * Loads a classpath resource without changing the configuration. If the load fails, it logs
     * the error and returns null.
     */
    public Properties loadContantsFromClassPath(String path) {
        Properties properties = null;
        try {
            properties = Commons.loadPropertiesFile(path);
        } catch (Exception e) {
            logger.error("\r\n[CORE] [CoreLoader]loadContants {}", e.getMessage());
        }
        return properties;
    }

    /**
     * Sets each field from its key or the matching default, then returns the shared config object
     * itself. For example, with no eabg.tcpserver.port key the server port becomes 36010.
     */
    private ServerConfiguration populate(Properties p, String type) throws IOException {
        config.setServerPort(Commons.getIntPropertyValue(p, "eabg.tcpserver.port", CoreLoader.DEFAULT_CTRLSERVERPORT));

        config.setDriverClassName(Commons.getStringPropertyValue(p, "css.mysqlserver.drivename", CoreLoader.DEFAULT_DRIVER_CLASSNAME));
        config.setDBUrl(Commons.getStringPropertyValue(p, "css.mysqlserver.url", CoreLoader.DEFAULT_DB_URL));
        config.setDBUser(Commons.getStringPropertyValue(p, "css.mysqlserver.username", CoreLoader.DEFAULT_DB_USER));
        config.setDBPassWord(Commons.getStringPropertyValue(p, "css.mysqlserver.password", CoreLoader.DEFAULT_DB_PASSWORD));

        config.setAdminurl(Commons.getStringPropertyValue(p, "admin.mysqlserver.url", CoreLoader.DEFAULT_AD_DB_URL));
        config.setAdminusername(Commons.getStringPropertyValue(p, "admin.mysqlserver.username", CoreLoader.DEFAULT_AD_DB_USER));
        config.setAdminpassword(Commons.getStringPropertyValue(p, "admin.mysqlserver.password", CoreLoader.DEFAULT_AD_DB_PASSWORD));

        config.setConnectType(Commons.getIntPropertyValue(p, "cums.mysqlconn.type", CoreLoader.DEFAULT_CONNECT_TYPE));
        config.setMinPoolSize(Commons.getIntPropertyValue(p, "cums.mysqlconn.minpoolsize", CoreLoader.DEFAULT_MINPOOLSIZE));
        config.setMaxPoolSize(Commons.getIntPropertyValue(p, "cums.mysqlconn.maxpoolsize", CoreLoader.DEFAULT_MAXPOOLSIZE));
        config.setAcquireIncrement(Commons.getIntPropertyValue(p, "cums.mysqlconn.acquireincrement", CoreLoader.DEFAULT_ACQUIREINCREMENT));
        config.setMaxStatements(Commons.getIntPropertyValue(p, "cums.mysqlconn.maxstatements", CoreLoader.DEFAULT_MAXSTATEMENTS));
        config.setCheckoutTimeout(Commons.getIntPropertyValue(p, "cums.mysqlconn.checkouttimeout", CoreLoader.DEFAULT_CHECKOUTTIMEOUT));
        config.setMaxIdleTime(Commons.getIntPropertyValue(p, "cums.mysqlconn.maxidletime", CoreLoader.DEFAULT_MAXIDLETIME));

        config.setVersion(Commons.getStringPropertyValue(p, "eabg.version", CoreLoader.DEFAULT_VERSION));

        // Only the exact type "load" logs the whole configuration; any other value skips the log.
        // A null type throws here, and the calling load method catches and logs the error.
        if (type.equals("load")) {
            logger.info(config.toString());

        }
        return config;
    }

    /**
     * Sets the redis, timer, CSCS TCP and HTTP fields in the same key-or-default way as populate,
     * and also returns the shared config.
     */
    private ServerConfiguration populateServices(Properties p, String type) throws IOException {
        /*************** redis 参数**************************/
        config.setRedisIp(Commons.getStringPropertyValue(p, "cums.redisserver.ip", CoreLoader.DEFAULT_REDISIP));
        config.setRedisPort(Commons.getIntPropertyValue(p, "cums.redisserver.port", CoreLoader.DEFAULT_REDISPORT));
        // Unlike the other fields, the two redis passwords fall back to a literal rather than a
        // named default.
        config.setRedisPasswd(Commons.getStringPropertyValue(p, "cums.redisserver.password", ""));

        config.setCscsredisIp(Commons.getStringPropertyValue(p, "cscs.redisserver.ip", CoreLoader.DEFAULT_CSCS_REDISIP));
        config.setCscsredisPort(Commons.getIntPropertyValue(p, "cscs.redisserver.port", CoreLoader.DEFAULT_CSCS_REDISPORT));
        config.setCscsredisPasswd(Commons.getStringPropertyValue(p, "cscs.redisserver.password", ""));


        /*************** time 参数**************************/
        config.setServiceTime(Commons.getIntPropertyValue(p, "admin.service.timer", CoreLoader.DEFAULT_SERVICETIME));
        config.setWarningtime(Commons.getIntPropertyValue(p, "admin.warning.timer", CoreLoader.DEFAULT_WARNINGTIME));
        config.setAllUserLoadtime(Commons.getIntPropertyValue(p, "admin.allUserLoad.timer", CoreLoader.DEFAULT_ALLTIME));


        config.setCscsIp(Commons.getStringPropertyValue(p, "cscs.tcpserver.ip", CoreLoader.DEFAULT_CSCS_TCPSERVER_IP));
        config.setCscsPort(Commons.getIntPropertyValue(p, "cscs.tcpserver.port", CoreLoader.DEFAULT_CSCS_TCPSERVER_PORT));

        config.setHttpPort(Commons.getIntPropertyValue(p, "eabg.httpserver.port", CoreLoader.DEFAULT_HTTPSERVER_PORT));
        config.setPageLoginTimeout(Commons.getIntPropertyValue(p, "eabg.pagelogin.timeout", CoreLoader.DEFAULT_PAGELOGINTIMEOUT));

        // The service total has no named constant, so a missing key gives 1000.
        config.setServiceTotal(Commons.getIntPropertyValue(p, "admin.service.total", 1000));
        // The logging rule is the same as in populate: only "load" prints the full configuration.
        if (type.equals("load")) {
            logger.info(config.toString());

        }
        return config;
    }
}
