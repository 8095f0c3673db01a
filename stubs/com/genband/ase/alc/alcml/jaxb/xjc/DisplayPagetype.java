// Stand-in for the ALCML schema's display-page element, which no registry serves.
package com.genband.ase.alc.alcml.jaxb.xjc;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "display-page")
public class DisplayPagetype extends Actiontype {

	@XmlAttribute
	protected String path;

	public String getPath() {
		return path;
	}
}
