/*
 * Builds an application-modal dialog holding a PropertyMainPanel, which gets this dialog and the
 * caller's class loader; showMe replaces the packed size with the plugin's small size and then
 * shows the dialog, blocking the caller until it closes.
 */
package cl.cgs.typesconfigurator.ui;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;

public class PropertyMainDialog extends JDialog{

    public PropertyMainDialog(Window owner, ClassLoader classLoader){
        super(owner, Keys.get("Avisos"), Dialog.ModalityType.APPLICATION_MODAL);
        
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

        PropertyMainPanel panel = new PropertyMainPanel(this, classLoader);
        add(panel);

        initComponents();
    }

    public void showMe(){
        setSize(Utilities.getSmallSizeForPlugin());
        // A null argument centers the dialog on the screen rather than on its owner.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);      
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));
        pack();   
    }      
     

}
