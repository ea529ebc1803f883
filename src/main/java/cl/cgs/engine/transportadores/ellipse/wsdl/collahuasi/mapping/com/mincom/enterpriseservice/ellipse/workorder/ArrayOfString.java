package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of String items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfString", propOrder = {"string"})
public class ArrayOfString {

	// nillable lets an xsi:nil element be read as a null entry, so callers must expect null
	// strings in the list.
	@XmlElement(name = "string", nillable = true)
	protected List<String> string;

	// An absent element gives an empty list rather than null, and later calls return the same
	// list.
	public List<String> getString() {
		if (string == null) {
			string = new ArrayList<String>();
		}
		return this.string;
	}

}
