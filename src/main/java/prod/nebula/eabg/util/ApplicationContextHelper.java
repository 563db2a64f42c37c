/*
 * Keeps the context that Spring hands this bean in a static field, so static code can fetch beans
 * by name. Calling getBean before Spring has set the context throws NullPointerException.
 */
package prod.nebula.eabg.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Spring上下文中的bean，保存上下文以便按名称取bean
 */
public class ApplicationContextHelper implements ApplicationContextAware {

	private static ApplicationContext context;

	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static Object getBean(String name) {
		return context.getBean(name);
	}
}
