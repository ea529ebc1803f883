package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Dialog;

import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

/**
 * Dialog to allow to link equipment to the master.
 * 
 * 
 */
public class POSMasterLinkToDialog extends javax.swing.JDialog {

    /**
     * Array of equipment selected from the tree.
     */
    private POSTreeNode[] eqArray;

    /**
     * Master manager.
     */
    private POSMasterManager manager;

    /**
     * Master selected.
     */
    private POSMaster selectedMaster;

    /**
     * Creates new dialog.
     * 
     * @param parent
     *            window of the dialog.
     * @param eqArray
     *            array of equipment to link.
     * @param manager
     *            manager of masters.
     */
    public POSMasterLinkToDialog(java.awt.Window parent,
            POSTreeNode[] eqArray, POSMasterManager manager) {
        // Document modality lets the caller read getSelectedMaster after showMe returns; it stays
        // null if the dialog was closed without linking.
        super(parent, Utilities.getString("Asociar_a_Maestro"),
                Dialog.ModalityType.DOCUMENT_MODAL);
        this.eqArray = eqArray;
        this.manager = manager;
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Load the message of labes according the selected language.
     */
    private void initI18NResources() {
        buttonLink.setText(Utilities.getString("Asociar"));
        buttonClose.setText(Utilities.getString("Cerrar"));
    }

    /**
     * Initialize the values if the components.
     */
    private void initValues() {
        // This model reads the manager live on every call but keeps no listeners, so the list is
        // not told when masters change while the dialog is open.
        listMaster.setModel(new ListModel() {
            @Override
            public int getSize() {
                return manager.count();
            }

            @Override
            public Object getElementAt(int index) {
                return manager.get(index);
            }

            @Override
            public void addListDataListener(ListDataListener l) {
            }

            @Override
            public void removeListDataListener(ListDataListener l) {
            }
        });
    }

    /**
     * Visualize the dialog.
     */
    public void showMe() {
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Returns the selected master from the list.
     * 
     * @return the selected master.
     */
    public POSMaster getSelectedMaster() {
        return selectedMaster;
    }

    /**
     * Initializes the components.
     */
    private void initComponents() {
        scrollMaster = new javax.swing.JScrollPane();
        listMaster = new javax.swing.JList<>();
        panelButtons = new javax.swing.JPanel();
        buttonLink = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Placeholder items only; initValues replaces this model with the manager's masters.
        listMaster.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4",
                    "Item 5" };

            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        listMaster.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                listMasterMouseClicked(evt);
            }
        });
        scrollMaster.setViewportView(listMaster);

        getContentPane().add(scrollMaster, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(
                java.awt.FlowLayout.RIGHT));

        buttonLink.setText("<Asociar>");
        buttonLink.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonLinkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonLink);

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

    /**
     * The aciton of the link button.
     * 
     * @param evt
     *            event of click.
     */
    private void buttonLinkActionPerformed(java.awt.event.ActionEvent evt) {
        // Exactly one selected master is required; none or several only brings up a warning and
        // the dialog stays open.
        Object[] objects = listMaster.getSelectedValues();
        if (objects != null && objects.length == 1) {
            selectedMaster = (POSMaster) objects[0];
            for (POSTreeNode node : eqArray) {
                // Every node in the array is cast to POSEquipment, so a node of any other type
                // throws ClassCastException after earlier nodes may already be linked.
                POSEquipment eq = (POSEquipment) node;
                manager.link(selectedMaster, eq);
            }
            dispose();
        } else {
            Utilities.showWarn(this, Utilities.getString("Seleccione_solo_un_maestro"));
        }
    }

    /**
     * Close button.
     * 
     * @param evt
     *            event of click.
     */
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Mouse click on the list; a double click links the selected master.
     * 
     * @param evt
     *            event of click.
     */
    private void listMasterMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            // A double click goes through the same path as the Link button and its one-selection
            // check; the event is not used.
            buttonLinkActionPerformed(null);
        }
    }

    // Variables declaration - do not modify
	/**
	 * buttoc close.
	 */
    private javax.swing.JButton buttonClose;
	/**
	 * Button link.
	 */
    private javax.swing.JButton buttonLink;
	/**
	 * List of master.
	 */
    private javax.swing.JList listMaster;
	/**
	 * Panel of buttons.
	 */
    private javax.swing.JPanel panelButtons;
	/**
	 * Scroll panel.
	 */
    private javax.swing.JScrollPane scrollMaster;
    // End of variables declaration

}
