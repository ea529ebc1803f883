/*
 * Suite module that launches the KPI cluster dialog. The suite supplies its context through
 * setSuiteContext. When fired, the action from getActionModule defers to the event queue and then
 * checks the frame lock and the active workspace. setSuiteContext must run before the action
 * fires, because the runnable reads suiteContext without a null check.
 */
package cl.cgs.kpicluster.module;

import cl.cgs.kpicluster.uicore.main.KpiClusterMainDialog;
import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.IModule;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Suite module KPI Cluster: opens the KPI cluster main dialog on the active workspace.
 */
public class KpiClusterModule implements IModule {

    private SuiteContext suiteContext;

    public AbstractAction getActionModule() {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                // Deferred with invokeLater, so the checks and the modal dialog run after the
                // current event has been handled.
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // While a frame lock is active no second frame is opened; the user gets a
                        // notice instead.
                        if (suiteContext.isFrameLockActive()) {
                            Utilities.showInfo(null, "Solo puede haber un frame activo");
                        } else if (suiteContext.getActiveWorkspace() != null) {
                            // The dialog is modal: showMe returns once it is closed.
                            new KpiClusterMainDialog(suiteContext.getMf(),
                                    new KpiClusterContext(suiteContext.getActiveWorkspace().getChain())).showMe();
                        } else {
                            // With no active workspace no dialog opens, and a ModalAlert is
                            // created instead.
                            new ModalAlert(null, false);
                        }
                    }
                });
            }
        };
    }

    public String getId() {
        return "cl.cgs.kpicluster";
    }

    public void setSuiteContext(SuiteContext suiteContext) {
        this.suiteContext = suiteContext;
    }
}
