/*
 * Pairs an interval with a double value and saves both through the ODB persistence API, the
 * interval as a reference and the value as an attribute.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

public class KpiClusterGoalsAuxFinalValue implements ODBPersistent{
	
	private IInterval   interval;
	private double      value;
	/**
	 * @return the interval
	 */
	public IInterval getInterval() {
		return interval;
	}
	/**
	 * @param interval the interval to set
	 */
	public void setInterval(IInterval interval) {
		this.interval = interval;
	}
	/**
	 * @return the value
	 */
	public double getValue() {
		return value;
	}
	/**
	 * @param value the value to set
	 */
	public void setValue(double value) {
		this.value = value;
	}
	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.setReference("interval", interval, ctx);
		// Stored under "value", the same name restore reads back.
		e.setAttribute("value", value);
		return e;
	}
	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// The stored reference is cast to IInterval, so whatever was saved under "interval" must
		// implement it.
		interval = (IInterval) e.getReference("interval", ctx);
		// Passes 0.0 as the default, used when the element has no value attribute.
		value    = e.getAttributeAsDouble("value", 0.0);
		
	}
	@Override
	public String getDescriptorName() {
		return "KpiClusterGoalsAuxFinalValue";
	}

}
