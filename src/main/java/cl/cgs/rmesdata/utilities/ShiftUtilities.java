package cl.cgs.rmesdata.utilities;

import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.persistence.RMDPersistent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

/**
 * Turnos configurados (por defecto, dia desde las 8 y noche desde las 20) y calculos de sus limites.
 */
public class ShiftUtilities {

	private ShiftUtilities() {
	}

	/**
	 * Turnos de la configuracion; si no hay, los dos por defecto.
	 */
	public static List<RMDShift> getShifts() {
		RMDPersistent data = RMDDataManager.getInstance().getData();
		List<RMDShift> shifts = data != null ? data.getShifts() : null;
		// A single configured shift counts as none, so the two defaults replace it.
		if (shifts == null || shifts.size() < 2) {
			shifts = new ArrayList<>();
			shifts.add(new RMDShift(Keys.get("Turno_Dia"), 8));
			shifts.add(new RMDShift(Keys.get("Turno_Noche"), 20));
		}
		return shifts;
	}

	/**
	 * Termino del turno en curso en la fecha dada: el primer inicio de turno posterior a ella.
	 */
	public static Date getShiftEnd(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// With starts 8 and 20, 14:35 ends at 20:00 the same day, and 21:10 ends at 8:00 the next
		// day.
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		TreeSet<Integer> starts = startHours();
		// higher is strict, so a date at exactly 20:00 ends at the next start, not at itself.
		Integer next = starts.higher(cal.get(Calendar.HOUR_OF_DAY));
		if (next == null) {
			cal.add(Calendar.DAY_OF_MONTH, 1);
			next = starts.first();
		}
		cal.set(Calendar.HOUR_OF_DAY, next);
		return cal.getTime();
	}

	public static Date getCurrentShiftEnd() {
		return getShiftEnd(new Date());
	}

	/**
	 * Turnos que tocan el intervalo, cada uno recortado a el.
	 */
	public static List<Interval> getShiftsOnInterval(Date start, Date end) {
		List<Interval> list = new ArrayList<>();
		Date from = start;
		// An end that is not after start gives an empty list. With the defaults, 6:00 to 22:00
		// gives 6-8, 8-20 and 20-22.
		while (from.before(end)) {
			Date to = getShiftEnd(from);
			if (to.after(end)) {
				to = end;
			}
			list.add(new Interval(from, to));
			from = to;
		}
		return list;
	}

	private static TreeSet<Integer> startHours() {
		TreeSet<Integer> starts = new TreeSet<>();
		for (RMDShift shift : getShifts()) {
			starts.add(shift.getStart());
		}
		return starts;
	}
}
