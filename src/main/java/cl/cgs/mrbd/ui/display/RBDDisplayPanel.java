/*
 * Main RBD editing panel: a split pane with a navigation tree on the left and, on the right, tabs
 * for a diagram scene and a properties panel. Selecting a subsystem in the tree drives
 * updateScene, which shows that subsystem's properties and draws the children of the displayed
 * subsystem (its parent when an equipment is selected). Before the scene is rebuilt,
 * saveDisplayData writes each widget's position back to its subsystem. The workspace is set
 * through setWorkspace or reload, and reloadTree and updateScene do nothing while it is null. The
 * shared delete, properties and align actions reach this panel through an
 * RBDWorkspaceFormConnector wrapping it.
 */
package cl.cgs.mrbd.ui.display;

import cl.cgs.mrbd.core.RBDContext;
import cl.cgs.mrbd.ui.RBDWorkspaceFormConnector;
import cl.cgs.rmes.actions.AlignAction;
import cl.cgs.rmes.actions.DeleteAction;
import cl.cgs.rmes.actions.MachinePropsAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.DisplayData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.display.DisplayInterfaceData;
import cl.cgs.rmes.ide.common.pattern.ComunicablePanel;
import cl.cgs.rmes.ide.common.propertiesPanels.PropertiesPanelFactory;
import cl.cgs.rmes.ide.main.NavigationTree;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.main.RmesClipboard;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.netbeans.api.visual.widget.Widget;

public class RBDDisplayPanel extends JPanel implements WorkspaceFormInterface {

    /**
     * Property name fired by showProperties when the root subsystem has been edited; the event's
     * new value is the root's name.
     */
    public static final String ROOT_NAME_CHANGED = "ROOT_NAME_CHANGED";
    private static final EmptyBorder BORDER_DEFAULT = new EmptyBorder(1, 1, 1, 1);

    private final Window window;
    private final RBDContext context;
    private Workspace workspace;
    private NavigationTree navigationTree;
    private RBDScene scene;
    /**
     * Subsystem whose children are drawn in the scene. It stays null until updateScene finds a
     * tree selection, and getDrawPanelNode returns it.
     */
    private Subsystem ssDisplay;
    private JButton buttonPreview;
    private JComboBox<String> comboZoom;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel panelDrawArea;
    private JPanel panelLeft;
    private JPanel panelProperties;
    private JPanel panelRight;
    private JPanel panelSceneArea;
    private JPanel panelToolArea;
    private JPanel panelTreeArea;
    private JSplitPane split;
    private JTabbedPane tabbed;

    public RBDDisplayPanel(Window window, RBDContext context) {
        this.window = window;
        this.context = context;
        // Order matters: the next two steps use the panels, tabs, combo and button that
        // initComponents creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        panelTreeArea.setBorder(null);
        panelSceneArea.setBorder(null);
        // Replaces the fixed tab titles set in initComponents; indexes 0 and 1 are the diagram and
        // properties tabs, added in that order.
        tabbed.setTitleAt(0, Keys.get("Diagramacion"));
        tabbed.setTitleAt(1, Keys.get("Propiedades"));
    }

    private void paintButton(JButton button) {
        button.setBackground(new Color(244, 244, 244));
        button.setForeground(new Color(130, 130, 130));
        // With the content area not filled but the button opaque, the background colour is painted
        // flat.
        button.setContentAreaFilled(false);
        button.setOpaque(true);
        button.setFocusPainted(false);
        button.setFont(new Font("Tahoma", Font.BOLD, 11));
    }

    /**
     * The colours to restore on exit are read once, when this is called, so it must run after
     * paintButton; otherwise leaving the button would bring back the look it had before painting.
     * The hand cursor is set on panel d, not on the button.
     */
    private JButton justHover(final JButton button, final JPanel d) {
        final Color defaultColor = button.getBackground();
        final Color defaultFontColor = button.getForeground();
        button.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                button.getIcon();
                Color ss = new Color(53, 179, 238);
                button.setForeground(Color.white);
                button.setBackground(ss);
                d.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }

            public void mouseExited(MouseEvent evt) {
                button.setBackground(defaultColor);
                button.setForeground(defaultFontColor);
                d.setCursor(Cursor.getDefaultCursor());
            }
        });
        return button;
    }

    private void initValues() {

        navigationTree = new NavigationTree(window, this);
        panelTreeArea.add(navigationTree);

        scene = new RBDScene(window, this);
        panelSceneArea.add(new JScrollPane(scene.createView()));

        // Removes the placeholder items from initComponents. The order of the items below must
        // stay in 25% steps, because the zoom listener derives the factor from the selected index.
        comboZoom.removeAllItems();
        comboZoom.addItem("25%");
        comboZoom.addItem("50%");
        comboZoom.addItem("75%");
        comboZoom.addItem("100%");
        comboZoom.addItem("125%");
        comboZoom.addItem("150%");
        comboZoom.addItem("175%");
        comboZoom.addItem("200%");
        // Index 3 is "100%", matching the factor 1.0 the listener would compute for it.
        comboZoom.setSelectedIndex(3);

        comboZoom.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                int index = comboZoom.getSelectedIndex();
                // Index 0 gives 0.25 and index 7 gives 2.0; for example, "150%" is index 5, and (5
                // + 1) * 0.25 = 1.5.
                scene.setZoomFactor((index + 1) * 0.25);
                scene.validate();
            }
        });

        buttonPreview.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                JPopupMenu popup = new JPopupMenu();
                popup.setLayout(new BorderLayout());

                // A new satellite view and popup are built on every click, so the preview always
                // reflects the current scene.
                JComponent satelliteView = scene.createSatelliteView();
                popup.add(satelliteView, BorderLayout.CENTER);
                // x centers the view over the button, and a negative y places it above the button
                // with a 10 pixel gap. For example, a 100 wide button and a 200 wide view give x =
                // -50.
                int x = (buttonPreview.getSize().width - satelliteView.getPreferredSize().width) / 2;
                int y = -satelliteView.getPreferredSize().height - 10;
                popup.show(buttonPreview, x, y);
            }
        });

        paintButton(buttonPreview);
        justHover(buttonPreview, this);

        // The four shortcuts share one connector, so each action reaches this panel through
        // getWorkspaceFormInterface.
        RBDWorkspaceFormConnector connector = new RBDWorkspaceFormConnector(window, this);
        UtilitiesGUI.addShortcut(scene.getView(), new DeleteAction(connector));

        UtilitiesGUI.addShortcut(scene.getView(), new MachinePropsAction(connector));

        UtilitiesGUI.addShortcut(scene.getView(), new AlignAction(connector, false, true, false));

        UtilitiesGUI.addShortcut(scene.getView(), new AlignAction(connector, false, false, false));
    }

    public Workspace getWorkspace() {
        return workspace;
    }

    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
    }

    public void reloadTree() {
        if (workspace == null) {
            return;
        }
        // A new model rooted at the chain's root subsystem replaces the old one, which means
        // Subsystem must be usable as a tree node.
        DefaultTreeModel treeModel = new DefaultTreeModel(workspace.getChain().getRootSubsystem());
        navigationTree.getTree().setModel(treeModel);
        navigationTree.getTree().updateUI();
    }

    public void updateScene() {
        if (workspace == null) {
            return;
        }
        Subsystem ss = getSelectedSubsystemOnTree();
        if (ss == null) {
            return;
        }
        // For an equipment the scene shows its parent's children, so the equipment appears among
        // its siblings and is selected below.
        ssDisplay = ss.isEquipment() ? ss.getParent() : ss;

        /*
         * display de los datos del subsistema en el panel de propiedades
         */
        ComunicablePanel panel = PropertiesPanelFactory.create(window, this, ss);
        panelProperties.removeAll();
        panelProperties.add(panel);
        panelProperties.updateUI();

        scene.clear();
        // The selection is emptied together with the widgets, so no stale objects stay selected
        // after the rebuild.
        scene.setSelectedObjects(Collections.EMPTY_SET);
        List<Subsystem> childs = ssDisplay.getChilds();
        for (Subsystem child : childs) {
            scene.addNode(child);
        }
        if (ss.isEquipment()) {
            scene.select(ss);
        }
        scene.validate();
    }

    @Override
    public Subsystem getDrawPanelNode() {
        return ssDisplay;
    }

    public Subsystem getSelectedSubsystemOnTree() {
        return navigationTree.getSelectedSubsystem();
    }

    public void setSelectedSubsystemOnTree(Subsystem ss) {
        navigationTree.setSelectedSubsystem(ss);
    }

    /**
     * updateInfo does nothing, so this amounts to refreshing the tree and then saving and
     * rebuilding the scene.
     */
    public void updateAll() {
        updateNavigationTree();
        reloadDisplay();
        updateInfo();
    }

    /**
     * Every selected scene object is cast to Subsystem. With nothing selected, the shared
     * immutable empty list is returned, so callers must not add to it.
     */
    public List<Subsystem> getSelectedDisplays() {
        Set<?> selectedObjects = scene.getSelectedObjects();
        if (selectedObjects == null || selectedObjects.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        List<Subsystem> ssList = new ArrayList<Subsystem>(selectedObjects.size());
        for (Object o : selectedObjects) {
            ssList.add((Subsystem) o);
        }
        return ssList;
    }

    public RmesClipboard getClipBoard() {
        return context.getClipboard();
    }

    public void clearSelectedDisplays() {
        scene.setSelectedObjects(Collections.EMPTY_SET);
    }

    /**
     * actionCommand must not be null. "workspace" is tested first, so a command containing both
     * words yields the scene data: the drawn subsystem plus the selected subsystems. A command
     * with neither word gives null.
     */
    public Object[] getSelectionData(String actionCommand) {
        if (actionCommand.contains("workspace")) {
            return new Object[]{getDrawPanelNode(), getSelectedDisplays()};
        } else if (actionCommand.contains("tree")) {
            return getSelectedDataOnTree();
        }
        return null;
    }

    public Object[] getSelectedDataOnTree() {
        return navigationTree.getSelectedData();
    }

    @Override
    public List<Subsystem> getSelectedSubsystemsOnTree() {
        return navigationTree.getSelectedSubsystemsOnTree();
    }

    /**
     * Unlike getSelectionData, this needs an exact match; any other command, such as
     * "workspace-menu", falls through to the tree selection.
     */
    public Subsystem getSelectedNode(String actionCommand) {
        if (actionCommand.equals("workspace")) {
            return getDrawPanelNode();
        } else {
            return getSelectedSubsystemOnTree();
        }
    }

    /**
     * The path is only checked for null; the scene is rebuilt from the tree's current selection,
     * not from this path.
     */
    public void updateDisplay(TreePath selectedPath) {
        if (selectedPath == null) {
            return;
        }
        reloadDisplay();
        updateInfo();
    }

    /**
     * Copies each widget's location together with the width and height of its bounds into the
     * subsystem's display data. Nodes without a widget keep their old data.
     */
    public void saveDisplayData() {
        Collection<Subsystem> subsystems = scene.getNodes();
        for (Subsystem ss : subsystems) {
            Widget w = scene.findWidget(ss);
            if (w != null) {
                Point l = w.getLocation();
                Rectangle r = w.getBounds();
                DisplayInterfaceData dd = new DisplayData(l.x, l.y, r.width, r.height);
                ss.setDisplayData(dd);
            }
        }
    }

    public void updateInfo() {
        // Sin implementación
    }

    public void setTitle(String title) {
        // Sin implementación
    }

    public void updateGUI() {
        updateAll();
    }

    /**
     * Properties panels report a changed property of a subsystem (e.g. simple machine): the tree
     * is redrawn, as in the workspace form.
     */
    @Override
    public void fireAction(String actionCommand, Object source, Object data) {
        updateNavigationTree();
    }

    /**
     * Saving must come first, because updateScene clears the scene and the widgets' positions
     * would be lost.
     */
    public void reloadDisplay() {
        saveDisplayData();
        updateScene();
    }

    public void loadDisplayFromModel() {
        updateScene();
    }

    public void selectAllDisplays() {
        scene.setSelectedObjects(scene.getObjects());
        scene.validate();
    }

    /**
     * Null while no workspace has been set.
     */
    public Chain getChain() {
        return getWorkspace() != null ? getWorkspace().getChain() : null;
    }

    /**
     * Does nothing when ss has no widget, for example when it is not a child of the subsystem
     * drawn now.
     */
    public void lookup(Subsystem ss) {
        Widget w = scene.findWidget(ss);
        if (w != null) {
            // The bounds are local to the widget, so they are converted to scene and then view
            // coordinates before scrolling.
            scene.getView().scrollRectToVisible(scene.convertSceneToView(w.convertLocalToScene(w.getBounds())));
            scene.select(ss);
        }
    }

    public void updateNavigationTree() {
        navigationTree.getTree().updateUI();
    }

    public void showProperties(Subsystem ss) {

        // isOk is read as soon as showMe returns, and the updates below run only when it reports
        // true.
        RBDPropertiesDialog dialog = new RBDPropertiesDialog(this, window, ss);
        dialog.showMe();

        if (dialog.isOk()) {

            // actualizar el nodo dibujado si existe
            Widget w = scene.findWidget(ss);
            if (w != null) {
                // This cast assumes that every node widget in the scene is an RBDWidget.
                RBDWidget ww = (RBDWidget) w;
                ww.updateWidget(ss);
            }

            //actualizar el nodo en el arbol
            updateNavigationTree();

            //actualizar el nombre de la raiz si corresponde en esta instancia
            if (ss.getParent() == null) {
                // Because the old value is null, the event is fired even when the name did not
                // change.
                firePropertyChange(ROOT_NAME_CHANGED, null, ss.getName());
            }
        }
    }

    /**
     * The selection is read before the tree model is replaced, because setting a new model on a
     * JTree clears its selection. When nothing was selected, the new workspace's root is used.
     */
    public void reload(Workspace ws) {
        Subsystem ss = getSelectedSubsystemOnTree() == null
                ? ws.getChain().getRootSubsystem()
                : getSelectedSubsystemOnTree();
        setWorkspace(ws);
        reloadTree();
        setSelectedSubsystemOnTree(ss);
        updateScene();
    }

    /**
     * Drops the tree model and the scene's widgets; the workspace field and ssDisplay keep their
     * values.
     */
    public void clear() {
        navigationTree.getTree().setModel(null);
        navigationTree.getTree().updateUI();
        scene.clear();
    }
    
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        split = new JSplitPane();
        panelLeft = new JPanel();
        panelTreeArea = new JPanel();
        panelRight = new JPanel();
        tabbed = new JTabbedPane();
        panelDrawArea = new JPanel();
        panelSceneArea = new JPanel();
        panelToolArea = new JPanel();
        jPanel1 = new JPanel();
        buttonPreview = new JButton();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        comboZoom = new JComboBox<>();
        panelProperties = new JPanel();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        split.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // The tree side starts 320 pixels wide.
        split.setDividerLocation(320);
        split.setOneTouchExpandable(true);

        panelLeft.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.LINE_AXIS));

        panelTreeArea.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        panelTreeArea.setLayout(new BoxLayout(panelTreeArea, BoxLayout.LINE_AXIS));
        panelLeft.add(panelTreeArea);

        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new BoxLayout(panelRight, BoxLayout.LINE_AXIS));

        panelDrawArea.setLayout(new BorderLayout());

        panelSceneArea.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        panelSceneArea.setLayout(new BoxLayout(panelSceneArea, BoxLayout.LINE_AXIS));
        panelDrawArea.add(panelSceneArea, BorderLayout.CENTER);

        panelToolArea.setLayout(new BorderLayout());

        buttonPreview.setText("Preview");
        jPanel1.add(buttonPreview);

        panelToolArea.add(jPanel1, BorderLayout.WEST);

        jLabel1.setText("Zoom");
        jPanel2.add(jLabel1);

        // These placeholder items are replaced by the zoom levels in initValues.
        comboZoom.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        jPanel2.add(comboZoom);

        panelToolArea.add(jPanel2, BorderLayout.EAST);

        panelDrawArea.add(panelToolArea, BorderLayout.SOUTH);

        // This fixed title and the next one are replaced by the translated titles in
        // initI18NResources.
        tabbed.addTab("Diagramación", panelDrawArea);

        panelProperties.setLayout(new BoxLayout(panelProperties, BoxLayout.LINE_AXIS));
        tabbed.addTab("Propiedades", panelProperties);

        panelRight.add(tabbed);

        split.setRightComponent(panelRight);

        add(split);
    }// </editor-fold>//GEN-END:initComponents
}
