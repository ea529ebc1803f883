/*
 * Deprecated focus listener whose two callbacks are empty, so registering it on a component
 * changes no focus behaviour.
 */
package cl.cgs.lib.suitermes.util.modules;

import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.rmes.ide.main.MainForm;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Listener de foco sin efecto.
 */
@Deprecated
public class ModuleFocusListener implements FocusListener {

    private static final ILogger log = UtilServiceLog.getLogger(ModuleFocusListener.class);
    private final MainForm mainForm;
    
    /**
     * Keeps the given main form as is; neither callback reads it or the logger.
     */
    public ModuleFocusListener(MainForm mf) {
        mainForm = mf;
    }    
        
    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
    }
}
