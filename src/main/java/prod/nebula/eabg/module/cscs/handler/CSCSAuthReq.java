/*
 * Mutable request bean for an authentication call, holding command, terminal id and type, set-top
 * box version, portal info, access type, region, active URL, middleware type, session id, serial
 * number and a pass-through message. Every field is a String with a plain getter and setter, no
 * validation and no defaults, so any field never set stays null. Several property names equal the
 * values of CUMSConstants keys, among them cmd, termid, termtype, regionid, activeurl, sessionid,
 * serialno and msg.
 */
package prod.nebula.eabg.module.cscs.handler;

/**
 * EABG 调用CACAS请求封装类
 */
public class CSCSAuthReq {
	/**
	 * 指令，固钉为USER_AUTH_REQ
	 */
	private String cmd;
	
	/*
	 * 终端ID,如中兴提供的IPTV终端机顶盒的MAC地址
	 * 中兴IPTV终端机顶盒的IDForm：XXXXXXXXXXXXXXXX
	 */
	private String termid; 

	/*
	 * IPTV终端识别号
	 * 若Tid具备唯一性，可以为“Zte-H790-002”
	 * 专业版为以E或R开始的15位数字
	 */
	private String termtype;
	
	/*
	 * 机顶盒版本，如20530
	 * 不一定须要？？？
	 */
	private String stbversion;
	
	/*
	 * 机顶盒的portalinfo信息，如portalinfo=58542
	 */
	private String portalinfo;
	
	/*
	 * 机顶盒的access的类型
	 * 若与portalinfo一致的话，可以为“ip.lantype=lan”
	 * 1：lan，2：wan，3：adsl，4：wifi 
	 */
	private String lantype;
	
	/*
	 * 鉴定类型对应的ID列表
	 * 若lantype为lan时，Ids为portalinfo中的“ApPortal”地址
	 */
	private String regionid;
	
	/*
	 * 机顶盒ActiveUrl中的主机地址
	 */
	private String activeurl;
	
	/**
	 * The field name equals the value of CUMSConstants.MIDWARETYPE.
	 */
	private String midwaretype;
	
	/*
	 * accesstool的唯一id
	 */
	private String sessionid;
	
	/*
	 * 每次请求的唯一串，返回时同样返回该串
	 */
	private String serialno;
	
	/*
	 * 返回结果直传给CACAS
	 */
	private String msg;
	

	/**
	 * Accessors follow JavaBean naming, so each property name is exactly its field name, which
	 * reflection-based mappers rely on.
	 */
	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getTermid() {
		return termid;
	}

	public void setTermid(String termid) {
		this.termid = termid;
	}

	public String getTermtype() {
		return termtype;
	}

	public void setTermtype(String termtype) {
		this.termtype = termtype;
	}

	public String getStbversion() {
		return stbversion;
	}

	public void setStbversion(String stbversion) {
		this.stbversion = stbversion;
	}

	public String getPortalinfo() {
		return portalinfo;
	}

	public void setPortalinfo(String portalinfo) {
		this.portalinfo = portalinfo;
	}

	public String getLantype() {
		return lantype;
	}

	public void setLantype(String lantype) {
		this.lantype = lantype;
	}

	public String getRegionid() {
		return regionid;
	}

	public void setRegionid(String regionid) {
		this.regionid = regionid;
	}

	public String getActiveurl() {
		return activeurl;
	}

	public void setActiveurl(String activeurl) {
		this.activeurl = activeurl;
	}

	public String getMidwaretype() {
		return midwaretype;
	}

	public void setMidwaretype(String midwaretype) {
		this.midwaretype = midwaretype;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public String getSerialno() {
		return serialno;
	}

	public void setSerialno(String serialno) {
		this.serialno = serialno;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}	
}
