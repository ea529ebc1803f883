/*
 * Swing action that opens the single-cluster report dialog. On each trigger it checks, through the
 * shared context, that data exists and that exactly one selected node is a KpiClusterLosNode. If a
 * check fails it shows a ModalSuite warning and stops. Otherwise it builds an output model for
 * that node and shows it in an output dialog.
 */
package cl.cgs.kpicluster.uicore.auto.single;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class KpiClusterReportSingleAction extends AbstractAction {

    private Window window;
    private KpiClusterContext context;

    public KpiClusterReportSingleAction( Window window, KpiClusterContext context ) {
        this.window = window;
        this.context = context;
        this.putValue( Action.NAME, Keys.get( "Flota_unica" ) );
    }

    @Override
    public void actionPerformed( ActionEvent e ) {
        // Data is checked before selection, so with no data the no-data warning appears even when
        // the selection is also invalid.
        if( context.getData() == null ) {
            ModalSuite.showWarn( window, Keys.Sin_datos );
            return;
        }
        KpiClusterNode[] selectedNodes = context.getSelectedNodes();
        // Null, empty and multiple selections all get the same warning; the cast below depends on
        // this check and the type check that follows.
        if( selectedNodes == null || selectedNodes.length != 1 ) {
            ModalSuite.showWarn( window, Keys.get( "Seleccione_solo_un_cluster" ) );
            return;
        }
        if( !(selectedNodes[0] instanceof KpiClusterLosNode) ) {
            ModalSuite.showWarn( window, Keys.get( "Seleccione_solo_un_cluster" ) );
            return;
        }
        KpiClusterLosNode losNode = (KpiClusterLosNode) selectedNodes[0];
        KpiClusterReportSingleOutputModel model = new KpiClusterReportSingleOutputModel( context, losNode );
        KpiClusterReportSingleOutputDialog dialog = new KpiClusterReportSingleOutputDialog( window, model );
        dialog.showMe();
    }
}
