/*
 * Picks one unit failure from a redundant group when enough units are present. Composite failures
 * are rejected with a RuntimeException. If fewer units than fbc remain, the result is null.
 * Otherwise the units are ranked by the redundant macrotype comparator and the top one is
 * returned.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RmesPropagationHelperRedundantLegacyV4 implements RmesPropagationHelperRedundantLegacy {



	private Configuration conf;
	private List<MacroType> macroTypes;

	private Comparator<IFailure> sorter;

	private IMesNode node;

	private RmesFailureCreator creator;

	
	public RmesPropagationHelperRedundantLegacyV4(Configuration conf) {
		this.conf = conf;
		this.macroTypes = MacroTypeUtils.createMacrotypes(conf);
		this.sorter = new RmesFailureComparatorRedundantMacrotype(conf,macroTypes);

	}

	@Override
	public void setNode(IMesNode node) {
		this.node = node;
	}


	@Override
	public void setCreator(RmesFailureCreator creator) {
		this.creator = creator;
	}


	@Override
	public IFailure process(List<IFailure> fails, int fbc) {
		if (fails == null || fails.isEmpty()) {
			return null;
		} else {
			
			List<IFailureUnit> units = new ArrayList<IFailureUnit>();
			
			for(IFailure f: fails) {
				if(!f.isComposite()) {
					// Non-composite failures are assumed to implement IFailureUnit; any other type
					// fails this cast.
					IFailureUnit unit = (IFailureUnit) f;
					units.add(unit);
				}else {
					throw new RuntimeException("En redundancia no se permiten fallas compuestas");
				}
			}
			
			// Only the number of units is compared with fbc; their impacts are not inspected.
			if(units.size() < fbc) {
				return null;
			}else {
				// Sorts the local list, so the caller's list keeps its order.
				units.sort(sorter);
				return units.get(0);
			}
			
			
			
		}
	}

}
