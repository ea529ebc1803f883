/*
 * Swing action that opens the simulation-report manager dialog for the selected workspace. It
 * warns when no workspace is selected. It also warns and returns when the workspace's conflict
 * manager reports conflicts. Otherwise it builds a new dialog on the workspace's simulation report
 * manager and shows it.
 */
package cl.cgs.pos.ide.action.manager;

import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.reports.POSSimulationReportManager;
import cl.cgs.pos.ide.model.reports.POSSimulationReportManagerDialog;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSManagerSimulationReportAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {

        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = ms.getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();

        if (ws != null) {
            POSConflictManager cm = ws.getConflictManager();
            // Any recorded node conflict in the tree stops the action here.
            if (cm.existsConflicts()) {
                Utilities.showWarn((Component) mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
                return;
            }

            POSSimulationReportManager manager = ws.getSimulationReportManager();
            new POSSimulationReportManagerDialog((Window) ms.getMainFrame(), manager).showMe();
        } else {
            // The no-workspace text is looked up by resource key through Utilities.getString
            // rather than taken from a message constant.
            Utilities.showWarn((Component) ms.getMainFrame(), Utilities.getString("Sin_espacio_de_trabajo"));
        }
    }

    @Override
    public Object getValue(String key) {
        // The name and both descriptions share one label; a null key throws NullPointerException.
        if (key.equals(Action.NAME)) {
            return POSKey.Reportes_de_Simulacion;
        } else if (key.equals(Action.LONG_DESCRIPTION)) {
            return POSKey.Reportes_de_Simulacion;
        } else if (key.equals(Action.SHORT_DESCRIPTION)) {
            return POSKey.Reportes_de_Simulacion;
        }
        return super.getValue(key);
    }
}
