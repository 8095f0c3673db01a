// Stand-in for the ALCML engine's registry of actions, which no registry serves: element class name to
// action class, and the action made for a parsed element.
package com.genband.ase.alc.alcml.jaxb;

import java.util.HashMap;
import java.util.Map;

public class ServiceDefinition {

	private static final Map<String, Class<? extends ServiceUserAction>> creationClasses = new HashMap<String, Class<? extends ServiceUserAction>>();

	public static void RegisterCreationClass(String elementClassName,
			Class<? extends ServiceUserAction> actionClass) {
		creationClasses.put(elementClassName, actionClass);
	}

	public static ServiceUserAction CreateUserAction(Object element)
			throws ReflectiveOperationException {
		ServiceUserAction action = creationClasses.get(element.getClass().getName())
				.getDeclaredConstructor().newInstance();
		action.myAction = element;
		return action;
	}
}
