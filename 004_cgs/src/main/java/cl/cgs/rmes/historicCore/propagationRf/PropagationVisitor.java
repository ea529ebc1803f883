/*
 * Computes one node's propagation result during a tree visit and stores it in the shared context
 * cache under slot 0. It first reads each child's cached data from slot 0, so children are
 * expected to be visited before their parent. Simple machines build their data only from helper
 * tuples for the context interval. Every other node runs three steps in order: imported data gives
 * raw output, failure processing uses the children's data, and the transformer step finishes the
 * result. The context must be set through setContext before visit, because visit dereferences it.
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
	/**
	 * The helper is obtained once, when the visitor is constructed, and is reused by every visit.
	 */
	private SimpleMachineHelper helperSimpleMachine = SimpleMachineHelperFactory.get();
	
	private PropagationContext context;
	
	public PropagationVisitor() {
		this.transformerProcessor = new TransformerProcessor();
		this.importedProcessor = new ImportedDataProcessor();
		this.failureProcessor = new FailureDataProcessor();
	}
	
	public void setContext(PropagationContext context) {
		this.context = context;
	}
	
	@Override
	public void visit(IMesNode node) throws VisitException {
		PropagationData productionData = new PropagationData();
		
		//Obtenemos las caches de los nodos hijos (nodo down)
		List<? extends IMesNode> childs = node.getChilds(); 
		int n = childs.size();
		// The entries follow the order of getChilds. Only the failure step reads them, so simple
		// machines collect them without using them.
		PropagationData[] array = new PropagationData[n];
		for(int i = 0; i < n; i++) {
			IMesNode child = node.getChilds().get(i);
			array[i] = context.getCache(child, 0);
		}
		
		//Maquinas especiales
		if(node.isSimpleMachine()) {
			//Obtenemos los datos simples de la maquina como
			//eficiencias por estados
			List<Tuple> tuples = helperSimpleMachine.process(node, context.getInterval());
			// This overload passes null and the pre-computed tuples, and skips failure and
			// transformer processing.
			importedProcessor.processImportedData(node, productionData, context.getInterval(), null, tuples);
		} 
		
		//Maquinas comunes
		else {
			//Procesamos el imported para obtener la salida bruta
			importedProcessor.processImportedData(node, productionData, context.getInterval());

			//Luego las de fallas
			failureProcessor.processFailureData(node, productionData, array);
		
			// The linear helper lives in the shared context, so the flag is reapplied on every
			// visit. This ensures the transformer sees the current configuration.
			boolean odcActive = context.getConfiguration().getConfigurationPropagation().isOdcActive();
			context.getHelperLinear().setOdcActive(odcActive);
			transformerProcessor.process(node,productionData,context.getInterval(),context.getHelperLinear(),
					context.getHelperFraction(),context.getHelperRedundant());
		
		}
		
		//Guarda en la cache, el productionData que sale
		context.putCache(node, 0, productionData);
	}
}
