/*
 * Names the time units a rule can measure in, pairing each localized label with the Calendar field
 * for that unit.
 */
package cl.cgs.pos.core.main;

import cl.cgs.rmes.resources.Utilities;

import java.util.Calendar;

public enum POSRuleMetric {
	YEAR(Utilities.getString("Anho"), Calendar.YEAR), 
	MONTH(Utilities.getString("Mes"), Calendar.MONTH),
	/**
	 * WEEK and DAY use the in-year counters, and HOUR uses the 24-hour HOUR_OF_DAY rather than the
	 * 12-hour HOUR field.
	 */
	WEEK(Utilities.getString("Semana"), Calendar.WEEK_OF_YEAR),
	DAY(Utilities.getString("Dia"), Calendar.DAY_OF_YEAR),
	HOUR(Utilities.getString("Hora"), Calendar.HOUR_OF_DAY);
	
	private String name;
	private int calendarField;
	
	private POSRuleMetric(String name, int calendarField){
		this.name = name;
		this.calendarField = calendarField;
	}
	
	public String getName(){
		return name;
	}
	
	public int getCalendarField(){
		return calendarField;
	}

	@Override
	public String toString(){
		return name;
	}
	
	
}
