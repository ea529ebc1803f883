package cl.cgs.rmes.ide.reports.chart;

import java.util.HashMap;
import java.util.Map;

/**
 * Valor acumulado de cada indicador de tiempos medios (por su numero) de un subsistema, en el
 * periodo completo del grafico.
 */
public class MeanTimesAccContainer {

	private final Map<Integer, Double> indicatorToValue = new HashMap<>();

	public void setValue(int indicator, double value) {
		// A repeated indicator replaces its earlier value, and nothing is summed here.
		indicatorToValue.put(indicator, value);
	}
}
