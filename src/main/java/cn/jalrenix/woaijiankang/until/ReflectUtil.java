package cn.jalrenix.woaijiankang.until;

import java.lang.reflect.Method;

public final class ReflectUtil {

	/**
	 * The public one-argument method "set" + fieldName with its first letter upper-cased
	 * (unit_id → setUnit_id), or null if the class has none.
	 */
	public static Method findSetter(Class<?> c, String fieldName) {
		String name = "set" + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
		for (Method m : c.getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == 1) {
				return m;
			}
		}
		return null;
	}
}
