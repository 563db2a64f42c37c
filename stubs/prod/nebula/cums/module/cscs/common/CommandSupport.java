/*
 * Stand-in for the command constants of the outside CUMS library, which is not part of this
 * project: the message markers and the commands that TCPSocketCodec and TcpPersistentHandler name.
 */
package prod.nebula.cums.module.cscs.common;

public class CommandSupport {

	/** 报文头 */
	public final static String HEADER = "XXBB";

	/** 报文尾 */
	public final static String TAIL = "XXEE";

	public enum COMMAND {
		USER_AUTH_REQ, USER_AUTH_RESP, USER_QUERY_REQ, USER_QUERY_RESP, auth, addterm, portalset, paramset
	}
}
