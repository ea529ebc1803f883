/*
 * Supplies the suite with an action that opens the OPM main frame for the active workspace on the
 * event dispatch thread. The suite must call setSuiteContext before the action runs, because the
 * action reads the frame lock and the active workspace from that context. If no other locked frame
 * is open and a workspace is active, the frame is sized, centred, given the suite's frame-lock
 * listener and shown, and then the lock flag is raised.
 */
package cl.cgs.opm.module;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.SuiteUtils;
import cl.cgs.lib.suitermes.util.modules.IModule;
import cl.cgs.opm.ide.dialog.main.OPMMainFrame;
import cl.cgs.rmes.calculators.opm.OPMContext;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Suite module of the maintenance planning simulator (PSIM): opens the OPM frame on the suite's
 * active workspace, one locked frame at a time.
 */
public class ModuleOPM implements IModule {

    private SuiteContext suiteContext;

    @Override
    public AbstractAction getActionModule() {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // Another locked frame is already open, so only a notice is shown and no
                        // frame is built.
                        if (suiteContext.isFrameLockActive()) {
                            Utilities.showInfo(null, "Solo puede haber un frame activo");
                        } else if (suiteContext.getActiveWorkspace() != null) {
                            OPMMainFrame frame = new OPMMainFrame(new OPMContext(suiteContext), suiteContext.getActiveWorkspace());
                            frame.setSize(SuiteUtils.getDefaultFrameSize());
                            frame.setLocationRelativeTo(null);
                            frame.addWindowListener(suiteContext.getFrameLockListener());
                            frame.showMe();
                            // This is set after showMe, so if building or showing the frame
                            // throws, the lock stays unset.
                            suiteContext.setFrameLockActive(true);
                        } else {
                            // With no active workspace, a ModalAlert is built in place of the
                            // frame.
                            new ModalAlert(null, false);
                        }
                    }
                });
            }
        };
    }

    @Override
    public String getId() {
        return "cl.cgs.opm";
    }

    @Override
    public void setSuiteContext(SuiteContext suiteContext) {
        this.suiteContext = suiteContext;
    }
}
