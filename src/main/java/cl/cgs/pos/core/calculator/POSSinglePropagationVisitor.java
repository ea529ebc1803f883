package cl.cgs.pos.core.calculator;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.util.PropagationData;

/**
 * Keeps the data of nodeStudy, which is read after the traversal by getMetric and
 * getPropagationData.
 */
public class POSSinglePropagationVisitor extends APOSPropagatorVisitor {

    private POSTreeNode nodeStudy;

    /**
     * Se define el nodo cuyos datos se usan para calcular la métrica.
     * Por lo general el nodo a considerar es el root del árbol.
     *
     * @param nodeStudy Nodo Root
     */
    public void setStudyNode(POSTreeNode nodeStudy) {
        this.nodeStudy = nodeStudy;
    }

    @Override
    public void visit(POSTreeNode node) throws VisitException {
        try {
            PropagationData pData = new PropagationData();
            processImportedData(node, pData);
            processFailureData(node, pData);
            transformer.process(node, pData, interval);
            nodeToData.put(node, pData);
        } catch (Exception e) {
            throw new VisitException(node, e);
        }
    }

    public void inicializar(POSTreeNode node) throws VisitException {
        try {
            node.setConstructor();
        } catch (Exception e) {
            throw new VisitException(node, e);
        }
    }

    public void simularTFuncionamiento(POSTreeNode node) throws VisitException {
        try {
            node.simularTFuncionamiento();
        } catch (Exception e) {
            throw new VisitException(node, e);
        }
    }

    public void resetearVisitados(POSTreeNode node) throws VisitException {
        try {
            node.setVisited(false);
        } catch (Exception e) {
            throw new VisitException(node, e);
        }
    }

    public void simularTDetencion(POSTreeNode node,
                                  POSTreeNode nodoRestrictivo)
            throws VisitException {
        try {
            node.simularTDetencion(nodoRestrictivo);
        } catch (Exception e) {
            throw new VisitException(node, e);
        }
    }

    /**
     * Se invoca al método calculate de la implementación de IPOSMetric
     * para rellenar los supports.
     *
     * @return Métrica rellena con su support
     */
    POSAsarcoMetric getMetric() throws CalculateException {
        POSAsarcoMetric metric = new POSAsarcoMetric();
        // Null if no propagation has run for nodeStudy.
        PropagationData pData = nodeToData.get(nodeStudy);
        metric.calculate(pData, null, interval);
        return metric;
    }

    PropagationData getPropagationData() {
        return nodeToData.get(nodeStudy);
    }

    /**
     * Remueve todos los elementos del mapa
     */
    void clear() {
        nodeToData.clear();
    }
}
