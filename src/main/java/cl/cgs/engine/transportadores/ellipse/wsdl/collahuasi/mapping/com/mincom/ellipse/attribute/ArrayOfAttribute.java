/*
 * JAXB binding that keeps Attribute elements as one list in document order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ellipse.attribute;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of Attribute items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAttribute", propOrder = {"attribute"})
public class ArrayOfAttribute {

	// A nil Attribute element unmarshals to a null item at its position.
	@XmlElement(name = "Attribute", nillable = true)
	protected List<Attribute> attribute;

	// Creates the list empty on the first call and returns the live instance, so items are added
	// through it.
	public List<Attribute> getAttribute() {
		if (attribute == null) {
			attribute = new ArrayList<Attribute>();
		}
		return this.attribute;
	}

}
