// Stand-in for the ALCML schema's results element, which no registry serves; nothing reads its content.
package com.genband.ase.alc.alcml.jaxb.xjc;

public class Resultstype {
}
