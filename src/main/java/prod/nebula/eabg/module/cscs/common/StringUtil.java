/*
 * A string check where null and "" fail but " " passes.
 */
package prod.nebula.eabg.module.cscs.common;

public class StringUtil {

	/**
	 * 非空字符串返回true
	 */
	public static boolean assertNotNull(String str) {
		return str != null && !str.isEmpty();
	}
}
