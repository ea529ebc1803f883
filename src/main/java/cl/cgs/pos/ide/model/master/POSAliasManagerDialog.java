/*
 * Provides an application-modal window that hosts the alias manager panel for the given manager,
 * with a Close button below it. The panel is registered as an observer of the manager so the
 * manager can notify it of changes. It is also given this dialog as the parent window for the
 * dialogs its actions open. Because the dialog is modal, showMe blocks the caller until the user
 * closes the window.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.utilities.POSKey;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class POSAliasManagerDialog extends JDialog {

private POSMasterManager manager;
	
	private JButton buttonClose;
	private JPanel panelButtons;
	private JPanel panelCenter;
    /**
     * Creates new form POSAliasManagerDialog
     */
    public POSAliasManagerDialog(Window parent, POSMasterManager manager) {
    	// APPLICATION_MODAL blocks input to every other window of the application until this
    	// dialog is disposed.
    	super(parent, POSKey.get("Alias"), Dialog.ModalityType.APPLICATION_MODAL);
    	this.manager = manager;
        initComponents();
        initI18NResources();
        initValues();
    }
    private void initI18NResources() {
    	buttonClose.setText(POSKey.Cerrar);
    }
    private void initValues() {
    	// The panel is created after initComponents, because panelCenter must already exist before
    	// the panel can be added to it.
    	POSAliasManagerPanel panel = new POSAliasManagerPanel(this, manager);
    	manager.addObserver(panel);
    	panelCenter.add(panel);
    }
    public void showMe() {
    	// The fixed 900 by 600 size overrides the size that pack computed in initComponents.
    	setSize(900,600);
    	setLocationRelativeTo(null);
    	setVisible(true);
    }
    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        panelCenter = new JPanel();
        panelButtons = new JPanel();
        buttonClose = new JButton();

        // Closing the window from its title bar disposes it, the same as pressing the Close
        // button.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        // A horizontal BoxLayout lets the single panel stretch across the centre area.
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        dispose();
    }
}
