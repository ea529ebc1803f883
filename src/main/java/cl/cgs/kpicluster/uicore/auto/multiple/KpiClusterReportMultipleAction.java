/*
 * Opens the multiple-cluster report. It warns when the shared context has no data, or when fewer
 * than two selected nodes are KpiClusterLosNode. Otherwise it builds an output model from the
 * context and those nodes and shows it in a dialog.
 */
package cl.cgs.kpicluster.uicore.auto.multiple;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class KpiClusterReportMultipleAction extends AbstractAction {

    private Window window;
    private KpiClusterContext context;

    public KpiClusterReportMultipleAction(Window window, KpiClusterContext context) {
        super();
        this.window = window;
        this.context = context;
        // The menu name is set once, at construction, from a localized key.
        this.putValue(Action.NAME, Keys.get("Conjunto_de_Flotas"));
    }

    public void actionPerformed(ActionEvent e) {
        if (context.getData() == null) {
            ModalSuite.showWarn(window, Keys.Sin_datos);
        } else {
            KpiClusterNode selectedNodes[] = context.getSelectedNodes();

            if (selectedNodes == null || selectedNodes.length == 0) {
                // no hay nodos seleccionados
                ModalSuite.showWarn(window, Keys.get("Seleccione_dos_o_mas_clusters"));
            } else {
                //preparo listado de nodos
                List<KpiClusterLosNode> losNodes = new ArrayList<KpiClusterLosNode>();
                // Only KpiClusterLosNode instances are kept and other node types are dropped
                // without notice. Three selected nodes with one LOS node among them count as one.
                for (KpiClusterNode node : selectedNodes) {
                    if (node instanceof KpiClusterLosNode) {
                        losNodes.add((KpiClusterLosNode) node);
                    }
                }

                // Zero or one LOS node gets the same warning as an empty selection.
                if (losNodes.size() <= 1) {
                    // menos de dos clusters seleccionados
                    ModalSuite.showWarn(window, Keys.get("Seleccione_dos_o_mas_clusters"));
                } else {
                    KpiClusterReportMultipleOutputModel model
                            = new KpiClusterReportMultipleOutputModel(context, losNodes);
                    KpiClusterReportMultipleOutputDialog dialog
                            = new KpiClusterReportMultipleOutputDialog(window, model);
                    dialog.showMe();
                }
            }
        }
    }
}
