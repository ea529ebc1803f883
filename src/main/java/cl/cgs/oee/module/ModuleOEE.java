/*
 * Registers the OEE frame as a suite module, and the action reads the context given by
 * setSuiteContext, so that method must be called first. On the event thread, the action returns
 * early if the frame lock is held or no workspace is active. Otherwise it builds an
 * OEESuiteContext over the suite context, gives it the same workspace, opens the frame with both
 * contexts and takes the lock.
 */
package cl.cgs.oee.module;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.IModule;
import cl.cgs.oee.ui.OeeSuiteFrame;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Suite module of the OEE report: its action opens the OEE frame on the suite's active workspace,
 * one module frame at a time.
 */
public class ModuleOEE implements IModule {

    private SuiteContext suiteContext;

    @Override
    public AbstractAction getActionModule() {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        if (suiteContext.isFrameLockActive()) {
                            Utilities.showInfo(null, "Solo puede haber un frame activo");
                            return;
                        }
                        // The workspace is read once here, and the same object is passed to both
                        // the new context and the frame, so both see one workspace.
                        Workspace ws = suiteContext.getActiveWorkspace();
                        if (ws == null) {
                            new ModalAlert(null, false);
                            return;
                        }
                        OEESuiteContext context = new OEESuiteContext(suiteContext);
                        // The OEESuiteContext keeps its own workspace field, which is null until
                        // set, so it must be set here before the frame is built.
                        context.setActiveWorkspace(ws);
                        OeeSuiteFrame frame = new OeeSuiteFrame(context, ws, suiteContext);
                        frame.addWindowListener(suiteContext.getFrameLockListener());
                        // The lock listener was added just above, so the lock taken after showing
                        // can be released when this frame closes.
                        frame.showMe();
                        // Set only once the frame is shown; closing it releases the lock.
                        suiteContext.setFrameLockActive(true);
                    }
                });
            }
        };
    }

    @Override
    public String getId() {
        return "cl.cgs.oee";
    }

    @Override
    public void setSuiteContext(SuiteContext suiteContext) {
        this.suiteContext = suiteContext;
    }
}
