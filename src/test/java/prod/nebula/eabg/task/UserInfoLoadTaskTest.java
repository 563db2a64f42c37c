/*
 * Integration tests for the two user-cache comparison tasks, run against the real css database and
 * Redis. Settings load once through the Spring core bean. Before each test, the user tables and
 * CUMS_ keys are reset to a fixed set. Each test runs one task, checks that the task left no Redis
 * connection open, and reads back the terminal ids it wrote to CSS_USER_NotInCache and
 * CSS_CACHE_USER_MORE.
 */
package prod.nebula.eabg.task;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import prod.nebula.eabg.common.DBclient.ADMINdbConnection;
import prod.nebula.eabg.common.DBclient.CUMSdbConnection;
import prod.nebula.eabg.common.DBclient.CUMSsqlCommand;
import prod.nebula.eabg.core.CoreLoader;
import prod.nebula.eabg.util.ApplicationContextHelper;
import redis.clients.jedis.Jedis;

/**
 * Runs both comparisons against the MariaDB and Redis that config.properties names.
 */
public class UserInfoLoadTaskTest {

	private final CUMSsqlCommand sql = new CUMSsqlCommand();

	@BeforeClass
	public static void loadSettings() {
		// The next line finds the core bean through ApplicationContextHelper, so this context has
		// to be created first.
		new ClassPathXmlApplicationContext("spring/applicationContext.xml");
		((CoreLoader) ApplicationContextHelper.getBean("core")).loadServiceContants("config.properties", "loads");
	}

	@Before
	public void fillUsersAndCache() throws Exception {
		// The TRUNCATEs run first in the same batch, so each test starts from these rows only. U1
		// and U2 are recent with 1 in the third column. U4 has 1 but is ten days old. U5 has 0 and
		// shows up in neither result. U3 was deleted recently and U6 ten days ago.
		sql.executeBatch(new String[] { "TRUNCATE CSS_USER_INFO", "TRUNCATE CSS_USER_INFO_DEL",
				"INSERT INTO CSS_USER_INFO VALUES ('C1','U1',1,NOW()),('C2','U2',1,NOW()),"
						+ "('C4','U4',1,NOW() - INTERVAL 10 DAY),('C5','U5',0,NOW())",
				"INSERT INTO CSS_USER_INFO_DEL VALUES ('U3',NOW()),('U6',NOW() - INTERVAL 10 DAY)" });
		try (Jedis jedis = new Jedis(CoreLoader.getConfig().getRedisIp(), CoreLoader.getConfig().getRedisPort())) {
			// Every CUMS_ key goes before the seeds are set. That leaves U1, which has a user row,
			// and X9, which has none.
			for (String key : jedis.keys("CUMS_*")) {
				jedis.del(key);
			}
			jedis.set("CUMS_1001_U1", "1");
			jedis.set("CUMS_1001_X9", "1");
		}
	}

	private List<String> termIds(String table) throws Exception {
		List<String> ids = new ArrayList<String>();
		for (Object[] row : sql.getRecord("select term_id from " + table + " order by term_id")) {
			// The query orders by term_id, so the lists compare with a stable order.
			ids.add(row[0].toString());
		}
		return ids;
	}

	/** Clients connected to Redis, after a pause that lets closed connections go. */
	private static int redisClients() throws Exception {
		// The pause lets Redis drop connections that were just closed. clientList prints one line
		// per client, including this one, so both counts include it equally.
		Thread.sleep(200);
		try (Jedis jedis = new Jedis(CoreLoader.getConfig().getRedisIp(), CoreLoader.getConfig().getRedisPort())) {
			return jedis.clientList().split("\n").length;
		}
	}

	@Test
	public void incrementalComparisonChecksRecentRowsOnly() throws Exception {
		int clients = redisClients();
		new UpdateUserInfoLoadTask().run();
		// Only U2 is recent, has 1 and is missing from the cache; U4 is too old to be checked. U3
		// is the only recent deletion, and U6 is too old.
		assertEquals("the run closes its Redis connection", clients, redisClients());
		assertEquals(Arrays.asList("U2"), termIds("CSS_USER_NotInCache"));
		assertEquals(Arrays.asList("U3"), termIds("CSS_CACHE_USER_MORE"));
	}

	@Test
	public void fullComparisonChecksEveryActiveUserAndCacheKey() throws Exception {
		int clients = redisClients();
		new AllUserInfoLoadTask().run();
		assertEquals("the run closes its Redis connection", clients, redisClients());
		// Without the time limit, U4 joins U2 as missing from the cache. X9 is the only cache key
		// with no user row, and U1 matches on both sides.
		assertEquals(Arrays.asList("U2", "U4"), termIds("CSS_USER_NotInCache"));
		assertEquals(Arrays.asList("X9"), termIds("CSS_CACHE_USER_MORE"));
	}

	@Test
	public void connectionsOpenTheirDatabases() throws Exception {
		// Each connection class is expected to open its own catalog: css for CUMSdbConnection and
		// ea for ADMINdbConnection.
		try (Connection css = CUMSdbConnection.getConnection(); Connection ea = ADMINdbConnection.getConnection()) {
			assertEquals("css", css.getCatalog());
			assertEquals("ea", ea.getCatalog());
		}
	}
}
