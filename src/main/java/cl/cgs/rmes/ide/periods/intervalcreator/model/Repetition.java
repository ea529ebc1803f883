/*
 * Holds an immutable end rule for period generation. Each constructor fixes one kind, and the
 * field the other kind does not use stays at 0 or null. format shows a date rule through the
 * program's date format and a count followed by its label.
 */
package cl.cgs.rmes.ide.periods.intervalcreator.model;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.Date;

/**
 * Fin de la generacion de intervalos: tras un numero de repeticiones (tipo 0) o hasta una fecha
 * (tipo 1).
 */
public class Repetition {

	public static final int TIMES = 0;
	public static final int UNTIL_DATE = 1;

	private final int type;
	private final int times;
	private final Date date;

	public Repetition(int times) {
		this.type = TIMES;
		this.times = times;
		this.date = null;
	}

	public Repetition(Date date) {
		this.type = UNTIL_DATE;
		this.times = 0;
		this.date = date;
	}

	public int getType() {
		return type;
	}

	public int getTimes() {
		return times;
	}

	public Date getDate() {
		return date;
	}

	public String format() {
		if (type == UNTIL_DATE) {
			return Keys.get("Hasta") + " " + DateFormatRmes.getInstance().format(date);
		}
		return times + " " + Keys.get("Repeticiones");
	}
}
