/*
 * Holds a per-instance logger, three lock-related string constants and a CoreLoader fetched from
 * the application context under the bean name "core".
 */
package prod.nebula.eabg.core.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import prod.nebula.eabg.core.CoreLoader;
import prod.nebula.eabg.util.ApplicationContextHelper;

public class LockUtil {

	private final Logger logger = LoggerFactory.getLogger(getClass());
	private final String HEADER = "LOCK:";
	private final String SEPERATOR = ":";
	private final String COMMAND = "LOCKED";
	/**
	 * Looked up during field initialization, so every new LockUtil queries the application context
	 * and fails with ClassCastException if that bean is not a CoreLoader.
	 */
	private CoreLoader core = (CoreLoader) ApplicationContextHelper.getBean("core"); 

	
}
