/*
 * Keyboard shortcuts for the plans dialog: the plus key runs an add action and Delete runs a
 * remove action, both owned by this listener with the dialog as their parent window.
 */
package cl.cgs.pos.ide.model.maintenance;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Representa un Listener del teclado para el diálogo de planes de mantenimiento. 
 */
public class POSMaintenancePlanKeyListener extends KeyAdapter {
    private POSMaintenancePlanAddAction addAction;
    private POSMaintenancePlanRemoveAction removeAction;
    /**
     * Constructor del KeyListener.
     */
    public POSMaintenancePlanKeyListener(POSMaintenancePlanManagerDialog dialog){
        addAction = new POSMaintenancePlanAddAction(dialog);
        removeAction = new POSMaintenancePlanRemoveAction(dialog);
    }

    public void keyPressed(KeyEvent e) {
        // The actions receive a null event, which the add action ignores.
        if ( e.getKeyCode()==KeyEvent.VK_PLUS )
            addAction.actionPerformed(null); 
      else if ( e.getKeyCode()==KeyEvent.VK_DELETE )
            removeAction.actionPerformed(null); 
    }
}
