/*
 * Routes one tree node's failures through the propagation step that matches its node type. The
 * public entry point builds the linear and fraction helpers from the configuration, then hands
 * them to the second overload. That overload splits the node's failures into sub-interval groups,
 * lets one type-specific processor rework those groups in place, and appends the first failure
 * left in each non-empty group to the list returned by the propagation data. The processors are
 * created once in the constructor and reused for every call.
 */
package cl.cgs.pos.core.calculator;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.propagationRf.EquipPlantProcessor;
import cl.cgs.rmes.historicCore.propagationRf.EquipmentProcessor;
import cl.cgs.rmes.historicCore.propagationRf.FractionCompacterProcessor;
import cl.cgs.rmes.historicCore.propagationRf.FractionProcessor;
import cl.cgs.rmes.historicCore.propagationRf.LinearProcessor;
import cl.cgs.rmes.historicCore.propagationRf.RedundantProcessor;
import cl.cgs.rmes.historicCore.propagationRf.SplitterProcessor;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperFractionLegacy;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperFractionLegacyFactory;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperLinearLegacy;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperLinearLegacyFactory;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperRedundantLegacyFactory;
import cl.cgs.rmes.properties.Configuration;

import java.util.List;

public class POSTransformerProcessor {
	
	private Configuration conf;
	private SplitterProcessor splitterProcessor;
	private LinearProcessor linearProcessor;
	private RedundantProcessor redundantProcessor;
	private FractionProcessor fractionProcessor;
	private FractionCompacterProcessor fractionCompacterProcessor;
	private POSStockpileProcessor stockpileProcessor;
	private EquipmentProcessor equipmentProcessor;
	private EquipPlantProcessor equipPlantProcessor;

	/**
	 * Each processor field is built here and kept for the life of this object, so helpers set on
	 * them in one call stay set until the next call replaces them.
	 */
	public POSTransformerProcessor(Configuration conf) {
		this.conf = conf;
		this.splitterProcessor = new SplitterProcessor();
		this.redundantProcessor = new RedundantProcessor();
		this.fractionProcessor = new FractionProcessor();
		this.fractionCompacterProcessor = new FractionCompacterProcessor();
		this.linearProcessor = new LinearProcessor();
		this.stockpileProcessor = new POSStockpileProcessor();
		this.equipmentProcessor = new EquipmentProcessor();
		this.equipPlantProcessor = new EquipPlantProcessor();
	}
	
	public void process(POSTreeNode node, PropagationData data, IInterval interval) {
		boolean odcActive = this.conf.getConfigurationPropagation().isOdcActive();

		//Creacion helper para propagacion logica - LINEAR
		RmesPropagationHelperLinearLegacy helperLinear = RmesPropagationHelperLinearLegacyFactory.get(this.conf);
		// Only the linear helper gets the configuration's odc flag; the fraction helper is used
		// exactly as the factory returns it.
		helperLinear.setOdcActive(odcActive);
			
		//Creacion helper para propagacion logica - FRACTION
		RmesPropagationHelperFractionLegacy helperFraction = RmesPropagationHelperFractionLegacyFactory.get(this.conf);
		
		// The second overload lets a caller pass helpers it already built instead of creating new
		// ones on every call.
		this.process(node, data, interval, helperLinear, helperFraction);
	}
	
	public void process(POSTreeNode node
				, PropagationData pData
				, IInterval interval
				, RmesPropagationHelperLinearLegacy helperLinear
				, RmesPropagationHelperFractionLegacy helperFraction) {
		// Armo la lista de fallas
		List<IFailure> failList = pData.getFailures();
		
		//Modificamos las lista de fallas originales por los subintervalos de resolución
		List<List<IFailure>> failsInReldate = this.splitterProcessor.process(node, failList);
	
		MesNodeType type = node.getMesNodeType();
		
		// The type tests run in this order and only the first match runs; a type matching none is
		// left unprocessed but still reaches the collection loop below.
		if (type.isRedundantClass()) {
			// The redundant helper is fetched from its factory on each call, and it is set before
			// process so that process runs with it.
			this.redundantProcessor.setHelper(RmesPropagationHelperRedundantLegacyFactory.get(this.conf));
			this.redundantProcessor.process(node, failsInReldate);
		}else if (type.isFraction()) {
			this.fractionProcessor.setHelper(helperFraction);
			this.fractionProcessor.process(node, failsInReldate);
			// The compacter runs second, on the same groups the fraction processor has just
			// rewritten.
			this.fractionCompacterProcessor.process(node, failsInReldate);
		}else if (type.isLinear()) {
			this.linearProcessor.setLinearHelper(helperLinear);
			this.linearProcessor.process(node, failsInReldate);
		}else if (type.isStockpile()) {
			// The stockpile processor clears each group and re-adds only what survives, so a group
			// can come back empty.
			this.stockpileProcessor.process(node, failsInReldate);
		}else if (type.isEquipment()) {
			this.equipmentProcessor.process(node, failsInReldate);
		}
		
		// Only the first failure of each group is kept, and empty or null groups add nothing.
		for(List<IFailure> fails: failsInReldate) {
			if(fails!= null && !fails.isEmpty()) {
				IFailure fail = fails.get(0);
				failList.add(fail);
			}
		}

		return;
	}

}
