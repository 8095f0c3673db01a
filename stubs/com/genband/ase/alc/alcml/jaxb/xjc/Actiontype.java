// Stand-in for the ALCML schema's element classes, which no registry serves: the members that every
// action element has, and the seven elements that a script's actions unmarshal into.
package com.genband.ase.alc.alcml.jaxb.xjc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({ CreateResponsetype.class, DisplayPagetype.class, GetFromUsertype.class,
		GetHeadertype.class, GetHttpParametertype.class, GetToUsertype.class, SetHeadertype.class })
public abstract class Actiontype {

	@XmlAttribute
	protected String label;
	@XmlAttribute(name = "next-action")
	protected String nextAction;
	@XmlAttribute
	protected Boolean asynch;
	protected List<Resultstype> results = new ArrayList<Resultstype>();
	@XmlElement(name = "default-action")
	protected DefaultActiontype defaultAction;

	public String getLabel() {
		return label;
	}

	public String getNextAction() {
		return nextAction;
	}

	public Boolean isAsynch() {
		return asynch;
	}

	public List<Resultstype> getResults() {
		return results;
	}

	public DefaultActiontype getDefaultAction() {
		return defaultAction;
	}
}
