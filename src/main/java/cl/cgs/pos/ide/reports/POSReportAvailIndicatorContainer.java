/*
 * Fixed registry of three indicators: index 0 Avail, index 1 Usage and index 2 EffectiveUsage.
 * getType maps an index to its indicator, and getId maps an indicator back to its index by type
 * check. Created once and shared through getInstance.
 */
package cl.cgs.pos.ide.reports;

import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.EffectiveUsage;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.Usage;

public class POSReportAvailIndicatorContainer {

	private static POSReportAvailIndicatorContainer instance;

	private IIndicator[] indicators;
	private int size = 3;

	public static POSReportAvailIndicatorContainer getInstance() {
		if (instance == null) {
			instance = new POSReportAvailIndicatorContainer();
		}
		return instance;
	}

	private POSReportAvailIndicatorContainer() {
		indicators = new IIndicator[size];
		indicators[0] = Avail.getInstance();
		indicators[1] = Usage.getInstance();
		indicators[2] = EffectiveUsage.getInstance();
	}

	public IIndicator getType(int i) {
		// Any index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
		return indicators[i];
	}

	public int getId(IIndicator ind) {
		// Checks by instanceof, so a subclass instance gets its parent's index. A null argument
		// fails every check and then throws NullPointerException at ind.getName().
		if (ind instanceof Avail)
			return 0;
		else if (ind instanceof Usage)
			return 1;
		else if (ind instanceof EffectiveUsage)
			return 2;
		else
			throw new IllegalArgumentException(
					"Indicador no en el contenedor: " + ind.getName());
	}

	public int size() {
		return size;
	}

}
