/*
 * Carries an untyped map through JAXB as a sequence of entry elements, each with a key followed by
 * a value; callers fill it by adding Entry objects to the list that getEntry returns.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A map of any values to any values, written as a list of key/value entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "anyType2anyTypeMap", propOrder = {"entry"})
public class AnyType2AnyTypeMap {

	// List order is the order of entry elements in the XML, and duplicate keys are kept as
	// separate entries.
	protected List<AnyType2AnyTypeMap.Entry> entry;

	public List<AnyType2AnyTypeMap.Entry> getEntry() {
		if (entry == null) {
			entry = new ArrayList<AnyType2AnyTypeMap.Entry>();
		}
		return this.entry;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"key", "value"})
	public static class Entry {

		protected Object key;
		protected Object value;

		public Object getKey() {
			return key;
		}

		public void setKey(Object value) {
			this.key = value;
		}

		public Object getValue() {
			return value;
		}

		public void setValue(Object value) {
			this.value = value;
		}
	}
}
