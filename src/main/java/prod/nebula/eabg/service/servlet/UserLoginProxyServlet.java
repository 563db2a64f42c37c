package prod.nebula.eabg.service.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import prod.nebula.eabg.module.cscs.access.PageLoginService;

public class UserLoginProxyServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	private final static Logger logger = LoggerFactory.getLogger(UserLoginProxyServlet.class);

	/**
	 * Expects the login payload in the query parameter msg. A missing or empty msg answers the error
	 * body.
	 */
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		logger.info("[EABG]Servlet接收页面登录请求!");
		resp.setContentType("text/plain;charset=UTF-8");
		ServletOutputStream out = resp.getOutputStream();
		String inStr = req.getParameter("msg");
		boolean flag = true;
		if (inStr != null && !inStr.isEmpty()) {
			PageLoginService loginService = new PageLoginService();
			flag = loginService.saveLoginInfo2Cache(inStr);
		} else {
			flag = false;
			logger.error("[EABG]【-1306】,Servlet接收请求数据不全！");
		}
		// The success body is sent only when the login was cached.
		if (flag) {
			out.println("{'ret_code':'1','ret_msg':'success'}");
		} else {
			out.println("{'ret_code':'-1','ret_msg':'error'}");
		}
	}
}
