// Stand-in for the ALCML schema's create-response element, which no registry serves.
package com.genband.ase.alc.alcml.jaxb.xjc;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "create-response")
public class CreateResponsetype extends Actiontype {

	@XmlAttribute
	protected String code;

	@XmlAttribute
	protected String text;

	public String getCode() {
		return code;
	}

	public String getText() {
		return text;
	}
}
