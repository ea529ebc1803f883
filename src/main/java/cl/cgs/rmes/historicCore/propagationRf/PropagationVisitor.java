/*
 * Computes one node's propagated production data during a bottom-up traversal. It reads each
 * child's result from the context cache under option 0. It then builds the node's data either from
 * simple-machine tuples or from its imported data combined with the children's failures and the
 * node's transformation. The result is cached under option 0 for the parent, so children must be
 * visited before their parent.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.common.SimpleMachineHelper;
import cl.cgs.rmes.common.SimpleMachineHelperFactory;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.util.ImportedDataProcessor;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;

public class PropagationVisitor implements IMesNodeSafeVisitor<IMesNode> {

	private ImportedDataProcessor importedProcessor;
	private FailureDataProcessor failureProcessor;

	private TransformerProcessor transformerProcessor;

	private SimpleMachineHelper helperSimpleMachine = SimpleMachineHelperFactory.get();

	// Contexto con información general acerca de la propagación.
	private PropagationContext context;

	public PropagationVisitor() {
		transformerProcessor = new TransformerProcessor();
		importedProcessor = new ImportedDataProcessor();
		failureProcessor = new FailureDataProcessor();
	}

	public void setContext(PropagationContext context) {
		this.context = context;
	}

	/**
	 * Procesa el nodo.
	 */
	@Override
	public void visit(IMesNode node) throws VisitException {
		PropagationData productionData = new PropagationData(node);

		List<? extends IMesNode> childs = node.getChilds();
		int n = childs.size();
		PropagationData[] array = new PropagationData[n];

		for (int i = 0; i < n; i++) {
			IMesNode child = node.getChilds().get(i);
			// Child results are read by position, so array[i] lines up with getChilds().get(i)
			// when the failure processor receives them.
			array[i] = context.getCache(child,0);
		}

		if (node.isSimpleMachine()) {
			// Simple machines skip the child data and failure processing; their tuples come from
			// the helper and are processed with no tuple filter.
			List<Tuple> tuples = helperSimpleMachine.process(node, context.getInterval());
			
			importedProcessor.processImportedData(node, productionData, context.getInterval(), null, tuples);
		} else {
			// 1. Procesa los datos imported del nodo.
			importedProcessor.processImportedData(node, productionData, context.getInterval());

			// 2 Procesa los datos de las fallas.
			failureProcessor.processFailureData(node, productionData, array);

			// 3 Configura en el helper lineal si ODC está activo.
			boolean odcActive = context.getConfiguration().getConfigurationPropagation().isOdcActive();
			// The linear helper is shared through the context, so the flag is set on every visit
			// before the transformer uses it.
			context.getHelperLinear().setOdcActive(odcActive);

			// 4 Procesa los hijos.
			transformerProcessor.process(node, productionData, context.getInterval(), context.getHelperLinear(),
					context.getHelperFraction(), context.getHelperRedundant());
		}

		// 5 Almacena la información del procesamiento en caché.
		context.putCache(node,0, productionData);
	}
}
