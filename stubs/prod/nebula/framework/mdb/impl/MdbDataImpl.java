/*
 * Stand-in for the memory-database access class of the outside framework library, which is not
 * part of this project. It keeps strings in the Redis that the cums.redisserver settings name.
 */
package prod.nebula.framework.mdb.impl;

import prod.nebula.eabg.core.CoreLoader;
import redis.clients.jedis.Jedis;

public class MdbDataImpl {

	private Jedis connect() {
		Jedis jedis = new Jedis(CoreLoader.getConfig().getRedisIp(), CoreLoader.getConfig().getRedisPort());
		String passwd = CoreLoader.getConfig().getRedisPasswd();
		if (passwd != null && !"".equals(passwd)) {
			jedis.auth(passwd);
		}
		return jedis;
	}

	public void removeString(String key) {
		try (Jedis jedis = connect()) {
			jedis.del(key);
		}
	}

	/**
	 * Stores value under key for the given seconds; 0 means no expiry. True when stored.
	 */
	public boolean putString(String key, int seconds, String value) {
		try (Jedis jedis = connect()) {
			String reply = seconds > 0 ? jedis.setex(key, seconds, value) : jedis.set(key, value);
			return "OK".equals(reply);
		}
	}
}
