/*
 * Holds the server's runtime settings as a plain mutable bean: fields are written through setters
 * and read back through getters, and this class does no parsing, defaulting or validation of its
 * own. Until a setter runs, String fields stay null and int fields stay 0, so a reader sees those
 * defaults for any setting the loading code skipped. The class keeps no other state and requires
 * no call order, except that a value must be set before reading it gives anything but the default.
 * toString renders a short CRLF-separated summary of six of the settings.
 */
package prod.nebula.eabg.core;

/**
 * Has only the implicit no-argument constructor, so every new instance starts with all fields at
 * their Java defaults and is then filled in one field at a time.
 */
public class ServerConfiguration {

    /**
     * The capitalised fields, such as this one, are assigned in their setters without this. That
     * works only because each setter's parameter differs from the field in case. Renaming a
     * parameter to match its field would turn the assignment into a self-assignment and leave the
     * field at its default.
     */
    private String ServerIp;

    /**
     * Printed by toString as the second summary line. Shows 0 there if setServerPort has not been
     * called yet.
     */
    private int ServerPort;

    /**
     * Kept as a raw int and printed by toString right after DBUrl. Any meaning of particular
     * values is left to the code that reads it.
     */
    private int ConnectType;

    private String DriverClassName;

    private String DBUrl;


    private String DBUser;

    /**
     * DBPassWord, redisPasswd, cscsredisPasswd and adminpassword are stored exactly as given. None
     * of them appears in toString's output.
     */
    private String DBPassWord;

    /**
     * MinPoolSize through MaxIdleTime are stored as raw ints. Nothing here checks that MinPoolSize
     * is no larger than MaxPoolSize or that any of them is positive, so a reader receives whatever
     * was set, including 0 for an unset value.
     */
    private int MinPoolSize;

    private int MaxPoolSize;

    private int AcquireIncrement;

    private int MaxStatements;

    private int CheckoutTimeout;

    private int MaxIdleTime;

    /**
     * Kept as text, unlike the int timeouts around it, so a caller that needs a number must parse
     * it. Any string, including null, is accepted.
     */
    private String AuthExprTime;

    private String urmServUrl;

    private int memLockTimeOut;

    private int memConnectionPoolSize;

    private String memFailureMode;

    private int refreshTime;

    private int threadNum;

    private int singleNum;

    private int pageLoginTimeout;

    private int httpPort;

    private String authSequence;

    private String defTermtype;

    private String defTermAbility;

    private String defService;

    private String busiIp;

    /**
     * Stored as a String, unlike serverPort, redisPort, cscsPort, httpPort and memcachedPort,
     * which are ints. A caller needing a number must parse it, and non-numeric text is accepted
     * here unchanged.
     */
    private String busiPort;

    private String redisIp;

    /**
     * An int with no range check. 0 is both the unset default and a storable value, so the two
     * cannot be told apart from the getter.
     */
    private int redisPort;

    private String redisPasswd;

    private String bsaConnType;

    private String bossAuthHz;

    private String bossAuthTuoZhan;

    private String bossActiveAll;

    private String cscsredisIp;

    private String cscsredisPasswd;
    
    private int cscsredisPort;

    private String retErrorCscs;

    private int bsaConnTimeOut;

    private String cscsIp;

    private int cscsPort;

    private String adminurl;

    private String adminusername;

    private String adminpassword;

    private String autoloadfile;

    private String userinfo;

    private int bsaReadTimeOut;

    private String bsaProcSeq;

    private int asyncDelayMsec;

    private String bsaActiveSwitch;

    private String authOrNot;

    private String areaId;

    private String logintype2sid;

    private String version;

    private int source;

    private int serviceTime;

    private int errorRestime;

    private int serviceTotal;

    private int allUserLoadtime;

    private int warningtime;


    private String memcachedIp;

    private int memcachedPort;

    public String getAuthOrNot() {
        return this.authOrNot;
    }

    /**
     * Stores the text verbatim. This class gives no meaning to particular values; comparing or
     * interpreting them is up to the caller.
     */
    public void setAuthOrNot( String authOrNot ) {
        this.authOrNot = authOrNot;
    }

    public String getBsaActiveSwitch() {
        return this.bsaActiveSwitch;
    }

    public void setBsaActiveSwitch( String bsaActiveSwitch ) {
        this.bsaActiveSwitch = bsaActiveSwitch;
    }

    /**
     * Plain int with no lower bound, so a negative value set here is returned unchanged by the
     * getter.
     */
    public int getAsyncDelayMsec() {
        return this.asyncDelayMsec;
    }

    public void setAsyncDelayMsec( int asyncDelayMsec ) {
        this.asyncDelayMsec = asyncDelayMsec;
    }

    public String getBsaProcSeq() {
        return bsaProcSeq;
    }

    public void setBsaProcSeq( String bsaProcSeq ) {
        this.bsaProcSeq = bsaProcSeq;
    }

    public int getBsaReadTimeOut() {
        return bsaReadTimeOut;
    }

    public void setBsaReadTimeOut( int bsaReadTimeOut ) {
        this.bsaReadTimeOut = bsaReadTimeOut;
    }

    public String getUserinfo() {
        return userinfo;
    }

    public void setUserinfo( String userinfo ) {
        this.userinfo = userinfo;
    }

    public String getAutoloadfile() {
        return autoloadfile;
    }

    public void setAutoloadfile( String autoloadfile ) {
        this.autoloadfile = autoloadfile;
    }

    public String getAdminurl() {
        return adminurl;
    }

    public void setAdminurl( String adminurl ) {
        this.adminurl = adminurl;
    }

    public String getAdminusername() {
        return adminusername;
    }

    public void setAdminusername( String adminusername ) {
        this.adminusername = adminusername;
    }

    public String getAdminpassword() {
        return adminpassword;
    }

    public void setAdminpassword( String adminpassword ) {
        this.adminpassword = adminpassword;
    }

    public String getCscsIp() {
        return cscsIp;
    }

    public void setCscsIp( String cscsIp ) {
        this.cscsIp = cscsIp;
    }

    public int getCscsPort() {
        return cscsPort;
    }

    public void setCscsPort( int cscsPort ) {
        this.cscsPort = cscsPort;
    }

    public String getRetErrorCscs() {
        return this.retErrorCscs;
    }

    public void setRetErrorCscs( String retErrorCscs ) {
        this.retErrorCscs = retErrorCscs;
    }

    public int getBsaConnTimeOut() {
        return bsaConnTimeOut;
    }

    public void setBsaConnTimeOut( int bsaConnTimeOut ) {
        this.bsaConnTimeOut = bsaConnTimeOut;
    }

    public String getDefService() {
        return defService;
    }

    public void setDefService( String defService ) {
        this.defService = defService;
    }

    public String getBsaConnType() {
        return bsaConnType;
    }

    public void setBsaConnType( String bsaConnType ) {
        this.bsaConnType = bsaConnType;
    }

    public String getBossAuthHz() {
        return bossAuthHz;
    }

    public void setBossAuthHz( String bossAuthHz ) {
        this.bossAuthHz = bossAuthHz;
    }

    public String getBossAuthTuoZhan() {
        return bossAuthTuoZhan;
    }

    public void setBossAuthTuoZhan( String bossAuthTuoZhan ) {
        this.bossAuthTuoZhan = bossAuthTuoZhan;
    }

    public String getBossActiveAll() {
        return bossActiveAll;
    }

    public void setBossActiveAll( String bossActiveAll ) {
        this.bossActiveAll = bossActiveAll;
    }

    public String getRedisIp() {
        return redisIp;
    }

    public void setRedisIp( String redisIp ) {
        this.redisIp = redisIp;
    }

    public int getRedisPort() {
        return redisPort;
    }

    public void setRedisPort( int redisPort ) {
        this.redisPort = redisPort;
    }

    public String getDefTermAbility() {
        return defTermAbility;
    }

    public void setDefTermAbility( String defTermAbility ) {
        this.defTermAbility = defTermAbility;
    }

    public String getBusiIp() {
        return busiIp;
    }

    public void setBusiIp( String busiIp ) {
        this.busiIp = busiIp;
    }

    public String getBusiPort() {
        return busiPort;
    }

    public void setBusiPort( String busiPort ) {
        this.busiPort = busiPort;
    }

    public String getDefTermtype() {
        return defTermtype;
    }

    public void setDefTermtype( String defTermtype ) {
        this.defTermtype = defTermtype;
    }

    public int getPageLoginTimeout() {
        return pageLoginTimeout;
    }

    public void setPageLoginTimeout( int pageLoginTimeout ) {
        this.pageLoginTimeout = pageLoginTimeout;
    }

    public int getHttpPort() {
        return httpPort;
    }

    public void setHttpPort( int httpPort ) {
        this.httpPort = httpPort;
    }

    public int getThreadNum() {
        return threadNum;
    }

    public void setThreadNum( int threadNum ) {
        this.threadNum = threadNum;
    }

    public String getServerIp() {
        return ServerIp;
    }

    /**
     * Assigns the capitalised field directly. The parameter is lower-case, so no this. is needed
     * to tell them apart.
     */
    public void setServerIp( String serverIp ) {
        ServerIp = serverIp;
    }

    public int getServerPort() {
        return ServerPort;
    }

    public int getConnectType() {
        return ConnectType;
    }

    public void setConnectType( int connectType ) {
        ConnectType = connectType;
    }

    public String getDriverClassName() {
        return DriverClassName;
    }

    public void setDriverClassName( String driverClassName ) {
        DriverClassName = driverClassName;
    }

    public String getDBUrl() {
        return DBUrl;
    }

    /**
     * The parameter name url shares nothing with DBUrl, so the bare assignment already targets the
     * field.
     */
    public void setDBUrl( String url ) {
        DBUrl = url;
    }

    public String getDBUser() {
        return DBUser;
    }

    public void setDBUser( String user ) {
        this.DBUser = user;
    }

    public String getDBPassWord() {
        return DBPassWord;
    }

    public void setDBPassWord( String passWord ) {
        DBPassWord = passWord;
    }

    public int getMinPoolSize() {
        return MinPoolSize;
    }

    public void setMinPoolSize( int minPoolSize ) {
        MinPoolSize = minPoolSize;
    }

    public int getMaxPoolSize() {
        return MaxPoolSize;
    }

    public void setMaxPoolSize( int maxPoolSize ) {
        MaxPoolSize = maxPoolSize;
    }

    public int getAcquireIncrement() {
        return AcquireIncrement;
    }

    public void setAcquireIncrement( int acquireIncrement ) {
        AcquireIncrement = acquireIncrement;
    }

    public int getMaxStatements() {
        return MaxStatements;
    }

    public void setMaxStatements( int maxStatements ) {
        MaxStatements = maxStatements;
    }

    public int getCheckoutTimeout() {
        return CheckoutTimeout;
    }

    public void setCheckoutTimeout( int checkoutTimeout ) {
        CheckoutTimeout = checkoutTimeout;
    }

    public int getMaxIdleTime() {
        return MaxIdleTime;
    }

    public void setMaxIdleTime( int maxIdleTime ) {
        MaxIdleTime = maxIdleTime;
    }

    public String getAuthExprTime() {
        return AuthExprTime;
    }

    /**
     * The parameter has exactly the field's name, so the this. prefix is what makes the value
     * reach the field. Without it the parameter would be assigned to itself and AuthExprTime would
     * stay null.
     */
    public void setAuthExprTime( String AuthExprTime ) {
        this.AuthExprTime = AuthExprTime;
    }

    public String getUrmServUrl() {
        return urmServUrl;
    }

    public void setUrmServUrl( String urmServUrl ) {
        this.urmServUrl = urmServUrl;
    }

    public int getMemLockTimeOut() {
        return memLockTimeOut;
    }

    public void setMemLockTimeOut( int memLockTimeOut ) {
        this.memLockTimeOut = memLockTimeOut;
    }

    public int getMemConnectionPoolSize() {
        return memConnectionPoolSize;
    }

    public void setMemConnectionPoolSize( int memConnectionPoolSize ) {
        this.memConnectionPoolSize = memConnectionPoolSize;
    }

    public String getMemFailureMode() {
        return memFailureMode;
    }

    public void setMemFailureMode( String memFailureMode ) {
        this.memFailureMode = memFailureMode;
    }

    public int getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime( int refreshTime ) {
        this.refreshTime = refreshTime;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion( String version ) {
        this.version = version;
    }


    public String getMemcachedIp() {
        return this.memcachedIp;
    }

    public void setMemcachedIp(String ip) {
        this.memcachedIp = ip;
    }

    public int getMemcachedPort() {
        return this.memcachedPort;
    }

    public int getSource() {
        return source;
    }

    public void setSource( int source ) {
        this.source = source;
    }

    public String getAuthSequence() {
        return authSequence;
    }

    public void setAuthSequence( String authSequence ) {
        this.authSequence = authSequence;
    }

    /**
     * No range check: 0, negative numbers and values above 65535 are all stored as given and later
     * printed by toString.
     */
    public void setServerPort( int serverPort ) {
        ServerPort = serverPort;
    }

    public void setMemcachedPort( int memcachedPort ) {
        this.memcachedPort = memcachedPort;
    }

    public int getSingleNum() {
        return singleNum;
    }

    public void setSingleNum( int singleNum ) {
        this.singleNum = singleNum;
    }

    /**
     * Builds a leading CRLF followed by six lines, each a fixed label, one field value and a CRLF.
     * The fields are version, ServerPort, DBUrl, ConnectType, redisIp and redisPort, in that
     * order. StringBuilder.append renders an unset String as null and an unset int as 0. For
     * example, with version 2.1 and ServerPort 9000, the text begins with CRLF, then the first
     * label and 2.1 plus CRLF, then the second label and 9000 plus CRLF.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Starts the block with a line break so the first label begins on a fresh line when the
        // result is concatenated after other text.
        sb.append( "\r\n" );
        sb.append( "\u951f\u65a4\u62f7\u524d\u951f\u82a5\u672c\u951f\u65a4\u62f7\u606f\u951f\u65a4\u62f7prod.nebula.cums.version = " );
        sb.append( version );
        sb.append( "\r\n" );
        sb.append( "\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u4e1d\u51a2\u951f\u7d67rod.nebula.cums.tcpserver.port = " );
        // ServerPort is an int, so append writes its decimal digits, for example 9000. Unset, it
        // prints as 0 rather than null.
        sb.append( ServerPort );
        sb.append( "\r\n" );
        sb.append( "\u951f\u65a4\u62f7\u83d8\u951f\u65a4\u62f7\u5740\u951f\u65a4\u62f7prod.nebula.cums.mysqlserver.url = " );
        // A null DBUrl prints as the four letters null rather than throwing an exception.
        sb.append( DBUrl );
        sb.append( "\r\n" );
        sb.append( "\u951f\u65a4\u62f7\u83d8\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u505c\u951f\u7d67rod.nebula.cums.mysqlconn.type = " );
        sb.append( ConnectType );
        sb.append( "\r\n" );
        sb.append( "redis\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u8857\u51e4\u62f7\u951f\u7d67rod.nebula.cums.redisserver.ip = " );
        sb.append( redisIp );
        sb.append( "\r\n" );
        sb.append( "redis\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u4e1d\u951f\u7d5aums.redisserver.port = " );
        sb.append( redisPort );
        sb.append( "\r\n" );
        // Because each value is followed by CRLF, the returned text always ends with a line break,
        // even when every field is unset.
        return sb.toString();
    }

    public void setRedisPasswd( String redisPasswd ) {
        this.redisPasswd = redisPasswd;
    }

    /**
     * Returns null until setRedisPasswd has been called.
     */
    public String getRedisPasswd() {
        return this.redisPasswd;
    }

    public void setAreaId( String areaId ) {
        this.areaId = areaId;
    }

    /**
     * Returns the stored text as is; an unset area id comes back as null.
     */
    public String getAreaId() {
        return areaId;
    }

    public String getLogintype2sid() {
        return logintype2sid;
    }

    public void setLogintype2sid( String logintype2sid ) {

        // Overwrites any earlier value. Setting null clears the field back to its default.
        this.logintype2sid = logintype2sid;
    }

    public void setCscsredisIp( String cscsredisIp ) {
        this.cscsredisIp = cscsredisIp;
    }

    public void setCscsredisPasswd( String cscsredisPasswd ) {
        this.cscsredisPasswd = cscsredisPasswd;
    }

    /**
     * No range check, so any int, including 0 or a negative value, is kept.
     */
    public void setCscsredisPort( int cscsredisPort ) {
        this.cscsredisPort = cscsredisPort;
    }

    /**
     * Stores the raw int. This class attaches no unit to it.
     */
    public void setServiceTime( int serviceTime ) {
        this.serviceTime = serviceTime;
    }

    public void setAllUserLoadtime( int allUserLoadtime ) {
        this.allUserLoadtime = allUserLoadtime;
    }

    public void setServiceTotal( int serviceTotal ) {
        this.serviceTotal = serviceTotal;
    }

    public void setWarningtime( int warningtime ) {
        this.warningtime = warningtime;
    }

    /**
     * Returns 0 until setWarningtime has been called, which callers cannot tell apart from an
     * explicit 0.
     */
    public int getWarningtime() {
        return this.warningtime;
    }

    /**
     * Returns the raw int set by setAllUserLoadtime, or 0 if it was never set.
     */
    public int getAllUserLoadtime() {
        return this.allUserLoadtime;
    }
}
