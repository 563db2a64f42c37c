/*
 * Starts the whole Server once for the class, with config.properties as both arguments, then acts
 * as an HTTP and raw TCP client. Both tests take their ports from CoreLoader's static config, so
 * they rely on start having run first. The HTTP test also needs a Redis at the configured address.
 */
package prod.nebula.eabg.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;
import org.junit.BeforeClass;
import org.junit.Test;

import prod.nebula.eabg.core.CoreLoader;
import redis.clients.jedis.Jedis;

/**
 * Starts the Server as its README does and talks to its HTTP and TCP listeners.
 */
public class ServerTest {

	@BeforeClass
	public static void start() throws Throwable {
		Server.main(new String[] { "config.properties", "config.properties" });
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[256];
		// Reads until the server ends the stream, so each call returns only once the reply is
		// complete; trim drops trailing whitespace.
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toString("UTF-8").trim();
	}

	private static String login(String query) throws Exception {
		URL url = new URL("http://127.0.0.1:" + CoreLoader.getConfig().getHttpPort() + "/userLogin" + query);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		return read(conn.getInputStream());
	}

	private static String msg(String termId) {
		String json = "{\"SPID\":\"sp1\",\"SPPARAM\":\"p1\",\"XTERMTYPE\":\"1\",\"XTERMID\":\"" + termId + "\"}";
		// The msg value is URL-safe Base64 of the JSON fields, without padding and using - and _,
		// so it needs no URL escaping.
		return "?msg=" + Base64.encodeBase64URLSafeString(json.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void pageLoginIsCachedPerTerminal() throws Exception {
		try (Jedis jedis = new Jedis(CoreLoader.getConfig().getRedisIp(), CoreLoader.getConfig().getRedisPort())) {
			// Keys take the form CUMS_1004_<XTERMTYPE>_<XTERMID>: type 1 with ids 42 and 43 gives
			// these two. They are cleared first so leftovers from earlier runs cannot pass the
			// checks.
			jedis.del("CUMS_1004_1_42", "CUMS_1004_1_43");
			assertEquals("{'ret_code':'1','ret_msg':'success'}", login(msg("42")));
			assertEquals("{'ret_code':'1','ret_msg':'success'}", login(msg("43")));
			// The cached value holds SPID and SPPARAM under lower-case, single-quoted keys.
			assertEquals("{'spid':'sp1','spparam':'p1'}", jedis.get("CUMS_1004_1_42"));
			assertTrue(jedis.exists("CUMS_1004_1_43"));
			long ttl = jedis.ttl("CUMS_1004_1_42");
			// The key has to carry an expiry no longer than the configured page-login timeout.
			assertTrue(ttl > 0 && ttl <= CoreLoader.getConfig().getPageLoginTimeout());

			// Equal key counts before and after show that requests with no msg or an empty msg
			// write nothing to Redis.
			long keys = jedis.dbSize();
			assertEquals("{'ret_code':'-1','ret_msg':'error'}", login(""));
			assertEquals("{'ret_code':'-1','ret_msg':'error'}", login("?msg="));
			assertEquals(keys, (long) jedis.dbSize());
			jedis.del("CUMS_1004_1_42", "CUMS_1004_1_43");
		}
	}

	private static String send(String message) throws Exception {
		try (Socket socket = new Socket("127.0.0.1", CoreLoader.getConfig().getServerPort())) {
			// A server that neither replies nor closes fails the test after five seconds instead
			// of hanging it.
			socket.setSoTimeout(5000);
			socket.getOutputStream().write(message.getBytes(StandardCharsets.UTF_8));
			return read(socket.getInputStream());
		}
	}

	@Test
	public void terminalMessageGetsReplyThenClose() throws Exception {
		// A known command ending in the XXEE tail gets only the tail back before the close. An
		// unknown command or a non-JSON body gets a close with no reply.
		assertEquals("XXEE", send("{\"cmd\":\"USER_AUTH_REQ\",\"termid\":\"T1\"}XXEE"));
		assertEquals("", send("{\"cmd\":\"NOPE\"}XXEE"));
		assertEquals("", send("not json XXEE"));
	}
}
