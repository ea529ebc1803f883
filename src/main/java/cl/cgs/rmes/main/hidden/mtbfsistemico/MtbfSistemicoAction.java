/*
 * Swing action that opens a MtbfSistemicoDialog on the active workspace's chain, or shows a
 * warning and stops when no workspace is open.
 */
package cl.cgs.rmes.main.hidden.mtbfsistemico;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class MtbfSistemicoAction extends AbstractAction {

    private Window window;
    private ModuleContext context;
    
    public MtbfSistemicoAction(Window window, ModuleContext context) {
        this.window = window;
        this.context = context;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        Workspace ws = context.getActiveWorkspace();
        if (ws == null) {
            Utilities.showWarn(window, "Se necesita un workspace abierto");
            return;
        }
        Chain chain = ws.getChain();
        MtbfSistemicoDialog dialog = new MtbfSistemicoDialog(window, chain);
        dialog.showMe();        
    }
 
    /**
     * Returns a fixed label for the "Name" key, which is the key of Action.NAME, regardless of any
     * putValue call. Every other key falls back to the stored values.
     */
    @Override
    public Object getValue(String key) {
        if (key.equals("Name")) {
             return "Mtbf Sistemico";
        }
        return super.getValue(key); 
    }       
}
