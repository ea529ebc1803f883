/*
 * Internal IDE window for one system tree. The tree of POSTreeNode sits on the left of a split
 * pane; on the right, simulation and information tabs are rebuilt for the selected node, and a
 * separate tab holds a summary. The window also owns the workspace's data: simulation reports,
 * masters, maintenance plans, LCC data, options and properties. When nodes are added, removed or
 * cloned, it keeps these managers and the conflict manager in step with the tree. initComponents
 * must run before initValues, because initValues configures the tree and panels that
 * initComponents creates. An object loaded through the no-argument constructor and restore has no
 * components until restoreWorkspace runs.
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

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.swing.BoxLayout;
import javax.swing.JInternalFrame;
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

public class POSWorkspace extends JInternalFrame implements ODBPersistent {

  /**
   * Shared by all workspace windows in the JVM and changed only by initValues, which increments it
   * once per call; it numbers window titles and staggers window positions.
   */
  private static int OPEN_COUNT = 0; // Cantidad total de ventanas del IDE

  /**
   * Pixel step per opened window: when the counter reaches 3 after its increment, the window is
   * placed at (90, 90).
   */
  private static final int X_OFFSET = 30;
  private static final int Y_OFFSET = 30;

  // -- Componentes
  private POSTreeNode rootNode; // nodo raiz del sistema
  /**
   * Null until set; persist writes its absolute path, or an empty string when it is null, and
   * restore recreates the File only for a non-empty path.
   */
  private File file; // archivo donde se guarda el workspace
  /**
   * Falls back to the root node's name in initValues when null; restore defaults it to
   * "theSystem".
   */
  private String name; // nombre del workspace, no necesariamente el nombre del archivo
  private POSSimulationReportManager simulationReportManager; // Data de reportes ya listos
  private POSMasterManager masterManager; // Maestros
  private POSMaintenancePlanManager maintenancePlanManager; // Planes de mantenimiento
  private LCCDataContainer lccData; // Datos para LCC
  /**
   * Number shown in the title as "id.- name", taken from OPEN_COUNT before the increment, so the
   * first window gets 1.
   */
  private int id;
  // --
  
  private TreeModel treeModel;
  private POSWorkspaceProperties wsProperties;
  /**
   * Rebuilt from rootNode on every initValues call and not persisted; addNode, insertNode,
   * removeNode and updateManagers keep it in step with tree edits, and the cell renderer reads it.
   */
  private POSConflictManager conflictManager;
  private POSOptionsManager optionsManager;

// eclesis start
  private JPanel panelDistributionsNode;
  private JPanel panelInfoNode;
  private JPanel panelLeft;
  private JPanel panelResumenTab;
  private JPanel panelSubsystemMain;
  private JScrollPane scrollTreeMain;
  private JSplitPane splitSystemsMain;
  private JTabbedPane tabbedMain;
  private JTabbedPane tabbedNode;
  private JTree treeMain;
// eclesis end

  public POSWorkspace() {
    // usado por Persistent
  }

  /**
   * Order matters: initValues and initI18NResources work on the tree, panels and tabs that
   * initComponents creates.
   */
  public POSWorkspace(POSTreeNode rootNode) {
    this.rootNode = rootNode;
    initComponents();
    initValues();
    initI18NResources();
  }

  /**
   * Completes a workspace filled by restore, using the restored root; restored managers survive
   * because initValues only creates the ones that are still null.
   */
  public void restoreWorkspace() {
    initComponents();
    initValues();
    initI18NResources();
  }

  /**
   * Tab indices follow the addTab order in initComponents: Subsystems 0 and Summary 1 in the main
   * tabs, Simulation 0 and Information 1 in the node tabs; inserting a tab there shifts these
   * indices.
   */
  private void initI18NResources() {
    tabbedMain.setTitleAt(0, POSKey.Subsistemas);
    tabbedMain.setTitleAt(1, POSKey.Resumen);
    tabbedNode.setTitleAt(0, POSKey.Simulacion);
    tabbedNode.setTitleAt(1, POSKey.Informacion);
  }

  /**
   * Each call takes a new id and increments OPEN_COUNT, so every opened or duplicated window gets
   * the next number and offset; managers already set by restore or duplicate are kept, and only
   * null ones are created.
   */
  private void initValues() {
    // Created before initTree because the cell renderer is built with this manager.
    conflictManager = new POSConflictManager(rootNode);
    optionsManager = (optionsManager == null ? new POSOptionsManager() : optionsManager);

    id = OPEN_COUNT+1;

    // -- Tree
    ToolTipManager.sharedInstance().registerComponent(treeMain);
    // The model must be installed before the root path is selected further down.
    initTree();
    treeMain.setRowHeight(16);
    treeMain.setEditable(true);
    treeMain.addMouseListener(new POSTreeMouseListener(this));

    // Keys para el Tree
    treeMain.addKeyListener(new POSTreeKeyListener(this));
    // Each keystroke maps to an action name that the ActionMap below resolves, so the names in
    // both maps must match; "+" is bound as a typed character, the others as key presses.
    treeMain.getInputMap().put(KeyStroke.getKeyStroke("DELETE"),
                               "deleteNode");
    treeMain.getInputMap().put(KeyStroke.getKeyStroke('+'),
                               "addEquipment");
    treeMain.getInputMap().put(KeyStroke.getKeyStroke("control C"),
                               "copyNode");
    treeMain.getInputMap().put(KeyStroke.getKeyStroke("control X"),
                               "cutNode");
    treeMain.getInputMap().put(KeyStroke.getKeyStroke("control V"),
                               "pasteNode");

    treeMain.getActionMap().put("deleteNode",
                                new POSDiagramDeleteAction());
    treeMain.getActionMap().put("addEquipment",
                                new POSDiagramAddEquipmentAction());
    treeMain.getActionMap().put("copyNode",
                                new POSDiagramCopyAction());
    treeMain.getActionMap().put("cutNode",
                                new POSDiagramCutAction());
    treeMain.getActionMap().put("pasteNode",
                                new POSDiagramPasteAction());
    // --

    // Selected NODE
    TreePath rootPath = new TreePath(rootNode);
    // Selecting the root and building its panels right away means the right-hand tabs already show
    // content on first display.
    treeMain.getSelectionModel().setSelectionPath(rootPath);
    updateForNode(rootNode);
    // --

    name = (name == null ? rootNode.getName() : name);
    // For id 2 and name "Plant" the title becomes "2.- Plant".
    setTitle(id+".- "+name);

    addInternalFrameListener(new POSCloseInternalListener(this));

    // Offsets
    OPEN_COUNT++;
    // OPEN_COUNT has already been incremented, so the first window sits at (30, 30) rather than at
    // the origin.
    setLocation(X_OFFSET * OPEN_COUNT, Y_OFFSET * OPEN_COUNT);
    setSize(500, 500);

    // Componentes importantes
    simulationReportManager =
      (simulationReportManager == null ? new POSSimulationReportManager() : simulationReportManager);
    masterManager =
      (masterManager == null ? new POSMasterManager() : masterManager);
    maintenancePlanManager =
      (maintenancePlanManager == null ? new POSMaintenancePlanManager() : maintenancePlanManager);
    wsProperties =
      (wsProperties == null ? new POSWorkspaceProperties() : wsProperties);
    lccData =
      (lccData == null ? new LCCDataContainer() : lccData);

    // Contenidos:
    panelResumenTab.add(new POSWsResumePanel(rootNode));
  }

  /**
   * Builds a new model on the current rootNode; one renderer, bound to conflictManager, both draws
   * the cells and backs the in-place editor. setRootNode also calls this to swap the root.
   */
  private void initTree() {
    treeModel = new POSTreeModel(rootNode);
    treeMain.setModel(treeModel);

    POSTreeCellRenderer renderer = new POSTreeCellRenderer(treeMain,conflictManager);
    treeMain.setCellRenderer(renderer);
    treeMain.setCellEditor(new DefaultTreeCellEditor(treeMain, renderer));
  }

  /**
   * Muestra la ventana
   */
  public void showMe() {
    // pack replaces the 500x500 size set in initValues with the components' preferred sizes.
    pack();
    setVisible(true);
  }

  public String getWorkspaceName() {
    return name;
  }

  /**
   * Keeps the title format of initValues, reusing the id fixed there.
   */
  public void setWorkspaceName(String name) {
    this.name = name;
    setTitle(id+".- "+name);
  }

  public POSSimulationReportManager getSimulationReportManager() {
    return simulationReportManager;
  }

  public POSMasterManager getMasterManager() {
    return masterManager;
  }

  public POSMaintenancePlanManager getMaintenancePlanManager() {
    return maintenancePlanManager;
  }

  public POSWorkspaceProperties getWorkspacePropertiesData() {
    return wsProperties;
  }

  public POSConflictManager getConflictManager() {
    return conflictManager;
  }

  public POSOptionsManager getOptionsManager() {
    return optionsManager;
  }

  public LCCDataContainer getLCCData() {
    return lccData;
  }

  public void setLCCData(LCCDataContainer lccData) {
    this.lccData = lccData;
  }

  /**
   * Walks the whole tree from the root in post-order and collects every node whose type is
   * EQUIPMENT, in visiting order; leaf status is not checked. Each call builds a new list, which
   * is empty when there are no equipment nodes.
   */
  public List<POSTreeNode> createLeafNodeList() {
    // Create a leaf-node list
    final List<POSTreeNode> leafNodeList = new ArrayList<POSTreeNode>();
    rootNode.postOrden(new IMesNodeVisitor<POSTreeNode>() {
        @Override
        public void visit(POSTreeNode node) {
          if (node.getMesNodeType().equals(MesNodeType.EQUIPMENT))
            leafNodeList.add(node);
        }
      });
    return leafNodeList;
  }

  /**
   * JTree returns the first selected path, or null when nothing is selected; in that case this
   * method returns null too.
   */
  public POSTreeNode getSelectedNode() {
    final TreePath selectionPath = treeMain.getSelectionPath();
    if (selectionPath != null)
      return (POSTreeNode)selectionPath.getLastPathComponent();
    return null;
  }

  /**
   * Pushes the node and then each ancestor onto a stack, then pops them into an array, which
   * reverses the order. Example: E under M under R pushes E, M, R and pops R, M, E, the root-first
   * order TreePath needs. The node must belong to this tree so that its topmost ancestor is the
   * model root.
   */
  public void setSelectedNode(POSTreeNode node) {
    final Stack<Object> stack = new Stack<Object>();
    fillPathList(stack, node);

    final int size = stack.size();
    final Object[] pathArray = new Object[size];
    for (int i = 0; i < size; i++)
      pathArray[i] = stack.pop();

    final TreePath path = new TreePath(pathArray);
    treeMain.setSelectionPath(path);
  }

  /**
   * Recursion stops at the node with no parent; its depth equals the node's depth in the tree.
   */
  private void fillPathList(Stack<Object> stack, POSTreeNode node) {
    stack.push(node);
    if (node.getPOSParent() != null)
      fillPathList(stack, node.getPOSParent());
  }

  /**
   * getSelectionPaths returns null when nothing is selected, and then an empty array is returned.
   */
  public POSTreeNode[] getSelectedNodes() {
    final TreePath[] selectionPaths = treeMain.getSelectionPaths();
    if (selectionPaths == null)
      return new POSTreeNode[0];
    // Entries keep the order returned by getSelectionPaths.
    final POSTreeNode[] nodes = new POSTreeNode[selectionPaths.length];
    int i = 0;
    for (TreePath path : selectionPaths)
      nodes[i++] = (POSTreeNode)path.getLastPathComponent();
    return nodes;
  }

  public POSTreeNode getRootNode() {
    return rootNode;
  }

  /**
   * Clears and refills both right-hand tabs. An equipment leaf gets the simulation model panel,
   * and equipment with children gets a notice panel; any other node shows its flow panel when the
   * flow is active, or an empty panel otherwise. The information tab always gets a new panel,
   * updateUI makes both panels lay out again, and the main frame's menus are updated when a frame
   * exists.
   */
  public void updateForNode(POSTreeNode node) {
    // limpiar paneles...
    panelDistributionsNode.removeAll();
    panelInfoNode.removeAll();

    if (node.getMesNodeType().isEquipment()) {
      POSEquipment eq = (POSEquipment)node;
      if (node.isLeaf()) {
        // DataDistribucion
        panelDistributionsNode.add(new POSWsTabSimulationModelPanel(eq));
      } else {
        // mostrar que el equipo no es hijo
        panelDistributionsNode.add(new POSWsTabNoLeafPanel());
      }
    } else {
      // Every non-equipment node must be a POSMachine, or this cast throws ClassCastException.
      POSMachine machine = (POSMachine)node;
      POSFlow flow = machine.getFlow();
      if (flow.isActive()) {
        panelDistributionsNode.add(new POSWsTabFlowPanel(flow));
      } else {
        panelDistributionsNode.add(new JPanel());
      }
    }

    POSMainSystem ms = POSMainSystem.getInstance();
    panelInfoNode.add(new POSWsInformationPanel((Window)ms.getMainFrame(), node));

    // repaint panels
    panelDistributionsNode.updateUI();
    panelInfoNode.updateUI();

    // update parent menu items
    POSMainFrameController posMainFrame = POSMainSystem.getInstance().getMainFrame();
    if (posMainFrame != null)
      posMainFrame.updateMenus(node);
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
   * Deep-copies the tree and each manager. The copy has no file and keeps the name, then builds
   * its own UI, so it gets a new id, title and offset. wsProperties is not copied, so initValues
   * gives the copy a new default one.
   */
  public POSWorkspace duplicate() {
    final POSDuplicateTool ds = POSDuplicateTool.getInstance();
    // All the duplicate calls below run between init and finish on the single POSDuplicateTool
    // instance.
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

    // Titles only need the tabs from initComponents, so they may be set before initValues here.
    ws.initComponents();
    ws.initI18NResources();
    ws.initValues();
    ds.finish();
    return ws;
  }

  /**
   * Only the added node itself is registered with the conflict manager; updateManagers, by
   * contrast, walks a whole subtree.
   */
  public void addNode(POSTreeNode parent, POSTreeNode node) {
    parent.addChild(node);
    conflictManager.add(node);
  }

  public void insertNode(POSTreeNode parent, POSTreeNode node, int index) {
    parent.insertChild(node, index);
    conflictManager.add(node);
  }

  /**
   * Unlinks the node from its master (equipment only) and from its maintenance plan before
   * deleting it, so neither manager keeps a link to a removed node. It then empties the right-hand
   * panels, which may have shown that node, and drops the node from conflict tracking.
   */
  public void removeNode(POSTreeNode parent, POSTreeNode node) {
    // -- Se asegura de limpiar la tablas
    // maestros
    if (node.isEquipment()) {
      POSEquipment eq = (POSEquipment)node;
      POSMaster master = masterManager.getMaster(eq);
      if (master != null)
        masterManager.unlink(master, eq);
    }
    // planes mantenimiento
    POSMaintenancePlan mp = maintenancePlanManager.getMaintenancePlan(node);
    if (mp != null)
      maintenancePlanManager.unlink(mp, node);
    // --

    // Borrar nodo
    parent.deleteChild(node);

    // limpiar paneles...
    panelDistributionsNode.removeAll();
    panelInfoNode.removeAll();
    panelDistributionsNode.updateUI();
    panelInfoNode.updateUI();

    conflictManager.remove(node);
   }

  /**
   * For a clone made from real, links the clone to the same master (equipment only) and
   * maintenance plan as the original. It then registers every node of the clone's subtree with the
   * conflict manager, in pre-order.
   */
  public void updateManagers(POSTreeNode real, POSTreeNode clon) {
    // maestros
    if (real.isEquipment()) {
      POSEquipment eq = (POSEquipment)real;
      POSEquipment eqClon = (POSEquipment)clon;
      POSMaster master = masterManager.getMaster(eq);
      if (master != null)
        masterManager.link(master, eqClon);
    }
    // planes mantenimiento
    POSMaintenancePlan mp = maintenancePlanManager.getMaintenancePlan(real);
    if (mp != null)
      maintenancePlanManager.link(mp, clon);

    // conflictos
    clon.preOrden(new IMesNodeVisitor<POSTreeNode>() {
        @Override
        public void visit(POSTreeNode node) {
          conflictManager.add(node);
        }});
  }

  public void updateConflict(POSTreeNode node) {
    conflictManager.udpateConflicts(node);
  }

  /**
   * Only linear or stockpile node types may be the root; anything else throws RuntimeException
   * naming the node. Only the tree model and renderer are rebuilt; the conflict manager, title and
   * summary panel are not touched here.
   */
  public void setRootNode(POSTreeNode node) {
    MesNodeType type = node.getMesNodeType();
    if (!(type.isLinear() || type.isStockpile()))
      throw new RuntimeException("El nodo no puede ser raiz: "+node);
    rootNode = node;
    initTree();
  }

  @Override
  public String toString() {
    return name;
  }

  /**
   * Persist
   */
  public ODBElement persist(ODBContext odbc) throws ODBException {
    // The root and managers are stored as ODB references, the file as an absolute path string
    // (empty when absent) and the name as an attribute.
    ODBElement e = odbc.createElement(getDescriptorName());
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

  public String getDescriptorName() {
    return "Workspace";
  }

  /**
   * Fills only the data fields and builds no components, so restoreWorkspace must follow. An empty
   * file attribute leaves file null, and any manager read back as null is replaced by a new one,
   * so later code can rely on non-null managers.
   */
  public void restore(ODBElement e, ODBContext odbc) throws ODBException {
    rootNode = (POSTreeNode)e.getReference("rootNode", odbc);
    String filename = e.getAttribute("file", "");
    // compareTo with "" is non-zero exactly when the stored path is non-empty.
    if (filename != null && filename.compareTo("") != 0)
      file = new File(filename);
    name = e.getAttribute("name", "theSystem");
    simulationReportManager = (POSSimulationReportManager)e.getReference("simulationReportManager", odbc, true);
    simulationReportManager =
      (simulationReportManager == null ? new POSSimulationReportManager() : simulationReportManager);
    masterManager = (POSMasterManager)e.getReference("masterManager", odbc, true);
    masterManager =
      (masterManager == null ? new POSMasterManager() : masterManager);
    maintenancePlanManager =
      (POSMaintenancePlanManager)e.getReference("maintenancePlanManager", odbc, true);
    maintenancePlanManager =
      (maintenancePlanManager == null ? new POSMaintenancePlanManager() : maintenancePlanManager);
    wsProperties = (POSWorkspaceProperties)e.getReference("wsProperties", odbc, true);
    wsProperties =
      (wsProperties == null ? new POSWorkspaceProperties() : wsProperties);
    lccData = (LCCDataContainer)e.getReference("lccData", odbc, true);
    lccData =
      (lccData == null ? new LCCDataContainer() : lccData);
    optionsManager =
      (POSOptionsManager)e.getReference("optionsManager", odbc, true);
    optionsManager =
    (optionsManager == null ? new POSOptionsManager() : optionsManager);

  }

// eclesis start
  private void initComponents() {
    // Creates a fresh set of components on every call: main tabs holding the subsystem split pane
    // (tree left, node tabs right) and the summary panel. The angle-bracket titles are
    // placeholders that initI18NResources replaces.
    tabbedMain = new JTabbedPane();
    panelSubsystemMain = new JPanel();
    splitSystemsMain = new JSplitPane();
    panelLeft = new JPanel();
    scrollTreeMain = new JScrollPane();
    treeMain = new JTree();
    tabbedNode = new JTabbedPane();
    panelDistributionsNode = new JPanel();
    panelInfoNode = new JPanel();
    panelResumenTab = new JPanel();

    setClosable(true);
    setIconifiable(true);
    setMaximizable(true);
    setResizable(true);
    getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));

    panelSubsystemMain.setLayout(new BoxLayout(panelSubsystemMain, BoxLayout.LINE_AXIS));

    // Gives the tree a 300-pixel column and a thin 3-pixel divider.
    splitSystemsMain.setDividerLocation(300);
    splitSystemsMain.setDividerSize(3);
    panelLeft.setLayout(new BorderLayout());

    scrollTreeMain.setViewportView(treeMain);

    panelLeft.add(scrollTreeMain, BorderLayout.CENTER);

    splitSystemsMain.setLeftComponent(panelLeft);
    // Clicks on the node tabs are forwarded to tabbedNodeMouseClicked.
    tabbedNode.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent evt) {
        tabbedNodeMouseClicked(evt);
      }
    });

    panelDistributionsNode.setLayout(new BoxLayout(panelDistributionsNode, BoxLayout.Y_AXIS));

    tabbedNode.addTab("<Simulacion>", panelDistributionsNode);

    panelInfoNode.setLayout(new BoxLayout(panelInfoNode, BoxLayout.LINE_AXIS));

    tabbedNode.addTab("<Informacion>", panelInfoNode);

    splitSystemsMain.setRightComponent(tabbedNode);
    tabbedNode.getAccessibleContext().setAccessibleName("<Distribucion TBF>");

    panelSubsystemMain.add(splitSystemsMain);

    tabbedMain.addTab("<Subsistemas>", panelSubsystemMain);

    panelResumenTab.setLayout(new BoxLayout(panelResumenTab, BoxLayout.LINE_AXIS));

    tabbedMain.addTab("<Resumen>", panelResumenTab);

    getContentPane().add(tabbedMain);

    pack();
  }

  private void tabbedNodeMouseClicked(MouseEvent evt) {
    int selectedIndex = tabbedNode.getSelectedIndex();
    if (selectedIndex != -1) {
      getSelectedNode();
    }
  }
// eclesis end
}
