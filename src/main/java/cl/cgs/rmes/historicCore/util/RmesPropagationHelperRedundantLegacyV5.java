/*
 * Picks one unit failure from a redundant group in two stages. Composite failures are rejected
 * with a RuntimeException, and fewer units than fbc yield null. Otherwise the units are ordered by
 * the original-date macrotype comparator, only the first fbc are kept, and those are reordered by
 * the redundant macrotype comparator to return the top one.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RmesPropagationHelperRedundantLegacyV5 implements RmesPropagationHelperRedundantLegacy {



	private Configuration conf;
	private List<MacroType> macroTypes;

	private Comparator<IFailure> sorterDate;
	private Comparator<IFailure> sorterMacrotype;

	private IMesNode node;

	private RmesFailureCreator creator;

	
	public RmesPropagationHelperRedundantLegacyV5(Configuration conf) {
		this.conf = conf;
		this.macroTypes = MacroTypeUtils.createMacrotypes(conf);
		this.sorterDate = new RmesFailureComparatorRedundantOriginalDateMacrotype(conf,macroTypes);
		this.sorterMacrotype = new RmesFailureComparatorRedundantMacrotype(conf,macroTypes);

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
					IFailureUnit unit = (IFailureUnit) f;
					units.add(unit);
				}else {
					throw new RuntimeException("En redundancia no se permiten fallas compuestas");
				}
			}
			
			// Only the count is compared with fbc; the impacts of the units are not inspected.
			if(units.size() < fbc) {
				return null;
			}else {
				// Example with fbc 2 and units whose date order is B, A, C: only B and A are then
				// ranked by macrotype, so C is never returned, even if that comparator would place
				// it first.
				units.sort(sorterDate);
				
				// fbc must be at least 1 here: with 0 the list stays empty and aux.get(0) throws.
				List<IFailureUnit> aux = new ArrayList<IFailureUnit>(fbc);
				
				for(int i =0 ;i < fbc; i++) {
					IFailureUnit unit = units.get(i);
					aux.add(unit);
				}
				
				aux.sort(sorterMacrotype);
				
				return aux.get(0);
			}
			
			
			
		}
	}

}
