/*
 * Edits a type configuration file through a modal dialog with two tabs. The constructor unmarshals
 * the file named by CONF_FILENAME into one Tiposconf object, and every handler then changes that
 * object in place. The first tab lists type keys and adds, updates or strips them through their
 * Mapa entries. The second tab shows a tree table of Gplan groups with their Pwork children and
 * adds, edits or removes those nodes together with their Mapa entries. Each change ends in
 * updateTables, which rebuilds both views from the object, and only the Apply and Accept buttons
 * write it back through root.toXml.
 */
package cl.cgs.typesconfigurator.ide.dialog;

import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.schemas.XmlConnector;
import cl.cgs.rmes.resources.schemas.xml.Gplan;
import cl.cgs.rmes.resources.schemas.xml.Mapa;
import cl.cgs.rmes.resources.schemas.xml.Pwork;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;
import cl.cgs.typesconfigurator.ide.models.treeTableModel.JTreeTable;
import cl.cgs.typesconfigurator.ide.models.treeTableModel.PairNode;
import cl.cgs.typesconfigurator.ide.models.treeTableModel.PairNodeTreeTableModel;
import cl.cgs.typesconfigurator.plugin.PropertyPair;
import cl.cgs.typesconfigurator.plugin.PropertyPairs;
import cl.cgs.typesconfigurator.utilities.TupleCauseUtils;
import cl.cgs.typesconfigurator.utilities.TupleTypeNamesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;

public class PropertyDialog extends javax.swing.JDialog {

    /**
     * Resolved once when the class loads, from the configured path. The same file is read by
     * getTiposconf and overwritten by every Apply and Accept.
     */
    private static final String CONF_FILENAME = MainConfig.getInstance().getConfPath() + "typeconf.xml";
    /**
     * Model and table are recreated by each initTreeTable call, so a reference kept across
     * updateTables points at a discarded instance.
     */
    private PairNodeTreeTableModel tableModel;
    private JTreeTable treetable;
    /**
     * Root of the tree shown in the table; a new one is built on every initTreeTable call, and it
     * is the object whose toXml saves the configuration.
     */
    private PairNode root;
    /**
     * Single in-memory copy of the configuration that every handler edits directly; changes reach
     * disk only when root.toXml is called, so Cancel leaves the file as it was.
     */
    private Tiposconf tiposconf = null;
    /**
     * Passed to XmlConnector when loading and to each new root PairNode.
     */
    private ClassLoader classLoader;

    /**
     * Creates new form PropertyDialog using a classloader
     */
    public PropertyDialog(java.awt.Window parent, final ClassLoader classLoader) {
        // APPLICATION_MODAL blocks input to the application's other windows while this dialog is
        // open.
        super(parent, Utilities.getString("Configuracion_de_avisos_y_especialidad"), java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        this.classLoader = classLoader;

        // Must run before initComponents, because the keysList model built there calls
        // getTypeKeys, which reads tiposconf; initTreeTable in turn needs jScrollPane2 from
        // initComponents.
        getTiposconf();
        initComponents();
        // Replaces the fixed texts set in initComponents with localized ones, so it must run after
        // the components exist.
        initInternationalization();
        initTreeTable();
        UtilitiesGUI.registerCloseKey(this, new ListenerDialogCloseActionListener(this));
        this.pack();
        PluginServices.getInstance().centerOnScreen(PropertyDialog.this);
        // Because the dialog is modal, setVisible blocks here until the dialog is closed, so the
        // constructor returns only after the user has finished.
        this.setVisible(true);
    }

    private void initInternationalization() {
        buttonAcceptType.setText(Utilities.getString("Aceptar"));
        buttonApplyType.setText(Utilities.getString("Aplicar"));
        buttonCancelType.setText(Utilities.getString("Cancelar"));
        tabs.setTitleAt(0, Utilities.getString("Tipo"));
        tabs.setTitleAt(1, Utilities.getString("Subtipo"));

        //configuración
        //pestaña Tipo
        buttonRemoveType.setText(Utilities.getString("Eliminar"));
        buttonAddType.setText(Utilities.getString("Agregar"));
        Sigla.setText(Utilities.getString("Sigla_del_aviso"));
        Mantencion.setText(Utilities.getString("Tipo_de_detencion"));
        ScrollPane.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Lista_Tipo_Title")));
        panelMantencion.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Agregar_nuevo_aviso")));

        //pestaña Subtipo
        buttonAcceptCause.setText(Utilities.getString("Aceptar"));
        buttonApplyCause.setText(Utilities.getString("Aplicar"));
        buttonCancelCause.setText(Utilities.getString("Cancelar"));

        buttonEditNode.setText(Utilities.getString("Editar"));
        buttonRemoveNode.setText(Utilities.getString("Eliminar"));
        SiglaSubtipo.setText(Utilities.getString("Sigla"));
        labelDescripcionEditar.setText(Utilities.getString("Descripcion"));
        labelSubtipoEditar.setText(Utilities.getString("Subtipo"));
        buttonAddNode.setText(Utilities.getString("Agregar"));
        panelComboBox.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Agregar_nuevo_subtipo")));
        panelLista1.setBorder(BorderFactory.createTitledBorder(Utilities.getString("JTree_Subtipo_Title")));

        ventanaEditar.setTitle(Utilities.getString("Editar_Nodo"));
        labelEditNode.setText(Utilities.getString("Editar_Nodo"));
        labelSiglaSubtipoEditar.setText(Utilities.getString("Sigla"));
        labelDescripcionEditar.setText(Utilities.getString("Descripcion"));
        labelSubtipoEditar.setText(Utilities.getString("Subtipo"));
        textKeyEditCause.setText(Utilities.getString("Ingrese_la_sigla"));
        textDesctiptionEditCause.setText(Utilities.getString("Ingrese_la_descripcion"));
    }

    /**
     * Shows the dialog again at the plugin's small size; a null reference for
     * setLocationRelativeTo centers it on the screen.
     */
    public void showMe() {
        this.setSize(Utilities.getSmallSizeForPlugin());
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void getTiposconf() {

        XmlConnector conn = new XmlConnector(CONF_FILENAME, classLoader);
        // The cast assumes the file's root element unmarshals to Tiposconf; any other type throws
        // ClassCastException.
        tiposconf = (Tiposconf) conn.unmarshall();
    }

    /**
     * Builds a new root from tiposconf, wraps it in a new model and table, and puts the table in
     * jScrollPane2. Any earlier table and its selection are dropped, so callers that need a
     * selection set it again afterwards.
     */
    private void initTreeTable() {
        root = new PairNode(classLoader, tiposconf);
        root.fillRoot();

        tableModel = new PairNodeTreeTableModel(root);
        treetable = new JTreeTable(tableModel, false);
        jScrollPane2.setViewportView(treetable);
        // The listener is added to each new table; the replaced table leaves the view together
        // with its own listener.
        treetable.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent evt) {
                treetableMouseClicked(evt);
            }
        });

    }

    /**
     * Row 0 is treated the same as no selection (-1), so Edit and Remove are enabled only for rows
     * below the first one.
     */
    private void treetableMouseClicked(java.awt.event.MouseEvent evt) {
        if (treetable.getSelectedRow() > 0) {
            buttonEditNode.setEnabled(true);
            buttonRemoveNode.setEnabled(true);
        } else {
            buttonEditNode.setEnabled(false);
            buttonRemoveNode.setEnabled(false);
        }
    }

    /**
     * This method is called from within the constructor to initialize the dialog.
     */
    private void initComponents() {

        // Builds the separate edit window (ventanaEditar) first; it stays hidden until
        // buttonEditNodeActionPerformed shows it.
        ventanaEditar = new javax.swing.JDialog();
        jPanel4 = new javax.swing.JPanel();
        jPanel9 = new javax.swing.JPanel();
        labelEditNode = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        labelSiglaSubtipoEditar = new javax.swing.JLabel();
        textKeyEditCause = new javax.swing.JTextField();
        labelDescripcionEditar = new javax.swing.JLabel();
        textDesctiptionEditCause = new javax.swing.JTextField();
        labelSubtipoEditar = new javax.swing.JLabel();
        comboEditCause = new javax.swing.JComboBox<String>();
        botonesSubtipo1 = new javax.swing.JPanel();
        buttonAcceptEditNode = new javax.swing.JButton();
        buttonCancelEditNode = new javax.swing.JButton();
        grupoSubtipo = new javax.swing.ButtonGroup();
        tabs = new javax.swing.JTabbedPane();
        tabTipo = new javax.swing.JPanel();
        botonesTipo = new javax.swing.JPanel();
        buttonAcceptType = new javax.swing.JButton();
        buttonApplyType = new javax.swing.JButton();
        buttonCancelType = new javax.swing.JButton();
        resto = new javax.swing.JPanel();
        panelSigla = new javax.swing.JPanel();
        centro = new javax.swing.JPanel();
        panelLista = new javax.swing.JPanel();
        ScrollPane = new javax.swing.JScrollPane();
        keysList = new javax.swing.JList<String>();
        jPanel1 = new javax.swing.JPanel();
        buttonRemoveType = new javax.swing.JButton();
        panelMantencion = new javax.swing.JPanel();
        panelComboMant = new javax.swing.JPanel();
        izquierda = new javax.swing.JPanel();
        Sigla = new javax.swing.JLabel();
        textKey = new javax.swing.JTextField();
        jPanel5 = new javax.swing.JPanel();
        jPanel7 = new javax.swing.JPanel();
        Mantencion = new javax.swing.JLabel();
        comboType = new javax.swing.JComboBox<String>();
        jPanel6 = new javax.swing.JPanel();
        buttonAddType = new javax.swing.JButton();
        tabSubtipo = new javax.swing.JPanel();
        panelSubtipo = new javax.swing.JPanel();
        panelComboBox = new javax.swing.JPanel();
        SiglaSubtipo = new javax.swing.JLabel();
        textKeyCause = new javax.swing.JTextField();
        Descripcion = new javax.swing.JLabel();
        textDescription = new javax.swing.JTextField();
        Subtipo = new javax.swing.JLabel();
        comboCause = new javax.swing.JComboBox<String>();
        buttonAddNode = new javax.swing.JButton();
        panelLista1 = new javax.swing.JPanel();
        panelTreeTable = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jPanel2 = new javax.swing.JPanel();
        buttonEditNode = new javax.swing.JToggleButton();
        buttonRemoveNode = new javax.swing.JButton();
        botonesSubtipo = new javax.swing.JPanel();
        buttonAcceptCause = new javax.swing.JButton();
        buttonApplyCause = new javax.swing.JButton();
        buttonCancelCause = new javax.swing.JButton();

        ventanaEditar.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        ventanaEditar.setTitle("Editar_Nodo");
        ventanaEditar.setMinimumSize(new java.awt.Dimension(600, 150));
        // Modal, so showing it blocks the caller until the window is disposed.
        ventanaEditar.setModal(true);

        jPanel4.setMinimumSize(new java.awt.Dimension(550, 150));
        jPanel4.setPreferredSize(new java.awt.Dimension(550, 150));
        jPanel4.setLayout(new java.awt.BorderLayout());

        jPanel9.setPreferredSize(new java.awt.Dimension(100, 25));
        labelEditNode.setText("Editar_Nodo_Texto");
        jPanel9.add(labelEditNode);

        jPanel4.add(jPanel9, java.awt.BorderLayout.NORTH);

        jPanel3.setMinimumSize(new java.awt.Dimension(231, 70));
        jPanel3.setPreferredSize(new java.awt.Dimension(231, 70));

        labelSiglaSubtipoEditar.setText("Sigla");

        textKeyEditCause.setColumns(8);
        textKeyEditCause.setText("Ingrese_la_sigla");
        textKeyEditCause.setMaximumSize(new java.awt.Dimension(78, 18));
        textKeyEditCause.setMinimumSize(new java.awt.Dimension(78, 18));

        labelDescripcionEditar.setText("Descripcion");

        textDesctiptionEditCause.setColumns(8);
        textDesctiptionEditCause.setText("Ingrese_la_descripcion");

        labelSubtipoEditar.setText("Subtipo");

        comboEditCause.setMaximumRowCount(10);
        // Lists cause names; on accept the selected name is turned back into an id with
        // TupleCauseUtils.getId.
        comboEditCause.setModel(new javax.swing.DefaultComboBoxModel<String>(new cl.cgs.typesconfigurator.utilities.TupleCauseUtils().getNames()));
        comboEditCause.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboEditCauseActionPerformed(evt);
            }
        });

        // Lays out the three label and field pairs of the edit window in a single row.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(26, 26, 26)
                .addComponent(labelSiglaSubtipoEditar)
                .addGap(5, 5, 5)
                .addComponent(textKeyEditCause, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(labelDescripcionEditar)
                .addGap(5, 5, 5)
                .addComponent(textDesctiptionEditCause, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(labelSubtipoEditar)
                .addGap(5, 5, 5)
                .addComponent(comboEditCause, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(labelSiglaSubtipoEditar))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(textKeyEditCause, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(labelDescripcionEditar))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(textDesctiptionEditCause, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(labelSubtipoEditar))
                    .addComponent(comboEditCause, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(272, 272, 272))
        );

        jPanel4.add(jPanel3, java.awt.BorderLayout.CENTER);

        botonesSubtipo1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonAcceptEditNode.setText("Aceptar");
        buttonAcceptEditNode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptEditNodeActionPerformed(evt);
            }
        });
        botonesSubtipo1.add(buttonAcceptEditNode);

        buttonCancelEditNode.setText("Cancelar");
        buttonCancelEditNode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelEditNodeActionPerformed(evt);
            }
        });
        botonesSubtipo1.add(buttonCancelEditNode);

        jPanel4.add(botonesSubtipo1, java.awt.BorderLayout.SOUTH);

        ventanaEditar.getContentPane().add(jPanel4, java.awt.BorderLayout.PAGE_START);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The tabbed pane is the only child of a horizontal box that fills the dialog.
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

        tabs.setMinimumSize(new java.awt.Dimension(50, 202));
        tabTipo.setLayout(new java.awt.BorderLayout());

        botonesTipo.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonAcceptType.setText("Aceptar");
        buttonAcceptType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptTypeActionPerformed(evt);
            }
        });
        botonesTipo.add(buttonAcceptType);

        buttonApplyType.setText("Aplicar");
        buttonApplyType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonApplyTypeActionPerformed(evt);
            }
        });
        botonesTipo.add(buttonApplyType);

        buttonCancelType.setText("Cancelar");
        buttonCancelType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelTypeActionPerformed(evt);
            }
        });
        botonesTipo.add(buttonCancelType);

        tabTipo.add(botonesTipo, java.awt.BorderLayout.SOUTH);

        resto.setLayout(new java.awt.BorderLayout());

        panelSigla.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        resto.add(panelSigla, java.awt.BorderLayout.NORTH);

        centro.setLayout(new javax.swing.BoxLayout(centro, javax.swing.BoxLayout.LINE_AXIS));

        panelLista.setMinimumSize(new java.awt.Dimension(50, 90));
        panelLista.setPreferredSize(new java.awt.Dimension(50, 176));
        panelLista.setLayout(new java.awt.BorderLayout());

        ScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder("Avisos existentes"));

        // The model copies getTypeKeys once, when it is created; later changes become visible only
        // when updateKeysList installs a new model.
        keysList.setModel(new javax.swing.AbstractListModel() {
            String[] strings = getTypeKeys();
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        keysList.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                keysListMouseClicked(evt);
            }
        });
        ScrollPane.setViewportView(keysList);

        panelLista.add(ScrollPane, java.awt.BorderLayout.CENTER);

        jPanel1.setPreferredSize(new java.awt.Dimension(100, 45));
        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonRemoveType.setText("Eliminar");
        // Stays disabled until a key in the list is clicked.
        buttonRemoveType.setEnabled(false);
        buttonRemoveType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveTypeActionPerformed(evt);
            }
        });
        jPanel1.add(buttonRemoveType);

        panelLista.add(jPanel1, java.awt.BorderLayout.SOUTH);

        centro.add(panelLista);

        panelMantencion.setBorder(javax.swing.BorderFactory.createTitledBorder("Agregar nuevo aviso"));
        panelMantencion.setPreferredSize(new java.awt.Dimension(280, 57));
        panelMantencion.setLayout(new javax.swing.BoxLayout(panelMantencion, javax.swing.BoxLayout.Y_AXIS));

        panelComboMant.setLayout(new java.awt.BorderLayout());

        izquierda.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        Sigla.setText("Sigla del nuevo aviso");
        izquierda.add(Sigla);

        textKey.setColumns(20);
        textKey.setMaximumSize(new java.awt.Dimension(78, 18));
        textKey.setMinimumSize(new java.awt.Dimension(78, 18));
        textKey.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                textKeyMouseClicked(evt);
            }
        });
        textKey.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textKeyActionPerformed(evt);
            }
        });
        textKey.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                textKeyFocusGained(evt);
            }
        });
        textKey.addInputMethodListener(new java.awt.event.InputMethodListener() {
            public void caretPositionChanged(java.awt.event.InputMethodEvent evt) {
            }
            public void inputMethodTextChanged(java.awt.event.InputMethodEvent evt) {
                textKeyInputMethodTextChanged(evt);
            }
        });
        textKey.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textKeyKeyReleased(evt);
            }
        });
        izquierda.add(textKey);

        panelComboMant.add(izquierda, java.awt.BorderLayout.PAGE_START);

        jPanel5.setPreferredSize(new java.awt.Dimension(100, 28));
        jPanel5.setLayout(new java.awt.BorderLayout());

        jPanel7.setPreferredSize(new java.awt.Dimension(100, 60));
        jPanel7.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        Mantencion.setText("Tipo de detencion");
        jPanel7.add(Mantencion);

        comboType.setMaximumRowCount(20);
        // Type names come from TupleTypeNamesUtils; setType turns the selected name back into its
        // value fields.
        comboType.setModel(new javax.swing.DefaultComboBoxModel<String>(TupleTypeNamesUtils.getTypeNames()));
        comboType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboTypeActionPerformed(evt);
            }
        });
        jPanel7.add(comboType);

        jPanel5.add(jPanel7, java.awt.BorderLayout.PAGE_START);

        jPanel6.setPreferredSize(new java.awt.Dimension(100, 35));
        jPanel6.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonAddType.setText("Agregar");
        // Stays disabled until textKeyKeyReleased sees a key that is neither empty nor the
        // placeholder.
        buttonAddType.setEnabled(false);
        buttonAddType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddTypeActionPerformed(evt);
            }
        });
        jPanel6.add(buttonAddType);

        jPanel5.add(jPanel6, java.awt.BorderLayout.CENTER);

        panelComboMant.add(jPanel5, java.awt.BorderLayout.CENTER);

        panelMantencion.add(panelComboMant);

        centro.add(panelMantencion);

        resto.add(centro, java.awt.BorderLayout.CENTER);

        tabTipo.add(resto, java.awt.BorderLayout.CENTER);

        // Tabs are added in the order Tipo, Subtipo, which gives the indices 0 and 1 used by
        // initInternationalization.
        tabs.addTab("Tipo", tabTipo);

        tabSubtipo.setLayout(new java.awt.BorderLayout());

        panelSubtipo.setLayout(new java.awt.BorderLayout());

        panelComboBox.setBorder(javax.swing.BorderFactory.createTitledBorder("Agregar nuevo subtipo"));
        panelComboBox.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        SiglaSubtipo.setText("Sigla");
        panelComboBox.add(SiglaSubtipo);

        textKeyCause.setColumns(8);
        textKeyCause.setMaximumSize(new java.awt.Dimension(78, 18));
        textKeyCause.setMinimumSize(new java.awt.Dimension(78, 18));
        textKeyCause.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                textKeyCauseMouseClicked(evt);
            }
        });
        textKeyCause.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                textKeyCauseFocusGained(evt);
            }
        });
        textKeyCause.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textKeyCauseKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                textKeyCauseKeyTyped(evt);
            }
        });
        panelComboBox.add(textKeyCause);

        Descripcion.setText("Descripción");
        panelComboBox.add(Descripcion);

        textDescription.setColumns(10);
        textDescription.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                textDescriptionMouseClicked(evt);
            }
        });
        textDescription.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                textDescriptionFocusGained(evt);
            }
        });
        panelComboBox.add(textDescription);

        Subtipo.setText("Subtipo");
        panelComboBox.add(Subtipo);

        comboCause.setMaximumRowCount(10);
        // Same cause names as the edit window's combo; buttonAddNodeActionPerformed converts the
        // selection to an id.
        comboCause.setModel(new javax.swing.DefaultComboBoxModel<String>(new TupleCauseUtils().getNames()));
        panelComboBox.add(comboCause);

        buttonAddNode.setText("Agregar");
        // Stays disabled until textKeyCauseKeyReleased sees a real key.
        buttonAddNode.setEnabled(false);
        buttonAddNode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddNodeActionPerformed(evt);
            }
        });
        panelComboBox.add(buttonAddNode);

        panelSubtipo.add(panelComboBox, java.awt.BorderLayout.PAGE_START);

        panelLista1.setBorder(javax.swing.BorderFactory.createTitledBorder("Grupos planificadores y puestos de trabajo"));
        panelLista1.setPreferredSize(new java.awt.Dimension(589, 394));
        panelLista1.setLayout(new javax.swing.BoxLayout(panelLista1, javax.swing.BoxLayout.Y_AXIS));

        panelTreeTable.setPreferredSize(new java.awt.Dimension(579, 384));
        panelTreeTable.setLayout(new javax.swing.BoxLayout(panelTreeTable, javax.swing.BoxLayout.Y_AXIS));

        jScrollPane2.setPreferredSize(new java.awt.Dimension(589, 350));
        panelTreeTable.add(jScrollPane2);

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonEditNode.setText("Editar");
        // Edit and Remove stay disabled until treetableMouseClicked sees a row past the first.
        buttonEditNode.setEnabled(false);
        buttonEditNode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEditNodeActionPerformed(evt);
            }
        });
        jPanel2.add(buttonEditNode);

        buttonRemoveNode.setText("Eliminar");
        buttonRemoveNode.setEnabled(false);
        buttonRemoveNode.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                buttonRemoveNodeItemStateChanged(evt);
            }
        });
        buttonRemoveNode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveNodeActionPerformed(evt);
            }
        });
        jPanel2.add(buttonRemoveNode);

        panelTreeTable.add(jPanel2);

        panelLista1.add(panelTreeTable);

        panelSubtipo.add(panelLista1, java.awt.BorderLayout.CENTER);

        tabSubtipo.add(panelSubtipo, java.awt.BorderLayout.CENTER);

        botonesSubtipo.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonAcceptCause.setText("Aceptar");
        buttonAcceptCause.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptCauseActionPerformed(evt);
            }
        });
        botonesSubtipo.add(buttonAcceptCause);

        buttonApplyCause.setText("Aplicar");
        buttonApplyCause.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonApplyCauseActionPerformed(evt);
            }
        });
        botonesSubtipo.add(buttonApplyCause);

        buttonCancelCause.setText("Cancelar");
        buttonCancelCause.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelCauseActionPerformed(evt);
            }
        });
        botonesSubtipo.add(buttonCancelCause);

        tabSubtipo.add(botonesSubtipo, java.awt.BorderLayout.SOUTH);

        tabs.addTab("Subtipo", tabSubtipo);

        getContentPane().add(tabs);

        // Sizes the dialog to its contents before the constructor calls pack again and shows it.
        pack();
    }

    /**
     * Enter in the key field has no action; keys are added only with the Add button.
     */
    private void textKeyActionPerformed(java.awt.event.ActionEvent evt) {
    //ON_ENTER
    }

    /**
     * Builds a type value from the first two fields of the selected type name with a dash in the
     * third field; for example, fields A and B give "A,B,-".
     */
    private String setType() {
        String[] type = TupleTypeNamesUtils.getTypeValue((String) comboType.getSelectedItem());
        return type[0] + "," + type[1] + ",-";
    }

    /**
     * Collects the keys of the pairs left after filterByType, putting each key in front of the
     * ones collected so far, so the list comes out in reverse iteration order.
     */
    private String[] getTypeKeys() {
        String keys = "";

        PropertyPairs pairs = new PropertyPairs();
        pairs.getPairs(tiposconf);
        pairs.filterByType();

        for (PropertyPair p : pairs) {
            // Example: keys A then B give "A," and then "B,A,", and the split returns [B, A]
            // because String.split drops the trailing empty field.
            keys = p.getKey() + "," + keys;
        }

        // With no pairs, keys stays empty and the split returns one empty string, so the list
        // shows a single blank row.
        return keys.split(",");
    }

    /**
     * Adds a type key or updates an existing one, rewrites the Mapa list in tiposconf and
     * refreshes both views.
     */
    private void addType(String key) {
        if (key != null) {
            // The keys "D" and "#costo" are rejected in any letter case with a message and nothing
            // is changed; a null key skips this check.
            if (key.equalsIgnoreCase("D") || key.equalsIgnoreCase("#costo")) {
                JOptionPane.showMessageDialog(null, Utilities.getString("El_tipo") + " '" + key + "' " + Utilities.getString("es_usado_internamente_por_R-MES"));
                return;
            }
        }

        PropertyPairs pairs = new PropertyPairs();
        String type = setType();

        if (type != null) {

            // The new pair takes its value from the combo through setType.
            PropertyPair new_pair = new PropertyPair(key, type, false);

            pairs.getPairs(tiposconf);
            if (pairs.pairExists(new_pair)) {
                // An existing pair is updated in place rather than added a second time.
                pairs.updatePair(new_pair, true, null, false);

                // Pairs are sorted in reverse natural order before dumpPairs writes them back to
                // tiposconf, in both branches.
                Comparator comparator = Collections.reverseOrder();
                Collections.sort(pairs, comparator);
                pairs.dumpPairs(tiposconf);
            } else {
                pairs.add(new_pair);

                Collections.sort(pairs, Collections.reverseOrder());
                pairs.dumpPairs(tiposconf);
                // Only clears the local list after it has been written back; tiposconf keeps the
                // dumped entries.
                pairs.clear();
            }

            // Rebuilds the key list and the tree table so they show the changed tiposconf.
            updateTables();
        }
    }

    /**
     * After adding, the key field returns to the placeholder and Add is disabled, so the next add
     * needs new typing.
     */
    private void buttonAddTypeActionPerformed(java.awt.event.ActionEvent evt) {
        addType(textKey.getText());
        buttonAddType.setEnabled(false);
        textKey.setText(Utilities.getString("Ingrese_la_sigla"));
        buttonAddType.setText(Utilities.getString("Agregar"));
        textKey.requestFocus();
    }

    private void buttonCancelTypeActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    /**
     * Sets the Add button label to Update when a pair with the typed key and the selected type
     * already exists, and back to Add otherwise.
     */
    private void updateAddButtonText() {
        PropertyPairs pairs = new PropertyPairs();
        String type = setType();
        PropertyPair new_pair = new PropertyPair(textKey.getText(), type, false);
        pairs.getPairs(tiposconf);

        if (pairs.pairExists(new_pair)) {
            buttonAddType.setText(Utilities.getString("Actualizar"));
        } else {
            buttonAddType.setText(Utilities.getString("Agregar"));
        }
    }

    /**
     * Installs a new list model built from a fresh getTypeKeys call, then selects the first row.
     */
    private void updateKeysList() {
        keysList.setModel(new javax.swing.AbstractListModel() {

            String[] strings = getTypeKeys();

            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        keysList.setSelectedIndex(0);
    }

    /**
     * Strips the first two value fields from every Mapa whose key matches. When a value becomes
     * "-,-,-", the Mapa is removed and the Gplan entries tied to the key are cleaned up.
     */
    private void removeType(String key) {
        boolean delete = false;
        ArrayList nodes = new ArrayList();

        for (Iterator it = tiposconf.getMapas().getMapa().iterator(); it.hasNext();) {
            Mapa map = (Mapa) it.next();
            if (map.getKey().equals(key)) {
                // Keeps only the character at index 4, the third field when the fields are one
                // character each; for example, "A,B,C" becomes "-,-,C", and "A,B,-" becomes
                // "-,-,-" and is removed. The value must have at least five characters.
                map.setValue("-,-," + map.getValue().substring(4, 5));
                if (map.getValue().equals("-,-,-")) {
                    delete = true;
                    it.remove();
                }
                // Runs only after a value became "-,-,-"; once delete is true it stays true for
                // the rest of the scan.
                for (Iterator itgplanes = tiposconf.getGplanes().getGplan().iterator(); itgplanes.hasNext() && delete;) {
                    Gplan gplan = (Gplan) itgplanes.next();
                    // A Gplan with the same id is removed, and each of its child keys (id plus
                    // Pwork id) is saved in nodes so the second pass can clean those Mapa entries.
                    if (gplan.getId().equals(key)) {
                        for (Iterator itpwork = gplan.getPwork().iterator(); itpwork.hasNext();) {
                            nodes.add(key + ((Pwork) itpwork.next()).getId());
                        }
                        itgplanes.remove();
                    } else {
                        // Any other Gplan loses each Pwork whose combined key (Gplan id plus Pwork
                        // id) equals the removed key.
                        for (Iterator itpwork = gplan.getPwork().iterator(); itpwork.hasNext();) {
                            if ((gplan.getId() + ((Pwork) itpwork.next()).getId()).equals(key)) {
                                itpwork.remove();
                            }
                        }
                    }
                }
            }
        }
        // Second pass over the saved child keys: each matching Mapa gets the same field reset, is
        // removed if only dashes remain, and its key is dropped from nodes.
        for (Iterator itnodes = nodes.iterator(); itnodes.hasNext() && delete;) {
            String tempkey = (String) itnodes.next();
            for (Iterator itmaps = tiposconf.getMapas().getMapa().iterator(); itmaps.hasNext();) {
                Mapa map = (Mapa) itmaps.next();
                if (map.getKey().equals(tempkey)) {
                    map.setValue("-,-," + map.getValue().substring(4, 5));
                    if (map.getValue().equals("-,-,-")) {
                        itmaps.remove();
                    }
                    itnodes.remove();
                }
            }
        }
        updateTables();
    }

    /**
     * Refreshes both views after any change to tiposconf. initTreeTable replaces the table, so
     * callers restore the row selection afterwards.
     */
    private void updateTables() {
        updateKeysList();
        root.fillRoot();
        initTreeTable();
    }

    /**
     * Adds a child node under the selected row. The keys "D" and "#costo" are rejected in any
     * letter case.
     */
    private void buttonAddNodeActionPerformed(java.awt.event.ActionEvent evt) {
        if (!textKeyCause.getText().equalsIgnoreCase("D") && !textKeyCause.getText().equalsIgnoreCase("#costo")) {
            int row;
            row = treetable.getSelectedRow();
            // With no selection the new node goes under row 0.
            if (row == -1) {
                row = 0;
            }
            // Only levels 0 and 1 take children, so the new node is at level 1 or 2; for example,
            // a child of a level-1 node is created at level 2.
            if (((PairNode) tableModel.getObject(row)).getLevel() < 2) {
                PairNode parent = (PairNode) tableModel.getObject(row);
                // The node takes the typed key, the description and the cause id of the selected
                // name, and addChild records it in tiposconf.
                PairNode child = new PairNode(textKeyCause.getText(), textDescription.getText(), new TupleCauseUtils().getId((String) comboCause.getSelectedItem()), parent.getLevel() + 1, tiposconf);
                parent.addChild(child, tiposconf);
                updateTables();
                // Selects the parent's row again in the rebuilt table.
                treetable.setRowSelectionInterval(row, row);
            } else {
                JOptionPane.showMessageDialog(null, Utilities.getString("Nodo_nivel_2_no_puede_tener_hijos"));
            }
            // The fields go back to their placeholders and Add is disabled whether or not the node
            // was added.
            textKeyCause.setText(Utilities.getString("Ingrese_la_sigla"));
            textDescription.setText(Utilities.getString("Ingrese_la_descripcion"));
            buttonAddNode.setEnabled(false);
            textKeyCause.requestFocus();
        } else {
            JOptionPane.showMessageDialog(null, " '" + textKeyCause.getText() + "' " + Utilities.getString("es_usado_internamente_por_R-MES"));
        }
    }

    /**
     * Fills the Type tab from the Mapa with the given key: the key goes into textKey and the combo
     * is set to the type text of a PropertyPair built from its value. If several entries match,
     * the last one sets the combo.
     */
    private void findType(String key) {
        ArrayList maps = (ArrayList) tiposconf.getMapas().getMapa();

        for (Iterator it = maps.iterator(); it.hasNext();) {
            Mapa map = (Mapa) it.next();
            if (map.getKey().equals(key)) {
                textKey.setText(key);
                PropertyPair pair = new PropertyPair(map.getKey(), map.getValue(), true);

                comboType.setSelectedItem(pair.getTipoText());
            }
        }
    }

    /**
     * Removes the key selected in the list, or shows a message when nothing is selected.
     */
    private void buttonRemoveTypeActionPerformed(java.awt.event.ActionEvent evt) {
        String theKey = keysList.getSelectedValue();
        if (theKey != null) {
            removeType(theKey);
            textKey.setText(Utilities.getString("Ingrese_la_sigla"));
            textKey.requestFocus();
        } else {
            JOptionPane.showMessageDialog(null, Utilities.getString("Debe_seleccionar_una_clave"));
        }
    }

    /**
     * Saves tiposconf to CONF_FILENAME through the root node and keeps the dialog open; the Type
     * tab's Apply does exactly the same.
     */
    private void buttonApplyCauseActionPerformed(java.awt.event.ActionEvent evt) {
        root.toXml(tiposconf, CONF_FILENAME);
        JOptionPane.showMessageDialog(null, Utilities.getString("Aplicar_mensaje"));
    }

    private void buttonApplyTypeActionPerformed(java.awt.event.ActionEvent evt) {
        root.toXml(tiposconf, CONF_FILENAME);
        JOptionPane.showMessageDialog(null, Utilities.getString("Aplicar_mensaje"));
    }

    /**
     * Opens the edit window for the selected node, filled with its key, description and cause
     * name. The root (level 0) and an empty selection only show a message.
     */
    private void buttonEditNodeActionPerformed(java.awt.event.ActionEvent evt) {
        if (treetable.getSelectedRow() > -1 && ((PairNode) tableModel.getObject(treetable.getSelectedRow())).getLevel() != 0) {
            PairNode node = (PairNode) tableModel.getObject(treetable.getSelectedRow());
            textKeyEditCause.setText(node.getKey());
            textDesctiptionEditCause.setText(node.getDescription());
            comboEditCause.setSelectedItem(new TupleCauseUtils().getName(node.getCause()));
            // This dialog is disabled while the modal edit window is open, because setVisible
            // blocks until that window is disposed; it is enabled again right after.
            this.setEnabled(false);
            ventanaEditar.setEnabled(true);
            ventanaEditar.pack();
            PluginServices.getInstance().centerOnScreen(ventanaEditar);
            ventanaEditar.setVisible(true);
            this.setEnabled(true);
        } else {
            JOptionPane.showMessageDialog(null, Utilities.getString("Debe_seleccionar_un_nodo"));
        }
    }

    /**
     * Removes the selected node of level 1 or 2 from tiposconf, refreshes the views and selects
     * the row above.
     */
    private void buttonRemoveNodeActionPerformed(java.awt.event.ActionEvent evt) {
        int row = treetable.getSelectedRow();
        if (row > -1 && ((PairNode) tableModel.getObject(row)).getLevel() != 0) {
            PairNode node = (PairNode) tableModel.getObject(row);
            if (node.getLevel() > 0 && node.getLevel() <= 2) {
                removeCauseFromNode(node, tiposconf);
                updateTables();
                // Selects row - 1 in the rebuilt table.
                treetable.setRowSelectionInterval(row - 1, row - 1);
            }
        } else {
            JOptionPane.showMessageDialog(null, Utilities.getString("Debe_seleccionar_un_nodo_para_eliminar"));
        }
    }

    /**
     * Removes a level-2 node (one Pwork) or a level-1 node (a Gplan and all its Pwork) from
     * tiposconf, and either clears the third field of each related Mapa or removes it.
     */
    private void removeCauseFromNode(PairNode node, Tiposconf tiposconf) {
        if (node.getLevel() == 2) {
            // Only the first matching gplan, pwork and mapa are processed
            for (Iterator itgplanes = tiposconf.getGplanes().getGplan().iterator(); itgplanes.hasNext();) {
                Gplan gplan = (Gplan) itgplanes.next();
                // A level-2 node is looked up as the Pwork with its key under the Gplan with its
                // parent key; its Mapa key is the parent key followed by its own key.
                if (gplan.getId().equals(node.getParentKey())) {
                    for (Iterator itpwork = gplan.getPwork().iterator(); itpwork.hasNext();) {
                        Pwork pwork = (Pwork) itpwork.next();
                        if (pwork.getId().equals(node.getKey())) {
                            itpwork.remove();
                            for (Iterator itmaps = tiposconf.getMapas().getMapa().iterator(); itmaps.hasNext();) {
                                Mapa map = (Mapa) itmaps.next();
                                if (map.getKey().equals(node.getParentKey() + node.getKey())) {
                                    // When the first and second fields are both set, only the
                                    // third is cleared, so "A,B,C" becomes "A,B,-"; if either of
                                    // them is "-", for example in "-,-,C", the whole Mapa is
                                    // removed.
                                    if (!map.getValue().substring(0, 1).equals("-") && !map.getValue().substring(2, 3).equals("-")) {
                                        map.setValue(map.getValue().substring(0, 4) + "-");
                                    } else {
                                        itmaps.remove();
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }
        if (node.getLevel() == 1) {
            //Elimina todos los pwork asociados al gplan, y cada mapa del mismo
            ArrayList tempkeys = new ArrayList();
            // Collects every child key (Gplan id plus Pwork id) before the Gplan is removed; the
            // later pass needs them.
            for (Iterator itgplanes = tiposconf.getGplanes().getGplan().iterator(); itgplanes.hasNext();) {
                Gplan gplan = (Gplan) itgplanes.next();
                if (gplan.getId().equals(node.getKey())) {
                    for (Iterator itpwork = gplan.getPwork().iterator(); itpwork.hasNext();) {
                        tempkeys.add(node.getKey() + ((Pwork) itpwork.next()).getId());
                    }
                    itgplanes.remove();
                }
            }
            // The node's own Mapa follows the same rule: clear the third field when the first two
            // are set, otherwise remove it.
            for (Iterator itmaps = tiposconf.getMapas().getMapa().iterator(); itmaps.hasNext();) {
                Mapa map = (Mapa) itmaps.next();
                if (map.getKey().equals(node.getKey())) {
                    if (!map.getValue().substring(0, 1).equals("-") && !map.getValue().substring(2, 3).equals("-")) {
                        map.setValue(map.getValue().substring(0, 4) + "-");
                    } else {
                        itmaps.remove();
                    }
                }
            }

            // Applies the same rule to each child's Mapa and drops each handled key from tempkeys.
            for (Iterator itnodes = tempkeys.iterator(); itnodes.hasNext();) {
                String tempkey = (String) itnodes.next();
                for (Iterator itmaps = tiposconf.getMapas().getMapa().iterator(); itmaps.hasNext();) {
                    Mapa map = (Mapa) itmaps.next();
                    if (map.getKey().equals(tempkey)) {
                        if (!map.getValue().substring(0, 1).equals("-") && !map.getValue().substring(2, 3).equals("-")) {
                            map.setValue(map.getValue().substring(0, 4) + "-");
                        } else {
                            itmaps.remove();
                        }
                        itnodes.remove();
                    }
                }
            }
        }
    }

    /**
     * Saves tiposconf and closes the dialog; the Type tab's Accept does the same.
     */
    private void buttonAcceptCauseActionPerformed(java.awt.event.ActionEvent evt) {
        root.toXml(tiposconf, CONF_FILENAME);
        this.dispose();
    }

    /**
     * Writes the edit window's key, description and cause into tiposconf for the node selected in
     * the table. node keeps its old key, which is used to find the entries being renamed.
     */
    private void buttonAcceptEditNodeActionPerformed(java.awt.event.ActionEvent evt) {
        int row = treetable.getSelectedRow();
        PairNode node = (PairNode) tableModel.getObject(row);
        String editKey = textKeyEditCause.getText();
        String desc = textDesctiptionEditCause.getText();
        String cause = new TupleCauseUtils().getId((String) comboEditCause.getSelectedItem());
        // For a level-1 node the Gplan is renamed, its own Mapa gets the new key, and the third
        // value field is replaced by the cause id, as in "A,B,C" to "A,B,X" for cause X.
        if (node.getLevel() == 1) {
            for (Iterator it = tiposconf.getGplanes().getGplan().iterator(); it.hasNext();) {
                Gplan gplan = (Gplan) it.next();
                if (gplan.getId().equals(node.getKey())) {
                    ArrayList children = new ArrayList();
                    gplan.setId(editKey);
                    gplan.setNombre(desc);
                    // Child Pwork ids are saved before the Mapa keys change, so the children can
                    // still be found under the old prefix.
                    for (Iterator itpwork = gplan.getPwork().iterator(); itpwork.hasNext();) {
                        children.add(((Pwork) itpwork.next()).getId());
                    }
                    for (Iterator itmaps = tiposconf.getMapas().getMapa().iterator(); itmaps.hasNext();) {
                        Mapa map = (Mapa) itmaps.next();
                        if (map.getKey().equals(node.getKey())) {
                            map.setKey(editKey);
                            map.setValue(map.getValue().substring(0, 4) + cause);
                        }
                    }
                    // Each child Mapa is moved from old key plus child id to new key plus child
                    // id; its value is left unchanged.
                    for (Iterator maps = tiposconf.getMapas().getMapa().iterator(); maps.hasNext();) {
                        Mapa mapa = (Mapa) maps.next();
                        for (Iterator itchildren = children.iterator(); itchildren.hasNext();) {
                            String child = (String) itchildren.next();
                            if (mapa.getKey().equals(node.getKey() + child)) {
                                mapa.setKey(editKey + child);
                                itchildren.remove();
                            }
                        }
                    }
                }
            }
        } else {
            // Other nodes are treated as Pwork entries under the Gplan with the parent key; the
            // Pwork is renamed and its Mapa key becomes the parent key plus the new key, with the
            // cause in the third field.
            for (Iterator it = tiposconf.getGplanes().getGplan().iterator(); it.hasNext();) {
                Gplan gplan = (Gplan) it.next();
                if (gplan.getId().equals(node.getParentKey())) {
                    for (Iterator children = gplan.getPwork().iterator(); children.hasNext();) {
                        Pwork hijo = (Pwork) children.next();
                        if (hijo.getId().equals(node.getKey())) {
                            hijo.setId(editKey);
                            hijo.setNombre(desc);
                            for (Iterator maps = tiposconf.getMapas().getMapa().iterator(); maps.hasNext();) {
                                Mapa map = (Mapa) maps.next();
                                if (map.getKey().equals(node.getParentKey() + node.getKey())) {
                                    map.setKey(node.getParentKey() + editKey);
                                    map.setValue(map.getValue().substring(0, 4) + cause);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Rebuilds the views, selects the edited row again, and closes the edit window.
        updateTables();

        treetable.setRowSelectionInterval(row, row);

        ventanaEditar.setEnabled(false);
        this.setEnabled(true);
        ventanaEditar.dispose();
        textKeyCause.requestFocus();

    }

    /**
     * Closes the edit window without changes; the blocked call in buttonEditNodeActionPerformed
     * then returns and enables this dialog.
     */
    private void buttonCancelEditNodeActionPerformed(java.awt.event.ActionEvent evt) {
        ventanaEditar.setEnabled(false);
        this.setEnabled(true);
        ventanaEditar.dispose();
    }

    /**
     * Any click enables Add. A click on a key also fills the form from that key's Mapa and sets
     * the Add button label.
     */
    private void keysListMouseClicked(java.awt.event.MouseEvent evt) {
        buttonAddType.setEnabled(true);

        String clickedKey = keysList.getSelectedValue();
        if (clickedKey != null) {
            buttonRemoveType.setEnabled(true);
            findType(clickedKey);
            updateAddButtonText();
        } else {
            buttonRemoveType.setEnabled(false);
        }
    }

    /**
     * Saves and closes, like the Subtype tab's Accept.
     */
    private void buttonAcceptTypeActionPerformed(java.awt.event.ActionEvent evt) {
        root.toXml(tiposconf, CONF_FILENAME);
        this.dispose();
    }

    /**
     * Closes without saving; tiposconf is not written, so the file is unchanged.
     */
    private void buttonCancelCauseActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private void buttonRemoveNodeItemStateChanged(java.awt.event.ItemEvent evt) {

    }

    /**
     * Add is disabled while the field is empty or still holds the localized placeholder. Otherwise
     * the label is updated to Add or Update for the typed key and the button is enabled.
     */
    private void textKeyKeyReleased(java.awt.event.KeyEvent evt) {
        if (textKey.getText().isEmpty() || textKey.getText().equals(Utilities.getString("Ingrese_la_sigla"))) {
            buttonAddType.setEnabled(false);
        } else {
            updateAddButtonText();
            buttonAddType.setEnabled(true);
        }
    }

    private void textKeyInputMethodTextChanged(java.awt.event.InputMethodEvent evt) {
    }

    /**
     * Same rule for the Subtype key field, without a label change.
     */
    private void textKeyCauseKeyReleased(java.awt.event.KeyEvent evt) {
        if (textKeyCause.getText().isEmpty() || textKeyCause.getText().equals(Utilities.getString("Ingrese_la_sigla"))) {
            buttonAddNode.setEnabled(false);
        } else {
            buttonAddNode.setEnabled(true);
        }
    }

    private void textKeyCauseKeyTyped(java.awt.event.KeyEvent evt) {
    }

    private void textKeyCauseMouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Clicking or focusing a field selects all its text, so typing replaces the placeholder.
     */
    private void textDescriptionMouseClicked(java.awt.event.MouseEvent evt) {
        textDescription.setSelectionStart(0);
        textDescription.setSelectionEnd(textDescription.getText().length());
    }

    private void textKeyMouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Selects the whole key so typing replaces the placeholder.
     */
    private void textKeyCauseFocusGained(java.awt.event.FocusEvent evt) {
        textKeyCause.setSelectionStart(0);
        textKeyCause.setSelectionEnd(textKeyCause.getText().length());
    }

    private void textDescriptionFocusGained(java.awt.event.FocusEvent evt) {
        textDescription.setSelectionStart(0);
        textDescription.setSelectionEnd(textDescription.getText().length());
    }

    /**
     * Same select-all rule for the Type tab's key field.
     */
    private void textKeyFocusGained(java.awt.event.FocusEvent evt) {
        textKey.setSelectionStart(0);
        textKey.setSelectionEnd(textKey.getText().length());
    }

    private void comboEditCauseActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void comboTypeActionPerformed(java.awt.event.ActionEvent evt) {

    }

    // Variables declaration - do not modify
    private javax.swing.JLabel Descripcion;
    private javax.swing.JLabel Mantencion;
    private javax.swing.JScrollPane ScrollPane;
    private javax.swing.JLabel Sigla;
    private javax.swing.JLabel SiglaSubtipo;
    private javax.swing.JLabel Subtipo;
    private javax.swing.JPanel botonesSubtipo;
    private javax.swing.JPanel botonesSubtipo1;
    private javax.swing.JPanel botonesTipo;
    private javax.swing.JButton buttonAcceptCause;
    private javax.swing.JButton buttonAcceptEditNode;
    private javax.swing.JButton buttonAcceptType;
    private javax.swing.JButton buttonAddNode;
    private javax.swing.JButton buttonAddType;
    private javax.swing.JButton buttonApplyCause;
    private javax.swing.JButton buttonApplyType;
    private javax.swing.JButton buttonCancelCause;
    private javax.swing.JButton buttonCancelEditNode;
    private javax.swing.JButton buttonCancelType;
    private javax.swing.JToggleButton buttonEditNode;
    private javax.swing.JButton buttonRemoveNode;
    private javax.swing.JButton buttonRemoveType;
    private javax.swing.JPanel centro;
    private javax.swing.JComboBox<String> comboCause;
    private javax.swing.JComboBox<String> comboEditCause;
    private javax.swing.JComboBox<String> comboType;
    private javax.swing.ButtonGroup grupoSubtipo;
    private javax.swing.JPanel izquierda;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JList<String> keysList;
    private javax.swing.JLabel labelDescripcionEditar;
    private javax.swing.JLabel labelEditNode;
    private javax.swing.JLabel labelSiglaSubtipoEditar;
    private javax.swing.JLabel labelSubtipoEditar;
    private javax.swing.JPanel panelComboBox;
    private javax.swing.JPanel panelComboMant;
    private javax.swing.JPanel panelLista;
    private javax.swing.JPanel panelLista1;
    private javax.swing.JPanel panelMantencion;
    private javax.swing.JPanel panelSigla;
    private javax.swing.JPanel panelSubtipo;
    private javax.swing.JPanel panelTreeTable;
    private javax.swing.JPanel resto;
    private javax.swing.JPanel tabSubtipo;
    private javax.swing.JPanel tabTipo;
    private javax.swing.JTabbedPane tabs;
    private javax.swing.JTextField textDescription;
    private javax.swing.JTextField textDesctiptionEditCause;
    private javax.swing.JTextField textKey;
    private javax.swing.JTextField textKeyCause;
    private javax.swing.JTextField textKeyEditCause;
    /**
     * Edit window built in initComponents and reused for each edit; it is shown with setVisible
     * and closed with dispose.
     */
    private javax.swing.JDialog ventanaEditar;
    // End of variables declaration
}
