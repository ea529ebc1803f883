/*
 * Holds a stockpile value at a date stored as an int, which RmesDateManager converts to a Date.
 * Points are ordered by that converted date and are saved to and restored from an ODB element.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.io.Serializable;
import java.util.Date;

public class StockpilePoint implements Comparable<StockpilePoint>, ODBPersistent, Serializable {

        static final long serialVersionUID = 1L;

	private int date;
	private double value;


	public StockpilePoint(int date, double value) {
		super();
		this.date = date;
		this.value = value;

	}


	/**
	 * getX and setX use different types: the getter converts the stored int to a Date, while the
	 * setter takes the raw int.
	 */
	public Date getX() {
		return RmesDateManager.toDate(date);
	}


	public void setX(int date) {
		this.date = date;
	}


	public double getY() {
		return value;
	}


	public void setY(double value) {
		this.value = value;
	}


	public int getDate() {
		return date;
	}


	public double getValue() {
		return value;
	}


	/**
	 * Points with the same converted date compare as 0, whatever their values.
	 */
	@Override
	public int compareTo(StockpilePoint o) {
		if (this.getX().before(o.getX())) {
			return -1;
		} 
		else if(this.getX().after(o.getX())) {
			return 1;
		}
		return 0;

	}


    @Override
    public String getDescriptorName() {
        return "StockpilePoint";
    }


    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("date", date);
        e.setAttribute("value", value);
        return e;        
    }


    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // A missing date attribute becomes Integer.MIN_VALUE and a missing value keeps the current
        // value; these attribute names must match the ones persist writes.
        date = e.getAttributeAsInt("date", Integer.MIN_VALUE);
        value = e.getAttributeAsDouble("value", value);
    }


    @Override
    public String toString() {        
        return String.format("[%s, %s]", RmesDateManager.toDate(date),value);
    }
	

}
