/*
 * Builds the propagation section of a settings screen as a two-column property table over a
 * ConfigurationPropagation buffer that it edits in place. The inner model maps three fixed rows,
 * indexed by RESERVE, ODC and FRACTION_PROCESSOR, to two boolean flags and a fraction processor
 * type, all read from and written to the buffer. One renderer and one editor serve every cell,
 * choosing a label, a check box or a combo by column and row. Selecting a row posts an HTML
 * description of it on the event bus, and the default button reloads the buffer and repaints the
 * table.
 */
package cl.cgs.rmes.ide.main.settings.v1;

import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.ide.main.settings.EventBus;
import cl.cgs.rmes.ide.main.settings.SettingsException;
import cl.cgs.rmes.ide.main.settings.SettingsPanelInterface;
import cl.cgs.rmes.ide.main.settings.SettingsUpdateDescriptionEvent;
import cl.cgs.rmes.properties.ConfigurationPropagation;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.CheckCellEditor;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;
import cl.cgs.rmes.utilities.table.ComboBean;
import cl.cgs.rmes.utilities.table.ComboCellEditor;
import cl.cgs.rmes.utilities.table.ComboCellRenderer;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.TextCellEditor;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class SettingsPropagationPanel extends javax.swing.JPanel implements SettingsPanelInterface {

    /**
     * Row indexes. They must match the order of rowKeys and of the row01, row02 and row03
     * description arrays, which are all read with the same index.
     */
    private static final int RESERVE = 0;
    private static final int ODC = 1;
    private static final int FRACTION_PROCESSOR = 2;

    /**
     * Property names shown in column 0; their length sets the table's row count.
     */
    private String[] rowKeys = {
            Keys.get("Algoritmo_de_reserva"),
            Keys.get("Comparador_por_fecha_original"),
            Keys.get("Propagacion_en_fraccionamientos")
    };

    /**
     * First description line for each row, read by the selection listener at the selected row's
     * index; row02 and row03 supply the second and third lines.
     */
    private String[] row01 = {
            Keys.get("Activar_algoritmo_para_calculo_de_detenciones_en_reserva"),
            Keys.get("Para_configuracion_en_linea,_activar_comparacion_de_fallas_por_fecha_original"),
            Keys.get("Tratamientos_de_los_impactos_de_las_detenciones_en_sistemas_fraccionados") + ": "
    };

    private String[] row02 = {
            Keys.get("Los_elementos_configurados_en_linea_propagaran_sus_fallas_hacia_sus_hermanos"),
            "",
            " - " + Keys.get("Ponderacion") + ": "
                    + Keys.get("Se_corrige_el_impacto_de_todas_las_detenciones_para_que_la_sumatoria_sea_100%")
    };
    private String[] row03 = {
            "",
            "",
            "",
            " - " + Keys.get("Consumo") + ": "
                    + Keys.get("Se_jerarquizan_las_detenciones_y_se_consideran_solo_las_primeras_hasta_sumar_100%")
    };

    private EventBus eventBus;
    /**
     * setValueAt writes into this object, so every committed cell change is in the buffer at once.
     */
    private ConfigurationPropagation buffer;

    public SettingsPropagationPanel(EventBus eventBus, ConfigurationPropagation buffer) {
        this.eventBus = eventBus;
        this.buffer = buffer;
        // initComponents must run first, because initI18NResources and initValues use the table,
        // button and scroll pane it creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonDefault.setText(Keys.Defecto);
        Utilities.setTitledBorderText(scrollTable, Keys.Propiedades);
    }

    private void initValues() {

        labelDesc.setText(Keys.get("Parametros_para_algoritmo_de_propagacion_de_fallas"));

        // Replaces the placeholder model from initComponents. The renderer and editor are
        // registered for Object because getColumnClass reports Object for both columns.
        table.setModel(new TableModel());
        table.setDefaultRenderer(Object.class, new TableRenderer());
        table.setDefaultEditor(Object.class, new TableEditor());
        table.getSelectionModel().addListSelectionListener(new TableSelectionListener());

        table.setRowHeight(19);
        TableUtilities.configure(table, new int[]{250, 200});
    }

    @Override
    public void stopEditing() {
        // Commits an open cell edit: stopping the shared editor makes the table take
        // getCellEditorValue and pass it to setValueAt, so the buffer holds the edit.
        table.getDefaultEditor(Object.class).stopCellEditing();
    }

    @Override
    public void verify() throws SettingsException {
    }

    @Override
    public void updateForm() {
        // updateUI re-installs the table's UI delegate, so every cell is drawn again from the
        // buffer through getValueAt.
        table.updateUI();
    }

    @Override
    public javax.swing.JComponent toComponent() {
        return this;
    }

    @Override
    public String getTitle() {
        return Keys.get("Propagacion");
    }

    private class TableModel extends AbstractTableModel {

        private String[] colNames = {
                Keys.Propiedad,
                Keys.Valor
        };

        @Override
        public int getRowCount() {
            return rowKeys.length;
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int col) {
            return colNames[col];
        }

        @Override
        public Class<?> getColumnClass(int col) {
            return Object.class;
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            // Only the value column can be edited; the property names are fixed.
            return col == 1;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Column 0 returns the property name. Any other column is treated as the value column
            // and read from the buffer by row.
            if (columnIndex == 0) return rowKeys[rowIndex];
            switch (rowIndex) {
                case RESERVE:    return buffer.isReserveActive();
                case ODC:        return buffer.isOdcActive();
                case FRACTION_PROCESSOR: return buffer.getFractionProcessorType();
                default: {
                    throw new RuntimeException("Columna no soportada: " + columnIndex);
                }
            }
        }

        @Override
        public void setValueAt(Object value, int rowIndex, int columnIndex) {
            // Null values and edits to the name column are ignored. The casts rely on the editor
            // returning a Boolean for the first two rows and a FractionProcessorType for
            // FRACTION_PROCESSOR.
            if (value == null) return;
            if (columnIndex != 1) return;
            switch (rowIndex) {
                case RESERVE:        buffer.setReserveActive((Boolean) value); break;
                case ODC:            buffer.setOdcActive((Boolean) value); break;
                case FRACTION_PROCESSOR: buffer.setFractionProcessorType((FractionProcessorType) value); break;
                default:
            }
        }
    }

    private class TableSelectionListener implements ListSelectionListener {
        @Override
        public void valueChanged(ListSelectionEvent e) {
            // Skips the intermediate events while a selection is still changing, so each final
            // selection posts one description.
            if (!e.getValueIsAdjusting()) {
                int rowIndex = table.getSelectedRow();
                // selection may be cleared, leaving no row to describe
                if (rowIndex < 0) {
                    return;
                }
                String title = rowKeys[rowIndex];
                String row1 = row01[rowIndex];
                String row2 = row02[rowIndex];
                String row3 = row03[rowIndex];
                StringBuilder sb = new StringBuilder();
                // Produces, for example, "<h3>title</h3>line1<br>line2<br>line3"; empty lines
                // still leave their break tags.
                sb.append("<h3>").append(title).append("</h3>");
                sb.append(row1).append("<br>");
                sb.append(row2).append("<br>");
                sb.append(row3);
                // The text goes out through the event bus; this panel does not display it itself.
                SettingsPropagationPanel.this.eventBus.post(new SettingsUpdateDescriptionEvent(sb.toString()));
            }
        }
    }

    private class TableRenderer implements TableCellRenderer {
        private final LabelCellRenderer lcr = new LabelCellRenderer();
        private final CheckCellRenderer ccr = new CheckCellRenderer();
        private final ComboCellRenderer comboCellRender = new ComboCellRenderer();
        @Override
        public Component getTableCellRendererComponent(JTable t, Object val, boolean sel, boolean foc, int rowIndex, int columnIndex) {
            // Column 0 uses a bold, left-aligned label. In the value column, FRACTION_PROCESSOR
            // shows the type's name as a combo and the other rows a right-aligned check box, so
            // the value there must be a Boolean.
            if (columnIndex == 0) {
                lcr.setAlign(SwingConstants.LEFT);
                lcr.activeFontBold(true);
                return lcr.getComponent((String) val, sel);
            }
            if (rowIndex == FRACTION_PROCESSOR) {
                return comboCellRender.getComponent(((FractionProcessorType)val).getName(), sel);
            }
            ccr.setAlign(SwingConstants.RIGHT);
            return ccr.getComponent(((Boolean)val).booleanValue(), sel);
        }
    }

    /**
     * One editor instance serves every value cell. It remembers the row being edited, so
     * getCellEditorValue knows whether to read the combo or the check box.
     */
    private class TableEditor extends AbstractCellEditor implements TableCellEditor {
        private TextCellEditor tce = new TextCellEditor();
        private CheckCellEditor cce = new CheckCellEditor();
        private ComboCellEditor comboCellEditor;
        private int rowIndex;
        TableEditor() {
            // The combo lists every FractionProcessorType and starts on the buffer's type at
            // construction; later edits set it from the value passed to
            // getTableCellEditorComponent.
            comboCellEditor = new ComboCellEditor(new ComboBean("fraction", FractionProcessorType.values(), buffer.getFractionProcessorType()));
        }
        /**
         * Stores the row before returning the component; getCellEditorValue depends on it.
         */
        @Override
        public Component getTableCellEditorComponent(JTable t, Object value, boolean sel, int rowIndex, int columnIndex) {
            this.rowIndex = rowIndex;
            if (rowIndex == FRACTION_PROCESSOR) {
                return comboCellEditor.getComponent(((FractionProcessorType)value).getName());
            }
            cce.setAlign(SwingConstants.RIGHT);
            return cce.getComponent(((Boolean)value).booleanValue());
        }
        @Override
        public Object getCellEditorValue() {
            if (rowIndex == FRACTION_PROCESSOR) {
                return (FractionProcessorType)comboCellEditor.getSelectedItem();
            }
            return Boolean.valueOf(cce.isSelected());
        }
        /**
         * A mouse event starts editing only when its click count is exactly 1, so the second event
         * of a double click is refused. Any other event always starts editing.
         */
        @Override
        public boolean isCellEditable(EventObject e) {
            if (e instanceof MouseEvent) {
                MouseEvent me = (MouseEvent) e;
                return me.getClickCount() == 1;
            } else {
                return true;
            }
        }
    }

    private javax.swing.JLabel labelDesc;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelSectionDesc;
    private javax.swing.JScrollPane scrollTable;
    private javax.swing.JTable table;
    private javax.swing.JButton buttonDefault;

    /**
     * The placeholder texts and the 4x4 placeholder model set here are replaced in
     * initI18NResources and initValues. Layout: description on top, table in a titled scroll pane
     * in the centre, default button at the bottom left.
     */
    private void initComponents() {

        panelSectionDesc = new javax.swing.JPanel();
        labelDesc = new javax.swing.JLabel();
        scrollTable = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelButtons = new javax.swing.JPanel();
        buttonDefault = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        labelDesc.setText("<msg>");
        panelSectionDesc.add(labelDesc);

        add(panelSectionDesc, java.awt.BorderLayout.NORTH);

        scrollTable.setBorder(javax.swing.BorderFactory.createTitledBorder("<Propiedades>"));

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
        scrollTable.setViewportView(table);

        add(scrollTable, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonDefault.setText("<Defecto>");
        buttonDefault.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDefaultActionPerformed(evt);
            }

        });
        panelButtons.add(buttonDefault);

        add(panelButtons, java.awt.BorderLayout.PAGE_END);

    }

    /**
     * stopEditing runs first, so an editor left open commits now and cannot later write its old
     * value over the reloaded defaults. On yes, the buffer is reset and the table repainted to
     * show it.
     */
    private void buttonDefaultActionPerformed(java.awt.event.ActionEvent evt) {
        stopEditing();
        int option = Utilities.showYesNoQuestion(this, Keys.get("Se_perderan_los_cambios_realizados_en_la_seccion_actual")
                + "\n"
                + Keys.get("Desea_continuar?"));
        if (option == JOptionPane.YES_OPTION) {
            buffer.reloadDefaults();
            table.updateUI();
        }
    }

}
