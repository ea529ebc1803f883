/*
 * Shows two settings for reading detentions from a text file in a two-column property table: a
 * yes/no flag for skipping invalid durations, and an overlap tolerance in hours. The table reads
 * and writes straight through to the ConfigurationDetention buffer passed in, so each committed
 * edit changes that shared object at once. The custom renderer and editor choose a checkbox or a
 * numeric text field by row index. Selecting a row posts an HTML description on the EventBus. The
 * default button reloads the buffer's defaults after the user confirms.
 */
package cl.cgs.rmes.ide.main.settings.v1;

import cl.cgs.rmes.ide.main.settings.EventBus;
import cl.cgs.rmes.ide.main.settings.SettingsException;
import cl.cgs.rmes.ide.main.settings.SettingsPanelInterface;
import cl.cgs.rmes.ide.main.settings.SettingsUpdateDescriptionEvent;
import cl.cgs.rmes.properties.ConfigurationDetention;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.CheckCellEditor;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.TextCellEditor;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Seccion de configuracion de lectura de detenciones desde archivo de texto (CSV)
 */
public class SettingsDetentionPanel extends JPanel implements SettingsPanelInterface {

    /**
     * Row indices for the model's switch statements. rowKeys, rowDescs, rowLine1 and rowLine2 must
     * keep the same order, because the selection listener reads all four at the same index.
     */
    private static final int DURATION = 0;
    private static final int OVERLAP = 1;
        
    /**
     * The length of this array sets the table's row count, so each added row needs a matching
     * entry in the other three arrays.
     */
    private String[] rowKeys = {
        Keys.get("Solo_duraciones_validas"),
        Keys.Tolerancia_para_traslape + " [h]"
    };
    private String[] rowDescs = {
        Keys.No_leer_lineas_con_duracion_menor_a_1_s,
        Keys.get("Tiempo_minimo_de_separacion_entre_2_detenciones")
    };
    private String[] rowLine1 = {
        Keys.get("Activado_lineas_con_duracion_menor_a_1_seg_no_seran_leidas"),
        Keys.get("Las_detenciones_muy_cercanas_entre_si_seran_unidas_segun_la_tolerancia_configurada")
    };
    /**
     * The overlap row has no second line, so its description ends with an empty line after the
     * break.
     */
    private String[] rowLine2 = {
        Keys.get("Desactivado_lineas_con_duracion_menor_a_1_seg_o_duracion_invalida_seran_detectadas_como_erroneas_e_informadas_al_usuario"),
        ""
    };

    private EventBus eventBus;
    /**
     * Shared with the code that created the panel. The table model reads it on every repaint and
     * writes to it on every committed edit, with no copy in between.
     */
    private ConfigurationDetention buffer;
    
    /**
     * Crea una seccion de configuracion de detenciones.
     * @param eventBus Bus de eventos.
     * @param buffer Contenedor en memoria para almacenar temporalmente los cambios.
     */
    public SettingsDetentionPanel(EventBus eventBus, ConfigurationDetention buffer) {
        this.eventBus = eventBus;
        this.buffer = buffer;

        // initComponents must run first because the next two calls set text and models on the
        // widgets it creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonDefault.setText(Keys.Defecto);
        Utilities.setTitledBorderText(scrollTable, Keys.Propiedades);
    }
    
    private void initValues() {
        labelDesc.setText(Keys.get("Parametros_para_lectura_de_detenciones_desde_archivos_de_texto_(.csv)"));
        
        // Replaces the placeholder four-column model built in initComponents. The renderer and
        // editor are registered for Object.class, which matches the column class the model reports
        // for both columns.
        table.setModel(new TableModel());
        table.setDefaultRenderer(Object.class, new TableRenderer());
        table.setDefaultEditor(Object.class, new TableEditor());
        table.getSelectionModel().addListSelectionListener(new TableSelectionListener());
        table.setRowHeight(19);
        TableUtilities.configure(table, new int[] {250,200});
    }

    public void stopEditing() {
        // Commits any open edit: the editor hands its value to the table, which passes it to
        // setValueAt and so into the buffer.
        table.getDefaultEditor(Object.class).stopCellEditing();
    }

    /**
     * Accepts every state. Bad tolerance input is already filtered in the editor, which returns
     * null, and setValueAt then ignores it.
     */
    public void verify() throws SettingsException {
    }
    
    /**
     * Actualiza el contenido de la seccion.
     */
    public void updateForm() {
        // Forces the table to repaint from the buffer, for example after the buffer was changed
        // outside this panel.
        table.updateUI();
    }

    public JComponent toComponent() {
        return this;
    }

    public String getTitle() {
        return Keys.get("Lectura_de_detenciones");
    }

    /**
     * Modelo de datos de la tabla de configuracion de las propiedades
     */
    private class TableModel extends AbstractTableModel {
        private String[] colNames = {Keys.Propiedad, Keys.Valor};
        public int getRowCount() { return rowKeys.length; }
        public int getColumnCount() { return colNames.length; }
        public String getColumnName(int col) { return colNames[col]; }            
        public Class<?> getColumnClass(int col) { return Object.class; }
        public boolean isCellEditable(int row, int col) { return col == 1; }
        
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Column 0 holds the fixed label. Column 1 returns the live buffer value, a Boolean
            // for DURATION and a Double for OVERLAP.
            if (columnIndex == 0) return rowKeys[rowIndex];
            switch (rowIndex) {

                case DURATION: return buffer.isSkipInvalidDuration();
                case OVERLAP: return buffer.getOverlapTolerance();
                default: throw new RuntimeException("Fila no soportada: " + columnIndex);
            }
        }
        @Override
        public void setValueAt(Object value, int rowIndex, int columnIndex) {
            // Null comes from TableEditor when the tolerance text is negative or cannot be parsed.
            // Returning here keeps the old buffer value, so typing "-1" leaves the tolerance
            // unchanged.
            if (value == null) return;
            if (columnIndex == 1) {
                switch (rowIndex) {
                    // These casts depend on TableEditor returning a Boolean for row 0 and an
                    // autoboxed Double for row 1.
                    case DURATION: buffer.setSkipInvalidDuration((Boolean)value); break;
                    case OVERLAP: buffer.setOverlapTolerance((Double)value); break;
                }
            }
        }
    }

    /**
     * Listener para refrescar descripcion de la propiedad seleccionada.
     */
    private class TableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            // Skips the intermediate events fired while a selection is still changing, so the
            // description is posted once per final selection.
            if (!e.getValueIsAdjusting()) {
                int rowIndex = table.getSelectedRow();
                String title = rowKeys[rowIndex];
                String desc = rowDescs[rowIndex];
                String line1 = rowLine1[rowIndex];
                String line2 = rowLine2[rowIndex];
                StringBuilder sb = new StringBuilder();
                // Builds the description as a heading with the row title, then the short
                // description, then a paragraph holding both explanation lines.
                sb.append("<h3>").append(title).append("</h3>");
                sb.append(desc);
                sb.append("<p>").append(line1).append("<br>").append(line2).append("</p>");
                eventBus.post(new SettingsUpdateDescriptionEvent(sb.toString()));
            }
        }
    }

    /**
     * Renderiza la tabla dependiendo del tipo de columna.
     */
    private class TableRenderer implements TableCellRenderer {
        /**
         * One renderer instance serves every cell, so alignment and boldness are set again on each
         * call; otherwise a row's styling would carry over to the next cell drawn.
         */
        private final LabelCellRenderer lcr = new LabelCellRenderer();
        private final CheckCellRenderer ccr = new CheckCellRenderer();
        public Component getTableCellRendererComponent(
                JTable t, Object val, boolean sel, boolean foc,
                int rowIndex, int columnIndex)
        {
            if (columnIndex == 0) {
                lcr.setAlign(SwingConstants.LEFT);
                lcr.activeFontBold(true);
                return lcr.getComponent((String)val, sel);
            } else {
                // Row 1 is the tolerance and is shown as formatted text. Every other value cell is
                // drawn as a checkbox.
                if (rowIndex == 1) {
                    lcr.setAlign(SwingConstants.RIGHT);
                    lcr.activeFontBold(false);
                    return lcr.getComponent(RmesNumberFormat.format(4,(Double)val), sel);
                } else {
                    ccr.setAlign(SwingConstants.RIGHT);
                    return ccr.getComponent((Boolean)val, sel);
                }
            }
        }
    }

    /**
     * Editor de celdas para la tabla.
     */
    private class TableEditor extends AbstractCellEditor implements TableCellEditor {
        private final TextCellEditor tce = new TextCellEditor();
        private final CheckCellEditor cce = new CheckCellEditor();
        /**
         * Remembered when editing starts, so getCellEditorValue later knows whether to read the
         * text field or the checkbox. A single editor instance is shared by both rows.
         */
        private int rowIndex;

        public Component getTableCellEditorComponent(
                JTable t, Object value, boolean sel,
                int rowIndex, int columnIndex)
        {
            this.rowIndex = rowIndex;
            if (rowIndex == 1) {
                tce.setAlign(SwingConstants.RIGHT);
                // Uses the same RmesNumberFormat call as the renderer, so the edit field starts
                // with the text that was shown.
                return tce.getComponent(RmesNumberFormat.format(4,(Double)value));
            } else {
                cce.setAlign(SwingConstants.RIGHT);
                return cce.getComponent((Boolean)value);
            }
        }

        public Object getCellEditorValue() {
            if (rowIndex == 1) {
                try {
                    String strValue = tce.getText();
                    double value = RmesNumberFormat.parse(4, strValue);
                    // Zero is accepted, but a negative value becomes null. Both null cases tell
                    // setValueAt to keep the current value.
                    return (value >= 0) ? value : null;
                } catch (ParseException ex) {
                    return null;
                }
            } else {
                return cce.isSelected();
            }
        }

        @Override
        public boolean isCellEditable(EventObject e) {
            if (e instanceof MouseEvent) {
                MouseEvent me = (MouseEvent)e;
                // For mouse events, editing starts only on a single click. Keyboard and other
                // events always start editing.
                return me.getClickCount() == 1;
            } else {
                return true;
            }
        }
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Creates placeholder widgets and texts. initI18NResources and initValues replace the
        // model, labels and border title afterwards.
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
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDefaultActionPerformed(evt);
            }
        });

        panelButtons.add(buttonDefault);

        add(panelButtons, java.awt.BorderLayout.PAGE_END);

    }//GEN-END:initComponents

    private void buttonDefaultActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDefaultActionPerformed
        // Commits any open edit before asking the user, so a pending value is not written into the
        // buffer after the defaults have been loaded.
        stopEditing();
        int option = Utilities.showYesNoQuestion(this,
                Keys.get("Se_perderan_los_cambios_realizados_en_la_seccion_actual") + "\n" +
                Keys.get("Desea_continuar?"));
        if (option == JOptionPane.YES_OPTION) {
            // Runs only when the user confirms. The whole buffer returns to its defaults, and the
            // table is redrawn from it.
            buffer.reloadDefaults();
            table.updateUI();
        }
    }//GEN-LAST:event_buttonDefaultActionPerformed

                           
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonDefault;
    private javax.swing.JLabel labelDesc;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelSectionDesc;
    private javax.swing.JScrollPane scrollTable;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
