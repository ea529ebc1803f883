/*
 * A modal dialog that lets the user tick which indicators, out of every indicator the context
 * holds, count as selected; those passed to the constructor start ticked. Each indicator is
 * wrapped once in a KpiBean kept in allBeans, while showBeans holds the subset the table shows, so
 * a tick made in a filtered view lands on the same bean the result is read from. Typing in the
 * search box filters rows by name or symbol, the clean button restores all rows, and the check and
 * uncheck buttons act on the highlighted rows. Callers construct the dialog, call showMe, which
 * blocks until the dialog is disposed, and then read isOk and getSeletedKpis.
 */
package cl.cgs.kpicluster.uicore.main;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.ide.main.settings.SettingsUtils;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.CheckCellEditor;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class KpiClusterMainKpiManagerDialog extends JDialog {

    private static final PluginLogger logger = PluginServices.getLogger(KpiClusterMainKpiManagerDialog.class);

    private final Window window;
    private final KpiClusterContext context;
    /**
     * Indicators that start out ticked; only read in initValues through contains, so the equals of
     * IIndicator decides which beans start selected.
     */
    private List<IIndicator> kpis;
    /**
     * One bean per indicator from the context, in the context's order; this list, not the table,
     * is the source of the final selection.
     */
    private List<KpiBean> allBeans;
    /**
     * Rows currently shown, holding the same bean objects as allBeans; row indices coming from the
     * table index into this list.
     */
    private List<KpiBean> showBeans;

    /**
     * Becomes true only through the OK button; the Close button and the title-bar close both leave
     * it false.
     */
    private boolean ok = false;
    /**
     * Description texts loaded from the language file, keyed as "<symbol>.description"; stays
     * empty when the file is missing or unreadable, so descriptions fall back.
     */
    private Properties bundleBuffer = new Properties();
    private File file;

    /**
     * The widgets must exist before the i18n texts and values are applied, so initComponents has
     * to run first; initValues then replaces the placeholder table model.
     */
    public KpiClusterMainKpiManagerDialog(Window window, KpiClusterContext context, List<IIndicator> selectedKpis) {
        super(window, Keys.get("Seleccione_indicadores"), Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.context = context;
        this.kpis = selectedKpis;
        this.initComponents();
        this.initI18NResources();
        this.initValues();
    }

    /**
     * Replaces the designer placeholder texts; the check and uncheck buttons get tooltips only
     * here, because initValues clears their text in favour of icons.
     */
    private void initI18NResources() {
        this.buttonOk.setText(Keys.Aceptar);
        this.buttonClose.setText(Keys.Cerrar);
        this.buttonCleanSearch.setText(Keys.Limpiar);
        this.buttonOk.setToolTipText(Keys.Aceptar);
        this.buttonClose.setToolTipText(Keys.Cerrar);
        this.buttonCleanSearch.setToolTipText(Keys.Limpiar);
        this.buttonCheck.setToolTipText(Keys.get("Chequear_filas_seleccionadas"));
        this.buttonUncheck.setToolTipText(Keys.get("Deschequear_filas_seleccionadas"));
        this.labelSearch.setText(Keys.get("Buscar"));
    }

    /**
     * The path is relative to the working directory; for a language suffix "es" it becomes
     * conf/bundle-types_es.properties. A missing file or a read error is only logged at info
     * level, leaving the buffer empty or partly filled.
     */
    private void initBundleFile() {
        String suffix = Configuration.getInstance().getLanguage().getSuffix();
        file = new File("conf/bundle-types_" + suffix + ".properties");
        if (file.exists()) {
            InputStreamReader isr = null;
            try {
                // Reading through a UTF-8 reader makes Properties decode with that charset instead
                // of the ISO-8859-1 it assumes for raw streams.
                isr = new InputStreamReader(new FileInputStream(file), Charset.forName("UTF-8"));
                bundleBuffer.load(isr);
            } catch (IOException ex) {
                logger.info(Keys.get("Error I/O al leer archivo de traduccion") + ": '" + file + "'", ex);
            } finally {
                // Closed in finally so the file handle is released even when loading fails; a
                // close error is only logged.
                if (isr != null) {
                    try {
                        isr.close();
                    } catch (IOException ex) {
                        logger.info("Error al cerrar archivo de traduccion: '" + file + "'", ex);
                    }
                }
            }
        } else {
            logger.info(Keys.get("Archivo de traduccion no encontrado") + ": '" + file + "'");
        }
    }

    /**
     * Loads descriptions, builds one bean per context indicator, installs the custom model,
     * renderer and editor, and wires the search field and clean button.
     */
    private void initValues() {
        this.initBundleFile();
        this.buttonCheck.setText("");
        this.buttonUncheck.setText("");
        // Both icons must be on the classpath; getResource returns null for a missing resource.
        this.buttonCheck.setIcon(new ImageIcon(getClass().getResource("/icons/check.png")));
        this.buttonUncheck.setIcon(new ImageIcon(getClass().getResource("/icons/uncheck.png")));
        showBeans = new ArrayList<KpiBean>();
        List<IIndicator> allKpis = this.context.getKpis().getAllKpis();
        allBeans = new ArrayList<KpiBean>();
        for (IIndicator kpi : allKpis) {
            KpiBean bean = new KpiBean();
            bean.kpi = kpi;
            bean.selected = this.kpis.contains(kpi);
            allBeans.add(bean);
        }
        // showBeans is filled before the model is installed so the first getRowCount already
        // reports every row.
        this.restartShowBeans();
        this.table.setModel(new TableModel());
        this.table.setDefaultRenderer(Object.class, new TableRenderer());
        this.table.setDefaultEditor(Object.class, new TableEditor());
        // Column widths for the checkbox, symbol and description columns.
        TableUtilities.configure(table, new int[]{35, 80, 310});
        this.textSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Any open checkbox edit is committed before showBeans changes, so it is written
                // to the bean it was started on and not to whichever bean moves into that row
                // index.
                KpiClusterMainKpiManagerDialog.this.table.getDefaultEditor(Object.class).stopCellEditing();
                String text = KpiClusterMainKpiManagerDialog.this.textSearch.getText();
                if (text.isEmpty()) {
                    KpiClusterMainKpiManagerDialog.this.restartShowBeans();
                } else {
                    KpiClusterMainKpiManagerDialog.this.showBeans.clear();
                    for (KpiBean bean : KpiClusterMainKpiManagerDialog.this.allBeans) {
                        IIndicator kpi = bean.kpi;
                        // Case-insensitive substring match on name or symbol; for example text
                        // "Ab" matches a name "cab" or a symbol "AB1".
                        String textlc = text.toLowerCase();
                        String namelc = kpi.getName().toLowerCase();
                        String symbollc = kpi.getSymbol().toLowerCase();
                        if (namelc.contains(textlc) || symbollc.contains(textlc)) {
                            KpiClusterMainKpiManagerDialog.this.showBeans.add(bean);
                        }
                    }
                }
                // The model fires no change events, so the table is refreshed by hand to pick up
                // the new row count.
                KpiClusterMainKpiManagerDialog.this.table.updateUI();
            }
        });
        // This listener does the clearing work; the designer-generated listener on the same button
        // calls a handler with an empty body.
        this.buttonCleanSearch.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                KpiClusterMainKpiManagerDialog.this.table.getDefaultEditor(Object.class).stopCellEditing();
                KpiClusterMainKpiManagerDialog.this.textSearch.setText("");
                KpiClusterMainKpiManagerDialog.this.restartShowBeans();
                KpiClusterMainKpiManagerDialog.this.table.updateUI();
            }
        });
    }

    /**
     * Rebuilds the visible list as every bean in allBeans order, keeping the shared bean
     * instances.
     */
    private void restartShowBeans() {
        this.showBeans.clear();
        for (KpiBean bean : this.allBeans) {
            this.showBeans.add(bean);
        }
    }

    /**
     * The dialog is application modal, so setVisible blocks here until OK, Close or the window
     * close button disposes it.
     */
    public void showMe() {
        this.setSize(500, 600);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Walks allBeans rather than showBeans, so ticks on rows hidden by the current filter still
     * count; the result follows the context's order.
     */
    public List<IIndicator> getSeletedKpis() {
        List<IIndicator> list = new ArrayList<IIndicator>();
        for (KpiBean bean : this.allBeans) {
            if (bean.selected) {
                list.add(bean.kpi);
            }
        }
        return list;
    }

    // <editor-fold defaultstate="collapsed" desc="Implementacion tabla">
    private class KpiBean {
        private boolean selected = false;
        private IIndicator kpi = null;
    }

    /**
     * Three columns: tick, symbol and description; only the tick column is editable, matching the
     * editor, which supplies a component only for column 0.
     */
    private class TableModel extends EditableTableModel {
        private String[] colNames = {"", Keys.get("Simbolo"), Keys.get("Descripcion")};

        @Override
        public int getRowCount() {
            return KpiClusterMainKpiManagerDialog.this.showBeans.size();
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return column == 0;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Row indices refer to the filtered list, so the same row can map to different beans
            // after a search.
            KpiBean bean = KpiClusterMainKpiManagerDialog.this.showBeans.get(rowIndex);
            String desc = "";
            switch (columnIndex) {
                case 0:
                    return bean.selected;
                case 1:
                    return bean.kpi.getSymbol();
                default:
                    // The description is derived from the trimmed symbol. With symbol "TX" the key
                    // "X.description" is looked up and, if non-blank, prefixed with the translated
                    // "Tiempo" word; otherwise the title for the whole symbol "TX" is used. "#X"
                    // works the same with the "Cantidad" word. A symbol of one character, such as
                    // "T", takes the plain branch and looks up "T.description".
                    String kpi = bean.kpi.getSymbol().trim();
                    if (kpi.length() > 1 && kpi.substring(0, 1).equals("T")) {
                        String symbolToFind = kpi.substring(1, kpi.length()).trim();
                        String key = symbolToFind + ".description";
                        desc = (String) (bundleBuffer.containsKey(key) ? bundleBuffer.get(key) : "");
                        if (!desc.trim().isEmpty()) {
                            desc = Keys.get("Tiempo") + " " + desc;
                        } else if (!SettingsUtils.findTitle(kpi).trim().isEmpty()) {
                            desc = SettingsUtils.findTitle(kpi);
                        }
                    } else if (kpi.length() > 1 && kpi.substring(0, 1).equals("#")) {
                        String symbolToFind = kpi.substring(1, kpi.length()).trim();
                        String key = symbolToFind + ".description";
                        desc = (String) (bundleBuffer.containsKey(key) ? bundleBuffer.get(key) : "");
                        if (!desc.trim().isEmpty()) {
                            desc = Keys.get("Cantidad") + " " + desc;
                        } else if (!SettingsUtils.findTitle(kpi).trim().isEmpty()) {
                            desc = SettingsUtils.findTitle(kpi);
                        }
                    } else {
                        String key = kpi + ".description";
                        desc = (String) (bundleBuffer.containsKey(key) ? bundleBuffer.get(key) : "");
                        // Plain symbols get no prefix; the title is used only when the bundle
                        // gives nothing and the title is non-blank.
                        if (desc.trim().isEmpty() && !SettingsUtils.findTitle(kpi).trim().isEmpty()) {
                            desc = SettingsUtils.findTitle(kpi);
                        }
                    }
                    // The last fallback is the indicator's full name, so a description is empty
                    // only if that is too.
                    if (desc.isEmpty()) {
                        desc = bean.kpi.getFullName();
                    }
                    break;
            }
            return desc;
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            // Only the tick column is written; the value is cast to Boolean, as produced by the
            // editor's getValue.
            if (column == 0) {
                KpiBean bean = KpiClusterMainKpiManagerDialog.this.showBeans.get(row);
                bean.selected = (Boolean) value;
            }
        }
    }

    /**
     * Draws column 0 as a centred checkbox and every other column as a label; the casts rely on
     * getValueAt returning a Boolean for column 0 and Strings elsewhere.
     */
    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            if (column == 0) {
                CheckCellRenderer ccr = factory.getCheck(SwingConstants.CENTER);
                return ccr.getComponent((Boolean) value, isSelected);
            } else {
                LabelCellRenderer lcr = factory.getLabel();
                return lcr.getComponent((String) value, isSelected);
            }
        }
    }

    /**
     * Supplies a checkbox editor for column 0 only; getValue reads the tick state back from the
     * check editor obtained from the same factory.
     */
    private class TableEditor extends EditableTableCellEditor {

        private final TableEditorFactory factory = new TableEditorFactory();

        public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            if (column == 0) {
                CheckCellEditor cce = factory.getCheck(SwingConstants.CENTER);
                return cce.getComponent((Boolean) value);
            }
            return null;
        }

        public Object getValue(Component component, int row, int column) {
            if (column == 0) {
                CheckCellEditor cce = factory.getCheck();
                return cce.isSelected();
            }
            return null;
        }
    }

    /**
     * Sets or clears the tick on every highlighted row; the selected indices are used directly as
     * showBeans positions, so only visible rows change. With no highlighted rows the table is just
     * refreshed.
     */
    private void select(boolean flag) {
        int selectedRows[] = this.table.getSelectedRows();
        if (selectedRows.length > 0) {
            for (int i = 0; i < selectedRows.length; i++) {
                int index = selectedRows[i];
                KpiBean bean = this.showBeans.get(index);
                bean.selected = flag;
            }
        }
        this.table.updateUI();
    }
// </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Disenio">
    /**
     * This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        labelSearch = new javax.swing.JLabel();
        textSearch = new javax.swing.JTextField();
        buttonCleanSearch = new javax.swing.JButton();
        panelButtons = new javax.swing.JPanel();
        panelNorth = new javax.swing.JPanel();
        buttonCheck = new javax.swing.JButton();
        buttonUncheck = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing from the title bar disposes the dialog without touching ok, so it reads as
        // cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new java.awt.BorderLayout());

        // Placeholder model; initValues replaces it with the bean-backed TableModel.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scroll.setViewportView(table);

        panelCenter.add(scroll, java.awt.BorderLayout.CENTER);

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelSearch.setText("Buscar");
        jPanel2.add(labelSearch);

        textSearch.setColumns(20);
        jPanel2.add(textSearch);

        buttonCleanSearch.setText("Limpiar");
        buttonCleanSearch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCleanSearchActionPerformed(evt);
            }
        });
        jPanel2.add(buttonCleanSearch);

        panelCenter.add(jPanel2, java.awt.BorderLayout.SOUTH);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        panelNorth.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonCheck.setText("x");
        buttonCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCheckActionPerformed(evt);
            }
        });
        panelNorth.add(buttonCheck);

        buttonUncheck.setText(".");
        buttonUncheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUncheckActionPerformed(evt);
            }
        });
        panelNorth.add(buttonUncheck);

        panelButtons.add(panelNorth, java.awt.BorderLayout.WEST);

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        jPanel1.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel1.add(buttonClose);

        panelButtons.add(jPanel1, java.awt.BorderLayout.EAST);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Commits a pending checkbox edit so it is not lost before the dialog goes away.
        this.table.getDefaultEditor(Object.class).stopCellEditing();
        this.ok = false;
        this.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        // The pending edit is committed before ok is set, so a tick clicked just before OK reaches
        // its bean and is included in getSeletedKpis.
        this.table.getDefaultEditor(Object.class).stopCellEditing();
        this.ok = true;
        this.dispose();
    }//GEN-LAST:event_buttonOkActionPerformed

    private void buttonUncheckActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonUncheckActionPerformed
        // Committing the open edit first stops the editor from writing its old value back over the
        // bulk change.
        this.table.getDefaultEditor(Object.class).stopCellEditing();
        this.select(false);
    }//GEN-LAST:event_buttonUncheckActionPerformed

    private void buttonCheckActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCheckActionPerformed
        this.table.getDefaultEditor(Object.class).stopCellEditing();
        this.select(true);
    }//GEN-LAST:event_buttonCheckActionPerformed

    private void buttonCleanSearchActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCleanSearchActionPerformed
    }//GEN-LAST:event_buttonCleanSearchActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonCheck;
    private javax.swing.JButton buttonCleanSearch;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JButton buttonUncheck;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JLabel labelSearch;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelNorth;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable table;
    private javax.swing.JTextField textSearch;
    // End of variables declaration//GEN-END:variables
// </editor-fold>
}
