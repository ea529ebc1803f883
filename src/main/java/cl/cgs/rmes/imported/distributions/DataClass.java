/*
 * Holds one class of a frequency table: its index, its lower and upper bounds and a count of
 * observations, with ordering by lower bound and saving and loading through the ODB element API.
 */
package cl.cgs.rmes.imported.distributions;

import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.io.Serializable;

public class DataClass implements Comparable, Serializable, ODBPersistent{

	/**
	 * Index de la clase.
	 */
	
	public int index;

	/**
	 * Limite inferior de la clase.
	 */
	public double lowerLimit;
	/**
	 * Limite superior de la clase.
	 */
	public double upperLimit;
	
	/**
	 * Número de observaciones que pertenecen a la clase.
	 */
	public double frecuency = 0;

	/**
	 * Agrega en 1 la frecuencia de la clase dado un valor.
	 */
	public void addvalue(double value) {
		// Only the count changes; the value is neither checked against the limits nor stored.
		frecuency += 1;
	}

	public double getFrecuency() {
		return frecuency;
	}

	public double getLowerLimit() {
		return lowerLimit;
	}

	public double getUpperLimit() {
		return upperLimit;
	}

	public String toString() {
		return " " + RmesNumberFormat.format(lowerLimit) + "    -    " 
		+ RmesNumberFormat.format(upperLimit) + " ";
	}

	/**
	 * Orders by lower limit alone, so two classes with equal lower limits compare as 0 whatever
	 * their upper limits; any other argument type throws.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof DataClass) {
			return new Double(lowerLimit).compareTo(new Double(((DataClass) obj).lowerLimit));
		}
		throw new ClassCastException("Only_can_be_compared_with_another_DataClass.");
	}

	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.setAttribute("index", index);
		e.setAttribute("lowerLimit", lowerLimit);
		e.setAttribute("upperLimit", upperLimit);
		e.setAttribute("frecuency", frecuency);
		return e;
	}

	public String getDescriptorName() {
		return "DataClass";
	}

	/**
	 * Attributes missing from the element fall back to 0, under the same four names that persist
	 * writes.
	 */
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		index = e.getAttributeAsInt("index", 0);
		lowerLimit = e.getAttributeAsDouble("lowerLimit", 0.0);
		upperLimit = e.getAttributeAsDouble("upperLimit", 0.0);
		frecuency = e.getAttributeAsDouble("frecuency", 0.0);
	}
}
