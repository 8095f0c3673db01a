// Stand-in for the ALCML engine's exception, which no registry serves: an action's failure, with its message.
package com.genband.ase.alc.alcml.jaxb;

public class ServiceActionExecutionException extends Exception {

	public ServiceActionExecutionException(String message) {
		super(message);
	}
}
