/*
 * Maps the rule day choices to localized labels and java.util.Calendar day constants, with NONE as
 * an unset placeholder.
 */
package cl.cgs.pos.core.main;

import cl.cgs.rmes.resources.Utilities;

import java.util.Calendar;

public enum POSRuleDayOfWeek {
	MONDAY(Utilities.getString("Lunes"), Calendar.MONDAY),
	TUESDAY(Utilities.getString("Martes"), Calendar.TUESDAY),
	WEDNESDAY(Utilities.getString("Miercoles"), Calendar.WEDNESDAY),
	THURSDAY(Utilities.getString("Jueves"), Calendar.THURSDAY),
	FRIDAY(Utilities.getString("Viernes"), Calendar.FRIDAY),
	SATURDAY(Utilities.getString("Sabado"), Calendar.SATURDAY),
	SUNDAY(Utilities.getString("Domingo"), Calendar.SUNDAY),
	/**
	 * Its field of -1 never equals a value Calendar returns for DAY_OF_WEEK, so NONE matches no
	 * real day.
	 */
	NONE("-", -1);
	
	private String name;
	private int calendarField;
	/**
	 * Returns the seven real days, Monday first, and leaves out NONE so a picker cannot offer it.
	 */
	public static POSRuleDayOfWeek[] getComboValues(){
		return new POSRuleDayOfWeek[]{
				MONDAY,
				TUESDAY,
				WEDNESDAY,
				THURSDAY,
				FRIDAY,
				SATURDAY,
				SUNDAY
		};
	}

	private POSRuleDayOfWeek(String name, int calendarField){
		this.name = name;
		this.calendarField = calendarField;
	}

	public String getName(){
		return name;
	}
	
	public int getCalendarField(){
		return calendarField;
	}

	/**
	 * Widgets that call toString show the localized day name.
	 */
	@Override
	public String toString(){
		return name;
	}

}
