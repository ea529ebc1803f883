package cl.cgs.rmes.imported.fitter;

import java.io.Serializable;

/**
 * Un tiempo entre fallas (en horas) y si termina en una mantencion correctiva (falla) o
 * preventiva (dato censurado por la derecha).
 */
public class TbfData implements Serializable, Comparable<TbfData> {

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

	@Override
	public int compareTo(TbfData o) {
		return Double.compare(tbf, o.tbf);
	}

	@Override
	public String toString() {
		return tbf + (mc ? " MC" : " MP");
	}
}
