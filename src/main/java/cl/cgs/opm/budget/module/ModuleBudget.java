package cl.cgs.opm.budget.module;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.IModule;
import cl.cgs.opm.budget.ide.module.BudgetContext;
import cl.cgs.opm.budget.ide.module.BudgetMainFrame;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Modulo de presupuesto de la suite: abre el frame de presupuesto sobre el workspace activo, con
 * un solo frame de modulo abierto a la vez.
 */
public class ModuleBudget implements IModule {

    /**
     * Given by the suite through setSuiteContext; the action reads it only when it runs, so it
     * must be set by then.
     */
    private SuiteContext suiteContext;

    @Override
    public AbstractAction getActionModule() {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                // The lock check and the frame creation run later on the event dispatch thread,
                // where the Swing frame is built.
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        if (suiteContext.isFrameLockActive()) {
                            Utilities.showInfo(null, "Solo puede haber un frame activo");
                        } else if (suiteContext.getActiveWorkspace() != null) {
                            BudgetMainFrame frame = new BudgetMainFrame(new BudgetContext(suiteContext),
                                    suiteContext.getActiveWorkspace());
                            // Added before showMe so this frame's window events reach the suite's
                            // lock listener.
                            frame.addWindowListener(suiteContext.getFrameLockListener());
                            frame.showMe();
                            // set only once the frame is shown; the listener releases it on close
                            suiteContext.setFrameLockActive(true);
                        } else {
                            // Without an active workspace no frame opens and the lock stays
                            // released.
                            new ModalAlert(null, false);
                        }
                    }
                });
            }
        };
    }

    @Override
    public String getId() {
        return "cl.cgs.budget";
    }

    @Override
    public void setSuiteContext(SuiteContext suiteContext) {
        this.suiteContext = suiteContext;
    }
}
