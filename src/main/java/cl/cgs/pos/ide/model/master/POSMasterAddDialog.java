package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Dialog;
import java.awt.event.KeyEvent;

/**
 * Dialog to add a new master.
 * 
 * 
 */
public class POSMasterAddDialog extends javax.swing.JDialog {

	/**
	 * Master manager
	 */
	private POSMasterManager manager;

	/**
	 * true if new master is added.
	 */
	private boolean ok = false;

	/**
	 * name of the new master.
	 */
	private String masterName;

	/**
	 * Creates the new dialog with a manager and a parent.
	 * 
	 * @param parent
	 *            parent window.
	 * @param manager
	 *            manager of master to add a new one.
	 */
	public POSMasterAddDialog(java.awt.Window parent, POSMasterManager manager) {
		// Document modality blocks only the windows of the same document, which lets the caller
		// read isOk and getMasterName once showMe returns.
		super(parent, POSKey.Agregar, Dialog.ModalityType.DOCUMENT_MODAL);
		this.manager = manager;
		initComponents();
		initI18NResources();
	}

	/**
	 * Set resource in language.
	 */
	private void initI18NResources() {
		labelName.setText(POSKey.Nombre);
		buttonOk.setText(POSKey.Aceptar);
		buttonClose.setText(POSKey.Cerrar);
	}

	/**
	 * Show the dialog.
	 */
	public void showMe() {
		// The dialog is centred on the screen rather than on the parent window.
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * Returns true if the dialog was accepted with a valid name.
	 * 
	 * @return true if the dialog was accepted, otherwise return false.
	 */
	public boolean isOk() {
		return ok;
	}

	/**
	 * Obtains the master name.
	 * 
	 * @return the name of the master.
	 */
	public String getMasterName() {
		return masterName;
	}

	/**
	 * Initialize the compenentes of the window.
	 */
    private void initComponents() {
        panelCenter = new javax.swing.JPanel();
        labelName = new javax.swing.JLabel();
        textName = new javax.swing.JTextField();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing with the window button disposes the dialog with ok still false, just like the
        // Close button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelName.setText("<Nombre>");
        labelName.setMaximumSize(new java.awt.Dimension(100, 14));
        labelName.setMinimumSize(new java.awt.Dimension(100, 14));
        labelName.setPreferredSize(new java.awt.Dimension(100, 14));
        panelCenter.add(labelName);

        textName.setColumns(20);
        textName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textNameKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textNameKeyReleased(evt);
            }
        });
        panelCenter.add(textName);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
		ok = false;
		dispose();
	}

	/**
	 * This is reached both from the button and from Enter in the text field, where the event is
	 * null; the event is never read.
	 */
	private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {
		String name = textName.getText();
		// A name is accepted only if it is non-empty and not already in the manager. Whitespace is
		// not trimmed, so a name of blanks passes the check.
		if (!name.isEmpty() && !manager.exists(name)) {
			masterName = name;
			// ok is set only after the name is stored, and both before dispose, so a caller that
			// sees ok true always gets a name.
			ok = true;
			dispose();
		} else {
			Utilities.showError(this, Utilities.getString("El_nombre_ya_existe_o_es_erroneo"));
		}
	}

	private void textNameKeyReleased(java.awt.event.KeyEvent evt) {
	}

	/**
	 * Allows to activate the Ok button if it is push the Enter key.
	 * 
	 * @param evt
	 *            key event
	 */
	private void textNameKeyPressed(java.awt.event.KeyEvent evt) {
		if (KeyEvent.VK_ENTER == evt.getKeyCode()) {
			buttonOkActionPerformed(null);
		}
	}

	/**
	 * Close button.
	 */
    private javax.swing.JButton buttonClose;

	/**
	 * Ok button.
	 */
    private javax.swing.JButton buttonOk;
	/**
	 * name label.
	 */
    private javax.swing.JLabel labelName;
	/**
	 * buttons panel.
	 */
    private javax.swing.JPanel panelButtons;
	/**
	 * center panel.
	 */
    private javax.swing.JPanel panelCenter;
	/**
	 * text field of the name.
	 */
    private javax.swing.JTextField textName;

}
