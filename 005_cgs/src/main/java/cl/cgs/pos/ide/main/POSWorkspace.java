/*
 * Shows one editable system model as an internal frame of the IDE desktop. The model is a tree of
 * POSTreeNode objects plus the managers tied to it: simulation reports, masters, maintenance
 * plans, LCC data, options and workspace properties. A conflict manager is rebuilt from the root
 * each time the UI is initialised and kept in step by addNode, insertNode, removeNode and
 * updateManagers. Selecting a tree node fills the right-hand tabs through updateForNode. The
 * no-argument constructor builds nothing, so restore() must be followed by restoreWorkspace(), and
 * duplicate() fills fields before running the init methods itself.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSDuplicateTool;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSMachine;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.main.POSWorkspaceProperties;
import cl.cgs.pos.ide.action.diagram.POSDiagramAddEquipmentAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramCopyAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramCutAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramDeleteAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramPasteAction;
import cl.cgs.pos.ide.model.flow.POSFlow;
import cl.cgs.pos.ide.model.lcc.LCCDataContainer;
import cl.cgs.pos.ide.model.maintenance.POSMaintenancePlan;
import cl.cgs.pos.ide.model.maintenance.POSMaintenancePlanManager;
import cl.cgs.pos.ide.model.master.POSMaster;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.pos.ide.model.options.POSOptionsManager;
import cl.cgs.pos.ide.model.reports.POSSimulationReportManager;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Un workspace almacena datos del sistema en edicion. 
 * Tambien cumple la funcion de ventana interna en el escritorio del IDE. Un
 * workspace se asocai a un archivo de salida.
 */
public class POSWorkspace extends JInternalFrame implements ODBPersistent {

    /**
     * Shared by every workspace and raised once per initValues call, never lowered here. It gives
     * each frame its id and its cascade offset: the first frame gets id 1 at (30,30), the second
     * id 2 at (60,60).
     */
    private static int OPEN_COUNT = 0;
    private static final int X_OFFSET = 30;
    private static final int Y_OFFSET = 30;

    /**
     * Root of the edited tree. setRootNode accepts only linear or stockpile node types.
     */
    private POSTreeNode rootNode;
    /**
     * Stays null until set or restored. persist writes it as an absolute path, or as an empty
     * string when null.
     */
    private File file;
    /**
     * Title text. When it is null at initValues, the root node's name is used.
     */
    private String name;
    private POSSimulationReportManager simulationReportManager;
    private POSMasterManager masterManager;
    private POSMaintenancePlanManager maintenancePlanManager;
    private LCCDataContainer lccData;
    /**
     * Set in initValues to OPEN_COUNT + 1 and shown as the title prefix, e.g. "2.- Planta".
     */
    private int id;
    private TreeModel treeModel;
    private POSWorkspaceProperties wsProperties;
    /**
     * Not persisted. initValues builds a new one from rootNode, and the tree renderer reads it to
     * mark conflicts.
     */
    private POSConflictManager conflictManager;
    private POSOptionsManager optionsManager;

    /**
     * Leaves every component and manager unset. restore or duplicate must fill the fields and then
     * run the init methods before the frame is used.
     */
    public POSWorkspace() {

    }

    /**
     * All managers are null at this point, so initValues creates fresh, empty ones.
     */
    public POSWorkspace(POSTreeNode rootNode) {
        this.rootNode = rootNode;
        initComponents();
        initValues();
        initI18NResources();
    }

    /**
     * Builds the UI after restore() has loaded the fields. Managers read by restore survive,
     * because initValues only creates those still null.
     */
    public void restoreWorkspace()
    {
        initComponents();
        initValues();
        initI18NResources();
    }
    
    /**
     * Must run after initComponents, which creates the tabs. Indexes 0 and 1 follow the order in
     * which the tabs were added there.
     */
    private void initI18NResources() {
        tabbedMain.setTitleAt(0, POSKey.Subsistemas);
        tabbedMain.setTitleAt(1, POSKey.Resumen);
        tabbedNode.setTitleAt(0, POSKey.Simulacion);
        tabbedNode.setTitleAt(1, POSKey.Informacion);
        labelNodeKey.setText(POSKey.get("Nodo"));
    }

    /**
     * Needs initComponents to have run and rootNode to be non-null. The conflict manager is
     * created first because initTree hands it to the cell renderer.
     */
    private void initValues() {
        conflictManager = new POSConflictManager(rootNode);
        optionsManager = (optionsManager == null) ? new POSOptionsManager() : optionsManager;
        id = OPEN_COUNT + 1;
        ToolTipManager.sharedInstance().registerComponent(treeMain);
        initTree();
        treeMain.setRowHeight(16);
        treeMain.setEditable(true);
        treeMain.addMouseListener(new POSTreeMouseListener(this));
        treeMain.addKeyListener(new POSTreeKeyListener(this));
        // Keys map to action names in the input map, and the action map below binds each name to a
        // diagram action. Both maps must use the same strings.
        treeMain.getInputMap().put(KeyStroke.getKeyStroke("DELETE"), "deleteNode");
        treeMain.getInputMap().put(KeyStroke.getKeyStroke('+'), "addEquipment");
        treeMain.getInputMap().put(KeyStroke.getKeyStroke("control C"), "copyNode");
        treeMain.getInputMap().put(KeyStroke.getKeyStroke("control X"), "cutNode");
        treeMain.getInputMap().put(KeyStroke.getKeyStroke("control V"), "pasteNode");
        treeMain.getActionMap().put("deleteNode", new POSDiagramDeleteAction());
        treeMain.getActionMap().put("addEquipment", new POSDiagramAddEquipmentAction());
        treeMain.getActionMap().put("copyNode", new POSDiagramCopyAction());
        treeMain.getActionMap().put("cutNode", new POSDiagramCutAction());
        treeMain.getActionMap().put("pasteNode", new POSDiagramPasteAction());
        
        // Selecting the root and calling updateForNode means the right-hand tabs never start
        // empty.
        TreePath rootPath = new TreePath(rootNode);
        treeMain.getSelectionModel().setSelectionPath(rootPath);
        updateForNode(rootNode);
        name = (name == null) ? rootNode.getName() : name;
        setTitle(id + ".- " + name);
        addInternalFrameListener(new POSCloseInternalListener(this));
        // Incremented after id is taken, so the offset uses the new count. Example: with
        // OPEN_COUNT 0, id becomes 1 and the location becomes (30,30).
        OPEN_COUNT++;
        setLocation(X_OFFSET * OPEN_COUNT, Y_OFFSET * OPEN_COUNT);
        setSize(500, 500);
        // The null checks keep managers already set by restore or duplicate, and create empty ones
        // otherwise.
        simulationReportManager = (simulationReportManager == null) ? new POSSimulationReportManager() : simulationReportManager;
        masterManager = (masterManager == null) ? new POSMasterManager() : masterManager;
        maintenancePlanManager = (maintenancePlanManager == null) ? new POSMaintenancePlanManager() : maintenancePlanManager;
        wsProperties = (wsProperties == null) ? new POSWorkspaceProperties() : wsProperties;
        lccData = (lccData == null) ? new LCCDataContainer() : lccData;
        
        // Adds one summary panel per initValues call to the panel that initComponents just
        // created.
        panelResumenTab.add(new POSWsResumePanel(rootNode));
    }

    /**
     * Replaces the tree model, renderer and editor. The editor reuses the renderer, so edited
     * cells keep the conflict rendering.
     */
    private void initTree() {
        treeModel = new POSTreeModel(rootNode);
        treeMain.setModel(treeModel);
        POSTreeCellRenderer renderer = new POSTreeCellRenderer(treeMain,  conflictManager);
        treeMain.setCellRenderer(renderer);
        treeMain.setCellEditor(new DefaultTreeCellEditor(treeMain,  renderer));        
    }

    /**
     * pack resizes the frame to its preferred size, replacing the 500x500 set in initValues.
     */
    public void showMe() {
        pack();
        setVisible(true);
    }

    public String getWorkspaceName() {
        return name;
    }

    /**
     * Keeps the current id in the title. With id 3 and name "Planta", the title becomes "3.-
     * Planta".
     */
    public void setWorkspaceName(String name) {
        this.name = name;
        setTitle(id + ".- " + name);
    }

    public POSSimulationReportManager getSimulationReportManager()
    {
        return simulationReportManager;
    }
    
    public POSMasterManager getMasterManager()
    {
        return masterManager;
    }
    
    public POSMaintenancePlanManager getMaintenancePlanManager()
    {
        return maintenancePlanManager;
    }
    
    public POSWorkspaceProperties getWorkspacePropertiesData()
    {
        return wsProperties;
    }
    
    public POSConflictManager getConflictManager()
    {
        return conflictManager;
    }
    
    public POSOptionsManager getOptionsManager() {
        return optionsManager;
    }
    
    public LCCDataContainer getLCCData()
    {
        return lccData;
    }
    
    public void setLCCData(LCCDataContainer lccData)
    {
        this.lccData = lccData;
    }
    
    /**
     * Walks the tree in post-order and keeps nodes whose type equals EQUIPMENT, whether or not
     * they have children. The list follows visit order and is empty when no equipment exists.
     */
    public List<POSTreeNode> createLeafNodeList() {
        final List<POSTreeNode> leafNodeList = new ArrayList();
        rootNode.postOrden(new IMesNodeVisitor<POSTreeNode>() {

            @Override
            public void visit(POSTreeNode node) {
                if (node.getMesNodeType().equals(MesNodeType.EQUIPMENT)) {
                    leafNodeList.add(node);
                }
            }
        });
        return leafNodeList;
    }

    /**
     * Returns null when nothing is selected. With several selections, it uses the path JTree
     * reports as the selection path.
     */
    public POSTreeNode getSelectedNode() {
        TreePath selectionPath = treeMain.getSelectionPath();
        if (selectionPath != null) {
            return (POSTreeNode) selectionPath.getLastPathComponent();
        }
        return null;
    }
    
    /**
     * fillPathList pushes the node and then each ancestor, so popping yields root-first order as
     * TreePath needs. Example: for root R > machine M > equipment E, pushes E, M, R and pops R, M,
     * E.
     */
    public void setSelectedNode(POSTreeNode node) {
        Stack stack = new Stack();
        fillPathList(stack, node);
        int size = stack.size();
        Object [] pathArray = new Object[size];
        for (int i = 0; i < size; i++) {
            pathArray[i] = stack.pop();
        }
        TreePath path = new TreePath(pathArray);
        treeMain.setSelectionPath(path);
    }
    
    /**
     * Recursion ends at the first node with no POS parent, which is taken as the root.
     */
    private void fillPathList(Stack stack, POSTreeNode node) {
        stack.push(node);
        if (node.getPOSParent() != null) {
            fillPathList(stack, node.getPOSParent());
        }
    }
    
    /**
     * Builds one entry per selection path, taking each path's last component, in the order JTree
     * returns the paths.
     */
    public POSTreeNode[] getSelectedNodes() {
        TreePath[] selectionPaths = treeMain.getSelectionPaths();
        POSTreeNode [] nodes = new POSTreeNode[selectionPaths.length];
        int i = 0;
        for (TreePath path : selectionPaths) {
            nodes[i++] = (POSTreeNode) path.getLastPathComponent();
        }
        return nodes;
    }
    
    public POSTreeNode getRootNode() {
        return rootNode;
    }
    
    /**
     * Rebuilds both detail tabs for a node. A leaf equipment node gets its simulation model panel
     * and a non-leaf one gets a placeholder. Any other node is cast to POSMachine and shows its
     * flow panel only when the flow is active, otherwise an empty panel. The information panel is
     * owned by the main frame window, and menus update only when a main frame exists.
     */
    public void updateForNode(POSTreeNode node) {
        labelNodeValue.setText(node.getName());
        panelDistributionsNode.removeAll();
        panelInfoNode.removeAll();
        if (node.getMesNodeType().isEquipment()) {
            POSEquipment eq = (POSEquipment) node;
            if (node.isLeaf()) {
                panelDistributionsNode.add(new POSWsTabSimulationModelPanel(eq));
            } else {
                panelDistributionsNode.add(new POSWsTabNoLeafPanel());
            }
        } else {
            POSMachine machine = (POSMachine) node;
            POSFlow flow = machine.getFlow();
            if (flow.isActive()) {
                panelDistributionsNode.add(new POSWsTabFlowPanel(flow));
            } else {
                panelDistributionsNode.add(new JPanel());
            }
        }
        POSMainSystem ms = POSMainSystem.getInstance();
        panelInfoNode.add(new POSWsInformationPanel((Window) ms.getMainFrame(), node));
        // updateUI forces the panels to show their new children after removeAll and add.
        panelDistributionsNode.updateUI();
        panelInfoNode.updateUI();
        POSMainFrameController posMainFrame = POSMainSystem.getInstance().getMainFrame();
        if (posMainFrame != null) {
            posMainFrame.updateMenus(node);
        }
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public JTree getTree() {
        return treeMain;
    }

    /**
     * POSDuplicateTool's init(false) and finish() bracket the copying of the tree and the
     * managers. The copy gets no file, so saving it cannot overwrite this workspace's file, and it
     * keeps the same name. wsProperties is left null here, so initValues gives the copy a new
     * default, along with a new id and cascade position.
     */
    public POSWorkspace duplicate() {
        POSDuplicateTool ds = POSDuplicateTool.getInstance();
        ds.init(false);
        POSWorkspace ws = new POSWorkspace();
        ws.rootNode = rootNode.duplicate();
        ws.file = null;
        ws.name = name;
        ws.simulationReportManager = simulationReportManager.duplicate();
        ws.masterManager = masterManager.duplicate();
        ws.maintenancePlanManager = maintenancePlanManager.duplicate();
        ws.lccData = lccData.duplicate();
        ws.optionsManager = optionsManager.duplicate();
        ws.initComponents();
        ws.initI18NResources();
        ws.initValues();
        ds.finish();
        return ws;
    }
    
    /**
     * Each node added to the tree is also registered with the conflict manager, so the renderer
     * can check it.
     */
    public void addNode(POSTreeNode parent, POSTreeNode node) {
        parent.addChild(node);
        conflictManager.add(node);
    }
    
    /**
     * Same as addNode, but places the child at the given index among the parent's children.
     */
    public void insertNode(POSTreeNode parent, POSTreeNode node, int index) {
        parent.insertChild(node, index);
        conflictManager.add(node);
    }
    
    /**
     * Unlinks the node from its master (equipment only) and its maintenance plan before deleting
     * it, so neither manager keeps a link to a detached node. The detail panels are cleared
     * because they may be showing the removed node.
     */
    public void removeNode(POSTreeNode parent, POSTreeNode node) {
        if (node.isEquipment()) {
            POSEquipment eq = (POSEquipment) node;
            POSMaster master = masterManager.getMaster(eq);
            if (master != null) {
                masterManager.unlink(master, eq);
            }            
        }
        POSMaintenancePlan mp = maintenancePlanManager.getMaintenancePlan(node);
        if (mp != null) {
            maintenancePlanManager.unlink(mp, node);
        }
        parent.deleteChild(node);
        panelDistributionsNode.removeAll();
        panelInfoNode.removeAll();
        panelDistributionsNode.updateUI();
        panelInfoNode.updateUI();
        conflictManager.remove(node);
    }
    
    /**
     * Gives a clone the same master and maintenance plan links as the node it was copied from, but
     * only for that top node. It then registers the clone and every descendant, in pre-order, with
     * the conflict manager.
     */
    public void updateManagers(POSTreeNode real, POSTreeNode clon) {
        if (real.isEquipment()) {
            POSEquipment eq = (POSEquipment) real;
            POSEquipment eqClon = (POSEquipment) clon;
            POSMaster master = masterManager.getMaster(eq);
            if (master != null) {
                masterManager.link(master, eqClon);
            }            
        }
        POSMaintenancePlan mp = maintenancePlanManager.getMaintenancePlan(real);
        if (mp != null) {
            maintenancePlanManager.link(mp, clon);
        }
        clon.preOrden(new IMesNodeVisitor<POSTreeNode>() {

            public void visit(POSTreeNode node) {
                conflictManager.add(node);
            }
        });
    }
    
    public void updateConflict(POSTreeNode node) {
        conflictManager.udpateConflicts(node);
    }

    /**
     * Throws a RuntimeException for any node type other than linear or stockpile. initTree then
     * rebuilds the model, so the tree shows the new root.
     */
    public void setRootNode(POSTreeNode node) {
        MesNodeType type = node.getMesNodeType();
        if (!type.isLinear() && !type.isStockpile()) {
            throw new RuntimeException("El nodo no puede ser raiz: " + node);
        }
        this.rootNode = node;
        initTree();
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Stores the root and managers as references and the file and name as attributes. id, the
     * conflict manager and the Swing state are not written; initValues rebuilds them after
     * restore.
     */
    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = odbc.createElement(this.getDescriptorName());
        e.setReference("rootNode", rootNode, odbc);
        e.setAttribute("file", file != null ? file.getAbsolutePath() : "");
        e.setAttribute("name", name);
        e.setReference("simulationReportManager", simulationReportManager, odbc);
        e.setReference("masterManager", masterManager, odbc);
        e.setReference("maintenancePlanManager", maintenancePlanManager, odbc);
        e.setReference("wsProperties", wsProperties, odbc);
        e.setReference("wsProperties", wsProperties, odbc);
        e.setReference("lccData", lccData, odbc);
        e.setReference("optionsManager", optionsManager, odbc);
        return e;
    }

    /**
     * Used by persist as the element name.
     */
    public String getDescriptorName() {
        return "Workspace";
    }

    /**
     * Reads fields only and builds no UI, so restoreWorkspace must follow. An empty file attribute
     * leaves file null, and a missing name becomes "theSystem". Each reference read with the extra
     * true argument is null-checked, so a missing one is replaced by a new empty object.
     */
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        rootNode = (POSTreeNode) e.getReference("rootNode", odbc);
        String filename = e.getAttribute("file", "");
        if (filename != null && filename.compareTo("") != 0) {
            file = new File(filename);
        }
        name = e.getAttribute("name", "theSystem");
        simulationReportManager = (POSSimulationReportManager) e.getReference("simulationReportManager", odbc, true);
        simulationReportManager = (simulationReportManager == null) ? new POSSimulationReportManager() : simulationReportManager;
        masterManager = (POSMasterManager) e.getReference("masterManager", odbc, true);
        masterManager = (masterManager == null) ? new POSMasterManager() : masterManager;
        maintenancePlanManager = (POSMaintenancePlanManager) e.getReference("maintenancePlanManager", odbc, true);
        maintenancePlanManager = (maintenancePlanManager == null) ? new POSMaintenancePlanManager() : maintenancePlanManager;
        wsProperties = (POSWorkspaceProperties) e.getReference("wsProperties", odbc, true);
        wsProperties = (wsProperties == null) ? new POSWorkspaceProperties() : wsProperties;
        lccData = (LCCDataContainer) e.getReference("lccData", odbc, true);
        lccData = (lccData == null) ? new LCCDataContainer() : lccData;
        optionsManager = (POSOptionsManager) e.getReference("optionsManager", odbc, true);
        optionsManager = (optionsManager == null) ? new POSOptionsManager() : optionsManager;
    }

    /**
     * Lays out two main tabs. The first holds a split pane, with the tree on the left and, on the
     * right, a "key : value" header above the node tabs. The second is the summary tab. Each call
     * creates new components, and initI18NResources later replaces the bracketed placeholder
     * titles.
     */
    private void initComponents() {
        tabbedMain = new javax.swing.JTabbedPane();
        panelSubsystemMain = new javax.swing.JPanel();
        splitSystemsMain = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        scrollTreeMain = new javax.swing.JScrollPane();
        treeMain = new javax.swing.JTree();
        panelRight = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        labelNodeKey = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        labelNodeValue = new javax.swing.JLabel();
        tabbedNode = new javax.swing.JTabbedPane();
        panelDistributionsNode = new javax.swing.JPanel();
        panelInfoNode = new javax.swing.JPanel();
        panelResumenTab = new javax.swing.JPanel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

        panelSubsystemMain.setLayout(new javax.swing.BoxLayout(panelSubsystemMain, javax.swing.BoxLayout.LINE_AXIS));

        // The tree side starts 301 pixels wide, with a 3-pixel divider.
        splitSystemsMain.setDividerLocation(301);
        splitSystemsMain.setDividerSize(3);

        panelLeft.setLayout(new java.awt.BorderLayout());

        scrollTreeMain.setViewportView(treeMain);

        panelLeft.add(scrollTreeMain, java.awt.BorderLayout.CENTER);

        splitSystemsMain.setLeftComponent(panelLeft);

        panelRight.setLayout(new java.awt.BorderLayout());

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelNodeKey.setText("<Node>");
        jPanel1.add(labelNodeKey);

        jLabel2.setText(":");
        jPanel1.add(jLabel2);

        labelNodeValue.setText("<node>");
        jPanel1.add(labelNodeValue);

        panelRight.add(jPanel1, java.awt.BorderLayout.PAGE_START);

        tabbedNode.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabbedNodeMouseClicked(evt);
            }
        });

        panelDistributionsNode.setLayout(new javax.swing.BoxLayout(panelDistributionsNode, javax.swing.BoxLayout.Y_AXIS));
        tabbedNode.addTab("<Simulacion>", panelDistributionsNode);

        panelInfoNode.setLayout(new javax.swing.BoxLayout(panelInfoNode, javax.swing.BoxLayout.LINE_AXIS));
        tabbedNode.addTab("<Informacion>", panelInfoNode);

        panelRight.add(tabbedNode, java.awt.BorderLayout.CENTER);

        tabbedNode.getAccessibleContext().setAccessibleName("<Distribucion TBF>");

        splitSystemsMain.setRightComponent(panelRight);

        panelSubsystemMain.add(splitSystemsMain);

        tabbedMain.addTab("<Subsistemas>", panelSubsystemMain);

        panelResumenTab.setLayout(new javax.swing.BoxLayout(panelResumenTab, javax.swing.BoxLayout.LINE_AXIS));
        tabbedMain.addTab("<Resumen>", panelResumenTab);

        getContentPane().add(tabbedMain);

        pack();
    }

    private void tabbedNodeMouseClicked(java.awt.event.MouseEvent evt) {                                        
        int selectedIndex = this.tabbedNode.getSelectedIndex();
        // getSelectedIndex returns -1 when the node tab pane has no selected tab.
        if (selectedIndex != -1) {
            getSelectedNode();
        }
    }                                       

    // Variables declaration - do not modify                     
    private javax.swing.JLabel jLabel2;
    /**
     * Holds the node key label, a colon and the node value label in one left-aligned row.
     */
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel labelNodeKey;
    /**
     * Set by updateForNode to the selected node's name.
     */
    private javax.swing.JLabel labelNodeValue;
    /**
     * Filled by updateForNode with the simulation or flow panel, and emptied by removeNode.
     */
    private javax.swing.JPanel panelDistributionsNode;
    private javax.swing.JPanel panelInfoNode;
    private javax.swing.JPanel panelLeft;
    /**
     * Receives the summary panel built from rootNode in initValues.
     */
    private javax.swing.JPanel panelResumenTab;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelSubsystemMain;
    private javax.swing.JScrollPane scrollTreeMain;
    private javax.swing.JSplitPane splitSystemsMain;
    private javax.swing.JTabbedPane tabbedMain;
    private javax.swing.JTabbedPane tabbedNode;
    /**
     * Gets its model, renderer, editor, listeners and key bindings from initTree and initValues.
     */
    private javax.swing.JTree treeMain;
    // End of variables declaration                   
}
