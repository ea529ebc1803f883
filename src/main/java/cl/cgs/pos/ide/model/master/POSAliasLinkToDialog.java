/*
 * Lets the user pick one master and links every equipment in the given list to it, or to no
 * master. The list shows a placeholder entry first and then the manager's masters. Choosing the
 * placeholder passes null to the manager's link method. Linking runs on the link button or on a
 * double-click, and the dialog closes afterwards. Because the dialog is modal, showMe blocks until
 * it closes, and the caller can then read getSelectedMaster. That value stays null if the dialog
 * was closed without linking or if the placeholder was chosen.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class POSAliasLinkToDialog extends JDialog {

	/**
	 * A shared placeholder shown as the first row; buttonLinkActionPerformed compares against it
	 * with equals and turns a match into null.
	 */
	private static final POSMaster NULL = new POSMaster("<Ninguno>");
	private List<POSEquipment> eqList;
	private POSMasterManager manager;
	private POSMaster selectedMaster;
	
	private JButton buttonClose;
	private JButton buttonLink;
	private JList listMaster;
	private JPanel panelButtons;
	private JScrollPane scrollMaster;
    /**
     * Creates new form POSAliasLinkToDialog
     */
    public POSAliasLinkToDialog(Window window, List<POSEquipment> list, POSMasterManager manager) {
    	// DOCUMENT_MODAL blocks input only to windows of the owner's document, not to the whole
    	// application.
    	super(window, Utilities.getString("Asociar_a_Alias"), Dialog.ModalityType.DOCUMENT_MODAL );
    	this.eqList = list;
    	this.manager = manager;
        // initComponents must run first because the two later calls use the widgets it creates;
        // calling them before it would throw NullPointerException.
        initComponents();
        initI18NResources();
        initValues();
    }
    private void initI18NResources() {
    	buttonLink.setText(Utilities.getString("Asociar"));
    	buttonClose.setText(Utilities.getString("Cerrar"));
    }
    private void initValues() {
    	// The list is filled once here, so masters that the manager adds or removes later are not
    	// shown while the dialog is open.
    	List<POSMaster> masterList = manager.getMasterList();
    	DefaultListModel listModel = new DefaultListModel();
    	listModel.addElement(NULL);
    	for (POSMaster master: masterList) {
    		listModel.addElement(master);
    	}
    	listMaster.setModel(listModel);
    }
    public void showMe() {
    	setSize(200,200);
    	setLocationRelativeTo(null);
    	setVisible(true);
    }
	public POSMaster getSelectedMaster() {
		return selectedMaster;
	}

	/**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        scrollMaster = new JScrollPane();
        listMaster = new JList<>();
        panelButtons = new JPanel();
        buttonLink = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        // This placeholder model is replaced by initValues as soon as the constructor finishes.
        listMaster.setModel(new AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        listMaster.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                listMasterMouseClicked(evt);
            }
        });
        scrollMaster.setViewportView(listMaster);

        getContentPane().add(scrollMaster, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonLink.setText("<Asociar>");
        buttonLink.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonLinkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonLink);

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

    private void buttonLinkActionPerformed(ActionEvent evt) {
    	List selectedValuesList = listMaster.getSelectedValuesList();
    	// JList allows multiple selection by default, so an empty selection and a selection of
    	// several rows both raise the warning and leave the dialog open.
    	if (selectedValuesList == null || selectedValuesList.size() != 1) {
    		String message = Utilities.getString("Seleccione_solo_un_maestro");
    		Utilities.showWarn(this, message);
    		return;
    	} 
    	
    	selectedMaster = (POSMaster) selectedValuesList.get(0);
    	selectedMaster = selectedMaster.equals(NULL) ? null : selectedMaster;
    	// Each equipment is linked separately to the same master; an empty equipment list links
    	// nothing, but the dialog still closes.
    	for (POSEquipment eq: eqList) {
    		manager.link(selectedMaster, eq);
    	}
    	dispose();    	
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
    	dispose();
    }
    private void listMasterMouseClicked(MouseEvent evt) {
    	if (evt.getClickCount() == 2) {
    		// Reuses the link handler, which ignores its event argument; a double-click that
    		// leaves no row selected shows the selection warning.
    		buttonLinkActionPerformed(null);
    	}        
    }

}
