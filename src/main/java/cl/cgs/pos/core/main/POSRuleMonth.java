/*
 * Maps the rule month choices to localized labels and Calendar month constants, with NONE as an
 * unset placeholder left out of the selectable list.
 */
package cl.cgs.pos.core.main;

import cl.cgs.rmes.resources.Utilities;

import java.util.Calendar;

public enum POSRuleMonth {
	/**
	 * Calendar months are zero-based, so JANUARY stores 0 and DECEMBER stores 11, not 1 and 12.
	 */
	JANUARY(Utilities.getString("Enero"), Calendar.JANUARY),
	FEBRUARY(Utilities.getString("Febrero"),  Calendar.FEBRUARY), 
	MARCH(Utilities.getString("Marzo"),  Calendar.MARCH),
	APRIL(Utilities.getString("Abril"),  Calendar.APRIL), 
	MAY(Utilities.getString("Mayo"),  Calendar.MAY),
	JUNE(Utilities.getString("Junio"),  Calendar.JUNE),
	JULY(Utilities.getString("Julio"),  Calendar.JULY),
	AUGUST(Utilities.getString("Agosto"),  Calendar.AUGUST),
	SEPTEMBER(Utilities.getString("Septiembre"),  Calendar.SEPTEMBER),
	OCTOBER(Utilities.getString("Octubre"),  Calendar.OCTOBER),
	NOVEMBER(Utilities.getString("Noviembre"),  Calendar.NOVEMBER),
	DECEMBER(Utilities.getString("Diciembre"), Calendar.DECEMBER),
	/**
	 * -1 lies outside Calendar's 0 to 11 month range, so it never matches a real month.
	 */
	NONE("-", -1);
	
	private String name;
	private int calendarField;
	
	/**
	 * Returns the twelve real months in calendar order, omitting NONE.
	 */
	public static POSRuleMonth[] getComboValues(){
		return new POSRuleMonth[]{
				JANUARY,
				FEBRUARY,
				MARCH,
				APRIL,
				MAY,
				JUNE,
				JULY,
				AUGUST,
				SEPTEMBER,
				OCTOBER,
				NOVEMBER,
				DECEMBER
		};
	}

	private POSRuleMonth(String name, int calendarField){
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
