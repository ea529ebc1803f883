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

/**
 * Builds a node's propagation data from its imported failures plus its children's cached results,
 * then stores the result under the node.
 */
public class HRPropagatorVisitor implements IMesNodeSafeVisitor<IMesNode> {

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
		// inicio un contenedor para los propagables del nodo en curso
		PropagationData productionData = new PropagationData();
		// obtengo los hijos del nodo para obtener sus disponibilidad
		List<? extends IMesNode> childs = node.getChilds();
		// Children must already have been visited, because their data is read from the cache; a
		// child with no entry leaves a null in the array.
		int n = childs.size();

		// si hay hijos, busco el resultado de su simulacion en el cache
		PropagationData[] array = new PropagationData[n];
		for (int i = 0; i < n; i++) {
			// obtengo el subsistema hijo iesimo
			IMesNode child = node.getChilds().get(i);
			// obtengo el resultado de la propagacion del hijo y lo guardo en
			// un array.
			array[i] = context.getCache(child, 0);
		}

		// proceso todas las fallas externas al subsistema
		importedProcessor.processImportedData(
				node,
				productionData,
				context.getInterval(),
				context.getTupleFilter());

		// proceso todas las fallas que provienen de los subsistemas en el caso
		// de un subsistemas encadenados
		failureProcessor.processFailureData(node, productionData, array);

		// Set odc
		boolean odcActive = context.getConfiguration().getConfigurationPropagation().isOdcActive();
		// The ODC flag is reapplied on each visit so a configuration change is picked up before
		// transforming.
		context.getHelperLinear().setOdcActive(odcActive);
		// Must run after both processors have filled productionData, since it transforms the
		// combined failures.
		transformerProcessor.process(
				node,
				productionData,
				context.getInterval(),
				context.getHelperLinear(),
				context.getHelperFraction(),
				context.getHelperRedundant());

		// guardo los datos de propagacion del nodo en el cache
		context.putCache(node, 0, productionData);
	}
}
