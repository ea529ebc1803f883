/*
 * Reduces each reldate group of failures on a redundant node to at most one failure, editing each
 * list in place. A unit failure that counts as a plant failure for the node and has a positive
 * integer impact wins outright. Otherwise the collected units are passed to the redundant helper
 * together with the node's fail-break count. A composite failure aborts with a RuntimeException.
 * setHelper must be called first.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.HistoricUtilitiesRf;
import cl.cgs.rmes.historicCore.util.PropagationUtils;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperRedundantLegacy;

import java.util.ArrayList;
import java.util.List;

public class RedundantProcessor {

	private RmesPropagationHelperRedundantLegacy helper;
	/**
	 * The same creator instance is handed to the helper on every group.
	 */
	private final RmesFailureCreator creator = new RmesFailureCreatorLegacy();
	
	public void setHelper(RmesPropagationHelperRedundantLegacy helper) {
		this.helper = helper;
	}
	
	public void process(IMesNode node, List<List<IFailure>> failsInReldate) {
		
		// The count is read once per node and reused for every group.
		int fbc = PropagationUtils.getRedundantFailBreakCount(node);
		for(List<IFailure> fails : failsInReldate) {
			processFails(node, fails, fbc);
		}
	}
	
	public void processFails(IMesNode node, List<IFailure> fails, int fbc) {
		
		IFailureUnit fromConfiguration = null;
		List<IFailureUnit> units = new ArrayList<>();
		
		for(IFailure f : fails) {
			
			if( f instanceof ICompositeFailure) {
				throw new RuntimeException("Falla compuesta no aceptada en Redundancia: " + node.getName());
			}
			IFailureUnit unit = (IFailureUnit) f;
			
			//Calculamos el impacto actual
			int impInt = f.getImpactInt();
			
			// On a match the loop stops, and units gathered before it are dropped. For example, a
			// group [A, B, P] where P qualifies becomes [P].
			if(HistoricUtilitiesRf.isPlantFail(node, unit) && (impInt > 0)) {
				fromConfiguration = unit;
				break;
			}
			units.add(unit);
		}
		// Clearing and refilling the caller's own list is how the result reaches
		// TransformerProcessor.
		fails.clear();		//fails quedara con el resultado final
		if(fromConfiguration != null) {
			fails.add(fromConfiguration);
			return;
		}
		
		/*
		 * TODO: añadir el switch por configuracion de clase y que levante la validacion o no
		 * mediante un helper
		 */
		helper.setCreator(creator);
		helper.setNode(node);
		IFailure fail = helper.process(new ArrayList<IFailure>(units), fbc);
		// If the helper returns null, the group stays empty and contributes no failure afterwards.
		if(fail != null) {
			fails.add(fail);
		}
	}
}
