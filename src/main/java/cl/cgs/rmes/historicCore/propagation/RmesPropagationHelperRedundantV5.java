/*
 * Chooses one unit in two stages. It pools the units of all input composites and applies the same
 * null, empty and failBreakCount checks as V4. It ranks the pool with the original-date macrotype
 * comparator and keeps only the first failBreakCount units. It then re-ranks that subset with the
 * macrotype comparator and wraps the winner in a new composite over the first input's time window.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.MacroType;
import cl.cgs.rmes.historicCore.util.MacroTypeUtils;
import cl.cgs.rmes.historicCore.util.RmesFailureComparatorRedundantMacrotype;
import cl.cgs.rmes.historicCore.util.RmesFailureComparatorRedundantOriginalDateMacrotype;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Basado en la V4.
 * En esta propagación debo tener también en consideración la fecha de llegada.
 *   
 */
public class RmesPropagationHelperRedundantV5 implements RmesPropagationHelperRedundant {
	
	private Configuration conf;
	private List<MacroType> macroTypes;
    private Comparator<IFailure> sorterDate; 
    private Comparator<IFailure> sorterMacrotype;

    public RmesPropagationHelperRedundantV5(Configuration conf) {
    	this.conf = conf;
        macroTypes = MacroTypeUtils.createMacrotypes(conf);
    	this.sorterDate = new RmesFailureComparatorRedundantOriginalDateMacrotype(conf, macroTypes);
    	this.sorterMacrotype = new RmesFailureComparatorRedundantMacrotype(conf, macroTypes);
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
		// Passing this check keeps the copy loop below within the bounds of the pool.
		if (units.size()<failBreakCount) {
			return null;
		}

		int from = fails.get(0).getFrom();
		int to = fails.get(0).getTo();

		// Sort by ORDATE
		units.sort(sorterDate);
		// Example: with five pooled units and failBreakCount 2, only the two ranked first by date
		// reach the macrotype sort, so the other three can never be returned.
		List<IFailureUnit> aux = new ArrayList<>(failBreakCount);
		for (int i=0; i<failBreakCount; i++) {
			IFailureUnit unit = units.get(i);
			aux.add(unit);
		}
		// Sort by Macrotype. 
		aux.sort(sorterMacrotype);
		
		RmesFailureComposite composite = new RmesFailureComposite(from, to);
		composite.addElement(aux.get(0));
		return composite;
	}


}
