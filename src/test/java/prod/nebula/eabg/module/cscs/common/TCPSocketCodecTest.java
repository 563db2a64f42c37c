/*
 * Tests how TCPSocketCodec turns pipe-delimited messages, framed by CommandSupport.HEADER and
 * TAIL, into maps and back.
 */
package prod.nebula.eabg.module.cscs.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import prod.nebula.cums.module.cscs.common.CommandSupport;

public class TCPSocketCodecTest {

	private final TCPSocketCodec codec = new TCPSocketCodec();

	@Test
	public void decodesAndEncodesPipeMessages() {
		// After the header come the command and then the fields in template order, so T1 lands
		// under TERMID and 2 under TERMTYPE.
		Map<String, Object> req = codec.decoder(CommandSupport.HEADER + "USER_AUTH_REQ|T1|2" + CommandSupport.TAIL);
		assertEquals("T1", req.get(CUMSConstants.TERMID));
		assertEquals("2", req.get(CUMSConstants.TERMTYPE));

		Map<String, Object> resp = new HashMap<String, Object>();
		resp.put("command", "USER_AUTH_RESP");
		resp.put(CUMSConstants.RETURNCODE, "0");
		resp.put(CUMSConstants.RETURNMSG, "ok");
		resp.put(CUMSConstants.TERMID, "T1");
		resp.put(CUMSConstants.TERMTYPE, "2");
		// Encoding writes the command, return code, message, terminal id and terminal type joined
		// by '|', then wraps them in header and tail.
		assertEquals(CommandSupport.HEADER + "USER_AUTH_RESP|0|ok|T1|2" + CommandSupport.TAIL, codec.encoder(resp));

		// Text without the frame decodes to an empty map, and an empty map encodes to "". Neither
		// case throws.
		assertTrue(codec.decoder("USER_AUTH_REQ|T1|2").isEmpty());
		assertEquals("", codec.encoder(new HashMap<String, Object>()));
	}

	/**
	 * A framed message with a command the codec does not know has to raise
	 * IllegalArgumentException.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void unknownCommandIsRejected() {
		codec.decoder(CommandSupport.HEADER + "NOPE|T1" + CommandSupport.TAIL);
	}
}
