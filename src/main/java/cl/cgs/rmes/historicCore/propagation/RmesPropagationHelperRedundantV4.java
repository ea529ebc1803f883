/*
 * Picks a single failure unit to stand for a redundant node. process flattens the units of every
 * candidate composite and returns null when there are no candidates or fewer units than
 * failBreakCount. The units are then sorted with a comparator built from the configured macro
 * types, and the first one is wrapped in a new composite spanning the first candidate's interval.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.MacroType;
import cl.cgs.rmes.historicCore.util.MacroTypeUtils;
import cl.cgs.rmes.historicCore.util.RmesComsumeByMacrotypeComparator;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.List;

public class RmesPropagationHelperRedundantV4 implements RmesPropagationHelperRedundant {


	private Configuration conf;
	private List<MacroType> macroTypes;
	private RmesComsumeByMacrotypeComparator comparator;

	public RmesPropagationHelperRedundantV4(Configuration conf) {
		this.conf = conf;
		this.macroTypes = MacroTypeUtils.createMacrotypes(conf);
		this.comparator = new RmesComsumeByMacrotypeComparator(this.macroTypes);
	}

	@Override
	public RmesFailureComposite process(List<RmesFailureComposite> fails, IMesNode node, int failBreakCount) {
		if (fails == null || fails.isEmpty()) {
			return null;
		}

		List<RmesFailureUnit> units = new ArrayList<RmesFailureUnit>();
		for (RmesFailureComposite f : fails) {
			for (RmesFailureUnit unit : f.getUnits()) {
				units.add(unit);
			}
		}

		// Counts units, not composites: one composite holding three units meets a failBreakCount
		// of 3.
		if (units.size() < failBreakCount) {
			return null;
		}

		int from = fails.get(0).getFrom();
		int to = fails.get(0).getTo();


		units.sort(this.comparator);


		RmesFailureComposite composite = new RmesFailureComposite(from, to);
		composite.addElement(units.get(0));


		return composite;
	}

}
