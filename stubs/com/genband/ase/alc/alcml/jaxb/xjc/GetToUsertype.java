// Stand-in for the ALCML schema's get-to-user element, which no registry serves.
package com.genband.ase.alc.alcml.jaxb.xjc;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "get-to-user")
public class GetToUsertype extends Actiontype {

	@XmlAttribute(name = "results-in")
	protected String resultsIn;

	public String getResultsIn() {
		return resultsIn;
	}
}
