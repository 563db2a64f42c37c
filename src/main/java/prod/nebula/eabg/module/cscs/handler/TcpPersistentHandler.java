/*
 * Apache MINA handler for persistent TCP connections from set-top boxes. Each received message is
 * read as JSON, its "cmd" value is resolved to a CommandSupport.COMMAND, and a reply string is
 * written back. The session is then closed once the write is flushed, so each connection serves
 * one message. Errors are caught and logged, and failures from the I/O layer close the session
 * immediately.
 */
package prod.nebula.eabg.module.cscs.handler;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import net.sf.json.JSONObject;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import prod.nebula.cums.module.cscs.common.CommandSupport;

/**
 * 长消息报文分析
 * 接收机顶盒PUSH的消息
 */
public class TcpPersistentHandler extends IoHandlerAdapter implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public final Logger logger = LoggerFactory.getLogger(getClass());

	public TcpPersistentHandler(){
	
	}
	
	/**
	 * 处理异常消息
	 */
	public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
		super.exceptionCaught(session, cause);
		InetAddress address = null;
		String ip = "";
		String port = "";
		try {
			address = ((InetSocketAddress)session.getRemoteAddress()).getAddress();
			ip = address.getHostAddress();
			port = session.getRemoteAddress().toString().split(":")[1];
		} catch (Exception ex) {
		} finally {
			// close(true) closes at once and drops writes still queued, unlike closeOnFlush in
			// messageReceived.
			try {if (session != null) {session.close(true);}} catch (Exception ex) {}
		}
		logger.error("[EABG][" + ip + ":" + port + "]" + ":exceptionCaught");
	}
	
	public void messageReceived(IoSession ioSession, Object message) {
		long startTime = System.currentTimeMillis();
		InetAddress address = null;
		String ip = "";
		String port = "";
		String seriNo = "";
		try {
			address = ((InetSocketAddress) ioSession.getRemoteAddress()).getAddress();
			ip = address.getHostAddress();
			// Lookup failures are swallowed, so the message is still handled with empty ip and
			// port.
			port = ioSession.getRemoteAddress().toString().split(":")[1];
		} catch (Exception e) {
		}

		try {
			//全命令字
			String revStr = message.toString();
			logger.debug("[EABG]tcp client receive [" + ip + ":" + port + "] :" + revStr + "XXEE");
			//返回字符串
			String returnMessage = "";
			
			// Text that is not a JSON object throws here and lands in the catch below.
			JSONObject json = JSONObject.fromObject(revStr);
			// A missing "cmd" key makes get return null, and toString then throws
			// NullPointerException.
			String com = json.get("cmd").toString();
			// An unknown command name throws IllegalArgumentException, so no reply is written.
			CommandSupport.COMMAND cc = CommandSupport.COMMAND.valueOf(com);
			switch (cc) {
				case USER_AUTH_REQ:
					break;
				case USER_AUTH_RESP:
					break;
				case USER_QUERY_REQ:
					break;
				case USER_QUERY_RESP:
					break;
				case auth:
					break;
				case addterm:
					break;
				case portalset:
					break;
				case paramset:
					break;
				default:
					break;
			}
			logger.debug("[EABG]tcp client return [" + ip + ":" + port + "] :" + returnMessage + "XXEE");
			ioSession.write(returnMessage);
			long endTime = System.currentTimeMillis();
			logger.info("[EABG]" + seriNo + "-整体耗时:" + (endTime - startTime) + "ms");
				
		} catch (Exception e) {
			// Only the exception's string form is logged, without a stack trace.
			logger.error("[EABG]用户验证TCP Receive Exception," + e);
		} finally {
			// Runs after both success and failure, so every message ends its connection.
			try {
				// Closes once the queued reply is flushed.
				if (ioSession != null) {ioSession.closeOnFlush();}
			} catch (Exception ex) {
				logger.error("[EABG]" + seriNo + "-关闭连接失败");
			}
		}

	}	
	
}
