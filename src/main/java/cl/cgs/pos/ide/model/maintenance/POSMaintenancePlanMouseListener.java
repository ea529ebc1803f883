/*
 * Opens a popup menu with the add and remove plan actions when the dialog's plan list is clicked
 * with the right button. The actions are built once per listener, each bound to the dialog, and
 * the popup is shown at the click's screen position.
 */
package cl.cgs.pos.ide.model.maintenance;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JPopupMenu;

public class POSMaintenancePlanMouseListener extends MouseAdapter { 

    private JPopupMenu popup;
    private POSMaintenancePlanAddAction addAction;
    private POSMaintenancePlanRemoveAction removeAction;

    public POSMaintenancePlanMouseListener(POSMaintenancePlanManagerDialog dialog) {
        
        JList list = dialog.getMaintenancePlanList();
        
        popup = new JPopupMenu();
        popup.setInvoker(list);
        popup.setBorderPainted(true);

        addAction = new POSMaintenancePlanAddAction( dialog );
        removeAction = new POSMaintenancePlanRemoveAction( dialog );

        popup.add( addAction );
        popup.add( removeAction );
        
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        
        // Only a completed click on the third mouse button opens the menu; press and release
        // events are not handled here.
        if( e.getButton() == MouseEvent.BUTTON3 ){
            popup.setLocation( e.getXOnScreen(), e.getYOnScreen() );
            popup.setVisible(true);
        }
        
    }

}
