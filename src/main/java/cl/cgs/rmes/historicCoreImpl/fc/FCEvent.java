package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.DurationUtil;

/**
 * Un macro evento de la planta (tramo continuo con fallas) y su duracion equivalente por tipo de
 * falla: horas de cada falla dentro del evento por el impacto de cada uno de sus elementos.
 */
public class FCEvent {

	private int from;
	private int to;
	private final double[] eqvDur = new double[FailureType.values().length];

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public int getTo() {
		return to;
	}

	public void setTo(int to) {
		this.to = to;
	}

	/**
	 * Only the durations are cleared; from and to keep their values until they are set again.
	 */
	public void reset() {
		for (int i = 0; i < eqvDur.length; i++) {
			eqvDur[i] = 0.0;
		}
	}

	/**
	 * Suma la parte de la falla que cae en intersection.
	 */
	public void processFail(IFailure fail, IInterval intersection) {
		double hours = DurationUtil.getSecsToHours(intersection.getDurInSecs());
		int n = fail.getElementCount();
		// A failure without elements counts under its own type and impact. Otherwise only its
		// elements count, and the failure's own type and impact are ignored.
		if (n == 0) {
			// For example, 2 h at impact 0.5 adds 1 equivalent hour to that type.
			eqvDur[fail.getType().ordinal()] += hours * fail.getImpact();
			return;
		}
		for (int i = 0; i < n; i++) {
			IFailure element = fail.getElementAt(i);
			eqvDur[element.getType().ordinal()] += hours * element.getImpact();
		}
	}

	public double getEqvDur(FailureType type) {
		return eqvDur[type.ordinal()];
	}
}
