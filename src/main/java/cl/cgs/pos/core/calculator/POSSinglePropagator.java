/*
 * A lazily created single instance owns one POSSinglePropagationVisitor and passes it to the
 * different tree traversals started on a node. Every traversal wraps any Throwable in
 * PropagationException. propagate resets the visitor's data, interval and study node, so getMetric
 * and getPropagationData report on the most recent propagate call. The visitor's state persists
 * between calls and is shared by every caller of getInstance.
 */
package cl.cgs.pos.core.calculator;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.RedundantCondition;

public class POSSinglePropagator {

    private static POSSinglePropagator instance;
    private POSSinglePropagationVisitor singlePropagator;

    private POSSinglePropagator() {
        singlePropagator = new POSSinglePropagationVisitor();
    }

    public static POSSinglePropagator getInstance() {
        // The instance is created on the first call, and later calls return that same instance.
        if (instance == null) {
            instance = new POSSinglePropagator();
        }
        return instance;
    }

    public void propagate(POSTreeNode rootNode, IInterval interval) throws PropagationException {
        try {
            RedundantCondition.check(rootNode);
            // The map from the previous run is cleared first. The interval must be set before the
            // traversal because fault creation cuts each tuple to it.
            singlePropagator.clear();
            singlePropagator.setInterval(interval);
            singlePropagator.setStudyNode(rootNode);
            // Post-order visits children before their parent, because building a parent's failures
            // reads and removes the children's entries in the visitor's map.
            rootNode.postOrdenSafe(singlePropagator);
        } catch (Throwable ex) {
            throw new PropagationException(ex);
        }
    }

    public void propagarTDetencion(POSTreeNode nodoRestrictivo) throws PropagationException {
        try {
            nodoRestrictivo.recorridoSistemico(singlePropagator);
        } catch (Throwable ex) {
            throw new PropagationException(ex);
        }
    }

    public void simularTFuncionamiento(POSTreeNode node) throws PropagationException {
        try {
            node.recorridoTFuncionamiento(singlePropagator);
        } catch (Throwable ex) {
            throw new PropagationException(ex);
        }
    }

    public void resetearVisitados(POSTreeNode node) throws PropagationException {
        try {
            node.recorridoVisitado(singlePropagator);
        } catch (Throwable ex) {
            throw new PropagationException(ex);
        }
    }

    public void inicializar(POSTreeNode node) throws PropagationException {
        try {
            node.recorridoInicial(singlePropagator);
        } catch (Throwable ex) {
            throw new PropagationException(ex);
        }
    }

    /**
     * Calls the node directly, without the visitor, but wraps failures the same way.
     */
    public void verEstado(POSTreeNode node) throws PropagationException {
        try {
            node.verEstado();
        } catch (Throwable ex) {
            throw new PropagationException(ex);
        }
    }

    /**
     * The metric is built from the study node's data left by the last propagate call.
     */
    public POSAsarcoMetric getMetric() throws CalculateException {
        return singlePropagator.getMetric();
    }

    public PropagationData getPropagationData() {
        return singlePropagator.getPropagationData();
    }
}
