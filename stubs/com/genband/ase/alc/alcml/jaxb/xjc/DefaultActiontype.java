// Stand-in for the ALCML schema's default-action element, which no registry serves; nothing reads its
// content.
package com.genband.ase.alc.alcml.jaxb.xjc;

public class DefaultActiontype {
}
