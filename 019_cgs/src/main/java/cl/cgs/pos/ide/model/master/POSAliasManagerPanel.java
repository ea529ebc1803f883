/*
 * Shows the aliases held by a POSMasterManager in a left-hand list. For the selected alias, a
 * right-hand tab pane shows its simulation-model panel and its linked equipment. The int
 * selectedAlias is the shared state: both list models, updateForSelection and most button handlers
 * read the alias at that index. A mouse click on the alias list or a manager callback through
 * IPOSAliasManagerObserver resets it. The list models register no listeners, so every change
 * becomes visible only through explicit updateUI calls. The constructor must run initComponents
 * before initI18NResources and initValues, since both use the widgets and tabs it creates.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.ide.main.POSWsTabSimulationModelPanel;
import cl.cgs.pos.ide.model.detention.POSDetentionsDialog;
import cl.cgs.pos.utilities.POSKey;

import java.util.List;

public class POSAliasManagerPanel extends javax.swing.JPanel implements IPOSAliasManagerObserver {

    /**
     * Owner window handed to the detentions and add-equipment dialogs and to the alias add,
     * remove, mouse and key handlers.
     */
    private java.awt.Window window;

    /**
     * Source of every alias shown; the list models below read it live instead of holding their own
     * copy.
     */
    private POSMasterManager manager;
    /**
     * Indice seleccionado
     */
    private int selectedAlias;

    /**
     * Constructor
     *
     * @param parent
     * @param manager
     */
    public POSAliasManagerPanel(java.awt.Window parent, POSMasterManager manager) {

        this.window = parent;
        this.manager = manager;

        // Widgets must exist before the texts and models below touch them; setTitleAt in
        // initI18NResources also needs the two tabs added here.
        initComponents();
        initI18NResources();
        initValues();

    }

    /**
     * Carga los idiomas
     */
    private void initI18NResources() {

        // Tab 0 is the distributions panel and tab 1 the equipment panel, in the order
        // initComponents adds them.
        tabbedMaster.setTitleAt(0, POSKey.Distribuciones);
        tabbedMaster.setTitleAt(1, POSKey.Equipos);

        // These localized texts do not last: initValues sets "+" and "-" after installing the
        // actions.
        buttonAdd.setText(POSKey.Agregar);
        buttonRemove.setText(POSKey.Quitar);

        labelMasterEquipmentKey.setText(POSKey.get("Equipo_Maestro"));
        labelMasterEquipmentKey.setToolTipText(POSKey.get("Equipo_Maestro"));
        labelMasterEquipmentValue.setToolTipText(POSKey.get("Para_simulacion_sistemica_este_equipo_se_considerara_como_Maestro"));

        labelSelectedAliasKey.setText(POSKey.get("Alias"));

    }

    /**
     * Inicia los componentes
     */
    private void initValues() {

        // Starts on the first alias when the manager has any, so the right side is filled at once;
        // with none, -1 leaves it empty.
        this.selectedAlias = manager.count() > 0 ? 0 : -1;

        // Replaces the placeholder model with a live view of the manager; the listener methods are
        // empty, so the JList is never told of changes and relies on updateUI.
        listMasters.setModel(new javax.swing.ListModel() {

            public int getSize() {
                return manager.count();
            }

            // Index comes from the JList and stays below getSize, so no range check is made.
            public Object getElementAt(int index) {
                return manager.get(index);
            }

            public void addListDataListener(javax.swing.event.ListDataListener l) {
            }

            public void removeListDataListener(javax.swing.event.ListDataListener l) {
            }

        });

        // Shows the equipment of the alias at selectedAlias, or nothing when it is -1; because the
        // field is read on every call, changing it and calling updateUI is enough to switch lists.
        listEquipments.setModel(new javax.swing.ListModel() {

            public int getSize() {

                //si hay algun item seleccionado
                if (selectedAlias != -1) {
                    // selectedAlias is not range-checked here, so the callbacks below must keep it
                    // inside the manager's range.
                    POSMaster master = manager.get(selectedAlias);
                    return master.count();
                }

                return 0;

            }

            public Object getElementAt(int index) {

                //si hay algun item seleccionado
                if (selectedAlias != -1) {
                    POSMaster master = manager.get(selectedAlias);
                    return master.get(index);
                }

                return null;

            }

            public void addListDataListener(javax.swing.event.ListDataListener l) {
            }

            public void removeListDataListener(javax.swing.event.ListDataListener l) {
            }

        });

        // The listener classes get this panel as well as the window; the anonymous adapter after
        // them copies the clicked selection into selectedAlias and rebuilds the right side.
        listMasters.addMouseListener(new POSAliasListMouseListener(window, this));
        listMasters.addKeyListener(new POSAliasListKeyListener(window, this));
        listMasters.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent e) {
                selectedAlias = listMasters.getSelectedIndex();
                updateForSelection();
            }

        });

        // setAction replaces the button text with the action's NAME, so the short "+" and "-"
        // labels are reapplied right after.
        buttonAdd.setAction(new POSAliasAddAction(window));
        buttonRemove.setAction(new POSAliasRemoveAction(window, this));

        buttonAdd.setText("+");
        buttonRemove.setText("-");

        buttonAddSlave.setText("+");
        buttonAddSlave.setToolTipText(POSKey.get("Asociar_nuevo_equipo"));

        buttonDropSlave.setText("-");
        buttonDropSlave.setToolTipText(POSKey.get("Quitar_equipos_seleccionados"));

        // Right-clicking the equipment list offers the same master assignment as the M button.
        javax.swing.JPopupMenu popupMenu = new javax.swing.JPopupMenu();
        popupMenu.add(new SetMasterAction());
        listEquipments.setComponentPopupMenu(popupMenu);

        // Fills the distribution tab and both labels for the initial selection.
        updateForSelection();

    }

    /**
     * Actualizar objetos
     */
    private void updateForSelection() {

        // Each call rebuilds the distribution tab from scratch: old content is removed before a
        // new POSWsTabSimulationModelPanel is added, so switching aliases never stacks panels.
        if (selectedAlias != -1) {

            panelMasterDistributions.removeAll();

            POSMaster master = manager.get(selectedAlias);
            // A null alias leaves the tab empty and both labels showing their previous text.
            if (master != null) {
                panelMasterDistributions.add(new POSWsTabSimulationModelPanel(master));
                // An alias without a master equipment shows an empty master label.
                labelMasterEquipmentValue.setText(master.getMaster() != null ? master.getMaster().getName() : "");
                labelSelectedAliasValue.setText(master.getName());
            }

        } else {

            panelMasterDistributions.removeAll();

            labelMasterEquipmentValue.setText("");
            labelSelectedAliasValue.setText("");

        }

        // Both repaints are needed because neither the panel contents nor the equipment model
        // announce changes on their own.
        panelMasterDistributions.updateUI();
        listEquipments.updateUI();

    }

    @Override
    public void updateForAdd(POSMaster master) {

        // The position is asked from the manager, so the new alias is selected wherever the
        // manager placed it.
        int index = manager.indexOf(master);

        selectedAlias = index;

        // Keeps the visible selection in line with selectedAlias, which the JList does not update
        // by itself.
        listMasters.setSelectedIndex(index);
        listMasters.updateUI();

        updateForSelection();

    }

    @Override
    public void updateForRemove(POSMaster master, int index) {

        // Moves the selection to the previous alias if there is one, else to the new first alias,
        // else to -1. With selectedAlias 3 it becomes 2; with 0 and two aliases left (last 1) it
        // stays 0; with 0 and none left (last -1) it becomes -1.
        int last = manager.count() - 1;

        int prevIndex = selectedAlias - 1;
        int nextIndex = prevIndex + 1;

        if (prevIndex != -1) {
            selectedAlias = prevIndex;
        } else if (nextIndex <= last) {
            selectedAlias = nextIndex;
        } else {
            selectedAlias = prevIndex;
        }

        listMasters.setSelectedIndex(selectedAlias);
        listMasters.updateUI();

        updateForSelection();

    }

    @Override
    public void updateForUpdate(POSMaster master) {
        
        // Only the alias list is repainted; the alias and master labels on the right keep their
        // text until the next selection change.
        listMasters.updateUI();
        
    }

    @Override
    public void updateForLink(POSMaster master) {

        // A link changes only an alias's equipment, so only that list is repainted.
        listEquipments.updateUI();
        
    }

    /**
     * @return the masterList
     */
    public javax.swing.JList getMasterList() {
        // POSAliasRemoveAction reads the current JList selection through this list.
        return listMasters;
    }

    /**
     * Accion que asigna el equipo como maestro
     */
    private class SetMasterAction extends javax.swing.AbstractAction {

        public SetMasterAction() {
            // The menu label is looked up once, when the action is built.
            putValue(NAME, POSKey.get("Asignar_como_Maestro"));
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            // Shares its logic with the M button.
            setMasterActionPerformed();
        }

    }

    /**
     * Actualiza el maestro
     */
    private void setMasterActionPerformed() {

        // Takes the highlighted position in listEquipments as an index into getEquipmentList() of
        // the alias at selectedAlias. With no alias or no equipment selected, nothing changes.
        if (selectedAlias != -1) {

            POSMaster master = manager.get(selectedAlias);

            if (master != null) {

                int selectedIndex = listEquipments.getSelectedIndex();
                if (selectedIndex != -1) {

                    // With several equipments selected, getSelectedIndex returns the lowest index,
                    // so only that one becomes master.
                    cl.cgs.pos.core.main.POSTreeNode eqMaster = (cl.cgs.pos.core.main.POSTreeNode) master.getEquipmentList().get(selectedIndex);
                    master.setMaster(eqMaster);

                    // The label is set directly because updateForSelection is not called here.
                    labelMasterEquipmentValue.setText(eqMaster.getName());

                }

            }

        }


    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Lays out a split pane: the alias list and its buttons on the left, and on the right an
        // alias label above a two-tab pane (distributions, then equipment with its buttons and
        // master label).
        jPanel2 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        splitMasters = new javax.swing.JSplitPane();
        panelMasters = new javax.swing.JPanel();
        scrollMasters = new javax.swing.JScrollPane();
        listMasters = new javax.swing.JList<>();
        panelButtons = new javax.swing.JPanel();
        buttonLoad = new javax.swing.JButton();
        buttonAdd = new javax.swing.JButton();
        buttonRemove = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        labelSelectedAliasKey = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        labelSelectedAliasValue = new javax.swing.JLabel();
        tabbedMaster = new javax.swing.JTabbedPane();
        panelMasterDistributions = new javax.swing.JPanel();
        panelEquipmentsMaster = new javax.swing.JPanel();
        panelContainer = new javax.swing.JPanel();
        scrollEquipments = new javax.swing.JScrollPane();
        listEquipments = new javax.swing.JList<>();
        panelButtonsEquip = new javax.swing.JPanel();
        buttonAddSlave = new javax.swing.JButton();
        buttonDropSlave = new javax.swing.JButton();
        buttonSlaveAsMaster = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        buttonResetMasterEquipment = new javax.swing.JButton();
        labelMasterEquipmentKey = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        labelMasterEquipmentValue = new javax.swing.JLabel();

        jLabel3.setText("jLabel3");

        jLabel4.setText("jLabel4");

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        // The left pane starts 200 pixels wide.
        splitMasters.setDividerLocation(200);

        panelMasters.setLayout(new java.awt.BorderLayout());

        // Placeholder items; initValues swaps in the manager-backed model.
        listMasters.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        scrollMasters.setViewportView(listMasters);

        panelMasters.add(scrollMasters, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Opens the detentions dialog for the selected alias.
        buttonLoad.setText("c");
        buttonLoad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonLoadActionPerformed(evt);
            }
        });
        panelButtons.add(buttonLoad);

        buttonAdd.setText("+");
        // This listener stays attached alongside the action installed by setAction in initValues.
        buttonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAdd);

        buttonRemove.setText("-");
        buttonRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveActionPerformed(evt);
            }
        });
        panelButtons.add(buttonRemove);

        panelMasters.add(panelButtons, java.awt.BorderLayout.SOUTH);

        splitMasters.setLeftComponent(panelMasters);

        jPanel3.setLayout(new java.awt.BorderLayout());

        jPanel4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelSelectedAliasKey.setText("Alias");
        jPanel4.add(labelSelectedAliasKey);

        jLabel5.setText(":");
        jPanel4.add(jLabel5);

        labelSelectedAliasValue.setText("<alias>");
        jPanel4.add(labelSelectedAliasValue);

        jPanel3.add(jPanel4, java.awt.BorderLayout.NORTH);

        panelMasterDistributions.setLayout(new javax.swing.BoxLayout(panelMasterDistributions, javax.swing.BoxLayout.LINE_AXIS));
        // Tab titles here are placeholders overwritten in initI18NResources.
        tabbedMaster.addTab("<Distribuciones>", panelMasterDistributions);

        panelEquipmentsMaster.setPreferredSize(new java.awt.Dimension(600, 500));
        panelEquipmentsMaster.setLayout(new javax.swing.BoxLayout(panelEquipmentsMaster, javax.swing.BoxLayout.LINE_AXIS));

        panelContainer.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        panelContainer.setLayout(new java.awt.BorderLayout());

        listEquipments.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        scrollEquipments.setViewportView(listEquipments);

        panelContainer.add(scrollEquipments, java.awt.BorderLayout.CENTER);

        // Page-axis stacking with fixed 50x23 sizes gives the +, - and M buttons a column of equal
        // width.
        panelButtonsEquip.setLayout(new javax.swing.BoxLayout(panelButtonsEquip, javax.swing.BoxLayout.PAGE_AXIS));

        buttonAddSlave.setText("+");
        buttonAddSlave.setMaximumSize(new java.awt.Dimension(50, 23));
        buttonAddSlave.setMinimumSize(new java.awt.Dimension(50, 23));
        buttonAddSlave.setPreferredSize(new java.awt.Dimension(50, 23));
        buttonAddSlave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddSlaveActionPerformed(evt);
            }
        });
        panelButtonsEquip.add(buttonAddSlave);

        buttonDropSlave.setText("-");
        buttonDropSlave.setMaximumSize(new java.awt.Dimension(50, 23));
        buttonDropSlave.setMinimumSize(new java.awt.Dimension(50, 23));
        buttonDropSlave.setPreferredSize(new java.awt.Dimension(50, 23));
        buttonDropSlave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDropSlaveActionPerformed(evt);
            }
        });
        panelButtonsEquip.add(buttonDropSlave);

        buttonSlaveAsMaster.setText("M");
        buttonSlaveAsMaster.setMaximumSize(new java.awt.Dimension(50, 23));
        buttonSlaveAsMaster.setMinimumSize(new java.awt.Dimension(50, 23));
        buttonSlaveAsMaster.setPreferredSize(new java.awt.Dimension(50, 23));
        buttonSlaveAsMaster.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSlaveAsMasterActionPerformed(evt);
            }
        });
        panelButtonsEquip.add(buttonSlaveAsMaster);

        panelContainer.add(panelButtonsEquip, java.awt.BorderLayout.EAST);

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Reset clears the selected alias's master equipment.
        buttonResetMasterEquipment.setText("Reset");
        buttonResetMasterEquipment.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonResetMasterEquipmentActionPerformed(evt);
            }
        });
        jPanel1.add(buttonResetMasterEquipment);

        labelMasterEquipmentKey.setText("<Equipo Maestro>");
        jPanel1.add(labelMasterEquipmentKey);

        jLabel2.setText(":");
        jPanel1.add(jLabel2);

        labelMasterEquipmentValue.setText("<maestro>");
        labelMasterEquipmentValue.setMaximumSize(new java.awt.Dimension(200, 14));
        labelMasterEquipmentValue.setMinimumSize(new java.awt.Dimension(200, 14));
        labelMasterEquipmentValue.setPreferredSize(new java.awt.Dimension(200, 14));
        jPanel1.add(labelMasterEquipmentValue);

        panelContainer.add(jPanel1, java.awt.BorderLayout.SOUTH);

        panelEquipmentsMaster.add(panelContainer);

        tabbedMaster.addTab("<Equipos>", panelEquipmentsMaster);

        jPanel3.add(tabbedMaster, java.awt.BorderLayout.CENTER);

        splitMasters.setRightComponent(jPanel3);

        add(splitMasters);
    }

    /**
     * Unlinks the selected equipment from the alias at listMasters.getSelectedIndex(), read from
     * the JList rather than from selectedAlias.
     */
    private void buttonDropSlaveActionPerformed(java.awt.event.ActionEvent evt) {

        //maestero seleccionado
        int masterIndex = listMasters.getSelectedIndex();
        if (masterIndex != -1) {

            //sobtener el maestro
            POSMaster master = manager.get(masterIndex);
            List<cl.cgs.pos.core.main.POSTreeNode> equipmentList = master.getEquipmentList();

            POSEquipment removeEq;

            //obtener eq seleccionadps
            int[] selectedIndexs = listEquipments.getSelectedIndices();
            if (selectedIndexs != null && selectedIndexs.length > 0) {

                //ordenar indexs
                java.util.Arrays.sort(selectedIndexs);

                //capturar el menor indice
                int removeIndex = selectedIndexs[0];

                //asegurar rango
                if (removeIndex >= 0 && removeIndex <= (equipmentList.size() - 1)) {

                    for (int i = 0; i < selectedIndexs.length; i++) {

                        cl.cgs.pos.core.main.POSTreeNode removeNode = equipmentList.get(removeIndex);
                        // The cast expects every node in the equipment list to be a POSEquipment;
                        // another node type throws ClassCastException here.
                        removeEq = (POSEquipment) removeNode;
                        this.manager.removeEquipmentFromMaster(master, removeEq);

                    }

                    // Repaint is needed since the equipment model fires no change events.
                    listEquipments.updateUI();

                }

            }

        }

    }

    private void buttonAddActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void buttonRemoveActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Opens the detentions dialog for the selected alias, then rebuilds the right side once showMe
     * returns so the distribution tab reflects the alias again.
     */
    private void buttonLoadActionPerformed(java.awt.event.ActionEvent evt) {

        if (selectedAlias != -1) {

            POSMaster master = manager.get(selectedAlias);
            POSDetentionsDialog dialog = new POSDetentionsDialog(window, master);
            dialog.showMe();

            updateForSelection();

        }

    }

    private void buttonAddSlaveActionPerformed(java.awt.event.ActionEvent evt) {

        // Links each equipment chosen in the dialog to the selected alias; a cancelled dialog or a
        // null or empty choice returns without changes.
        if (selectedAlias != -1) {

            POSMaster alias = manager.get(selectedAlias);

            POSAliasAddSlaveDialog dialog = new POSAliasAddSlaveDialog(window, alias);
            dialog.showMe();

            if (!dialog.isOk()) {
                return;
            }

            java.util.List<POSEquipment> list = dialog.getSelectedEquipments();

            if (list == null || list.isEmpty()) {
                return;
            }

            for (POSEquipment eq : list) {

                // Equipment already in the alias is skipped, so choosing it again adds no
                // duplicate link.
                if (!alias.getEquipmentList().contains(eq)) {

                    // Linking goes through the manager instead of editing the alias's list
                    // directly.
                    this.manager.link(alias, eq);

                }

            }

            // Repaint shows the newly linked equipment, since the model raises no events.
            listEquipments.updateUI();

        }

    }

    private void buttonResetMasterEquipmentActionPerformed(java.awt.event.ActionEvent evt) {

        if (selectedAlias != -1) {
            
            POSMaster alias = manager.get(selectedAlias);
            // Only the label is cleared next; the distribution tab is not rebuilt.
            alias.setMaster(null);
            
            labelMasterEquipmentValue.setText("");
            
        }

    }

    private void buttonSlaveAsMasterActionPerformed(java.awt.event.ActionEvent evt) {
        
        // Same behaviour as the popup menu entry.
        this.setMasterActionPerformed();
        
    }

    /**
     * Widgets created in initComponents; initValues and initI18NResources configure the ones they
     * use.
     */
    private javax.swing.JButton buttonAdd;
    private javax.swing.JButton buttonAddSlave;
    private javax.swing.JButton buttonDropSlave;
    private javax.swing.JButton buttonLoad;
    private javax.swing.JButton buttonRemove;
    private javax.swing.JButton buttonResetMasterEquipment;
    private javax.swing.JButton buttonSlaveAsMaster;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JLabel labelMasterEquipmentKey;
    private javax.swing.JLabel labelMasterEquipmentValue;
    private javax.swing.JLabel labelSelectedAliasKey;
    private javax.swing.JLabel labelSelectedAliasValue;
    private javax.swing.JList listEquipments;
    private javax.swing.JList listMasters;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsEquip;
    private javax.swing.JPanel panelContainer;
    private javax.swing.JPanel panelEquipmentsMaster;
    private javax.swing.JPanel panelMasterDistributions;
    private javax.swing.JPanel panelMasters;
    private javax.swing.JScrollPane scrollEquipments;
    private javax.swing.JScrollPane scrollMasters;
    private javax.swing.JSplitPane splitMasters;
    private javax.swing.JTabbedPane tabbedMaster;

}
