package cl.cgs.lcc.module;

import cl.cgs.lcc.gui.suite.LCCMainFrame;
import cl.cgs.lcc.gui.suite.MLCCContext;
import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.SuiteUtils;
import cl.cgs.lib.suitermes.util.modules.IModule;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * La clase IModule indica que esta clase corresponde a un modulo de suitermes.
 * 
 */
public class ModuleLCC implements IModule {
    private SuiteContext suiteContext;

    /**
     * Este método entrega un objeto abstractAction para ejecutar las acciones
     * del módulo.
     */
    public AbstractAction getActionModule() {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                // The frame is built on the Swing event thread.
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // Only one module frame may be open at a time. The lock is set below, and
                        // the listener added to the frame is what releases it.
                        if (suiteContext.isFrameLockActive()) {
                            Utilities.showInfo(null, "Solo puede haber un frame activo");
                        } else {
                            MLCCContext model = new MLCCContext();
                            // Without an active workspace, an alert is shown and no frame is
                            // created or locked.
                            if (suiteContext.getActiveWorkspace() != null) {
                                LCCMainFrame frame = new LCCMainFrame(model, suiteContext.getActiveWorkspace());                               
                                frame.setSize(SuiteUtils.getDefaultFrameSize());
                                frame.setLocationRelativeTo(null);
                                frame.addWindowListener(suiteContext.getFrameLockListener());
                                frame.showMe();
                                // The lock is set only after the frame is shown, so a failure
                                // while building the frame leaves it unset.
                                suiteContext.setFrameLockActive(true);
                            } else {                                
                                new ModalAlert(null, false);
                            }
                        }
                    }
                });
            }
        };
    }
    /**
     * El id que identifica a este módulo no debe repetirse entre otros 
     * módulos.
     * 
     * @return id del módulo
     */
    
    public String getId() {
        // Fixed identifier. It has to stay unique among the suite's modules.
        return "cl.cgs.lcc";
    }
    /**
     * Este método de la Interfaz IModule permite "inyectar" el 
     * suiteContext a este módulo para poder interactuar con las generalidades
     * de la interfaz.
     * 
     * @param suiteContext contexto de SuiteRme que define otros datos.
     */
    public void setSuiteContext(SuiteContext suiteContext) {
        // Must be called before the action runs, because actionPerformed dereferences
        // suiteContext.
        this.suiteContext = suiteContext;
    }
}
