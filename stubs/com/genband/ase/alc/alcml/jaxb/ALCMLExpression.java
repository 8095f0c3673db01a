// Stand-in for the ALCML engine's expressions, which no registry serves: each ${name} in an attribute
// is replaced by the value of that variable in the context.
package com.genband.ase.alc.alcml.jaxb;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ALCMLExpression {

	private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]*)\\}");

	public static String toString(ServiceContext context, String expression)
			throws ServiceActionExecutionException {
		if (expression == null) {
			return null;
		}
		Matcher matcher = VARIABLE.matcher(expression);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			Object value = context.getAttribute(matcher.group(1));
			if (value == null) {
				throw new ServiceActionExecutionException("undefined variable ${"
						+ matcher.group(1) + "} in \"" + expression + "\"");
			}
			matcher.appendReplacement(result, Matcher.quoteReplacement(value.toString()));
		}
		return matcher.appendTail(result).toString();
	}

	public static Integer toInteger(ServiceContext context, String expression)
			throws ServiceActionExecutionException {
		String value = toString(context, expression);
		try {
			return value == null ? null : Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			throw new ServiceActionExecutionException("\"" + value + "\" is not a number");
		}
	}
}
