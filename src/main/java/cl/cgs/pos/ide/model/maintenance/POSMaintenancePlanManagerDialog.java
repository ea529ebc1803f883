/*
 * Shows the manager's plans in a modal dialog: a list of plans on the left and, for the selected
 * plan, a table of its maintenances and a list of its linked tree nodes on two tabs. The field
 * selected holds the index of the shown plan, or -1, and both list models read the manager through
 * it on every call but fire no change events, so each change is followed by updateUI or a table
 * refresh. The observer callbacks move the selection after adds and removes and repaint the lists,
 * and updateForSelection pushes the selected plan's maintenances into the table model. The
 * constructor must build the components before the texts and the live models are set, since both
 * replace what initComponents created.
 */
package cl.cgs.pos.ide.model.maintenance;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.table.POSTable;
import cl.cgs.pos.ide.model.table.POSTablePanel;
import cl.cgs.pos.utilities.POSKey;

import java.awt.Dialog;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.ListModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListDataListener;

public class POSMaintenancePlanManagerDialog extends JDialog implements IPOSMaintenancePlanManagerObserver{
    
    /**
     * Source of every plan shown; the dialog reads it on each repaint and changes it through its
     * actions and buttons.
     */
    private POSMaintenancePlanManager manager;
    /**
     * Index into the manager's list of the plan on display, -1 when none; updateForSelection and
     * both list models depend on it.
     */
    private int selected;
    /**
     * Fed with the selected plan's maintenance list, or null when no plan is selected.
     */
    private POSMaintenancePlanTableModel model;
    private POSTable table;
    
    public POSMaintenancePlanManagerDialog(java.awt.Window parent, POSMaintenancePlanManager manager) {
        
        // Application modal, so other windows of the application take no input while the dialog is
        // visible.
        super( parent, POSKey.Administrador_de_Planes_de_Mantencion , Dialog.ModalityType.APPLICATION_MODAL );
        
        this.manager = manager;
        
        // Order matters: initI18NResources casts borders and titles tabs that initComponents
        // creates, and initValues replaces the placeholder list models built there.
        initComponents();
        initI18NResources();
        initValues();
        
    }
     
    private void initI18NResources(){
        
        buttonClose.setText( POSKey.Cerrar );
        
        // Tab positions follow the addTab order in initComponents: plan table first, node list
        // second.
        tabbedMaintPlan.setTitleAt( 0, POSKey.Plan );
        tabbedMaintPlan.setTitleAt( 1, POSKey.Subsistemas );
        
        TitledBorder border = null;
        
        // The cast holds because initComponents gives this panel a titled border.
        border = (TitledBorder)panelMaintPlanListContainer.getBorder();
        border.setTitle( POSKey.Lista_de_Planes );
        
        border = (TitledBorder)panelMaintPlanContainer.getBorder();
        border.setTitle( POSKey.Plan_de_Mantencion );
        
    }
    
    private void initValues(){
        
        // Starts on the first plan when any exist.
        selected = ( manager.count() > 0 )? 0 : -1;
        
        // Reads size and elements from the manager on every call; listener registration does
        // nothing, so the list learns of changes only when updateUI is called.
        listMaintPlan.setModel( new ListModel() {

            public int getSize() {
                return manager.count();
            }

            public Object getElementAt(int index) {
                return manager.get(index);
            }

            public void addListDataListener(ListDataListener l) {
            }

            public void removeListDataListener(ListDataListener l) {
            }
        } );

        // Nodes of the plan at selected; with no selection, or an index get(int) rejects, the list
        // is empty. getElementAt reads the node list directly, so an index past its end fails as
        // List.get does.
        listNodes.setModel( new ListModel() {

            public int getSize() {

                if( selected != -1 ){

                    POSMaintenancePlan maintPlan = manager.get(selected);
                    
                    if( maintPlan != null ){
                        
                        List<POSTreeNode> nodeList = maintPlan.getNodeList();
                        return nodeList.size();
                    }
                }

                return 0;
            }

            public Object getElementAt(int index) {

                if( selected != -1 ){

                    POSMaintenancePlan maintPlan = manager.get(selected);
                    
                    if( maintPlan != null ){
                        
                        List<POSTreeNode> nodeList = maintPlan.getNodeList();
                        return nodeList.get(index);
                    }
                }

                return null;
            }

            public void addListDataListener(ListDataListener l) {
            }

            public void removeListDataListener(ListDataListener l) {
            }
        } );    
        
        //Listeners Registration
        listMaintPlan.addMouseListener( new POSMaintenancePlanMouseListener(this) );
        // Besides this key listener, the mouse listener above gives the plan list a right-click
        // popup with add and remove.
        listMaintPlan.addKeyListener( new POSMaintenancePlanKeyListener(this) );
        
        //register actions
        buttonAddMaintPlan.setAction( new POSMaintenancePlanAddAction(this) );
        buttonRemoveMaintPlan.setAction( new POSMaintenancePlanRemoveAction(this) );
        
        // Set after setAction, because setAction replaces the button text with the action's name.
        buttonAddMaintPlan.setText("+");
        buttonRemoveMaintPlan.setText("-");
        
        //create table
        model = new POSMaintenancePlanTableModel();
        // The table is wrapped in a POSTablePanel and placed in the container made by
        // initComponents.
        table = new POSTable(model);
        panelTableContainer.add( new POSTablePanel(table) );
        
        // A second listener on the same list: each click copies the list selection into selected
        // and refreshes the right side. A click that leaves nothing selected gives -1, which
        // empties the table and the node list.
        listMaintPlan.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                selected = listMaintPlan.getSelectedIndex();
                updateForSelection();
            }
          
        } );
        
        // Fills the table and node list for the starting selection.
        updateForSelection();
        
    }
    
    /**
     * Because the dialog is modal, setVisible blocks until it is closed; the size is 800 by 600
     * pixels, centred on the screen.
     */
    public void showMe(){
        
        this.setSize(800,600);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }
    
    /**
     * Single refresh point for the right side: syncs the list selection to selected, loads the
     * plan's maintenances into the table (null when there is no plan) and repaints the node list.
     */
    private void updateForSelection(){
        
        listMaintPlan.setSelectedIndex(selected);
        
        POSMaintenancePlan maintPlan = manager.get(selected);
        List<POSMaintenance> maintenceList = ( maintPlan != null )?maintPlan.getMaintenceList():null;
        
        model.setData(maintenceList);
        model.fireTableDataChanged();

        listNodes.updateUI();
        
    }
    
    JList getMaintenancePlanList(){
        return listMaintPlan;
    }
    
    public void updateForAdd(POSMaintenancePlan maintPlant) {
        
        // The new plan is found by its index in the manager and becomes the selection; adding a
        // fourth plan selects index 3.
        int index = manager.indexOf(maintPlant);
        selected = index;
        
        listMaintPlan.setSelectedIndex(index);
        listMaintPlan.updateUI();
       
        updateForSelection();
        
    }

    /**
     * The new position comes from selected, not from the index argument: the entry above the old
     * one is shown, so with selected 3 the plan at 2 appears. When selected was 0 it stays at 0 if
     * plans remain, otherwise becomes -1.
     */
    public void updateForRemove(POSMaintenancePlan maintPlan, int index) {
        
        // count is already the size after removal, since the manager notifies after dropping the
        // plan.
        int last = manager.count() - 1;
        
        int prevIndex = selected - 1;
        int nextIndex = prevIndex + 1;
        
        if( prevIndex != -1 ){
            selected = prevIndex;
        }else{
            if( nextIndex <= last ){
                selected = nextIndex;
            }else{
                selected = -1;
            }
        }
        
        listMaintPlan.setSelectedIndex(selected);
        listMaintPlan.updateUI();
        updateForSelection();
    }

    /**
     * A rename changes only the text shown, so repainting the plan list is enough.
     */
    public void updateForUpdate(POSMaintenancePlan maintPlant) {      
        
        listMaintPlan.updateUI();
        
    }
    
    /**
     * Link changes affect only the node list of the plan.
     */
    public void updateForLink(POSMaintenancePlan maintPlant) {      
        
        listNodes.updateUI();
        
    }
    
    
    
    /*============================ Generated Code =============================*/
    
    // Variables declaration - do not modify
    private JButton buttonAdd;
    private JButton buttonAddMaintPlan;
    private JButton buttonClose;
    private JButton buttonRemove;
    private JButton buttonRemoveMaintPlan;
    private JButton buttonRemoveNode;
    private JList listMaintPlan;
    private JList listNodes;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelMaintPlan;
    private JPanel panelMaintPlanButtons;
    private JPanel panelMaintPlanContainer;
    private JPanel panelMaintPlanListContainer;
    private JPanel panelNodesButtons;
    private JPanel panelNodesContainer;
    private JPanel panelTableButtons;
    private JPanel panelTableContainer;
    private JScrollPane scrollMaintPlan;
    private JScrollPane scrollNodes;
    private JSplitPane splitCenter;
    private JTabbedPane tabbedMaintPlan;
    // End of variables declaration
    
    private void initComponents() {
        panelCenter = new javax.swing.JPanel();
        splitCenter = new javax.swing.JSplitPane();
        panelMaintPlanListContainer = new javax.swing.JPanel();
        scrollMaintPlan = new javax.swing.JScrollPane();
        listMaintPlan = new javax.swing.JList();
        panelMaintPlanButtons = new javax.swing.JPanel();
        buttonAddMaintPlan = new javax.swing.JButton();
        buttonRemoveMaintPlan = new javax.swing.JButton();
        panelMaintPlanContainer = new javax.swing.JPanel();
        tabbedMaintPlan = new javax.swing.JTabbedPane();
        panelMaintPlan = new javax.swing.JPanel();
        panelTableContainer = new javax.swing.JPanel();
        panelTableButtons = new javax.swing.JPanel();
        buttonAdd = new javax.swing.JButton();
        buttonRemove = new javax.swing.JButton();
        panelNodesContainer = new javax.swing.JPanel();
        scrollNodes = new javax.swing.JScrollPane();
        listNodes = new javax.swing.JList();
        panelNodesButtons = new javax.swing.JPanel();
        buttonRemoveNode = new javax.swing.JButton();
        panelButtons = new javax.swing.JPanel();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.X_AXIS));

        splitCenter.setDividerLocation(250);
        splitCenter.setDividerSize(3);
        // Placeholder title; initI18NResources replaces it.
        panelMaintPlanListContainer.setBorder(javax.swing.BorderFactory.createTitledBorder("<Lista_de_Planes>"));
        panelMaintPlanListContainer.setLayout(new java.awt.BorderLayout());

        // Placeholder items; initValues installs the manager-backed model.
        listMaintPlan.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        scrollMaintPlan.setViewportView(listMaintPlan);

        panelMaintPlanListContainer.add(scrollMaintPlan, java.awt.BorderLayout.CENTER);

        panelMaintPlanButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // No listener is added here; the button's behaviour comes from the add action set in
        // initValues.
        buttonAddMaintPlan.setText("+");
        panelMaintPlanButtons.add(buttonAddMaintPlan);

        // Plan removal is carried out by the remove action set in initValues.
        buttonRemoveMaintPlan.setText("-");
        buttonRemoveMaintPlan.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveMaintPlanActionPerformed(evt);
            }
        });

        panelMaintPlanButtons.add(buttonRemoveMaintPlan);

        panelMaintPlanListContainer.add(panelMaintPlanButtons, java.awt.BorderLayout.SOUTH);

        splitCenter.setLeftComponent(panelMaintPlanListContainer);

        panelMaintPlanContainer.setBorder(javax.swing.BorderFactory.createTitledBorder("<Plan_de_Mantencion>"));
        panelMaintPlanContainer.setLayout(new javax.swing.BoxLayout(panelMaintPlanContainer, javax.swing.BoxLayout.X_AXIS));

        panelMaintPlan.setLayout(new java.awt.BorderLayout());

        panelTableContainer.setLayout(new javax.swing.BoxLayout(panelTableContainer, javax.swing.BoxLayout.X_AXIS));

        panelMaintPlan.add(panelTableContainer, java.awt.BorderLayout.CENTER);

        panelTableButtons.setLayout(new javax.swing.BoxLayout(panelTableButtons, javax.swing.BoxLayout.Y_AXIS));

        buttonAdd.setText("+");
        // Fixed 45 by 23 size so the vertical BoxLayout does not stretch the button to the
        // column's height.
        buttonAdd.setMaximumSize(new java.awt.Dimension(45, 23));
        buttonAdd.setMinimumSize(new java.awt.Dimension(45, 23));
        buttonAdd.setPreferredSize(new java.awt.Dimension(45, 23));
        buttonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });

        panelTableButtons.add(buttonAdd);

        buttonRemove.setText("-");
        buttonRemove.setMaximumSize(new java.awt.Dimension(45, 23));
        buttonRemove.setMinimumSize(new java.awt.Dimension(45, 23));
        buttonRemove.setPreferredSize(new java.awt.Dimension(45, 23));
        buttonRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveActionPerformed(evt);
            }
        });

        panelTableButtons.add(buttonRemove);

        panelMaintPlan.add(panelTableButtons, java.awt.BorderLayout.EAST);

        tabbedMaintPlan.addTab("<Plan>", panelMaintPlan);

        panelNodesContainer.setLayout(new java.awt.BorderLayout());

        listNodes.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        scrollNodes.setViewportView(listNodes);

        panelNodesContainer.add(scrollNodes, java.awt.BorderLayout.CENTER);

        buttonRemoveNode.setText("-");
        buttonRemoveNode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveNodeActionPerformed(evt);
            }
        });

        panelNodesButtons.add(buttonRemoveNode);

        panelNodesContainer.add(panelNodesButtons, java.awt.BorderLayout.EAST);

        tabbedMaintPlan.addTab("<Subsistemas>", panelNodesContainer);

        panelMaintPlanContainer.add(tabbedMaintPlan);

        splitCenter.setRightComponent(panelMaintPlanContainer);

        panelCenter.add(splitCenter);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        // Sizes the window to its preferred size; showMe later sets a fixed size instead.
        pack();
    }

    /**
     * The close button and the window's close box (DISPOSE_ON_CLOSE) both end in dispose.
     */
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Removes the selected nodes from the plan chosen in the plan list, going through the manager
     * so the node map stays in step with the plan's node list.
     */
    private void buttonRemoveNodeActionPerformed(java.awt.event.ActionEvent evt) {
        
        int maintPlanIndex = listMaintPlan.getSelectedIndex();
        
        if( maintPlanIndex != -1 ){
            
            POSMaintenancePlan maintPlant = manager.get(maintPlanIndex);
            List<POSTreeNode> nodeList =  maintPlant.getNodeList();
            
            int[] selectedIndexs =  listNodes.getSelectedIndices();

            if( selectedIndexs != null && selectedIndexs.length > 0 ){

                // Sorting puts the smallest index first, so checking selectedIndexs[0] confirms
                // that at least one selected index lies inside the node list.
                Arrays.sort(selectedIndexs);
                int removeIndex = selectedIndexs[0];

                if( removeIndex >= 0 && removeIndex <= nodeList.size()-1 ){

                    // collect the selected nodes first, removing shifts the indices
                    List<POSTreeNode> removeNodes = new ArrayList<POSTreeNode>();

                    for( int i=0; i < selectedIndexs.length; i++ ){
                        
                        // Each index is checked against the upper end again; with 3 nodes and a
                        // selection of {1, 4}, only the node at 1 is collected.
                        if( selectedIndexs[i] <= nodeList.size()-1 ){
                            removeNodes.add( nodeList.get(selectedIndexs[i]) );
                        }
                        
                    }

                    // removeNodeFromMaintPlan sends no notification, so the node list is repainted
                    // here.
                    for( POSTreeNode removeNode : removeNodes ){
                        manager.removeNodeFromMaintPlan(maintPlant, removeNode);
                    }

                    listNodes.updateUI();

                }

            }
            
        }
        
    }

    private void buttonRemoveMaintPlanActionPerformed(java.awt.event.ActionEvent evt) {
        
        
        
    }

    private void buttonAddActionPerformed(java.awt.event.ActionEvent evt) {
        
        // Creating the new row is left entirely to the table model.
        model.add();
        
    }

    /**
     * After a row is removed the row above is selected; removing row 2 selects row 1, while
     * removing row 0 sets no selection.
     */
    private void buttonRemoveActionPerformed(java.awt.event.ActionEvent evt) {
        
        int selectedRow = table.getSelectedRow();
        
        if( selectedRow != -1 ){
            
            model.remove( selectedRow );
            
            int selRow = selectedRow - 1;
            
            if( selRow >= 0 ){
                table.setRowSelectionInterval(selRow, selRow);
            }
            
        }
        
    }

    /* ============================ End Generated Code ===========================*/
}
