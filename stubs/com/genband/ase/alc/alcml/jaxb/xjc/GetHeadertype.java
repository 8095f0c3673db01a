// Stand-in for the ALCML schema's get-header element, which no registry serves.
package com.genband.ase.alc.alcml.jaxb.xjc;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "get-header")
public class GetHeadertype extends Actiontype {

	@XmlAttribute
	protected String name;

	@XmlAttribute
	protected String isAddressHeader;

	@XmlAttribute(name = "results-in")
	protected String resultsIn;

	public String getName() {
		return name;
	}

	public String getIsAddressHeader() {
		return isAddressHeader;
	}

	public String getResultsIn() {
		return resultsIn;
	}
}
