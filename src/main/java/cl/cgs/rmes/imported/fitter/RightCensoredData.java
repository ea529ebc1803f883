package cl.cgs.rmes.imported.fitter;

import java.util.List;

/**
 * Datos listos para el ajuste: tiempos de las fallas con su rango ajustado por los datos
 * censurados, el total de datos (fallas y censurados) y la lista de TBF ordenada.
 */
public class RightCensoredData {

	private final List<Double> ranking;
	private final List<Double> times;
	private final int allCount;
	private final List<TbfData> tbf;

	public RightCensoredData(List<Double> ranking, List<Double> times, int allCount, List<TbfData> tbf) {
		this.ranking = ranking;
		this.times = times;
		// allCount includes censored data, so it can exceed the size of ranking and times.
		this.allCount = allCount;
		this.tbf = tbf;
	}

	public List<Double> getRanking() {
		return ranking;
	}

	public List<Double> getTimes() {
		return times;
	}

	public int getAllCount() {
		return allCount;
	}

	public List<TbfData> getTbf() {
		return tbf;
	}
}
