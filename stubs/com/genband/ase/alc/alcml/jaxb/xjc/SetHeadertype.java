// Stand-in for the ALCML schema's set-header element, which no registry serves.
package com.genband.ase.alc.alcml.jaxb.xjc;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "set-header")
public class SetHeadertype extends Actiontype {

	@XmlAttribute
	protected String name;

	@XmlAttribute
	protected String value;

	@XmlAttribute
	protected String isAddressHeader;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getIsAddressHeader() {
		return isAddressHeader;
	}
}
