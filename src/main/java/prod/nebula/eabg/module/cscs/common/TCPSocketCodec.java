/*
 * Converts pipe-delimited TCP messages framed by CommandSupport.HEADER and TAIL to and from maps.
 * The first field picks the command, and the command picks a template of field names that
 * MessageCodec's format helpers use to map values. Decoding reads request commands and encoding
 * writes response commands.
 */
package prod.nebula.eabg.module.cscs.common;

import java.util.HashMap;
import java.util.Map;

import prod.nebula.cums.module.cscs.common.CommandSupport;
import prod.nebula.cums.module.cscs.common.MessageCodec;

/**
 * TCP报文分析
 * TCP报文接口
 */
public class TCPSocketCodec  extends MessageCodec {
	
	/**
	 * 解码
	 */
	public Map<String, Object> decoder(String message) {
		HashMap<String, Object> retObj = new HashMap<String, Object>();
		// A message without the header returns an empty map.
		if (message.indexOf(CommandSupport.HEADER) >= 0) {		
			// A tail found at index 0 is not stripped, because the test is greater than zero.
			if(message.lastIndexOf(CommandSupport.TAIL) > 0)
				message = message.substring(0,message.lastIndexOf(CommandSupport.TAIL));
			// Assumes the header begins the message, since exactly HEADER.length() leading
			// characters are dropped.
			message = message.substring(CommandSupport.HEADER.length());
			// The pipe is escaped because split takes a regex. For "USER_AUTH_REQ|abc|1" this
			// gives ["USER_AUTH_REQ","abc","1"], paired with the template "termid|termtype".
			String[] revArr = message.split("\\|");
			if (revArr.length > 0) {
				String template = "";
				// An unknown command name throws IllegalArgumentException to the caller.
				CommandSupport.COMMAND cc = CommandSupport.COMMAND.valueOf(revArr[0]);
				switch (cc) {
					case USER_AUTH_REQ:
						template = CUMSConstants.TERMID + CUMSConstants.SEPERATOR + CUMSConstants.TERMTYPE;
						break;
					case USER_QUERY_REQ:
						template = CUMSConstants.TERMID + CUMSConstants.SEPERATOR + CUMSConstants.TERMTYPE ;
						break;						
					// Other commands keep an empty template and still go to the formatter.
					default:
						break;
				}
				formatObjectPipeDelimiter(template, retObj, revArr);
			}
		}
		return retObj;
	}
	
	/**
	 * 编码
	 */
	public String encoder(Map<String, Object> message) {
		String retStr = "";
		// An empty map encodes to "", with no header or tail.
		if (message.size() > 0) {
			// Requires a "command" entry naming a COMMAND constant; a missing entry makes valueOf
			// throw.
			CommandSupport.COMMAND cc = CommandSupport.COMMAND.valueOf((String)message.get("command"));
			String template = "";
			switch (cc) {
				case USER_AUTH_RESP:
					template = CUMSConstants.RETURNCODE + CUMSConstants.SEPERATOR + CUMSConstants.RETURNMSG + CUMSConstants.SEPERATOR + CUMSConstants.TERMID + CUMSConstants.SEPERATOR + CUMSConstants.TERMTYPE;
					break;
				case USER_QUERY_RESP:
					template = CUMSConstants.RETURNCODE + CUMSConstants.SEPERATOR + CUMSConstants.USERINFO;
					break;
				default:
					break;
			}
			retStr = formatMessagePipeDelimiter(template, message);
			// Framing is added after formatting, so decoder can strip it again.
			retStr = CommandSupport.HEADER + retStr + CommandSupport.TAIL;
		}
		return retStr;
	}
}
