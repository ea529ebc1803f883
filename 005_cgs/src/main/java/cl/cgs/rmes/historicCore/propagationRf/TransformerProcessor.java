/*
 * Applies one propagation step for a node to the failures held in the propagation data. The
 * splitter first groups the failure list for the node. One type-specific processor then works on
 * those groups, chosen from the node's MesNodeType. Finally the leading failure of each non-empty
 * group is appended to the same list that getFailures returned. The linear and fraction helpers
 * come in on every call and are attached to their processors just before use, so a processor
 * always runs with the helper of the current call.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperFractionLegacy;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperLinearLegacy;

import java.util.List;

public class TransformerProcessor{

	/**
	 * The processors are built once in the constructor and reused on every process call, so any
	 * state they keep carries over between nodes.
	 */
	private SplitterProcessor splitterProcessor;
	private LinearProcessor linearProcessor;
	private RedundantProcessor redundantProcessor;
	private FractionProcessor fractionProcessor;
	private StockpileProcessor stockpileProcessor;
	private EquipmentProcessor equipmentProcessor;
	
	public TransformerProcessor(){
		
		splitterProcessor = new SplitterProcessor();
		redundantProcessor = new RedundantProcessor();
		fractionProcessor = new FractionProcessor();
		stockpileProcessor = new StockpileProcessor();
		equipmentProcessor = new EquipmentProcessor();
		linearProcessor = new LinearProcessor();
	}
		
	public void process(IMesNode node, PropagationData data, IInterval interval,
			RmesPropagationHelperLinearLegacy helperLinear, RmesPropagationHelperFractionLegacy helperFraction) {
		
		List<IFailure> failList = data.getFailures();
		// The groups returned here are what the chosen processor changes in place, and they are
		// read again by the loop at the end of this method.
		List<List<IFailure>> failsInReldate = splitterProcessor.process(node, failList);
		MesNodeType type = node.getMesNodeType();

		// The type checks run in this order and only the first match runs. A node type that
		// matches none of them leaves the groups as the splitter produced them.
		if (type.isRedundantClass()) {// es de tipo nodo redundante
			redundantProcessor.process(node, failsInReldate);
		} else if (type.isFraction()) {// es de tipo nodo fraccionario
			// The fraction helper is bound to the current node before it is handed to the
			// processor.
			helperFraction.setNode(node);
			fractionProcessor.setHelper(helperFraction);
			fractionProcessor.process(node, failsInReldate);
		} else if(type.isLinear()){
			linearProcessor.setLinearHelper(helperLinear);
			linearProcessor.process(node, failsInReldate);
		} else if (type.isStockpile()) {
			stockpileProcessor.process(node, failsInReldate, interval);
		} else if (type.isEquipment()) {
			equipmentProcessor.process(node, failsInReldate);
		}

		// Only element 0 of each group is appended, and null or empty groups add nothing. The
		// appended failures go into failList, the same list that was handed to the splitter.
		for(List<IFailure> fails : failsInReldate){
			if(fails != null && !fails.isEmpty()){
				IFailure fail = fails.get(0);
				failList.add(fail);
			}
		}

	}
}
