/*
 * Checks the settings CoreLoader starts with, that a partial file overrides only the keys it
 * names, and that a missing file gives null.
 */
package prod.nebula.eabg.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoreLoaderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void settingsLoadWithDefaultsForMissingKeys() throws Exception {
		CoreLoader core = new CoreLoader();
		// These values have to be in the static config right after construction, before any file
		// is read.
		assertEquals(36010, CoreLoader.getConfig().getServerPort());
		assertEquals("jdbc:mysql://127.0.0.1:3306/css", CoreLoader.getConfig().getDBUrl());

		File part = tmp.newFile("part.properties");
		try (FileWriter w = new FileWriter(part)) {
			w.write("cums.redisserver.ip=127.0.0.2\neabg.pagelogin.timeout=60\n");
		}
		// The file names only the Redis address and the page-login timeout, so the asserts that
		// follow expect the Redis and HTTP ports to stay at the DEFAULT_ constants.
		core.loadServiceContants(part.getPath(), "load");
		assertEquals("127.0.0.2", CoreLoader.getConfig().getRedisIp());
		assertEquals(60, CoreLoader.getConfig().getPageLoginTimeout());
		assertEquals(CoreLoader.DEFAULT_REDISPORT, CoreLoader.getConfig().getRedisPort());
		assertEquals(CoreLoader.DEFAULT_HTTPSERVER_PORT, CoreLoader.getConfig().getHttpPort());

		// loadContants is expected to return null, not throw, for a file that does not exist.
		assertNull(core.loadContants(new File(tmp.getRoot(), "missing.properties").getPath(), "loads"));
	}
}
