/*
 * Internal-frame listener bound to one workspace that removes that workspace from the main system
 * when its frame begins closing.
 */
package cl.cgs.pos.ide.main;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class POSCloseInternalListener extends InternalFrameAdapter {

    private POSWorkspace ws;

    public POSCloseInternalListener(POSWorkspace ws) {
        this.ws = ws;
    }

    @Override
    public void internalFrameClosing(InternalFrameEvent e) {
        POSMainSystem.getInstance().removeWorkspace(ws);
    }
}
