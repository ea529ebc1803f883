package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.RmesFailureComparatorRedundantV1;
import cl.cgs.rmes.properties.Configuration;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RmesPropagationHelperRedundantV1 implements RmesPropagationHelperRedundant {
	private Configuration conf;
    private Comparator<IFailure> sorter; 

    public RmesPropagationHelperRedundantV1(Configuration conf) {
    	this.conf = conf;
    	this.sorter = new RmesFailureComparatorRedundantV1(conf);
    }

    /**
     * Revisa las primeras \c failBreakCount fallas de \c fails.
     * Si todas tienen impacto 1 en su primer elemento, ordena
     * las fallas con el comparador y devuelve la primera;
     * si no, devuelve null.
     */
	@Override
	public RmesFailureComposite process(List<RmesFailureComposite> fails, IMesNode node, int failBreakCount) {
		
		// Debe propagar todas
		if(fails.size() == 1) {
			return fails.get(0);
		}

		// Counts how many of the first failBreakCount failures have a first element with impact 1.
		int acum = 0;
		
		// itera por las fallas.
		RmesFailureComposite fSel = null;
		// Precondition: fails holds at least failBreakCount entries, otherwise get throws
		// IndexOutOfBoundsException.
		for (int i = 0; i<failBreakCount; i++) {
			IFailure fail = fails.get(i);

			// tiene que ser 1?
			double imp = fail.getElementAt(0).getImpact();

			// Impact is compared with a 0.0001 tolerance so values such as 0.99995 count as full
			// impact.
			if( Math.abs ( 1D - imp ) < 0.0001 ) {
				acum++;
				// Se encontraron todas...
				if(acum >= failBreakCount) {
					// las ordena con el comparador y toma la primera.
					Collections.sort(fails, this.sorter);
					fSel = fails.get(0);
					break;
				}
			}
		}
		// Null means not every checked failure had full impact, or failBreakCount was 0 or less.
		return fSel;
	}
}
