/*
 * Pools the units of every input composite into one list. It returns null when the input is null
 * or empty, or when fewer than failBreakCount units are pooled. Otherwise it sorts the pool with a
 * comparator built from the configured macro types and wraps the first unit in a new composite.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.MacroType;
import cl.cgs.rmes.historicCore.util.MacroTypeUtils;
import cl.cgs.rmes.historicCore.util.RmesFailureComparatorRedundantMacrotype;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Junta las unidades de todas las fallas. Si hay al menos \c failBreakCount,
 * las ordena por macrotipo y devuelve una falla compuesta con la primera.
 */
public class RmesPropagationHelperRedundantV4 implements RmesPropagationHelperRedundant {
	
	private Configuration conf;
	private List<MacroType> macroTypes;
    private Comparator<IFailure> sorter; 

    public RmesPropagationHelperRedundantV4(Configuration conf) {
    	this.conf = conf;
        macroTypes = MacroTypeUtils.createMacrotypes(conf);
    	this.sorter = new RmesFailureComparatorRedundantMacrotype(conf, macroTypes);
    }

	@Override
	public RmesFailureComposite process(List<RmesFailureComposite> fails, IMesNode node, int failBreakCount) {
		if (fails==null || fails.isEmpty()) {
			return null;
		}
		List<RmesFailureUnit> units = new ArrayList<>();
		for (RmesFailureComposite f : fails) {
			for (RmesFailureUnit unit : f.getUnits()) {
				units.add(unit);
			}
		}
		// Example: two composites of one unit each, with failBreakCount 3, give 2 < 3, so the
		// result is null.
		if (units.size()<failBreakCount) {
			return null;
		}

		// The new composite takes the time window of the first input failure only.
		int from = fails.get(0).getFrom();
		int to = fails.get(0).getTo();

		// Only the local pool is sorted, so the order of the input list is left as it was.
		units.sort(sorter);
		RmesFailureComposite composite = new RmesFailureComposite(from, to);
		composite.addElement(units.get(0));
		return composite;
	}


}
