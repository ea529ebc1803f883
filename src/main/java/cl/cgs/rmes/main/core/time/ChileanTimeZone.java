package cl.cgs.rmes.main.core.time;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Zona horaria de Chile. 
 * 
 * En la practica usa como zona base "America/Santiago", pero en el caso del uso de horario 
 * de verano, agrega reglas especiales.  
 *
 */
public class ChileanTimeZone extends TimeZone {
	
	/** Zona horaria base */
	private static final TimeZone TZ_BASE = TimeZone.getTimeZone("America/Santiago");
	
	/** Inicio del horario de invierno de 2019 (los meses parten en cero) */
	private static final Date WINTER_FROM_2019 = get(2019, 3, 7);
	
	/** Lista de invierno */
	private final List<Object[]> winterList = new ArrayList<>();
	
	public ChileanTimeZone() {
		// Each entry is {start, end} of a period without daylight time; months are zero-based, so
		// 3 is April and 8 is September.
		winterList.add(new Object[]{WINTER_FROM_2019, get(2019, 8, 8)});
		winterList.add(new Object[]{get(2020, 3, 5), get(2020, 8, 6)});
	}
	

	/**
	 * Midnight in the JVM default time zone at class load time; month is zero-based.
	 */
	private static Date get(int year, int month, int day) {
        return new GregorianCalendar(year, month, day, 0, 0, 0).getTime();
	}

	@Override
	public String getID() {
		return TZ_BASE.getID();
	}

	@Override
	public String getDisplayName(boolean daylight, int style, Locale locale) {
		return TZ_BASE.getDisplayName(daylight, style, locale);
	}
	
	@Override
	public int getOffset(int era, int year, int month, int day, int dayOfWeek, int milliseconds) {
		return TZ_BASE.getOffset(era, year, month, day, dayOfWeek, milliseconds);
	}

	@Override
	public void setRawOffset(int offsetMillis) {
		// Changes the shared base zone instance, not a copy owned by this object.
		TZ_BASE.setRawOffset(offsetMillis);
	}

	@Override
	public int getRawOffset() {
		return TZ_BASE.getRawOffset();
	}

	@Override
	public boolean useDaylightTime() {
		return TZ_BASE.useDaylightTime();
	}

	/**
	 * Only inDaylightTime is customized; getOffset still follows the base zone rules.
	 */
	@Override
	public boolean inDaylightTime(Date date) {
		// Si es anterior a la nueva regla de invierno, usa TZ_BASE
		if (date.getTime() < WINTER_FROM_2019.getTime()) {
			return TZ_BASE.inDaylightTime(date);
		}
		
		// Verifica si esta la lista de fechas
		for (Object[] rule : this.winterList) {
			Date d1 = (Date) rule[0];
			Date d2 = (Date) rule[1];
			// Bounds are exclusive, so the exact start and end instants count as daylight time.
			if (d1.getTime() < date.getTime() && date.getTime() < d2.getTime()) {
				return false;
			}
		}
		
		// Despues del ultimo periodo listado, usa TZ_BASE
		Date last = (Date) this.winterList.get(this.winterList.size() - 1)[1];
		if (date.getTime() > last.getTime()) {
			return TZ_BASE.inDaylightTime(date);
		}
		
		// Otherwise true
		return true;
	}
	
}
