/*
 * Shared string keys, separators and flag values for the CSCS messages. TCPSocketCodec joins
 * field-name keys with the pipe separator into templates that name each message's fields in order.
 * The lower-case keys such as termid, serialno and cmd match the property names of CSCSAuthReq.
 */
package prod.nebula.eabg.module.cscs.common;

public class CUMSConstants {
	public final static String TERMID = "termid";
	public final static String TERMTYPE = "termtype";
	public final static String RETURNCODE = "retcode";
	public final static String SERIALNO = "serialno";
	public final static String RETURNMSG = "return_msg";
	public final static String USERINFO = "user_info";
	/**
	 * Joins field names into codec templates; with it, TERMID + SEPERATOR + TERMTYPE gives
	 * "termid|termtype".
	 */
	public final static String SEPERATOR = "|";
	public final static String SEPERATORCOLON = ":";
	public final static String COMMAND = "cmd";
	public final static String XUSERID = "userId";
	/**
	 * Holds the key name under which a password is stored, not a password value.
	 */
	public final static String XKEY = "password";
	public final static String USERPROFILE = "userProfile";
	public final static String BOSSMESSAGE = "message";
	public final static String BOSSRETCODE = "returnCode";
	public final static String TERMINFO = "terminfo";
	public final static String PORTALID = "portalid";
	public final static String PORTALURL = "portalurl";
	public final static String TERMNET = "termnet";
	public final static String REGIONID = "regionid";
	public final static String ACTIVEURL = "activeurl";
	public final static String MIDWARETYPE = "midwaretype";
	public final static String SESSIONID = "sessionid";
	public final static String AREAID = "areaid";
	public final static String MSG = "msg";
	public final static String STBID = "stbid";
	public final static String STBTYPE = "stbtype";
	public final static String TERMS = "terms";
	public final static String TERMABILITY = "termability";
	public final static String DEFPRODID = "defprodid";
	public final static String URL = "url";
	public final static String AURL = "aurl";
	/**
	 * Same value as URL, so both constants address the same map entry and cannot be carried side
	 * by side.
	 */
	public final static String COMCLOUDURL = "url";
	public final static String BSAACTIVE = "ACTIVE";
	public final static String BSAAUTH = "AUTH";
	
	/**
	 * The HD flag and the hotel flag share "1", and the SD and home flags share "0", so a value
	 * means something only next to the field it came from.
	 */
	public final static String TERMHDFLAG = "1"; //HD机顶盒标记
	public final static String TERMSDFLAG = "0"; //SD机顶盒标记
	public final static String TERMTRADEHOTELFLAG = "1"; //TERMABILITY的酒店标记
	public final static String TERMTRADEHOMEFLAG = "0"; //TERMABILITY的家庭版本标记
	public final static String SETINFO = "setinfo"; //客户端回复的各项参数信息
	public final static String FREQ = "freq"; //高清频点信息
	public final static String SERVICEID = "serviceid"; //高清频点信息
	
}
