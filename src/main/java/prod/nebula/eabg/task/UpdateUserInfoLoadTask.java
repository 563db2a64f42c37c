/*
 * Runs an incremental comparison between recent database changes and the Redis user cache. Each
 * run clears CSS_USER_NotInCache and CSS_CACHE_USER_MORE. It queues an insert into
 * CSS_USER_NotInCache for each active user created within the look-back window whose Redis key is
 * missing. It queues an insert into CSS_CACHE_USER_MORE for each deleted user recorded within the
 * window. All queued inserts go to the database in one batch. A static counter makes every eighth
 * timer tick do nothing.
 */
package prod.nebula.eabg.task;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import prod.nebula.eabg.common.DBclient.CUMSsqlCommand;
import prod.nebula.eabg.core.CoreLoader;
import prod.nebula.eabg.util.ApplicationContextHelper;

import redis.clients.jedis.Jedis;

public class UpdateUserInfoLoadTask extends TimerTaskUtil {

	private static Log logger = LogFactory.getLog(UpdateUserInfoLoadTask.class);

	/**
	 * Fetched at construction, so the Spring context must already hold the core bean.
	 */
	CoreLoader core = (CoreLoader) ApplicationContextHelper.getBean("core");
	String cums_redis_ip = core.getConfig().getRedisIp();
	int cums_redis_port = core.getConfig().getRedisPort();
	private String cums_redis_passwd = core.getConfig().getRedisPasswd();
	/**
	 * Comparison time in hours; it sets the look-back window in days.
	 */
	private int hours = core.getConfig().getAllUserLoadtime();//多余数据比对时间

	/**
	 * Static, so the count is shared by all instances of this task in the process.
	 */
	private static int count = 0;
	@Override
	public void run() {

		// Ticks 1 to 7 run the comparison and the 8th resets the counter and returns. With a daily
		// period this gives seven working days, then one skipped day, matching the full task's
		// sevenfold period.
		if (count >= 7) {
			count = 0;
			return;
		}
		count++;
		
		// 比对时间（小时）换算为天数
		int dateRange = (hours/24)+1;
		
		// dateRange above uses integer division: 23 hours gives 1 day, 24 gives 2, 48 gives 3.
		logger.info("【EABG】用户数据增量比对定时扫描功能轮询开始");
		
		Jedis jedis = null;
		try {
			long startTime = System.currentTimeMillis();
			CUMSsqlCommand sqlCommand = new CUMSsqlCommand();

			// CSS_CACHE_USER_INFO is left as the full task filled it; only the two result tables
			// are emptied.
			String delNotInCacheSql = "TRUNCATE CSS_USER_NotInCache";// 删除数据库多余数据表
			String delMoreInCacheSql = "TRUNCATE CSS_CACHE_USER_MORE";// 删除缓存多余数据表

			try {
				sqlCommand.execInsert(delNotInCacheSql);
				sqlCommand.execInsert(delMoreInCacheSql);
				logger.info("完成用户临时表清空！");
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			// 连接redis
			jedis = new Jedis(cums_redis_ip, cums_redis_port);
			if (cums_redis_passwd != null && !"".equals(cums_redis_passwd)) {
				jedis.auth(cums_redis_passwd);
			}

			// The window is an int joined into the SQL, so it needs no escaping.
			String userSql = "select term_id,cloud_user_id from CSS_USER_INFO where user_status = 1"
					+ " and DATEDIFF(SYSDATE(),create_date) <= " + dateRange;// 日增量用户数据
			List<Object[]> userTempList = new ArrayList<Object[]>();
			List<String> userList = new ArrayList<String>();
			try {
				userTempList = sqlCommand.getRecord(userSql);
				if (userTempList != null) {
					for (int i = 0; i < userTempList.size(); i++) {
						Object[] o = userTempList.get(i);
						// Builds the cache key from the fixed segment 1001 and the term ID, for
						// example T9 gives CUMS_1001_T9.
						String key = "CUMS_" + 1001 + "_" + o[0].toString();
						// Makes one Redis round trip per recent user.
						if (!jedis.exists(key)) {// 缓存中不存在，将数据存入表中
							userList.add("insert into CSS_USER_NotInCache(term_id,cloud_user_id) values('"
									+ escapeSqlLiteral(o[0].toString()) + "','"
									+ escapeSqlLiteral(o[1].toString()) + "')");
						}
					}
				}
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			long selectTime = System.currentTimeMillis();
			logger.info("用户新增数据比对耗时：" + (selectTime - startTime));

			// 删除用户数据比对
			String delUserSql = "select term_id from CSS_USER_INFO_DEL where DATEDIFF(SYSDATE(),create_date)<="
					+ dateRange;// 日增量删除用户数据
			try {
				// userList still holds the inserts from the new-user step; both sets are sent
				// together below.
				userTempList.clear();
				userTempList = sqlCommand.getRecord(delUserSql);
				if (userTempList != null) {
					for (int i = 0; i < userTempList.size(); i++) {
						Object[] o = userTempList.get(i);
						// Deleted users are queued without checking Redis.
						String sql = "INSERT INTO CSS_CACHE_USER_MORE (term_id) values ('"
								+ escapeSqlLiteral(o[0].toString()) + "')";
						userList.add(sql);
					}
				}
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			long delSelectTime = System.currentTimeMillis();
			logger.info("用户删除数据比对耗时：" + (delSelectTime - selectTime));

			try {
				String[] sqls = userList.toArray(new String[0]);
				// One batch carries both sets, and an SQL failure here is only logged.
				sqlCommand.executeBatch(sqls);
				long insertTime = System.currentTimeMillis();
				// Timed from selectTime, so this figure includes the deleted-user query as well.
				logger.info("缓存数据全量插入数据库消耗时间:" + (insertTime - selectTime));
			} catch (SQLException e) {
				logger.info("【EABG】用户数据增量比对定时扫描功能报错" + e.getMessage());
			}
			long endTime = System.currentTimeMillis();
			logger.info("【EABG】用户数据增量比对定时扫描结束，耗时" + (endTime - startTime) + "毫秒");
		} catch (Exception e) {
			logger.info( "【EABG】用户数据增量比对定时扫描功能报错" + e.getMessage());
		} finally {
			// 每次轮询结束释放redis连接
			try {if (jedis != null) {jedis.close();}} catch (Exception ex) {}
		}

	}
	
	/**
	 * Doubles backslashes, then single quotes: O'Brien becomes O''Brien.
	 */
	private static String escapeSqlLiteral(String value) {
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Runs the task on its own with a 1-second period, starting at once.
	 */
	public static void main(String[] args) {
		UpdateUserInfoLoadTask updateTask = new UpdateUserInfoLoadTask();
		updateTask.startTimer(0, 1);
	}

}
