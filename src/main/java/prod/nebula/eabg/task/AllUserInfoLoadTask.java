/*
 * Runs a full comparison between the Redis user cache and the database user table. It empties
 * three work tables, copies every user ID found in Redis keys starting with CUMS_ into
 * CSS_CACHE_USER_INFO, then loads active database users into CSS_USER_NotInCache. Cached IDs with
 * no active database row are written to CSS_CACHE_USER_MORE. Database rows that do have a cache
 * entry are then deleted from CSS_USER_NotInCache. The order of these last three steps matters:
 * the left-join query must see CSS_USER_NotInCache filled and not yet pruned.
 */
package prod.nebula.eabg.task;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import prod.nebula.eabg.common.DBclient.CUMSsqlCommand;
import prod.nebula.eabg.core.CoreLoader;
import prod.nebula.eabg.util.ApplicationContextHelper;

import redis.clients.jedis.Jedis;

public class AllUserInfoLoadTask extends TimerTaskUtil {
	private static Log logger = LogFactory.getLog(AllUserInfoLoadTask.class);
	/**
	 * Field initializers read the core bean, so an instance can be built only after the Spring
	 * context holds it.
	 */
	CoreLoader core = (CoreLoader) ApplicationContextHelper.getBean("core");
	String cums_redis_ip = core.getConfig().getRedisIp();
	int cums_redis_port = core.getConfig().getRedisPort();
	private String cums_redis_passwd = core.getConfig().getRedisPasswd();

	@Override
	public void run() {
		
		logger.info("【EABG】用户数据全量比对定时扫描功能轮询开始");
		Jedis jedis = null;
		try {
			long startTime = System.currentTimeMillis();
			CUMSsqlCommand sqlCommand = new CUMSsqlCommand();
			String delCacheSql = "TRUNCATE CSS_CACHE_USER_INFO";// 删除缓存数据临时表中的数据
			String delNotInCacheSql = "TRUNCATE CSS_USER_NotInCache";// 删除数据库多余数据表
			String delMoreInCacheSql = "TRUNCATE CSS_CACHE_USER_MORE";// 删除缓存多余数据表
			try {
				sqlCommand.execInsert(delCacheSql);
				sqlCommand.execInsert(delNotInCacheSql);
				sqlCommand.execInsert(delMoreInCacheSql);
				logger.info("用户数据临时表清空！");
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			
			// 连接redis
			jedis = new Jedis(cums_redis_ip, cums_redis_port);
			if (cums_redis_passwd != null && !"".equals(cums_redis_passwd)) {
				jedis.auth(cums_redis_passwd);
			}
			// Counts statements in the current batch, from 0 up to 10000.
			int i = 0;
			Set<String> keys = jedis.keys("CUMS_*");
			String sqls[] = new String[10000];
			for (String string : keys) {
				try {
					// Takes the text after the last underscore, for example CUMS_1001_T9 gives T9.
					// A key with no underscore is kept whole, because lastIndexOf returns -1.
					string = string.substring(string.lastIndexOf("_") + 1);// 取用户ID
					String sql = "INSERT INTO CSS_CACHE_USER_INFO (term_id) values ('" + escapeSqlLiteral(string) + "')";
					sqls[i++] = sql;
					// Each full batch of 10000 is sent, the array is cleared, and the loop pauses
					// 10 s. With 25000 keys there are two full batches, then 5000 rows are flushed
					// after the loop.
					if (i % 10000 == 0) {
						i = 0;
						sqlCommand.executeBatch(sqls);
						Arrays.fill(sqls, null);
						Thread.sleep(10000);
					}
				} catch (NumberFormatException e) {
					logger.info("【EABG】用户数据全量比对定时扫描功能报错" + e.getMessage());
				} catch (Exception e) {					
					logger.info("【EABG】用户数据全量比对定时扫描功能报错" + e.getMessage());
				}
			}
			// Sends the last partial batch when the key count is not a multiple of 10000.
			if (i != 0) {
				i = 0;
				sqlCommand.executeBatch(sqls);
				sqls = null;
			}
			// The left join with ISNULL keeps only cached IDs that have no row in
			// CSS_USER_NotInCache at query time.
			String cacheMoreUserSql = "select a.term_id from CSS_CACHE_USER_INFO a left join CSS_USER_NotInCache b using(term_id) where ISNULL(b.term_id)";// 找到多余的用户数据
			String InCacheSql = "insert into CSS_USER_NotInCache(cloud_user_id,term_id) (select a.cloud_user_id,a.term_id from CSS_USER_INFO a where a.user_status=1)";
			String notIncacheSql = "delete a from CSS_USER_NotInCache a,CSS_CACHE_USER_INFO b where a.term_id = b.term_id ";

			try {
				long selectTime = System.currentTimeMillis();
				logger.info("查询缓存数据插入到DB消耗时间：" + (selectTime - startTime));
				// Must run before cacheMoreUserSql, or the join would treat every cached ID as
				// having no database user.
				sqlCommand.execInsert(InCacheSql);// 将数据库有效用户数据导入到临时表中
				long insertTime = System.currentTimeMillis();
				logger.info("用户数据插入到临时数据表用时:" + (insertTime - selectTime));

				long insertMoreSTime = System.currentTimeMillis();
				List<Object[]> userTempList = new ArrayList<Object[]>();
				List<String> userList = new ArrayList<String>();
				try {
					userTempList = sqlCommand.getRecord(cacheMoreUserSql);
					if (userTempList != null) {
						for (int j = 0; j < userTempList.size(); j++) {
							Object[] o = userTempList.get(j);
							try {
								String sql = "INSERT INTO CSS_CACHE_USER_MORE (term_id) values ('"
										+ escapeSqlLiteral(o[0].toString()) + "')";
								userList.add(sql);
							} catch (Exception e) {
								logger.info("【EABG】用户数据全量比对定时扫描功能报错", e);
							}
						}
					}
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
				// An empty list gives an empty array, so the batch call still runs with no rows.
				String[] userSqls = userList.toArray(new String[0]);
				sqlCommand.executeBatch(userSqls);
				long insertMoreETime = System.currentTimeMillis();
				System.out.println("缓存多余数据插入CSS_CACHE_USER_MORE消耗时间" + (insertMoreETime - insertMoreSTime));

				long insertNotSTime = System.currentTimeMillis();
				// Runs after the surplus query, leaving in CSS_USER_NotInCache only active users
				// that have no cache entry.
				sqlCommand.execInsert(notIncacheSql);
				long insertNotETime = System.currentTimeMillis();
				System.out.println("数据库多余数据CSS_USER_NotInCache消耗时间" + (insertNotETime - insertNotSTime));
			} catch (SQLException e) {
				logger.info("【EABG】用户数据全量比对定时扫描功能报错", e);
			}
			long endTime = System.currentTimeMillis();
			logger.info("【EABG】用户数据全量比对定时扫描结束，耗时" + (endTime - startTime) + "毫秒");
		} catch (Exception e) {
			logger.info("【EABG】用户数据全量比对定时扫描功能报错", e);
		} finally {
			// 每次轮询结束释放redis连接
			try {if (jedis != null) {jedis.close();}} catch (Exception ex) {}
		}

	}

	/**
	 * Doubles backslashes, then single quotes: O'Brien becomes O''Brien and a\b becomes a\\b.
	 */
	private static String escapeSqlLiteral(String value) {
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Runs the task on its own every 10000 seconds, starting at once.
	 */
	public static void main(String[] args) {
		AllUserInfoLoadTask task = new AllUserInfoLoadTask();
		task.startTimer(0, 10000);
	}

}
