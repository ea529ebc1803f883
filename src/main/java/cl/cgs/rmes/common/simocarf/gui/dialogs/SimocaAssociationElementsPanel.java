package cl.cgs.rmes.common.simocarf.gui.dialogs;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.gui.tablemodels.SimocaTableModelAssocRow;
import cl.cgs.rmes.common.simocarf.gui.tablemodels.SimocaTableModelAssociations;
import cl.cgs.rmes.common.simocarf.gui.tablemodels.editors.SimocaEditorAssociations;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.simoca.SimocaIsoListSetterDialog;
import cl.cgs.rmes.utilities.simoca.SimocaRiskEditorDialog;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

/**
 * Works either inside a JDialog passed as parent or embedded as a card of panelUp; parent takes
 * priority when both are given.
 */
public class SimocaAssociationElementsPanel extends javax.swing.JPanel {

    /**
     * Receives the window title and is disposed on close; may be null, in which case closing
     * relies on panelUp.
     */
    private final JDialog parent;
    /**
     * Resolved from the first subsystem only, yet used for catalog, risk-map and failure-mode
     * lookups of every subsystem in listSs.
     */
    private SimocaManagerNew simocaManager;
    /**
     * Guaranteed non-empty by the constructor, so get(0) is safe wherever it appears.
     */
    private final List<Subsystem> listSs;
    /**
     * Built in initTable from the merged failure-mode list; its rows hold the per-row selection
     * flags.
     */
    private SimocaTableModelAssociations model;
    /**
     * When parent is null, this panel's layout is cast to CardLayout on close and must contain a
     * card named "panelMain".
     */
    private final JPanel panelUp;

    /**
     * Creates new form SimocaAssociationElementsPanel
     */
    public SimocaAssociationElementsPanel(JDialog parent, List<Subsystem> listSs, JPanel panelUp) {
        // Must come first, because i18n, initTable and initSearch all touch widgets created here.
        initComponents();

        // Rejecting null or empty up front keeps listSs.get(0) below and in i18n from failing.
        if (listSs == null || listSs.isEmpty()) {
            throw new RuntimeException("SimocaAssociationElementsPanel -  Lista de equipos null!");
        }
        this.parent = parent;
        this.listSs = listSs;
        this.panelUp = panelUp;

        this.simocaManager = Utilities.findChain(listSs.get(0)).getSimocaManager();

        i18n();

        // initTable must run before initSearch, because the sorter is created over the model that
        // initTable installs.
        initTable();
        initSearch();
    }

    public JButton getButtonClose() {
        return buttonClose;
    }

    private void i18n() {

        // With one subsystem the title shows its name; with two or more it shows the localized
        // "Varios" text instead.
        String nameSs = this.listSs.size() > 1 ? Keys.get("Varios") : this.listSs.get(0).getName();
        if (this.parent != null) {
            this.parent.setTitle(Keys.get("Riesgo_y_Elementos") + " - " + Keys.Equipo + ": " + nameSs);
        }

        buttonClose.setText(Keys.Cerrar);
        buttonElements.setText(Keys.Elementos);
        buttonRisk.setText(Keys.Riesgo);

        checkAll.setText(Keys.Todos);
    
        labelInfo1.setText(Keys.get("Click_en_la_columna_Riesgo_para_configurar_el_riesgo_asociado_al_modo_de_falla."));
        labelInfo2.setText(Keys.get("Click_en_la_columna_Elementos_para_configurar_las_Causas,_Sintomas_y_Efectos_asociados_al_modo_de_falla_y_al_equipo."));

    }

    /**
     * Gathers the failure modes of ticked rows; with none ticked it shows an error and returns
     * without opening anything. After the dialog's showMe returns, it fires a full data change so
     * every cell is re-read from the rows.
     */
    private void actionElements() {
        List<FailureModeRf> listFms = new ArrayList<>();
        for (SimocaTableModelAssocRow row : this.model.getListRows()) {
            if (row.isSelected()) {
                listFms.add(row.getFm());
            }
        }
        if (listFms.isEmpty()) {
            Utilities.showError(null, Keys.get("Debe_seleccionar_por_lo_menos_un_Modo_de_Falla"));
            return;
        }
        SimocaIsoListSetterDialog dialog = new SimocaIsoListSetterDialog(this.parent, listFms, this.listSs);
        dialog.showMe();
        this.model.fireTableDataChanged();
    }

    /**
     * Connects the filter text field to a row sorter, so typing narrows the visible rows without
     * changing the model.
     */
    private void initSearch() {

        TableRowSorter sorter = new TableRowSorter<>(model);
        this.table.setRowSorter(sorter);

        this.textFilter.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                String text = textFilter.getText();
                // Blank or whitespace-only text removes the filter. Otherwise the raw text is used
                // as a regular expression with a (?i) prefix, so it matches case-insensitively
                // anywhere in any column.
                if (text.trim().length() == 0) {
                    sorter.setRowFilter(null);
                } else {
                    sorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
                }
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                // Deletions apply the same rule as insertions, so clearing the field restores all
                // rows.
                String text = textFilter.getText();

                if (text.trim().length() == 0) {
                    sorter.setRowFilter(null);
                } else {
                    sorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
                }
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                throw new UnsupportedOperationException("Not supported yet.");
            }
        });
    }

    /**
     * The dialog is disposed if present; otherwise the enclosing card panel returns to
     * "panelMain". If both are null, nothing happens.
     */
    private void closeAction() {
        if (this.parent != null) {
            this.parent.dispose();
        } else if (this.panelUp != null) {
            CardLayout layout = (CardLayout) this.panelUp.getLayout();
            layout.show(this.panelUp, "panelMain");
        }
    }

    /**
     * Merges failure modes from each subsystem's catalog, looked up by nickname, and skips
     * duplicates using contains. For example, two subsystems whose catalogs both hold MF001 and
     * MF002 yield two rows, not four. A subsystem with no catalog shows an error and returns
     * before any model, editor or listener is set.
     */
    private void initTable() {

        List<FailureModeRf> listFms = new ArrayList<>();

        for (Subsystem ss : listSs) {
            CatalogRf catalog = simocaManager.getMapSsToCatalog().get(ss.getNickname());
            if (catalog != null) {
                for (ISO iso : catalog.getListFailureModes()) {
                    // Each ISO in the catalog's failure-mode list is cast to FailureModeRf, both
                    // for the duplicate check and for the add.
                    if (!listFms.contains((FailureModeRf) iso)) {
                        listFms.add((FailureModeRf) iso);
                    }
                }
            } else {
                Utilities.showError(parent, Keys.get("El_equipo") + " : " + ss.getName() + " " + Keys.get("no_cuenta_con_catalogo_asociado."));
                return;
            }
        }

        // An empty result only informs the user; the model is still built, with no rows.
        if (listFms.isEmpty()) {
            JOptionPane.showMessageDialog(parent, Keys.get("El_equipo_no_cuenta_con_Modos_de_Falla_asociados_a_un_catalogo"));
        }

        model = new SimocaTableModelAssociations(listFms, this.listSs);
        this.table.setModel(model);
        TableUtilities.configure(table);

        // Registered for Object.class, so this one editor serves every column that does not have a
        // more specific editor.
        SimocaEditorAssociations editor = new SimocaEditorAssociations(model.getFailureModes(), this.listSs);
        this.table.setDefaultEditor(Object.class, editor);

        // setCursor here refers to the panel, not the table, so leaving the table resets the
        // panel's cursor.
        this.table.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseExited(MouseEvent e) {
                Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
                setCursor(normalCursor);
            }
        });

        this.table.addMouseMotionListener(new MouseAdapter() {

            @Override
            public void mouseMoved(MouseEvent e) {
                // columnAtPoint returns a view column index, so if the user reorders columns, the
                // hand cursor follows the position rather than the column.
                int col = table.columnAtPoint(e.getPoint());
                if (col == 0 || col == 4 || col == 5) {
                    Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
                    setCursor(handCursor);
                } else {
                    Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
                    setCursor(normalCursor);
                }
            }
        });
    }

    /**
     * Uses the same selection gathering as actionElements. Only when the dialog reports OK is the
     * single returned SimocaRisk instance stored under each selected failure mode's code, in the
     * risk map of each subsystem that actually has that failure mode.
     */
    private void actionRisk() {
        List<FailureModeRf> listFms = new ArrayList<>();
        for (SimocaTableModelAssocRow row : this.model.getListRows()) {
            if (row.isSelected()) {
                listFms.add(row.getFm());
            }
        }
        if (listFms.isEmpty()) {
            Utilities.showError(null, Keys.get("Debe_seleccionar_por_lo_menos_un_Modo_de_Falla"));
            return;
        }
        SimocaRiskEditorDialog dialog = new SimocaRiskEditorDialog(this.parent, listFms, this.listSs);
        dialog.showMe();

        if (dialog.isOk()) {
            SimocaRisk risk = dialog.getRisk();

            for (Subsystem ss : this.listSs) {
                // The returned map is written to directly; no further call hands it back to the
                // manager.
                Map<String, SimocaRisk> mapRisks = simocaManager.getRiskMap(ss.getNickname());
                
                for(FailureModeRf fm : listFms){
                    // Example: if MF001 exists for subsystem A but not for subsystem B, only A's
                    // map gets an MF001 entry.
                    if(simocaManager.getFailureMode(fm.getCode(), ss)!=null){
                        mapRisks.put(fm.getCode(), risk);
                    }
                }

            }

            this.model.fireTableDataChanged();
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Layout: the info labels and search field sit at the top, the table in the centre, and
        // the checkbox and buttons at the bottom. The placeholder texts set here are overwritten
        // by i18n.
        jPanel1 = new JPanel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jPanel7 = new JPanel();
        labelInfo1 = new JLabel();
        labelInfo2 = new JLabel();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        jLabel3 = new JLabel();
        textFilter = new JTextField();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        jPanel2 = new JPanel();
        jPanel8 = new JPanel();
        buttonRisk = new JButton();
        buttonElements = new JButton();
        buttonClose = new JButton();
        checkAll = new JCheckBox();

        setLayout(new BorderLayout());

        jPanel1.setLayout(new BorderLayout());

        jPanel3.setLayout(new BorderLayout());

        jPanel7.setLayout(new BoxLayout(jPanel7, BoxLayout.Y_AXIS));

        labelInfo1.setText("Click en la columna Riesgo para configurar el riesgo asociado al modo de falla.");
        jPanel7.add(labelInfo1);

        labelInfo2.setText("Click en la columna Elementos para configurar las Causas, Síntomas y Efectos asociados al modo de falla y al equipo. ");
        jPanel7.add(labelInfo2);

        jPanel4.add(jPanel7);

        jPanel3.add(jPanel4, BorderLayout.CENTER);

        jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel3.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/rmes/common/simocarf/gui/icons/search.png")));
        jPanel6.add(jLabel3);

        textFilter.setColumns(20);
        textFilter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                textFilterActionPerformed(evt);
            }
        });
        jPanel6.add(textFilter);

        jPanel5.add(jPanel6);

        jPanel3.add(jPanel5, BorderLayout.PAGE_END);

        jPanel1.add(jPanel3, BorderLayout.PAGE_START);

        // Placeholder model, replaced in initTable once the real rows are known.
        table.setModel(new DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        jScrollPane1.setViewportView(table);

        jPanel1.add(jScrollPane1, BorderLayout.CENTER);

        add(jPanel1, BorderLayout.CENTER);

        jPanel2.setLayout(new BorderLayout());

        jPanel8.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonRisk.setText("<Riesgo>");
        buttonRisk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonRiskActionPerformed(evt);
            }
        });
        jPanel8.add(buttonRisk);

        buttonElements.setText("<Elementos>");
        buttonElements.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonElementsActionPerformed(evt);
            }
        });
        jPanel8.add(buttonElements);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel8.add(buttonClose);

        jPanel2.add(jPanel8, BorderLayout.EAST);

        checkAll.setText("<Todos>");
        checkAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkAllActionPerformed(evt);
            }
        });
        jPanel2.add(checkAll, BorderLayout.CENTER);

        add(jPanel2, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed

        closeAction();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * Left empty; filtering is driven by the document listener added in initSearch, not by
     * pressing Enter.
     */
    private void textFilterActionPerformed(ActionEvent evt) {//GEN-FIRST:event_textFilterActionPerformed
    }//GEN-LAST:event_textFilterActionPerformed

    private void buttonElementsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonElementsActionPerformed

        actionElements();
    }//GEN-LAST:event_buttonElementsActionPerformed

    private void buttonRiskActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonRiskActionPerformed

        actionRisk();
    }//GEN-LAST:event_buttonRiskActionPerformed

    private void checkAllActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkAllActionPerformed

        for (int row = 0; row < this.table.getRowCount(); row++) {
            int rowModel = this.table.convertRowIndexToModel(row);
            SimocaTableModelAssocRow element = this.model.getListRows().get(rowModel);

            element.setIsSelected(checkAll.isSelected());

        }

        // The rows were mutated directly, so the table must be told to redraw.
        this.model.fireTableDataChanged();
    }//GEN-LAST:event_checkAllActionPerformed

    // Variables declaration//GEN-BEGIN:variables
    private JButton buttonClose;
    private JButton buttonElements;
    private JButton buttonRisk;
    private JCheckBox checkAll;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JScrollPane jScrollPane1;
    private JLabel labelInfo1;
    private JLabel labelInfo2;
    private JTable table;
    private JTextField textFilter;
    // End of variables declaration//GEN-END:variables
}
