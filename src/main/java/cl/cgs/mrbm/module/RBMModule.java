/*
 * Plugs the RBM frame into the suite as a module, and setSuiteContext must be called before the
 * action runs because the action reads the stored context. The action defers its work to the Swing
 * event thread. There it either warns that a frame is already open, opens the frame on the active
 * workspace and takes the suite's frame lock, or shows an alert when no workspace is active.
 */
package cl.cgs.mrbm.module;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.SuiteUtils;
import cl.cgs.lib.suitermes.util.modules.IModule;
import cl.cgs.mrbm.core.RbmContext;
import cl.cgs.mrbm.gui.RbmMainFrame;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Suite module for RBM: its action opens the RBM frame on the suite's active workspace, allowing
 * only one locked frame at a time.
 */
public class RBMModule implements IModule {

    private SuiteContext suiteContext;

    @Override
    public AbstractAction getActionModule() {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                // Queued with invokeLater so the frame is built on the Swing event thread even if
                // the action is fired from elsewhere.
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // The lock is checked first, so a second module frame is not opened while
                        // one already holds it.
                        if (suiteContext.isFrameLockActive()) {
                            Utilities.showInfo(null, "Solo puede haber un frame activo");
                        } else if (suiteContext.getActiveWorkspace() != null) {
                            // A new RbmContext is wrapped around the suite context for each frame
                            // opened.
                            RbmMainFrame frame = new RbmMainFrame(new RbmContext(suiteContext), suiteContext.getActiveWorkspace());
                            frame.setSize(SuiteUtils.getDefaultFrameSize());
                            frame.setLocationRelativeTo(null);
                            // The suite's frame-lock listener is attached before the frame is
                            // shown, so closing this frame can release the lock taken below.
                            frame.addWindowListener(suiteContext.getFrameLockListener());
                            frame.showMe();
                            // Set only once the frame is shown; its lock listener releases it.
                            suiteContext.setFrameLockActive(true);
                        } else {
                            new ModalAlert(null, false);
                        }
                    }
                });
            }
        };
    }

    @Override
    public String getId() {
        return "cl.cgs.mrbm";
    }

    @Override
    public void setSuiteContext(SuiteContext suiteContext) {
        this.suiteContext = suiteContext;
    }
}
