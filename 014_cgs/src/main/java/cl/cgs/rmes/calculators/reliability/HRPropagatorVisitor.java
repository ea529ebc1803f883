/*
 * Computes a node's propagation data from results already cached for its children. visit gathers
 * each child's data from cache slot 0, then fills a new PropagationData for the node in three
 * steps: imported data for the context's interval and tuple filter, failure data from the
 * children, and the transformer pass. It stores the result in slot 0 again. Children must
 * therefore be visited before their parent, and setContext must be called before any visit.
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

public class HRPropagatorVisitor implements IMesNodeSafeVisitor<IMesNode>  {

    private ImportedDataProcessor importedProcessor;
    private FailureDataProcessor failureProcessor;
    private TransformerProcessor transformerProcessor = new TransformerProcessor();


    private PropagationContext context;

    public HRPropagatorVisitor() {
        importedProcessor = new ImportedDataProcessor();
        failureProcessor = new FailureDataProcessor();
    }

    public void setContext(PropagationContext context) {
        this.context = context;
    }

    @Override
    public void visit(IMesNode node) throws VisitException {
        PropagationData productionData = new PropagationData(node);
        List<? extends IMesNode> childs = node.getChilds();
        int n = childs.size();
        PropagationData[] array = new PropagationData[n];
        for (int i = 0; i < n; i++) {
            IMesNode child = (IMesNode) node.getChilds().get(i);
            array[i] = context.getCache(child, 0);
        }
        importedProcessor.processImportedData(node, productionData, context.getInterval(), context.getTupleFilter());
        failureProcessor.processFailureData(node, productionData, array);
        boolean odcActive = context.getConfiguration().getConfigurationPropagation().isOdcActive();
        // The ODC flag is copied from the configuration into the shared linear helper on every
        // visit, before the transformer uses that helper.
        context.getHelperLinear().setOdcActive(odcActive);
        transformerProcessor.process(node, productionData, context.getInterval(), context.getHelperLinear(), context.getHelperFraction(), context.getHelperRedundant());
        context.putCache(node, 0, productionData);
    }
    
}
