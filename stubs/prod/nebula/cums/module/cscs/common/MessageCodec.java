/*
 * Stand-in for the pipe-message codec base of the outside CUMS library, which is not part of this
 * project. A message is the command followed by the template's values, all joined by "|".
 */
package prod.nebula.cums.module.cscs.common;

import java.util.Map;

public class MessageCodec {

	/**
	 * Puts the i-th name of the template under fields[i + 1]; fields[0] is the command. A field
	 * missing at the end reads as empty.
	 */
	protected void formatObjectPipeDelimiter(String template, Map<String, Object> map, String[] fields) {
		if (template.isEmpty()) {
			return;
		}
		String[] names = template.split("\\|");
		for (int i = 0; i < names.length; i++) {
			map.put(names[i], i + 1 < fields.length ? fields[i + 1] : "");
		}
	}

	/**
	 * The map's "command", then the value of each name of the template, joined by "|"; a missing
	 * value is empty.
	 */
	protected String formatMessagePipeDelimiter(String template, Map<String, Object> map) {
		StringBuilder sb = new StringBuilder(String.valueOf(map.get("command")));
		if (!template.isEmpty()) {
			for (String name : template.split("\\|")) {
				Object value = map.get(name);
				sb.append('|').append(value == null ? "" : value.toString());
			}
		}
		return sb.toString();
	}
}
