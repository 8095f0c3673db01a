// Stand-in for the ALCML schema's get-from-user element, which no registry serves.
package com.genband.ase.alc.alcml.jaxb.xjc;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "get-from-user")
public class GetFromUsertype extends Actiontype {

	@XmlAttribute(name = "results-in")
	protected String resultsIn;

	public String getResultsIn() {
		return resultsIn;
	}
}
