/*
 * A Swing settings page that shows eight general configuration properties as a two-column
 * property/value table, reading and writing them straight through a shared ConfigurationGeneral
 * buffer. The row-index constants tie together several parallel arrays (labels, descriptions,
 * warnings, renderer formatters, alignments) and the per-row branches in the model and editor, so
 * a new row must be added to all of them in the same position. The editor turns typed text or
 * combo selections into typed values, or null when input is rejected; setValueAt ignores null, so
 * the buffer keeps its previous value. Selecting a row posts an HTML description on the event bus,
 * and the default button resets the buffer after confirmation.
 */
package cl.cgs.rmes.ide.main.settings.v1;

import cl.cgs.rmes.ide.main.settings.EventBus;
import cl.cgs.rmes.ide.main.settings.SettingsException;
import cl.cgs.rmes.ide.main.settings.SettingsPanelInterface;
import cl.cgs.rmes.ide.main.settings.SettingsUpdateDescriptionEvent;
import cl.cgs.rmes.properties.ConfigurationGeneral;
import cl.cgs.rmes.properties.values.DFSValue;
import cl.cgs.rmes.properties.values.DFSValueConverter;
import cl.cgs.rmes.properties.values.DFSValueUiConverter;
import cl.cgs.rmes.properties.values.LanguageValue;
import cl.cgs.rmes.properties.values.LanguageValueConverter;
import cl.cgs.rmes.properties.values.LanguageValueUiConverter;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.properties.values.WorkdayTimeConverter;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.IConverter;
import cl.cgs.rmes.utilities.converter.IntegerConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.table.ComboBean;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.TextCellEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class SettingsGeneralPanel extends JPanel implements SettingsPanelInterface {

    /**
     * Row indices used as array positions and switch cases; each must match the order of rowKeys,
     * rowDescs, rowWarns, formatters and aligns.
     */
    private static final int LANGUAGE = 0;
    private static final int DFS = 1;
    private static final int SUPLYRATE = 2;
    private static final int AOH = 3;
    private static final int WORKDAYTIME = 4;
    private static final int EXCEL_CELL_WIDTH = 5;
    private static final int EXCEL_CELL_HEIGHT = 6;
    private static final int PRODUCTION_UNIT = 7;
    /**
     * Its length drives getRowCount, so every other per-row array needs at least this many
     * entries.
     */
    private String[] rowKeys = new String[]{
        Keys.Idioma,
        Keys.Formato_Numerico,
        Keys.Tasa_Costo_Capital,
        Keys.Horas_Operacion_Anual,
        Keys.Hora_Inicio_Fin_Diaria,
        Keys.get("Ancho_celda_excel"),
        Keys.get("Alto_celda_excel"),
        Keys.get("Unidad_de_Produccion")
    };
    /**
     * Rows 5 and 6 state the [10, 200] range that TableEditor.getValue enforces for the Excel cell
     * sizes.
     */
    private String[] rowDescs = new String[]{
        Keys.get("El_idioma_del_sistema"),
        Keys.get("El_formato_decimal_del_sistema_Latino_(1.000,00)_o_Americano_(1,000.00)"),
        Keys.get("La_Tasa_de_Costo_Capital_asociado_a_inversion"),
        Keys.get("Las_horas_de_operacion_anual_de_la_planta"),
        Keys.get("La_hora_de_inicio_de_la_jornada_laboral"),
        Keys.get("Propiedad_util_para_exportacion_de_imagenes_a_ficheros_excel") + ". " + Keys.get("Valor_entre") + " [10, 200] " + Keys.get("pixeles"),
        Keys.get("Propiedad_util_para_exportacion_de_imagenes_a_ficheros_excel") + ". " + Keys.get("Valor_entre") + " [10, 200] " + Keys.get("pixeles"),
        Keys.get("Propiedad_que_despliega_en_tablas_y_graficos_de_produccion")
    };
    /**
     * Rendered in red under the description; rows with an empty string still get an empty red font
     * element.
     */
    private String[] rowWarns = new String[]{
        Keys.get("Los_cambios_se_veran_reflejados_al_reiniciar_el_sistema"),
        Keys.get("Los_cambios_se_veran_reflejados_al_reiniciar_el_sistema"),
        "",
        "",
        "",
        "",
        "",
        ""
    };
    private final EventBus eventBus;
    /**
     * Shared state: the model reads and writes it per cell, the editor reads initial combo
     * selections from it, and the default button resets it.
     */
    private final ConfigurationGeneral buffer;

    public SettingsGeneralPanel(EventBus eventBus, ConfigurationGeneral buffer) {
        this.eventBus = eventBus;
        this.buffer = buffer;

        // initComponents must run first, because the two calls after it dereference the widgets it
        // creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonDefault.setText(Keys.Defecto);
        Utilities.setTitledBorderText(scrollTable, Keys.Propiedades);
    }

    private void initValues() {
        labelDesc.setText(Keys.Configuraciones_generales_del_sistema);

        // Replaces the placeholder model built in initComponents; the renderer and editor are
        // registered for Object.class, which matches getColumnClass for both columns, so they
        // handle every cell.
        table.setModel(new TableModel());
        table.setDefaultRenderer(Object.class, new TableRenderer());
        table.setDefaultEditor(Object.class, new TableEditor());
        table.getSelectionModel().addListSelectionListener(new TableSelectionListener());
        table.setRowHeight(19);
        TableUtilities.configure(table, new int[]{250, 200});
    }

    @Override
    public void stopEditing() {
        // Forces the current edit through TableEditor.getValue and then setValueAt, so a
        // half-typed value reaches the buffer or is dropped if rejected.
        table.getDefaultEditor(Object.class).stopCellEditing();
    }

    /**
     * Performs no checks; invalid entries have already become null in TableEditor.getValue and
     * were skipped by setValueAt.
     */
    @Override
    public void verify() throws SettingsException {
    }

    @Override
    public void updateForm() {
        // Refreshing the table UI makes every cell re-read its value from the buffer.
        table.updateUI();
    }

    @Override
    public JComponent toComponent() {
        return this;
    }

    @Override
    public String getTitle() {
        return Keys.General;
    }

    private class TableModel extends AbstractTableModel {

        private String[] colNames = new String[]{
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
            // Only the value column can be edited; property names stay fixed.
            return col == 1;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (columnIndex == 0) {
                return rowKeys[rowIndex];
            }

            // Cases are matched by constant value, not by their order here; any row outside 0 to 7
            // throws.
            switch (rowIndex) {
                case LANGUAGE: {
                    return buffer.getLanguageToPersist();
                }
                case DFS: {
                    return buffer.getDfsToPersist();
                }
                case AOH: {
                    return buffer.getAnnualOpHours();
                }
                case SUPLYRATE: {
                    return buffer.getSupplyRate();
                }
                case WORKDAYTIME: {
                    return buffer.getWorkdayTime();
                }
                case EXCEL_CELL_WIDTH: {
                    return buffer.getExcelCellWidth();
                }
                case EXCEL_CELL_HEIGHT: {
                    return buffer.getExcelCellHeight();
                }
                case PRODUCTION_UNIT: {
                    return buffer.getProductionUnit();
                }

                default:
                    throw new RuntimeException("Columna no soportada: " + columnIndex);
            }
        }

        @Override
        public void setValueAt(Object value, int rowIndex, int columnIndex) {

            // A null value is how the editor signals rejected input, so returning leaves the
            // buffer unchanged; writes to column 0 are also ignored.
            if (value == null || columnIndex != 1) {
                return;
            }

            // Each cast must match the type TableEditor.getValue returns for that row: the numeric
            // branch yields a boxed Double, the cell-size branch an Integer, and the production
            // unit a String.
            switch (rowIndex) {
                case LANGUAGE:
                    buffer.setLanguageToPersist((LanguageValue) value);
                    return;

                case DFS:
                    buffer.setDfsToPersist((DFSValue) value);
                    return;

                case SUPLYRATE:
                    buffer.setSupleRate((Double) value);
                    return;

                case AOH:
                    buffer.setAnnualOpHours((Double) value);
                    return;

                case WORKDAYTIME:
                    buffer.setWorkdayTime((WorkdayTime) value);
                    return;

                case EXCEL_CELL_WIDTH:
                    buffer.setExcelCellWidth((Integer) value);
                    return;

                case EXCEL_CELL_HEIGHT:
                    buffer.setExcelCellHeight((Integer) value);
                    return;

                case PRODUCTION_UNIT:
                    buffer.setProductionUnit((String) value);
                    return;
            }

            // Reached only for a row with no case above.
            throw new RuntimeException("Columna no soportada: " + columnIndex);
        }
    }

    private class TableSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent e) {
            // Skips intermediate events while the selection is still being dragged, so only the
            // final row posts a description.
            if (e.getValueIsAdjusting()) {
                return;
            }

            int rowIndex = table.getSelectedRow();
            // The selected row indexes the three parallel arrays directly.
            String title = rowKeys[rowIndex];
            String desc = rowDescs[rowIndex];
            String warn = rowWarns[rowIndex];
            // Builds e.g. a heading with the language label, its description, then the restart
            // warning in red; for rows with no warning the red part is empty.
            StringBuilder sb = new StringBuilder();
            sb.append("<h3>");
            sb.append(title);
            sb.append("</h3>");
            sb.append(desc);
            sb.append("<br><font color='red'>");
            sb.append(warn);
            sb.append("</font>");
            eventBus.post(new SettingsUpdateDescriptionEvent(sb.toString()));
        }
    }

    private class TableRenderer implements TableCellRenderer {

        /**
         * One label renderer is reused for every cell, so its style is set afresh on each call.
         */
        private LabelCellRenderer lcr = new LabelCellRenderer();
        /**
         * Indexed by row; the supply rate and annual hours rows show two decimals.
         */
        private IConverter[] formatters = new IConverter[]{
            new LanguageValueUiConverter(),
            new DFSValueUiConverter(),
            new DoubleRmesConverter(2),
            new DoubleRmesConverter(2),
            new WorkdayTimeConverter(),
            new IntegerConverter(),
            new IntegerConverter(),
            new StringConverter()
        };
        /**
         * Values are SwingConstants codes: 2 is LEFT and 4 is RIGHT, so language, number format
         * and workday time are left-aligned and the rest right-aligned.
         */
        private int[] aligns = new int[]{
            2,
            2,
            4,
            4,
            2,
            4,
            4,
            4
        };

        public TableRenderer() {
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object val, boolean isSelected, boolean foc, int rowIndex, int columnIndex) {

            String strValue;
            int align;
            boolean bold;

            // Property names are always bold and left-aligned.
            if (columnIndex == 0) {
                strValue = (String) val;
                align = 2;
                bold = true;
            } else {
                strValue = formatters[rowIndex].format(val);
                align = aligns[rowIndex];
                bold = false;
            }

            // Both setters run on every call; otherwise the bold or alignment of the previously
            // rendered cell would carry over to this one.
            lcr.activeFontBold(bold);
            lcr.setAlign(align);
            return lcr.getComponent(strValue, isSelected);
        }
    }

    private class TableEditor extends EditableTableCellEditor {

        /**
         * Holds the two combos and the text editor; getValue reads back from the same factory
         * widgets that getComponent filled for that row.
         */
        private final TableEditorFactory factory = new TableEditorFactory();

        TableEditor() {
            // Combos are keyed "language" and "dfs" and built once here, with initial selections
            // from getLanguage and getDfs rather than the ToPersist getters the model displays.
            ComboBean[] comboBeans = new ComboBean[]{
                new ComboBean("language", LanguageValue.values(), buffer.getLanguage(), new LanguageValueConverter()),
                new ComboBean("dfs", DFSValue.values(), buffer.getDfs(), new DFSValueConverter())
            };
            factory.addCombos(comboBeans);
        }

        @Override
        public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {

            Component component;

            if (row == LANGUAGE) {
                component = factory.getCombo("language").getComponent(value);

            } else if (row == DFS) {
                component = factory.getCombo("dfs").getComponent(value);

            } else if (row == WORKDAYTIME) {
                TextCellEditor tce = factory.getText();
                tce.setAlign(SwingConstants.LEFT);
                // The workday time is edited as its toString text and parsed back by
                // WorkdayTime.parse in getValue.
                component = tce.getComponent(value.toString());

            } else if (row == EXCEL_CELL_WIDTH || row == EXCEL_CELL_HEIGHT) {
                TextCellEditor tce = factory.getText();
                tce.setAlign(SwingConstants.RIGHT);
                component = tce.getComponent(value.toString());

            } else if (row == PRODUCTION_UNIT) {
                TextCellEditor tce = factory.getText();
                tce.setAlign(SwingConstants.RIGHT);
                // The production unit may be null in the buffer, so it is shown as an empty field.
                component = tce.getComponent(value != null ? value.toString() : "");

            } else {
                TextCellEditor tce = factory.getText();
                tce.setAlign(SwingConstants.RIGHT);
                // Formats with two decimals, so e.g. 12.5 is shown as 12,50 or 12.50 depending on
                // the configured decimal format.
                component = tce.getComponent(RmesNumberFormat.format(2, (double) value));
            }

            return component;
        }

        /**
         * Returns the typed value for the row, or null to signal rejection, which setValueAt
         * treats as keep the old value.
         */
        @Override
        public Object getValue(Component component, int row, int column) {

            if (row == LANGUAGE) {
                return factory.getCombo("language").getSelectedItem();

            } else if (row == DFS) {
                return factory.getCombo("dfs").getSelectedItem();

            } else if (row == WORKDAYTIME) {
                try {
                    TextCellEditor tce = factory.getText();
                    String text = tce.getText();
                    // Unparseable text yields null, so the buffer keeps the previous workday time.
                    return WorkdayTime.parse(text);

                } catch (ParseException ex) {
                    return null;
                }

            } else if (row == EXCEL_CELL_WIDTH || row == EXCEL_CELL_HEIGHT) {
                try {
                    TextCellEditor tce = factory.getText();
                    String text = tce.getText();
                    // Traces: "150" gives 150, "5" or "250" fall outside the range and give null,
                    // and "abc" throws and gives null.
                    int intValue = Integer.parseInt(text);

                    // Excel cell size must stay within [10, 200] pixels
                    if ((intValue < 10) || (intValue > 200)) {
                        return null;
                    }

                    return intValue;

                } catch (NumberFormatException ex) {
                    return null;
                }

            } else if (row == PRODUCTION_UNIT) {
                // Returned as typed, including an empty string, which is non-null and therefore
                // stored.
                return factory.getText().getText();

            } else {
                try {
                    TextCellEditor tce = factory.getText();
                    String text = tce.getText();
                    // Parses with two decimals under the configured number format; negatives are
                    // rejected, so "-1" gives null while "0" is accepted as 0.0.
                    double value = RmesNumberFormat.parse(2, text);
                    return value >= 0 ? value : null;

                } catch (ParseException ex) {
                    return null;
                }
            }
        }
    }

    /**
     * Builds the layout: description label at the top, the table in a titled scroll pane in the
     * centre and the default button at the bottom; placeholder texts and the 4x4 model are
     * replaced by initI18NResources and initValues.
     */
    private void initComponents() {
        panelSectionDesc = new JPanel();
        labelDesc = new JLabel();
        scrollTable = new JScrollPane();
        table = new JTable();
        panelButtons = new JPanel();
        buttonDefault = new JButton();

        setLayout(new BorderLayout());

        labelDesc.setText("<msg>");
        panelSectionDesc.add(labelDesc);

        add(panelSectionDesc, BorderLayout.NORTH);

        scrollTable.setBorder(BorderFactory.createTitledBorder("<Propiedades>"));

        table.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null},
        {null, null, null, null},
        {null, null, null, null},
        {null, null, null, null}}, new String[]{
            "Title 1", "Title 2", "Title 3", "Title 4"}));
        scrollTable.setViewportView(table);

        add(scrollTable, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.LEFT));

        buttonDefault.setText("<Defecto>");
        buttonDefault.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDefaultActionPerformed(evt);
            }
        });
        panelButtons.add(buttonDefault);

        add(panelButtons, BorderLayout.PAGE_END);
    }

    private void buttonDefaultActionPerformed(ActionEvent evt) {
        stopEditing();
        // stopEditing runs before the question, so a pending edit is committed even if the user
        // then answers no.
        int option = Utilities.showYesNoQuestion(this, Keys.get("Se_perderan_los_cambios_realizados_en_la_seccion_actual") + "\n" + Keys.get("Desea_continuar?"));
        if (option == JOptionPane.YES_OPTION) {
            // On yes, the buffer is reset and the table redisplays the default values.
            buffer.reloadDefaults();
            table.updateUI();
        }
    }

    /**
     * Widget fields are assigned in initComponents and are null until it runs.
     */
    private JButton buttonDefault;
    private JLabel labelDesc;
    private JPanel panelButtons;
    private JPanel panelSectionDesc;
    private JScrollPane scrollTable;
    private JTable table;

}
