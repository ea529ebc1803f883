/*
 * Builds the propagation data for one node from its children's cached results and stores it back
 * in the shared context cache. It reads each child's entry from cache slot 0, adds imported data
 * for the context interval, derives failures from the children, then runs the transformer with the
 * context's linear and fraction helpers. Children have to be visited before their parent, and
 * setContext must be called before the first visit.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.util.ImportedDataProcessor;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationData;

import java.util.List;

public class PropagationVisitor implements IMesNodeSafeVisitor<IMesNode> {

	private ImportedDataProcessor importedProcessor;
	private FailureDataProcessor failureProcessor;
	private TransformerProcessor transformerProcessor;
	private PropagationContext context;

	public PropagationVisitor() {
		transformerProcessor = new TransformerProcessor();
		importedProcessor = new ImportedDataProcessor();
		failureProcessor = new FailureDataProcessor();
	}

	public void setContext(PropagationContext context) {
		this.context = context;
	}

	@Override
	public void visit(IMesNode node) throws VisitException
	{

		PropagationData currentData = new PropagationData();
		List<? extends IMesNode> listNodes = node.getChilds();
		int n = listNodes.size();
		PropagationData[] dataChilds = new PropagationData[n];
		// Slot 0 holds the result this visitor writes in its last step, so a child's entry exists
		// only if that child was already visited.
		for(int i=0;i<n;i++){
			IMesNode nodeToVisit = node.getChilds().get(i);
			dataChilds[i] = context.getCache(nodeToVisit, 0);
		}
		importedProcessor.processImportedData(node, currentData, context.getInterval());
		failureProcessor.processFailureData(node, currentData, dataChilds);
		// The ODC flag is copied into the shared linear helper on every visit, so the transformer
		// always sees the current configuration value.
		boolean odcActive =  context.getConfiguration().getConfigurationPropagation().isOdcActive();
		context.getHelperLinear().setOdcActive(odcActive);
		transformerProcessor.process(node, currentData, context.getInterval(), context.getHelperLinear(), context.getHelperFraction());
		context.putCache(node, 0, currentData);

	}

}
