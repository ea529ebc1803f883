package cl.cgs.rmes.imported.fitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rangos ajustados de Johnson para datos censurados por la derecha: los TBF que terminan en
 * mantencion preventiva no son fallas, pero corren el rango de las fallas siguientes.
 */
public class RightCensoredProcessor {

	private RightCensoredProcessor() {
	}

	public static RightCensoredData getData(List<TbfData> tbfList) {
		List<TbfData> sorted = new ArrayList<TbfData>(tbfList);
		// A copy is sorted by ascending tbf, so the caller's list keeps its order.
		Collections.sort(sorted);
		int n = sorted.size();
		List<Double> ranking = new ArrayList<Double>();
		List<Double> times = new ArrayList<Double>();
		double previousRank = 0.0;
		for (int i = 0; i < n; i++) {
			TbfData data = sorted.get(i);
			if (data.isMc()) {
				// Counts this item and every longer one, censored items included.
				int reverseRank = n - i;
				// With n=3 and the order MP, MC, MC: the first failure gets (4-0)/3=1.333 and the
				// second gets 1.333+(4-1.333)/2=2.667.
				double increment = (n + 1 - previousRank) / (1 + reverseRank);
				double rank = previousRank + increment;
				ranking.add(rank);
				times.add(data.getTbf());
				previousRank = rank;
			}
		}
		return new RightCensoredData(ranking, times, n, sorted);
	}
}
