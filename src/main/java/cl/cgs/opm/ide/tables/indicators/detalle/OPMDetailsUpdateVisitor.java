/*
 * Visitor that copies one indicator's per-subsystem details into the details tree-table model as
 * display strings. OPMTreeDetailsTableModel.update passes it to a pre-order walk of the tree, and
 * for each node it looks up the details by nickname and sets the matching columns.
 */
package cl.cgs.opm.ide.tables.indicators.detalle;

import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

import java.util.HashMap;

public class OPMDetailsUpdateVisitor implements IMesNodeVisitor<Subsystem> {

    private final OPMTreeDetailsTableModel model;
    /**
     * Maps subsystem nickname to its details. It is null when no indicator was given, and then
     * every visit does nothing.
     */
    private final HashMap<String, OPMDetalle> detalle;

    public OPMDetailsUpdateVisitor(OPMTreeDetailsTableModel model, OPMIndicator indicator) {
        this.model = model;
        // The map is read once here, so details added to the indicator afterwards are still seen,
        // but replacing the map is not.
        if (indicator != null) {
            detalle = indicator.getDetalle();
        } else {
            detalle = null;
        }
    }

    @Override
    public void visit(Subsystem node) {
        if (detalle != null) {
            OPMDetalle ind = detalle.get(node.getNickname());
            // Nodes without an entry keep their old cell values. Each value is set at the node's
            // row and the column given by the model's constants.
            if (ind != null) {
                model.setModelValueAt(ind.getCriterioDoString(), node, OPMTreeDetailsTableModel.CRITERIO_DO);
                model.setModelValueAt(ind.getCriterioMpString(), node, OPMTreeDetailsTableModel.CRITERIO_MP);
                model.setModelValueAt(ind.getDesfaseString(), node, OPMTreeDetailsTableModel.DESFASE);
                model.setModelValueAt(ind.getDuracionString(), node, OPMTreeDetailsTableModel.DURACION);
                model.setModelValueAt(ind.getFrecuenciaString(), node, OPMTreeDetailsTableModel.FRECUENCIA);
                model.setModelValueAt(ind.getDoSourcesString(), node, OPMTreeDetailsTableModel.FUENTE_DO);
                model.setModelValueAt(ind.getMpSourcesString(), node, OPMTreeDetailsTableModel.FUENTE_MP);
                model.setModelValueAt(ind.getRecursosString(), node, OPMTreeDetailsTableModel.RECURSOS);
                model.setModelValueAt(ind.getDisponibilidadString(), node, OPMTreeDetailsTableModel.DISPONIBILIDAD);
                model.setModelValueAt(ind.getUtilizacionString(), node, OPMTreeDetailsTableModel.UTILIZACION);
                model.setModelValueAt(ind.getUtilizacionEfectivaString(), node, OPMTreeDetailsTableModel.UTILIZACION_EFECTIVA);
            }
        }
    }

}
