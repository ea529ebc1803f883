/*
 * Panel for the first wizard step, where the user picks which optional failure types the metric
 * configuration will use. On construction it lists the optional types known to TupleType and
 * narrows the configuration's optional set to those types. It then shows one row per type, with a
 * checkbox bound directly to bufferBuffer's optional set, so a toggle changes the shared working
 * copy at once. It also replaces the dialog's description text with this step's help messages.
 */
package cl.cgs.rmes.ide.main.settings.metric;

import cl.cgs.rmes.ide.main.settings.SettingsException;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.ConfigurationMetricTypes;
import cl.cgs.rmes.properties.values.TypeList;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableModelEditable;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableUtils;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.StyledDocument;

/**
 * Panel para la seleccion de tipos de falla que se utilizaran, es decir los que
 * pertenecen a los tipos abiertos u opcionales.
 */
public class TypesWizardOptionalTypesPanel extends JPanel implements TypesWizardNotifier, ConfigurationConstants {

    /**
     * Owner dialog; used here only for its shared description document.
     */
    private final TypesWizardDialog dialog;
    /**
     * Working copy shared with the dialog and the other step panels; its optional type set is what
     * the checkbox column shows and edits.
     */
    private final ConfigurationMetricTypes bufferBuffer;
    /**
     * Type names in TupleType.values() order; set once in initValues, they are the table's rows.
     */
    private List<String> optionalTypesOnRmes;

    /**
     * initComponents must run first, since initI18NResources and initValues use the labels and
     * tableObject it creates.
     */
    public TypesWizardOptionalTypesPanel(TypesWizardDialog dialog, ConfigurationMetricTypes bufferBuffer) {
        this.dialog = dialog;
        this.bufferBuffer = bufferBuffer;

        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelStep.setText(Keys.get("Paso"));
        labelMsg.setText(Keys.get("Seleccione_los_tipos_opcionales_a_utilizar"));
    }

    private void initValues() {

        //Se obtienen los tipos opcionales existentes en el motor de cálculos
        optionalTypesOnRmes = getOptionalTypesOnRmes();

        // removiendo de los tipos opcionales de la configuración los que no están en el motor
        Set<String> optionalTypesInConf = bufferBuffer.getOptionalAll().getValues();
        Set<String> intersect = TypesWizardUtils.intersect(optionalTypesOnRmes, optionalTypesInConf);
        // Installs the narrowed set as a new TypeList, so the checkbox column starts from the
        // filtered selection.
        bufferBuffer.setOptionalAll(new TypeList(intersect));

        //Se prepara una tabla que permita seleccionar los tipos opcionales a utilizar
        TableModel tableModel = new TableModel();
        // Replaces the placeholder DefaultTableModel set in initComponents.
        tableObject.setModel(tableModel);
        RmesTableUtils.configure(tableObject, tableModel);
        TableUtilities.configure(tableObject, new int[]{40, 45, 280});

        StyledDocument document = dialog.getDocument();
        try {
            // Clears any text a previous step left in the shared document before writing this
            // step's messages.
            document.remove(0, document.getLength());
            String[] msgs = {
                Keys.get("Para_los_calculos_de_kpis_es_posible_seleccionar_con_cuales_tipos_de_falla_se_desea_trabajar"),
                Keys.get("Los_tipos_MC_MP_DO_y_DONP_se_consideran_tipos_basicos_y_siempre_seran_incluidos"),
                Keys.get("Esta_configuracion_afectara_la_seleccion_de_tipos_para_los_siguientes_pasos")
            };

            // Each message is inserted at the current end and followed by a newline, so the three
            // messages appear on separate lines, in order.
            int pos = 0;
            for (String msg : msgs) {
                document.insertString(pos, msg, null);
                document.insertString(document.getLength(), "\n", null);
                pos = document.getLength();
            }

        } catch (BadLocationException e) {
        }
    }

    /**
     * Skips MC, MP, DO and DONP kinds and SBY, and keeps every other type in enum order. The
     * name() values kept here are later passed to TupleType.parse for the name column.
     */
    private List<String> getOptionalTypesOnRmes() {
        List<String> list = new ArrayList<String>();

        TupleType[] values = TupleType.values();
        for (TupleType tt : values) {
            //si no es mc, mp, do, donp ni stand by se considera, ya que de lo contrario se consideraría como básico
            if (!tt.isMc() && !tt.isMp() && !tt.isDo() && !tt.isDonp() && tt != TupleType.SBY) {
                list.add(tt.name());
            }
        }
        return list;
    }

    /**
     * The dialog calls this before replacing this panel or saving, so that any open cell edit is
     * ended.
     */
    @Override
    public void stopAndSave() {
        tableObject.getDefaultEditor(Object.class).stopCellEditing();
    }

    /**
     * This step accepts any selection, including an empty one.
     */
    @Override
    public void check() throws SettingsException {
    }

    /**
     * Rows come from optionalTypesOnRmes. Column 0 is the checkbox bound to bufferBuffer's
     * optional set, column 1 the type name and column 2 TupleType's full name. Renderers are
     * registered under keys that loadRenderer looks up by column.
     */
    private class TableModel extends RmesTableModelEditable {

        public TableModel() {
            getRegRender().putCheck("check").set("align", "center");
            getRegRender().putLabel("type");
            getRegRender().putLabel("name");
        }

        @Override
        public int getRowCount() {
            return optionalTypesOnRmes.size();
        }

        @Override
        public int getColumnCount() {
            return 3;
        }

        @Override
        public String getColumnName(int column) {
            if (column == 0) {
                return "";
            } else if (column == 1) {
                return Keys.get("Tipo");
            } else if (column == 2) {
                return Keys.get("Nombre");
            }
            throw new RuntimeException("Columna no soportada: " + column);
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (columnIndex == 0) {
                String type = optionalTypesOnRmes.get(rowIndex);
                // Checked when the type is in the configuration's optional set, read afresh on
                // each call.
                return bufferBuffer.getOptionalAll().getValues().contains(type);

            } else if (columnIndex == 1) {
                return optionalTypesOnRmes.get(rowIndex);
            } else if (columnIndex == 2) {
                String type = optionalTypesOnRmes.get(rowIndex);
                TupleType tt = TupleType.parse(type);
                return tt.getFullName();
            }
            throw new RuntimeException("Columna no soportada: " + columnIndex);
        }

        @Override
        public RmesCellRenderer loadRenderer(JTable table, Object value, boolean isSelected, boolean hasFocus,
                int row, int column) {
            if (column == 0) {
                return getRegRender().get("check");
            } else if (column == 1) {
                return getRegRender().get("type");
            } else if (column == 2) {
                return getRegRender().get("name");
            }
            throw new RuntimeException("Columna no soportada: " + column);

        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return column == 0;
        }

        /**
         * A click on column 0 toggles the value here, and the method returns false, reporting the
         * cell as not editable for that event. For example, a click on row 2 with its box checked
         * calls setValueAt(false, 2, 0), which removes that type from the set.
         */
        @Override
        public boolean isCellEditable(EventObject e) {
            int[] cell = getCellSelected(e);
            int row = cell[0];
            int col = cell[1];

            if (col == 0) {
                boolean check = (Boolean) getValueAt(row, col);
                setValueAt(!check, row, col);
            }
            return false;
        }

        @Override
        public RmesCellEditor loadEditor(JTable table, Object value, boolean isSelected,
                int row, int column) {

            return null;
        }

        /**
         * Writes straight into bufferBuffer's optional set. By Set semantics, adding a type
         * already present or removing one that is absent leaves the set as it was. Values for
         * other columns are ignored.
         */
        @Override
        public void setValueAt(Object value, int row, int column) {
            if (column == 0) {

                Set<String> types = bufferBuffer.getOptionalAll().getValues();
                String type = optionalTypesOnRmes.get(row);
                boolean check = (Boolean) value;
                if (check) {
                    types.add(type);
                } else {
                    types.remove(type);
                }
                // Notifies the table so the checkbox cell repaints with the new value.
                fireTableCellUpdated(row, column);
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelMsg = new JPanel();
        labelStep = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        labelMsg = new JLabel();
        panelTable = new JPanel();
        scrollTable = new JScrollPane();
        tableObject = new JTable();

        setLayout(new BorderLayout());

        panelMsg.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelStep.setText("<Paso>");
        panelMsg.add(labelStep);

        // The step number is fixed text and is not localized in initI18NResources.
        jLabel2.setText("1");
        panelMsg.add(jLabel2);

        jLabel3.setText(":");
        panelMsg.add(jLabel3);

        labelMsg.setText("<msg>");
        panelMsg.add(labelMsg);

        add(panelMsg, BorderLayout.NORTH);

        panelTable.setLayout(new BoxLayout(panelTable, BoxLayout.LINE_AXIS));

        // Placeholder model; initValues replaces it with TableModel.
        tableObject.setModel(new DefaultTableModel(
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
        scrollTable.setViewportView(tableObject);

        panelTable.add(scrollTable);

        add(panelTable, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel labelMsg;
    private JLabel labelStep;
    private JPanel panelMsg;
    private JPanel panelTable;
    private JScrollPane scrollTable;
    private JTable tableObject;
    // End of variables declaration//GEN-END:variables
}
