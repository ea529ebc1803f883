/*
 * Splits a node's failures by reldate, hands the groups to the processor matching the node type,
 * then appends each group's first remaining failure to the data's failure list. Type checks run in
 * the order redundant, fraction, linear, stockpile, equipment, and the first match wins. A node
 * matching none of them keeps its groups as split. The processors live as long as this instance,
 * and each call hands them the current helpers.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperFractionLegacy;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperLinearLegacy;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperRedundantLegacy;

import java.util.List;

public class TransformerProcessor {

	private SplitterProcessor splitterProcessor = new SplitterProcessor();
	
	//Transformadores
	private LinearProcessor linearProcessor;
	private RedundantProcessor redundantProcessor = new RedundantProcessor();
	private FractionProcessor fractionProcessor = new FractionProcessor();
	private StockpileProcessor stockpileProcessor;
	
	private EquipmentProcessor equipmentProcessor = new EquipmentProcessor();
	
	public TransformerProcessor() {
		this.stockpileProcessor = new StockpileProcessor();
		this.linearProcessor = new LinearProcessor();
	}
	
	public void process(IMesNode node, PropagationData data, IInterval interval,
			RmesPropagationHelperLinearLegacy helperLinear,RmesPropagationHelperFractionLegacy helperFraction,
			RmesPropagationHelperRedundantLegacy helperRedundant) {
		
		//Dividimos por cada reldate
		List<IFailure> failList = data.getFailures();
		// The closing loop appends to this same list object returned by data.getFailures().
		List<List<IFailure>> failsInReldate = splitterProcessor.process(node,failList);
		
		MesNodeType type = node.getMesNodeType();
		
		if(type.isRedundantClass()) {
			redundantProcessor.setHelper(helperRedundant);
			redundantProcessor.process(node, failsInReldate);
		}
		else if(type.isFraction())
		{			
			// The fraction helper receives the node here. The redundant helper receives it inside
			// RedundantProcessor.
			helperFraction.setNode(node);
			fractionProcessor.setHelper(helperFraction);
			fractionProcessor.process(node, failsInReldate);
		}
		else if(type.isLinear()){
			linearProcessor.setLinearHelper(helperLinear);
			
			linearProcessor.process(node, failsInReldate);
		}
		else if(type.isStockpile()){
			stockpileProcessor.process(node, failsInReldate, interval);
		}
		else if(type.isEquipment()) {
			equipmentProcessor.process(node, failsInReldate);
		}
		
		//Regreso las fallas
		for(List<IFailure> fails : failsInReldate) {
			
			// The processors reduce each group to one entry at most. Null or empty groups, such as
			// an upstream failure absorbed by a stockpile, add nothing.
			if(fails != null && (!fails.isEmpty())) {
				//Obtenemos la unica del primer elemento
				IFailure fail = fails.get(0);
				failList.add(fail);
			}
		}
	}
}
