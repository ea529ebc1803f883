/*
 * Application-modal dialog owned by the given window and titled from a resource string, with an
 * empty content pane laid out horizontally; showMe sets its size to 800 by 600, centers it on
 * screen and shows it.
 */
package cl.cgs.mrbd.sheetloader.ui;

import cl.cgs.rmes.resources.Utilities;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

public class SheetLoaderMainDialog extends JDialog {

    public SheetLoaderMainDialog(Window window) {
        super(window, Utilities.getString("Sheet_Loader"), Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
    }
    
    public void showMe(){
        setSize(800, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    private void initComponents(){
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));
        pack();
        
    }
    
}
