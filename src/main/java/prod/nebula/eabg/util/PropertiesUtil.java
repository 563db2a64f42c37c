/*
 * Reads a properties file from a file-system path through one shared instance that is created when
 * the class loads. The stream closes even if load fails, and a missing file throws an IOException.
 */
package prod.nebula.eabg.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtil {

	private static final PropertiesUtil instance = new PropertiesUtil();

	public static PropertiesUtil getInstance() {
		return instance;
	}

	/**
	 * 从文件系统路径读取属性文件
	 */
	public Properties getPropertiesWithPath(String path) throws IOException {
		Properties props = new Properties();
		try (InputStream in = new FileInputStream(path)) {
			props.load(in);
		}
		return props;
	}
}
