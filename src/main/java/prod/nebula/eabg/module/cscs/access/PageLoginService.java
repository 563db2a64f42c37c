/*
 * Decodes a Base64-encoded JSON login request sent by a page, maps it onto PageAccessInfo, and
 * caches its spid and spparam under a key built from terminal type and id. The entry expires after
 * the configured page login timeout, and the boolean result reports whether the cache accepted it.
 * The main method runs that path once with a sample input.
 */
package prod.nebula.eabg.module.cscs.access;

import net.sf.json.JSONObject;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import prod.nebula.cums.module.cscs.dto.PageAccessInfo;
import prod.nebula.eabg.core.CoreLoader;
import prod.nebula.eabg.module.cscs.common.StringUtil;
import prod.nebula.eabg.util.ApplicationContextHelper;
import prod.nebula.framework.mdb.impl.MdbDataImpl;

public class PageLoginService {

	 private static Log logger = LogFactory.getLog(PageLoginService.class);
	 
	public boolean saveLoginInfo2Cache(String inStr){
		boolean flag = true;
		MdbDataImpl mdb = (MdbDataImpl)ApplicationContextHelper.getBean("mdbImpl");
		if (StringUtil.assertNotNull(inStr)){
			// Both getBytes and the String constructor use the platform default charset, so
			// non-ASCII JSON decodes correctly only when encoder and server share that charset.
			String mingStr  = new String(Base64.decodeBase64(inStr.getBytes()));
			logger.info("[EABG]页面发送登录请求数据:" + mingStr);
			JSONObject jb = JSONObject.fromObject(mingStr);
			PageAccessInfo pageInfo = (PageAccessInfo) JSONObject.toBean(jb, PageAccessInfo.class);
			String value = "{'spid':'" + pageInfo.getSPID() + "','spparam':'" + pageInfo.getSPPARAM() + "'}";
			// For XTERMTYPE "1" and XTERMID "abc" the key is "CUMS_1004_1_abc", so one terminal
			// holds at most one cached login.
			String key = "CUMS_1004_" + pageInfo.getXTERMTYPE() + "_" + pageInfo.getXTERMID();
			//先清理掉cache
			mdb.removeString(key);
			// Removing first makes the new value and timeout replace any earlier entry; the result
			// is whatever putString reports.
			flag = mdb.putString(key, CoreLoader.getConfig().getPageLoginTimeout(), value);
		} else {
			// Input rejected by StringUtil.assertNotNull returns false without touching the cache,
			// although the cache bean has already been fetched.
			flag = false;
		}
		return flag;
	}
	
	public static void main(String[] args){
		PageLoginService s = new PageLoginService();
		s.saveLoginInfo2Cache("1");
	}
}
