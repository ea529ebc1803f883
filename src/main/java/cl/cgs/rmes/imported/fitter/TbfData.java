package cl.cgs.rmes.imported.fitter;

import java.io.Serializable;

/**
 * Un tiempo entre fallas (en horas) y si termina en una mantencion correctiva (falla) o
 * preventiva (dato censurado por la derecha).
 */
public class TbfData implements Serializable, Comparable<TbfData>, cl.cgs.rmes.calculators.reliability.HRPointData {

	private static final long serialVersionUID = 1L;

	private final double tbf;
	private final boolean mc;

	public TbfData(double tbf, boolean mc) {
		this.tbf = tbf;
		this.mc = mc;
	}

	public double getTbf() {
		return tbf;
	}

	public boolean isMc() {
		return mc;
	}

	/** The time between failures. */
	@Override
	public double getValue() {
		return tbf;
	}

	@Override
	public boolean isValid() {
		// Zero, negative and infinite values are invalid. NaN also fails the tbf > 0 test.
		return tbf > 0 && !Double.isInfinite(tbf);
	}

	@Override
	public int compareTo(TbfData o) {
		// Compares tbf only, so a failure and a censored value with the same tbf compare as equal.
		return Double.compare(tbf, o.tbf);
	}

	@Override
	public String toString() {
		return tbf + (mc ? " MC" : " MP");
	}
}
