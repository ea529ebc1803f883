/*
 * A Swing panel for editing the aliases (POSMaster groups) held by a POSMasterManager, with the
 * alias list on the left and, on the right, tabs showing the selected alias's simulation-model
 * panel and its linked equipment. The field selectedAlias is the shared state: both list models,
 * the popup actions and every button handler read it to find the alias they act on. A mouse click
 * on the alias list sets it and calls updateForSelection, which rebuilds the right-hand side. The
 * observer callbacks (updateForAdd, updateForRemove, updateForUpdate, updateForLink) move that
 * selection and refresh the lists after the manager changes. The equipment tab links and unlinks
 * equipment, picks or clears the alias's master equipment, and copies the master's simulation
 * model onto every linked equipment.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSWsTabSimulationModelPanel;
import cl.cgs.pos.ide.model.detention.POSDetentionsDialog;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

public class POSAliasManagerPanel extends JPanel
implements IPOSAliasManagerObserver{
    
    /**
     * Owner window passed to every dialog and message box opened from this panel, and to the alias
     * listeners and actions.
     */
    private Window window;
    /**
     * Source of all alias data; the list models read it on every call instead of keeping their own
     * copy.
     */
    private POSMasterManager manager;
    /**
     * Index into manager of the alias being edited, or -1 when none is selected; every handler
     * checks for -1 before calling manager.get.
     */
    private int selectedAlias;
    
    /**
     * Creates new form POSAliasManagerPanel
     */
    public POSAliasManagerPanel(Window window, POSMasterManager manager) {
        this.window = window;
        this.manager = manager;
        // The order matters: initComponents creates every widget that initI18NResources and
        // initValues then configure, so calling either one earlier would dereference null fields.
        initComponents();
        initI18NResources();
        initValues();
    }
    
    /**
     * Tab indexes 0 and 1 follow the order in which initComponents adds the distributions and
     * equipment tabs.
     */
    private void initI18NResources(){
        tabbedMaster.setTitleAt(0, POSKey.Distribuciones);
        tabbedMaster.setTitleAt(1, POSKey.Equipos);
        
        buttonAdd.setText(POSKey.Agregar);
        buttonRemove.setText(POSKey.Quitar);

        labelMasterEquipmentKey.setText(POSKey.get("Equipo_Maestro"));
        labelMasterEquipmentKey.setToolTipText(POSKey.get("Equipo_Maestro"));
        labelMasterEquipmentValue.setToolTipText(POSKey.get("Para_simulacion_sistemica_este_equipo_se_considerara_como_Maestro"));
        labelSelectedAliasKey.setText(POSKey.get("Alias"));
        buttonSlaveAsMaster.setToolTipText(POSKey.get("Asignar_equipo_seleccionado_como_equipo_maestro"));
        buttonResetMasterEquipment.setToolTipText(POSKey.get("Desasignar_equipo_maestro"));
        
        buttonApplyMasterConfToSlaves.setText(POSKey.get("Aplicar_configuraciones"));
        buttonApplyMasterConfToSlaves.setToolTipText(POSKey.get("Asignar_las_configuraciones_de_los_modelos_de_simulacion_del_equipo_maestro_a_todos_los_equipos_de_la_lista"));
    }
    
    private void initValues(){
        
        // Starts on the first alias when the manager has any, so the right-hand side opens filled
        // in rather than empty.
        selectedAlias = (manager.count() > 0) ? 0 : -1;

        //Listas
        listMasters.setModel(new ListModel() {
            // Replaces the placeholder model from initComponents with one that asks the manager
            // for the size and rows on each call, so row i is always manager.get(i).
            @Override
            public int getSize() {
                return POSAliasManagerPanel.this.manager.count();
            }
            @Override
            public Object getElementAt(int index) {
                return POSAliasManagerPanel.this.manager.get(index);
            }
            // Registered listeners are discarded, so the list is never told about changes; callers
            // use updateUI on listMasters to make it re-read the size and rows.
            @Override
            public void addListDataListener(ListDataListener l) {
            }
            @Override
            public void removeListDataListener(ListDataListener l) {
            }
        });
        
        //Lista de Equipos
        listEquipments.setModel(new ListModel() {
            // The size is 0 while no alias is selected, so the equipment list shows nothing;
            // otherwise it is the selected alias's equipment count.
            public int getSize() {
                if(selectedAlias != -1){
                    POSMaster master = POSAliasManagerPanel.this.manager.get(selectedAlias);
                    return master.count();
                }
                return 0;
            }
            public Object getElementAt(int index) {
                // With no alias selected, getElementAt yields null, although the size of 0 means
                // the list should not ask for any row.
                if(selectedAlias != -1){
                    POSMaster master = POSAliasManagerPanel.this.manager.get(selectedAlias);
                    return master.get(index);
                }
                return null;
            }
            // As with the alias model, listeners are ignored, which is why every handler that
            // links or unlinks equipment calls listEquipments.updateUI afterwards.
            public void addListDataListener(ListDataListener l) {
            }
            public void removeListDataListener(ListDataListener l) {
            }
        });
        
        POSAliasListMouseListener listMouseListener = new POSAliasListMouseListener(window, this);
        listMasters.addMouseListener(listMouseListener);
        POSAliasListKeyListener listKeyListener = new POSAliasListKeyListener(window, this);
        listMasters.addKeyListener(listKeyListener);
        // This listener is added after the mouse and key listeners and keeps selectedAlias in step
        // with the list's selection on each click.
        listMasters.addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent e) {
                // getSelectedIndex returns -1 when the click leaves nothing selected, and
                // updateForSelection then clears the right-hand side.
                selectedAlias = listMasters.getSelectedIndex();
                updateForSelection();
            }
        });
        
        //Botoneras
        buttonAdd.setAction(new POSAliasAddAction(window));
        // setAction copies the action's name onto the button, so the "+" and "-" texts below must
        // be set after it or they would be replaced.
        buttonRemove.setAction(new POSAliasRemoveAction(window, this));
        buttonAdd.setText("+");
        buttonRemove.setText("-");
        buttonAddSlave.setText("+");
        buttonAddSlave.setToolTipText(POSKey.get("Asociar_nuevo_equipo"));
        buttonDropSlave.setText("-");
        buttonDropSlave.setToolTipText(POSKey.get("Quitar_equipos_seleccionados"));
        //Lista de equipos popup
        JPopupMenu popupMenu = new JPopupMenu();
        // Both popup entries act on the current selectedAlias and on the row selected in
        // listEquipments, and do nothing if either is missing.
        popupMenu.add(new SlaveAsMasterAction());
        popupMenu.add(new InfoAction());
        listEquipments.setComponentPopupMenu(popupMenu);
        
        // Fills the distributions tab and labels for the initial selection chosen above.
        updateForSelection();
    }
    
    /**
     * Rebuilds the right-hand side from selectedAlias: it drops the old distributions panel, adds
     * a new POSWsTabSimulationModelPanel for the alias, and refreshes the master-equipment and
     * alias labels, or blanks them all when the index is -1.
     */
    private void updateForSelection(){
        if(selectedAlias != -1){
            panelMasterDistributions.removeAll();
            POSMaster master = manager.get(selectedAlias);
            if(master != null){
                panelMasterDistributions.add(new POSWsTabSimulationModelPanel(master));
                // An alias without a master equipment shows an empty label instead of failing on
                // getMaster().getName().
                labelMasterEquipmentValue.setText((master.getMaster() != null) ? master.getMaster().getName() : "");
                labelSelectedAliasValue.setText(master.getName());
            }
        }else{
            panelMasterDistributions.removeAll();
            labelMasterEquipmentValue.setText("");
            labelSelectedAliasValue.setText("");
        }
        // updateUI on both components makes the new child panel appear and makes the equipment
        // list re-read its model for the new alias.
        panelMasterDistributions.updateUI();
        listEquipments.updateUI();
    }
    
    @Override
    public void updateForAdd(POSMaster master) {
        // Selects the alias that was just added, at the position the manager now reports for it,
        // and shows its details.
        int index = manager.indexOf(master);
        selectedAlias = index;
        listMasters.setSelectedIndex(selectedAlias);
        listMasters.updateUI();
        updateForSelection();
    }

    @Override
    public void updateForRemove(POSMaster master, int index) {
        // Moves the selection one step back from the previous index, or keeps index 0 when there
        // are still aliases, or falls to -1. For example, with selectedAlias 2 it becomes 1. With
        // selectedAlias 0 and a count of 3, prevIndex is -1 and nextIndex 0 is within last 2, so
        // it stays 0. With a count of 0, last is -1 and the selection becomes -1.
        int last = manager.count() - 1;
        int prevIndex = --selectedAlias;
        int nextIndex = prevIndex + 1;
        if(prevIndex != -1){
            selectedAlias = prevIndex;
        }else if(nextIndex <= last){
            selectedAlias = nextIndex;
        }else{
            selectedAlias = prevIndex;
        }
        // Passing -1 to setSelectedIndex clears the list selection, matching the cleared
        // right-hand side.
        listMasters.setSelectedIndex(selectedAlias);
        listMasters.updateUI();
        updateForSelection();
    }

    @Override
    public void updateForUpdate(POSMaster master) {
        // Only the alias list is refreshed, for example so that a renamed alias shows its new
        // text; the right-hand labels keep their values until the next selection.
        listMasters.updateUI();
    }

    @Override
    public void updateForLink(POSMaster master) {
        // A link changes only the equipment rows, so only that list is asked to re-read its model.
        listEquipments.updateUI();
    }
    
    /**
     * Exposes the alias list so that code outside this panel can read its selection.
     */
    public JList getMasterList(){
        return listMasters;
    }
    
    /**
     * Popup entry that shares slaveAsMasterActionPerformed with the "M" button, so both behave the
     * same.
     */
    private class SlaveAsMasterAction extends AbstractAction{
        public SlaveAsMasterAction() {
            putValue("Name", POSKey.get("Asignar_como_Maestro"));
        }
        public void actionPerformed(ActionEvent e) {
            slaveAsMasterActionPerformed();
        }
    }
    
    /**
     * Makes the selected equipment the alias's master and shows its name; the row index is used
     * directly in getEquipmentList() because the list model reads rows from that same alias.
     */
    private void slaveAsMasterActionPerformed() {
        if(selectedAlias != -1){
            POSMaster master = manager.get(selectedAlias);
            if(master != null){
                int selectedIndex = listEquipments.getSelectedIndex();
                if(selectedIndex != -1){
                    POSTreeNode eqMaster = master.getEquipmentList().get(selectedIndex);
                    master.setMaster(eqMaster);
                    labelMasterEquipmentValue.setText(eqMaster.getName());
                }
            }
        }
    }
    
    /**
     * Popup entry that shows the selected equipment's chain of ancestors in a scrollable message
     * box.
     */
    private class InfoAction extends AbstractAction{
        public InfoAction() {
            putValue("Name", POSKey.get("Informacion"));
        }
        public void actionPerformed(ActionEvent e) {
            if(selectedAlias != -1){
                POSMaster alias = POSAliasManagerPanel.this.manager.get(selectedAlias);
                if(alias != null){
                    int selectedIndex = listEquipments.getSelectedIndex();
                    if(selectedIndex != -1){
                        POSTreeNode eq = alias.getEquipmentList().get(selectedIndex);
                        // Walking up getPOSParent and using addFirst leaves the list ordered from
                        // the root down to the equipment itself, and the loop stops at the node
                        // whose parent is null.
                        LinkedList<POSTreeNode> list = new LinkedList<POSTreeNode>();
                        POSTreeNode parent = eq;
                        while(parent != null) {
                            list.addFirst(parent);
                            parent = parent.getPOSParent();
                        }
                        final StringBuilder sb = new StringBuilder();
                        // Each deeper level gets two more spaces of indent. For root R, area A and
                        // equipment E the text is "R (nick)", then "  A (nick)", then "    E
                        // (nick)", one per line.
                        String tab = "";
                        for (POSTreeNode n : list) {
                            sb.append(tab);
                            sb.append(n.getName()).append(" (").append(n.getNick()).append(")");
                            sb.append("\n");
                            tab += "  ";
                        }
                        JTextArea textarea = new JTextArea();
                        textarea.setText(sb.toString());
                        // The 600x400 preferred size keeps a deep chain from stretching the
                        // dialog; the scroll pane handles any overflow.
                        JScrollPane scroll = new JScrollPane(textarea);
                        scroll.setPreferredSize(new Dimension(600,400));
                        
                        JOptionPane.showMessageDialog(window, scroll, "Info", JOptionPane.INFORMATION_MESSAGE);
                    }
                }
            }
        }
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the layout: a split pane with the alias list and its buttons on the left and, on
        // the right, the alias label above two tabs.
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
        buttonApplyMasterConfToSlaves = new javax.swing.JButton();

        jLabel3.setText("jLabel3");

        jLabel4.setText("jLabel4");

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        // The left alias pane starts 200 pixels wide.
        splitMasters.setDividerLocation(200);

        panelMasters.setLayout(new java.awt.BorderLayout());

        // Placeholder rows only; initValues replaces this model with one backed by the manager.
        listMasters.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        scrollMasters.setViewportView(listMasters);

        panelMasters.add(scrollMasters, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // The "c" button opens the detentions dialog for the selected alias through
        // buttonLoadActionPerformed.
        buttonLoad.setText("c");
        buttonLoad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonLoadActionPerformed(evt);
            }
        });
        panelButtons.add(buttonLoad);

        buttonAdd.setText("+");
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
        // Added first, so it is tab 0, the one that initI18NResources titles as distributions and
        // that updateForSelection fills.
        tabbedMaster.addTab("<Distribuciones>", panelMasterDistributions);

        panelEquipmentsMaster.setPreferredSize(new java.awt.Dimension(600, 500));
        panelEquipmentsMaster.setLayout(new javax.swing.BoxLayout(panelEquipmentsMaster, javax.swing.BoxLayout.LINE_AXIS));

        panelContainer.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        panelContainer.setLayout(new java.awt.BorderLayout());

        // Placeholder rows only; initValues replaces this model with one backed by the selected
        // alias.
        listEquipments.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        scrollEquipments.setViewportView(listEquipments);

        panelContainer.add(scrollEquipments, java.awt.BorderLayout.CENTER);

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

        buttonApplyMasterConfToSlaves.setText("<Aplicar_configuraciones>");
        buttonApplyMasterConfToSlaves.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonApplyMasterConfToSlavesActionPerformed(evt);
            }
        });
        jPanel1.add(buttonApplyMasterConfToSlaves);

        panelContainer.add(jPanel1, java.awt.BorderLayout.SOUTH);

        panelEquipmentsMaster.add(panelContainer);

        // Added second, so it is tab 1, the equipment tab.
        tabbedMaster.addTab("<Equipos>", panelEquipmentsMaster);

        jPanel3.add(tabbedMaster, java.awt.BorderLayout.CENTER);

        splitMasters.setRightComponent(jPanel3);

        add(splitMasters);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonDropSlaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDropSlaveActionPerformed
        // Takes the alias from the list's own selection rather than from selectedAlias.
        int masterIndex = listMasters.getSelectedIndex();
        if(masterIndex != -1){
            POSMaster  master = this.manager.get(masterIndex);
            List<POSTreeNode> equipmentList = master.getEquipmentList();
            int[] selectedIndexs = listEquipments.getSelectedIndices();
            if(selectedIndexs != null && selectedIndexs.length > 0) {
                // After sorting, element 0 is the lowest selected row, and the bounds check below
                // keeps that index within 0..size-1 before get is called.
                Arrays.sort(selectedIndexs);
                int removeIndex = selectedIndexs[0];
                if(removeIndex >= 0 && removeIndex <= equipmentList.size() - 1) {
                    for (int i = 0; i < selectedIndexs.length; i++) {
                        POSTreeNode removeNode = equipmentList.get(removeIndex);
                        // The cast requires every node linked to an alias to be a POSEquipment;
                        // any other POSTreeNode would throw ClassCastException.
                        POSEquipment removeEq = (POSEquipment) removeNode;
                        manager.removeEquipmentFromMaster(master, removeEq);
                    }
                    listEquipments.updateUI();
                }
            }
        }
    }//GEN-LAST:event_buttonDropSlaveActionPerformed

    private void buttonAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAddActionPerformed
    }//GEN-LAST:event_buttonAddActionPerformed

    private void buttonRemoveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonRemoveActionPerformed
    }//GEN-LAST:event_buttonRemoveActionPerformed

    private void buttonLoadActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonLoadActionPerformed
        // Opens the detentions dialog for the selected alias; once showMe returns,
        // updateForSelection rebuilds the distributions tab so it shows the alias's current model.
        if(selectedAlias != -1){
            POSMaster master = manager.get(selectedAlias);
            
            POSDetentionsDialog dialog = new POSDetentionsDialog(window,master);
            dialog.showMe();
            updateForSelection();
        }
    }//GEN-LAST:event_buttonLoadActionPerformed

    private void buttonAddSlaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAddSlaveActionPerformed
        // Nothing happens while no alias is selected, because the dialog needs the alias it is
        // adding to.
        if(selectedAlias != -1){
            POSMaster alias = manager.get(selectedAlias);
            POSAliasAddSlaveDialog dialog = new POSAliasAddSlaveDialog(window, alias);
            dialog.showMe();
            // A cancelled dialog, or an empty or null selection, ends the handler without touching
            // the manager.
            if(!dialog.isOk())
                return;
            List<POSEquipment> list = dialog.getSelectedEquipments();
            if(list == null || list.isEmpty())
                return;
            for (POSEquipment eq : list) {
                // Equipment already linked is skipped, so a duplicate selection never calls
                // manager.link twice for the same equipment.
                if (!alias.getEquipmentList().contains(eq)) {
                    manager.link(alias, eq);
                }
            }
            listEquipments.updateUI();
        }
    }//GEN-LAST:event_buttonAddSlaveActionPerformed

    private void buttonResetMasterEquipmentActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonResetMasterEquipmentActionPerformed
        // Clears only the master reference; the linked equipment list is left as it is.
        if(selectedAlias != -1){
            POSMaster alias = manager.get(selectedAlias);
            alias.setMaster(null);
            labelMasterEquipmentValue.setText("");
        }
    }//GEN-LAST:event_buttonResetMasterEquipmentActionPerformed

    private void buttonSlaveAsMasterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSlaveAsMasterActionPerformed
        slaveAsMasterActionPerformed();
    }//GEN-LAST:event_buttonSlaveAsMasterActionPerformed

    /**
     * Copies the master equipment's simulation model onto every equipment linked to the selected
     * alias, and warns when no alias or no master is selected.
     */
    private void buttonApplyMasterConfToSlavesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonApplyMasterConfToSlavesActionPerformed
        if(selectedAlias != -1){
            POSMaster alias = manager.get(selectedAlias);
            POSTreeNode master = alias.getMaster();
            if(master != null){
                //Se obtiene el simulation model del maestro
                POSSimulationModel smodel = master.getSimulationModel();
                List<POSTreeNode> equipmentList = alias.getEquipmentList();
                for (POSTreeNode n : equipmentList) {
                    POSEquipment eq = (POSEquipment) n;
                    // duplicate() is called once per equipment, so each one is given the result of
                    // its own call rather than the master's model object itself; the master, being
                    // in the list, is also given a duplicate.
                    eq.setSimulationModel(smodel.duplicate());
                }
                // The confirmation appears only after the loop has finished for every equipment.
                Utilities.showInfo(window, POSKey.get("Accion_realizada"));
            }else{
                Utilities.showWarn(window, POSKey.get("El_alias_no_posee_un_equipo_maestro_asignado"));
            }
        }else{
            Utilities.showWarn(window, POSKey.get("Seleccione_un_alias"));
        }
    }//GEN-LAST:event_buttonApplyMasterConfToSlavesActionPerformed


    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton buttonAdd;
    private javax.swing.JButton buttonAddSlave;
    private javax.swing.JButton buttonApplyMasterConfToSlaves;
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
    /**
     * Rows are the POSTreeNode entries of the selected alias, in the order of its equipment list.
     */
    private javax.swing.JList listEquipments;
    /**
     * Rows are POSMaster objects, with row i being manager.get(i).
     */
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
    // End of variables declaration//GEN-END:variables
    
}
