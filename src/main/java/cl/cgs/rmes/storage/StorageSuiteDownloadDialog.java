/*
 * Shows a modal dialog that loads a company structure from the server at providerURL, links the
 * flat node list into a tree and lets the user pick a plant node. Picking a plant enables the
 * download button. Clicking it downloads that plant's .rmes file under the working directory,
 * imports it into the StorageManager and then deletes the downloaded file. If a project with the
 * same name exists, the user chooses to duplicate it, replace it or cancel. A successful import
 * disposes the dialog and passes the new project to listeners as the new value of a property
 * change.
 */
package cl.cgs.rmes.storage;

import cl.cgs.engine.exceptions.EngineRuntimeException;
import cl.cgs.engine.transportadores.EngineNode;
import cl.cgs.rmes.plugins.PluginContextCLRunnable;
import cl.cgs.rmes.plugins.PluginContextCLRunner;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.PlantExporterUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.font.BebasNeue;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class StorageSuiteDownloadDialog extends JDialog {

    private static final transient PluginLogger LOG = PluginServices
            .getLogger(StorageSuiteDownloadDialog.class);

    /**
     * Set by the tree selection listener and cleared when the selection is removed. The download
     * action reads it without a null check, which depends on the button being enabled only while a
     * plant node is selected.
     */
    private EngineNode selectedNode = null;

    private final StorageManager storageManager;

    private final String providerURL;

    /**
     * A 20-pixel margin on every side, applied as the empty border around the tree panel in the
     * constructor.
     */
    private final Insets buttonMargin;

    private JLabel areaInfo;
    private JButton buttonDownload;
    private JLabel jLabel1;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel panelHeader;
    private JPanel panelServer;
    private JPanel panelTree;
    private JScrollPane scrollTree;
    private JTree tree;

    public StorageSuiteDownloadDialog(final Window window, final StorageManager storageManager,
                                      final String providerURL) {
        // APPLICATION_MODAL blocks input to the application's other windows while the dialog is
        // visible, so showMe does not return until the dialog is disposed.
        super(window, Dialog.ModalityType.APPLICATION_MODAL);
        buttonMargin = new Insets(20, 20, 20, 20);
        this.storageManager = storageManager;
        this.providerURL = providerURL;
        // Must run before initTree and the button styling, because both use the components it
        // creates (scrollTree, tree, buttonDownload, areaInfo).
        initComponents();
        jLabel1.setFont(BebasNeue.getFont());

        //---- traer TREE
        initTree(true);
        // The download button stays disabled until the selection listener sees a plant node.
        ButtonSuite style = new ButtonSuite();
        style.paintDownloadButton(buttonDownload);
        buttonDownload.setEnabled(false);

        panelTree.setBorder(new EmptyBorder(buttonMargin));
        // Re-applies the look and feel so the new border is painted.
        panelTree.updateUI();
    }

    /**
     * Runs the server fetch inside PluginContextCLRunner with this class's loader. An
     * EngineRuntimeException only prints "ERROR" and a PluginException is swallowed. In both cases
     * the placeholder tree from initComponents stays in place, and the button remains disabled.
     */
    private void initTree(final boolean isConnectionOk) {
        try {
            PluginContextCLRunner.runWithContextCL(new PluginContextCLRunnable() {
                @Override
                public void run() {
                    if (isConnectionOk) {
                        try {
                            PlantExporterUtilities pu = new PlantExporterUtilities(getClass().getClassLoader(),
                                    providerURL);
                            // The list is flat: nodes are linked to their parents by createTree,
                            // not by the server call.
                            List<EngineNode> estructuraEmpresarial = pu.getCompanyStructure();

                            EngineNode rootNode = createTree(estructuraEmpresarial);

                            // With an empty list the placeholder tree from initComponents (null
                            // model) stays in the viewport, and the listener below is attached to
                            // that placeholder instead.
                            if (!estructuraEmpresarial.isEmpty()) {
                                DefaultTreeModel defaultTreeModel = new DefaultTreeModel(rootNode);
                                // This replaces the tree field. The selection listener has to be
                                // added after this point so that it goes on the tree actually
                                // shown.
                                tree = new JTree(defaultTreeModel);
                                tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
                                scrollTree.setViewportView(tree);
                            }
                            tree.addTreeSelectionListener(new TreeSelectionListener() {
                                @Override
                                public void valueChanged(TreeSelectionEvent evt) {
                                    // The event carries every path whose selection changed, both
                                    // added and removed. Only index 0 is inspected, and
                                    // isAddedPath(0) tells whether it was selected or deselected.
                                    TreePath[] paths = evt.getPaths();
                                    // Only the first changed path is considered
                                    int i = 0;
                                    if (i < paths.length) {
                                        if (evt.isAddedPath(i)) {
                                            // The cast holds because every node in the model comes
                                            // from createTree.
                                            selectedNode = (EngineNode) paths[i].getLastPathComponent();
                                            if (selectedNode.isPlant()) {
                                                buttonDownload.setEnabled(true);
                                                // Shows name, creation and modification data only
                                                // for plants. Selecting a non-plant disables the
                                                // button but leaves the previous text in the label.
                                                areaInfo.setText(selectedNode.getNodeName() + " Creada: " 
                                                        + selectedNode.getCreated() + " Modificada: "
                                                        + selectedNode.getModified());
                                            }else{
                                                buttonDownload.setEnabled(false);
                                            }
                                        } else {
                                            selectedNode = null;
                                            buttonDownload.setEnabled(false);
                                        }
                                    }
                                }
                            });
                        } catch (EngineRuntimeException e) {
                            System.out.println("ERROR");
                        }
                    }
                }

                @Override
                public PluginException getErrorOnJoin() {
                    // Returns no error object for the runner's join.
                    return null;
                }
            }, getClass().getClassLoader());
        } catch (PluginException ex) {
        }
    }
    
    /**
     * Links the flat list in a nested pass over every (n, hijo) pair. Each non-root hijo whose
     * idParent equals n's idNode becomes n's child. The first root node found is returned, or null
     * if there is none, including when the list is empty. Example: A (root, id 1), B (parent 1, id
     * 2), C (parent 2, id 3). With outer A, B is attached under A; with outer B, C is attached
     * under B. The result is A → B → C, then sorted by sortTree.
     */
    private EngineNode createTree(List<EngineNode> listaNodos) {

        EngineNode padre = null;

        for (EngineNode n : listaNodos) {
            if (padre == null && n.isRoot()) {
                padre = n;
            }
            for (EngineNode hijo : listaNodos) {
                // Prints one line per visited pair, so n nodes produce n² lines on standard
                // output.
                System.out.println("hijo" + hijo.isRoot() + " ss: " + hijo.getNodeName());
                if (hijo.getIdParent() == n.getIdNode() || hijo.isRoot()) {
                    // A child with no profile id inherits its parent's profile.
                    if (hijo.getUserProfile().getIdProfile() == null && n.getUserProfile().getIdProfile() != null) {
                        hijo.setUserProfile(n.getUserProfile());
                    }
                    if (hijo.getUserProfile().getIdProfile() != null) {
                        // Only children already attached in earlier outer passes are reached here.
                        // In the A/B/C example, C is not yet under B when A is the outer node, so
                        // this propagation depends on list order.
                        for (EngineNode nieto : hijo.getChildren()) {
                            if (nieto.isPlant() && nieto.getUserProfile().getIdProfile() == null) {
                                nieto.setUserProfile(hijo.getUserProfile());
                            }
                        }
                    }
                    if (!hijo.isRoot()) {
                        hijo.setParentNode(n);
                        n.addChild(hijo);
                    }
                }
            }
        }

        if (padre != null) {
            sortTree(padre);
        }

        return padre;
    }
    
    /**
     * Recurses to the bottom first, then reorders each node's children so that nodes with children
     * come before leaves. The original relative order is kept within each group, for example [x,
     * F, y] becomes [F, x, y] when only F has children.
     */
    private void sortTree(EngineNode padre){
        if (!padre.isLeaf()){

            for (EngineNode child : padre.getChildren()){
                sortTree(child);
            }

            List<EngineNode> listParents = new ArrayList<EngineNode>();
            List<EngineNode> listLeafs = new ArrayList<EngineNode>();

            for (EngineNode child : padre.getChildren()){
                if (child.isLeaf()){
                    listLeafs.add(child);
                }else{
                    listParents.add(child);
                }
            }

            // The new order is written back through clear() and add() on the list that getChildren
            // returns.
            List<EngineNode> children = padre.getChildren();
            children.clear();

            for (EngineNode nodeWithChildren : listParents){
                children.add(nodeWithChildren);
            }
            for (EngineNode leaf : listLeafs){
                children.add(leaf);
            }
        }
    }

    /**
     * Fills its whole area with a horizontal gradient, from RGB 77 grey at x = 0 to the lighter
     * RGB 108 grey at the right edge.
     */
    public class MyNewPanel extends JPanel {

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2d = (Graphics2D) g;
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            int w = getWidth();
            int h = getHeight();
            Color color1 = new Color(77, 77, 77); //grey
            Color color2 = new Color(108, 108, 108); //grey
            GradientPaint gp = new GradientPaint(w, 0, color2, 0, 0, color1);
            g2d.setPaint(gp);
            g2d.fillRect(0, 0, w, h);

        }

    }
    /**
     * Initializes the form components.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // The tree panel has no maximum size, unlike the header (35 px), button row (80 px) and
        // footer (35 px). The vertical BoxLayout of panelServer therefore gives any extra height
        // to the tree.
        panelServer = new JPanel();
        panelHeader = new JPanel();
        jLabel1 = new JLabel();
        panelTree = new JPanel();
        scrollTree = new JScrollPane();
        tree = new JTree();
        jPanel5 = new JPanel();
        buttonDownload = new JButton();
        areaInfo = new JLabel();
        jPanel4 = new JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The content pane holds panelServer alone. Inside it the header, tree panel, button row
        // and footer are stacked vertically.
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));

        panelServer.setLayout(new BoxLayout(panelServer, BoxLayout.Y_AXIS));

        panelHeader.setBackground(new Color(51, 51, 51));
        panelHeader.setMaximumSize(new Dimension(32767, 35));
        panelHeader.setMinimumSize(new Dimension(0, 35));
        panelHeader.setName(""); // NOI18N
        panelHeader.setPreferredSize(new Dimension(516, 35));

        jLabel1.setFont(new Font("Bebas Neue", Font.PLAIN, 18)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setText("\u00c1reas Disponibles");

        GroupLayout panelHeaderLayout = new GroupLayout(panelHeader);
        panelHeader.setLayout(panelHeaderLayout);
        panelHeaderLayout.setHorizontalGroup(
            panelHeaderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelHeaderLayout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addComponent(jLabel1)
                .addContainerGap(272, Short.MAX_VALUE))
        );
        panelHeaderLayout.setVerticalGroup(
            panelHeaderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelHeaderLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        panelServer.add(panelHeader);

        panelTree.setLayout(new BoxLayout(panelTree, BoxLayout.LINE_AXIS));

        tree.setModel(null);
        tree.setPreferredSize(new Dimension(100, 68));
        scrollTree.setViewportView(tree);

        panelTree.add(scrollTree);

        panelServer.add(panelTree);

        jPanel5.setMaximumSize(new Dimension(32767, 80));
        jPanel5.setMinimumSize(new Dimension(0, 80));
        jPanel5.setPreferredSize(new Dimension(436, 80));

        buttonDownload.setFont(new Font("Bebas Neue", Font.BOLD, 12)); // NOI18N
        buttonDownload.setText("Descargar");
        buttonDownload.setMaximumSize(new Dimension(90, 33));
        buttonDownload.setMinimumSize(new Dimension(90, 33));
        buttonDownload.setPreferredSize(new Dimension(90, 33));
        // Delegates the click to buttonDownloadActionPerformed.
        buttonDownload.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonDownloadActionPerformed(evt);
            }
        });

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        // The info label sits at the left. The button is right-aligned at 110 px wide with a 21 px
        // gap to the edge, overriding its 90 px preferred size.
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(areaInfo)
                .addContainerGap(390, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(buttonDownload, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addGap(21, 21, 21))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(areaInfo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(buttonDownload, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20))
        );

        panelServer.add(jPanel5);

        jPanel4.setForeground(new Color(51, 51, 51));
        jPanel4.setMaximumSize(new Dimension(32767, 35));
        jPanel4.setMinimumSize(new Dimension(0, 35));
        jPanel4.setPreferredSize(new Dimension(516, 35));
        jPanel4.setRequestFocusEnabled(false);

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 35, Short.MAX_VALUE)
        );

        panelServer.add(jPanel4);

        getContentPane().add(panelServer);

        // Sizes the dialog to its components' preferred sizes.
        pack();
    }

    /**
     * Each click builds a fresh PlantExporterUtilities and tests the connection first. If there is
     * no connection it only shows a warning.
     */
    private void buttonDownloadActionPerformed(ActionEvent evt) {
        PlantExporterUtilities pu = new PlantExporterUtilities(getClass().getClassLoader(), providerURL);
        Boolean hayConexion = pu.testConnection();
        if (hayConexion) {
            //-------------- se descarga el proyecto
            this.setCursor(
                    new Cursor(Cursor.WAIT_CURSOR));

            LOG.debug("Se tratara de bajar la planta: " + selectedNode.getNodeName()
                    + " con la siguiente id: " + selectedNode.getIdNode());
            String dir = System.getProperty("user.dir");
            // The download runs synchronously on the event thread, which is why the wait cursor is
            // set before it and restored after.
            pu.downloadRmesFile(dir, selectedNode.getIdNode());

            // The file is expected at <user.dir>/server/<node name>.rmes. Its name without
            // extension becomes the project name in importFileFromServer.
            File file = new File(dir + "/server/" + selectedNode.getNodeName() + ".rmes");

            this.setCursor(Cursor.getDefaultCursor());

            importFileFromServer(file);

            //-------------- se borra el proyecto que está como archivo
            if (file.delete()) {
                LOG.info(file.getName() + " is deleted!");
            } else {
                LOG.info("Delete operation is failed.");
            }
        } else {
            Utilities.showWarn(this, "No hay conexi\u00f3n con el servidor");
        }

    }

    /**
     * Joins every dot-separated field except the last, dropping the dots. If the name splits into
     * [plant, v2, rmes] the result is "plantv2"; a name with no dot comes back whole.
     */
    public String getEffectiveFilename(final File file) {
        StringBuilder sb = new StringBuilder();
        final String[] values = Utilities.getFieldValues(file.getName(), "\\.");
        if (values.length == 1) {
            sb.append(values[0]);
        } else {
            for (int i = 0; i < (values.length - 1); i++) {
                sb.append(values[i]);
            }
        }
        return sb.toString();
    }

    public void importFileFromServer(final File file) {
        // Remembers the file's folder as the last folder and persists it.
        Configuration.getInstance().setLastFolder(file.getParent());
        Configuration.getInstance().storeProperties();
        // The name lookup below runs against the freshly reloaded storage.
        storageManager.reload();
        String projectName = getEffectiveFilename(file);
        RmesProject project = storageManager.getProject(projectName);
        boolean canImport = true;
        if (project != null) {
            //Si el proyecto ya existe, se pregunta si desea crear uno, reemplazar o cancelar
            final StringBuilder sb = new StringBuilder();
            sb.append(Keys.get("Ya_existe_un_proyecto_con_el_mismo_nombre"));
            sb.append("\n");
            sb.append(Keys.get("Que_desea_hacer?"));

            final String[] options = {Keys.get("Duplicar"), Keys.get("Reemplazar"), Keys.get("Cancelar")};
            final int option = JOptionPane.showOptionDialog(this, sb.toString(), Keys.get("Importar"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
            // Duplicate: imports under a new name from createDefaultProjectName. Clearing project
            // keeps the worker from deleting the existing one.
            if (option == 0) {
                projectName = storageManager.createDefaultProjectName(projectName);
                project = null;
                canImport = true;
            } else if (option == 1) {
                //Se verifica si el proyecto a ser reemplazado no está siendo utilizado por la aplicación
                if (project.getWorkspace() == null) {
                    canImport = true;
                } else {
                    Utilities.showWarn(this, Keys.get2("Debe cerrar el proyecto antes de reemplazarlo"));
                    canImport = false;
                }
            } else {
                // Cancel, and closing the option dialog (which returns -1), both abort the import.
                canImport = false;
            }
        }

        if (canImport) {
            final StorageSwingWorker worker = new StorageSwingWorker() {

                @Override
                void process() throws StorageManagerException {
                    Object[] inputs = (Object[]) getInput();
                    final RmesProject projectToImport = (RmesProject) inputs[0];
                    final String nameToImport = (String) inputs[1];
                    final File fileToImport = (File) inputs[2];
                    if (projectToImport != null) {
                        storageManager.deleteProject(projectToImport);
                    }
                    final RmesProject importedProject = storageManager.importProject(nameToImport, fileToImport);
                    setOutput(importedProject);
                }
            };
            worker.setInput(new Object[]{project, projectName, file});
            // The exception and output are read right after this call, so the code relies on it
            // returning only after the worker has finished.
            Utilities.runIndeterminateTask(this, worker, Keys.get("Importando") + ": " + projectName);
            StorageManagerException ex = worker.getException();
            if (ex == null) {
                RmesProject importedProject = (RmesProject) worker.getOutput();
                dispose();
                // Listeners receive the imported project as the new value, with an empty property
                // name and a null old value.
                firePropertyChange("", null, importedProject);
            } else {
                LOG.error(ex);
                Utilities.showWarn(this, ex.getMessage());
            }
        }
    }

    /**
     * Centres the dialog on the screen. Because the dialog is modal, setVisible blocks until it is
     * disposed.
     */
    void showMe() {
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
