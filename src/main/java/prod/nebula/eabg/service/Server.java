/*
 * Starts the gateway process. It sets up log4j, loads the Spring context, takes the core bean and
 * loads two constant files named by the first two arguments. It then opens a Jetty HTTP server for
 * page logins on /userLogin and a MINA TCP acceptor for terminals, then schedules the incremental
 * and full user-data comparison tasks. The core bean must exist before anything that reads its
 * config, including the two tasks, whose field initializers fetch it. Any exception during startup
 * exits the process with status 1.
 */
package prod.nebula.eabg.service;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import prod.nebula.cums.module.cscs.common.CommandSupport;
import prod.nebula.eabg.core.CoreLoader;
import prod.nebula.eabg.module.cscs.handler.TcpPersistentHandler;
import prod.nebula.eabg.service.servlet.UserLoginProxyServlet;
import prod.nebula.eabg.task.AllUserInfoLoadTask;
import prod.nebula.eabg.task.UpdateUserInfoLoadTask;
import prod.nebula.eabg.util.ApplicationContextHelper;
import prod.nebula.eabg.util.Commons;

public class Server {

	private final static Logger logger = LoggerFactory.getLogger(Server.class);

	/**
	 * Set once in main after the Spring context loads; getCore returns this same static value to
	 * any instance.
	 */
	public static CoreLoader core;

	public static void main(String[] args) throws Throwable {
		Server server = new Server();
		try {
			logger.info("[EABG]开始启动");
			// Configures log4j before the remaining startup steps log anything.
			server.start();
			// 加载Spring配置文件信息
			logger.info("[EABG]读取 Spring 配置文件信息");
			// Must run before the getBean call below, which looks up the bean named core.
			new ClassPathXmlApplicationContext("spring/applicationContext.xml");
			logger.info("[EABG]加载Spring 配置文件结束");

			// Both timer tasks also fetch this bean in their field initializers, so they are
			// constructed only after this point.
			core = (CoreLoader) ApplicationContextHelper.getBean("core");
			// Needs at least two arguments. With fewer, the exception is caught below and the process
			// exits with status 1.
			core.loadContants(args[0], "loads");
			core.loadServiceContants(args[1], "load");

			// 启动页面登录HTTP服务
			org.eclipse.jetty.server.Server httpServer = new org.eclipse.jetty.server.Server(core.getConfig().getHttpPort());
			// Jetty sends GET requests on /userLogin to UserLoginProxyServlet, which caches the
			// login and answers a success or error body.
			ServletContextHandler context = new ServletContextHandler();
			context.addServlet(UserLoginProxyServlet.class, "/userLogin");
			httpServer.setHandler(context);
			httpServer.start();
			// 启动终端TCP服务，报文以CommandSupport.TAIL结尾
			NioSocketAcceptor acceptor = new NioSocketAcceptor();
			// TAIL is both the decoding and the encoding delimiter: each inbound message ends at
			// TAIL, and each outbound line has TAIL appended.
			acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(
					new TextLineCodecFactory(StandardCharsets.UTF_8, CommandSupport.TAIL, CommandSupport.TAIL)));
			acceptor.setHandler(new TcpPersistentHandler());
			// 端口上仍有TIME_WAIT连接时也可重启
			acceptor.setReuseAddress(true);
			// The codec and handler are set before bind, so the first accepted connection already
			// uses them.
			acceptor.bind(new InetSocketAddress(core.getConfig().getServerPort()));

			// 启动用户数据增量与全量比对定时任务
			AllUserInfoLoadTask allUserTask = new AllUserInfoLoadTask();
			UpdateUserInfoLoadTask updateTask = new UpdateUserInfoLoadTask();
			Thread.sleep(500);
			// startTimer multiplies the period by 1000, so the period is in seconds. With
			// getAllUserLoadtime 24 this is 24*60*60 = 86400 s, one run a day, and the first run
			// is immediate.
			updateTask.startTimer(0, core.getConfig().getAllUserLoadtime() * 60 * 60);
			Thread.sleep(1000);
			// The period is seven times the incremental task's, for example 604800 s (seven days)
			// when the load time is 24 hours.
			allUserTask.startTimer(core.getConfig().getAllUserLoadtime() * 60 * 60*7, core.getConfig().getAllUserLoadtime() * 60 * 60*7);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("[EABG]Server服务启动时发生异常" + e.getMessage());
			System.exit(1);
		}

		// Reached only when every startup step finished without an exception.
		logger.info("[EABG]启动成功");
	}

	public CoreLoader getCore() {
		return core;
	}

	/**
	 * Exceptions from log setup are printed, not rethrown, so startup goes on even if logging
	 * could not be configured.
	 */
	public void start() throws IOException {
		try {
			initLog4j();
			logger.info("[EABG]Main Server started");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the config path from the EABG_LOG_FILE environment variable first, then from the
	 * system property of the same name. log4j is configured from the first non-empty path that
	 * Commons.loadFile reads to a non-null result. If neither works, nothing is configured.
	 */
	public void initLog4j() throws IOException {
		Properties props = null;
		String configFilePath = System.getenv("EABG_LOG_FILE");
		if (configFilePath != null && !configFilePath.equals("")) {
			props = Commons.loadFile(configFilePath);
			if (props != null) {
				PropertyConfigurator.configure(configFilePath);
				return;
			}
		}
		configFilePath = System.getProperty("EABG_LOG_FILE");
		if (configFilePath != null && !configFilePath.equals("")) {
			props = Commons.loadFile(configFilePath);
			if (props != null) {
				PropertyConfigurator.configure(configFilePath);
				return;
			}
		}
	}
}
