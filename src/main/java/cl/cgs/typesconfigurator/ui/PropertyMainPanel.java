/*
 * Swing panel that edits, in memory, one Tiposconf object read from typeconf.xml, and writes it
 * back only when an Accept or Apply button passes it to root.toXml. The first tab lists keys from
 * the Mapa entries and adds, updates or clears the first two comma fields of a key's value. The
 * second tab shows a tree table of PairNode rows built from Gplan groups (level 1) and their Pwork
 * children (level 2). It adds, edits or removes those rows together with their Mapa entries, which
 * are keyed by group id plus child id. Every change ends in updateTables, which rebuilds the key
 * list and the whole tree table from tiposconf.
 */
package cl.cgs.typesconfigurator.ui;

import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.schemas.XmlConnector;
import cl.cgs.rmes.resources.schemas.xml.Gplan;
import cl.cgs.rmes.resources.schemas.xml.Mapa;
import cl.cgs.rmes.resources.schemas.xml.Pwork;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;
import cl.cgs.typesconfigurator.ide.models.treeTableModel.JTreeTable;
import cl.cgs.typesconfigurator.ide.models.treeTableModel.PairNode;
import cl.cgs.typesconfigurator.ide.models.treeTableModel.PairNodeTreeTableModel;
import cl.cgs.typesconfigurator.plugin.PropertyPair;
import cl.cgs.typesconfigurator.plugin.PropertyPairs;
import cl.cgs.typesconfigurator.utilities.TupleCauseUtils;
import cl.cgs.typesconfigurator.utilities.TupleTypeNamesUtils;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PropertyMainPanel extends JPanel {

    /**
     * Built once, when the class is first initialized, so MainConfig must already know its conf
     * path by then. The file name is appended with no separator added, so the path is expected to
     * end with one. Loading in getTiposconf and every save through root.toXml use this same path.
     */
    private static final String CONF_FILENAME = MainConfig.getInstance().getConfPath() + "typeconf.xml";
    /**
     * The tree model, the table and the root node are all replaced by initTreeTable on each
     * updateTables call, so a PairNode or row index taken before a change refers to the old tree.
     */
    private PairNodeTreeTableModel tableModel;
    private JTreeTable treetable;
    /**
     * Root of the PairNode tree built from tiposconf; all four Accept and Apply handlers save
     * through this node's toXml.
     */
    private PairNode root;
    /**
     * Shared in-memory configuration that every editor here reads and changes. It is loaded once
     * in the constructor and not reloaded, so edits made after the last Apply exist only in this
     * object until a save.
     */
    private Tiposconf tiposconf = null;
    /**
     * Passed to XmlConnector and to every root PairNode that initTreeTable builds.
     */
    private ClassLoader classLoader;
    /**
     * Owner of the edit dialog, and the window that the Accept and Cancel handlers dispose.
     */
    private final java.awt.Window window;

    /**
     * Order matters. tiposconf must be loaded before initComponents, because the key list model
     * created there calls getTypeKeys at once. initInternationalization and
     * initRecourcesAddedByDesign touch components created in initComponents. initTreeTable needs
     * both tiposconf and jScrollPane2. Fields declared with initializers are created before this
     * body runs, so the edit-dialog components already exist.
     */
    public PropertyMainPanel(java.awt.Window window, ClassLoader cl) {
        super();
        this.classLoader = cl;
        this.window = window;
        getTiposconf();
        initComponents();
        initInternationalization();
        initRecourcesAddedByDesign();
        initTreeTable();
    }

    /**
     * Replaces the Spanish designer texts set in initComponents with lookups through
     * Utilities.getString, so it must run after initComponents. Tab index 0 is the Tipo tab and
     * index 1 the Subtipo tab, in the order they were added. The edit-dialog labels and fields set
     * near the end already exist because their fields are initialized at declaration.
     */
    private void initInternationalization() {        
        buttonAcceptType.setText(Utilities.getString("Aceptar"));
        buttonApplyType.setText(Utilities.getString("Aplicar"));
        buttonCancelType.setText(Utilities.getString("Cancelar"));
        tabs.setTitleAt(0, Utilities.getString("Tipo"));
        tabs.setTitleAt(1, Utilities.getString("Subtipo"));
        buttonRemoveType.setText(Utilities.getString("Eliminar"));
        buttonAddType.setText(Utilities.getString("Agregar"));
        Sigla.setText(Utilities.getString("Sigla_del_aviso"));
        Mantencion.setText(Utilities.getString("Tipo_de_detencion"));
        ScrollPane.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Lista_Tipo_Title")));
        panelMantencion.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Agregar_nuevo_aviso")));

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
        labelSiglaSubtipoEditar.setText(Utilities.getString("Sigla"));
        labelDescripcionEditar.setText(Utilities.getString("Descripcion"));
        labelSubtipoEditar.setText(Utilities.getString("Subtipo"));
        // The edit fields start with prompt strings. initRecourcesAddedByDesign sets
        // textKeyEditCause again through Keys.get, and buttonEditNodeActionPerformed overwrites
        // both fields with the chosen node's values before the dialog is shown.
        textKeyEditCause.setText(Utilities.getString("Ingrese_la_sigla"));
        textDesctiptionEditCause.setText(Utilities.getString("Ingrese_la_descripcion"));

    }

    /**
     * Builds the modal edit dialog and fills both combos from the tuple utilities; comboType must
     * already exist, so this runs after initComponents. The dialog is owned by window and uses
     * DISPOSE_ON_CLOSE, and each later opening calls pack on it again before showing it.
     */
    private void initRecourcesAddedByDesign() {
        // setType passes the selected name back to TupleTypeNamesUtils.getTypeValue, so these
        // items are the names that lookup receives.
        comboType.setModel(new javax.swing.DefaultComboBoxModel<String>(TupleTypeNamesUtils.getTypeNames()));
        ventanaEditar = new javax.swing.JDialog(window, Keys.get("Editar_Nodo"));
        ventanaEditar.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        ventanaEditar.setTitle(Keys.get("Editar_Nodo"));
        ventanaEditar.setMinimumSize(new java.awt.Dimension(600, 150));
        // Because the dialog is modal, setVisible(true) in buttonEditNodeActionPerformed blocks
        // until the dialog is disposed or closed.
        ventanaEditar.setModal(true);
        comboEditCause.setMaximumRowCount(10);
        // Holds the same cause names as comboCause; the accept handler turns the chosen name back
        // into an id with TupleCauseUtils.getId.
        comboEditCause.setModel(new javax.swing.DefaultComboBoxModel<String>(new TupleCauseUtils().getNames()));
        comboEditCause.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboEditCauseActionPerformed(evt);
            }
        });
        buttonAcceptEditNode.setText(Keys.Aceptar);
        buttonAcceptEditNode.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptEditNodeActionPerformed(evt);
            }
        });

        botonesSubtipo1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        botonesSubtipo1.add(buttonAcceptEditNode);

        buttonCancelEditNode.setText(Keys.Cancelar);
        buttonCancelEditNode.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelEditNodeActionPerformed(evt);
            }
        });

        botonesSubtipo1.add(buttonCancelEditNode);

        jPanel4.setMinimumSize(new java.awt.Dimension(550, 150));
        jPanel4.setPreferredSize(new java.awt.Dimension(550, 150));
        jPanel4.setLayout(new java.awt.BorderLayout());

        labelEditNode.setText(Keys.get("Editar_Nodo_Texto"));
        jPanel9.setPreferredSize(new java.awt.Dimension(100, 25));
        jPanel9.add(labelEditNode);

        textKeyEditCause.setColumns(8);
        textKeyEditCause.setText(Keys.get("Ingrese_la_sigla"));
        textKeyEditCause.setMaximumSize(new java.awt.Dimension(78, 18));
        textKeyEditCause.setMinimumSize(new java.awt.Dimension(78, 18));

        textDesctiptionEditCause.setColumns(8);

        jPanel3.setMinimumSize(new java.awt.Dimension(231, 70));
        jPanel3.setPreferredSize(new java.awt.Dimension(231, 70));

        // GroupLayout places the three label and field pairs in one row. In the vertical group,
        // labels get a 4 pixel top gap and fields a 2 pixel gap so their text lines up, with a 272
        // pixel gap below.
        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(26, 26, 26)
                .addComponent(labelSiglaSubtipoEditar)
                .addGap(5, 5, 5)
                .addComponent(textKeyEditCause, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(labelDescripcionEditar)
                .addGap(5, 5, 5)
                .addComponent(textDesctiptionEditCause, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(labelSubtipoEditar)
                .addGap(5, 5, 5)
                .addComponent(comboEditCause, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)));
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addComponent(labelSiglaSubtipoEditar))
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(textKeyEditCause, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addComponent(labelDescripcionEditar))
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(textDesctiptionEditCause, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addComponent(labelSubtipoEditar))
                .addComponent(comboEditCause, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(272, 272, 272)));
        jPanel4.add(jPanel9, java.awt.BorderLayout.NORTH);
        jPanel4.add(botonesSubtipo1, java.awt.BorderLayout.SOUTH);
        jPanel4.add(jPanel3, java.awt.BorderLayout.CENTER);
        // Only jPanel4 goes into the content pane, at PAGE_START. It holds the caption at NORTH,
        // the fields in the center and the Accept and Cancel buttons at SOUTH.
        ventanaEditar.getContentPane().add(jPanel4, java.awt.BorderLayout.PAGE_START);
    }

    /**
     * Reads CONF_FILENAME through XmlConnector with this panel's class loader. The cast throws
     * ClassCastException if the unmarshalled object is not a Tiposconf. It is called only from the
     * constructor.
     */
    private void getTiposconf() {
        XmlConnector conn = new XmlConnector(CONF_FILENAME, classLoader);
        tiposconf = (Tiposconf) conn.unmarshall();
    }

    /**
     * Creates a fresh root from tiposconf, a new model and a new JTreeTable, and puts the table
     * into jScrollPane2. Each call therefore drops the previous table together with its selection
     * and its listener; callers that want a row kept selected reselect it by index afterwards.
     */
    private void initTreeTable() {
        root = new PairNode(classLoader, tiposconf);
        root.fillRoot();
        tableModel = new PairNodeTreeTableModel(root);
        treetable = new JTreeTable(tableModel, false);
        jScrollPane2.setViewportView(treetable);
        // Each new table gets its own click listener, because the old table is discarded with its
        // listener.
        treetable.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                treetableMouseClicked(evt);
            }
        });
    }

    /**
     * Edit and Remove are enabled only when a row after the first is selected; row 0 and no
     * selection (-1) both disable them. The handlers check again that the node's level is not 0.
     */
    private void treetableMouseClicked(MouseEvent evt) {
        if (treetable.getSelectedRow() > 0) {
            buttonEditNode.setEnabled(true);
            buttonRemoveNode.setEnabled(true);
        } else {
            buttonEditNode.setEnabled(false);
            buttonRemoveNode.setEnabled(false);
        }
    }

    /**
     * Builds the first two fields of a Mapa value from the chosen type and leaves the third as
     * '-'.
     */
    private String setType() {
        String[] type = TupleTypeNamesUtils.getTypeValue((String) comboType.getSelectedItem());
        // If getTypeValue returns {X, Y}, the result is 'X,Y,-'. The lookup must return at least
        // two elements, or the indexing throws ArrayIndexOutOfBoundsException.
        return type[0] + "," + type[1] + ",-";
    }

    /**
     * Prepends each key and a comma, so keys A then B give 'B,A,' and split yields {B, A}:
     * iteration order is reversed, and String.split drops the trailing empty string. With no pairs
     * the string stays empty and split returns one empty string, so the list shows a single blank
     * entry. A key that contains a comma shows as two entries.
     */
    private String[] getTypeKeys() {
        String keys = "";
        PropertyPairs pairs = new PropertyPairs();
        pairs.getPairs(tiposconf);
        pairs.filterByType();
        for (PropertyPair p : pairs) {
            keys = p.getKey() + "," + keys;
        }
        return keys.split(",");
    }

    /**
     * Adds, or updates, the Mapa entry for key with the type chosen in comboType. The keys D and
     * #costo, in any letter case, are refused with a message and nothing changes.
     */
    private void addType(String key) {

        if (key != null && (key.equalsIgnoreCase("D") || key.equalsIgnoreCase("#costo"))) {
            JOptionPane.showMessageDialog(null, Utilities.getString("El_tipo") + " '" + key + "' " + Utilities.getString("es_usado_internamente_por_R-MES"));
            return;
        }

        PropertyPairs pairs = new PropertyPairs();
        String type = setType();
        if (type != null) {
            PropertyPair new_pair = new PropertyPair(key, type, false);
            pairs.getPairs(tiposconf);
            // When pairExists is true the pair goes through updatePair instead of add. Either way
            // the list is sorted in descending natural order of PropertyPair before dumpPairs
            // writes it into tiposconf. Collections.reverseOrder needs PropertyPair to be
            // Comparable.
            if (pairs.pairExists(new_pair)) {
                pairs.updatePair(new_pair, true, null, false);
                Comparator comparator = Collections.reverseOrder();
                Collections.sort(pairs, comparator);
                pairs.dumpPairs(tiposconf);
            } else {
                pairs.add(new_pair);
                Collections.sort(pairs, Collections.reverseOrder());
                pairs.dumpPairs(tiposconf);
                pairs.clear();
            }
            // Rebuilds the key list and the tree table so both show the new or changed entry.
            updateTables();
        }
    }

    /**
     * Labels the add button Actualizar when a pair with the typed key and chosen type already
     * exists in tiposconf, and Agregar otherwise. It uses the same pairExists check that addType
     * uses to choose between update and add.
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
     * Installs a new list model whose key array is computed once, by getTypeKeys, when the model
     * is created. The model fires no change events, so the list changes only when this method
     * swaps in a new model.
     */
    private void updateKeysList() {

        keysList.setModel(new javax.swing.AbstractListModel() {
            String[] strings = getTypeKeys();

            @Override
            public int getSize() {
                return strings.length;
            }

            @Override
            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        // Index 0 exists even with no keys, because getTypeKeys then returns one empty string.
        keysList.setSelectedIndex(0);
    }

    /**
     * Clears the first two fields of key's Mapa value and keeps the third: 'A,B,C' becomes '-,-,C'
     * and stays, while 'A,B,-' becomes '-,-,-' and the entry is removed. Planner groups are
     * touched only after a removal has set delete. Then a Gplan with that id is dropped and its
     * children's combined keys are collected, and a Pwork whose group id plus own id equals key is
     * removed from other groups. The collected child entries then get the same clearing.
     */
    private void removeType(String key) {
        boolean delete = false;
        ArrayList nodes = new ArrayList();
        Iterator it = tiposconf.getMapas().getMapa().iterator();
        while (it.hasNext()) {
            Mapa map = (Mapa) it.next();
            if (map.getKey().equals(key)) {
                // split(',')[2] needs three fields; a value with fewer throws
                // ArrayIndexOutOfBoundsException.
                String c = map.getValue().split(",")[2];
                map.setValue("-,-," + c);
                // An entry is removed only when all three fields are '-'; a kept third field keeps
                // the entry alive.
                if (map.getValue().equals("-,-,-")) {
                    delete = true;
                    it.remove();
                }
                Iterator itgplanes = tiposconf.getGplanes().getGplan().iterator();
                // This loop runs only once delete has been set, that is after an entry was
                // removed.
                while (itgplanes.hasNext() && delete) {
                    Gplan gplan = (Gplan) itgplanes.next();
                    if (gplan.getId().equals(key)) {
                        Iterator itpwork = gplan.getPwork().iterator();
                        while (itpwork.hasNext()) {
                            // Children of a removed group are recorded as group id plus child id,
                            // the key form their own Mapa entries use; for example, group G1 with
                            // child P3 gives G1P3.
                            nodes.add(key + ((Pwork) itpwork.next()).getId());
                        }
                        itgplanes.remove();
                    } else {
                        Iterator itpwork = gplan.getPwork().iterator();
                        while (itpwork.hasNext()) {
                            // In other groups a child is dropped when group id plus child id
                            // equals key; for example, key G1P3 matches child P3 under group G1.
                            if ((gplan.getId() + ((Pwork) itpwork.next()).getId()).equals(key)) {
                                itpwork.remove();
                            }
                        }

                    }
                }

            }
        }
        Iterator itnodes = nodes.iterator();
        // Applies the same rule to each collected child key.
        while (itnodes.hasNext() && delete) {
            String tempkey = (String) itnodes.next();
            Iterator itmaps = tiposconf.getMapas().getMapa().iterator();
            while (itmaps.hasNext()) {
                Mapa map = (Mapa) itmaps.next();
                if (map.getKey().equals(tempkey)) {
                    // Here the third field is read as the single character at index 4, which
                    // assumes the first two fields are one character each: 'A,B,C' gives '-,-,C'.
                    map.setValue("-,-," + map.getValue().substring(4, 5));
                    if (map.getValue().equals("-,-,-")) {
                        itmaps.remove();
                    }
                    // A key that was found is removed from nodes through the outer iterator, so
                    // processed keys leave the list.
                    itnodes.remove();
                }
            }
        }
        // Refreshes the views even when no entry matched the key.
        updateTables();
    }

    /**
     * Refreshes both tabs from tiposconf: a new key list model first, then a fully rebuilt tree
     * table. The rebuild loses the tree table's selection, so callers reselect by row index.
     */
    private void updateTables() {
        updateKeysList();
        root.fillRoot();
        initTreeTable();
    }

    /**
     * Fills the type form from the Mapa entry with this key: textKey gets the key, and comboType
     * is set to the type text that PropertyPair derives from the value. Every entry is checked, so
     * if several share the key the last one wins. With no match the form is left unchanged.
     */
    private void findType(String key) {
        ArrayList maps = (ArrayList) tiposconf.getMapas().getMapa();
        Iterator it = maps.iterator();
        while (it.hasNext()) {
            Mapa map = (Mapa) it.next();
            if (map.getKey().equals(key)) {
                textKey.setText(key);
                PropertyPair pair = new PropertyPair(map.getKey(), map.getValue(), true);
                comboType.setSelectedItem(pair.getTipoText());
            }
        }
    }

    /**
     * Removes a tree node's data from the given tiposconf. For level 2 that is the Pwork under its
     * parent group plus that child's Mapa entry; for level 1 it is the whole group, its own entry
     * and each child's entry. An entry whose first character, or character at index 2, is '-' is
     * deleted; otherwise only its third field becomes '-'. So 'A,B,C' becomes 'A,B,-', while
     * '-,B,C' is removed. Other levels change nothing.
     */
    private void removeCauseFromNode(PairNode node, Tiposconf tiposconf) {
        // Borrar puesto de trabajo de nivel 2
        if (node.getLevel() == 2) {
            Iterator itgplanes = tiposconf.getGplanes().getGplan().iterator();
            while (itgplanes.hasNext()) {
                Gplan gplan = (Gplan) itgplanes.next();
                if (gplan.getId().equals(node.getParentKey())) {
                    Iterator itpwork = gplan.getPwork().iterator();
                    while (itpwork.hasNext()) {
                        Pwork pwork = (Pwork) itpwork.next();
                        if (pwork.getId().equals(node.getKey())) {
                            itpwork.remove();

                            Iterator itmaps = tiposconf.getMapas().getMapa().iterator();
                            while (itmaps.hasNext()) {
                                Mapa map = (Mapa) itmaps.next();
                                // Child entries are keyed by group id plus child id; for example,
                                // G1 and P3 give G1P3.
                                if (map.getKey().equals(node.getParentKey() + node.getKey())) {
                                    if (map.getValue().substring(0, 1).equals("-") || map.getValue().substring(2, 3).equals("-")) {
                                        itmaps.remove();
                                    } else {
                                        String s = map.getValue();
                                        // substring(0, 4) keeps 'X,Y,' only when the first two
                                        // fields are single characters.
                                        map.setValue(s.substring(0, 4) + "-");
                                    }
                                    // Only the first matching entry is handled; the breaks that
                                    // follow also stop at the first matching Pwork and Gplan.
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

        // Borrar grupo planificador de nivel 1 y sus hijos
        if (node.getLevel() == 1) {
            // The combined keys of the group's children are gathered before the group is removed,
            // because the child ids are read from that Gplan's Pwork list.
            ArrayList tempkeys = new ArrayList();
            Iterator itgplanes = tiposconf.getGplanes().getGplan().iterator();
            while (itgplanes.hasNext()) {
                Gplan gplan = (Gplan) itgplanes.next();
                if (gplan.getId().equals(node.getKey())) {
                    Iterator itpwork = gplan.getPwork().iterator();
                    while (itpwork.hasNext()) {
                        tempkeys.add(node.getKey() + ((Pwork) itpwork.next()).getId());
                    }
                    // Every Gplan with this id is removed, not just the first.
                    itgplanes.remove();
                }
            }

            Iterator itmaps = tiposconf.getMapas().getMapa().iterator();
            while (itmaps.hasNext()) {
                Mapa map = (Mapa) itmaps.next();
                // The group's own entry uses the plain group id as its key, with the same
                // delete-or-clear rule as the children.
                if (map.getKey().equals(node.getKey())) {
                    if (map.getValue().substring(0, 1).equals("-") || map.getValue().substring(2, 3).equals("-")) {
                        itmaps.remove();
                    } else {
                        String s = map.getValue();
                        map.setValue(s.substring(0, 4) + "-");
                    }
                }
            }

            Iterator itnodes = tempkeys.iterator();
            while (itnodes.hasNext()) {
                String tempkey = (String) itnodes.next();
                itmaps = tiposconf.getMapas().getMapa().iterator();
                while (itmaps.hasNext()) {
                    Mapa map = (Mapa) itmaps.next();
                    if (map.getKey().equals(tempkey)) {
                        // Child entries follow the same rule: '-,B,C' is deleted and 'A,B,C'
                        // becomes 'A,B,-'.
                        if (map.getValue().substring(0, 1).equals("-") || map.getValue().substring(2, 3).equals("-")) {
                            itmaps.remove();
                        } else {
                            String s = map.getValue();
                            map.setValue(s.substring(0, 4) + "-");
                        }
                        // A key that was found is dropped from tempkeys through the outer
                        // iterator.
                        itnodes.remove();
                    }
                }
            }
        }
    }

    /**
     * Public hook that hides the Accept and Cancel buttons on both tabs, leaving Apply as the way
     * to save from this panel. It styles the panel and both Apply buttons with ButtonSuite; only
     * the Tipo tab's button panel gets the ButtonSuite dimensions.
     */
    public void setSuite() {
        this.buttonAcceptType.setVisible(false);
        this.buttonCancelType.setVisible(false);
        this.buttonAcceptCause.setVisible(false);
        this.buttonCancelCause.setVisible(false);
        ButtonSuite style = new ButtonSuite();
        style.setMargin(this);
        style.paintSaveButton(buttonApplyType);
        style.paintSaveButton(buttonApplyCause);
        style.setPanelButtonsDimension(botonesTipo);
    }

    /**
     * Takes no action when the selection changes; the chosen cause is read only when the edit is
     * accepted.
     */
    private void comboEditCauseActionPerformed(ActionEvent evt) {
    }

    // Variables declaration - do not modify
    private javax.swing.JButton buttonAcceptCause;
    private javax.swing.JButton buttonAcceptType;
    private javax.swing.JButton buttonAddNode;
    private javax.swing.JButton buttonAddType;
    private javax.swing.JButton buttonApplyCause;
    private javax.swing.JButton buttonApplyType;
    private javax.swing.JButton buttonCancelCause;
    private javax.swing.JButton buttonCancelType;
    /**
     * Declared as a JToggleButton; its action handler opens the edit dialog on each click,
     * whatever the selected state.
     */
    private javax.swing.JToggleButton buttonEditNode;
    private javax.swing.JButton buttonRemoveNode;
    private javax.swing.JButton buttonRemoveType;
    private javax.swing.JPanel botonesSubtipo;
    private javax.swing.JPanel botonesTipo;
    private javax.swing.JPanel centro;
    private javax.swing.JComboBox comboCause;
    private javax.swing.JComboBox comboType;
    private javax.swing.JLabel Mantencion;
    private javax.swing.JLabel Sigla;
    private javax.swing.JLabel SiglaSubtipo;
    private javax.swing.JLabel Subtipo;
    private javax.swing.JLabel Descripcion;
    private javax.swing.JPanel izquierda;
    private javax.swing.JScrollPane ScrollPane;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    /**
     * Shows keys from getTypeKeys; updateKeysList replaces its model after each change.
     */
    private javax.swing.JList keysList;
    private javax.swing.JPanel panelComboBox;
    private javax.swing.JPanel panelComboMant;
    private javax.swing.JPanel panelEliminar;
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
    /**
     * Key input on the Tipo tab. While it is empty or holds the prompt text, the Add button stays
     * disabled.
     */
    private javax.swing.JTextField textKey;
    private javax.swing.JTextField textKeyCause;
    /**
     * The fields from here on are initialized at declaration, which runs before the constructor
     * body, so they exist before initComponents. They belong to the edit dialog built in
     * initRecourcesAddedByDesign.
     */
    private javax.swing.JLabel labelDescripcionEditar = new javax.swing.JLabel(Utilities.getString("Descripcion"));
    private javax.swing.JLabel labelSubtipoEditar = new javax.swing.JLabel(Utilities.getString("Subtipo"));
    /**
     * Created in initRecourcesAddedByDesign.
     */
    private javax.swing.JDialog ventanaEditar;
    private javax.swing.JLabel labelEditNode = new javax.swing.JLabel(Utilities.getString("Editar_Nodo"));
    private javax.swing.JLabel labelSiglaSubtipoEditar = new javax.swing.JLabel(Utilities.getString("Sigla"));
    private javax.swing.JTextField textKeyEditCause = new javax.swing.JTextField(Utilities.getString("Ingrese_la_sigla"));
    private javax.swing.JTextField textDesctiptionEditCause = new javax.swing.JTextField(Utilities.getString("Ingrese_la_descripcion"));
    private javax.swing.JComboBox comboEditCause = new javax.swing.JComboBox();
    private javax.swing.JButton buttonAcceptEditNode = new javax.swing.JButton();
    private javax.swing.JButton buttonCancelEditNode = new javax.swing.JButton();
    private javax.swing.JPanel botonesSubtipo1 = new javax.swing.JPanel();
    private javax.swing.JPanel jPanel4 = new javax.swing.JPanel();
    private javax.swing.JPanel jPanel9 = new javax.swing.JPanel();
    private javax.swing.JPanel jPanel3 = new javax.swing.JPanel();
    // End of variables declaration

    private void initComponents() {

        // Builds both tabs with designer Spanish texts, which initInternationalization replaces
        // afterwards.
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
        keysList = new javax.swing.JList();
        panelEliminar = new javax.swing.JPanel();
        buttonRemoveType = new javax.swing.JButton();
        panelMantencion = new javax.swing.JPanel();
        panelComboMant = new javax.swing.JPanel();
        izquierda = new javax.swing.JPanel();
        Sigla = new javax.swing.JLabel();
        textKey = new javax.swing.JTextField();
        jPanel5 = new javax.swing.JPanel();
        jPanel7 = new javax.swing.JPanel();
        Mantencion = new javax.swing.JLabel();
        comboType = new javax.swing.JComboBox();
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
        comboCause = new javax.swing.JComboBox();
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

        // The panel lays out its single tab pane along one line.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        tabs.setMinimumSize(new java.awt.Dimension(50, 202));

        tabTipo.setLayout(new java.awt.BorderLayout());

        botonesTipo.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonAcceptType.setText("Aceptar");
        buttonAcceptType.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptTypeActionPerformed(evt);
            }
        });
        botonesTipo.add(buttonAcceptType);

        buttonApplyType.setText("Aplicar");
        buttonApplyType.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonApplyTypeActionPerformed(evt);
            }
        });
        botonesTipo.add(buttonApplyType);

        buttonCancelType.setText("Cancelar");
        buttonCancelType.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelTypeActionPerformed(evt);
            }
        });
        botonesTipo.add(buttonCancelType);

        // Tipo tab layout: Accept, Apply and Cancel at the bottom, the key list with its Remove
        // button on the left of centro, and the add form on the right.
        tabTipo.add(botonesTipo, java.awt.BorderLayout.SOUTH);

        resto.setLayout(new java.awt.BorderLayout());

        panelSigla.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        resto.add(panelSigla, java.awt.BorderLayout.NORTH);

        centro.setLayout(new javax.swing.BoxLayout(centro, javax.swing.BoxLayout.LINE_AXIS));

        panelLista.setMinimumSize(new java.awt.Dimension(50, 90));
        panelLista.setPreferredSize(new java.awt.Dimension(50, 176));
        panelLista.setLayout(new java.awt.BorderLayout());

        ScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder("Avisos existentes"));

        // getTypeKeys runs as soon as this model is created, so tiposconf must already be loaded;
        // updateKeysList later replaces this model with one of the same kind.
        keysList.setModel(new javax.swing.AbstractListModel() {
            String[] strings = getTypeKeys();
            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        keysList.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                keysListMouseClicked(evt);
            }
        });
        ScrollPane.setViewportView(keysList);

        panelLista.add(ScrollPane, java.awt.BorderLayout.CENTER);

        panelEliminar.setPreferredSize(new java.awt.Dimension(100, 45));
        panelEliminar.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonRemoveType.setText("Eliminar");
        // Remove starts disabled; clicking a key in the list enables it.
        buttonRemoveType.setEnabled(false);
        buttonRemoveType.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveTypeActionPerformed(evt);
            }
        });
        panelEliminar.add(buttonRemoveType);

        panelLista.add(panelEliminar, java.awt.BorderLayout.SOUTH);

        centro.add(panelLista);

        panelMantencion.setBorder(javax.swing.BorderFactory.createTitledBorder("Agregar nuevo aviso"));
        panelMantencion.setPreferredSize(new java.awt.Dimension(280, 57));
        panelMantencion.setLayout(new javax.swing.BoxLayout(panelMantencion, javax.swing.BoxLayout.Y_AXIS));

        panelComboMant.setLayout(new java.awt.BorderLayout());

        izquierda.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        Sigla.setText("Sigla del nuevo aviso");
        izquierda.add(Sigla);

        // Twenty columns set a preferred width larger than the 78 pixel maximum. FlowLayout sizes
        // components by their preferred size, so the column count decides the width.
        textKey.setColumns(20);
        textKey.setMaximumSize(new java.awt.Dimension(78, 18));
        textKey.setMinimumSize(new java.awt.Dimension(78, 18));
        textKey.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                textKeyMouseClicked(evt);
            }
        });
        textKey.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textKeyActionPerformed(evt);
            }
        });
        // Selecting all text on focus lets typing replace the prompt string.
        textKey.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                textKeyFocusGained(evt);
            }
        });
        textKey.addInputMethodListener(new java.awt.event.InputMethodListener() {
            public void caretPositionChanged(java.awt.event.InputMethodEvent evt) {
            }
            @Override
            public void inputMethodTextChanged(java.awt.event.InputMethodEvent evt) {
                textKeyInputMethodTextChanged(evt);
            }
        });
        // Only key releases re-check the Add button. Text set from code, as findType does, does
        // not go through this check.
        textKey.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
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
        comboType.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboTypeActionPerformed(evt);
            }
        });
        jPanel7.add(comboType);

        jPanel5.add(jPanel7, java.awt.BorderLayout.PAGE_START);

        jPanel6.setPreferredSize(new java.awt.Dimension(100, 35));
        jPanel6.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonAddType.setText("Agregar");
        // Add starts disabled; typing a key or clicking a list entry enables it.
        buttonAddType.setEnabled(false);
        buttonAddType.addActionListener(new java.awt.event.ActionListener() {
            @Override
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

        // Index 0, renamed by initInternationalization.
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
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                textKeyCauseMouseClicked(evt);
            }
        });
        textKeyCause.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                textKeyCauseFocusGained(evt);
            }
        });
        textKeyCause.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textKeyCauseKeyReleased(evt);
            }
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                textKeyCauseKeyTyped(evt);
            }
        });
        panelComboBox.add(textKeyCause);

        Descripcion.setText("Descripci\u00f3n");
        panelComboBox.add(Descripcion);

        textDescription.setColumns(10);
        textDescription.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                textDescriptionMouseClicked(evt);
            }
        });
        textDescription.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                textDescriptionFocusGained(evt);
            }
        });
        panelComboBox.add(textDescription);

        Subtipo.setText("Subtipo");
        panelComboBox.add(Subtipo);

        comboCause.setMaximumRowCount(10);
        // Holds the same cause names as comboEditCause; when a node is added, the selected name is
        // turned into an id with TupleCauseUtils.getId.
        comboCause.setModel(new javax.swing.DefaultComboBoxModel(new TupleCauseUtils().getNames()));
        panelComboBox.add(comboCause);

        buttonAddNode.setText("Agregar");
        // textKeyCauseKeyReleased enables this button once the key field holds text other than the
        // prompt.
        buttonAddNode.setEnabled(false);
        buttonAddNode.addActionListener(new java.awt.event.ActionListener() {
            @Override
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

        // initTreeTable fills its viewport with the tree table after this method returns.
        jScrollPane2.setPreferredSize(new java.awt.Dimension(589, 350));
        panelTreeTable.add(jScrollPane2);

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonEditNode.setText("Editar");
        // Edit and Remove stay disabled until treetableMouseClicked sees a row after the first.
        buttonEditNode.setEnabled(false);
        buttonEditNode.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEditNodeActionPerformed(evt);
            }
        });
        jPanel2.add(buttonEditNode);

        buttonRemoveNode.setText("Eliminar");
        buttonRemoveNode.setEnabled(false);
        buttonRemoveNode.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                buttonRemoveNodeItemStateChanged(evt);
            }
        });
        buttonRemoveNode.addActionListener(new java.awt.event.ActionListener() {
            @Override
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
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptCauseActionPerformed(evt);
            }
        });
        botonesSubtipo.add(buttonAcceptCause);

        buttonApplyCause.setText("Aplicar");
        buttonApplyCause.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonApplyCauseActionPerformed(evt);
            }
        });
        botonesSubtipo.add(buttonApplyCause);

        buttonCancelCause.setText("Cancelar");
        buttonCancelCause.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelCauseActionPerformed(evt);
            }
        });
        botonesSubtipo.add(buttonCancelCause);

        tabSubtipo.add(botonesSubtipo, java.awt.BorderLayout.SOUTH);

        // Index 1, renamed by initInternationalization.
        tabs.addTab("Subtipo", tabSubtipo);

        add(tabs);

    }

    /**
     * Passes the shared tiposconf, which both tabs edit, to root.toXml with CONF_FILENAME, then
     * disposes the window.
     */
    private void buttonAcceptTypeActionPerformed(java.awt.event.ActionEvent evt) {
        root.toXml(tiposconf, CONF_FILENAME);
        this.window.dispose();
    }

    /**
     * Saves the same way as Accept, but keeps the window open and confirms with a message.
     */
    private void buttonApplyTypeActionPerformed(java.awt.event.ActionEvent evt) {
        root.toXml(tiposconf, CONF_FILENAME);
        JOptionPane.showMessageDialog(null, Utilities.getString("Aplicar_mensaje"));
    }

    /**
     * Disposes without calling toXml, so edits made since the last Apply are not written to the
     * file.
     */
    private void buttonCancelTypeActionPerformed(java.awt.event.ActionEvent evt) {
        this.window.dispose();
    }

    /**
     * Any click in the list enables Add. With a key selected, Remove is enabled, findType fills
     * the form and updateAddButtonText sets the Add label; with no selection, Remove is disabled.
     */
    private void keysListMouseClicked(MouseEvent evt) {
        buttonAddType.setEnabled(true);
        String clickedKey;
        clickedKey = (String) keysList.getSelectedValue();
        if (clickedKey != null) {
            buttonRemoveType.setEnabled(true);
            findType(clickedKey);
            updateAddButtonText();
        } else {
            buttonRemoveType.setEnabled(false);
        }
    }

    /**
     * Asks for confirmation and, on Yes, clears the key through removeType, then resets the key
     * field to its prompt and focuses it. With nothing selected it only shows a message.
     */
    private void buttonRemoveTypeActionPerformed(java.awt.event.ActionEvent evt) {
        String theKey = (String) keysList.getSelectedValue();
        if (theKey != null) {
            int reply = JOptionPane.showConfirmDialog(null, Keys.get("Esta_seguro_que_desea_eliminar?"), Keys.Eliminar + " " + theKey, JOptionPane.YES_NO_OPTION);
            if (reply == JOptionPane.YES_OPTION) {
                removeType(theKey);
                textKey.setText(Utilities.getString("Ingrese_la_sigla"));
                textKey.requestFocus();
            }
        } else {
            JOptionPane.showMessageDialog(null, Utilities.getString("Debe_seleccionar_una_clave"));
        }
    }

    private void textKeyMouseClicked(MouseEvent evt) {
    }

    private void textKeyActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Selects the whole text so the prompt is replaced on the first keystroke.
     */
    private void textKeyFocusGained(java.awt.event.FocusEvent evt) {
        textKey.setSelectionStart(0);
        textKey.setSelectionEnd(textKey.getText().length());
    }

    private void textKeyInputMethodTextChanged(java.awt.event.InputMethodEvent evt) {
    }

    /**
     * The prompt string counts as empty, so Add stays disabled for it. Otherwise the label is
     * refreshed first, so it reads Actualizar for an existing key and type.
     */
    private void textKeyKeyReleased(java.awt.event.KeyEvent evt) {
        if (textKey.getText().isEmpty() || textKey.getText().equals(Utilities.getString("Ingrese_la_sigla"))) {
            buttonAddType.setEnabled(false);
        } else {
            updateAddButtonText();
            buttonAddType.setEnabled(true);
        }
    }

    private void comboTypeActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * After addType the form returns to its prompt state: Add is disabled and labelled Agregar
     * until the next key release.
     */
    private void buttonAddTypeActionPerformed(java.awt.event.ActionEvent evt) {
        addType(textKey.getText());
        buttonAddType.setEnabled(false);
        textKey.setText(Utilities.getString("Ingrese_la_sigla"));
        buttonAddType.setText(Utilities.getString("Agregar"));
        textKey.requestFocus();
    }

    private void textKeyCauseMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void textKeyCauseFocusGained(java.awt.event.FocusEvent evt) {
        textKeyCause.setSelectionStart(0);
        textKeyCause.setSelectionEnd(textKeyCause.getText().length());
    }

    /**
     * Same prompt rule as textKeyKeyReleased, without relabelling.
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

    /**
     * Both a click and a focus gain select all text, so typing replaces the description prompt.
     */
    private void textDescriptionMouseClicked(java.awt.event.MouseEvent evt) {
        textDescription.setSelectionStart(0);
        textDescription.setSelectionEnd(textDescription.getText().length());
    }

    private void textDescriptionFocusGained(java.awt.event.FocusEvent evt) {
        textDescription.setSelectionStart(0);
        textDescription.setSelectionEnd(textDescription.getText().length());
    }

    /**
     * The keys D and #costo, in any letter case, are refused with a message and the fields are
     * kept. Otherwise the selected row, or row 0 when none is selected, becomes the parent if its
     * level is below 2.
     */
    private void buttonAddNodeActionPerformed(java.awt.event.ActionEvent evt) {
        if (!textKeyCause.getText().equalsIgnoreCase("D") && !textKeyCause.getText().equalsIgnoreCase("#costo")) {
            int row = treetable.getSelectedRow();
            // With no selection, getSelectedRow returns -1, so the new node goes under row 0.
            if (row == -1) {
                row = 0;
            }
            // A level-0 parent gets a level-1 child and a level-1 parent a level-2 child; a
            // level-2 row is refused with a message.
            if (((PairNode) tableModel.getObject(row)).getLevel() < 2) {
                PairNode parent = ((PairNode) tableModel.getObject(row));
                // The child's level is the parent's plus one, and its cause is the id of the name
                // chosen in comboCause.
                PairNode child = new PairNode(textKeyCause.getText(), textDescription.getText(), new TupleCauseUtils().getId((String) comboCause.getSelectedItem()), parent.getLevel() + 1, tiposconf);

                // addChild changes tiposconf. updateTables then rebuilds the table from it, which
                // clears the selection, so the parent's row index is selected again.
                parent.addChild(child, tiposconf); // Update Tiposconf
                updateTables(); // Update JTable
                treetable.setRowSelectionInterval(row, row);
            } else {
                JOptionPane.showMessageDialog(null, Utilities.getString("Nodo_nivel_2_no_puede_tener_hijos"));
            }
            // The fields are reset to their prompts both after a success and after refusing a
            // level-2 parent.
            textKeyCause.setText(Utilities.getString("Ingrese_la_sigla"));
            textDescription.setText(Utilities.getString("Ingrese_la_descripcion"));
            buttonAddNode.setEnabled(false);
            textKeyCause.requestFocus();
        } else {
            JOptionPane.showMessageDialog(null, " '" + textKeyCause.getText() + "' " + Utilities.getString("es_usado_internamente_por_R-MES"));
        }
    }

    /**
     * Opens the modal edit dialog for the selected node; row -1 and level-0 nodes get a message
     * instead. The fields are filled from the node, the panel is disabled, and setVisible blocks
     * until the dialog's Accept or Cancel disposes it.
     */
    private void buttonEditNodeActionPerformed(java.awt.event.ActionEvent evt) {
        if (treetable.getSelectedRow() > -1 && ((PairNode) tableModel.getObject(treetable.getSelectedRow())).getLevel() != 0) {
            PairNode node = (PairNode) tableModel.getObject(treetable.getSelectedRow());
            textKeyEditCause.setText(node.getKey());
            textDesctiptionEditCause.setText(node.getDescription());
            // The node's cause id is mapped back to its name so the combo can select it.
            comboEditCause.setSelectedItem(new TupleCauseUtils().getName(node.getCause()));
            // Accept and Cancel in the dialog both re-enable this panel.
            setEnabled(false);
            ventanaEditar.setEnabled(true);
            ventanaEditar.pack();
            cl.cgs.rmes.plugins.PluginServices.getInstance().centerOnScreen(ventanaEditar);
            ventanaEditar.setVisible(true);
        } else {
            JOptionPane.showMessageDialog(null, Utilities.getString("Debe_seleccionar_un_nodo"));
        }
    }

    private void buttonRemoveNodeItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    /**
     * Removes the selected node after confirmation; level-0 nodes and no selection get a message.
     * After updateTables the row above is selected; for example, removing row 3 selects row 2.
     */
    private void buttonRemoveNodeActionPerformed(java.awt.event.ActionEvent evt) {
        int row = treetable.getSelectedRow();
        if (row > -1 && ((PairNode) tableModel.getObject(row)).getLevel() != 0) {
            String theKey = ((PairNode) tableModel.getObject(row)).getKey();
            int reply = JOptionPane.showConfirmDialog(null, Keys.get("Esta_seguro_que_desea_eliminar?"), Keys.Eliminar + " " + theKey, JOptionPane.YES_NO_OPTION);
            if (reply == JOptionPane.YES_OPTION) {
                PairNode node = (PairNode) tableModel.getObject(row);
                // removeCauseFromNode acts only on levels 1 and 2, so other levels skip both the
                // removal and the rebuild.
                if (node.getLevel() > 0 && node.getLevel() <= 2) {
                    removeCauseFromNode(node, tiposconf);
                    updateTables();
                    treetable.setRowSelectionInterval(row - 1, row - 1);
                }
            }
        } else {
            JOptionPane.showMessageDialog(null, Utilities.getString("Debe_seleccionar_un_nodo_para_eliminar"));
        }
    }

    /**
     * Saves and closes exactly as buttonAcceptTypeActionPerformed does; both tabs edit the same
     * tiposconf.
     */
    private void buttonAcceptCauseActionPerformed(java.awt.event.ActionEvent evt) {
        root.toXml(tiposconf, CONF_FILENAME);
        this.window.dispose();
    }

    /**
     * Saves exactly as buttonApplyTypeActionPerformed does and keeps the window open.
     */
    private void buttonApplyCauseActionPerformed(java.awt.event.ActionEvent evt) {
        root.toXml(tiposconf, CONF_FILENAME);
        JOptionPane.showMessageDialog(null, Utilities.getString("Aplicar_mensaje"));
    }

    /**
     * Disposes without saving, like buttonCancelTypeActionPerformed.
     */
    private void buttonCancelCauseActionPerformed(java.awt.event.ActionEvent evt) {
        this.window.dispose();
    }

    /**
     * Applies the dialog to the node selected in the tree table. For a level-1 group it renames
     * the Gplan and its Mapa entry, puts the chosen cause in that entry's third field, and rekeys
     * each child entry from old group id plus child id to new id plus child id. For any other
     * level it renames the matching Pwork under its parent group, then rekeys that child's entry
     * and sets its cause. Keys are matched against the node's old values, which the PairNode still
     * holds.
     */
    private void buttonAcceptEditNodeActionPerformed(java.awt.event.ActionEvent evt) {
        int row = treetable.getSelectedRow();
        PairNode node = (PairNode) tableModel.getObject(row);
        String editKey = textKeyEditCause.getText();
        String desc = textDesctiptionEditCause.getText();
        // The combo's cause name is converted back to its id, which becomes the third field.
        String cause = new TupleCauseUtils().getId((String) comboEditCause.getSelectedItem());

        if (node.getLevel() == 1) {
            Iterator it = tiposconf.getGplanes().getGplan().iterator();
            while (it.hasNext()) {
                Gplan gplan = (Gplan) it.next();
                // Every Gplan whose id equals the old key is renamed.
                if (gplan.getId().equals(node.getKey())) {
                    // Child ids are gathered first so their entries can be rekeyed after the
                    // group's own entry; for example, group G1 renamed G2 with child P3 turns G1P3
                    // into G2P3.
                    ArrayList children = new ArrayList();
                    gplan.setId(editKey);
                    gplan.setNombre(desc);
                    Iterator itpwork = gplan.getPwork().iterator();
                    while (itpwork.hasNext()) {
                        Pwork pwork = (Pwork) itpwork.next();
                        children.add(pwork.getId());
                    }
                    Iterator itmaps = tiposconf.getMapas().getMapa().iterator();
                    while (itmaps.hasNext()) {
                        Mapa map = (Mapa) itmaps.next();
                        if (map.getKey().equals(node.getKey())) {
                            map.setKey(editKey);
                            // substring(0, 4) keeps the first two single-character fields and
                            // their commas: 'A,B,C' with cause Z becomes 'A,B,Z'.
                            map.setValue(map.getValue().substring(0, 4) + cause);
                        }
                    }
                    Iterator maps = tiposconf.getMapas().getMapa().iterator();
                    while (maps.hasNext()) {
                        Mapa mapa = (Mapa) maps.next();
                        Iterator itchildren = children.iterator();
                        while (itchildren.hasNext()) {
                            String child = (String) itchildren.next();
                            if (mapa.getKey().equals(node.getKey() + child)) {
                                mapa.setKey(editKey + child);
                                // A matched child id is dropped so that each child entry is
                                // rekeyed only once.
                                itchildren.remove();
                            }
                        }
                    }
                }
            }

        } else {
            Iterator it = tiposconf.getGplanes().getGplan().iterator();

            while (it.hasNext()) {
                Gplan gplan = (Gplan) it.next();
                // A level-2 node is found through its parent group's id, then by its own id among
                // that group's children.
                if (gplan.getId().equals(node.getParentKey())) {

                    Iterator children = gplan.getPwork().iterator();
                    while (children.hasNext()) {
                        Pwork hijo = (Pwork) children.next();

                        if (hijo.getId().equals(node.getKey())) {
                            hijo.setId(editKey);
                            hijo.setNombre(desc);

                            Iterator maps = tiposconf.getMapas().getMapa().iterator();
                            while (maps.hasNext()) {
                                Mapa map = (Mapa) maps.next();
                                if (map.getKey().equals(node.getParentKey() + node.getKey())) {
                                    // The parent part of the key is kept and only the child part
                                    // changes; for example, G1P3 edited to P4 becomes G1P4.
                                    map.setKey(node.getParentKey() + editKey);
                                    map.setValue(map.getValue().substring(0, 4) + cause);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The rebuild comes before reselecting, because the new table starts with no selection;
        // the edited row index is then selected again.
        updateTables();
        treetable.setRowSelectionInterval(row, row);
        // Undoes what buttonEditNodeActionPerformed did: the panel is re-enabled and the dialog
        // disposed, which lets the blocking setVisible call return.
        ventanaEditar.setEnabled(false);
        this.setEnabled(true);
        ventanaEditar.dispose();
        textKeyCause.requestFocus();

    }

    /**
     * Closes the dialog without touching tiposconf and re-enables the panel.
     */
    private void buttonCancelEditNodeActionPerformed(java.awt.event.ActionEvent evt) {
        ventanaEditar.setEnabled(false);
        this.setEnabled(true);
        ventanaEditar.dispose();
    }
}
