/*
 * Shows one system model as an internal window, with a tree of POSTreeNode on the left and
 * simulation and information panels on the right that are rebuilt for whichever node is selected,
 * plus a summary tab. The window also owns the model's managers: simulation reports, masters,
 * maintenance plans, options, properties and LCC data. It also holds a conflict manager, kept in
 * step by addNode, insertNode, removeNode and updateManagers. A workspace is built either straight
 * from a root node, or empty and then filled by restore or duplicate before initComponents,
 * initValues and initI18NResources build its GUI; until then every Swing field is null. A static
 * counter shared by all instances numbers each initialized window and cascades its position.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSDuplicateTool;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSMachine;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.main.POSWorkspaceProperties;
import cl.cgs.pos.ide.action.POSWorkspaceSearchAction;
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

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.swing.BoxLayout;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Internal frame that is also an ODB persistent object, so one instance serves both as the editor
 * window and as the stored element named by getDescriptorName.
 */
public class POSWorkspace 
extends JInternalFrame
implements ODBPersistent {

    /**
     * Counts workspaces initialized in this run; it is only ever incremented, so closing a window
     * does not free its number.
     */
    private static int OPEN_COUNT = 0;
    /**
     * Cascade step in pixels; after initValues the nth initialized window sits at (30n, 30n).
     */
    private static final int X_OFFSET = 30;
    private static final int Y_OFFSET = 30;
    //========================= Atributos Instancia ============================
    private POSTreeNode rootNode;
    /**
     * Backing file, null until set or restored; duplicate leaves the copy without one.
     */
    private File file;
    /**
     * Stored and displayed name; if still null when initValues runs it is taken from the root
     * node, and later renames go through setWorkspaceName.
     */
    private String name;
    private POSSimulationReportManager simulationReportManager;
    private POSMasterManager masterManager;
    private POSMaintenancePlanManager maintenancePlanManager;
    private LCCDataContainer lccData;
    /**
     * Window number used as the title prefix, fixed in initValues from OPEN_COUNT.
     */
    private int id;
    private TreeModel treeModel;
    private POSWorkspaceProperties wsProperties;
    /**
     * Neither persisted nor duplicated; initValues rebuilds it from rootNode each time, and it has
     * to exist before initTree because the renderer keeps a reference to it.
     */
    private POSConflictManager conflictManager;
    private POSOptionsManager optionsManager;

    /**
     * Leaves every field null, Swing components included; duplicate uses it, assigns the model
     * fields, then runs the three init methods itself.
     */
    public POSWorkspace() {
    }

    /**
     * initComponents has to come first because the other two write into the components it creates,
     * and rootNode has to be set before initValues since the conflict manager, tree model and
     * summary panel are built from it.
     */
    public POSWorkspace(POSTreeNode rootNode) {
        this.rootNode = rootNode;
        initComponents();
        initValues();
        initI18NResources();
    }

    /**
     * Same order as the constructor; restore builds no components, so this is what turns a
     * restored workspace into a usable window.
     */
    public void restoreWorkspace() {
        initComponents();
        initValues();
        initI18NResources();
    }

    /**
     * Depends on the tab order built in initComponents: tabbedMain has subsystems at 0 and summary
     * at 1, tabbedNode has simulation at 0 and information at 1, so adding or reordering tabs
     * there needs the matching index changed here.
     */
    private void initI18NResources() {
        tabbedMain.setTitleAt(0, POSKey.Subsistemas);
        tabbedMain.setTitleAt(1, POSKey.Resumen);
        //
        tabbedNode.setTitleAt(0, POSKey.Simulacion);
        tabbedNode.setTitleAt(1, POSKey.Informacion);
        //
        labelNodeKey.setText(POSKey.Nodo);
    }

    /**
     * Each manager is replaced only when null, so values read by restore or copied by duplicate
     * survive while a new workspace gets defaults. Worked example: with two windows already
     * initialized OPEN_COUNT is 2, so id becomes 3, the title is "3.- name", the counter rises to
     * 3 and the frame is placed at (90, 90).
     */
    private void initValues() {
        //
        labelNodeValue.setText("");
        // ConflictManager
        this.conflictManager = new POSConflictManager(rootNode);
        //
        this.optionsManager = this.optionsManager == null ? new POSOptionsManager() : this.optionsManager;
        //
        this.id = OPEN_COUNT + 1;
        //
        ToolTipManager.sharedInstance().registerComponent(this.treeMain);
        // The conflict manager was created just above because the renderer built inside initTree
        // reads conflict state from it.
        initTree();
        //
        this.treeMain.setRowHeight(16);
        // Editing goes through the DefaultTreeCellEditor that initTree installs around the same
        // renderer.
        this.treeMain.setEditable(true); // -
        /*
         * Handlers
         */
        treeMain.addMouseListener(new POSTreeMouseListener(this));
        treeMain.addKeyListener(new POSTreeKeyListener(this));
        /*
         * Diagram Key Handlers: KeyBinding
         */
        treeMain.getInputMap().put(KeyStroke.getKeyStroke("DELETE"), "deleteNode");
        // The bindings use the tree's default input map, so they fire only while the tree has
        // focus; '+' is a typed-character stroke while the others are key presses.
        treeMain.getInputMap().put(KeyStroke.getKeyStroke('+'), "addEquipment");
        treeMain.getInputMap().put(KeyStroke.getKeyStroke("control C"), "copyNode");
        treeMain.getInputMap().put(KeyStroke.getKeyStroke("control X"), "cutNode");
        treeMain.getInputMap().put(KeyStroke.getKeyStroke("control V"), "pasteNode");

        // Actions
        treeMain.getActionMap().put("deleteNode", new POSDiagramDeleteAction());
        // Each action name here has to match the string used in the input map above, or that key
        // does nothing.
        treeMain.getActionMap().put("addEquipment", new POSDiagramAddEquipmentAction());
        treeMain.getActionMap().put("copyNode", new POSDiagramCopyAction());
        treeMain.getActionMap().put("cutNode", new POSDiagramCutAction());
        treeMain.getActionMap().put("pasteNode", new POSDiagramPasteAction());
        // Seleccionar el root
        TreePath rootPath = new TreePath(this.rootNode);
        // Selecting the root and calling updateForNode makes the right side show the root's panels
        // instead of the placeholder texts from initComponents.
        treeMain.getSelectionModel().setSelectionPath(rootPath);
        //
        this.updateForNode(this.rootNode);
        // 1: Copia del 'name', de aqui en adelante se trabaja en el workspace
        name = name == null ? this.rootNode.getName() : name;
        // 2: title
        setTitle(id + ".- " + name);
        //
        addInternalFrameListener(new POSCloseInternalListener(this));
        // 3: id para efecto ventana
        OPEN_COUNT++;
        // 4: ventana offset
        setLocation(X_OFFSET * OPEN_COUNT, Y_OFFSET * OPEN_COUNT);
        // 5 Size
        setSize(500, 500);
        // 6: POSSimulationReportmanager
        this.simulationReportManager = this.simulationReportManager == null
                ? new POSSimulationReportManager()
                : this.simulationReportManager;
        // 6.1 MasterManager
        this.masterManager = this.masterManager == null
                ? new POSMasterManager()
                : this.masterManager;
        // 6.2 MaintenanceManager
        this.maintenancePlanManager = this.maintenancePlanManager == null
                ? new POSMaintenancePlanManager()
                : this.maintenancePlanManager;
        // wsProperties and lccData follow the same keep-if-present rule; duplicate never copies
        // wsProperties, so a copied workspace always gets a fresh default here.
        this.wsProperties = this.wsProperties == null
                ? new POSWorkspaceProperties()
                : this.wsProperties;
        // The summary panel added next is built from rootNode and goes into the panelResumenTab
        // just created by initComponents, so each run starts from an empty tab.
        this.lccData = this.lccData == null
                ? new LCCDataContainer()
                : this.lccData;
        //
        this.panelResumenTab.add(new POSWsResumePanel(rootNode));
    }

    
    /**
     * Installs a new POSTreeModel over the current rootNode; setRootNode calls this again, which
     * replaces the model, renderer, editor and Ctrl+F search but keeps the listeners and other
     * bindings set once in initValues.
     */
    private void initTree() {
        this.treeModel = new POSTreeModel(this.rootNode);
        treeMain.setModel(this.treeModel);
        //
        POSTreeCellRenderer renderer = new POSTreeCellRenderer(treeMain, conflictManager);
        // One renderer instance draws the nodes and is also wrapped by the cell editor, so editing
        // shows the same icons and conflict marks.
        treeMain.setCellRenderer(renderer);
        treeMain.setCellEditor(new DefaultTreeCellEditor(treeMain, renderer));
        /*
        * Action: Search
        */
        treeMain.getInputMap().put(KeyStroke.getKeyStroke("control F"), "action_search");
        treeMain.getActionMap().put("action_search", new POSWorkspaceSearchAction(this));

    }
    
    public JTree getTreeMain(){
        return treeMain;
    }

    /**
     * pack resizes the frame to its components' preferred sizes, replacing the 500x500 set in
     * initValues.
     */
    public void showMe() {
        pack();
        setVisible(true);
    }

    // Externalizer: Begin -------------------------------------------------
    public String getWorkspaceName() {
        return this.name;
    }

    /**
     * Keeps the window number and rewrites the title in the same "id.- name" form that initValues
     * uses.
     */
    public void setWorkspaceName(String name) {
        this.name = name;
        setTitle(id + ".- " + name);
    }

    public POSSimulationReportManager getSimulationReportManager() {
        return this.simulationReportManager;
    }

    public POSMasterManager getMasterManager() {
        return this.masterManager;
    }

    /**
     * Returns the very same object as getMasterManager; there is no separate alias store.
     */
    public POSMasterManager getAliasManager() {
        return this.masterManager;
    }

    public POSMaintenancePlanManager getMaintenancePlanManager() {
        return this.maintenancePlanManager;
    }

    public POSWorkspaceProperties getWorkspacePropertiesData() {
        return this.wsProperties;
    }

    public POSConflictManager getConflictManager() {
        return this.conflictManager;
    }

    public POSOptionsManager getOptionsManager() {
        return this.optionsManager;
    }

    public LCCDataContainer getLCCData() {
        return this.lccData;
    }

    /**
     * Only replaces the reference; persist stores whatever container is set here.
     */
    public void setLCCData(LCCDataContainer lccData) {
        this.lccData = lccData;
    }

    // Externalizer: End ---------------------------------------------------
    public List<POSTreeNode> createLeafNodeList() {
        /*
         * LeafNode es solo EquipmentLeaf
         */
        final List<POSTreeNode> leafNodeList = new ArrayList<POSTreeNode>();
        // Walks the whole tree in post-order and keeps nodes whose type equals EQUIPMENT, so
        // children come before their parents: an equipment F under equipment E is listed before E.
        this.rootNode.postOrden(new IMesNodeVisitor<POSTreeNode>() {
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
     * JTree.getSelectionPath gives the first selected path, so with several nodes selected only
     * that one is returned; null means nothing is selected.
     */
    public POSTreeNode getSelectedNode() {
        POSTreeNode selNode = null;
        TreePath selectionPath = treeMain.getSelectionPath();
        if (selectionPath != null) { // Puede no haber seleccion
            selNode = (POSTreeNode) selectionPath.getLastPathComponent();
        }
        return selNode;
    }

    /**
     * Builds a root-first path because fillPathList pushes the node and then each ancestor, and
     * popping reverses that order: for B under A under R it pushes B, A, R and pops R, A, B, the
     * order TreePath expects.
     */
    public void setSelectedNode(POSTreeNode node) {
        Stack<Object> stack = new Stack<Object>();
        fillPathList(stack, node);
        int size = stack.size();
        Object[] pathArray = new Object[size];
        for (int i = 0; i < size; i++) {
            pathArray[i] = stack.pop();
        }
        TreePath path = new TreePath(pathArray);
        treeMain.setSelectionPath(path);
    }
    
    

    /**
     * Recursion stops at the first node whose POS parent is null, so the path only matches the
     * tree model when that top node is rootNode.
     */
    private void fillPathList(Stack<Object> stack, POSTreeNode node) {
        stack.push(node);
        if (node.getPOSParent() != null) {
            fillPathList(stack, node.getPOSParent());
        }
    }

    /**
     * getSelectionPaths returns null when there is no selection, and then an empty array is
     * returned.
     */
    public POSTreeNode[] getSelectedNodes() {
        TreePath[] selectionPaths = treeMain.getSelectionPaths();
        if (selectionPaths == null) {
            return new POSTreeNode[0];
        }
        // Each entry is the last component of one selected path, in the order the selection model
        // returns the paths.
        POSTreeNode[] nodes = new POSTreeNode[selectionPaths.length];
        int i = 0;
        for (TreePath path : selectionPaths) {
            nodes[i++] = (POSTreeNode) path.getLastPathComponent();
        }
        return nodes;

    }

    public POSTreeNode getRootNode() {
        return this.rootNode;
    }

    /**
     * Both right-hand panels are emptied first so contents from the previous node never pile up.
     * Then the simulation tab is filled by node kind and the information tab is refilled, and the
     * main frame's menus follow the node.
     */
    public void updateForNode(POSTreeNode node) {
        //
        this.labelNodeValue.setText(node.getName());
        // ModelSimulation: CLEAN
        this.panelDistributionsNode.removeAll();
        // Information: CLEAN
        this.panelInfoNode.removeAll();
        // Verificar ItemSelection: EquipmentLeaf o FlowDataContainer
        if (node.getMesNodeType().isEquipment()) {
            // 1. VisualDistribution al DiagramPanel
            POSEquipment eq = (POSEquipment) node;
            // Only an equipment without children gets the simulation model panel; an equipment
            // with children shows POSWsTabNoLeafPanel instead.
            if (node.isLeaf()) {
                // +
                this.panelDistributionsNode.add(new POSWsTabSimulationModelPanel(eq));
            } else {
                // NO_LEAF
                this.panelDistributionsNode.add(new POSWsTabNoLeafPanel());
            }
        } else {
            // 2. Flow - Distribution: 
            POSMachine machine = (POSMachine) node;
            // Every node that is not equipment is cast to POSMachine here, so a node of any other
            // kind would throw ClassCastException. An inactive flow leaves an empty JPanel.
            POSFlow flow = machine.getFlow();
            if (flow.isActive()) {
                // +
                this.panelDistributionsNode.add(new POSWsTabFlowPanel(flow));
            } else {
                // -
                this.panelDistributionsNode.add(new JPanel());
            }
        }
        // 3. Information:
        POSMainSystem ms = POSMainSystem.getInstance();
        // The information panel is added for every node kind, with the main frame as its owner
        // window.
        this.panelInfoNode.add(new POSWsInformationPanel((Window) ms.getMainFrame(), node));
        // UpdateUI
        panelDistributionsNode.updateUI();
        panelInfoNode.updateUI();
        // Actualizar menus segun el nodo seleccionado
        POSMainFrameController posMainFrame = POSMainSystem.getInstance().getMainFrame();
        // When no main frame is registered, only the panels change and no menu is updated.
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
     * Copies the root tree and every manager through their own duplicate methods, all run between
     * ds.init(false) and ds.finish() so they share one session of the singleton tool. The copy has
     * no file, and its conflict manager and properties are created fresh in initValues. Because
     * initValues runs, the copy also gets the next window number and cascade offset.
     */
    public POSWorkspace duplicate() {
        POSDuplicateTool ds = POSDuplicateTool.getInstance();
        ds.init(false);
        // Todo lo demas se clona
        POSWorkspace ws = new POSWorkspace();
        // rootNode
        ws.rootNode = this.rootNode.duplicate();
        // file: No se clona
        ws.file = null;
        // name
        ws.name = this.name;
        // report manager
        ws.simulationReportManager = this.simulationReportManager.duplicate();
        // masterManager
        ws.masterManager = this.masterManager.duplicate();
        // maintenancePlanManager
        ws.maintenancePlanManager = this.maintenancePlanManager.duplicate();
        // lccData
        ws.lccData = this.lccData.duplicate();
        // OptionsManager
        ws.optionsManager = this.optionsManager.duplicate();
        // GUI
        ws.initComponents();
        // Here initI18NResources runs before initValues, unlike in the constructor; both orders
        // work because each only needs the components from initComponents.
        ws.initI18NResources();
        ws.initValues();
        // Antes de finalizar se deben quitar las dependencias para evitar efectos cruzados
        ds.finish();
        return ws;
    }

    /**
     * Registers just the node itself with conflictManager; updateManagers, by contrast, walks the
     * whole added subtree.
     */
    public void addNode(POSTreeNode parent, POSTreeNode node) {
        parent.addChild(node);
        this.conflictManager.add(node);
    }

    /**
     * Same as addNode, but the child is inserted at position index among the parent's children.
     */
    public void insertNode(POSTreeNode parent, POSTreeNode node, int index) {
        parent.insertChild(node, index);
        this.conflictManager.add(node);
    }

    /**
     * Drops the node's links before detaching it: an equipment is unlinked from its master and any
     * node from its maintenance plan. The node is then deleted from parent, and both panels are
     * emptied because they may be showing it. Last, conflictManager forgets it.
     */
    public void removeNode(POSTreeNode parent, POSTreeNode node) {
        // EQUIPMENT
        if (node.isEquipment()) {
            POSEquipment eq = (POSEquipment) node;
            POSMaster master = this.masterManager.getMaster(eq);
            if (master != null) {
                this.masterManager.unlink(master, eq);
            }
        }
        // 
        POSMaintenancePlan mp = this.maintenancePlanManager.getMaintenancePlan(node);
        if (mp != null) {
            // unlink
            this.maintenancePlanManager.unlink(mp, node);
        }
        parent.deleteChild(node);
        // ModelSimulation: CLEAN
        this.panelDistributionsNode.removeAll();
        // Information: CLEAN
        this.panelInfoNode.removeAll();
        //
        panelDistributionsNode.updateUI();
        panelInfoNode.updateUI();
        //
        this.conflictManager.remove(node);
    }

    /**
     * Used after a copy, with real as the source and clon as its copy. The clone is linked to the
     * real equipment's master and the real node's maintenance plan, so both share them. Linking
     * covers only this pair, while conflict registration below covers every node of the clone
     * subtree, visited root first.
     */
    public void updateManagers(POSTreeNode real, POSTreeNode clon) {
        // EQUIPMENT
        if (real.isEquipment()) {
            POSEquipment eq = (POSEquipment) real;
            POSEquipment eqClon = (POSEquipment) clon;
            POSMaster master = this.masterManager.getMaster(eq);
            if (master != null) {
                this.masterManager.link(master, eqClon);
            }
        }
        // 
        POSMaintenancePlan mp = this.maintenancePlanManager.getMaintenancePlan(real);
        if (mp != null) {
            // link
            this.maintenancePlanManager.link(mp, clon);
        }
        // ConflictManager
        clon.preOrden(new IMesNodeVisitor<POSTreeNode>() {
            @Override
            public void visit(POSTreeNode node) {
                POSWorkspace.this.conflictManager.add(node);
            }
        });
    }
    
    /**
     * Hands node to the conflict manager so its conflict state is recomputed.
     */
    public void updateConflict(POSTreeNode node){
        this.conflictManager.udpateConflicts(node);
    }

    /**
     * Only linear or stockpile nodes may be the root; any other type throws RuntimeException and
     * keeps the current root. On success only initTree runs, so conflictManager and the summary
     * panel are left as they were.
     */
    public void setRootNode(POSTreeNode node) {
        MesNodeType type = node.getMesNodeType();
        if (type.isLinear() || type.isStockpile()) {
            this.rootNode = node;
            initTree();
        } else {
            throw new RuntimeException("El nodo no puede ser raiz: "+node);
        }
    }
    
    @Override
    public String toString() {
        return this.name;
    }

    // ODBPERSISTENT
    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException {
        //create the element from descriptor
        ODBElement e = odbc.createElement(getDescriptorName());
        //persist elements
        e.setReference("rootNode", this.rootNode, odbc);
        // A null file is written as the empty string, which restore reads back as no file.
        e.setAttribute("file", this.file != null ? this.file.getAbsolutePath() : "");
        e.setAttribute("name", this.name);
        // Managers are written as references through the same context; conflictManager is not
        // stored because initValues rebuilds it from the tree.
        e.setReference("simulationReportManager", this.simulationReportManager, odbc);
        e.setReference("masterManager", this.masterManager, odbc);
        e.setReference("maintenancePlanManager", this.maintenancePlanManager, odbc);
        e.setReference("wsProperties", this.wsProperties, odbc);
        e.setReference("wsProperties", this.wsProperties, odbc);
        e.setReference("lccData", this.lccData, odbc);
        e.setReference("optionsManager", this.optionsManager, odbc);
        return e;
    }

    @Override
    public String getDescriptorName() {
        // persist creates its element under this name.
        return "Workspace";
    }
    
    /**
     * Restores model fields only and creates no Swing component, so restoreWorkspace has to run
     * before the window is used. rootNode is read without the optional flag, unlike every manager
     * below.
     */
    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        //restores
        this.rootNode = (POSTreeNode) e.getReference("rootNode", odbc);
        String filename = e.getAttribute("file", "");
        // An empty path means no file, and file keeps its prior value, which is null on a new
        // instance.
        if (filename != null && filename.compareTo("") != 0) {
            this.file = new File(filename);
        }
        // A stored element without a name gets "theSystem".
        this.name = e.getAttribute("name", "theSystem");
        // referencias opcionales: se crean por defecto si faltan
        this.simulationReportManager = (POSSimulationReportManager) e.getReference("simulationReportManager", odbc, true);
        this.simulationReportManager = this.simulationReportManager == null
                ? new POSSimulationReportManager()
                : this.simulationReportManager;
        //
        this.masterManager = (POSMasterManager) e.getReference("masterManager", odbc, true);
        this.masterManager = this.masterManager == null
                ? new POSMasterManager()
                : this.masterManager;
        //
        this.maintenancePlanManager = (POSMaintenancePlanManager) e.getReference("maintenancePlanManager", odbc, true);
        this.maintenancePlanManager = this.maintenancePlanManager == null
                ? new POSMaintenancePlanManager()
                : this.maintenancePlanManager;
        //
        this.wsProperties = (POSWorkspaceProperties) e.getReference("wsProperties", odbc, true);
        this.wsProperties = this.wsProperties == null ? new POSWorkspaceProperties() : this.wsProperties;
        //
        this.lccData = (LCCDataContainer) e.getReference("lccData", odbc, true);
        this.lccData = this.lccData == null ? new LCCDataContainer() : this.lccData;
        //
        this.optionsManager = (POSOptionsManager) e.getReference("optionsManager", odbc, true);
        this.optionsManager = this.optionsManager == null ? new POSOptionsManager() : this.optionsManager;
    }
    

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates a fresh set of components on every call, so each restored or duplicated
        // workspace gets its own widgets; the tab order built below is what initI18NResources
        // indexes.
        jLabel3 = new JLabel();
        tabbedMain = new JTabbedPane();
        panelSubsystemMain = new JPanel();
        splitSystemsMain = new JSplitPane();
        panelLeft = new JPanel();
        scrollTreeMain = new JScrollPane();
        treeMain = new JTree();
        panelRight = new JPanel();
        panelTitle = new JPanel();
        labelNodeKey = new JLabel();
        jLabel2 = new JLabel();
        labelNodeValue = new JLabel();
        tabbedNode = new JTabbedPane();
        panelDistributionsNode = new JPanel();
        panelInfoNode = new JPanel();
        panelResumenTab = new JPanel();

        jLabel3.setText("jLabel3");

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.X_AXIS));

        panelSubsystemMain.setLayout(new BoxLayout(panelSubsystemMain, BoxLayout.X_AXIS));

        // The divider starts 301 pixels from the left, which sets the tree's initial width, and is
        // 3 pixels thick.
        splitSystemsMain.setDividerLocation(301);
        splitSystemsMain.setDividerSize(3);

        panelLeft.setLayout(new BorderLayout());

        scrollTreeMain.setViewportView(treeMain);

        panelLeft.add(scrollTreeMain, BorderLayout.CENTER);

        splitSystemsMain.setLeftComponent(panelLeft);

        panelRight.setLayout(new BorderLayout());

        panelTitle.setLayout(new FlowLayout(FlowLayout.LEFT));

        // The placeholder texts in angle brackets are replaced by initI18NResources and
        // updateForNode.
        labelNodeKey.setText("<Nodo>");
        panelTitle.add(labelNodeKey);

        jLabel2.setText(":");
        panelTitle.add(jLabel2);

        labelNodeValue.setText("<node>");
        panelTitle.add(labelNodeValue);

        panelRight.add(panelTitle, BorderLayout.NORTH);

        // Clicks on the node tabs are routed to tabbedNodeMouseClicked.
        tabbedNode.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tabbedNodeMouseClicked(evt);
            }
        });

        // The simulation panel stacks its children vertically; the information panel lays them out
        // horizontally.
        panelDistributionsNode.setLayout(new BoxLayout(panelDistributionsNode, BoxLayout.Y_AXIS));
        tabbedNode.addTab("<Simulacion>", panelDistributionsNode);

        panelInfoNode.setLayout(new BoxLayout(panelInfoNode, BoxLayout.X_AXIS));
        tabbedNode.addTab("<Informacion>", panelInfoNode);

        panelRight.add(tabbedNode, BorderLayout.CENTER);
        tabbedNode.getAccessibleContext().setAccessibleName("<Distribucion TBF>");

        splitSystemsMain.setRightComponent(panelRight);

        panelSubsystemMain.add(splitSystemsMain);

        tabbedMain.addTab("<Subsistemas>", panelSubsystemMain);

        panelResumenTab.setLayout(new BoxLayout(panelResumenTab, BoxLayout.X_AXIS));
        tabbedMain.addTab("<Resumen>", panelResumenTab);

        getContentPane().add(tabbedMain);

        // pack sizes the frame to this layout; initValues later sets 500x500, and showMe packs
        // again.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void tabbedNodeMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tabbedNodeMouseClicked
        int selectedIndex = tabbedNode.getSelectedIndex();
        // getSelectedIndex returns -1 when no tab is selected.
        if (selectedIndex != -1) {
            getSelectedNode();
        }
    }//GEN-LAST:event_tabbedNodeMouseClicked
//=========================Atributos JForm===================================
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTabbedPane tabbedMain;
    private JLabel labelNodeValue;
    private JTabbedPane tabbedNode;
    /**
     * The tree that carries the model, the renderer, every key binding and the mouse and key
     * listeners.
     */
    private JTree treeMain;
    private JSplitPane splitSystemsMain;
    private JPanel panelInfoNode;
    private JPanel panelTitle;
    private JPanel panelLeft;
    private JLabel jLabel2;
    private JPanel panelResumenTab;
    private JLabel jLabel3;
    private JPanel panelSubsystemMain;
    private JLabel labelNodeKey;
    private JPanel panelDistributionsNode;
    private JScrollPane scrollTreeMain;
    private JPanel panelRight;
    // End of variables declaration//GEN-END:variables
}
