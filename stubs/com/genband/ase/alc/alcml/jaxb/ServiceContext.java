// Stand-in for the ALCML engine's context, which no registry serves: the named variables of one run,
// and the messages that the services keep there.
package com.genband.ase.alc.alcml.jaxb;

import java.util.LinkedHashMap;
import java.util.Map;

public class ServiceContext {

	private final Map<String, Object> attributes = new LinkedHashMap<String, Object>();

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	/** A null value leaves the name without a value. */
	public void setAttribute(String name, Object value) {
		if (value == null) {
			attributes.remove(name);
		} else {
			attributes.put(name, value);
		}
	}

	public Map<String, Object> getAttributes() {
		return attributes;
	}
}
