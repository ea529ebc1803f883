/*
 * Builds one node's propagated data from its children's cached data and its own records. For each
 * node it reads the children's data from cache option 0 of the context. It then adds imported data
 * limited by the context's interval and tuple filter, merges in failure data and applies
 * transformer processing with the context's helpers. The result is stored back under option 0. It
 * relies on post-order traversal so that children are cached before their parent.
 */
package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.propagationRf.FailureDataProcessor;
import cl.cgs.rmes.historicCore.propagationRf.TransformerProcessor;
import cl.cgs.rmes.historicCore.util.ImportedDataProcessor;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationData;

import java.util.List;

public class HRPropagatorVisitor implements IMesNodeSafeVisitor<IMesNode> {

	private ImportedDataProcessor importedProcessor;
	private FailureDataProcessor failureProcessor;
	private TransformerProcessor transformerProcessor;
	
	private PropagationContext context;

	public HRPropagatorVisitor() {
		super();
		this.transformerProcessor = new TransformerProcessor();
		
		importedProcessor = new ImportedDataProcessor();
		failureProcessor = new FailureDataProcessor();
		
	}

	public void setContext(PropagationContext context) {
		this.context = context;		
	}
	
	@Override
	public void visit(IMesNode node) throws VisitException {
	
		PropagationData productionData = new PropagationData();
		
		// -----------------------------------------------------------
		// 1. child data
		// -----------------------------------------------------------
		
		List<? extends IMesNode> childs = node.getChilds();
		int n = childs.size();
		// Keeps the children's order; an entry is whatever the context returns for that child,
		// which can be null if the child was never cached.
		PropagationData[] array = new PropagationData[n];
		
		for (int i = 0; i < n; i++) {
			
			IMesNode child = node.getChilds().get(i);
			array[i] = this.context.getCache(child, 0);
		}
		
		// Imported data, failure merging and transformation run in this order, each on the same
		// productionData.
		importedProcessor.processImportedData(node, productionData, context.getInterval(), context.getTupleFilter());
		
		failureProcessor.processFailureData(node, productionData, array);
		
		// The ODC flag is refreshed from the configuration for every node, before the transformer
		// uses the linear helper.
		boolean odcActive = context.getConfiguration().getConfigurationPropagation().isOdcActive();
		context.getHelperLinear().setOdcActive(odcActive);

		transformerProcessor.process(node, productionData, context.getInterval(), context.getHelperLinear(), context.getHelperFraction());
		
		// -----------------------------------------------------------
		// 4. PropagationData
		// -----------------------------------------------------------
		
		context.putCache(node, 0, productionData);

	}
	
}
