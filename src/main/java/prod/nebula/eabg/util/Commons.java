/*
 * Loads Properties from the classpath or from a file path, and reads int and string values that
 * are trimmed and fall back to a default.
 */
package prod.nebula.eabg.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Commons {

	/**
	 * 从classpath读取属性文件，找不到时抛出异常
	 */
	public static Properties loadPropertiesFile(String name) throws IOException {
		Properties props = new Properties();
		InputStream in = Commons.class.getClassLoader().getResourceAsStream(name);
		// getResourceAsStream gives null for a missing resource, so that case becomes an
		// IOException here instead of an error inside load.
		if (in == null) {
			throw new IOException("classpath file not found: " + name);
		}
		try {
			props.load(in);
		} finally {
			in.close();
		}
		return props;
	}

	/**
	 * 从文件系统读取属性文件，读取失败时返回null
	 */
	public static Properties loadFile(String path) {
		try {
			return PropertiesUtil.getInstance().getPropertiesWithPath(path);
		} catch (IOException e) {
			// Any read failure, such as a missing file, comes back as null, so callers have to
			// check before reading values.
			return null;
		}
	}

	public static int getIntPropertyValue(Properties p, String key, int defaultValue) {
		String value = p.getProperty(key);
		// Only a missing key gives the default. A value of " 8 " gives 8, and an empty or
		// non-numeric value throws NumberFormatException.
		return value == null ? defaultValue : Integer.parseInt(value.trim());
	}

	public static String getStringPropertyValue(Properties p, String key, String defaultValue) {
		String value = p.getProperty(key);
		return value == null ? defaultValue : value.trim();
	}
}
