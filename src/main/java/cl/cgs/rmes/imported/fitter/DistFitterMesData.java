package cl.cgs.rmes.imported.fitter;

import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesExponential;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Resultado de DistFitter: el mensaje para el usuario y la distribucion elegida. Si no hubo
 * ajuste se carga la distribucion por defecto (exponencial de tasa 1/MTBF por defecto).
 */
public class DistFitterMesData {

	private final String msg;
	private final ARmesDistribution selectedDist;
	private final List<Double> times;
	private final List<Double> ranking;

	public DistFitterMesData(String msg) {
		this.msg = msg;
		// The default MTBF is read from Configuration when this object is built. An MTBF of 100
		// gives rate 0.01.
		this.selectedDist = new RmesExponential(1.0 / Configuration.getInstance().getDefaultMtbf());
		// Empty lists, not null, so callers can iterate without checks.
		this.times = new ArrayList<Double>();
		this.ranking = new ArrayList<Double>();
	}

	public DistFitterMesData(String msg, ARmesDistribution dist, List<Double> times, List<Double> ranking) {
		this.msg = msg;
		this.selectedDist = dist;
		// The lists are stored as given, without copying.
		this.times = times;
		this.ranking = ranking;
	}

	public String getMsg() {
		return msg;
	}

	public ARmesDistribution getSelectedDist() {
		return selectedDist;
	}

	public List<Double> getTimes() {
		return times;
	}

	public List<Double> getRanking() {
		return ranking;
	}
}
