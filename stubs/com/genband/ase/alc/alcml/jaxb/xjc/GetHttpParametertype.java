// Stand-in for the ALCML schema's get-http-parameter element, which no registry serves.
package com.genband.ase.alc.alcml.jaxb.xjc;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "get-http-parameter")
public class GetHttpParametertype extends Actiontype {

	@XmlAttribute
	protected String name;

	@XmlAttribute(name = "results-in")
	protected String resultsIn;

	public String getName() {
		return name;
	}

	public String getResultsIn() {
		return resultsIn;
	}
}
