/*
 * Lets the user edit report settings in a modal dialog: which loss types are ticked in a table,
 * two percentage targets, a production capacity and the plot orientation. The constructor works on
 * a duplicate of the given options, then builds the widgets, swaps their placeholder texts for
 * translated ones and loads the current values. The types table writes ticks into that duplicate
 * as soon as a cell edit ends. The text fields and orientation are copied in only when Accept
 * passes validation, which also sets the ok flag. After showMe returns, callers read isOk and
 * getOptions.
 */
package cl.cgs.kpicluster.uicore.report.oee;

import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;
import java.awt.Window;
import java.text.ParseException;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Modal dialog whose result is the ok flag plus the edited options copy.
 */
public class KpiClusterLosOeeConfigureDialog extends JDialog {

    /**
     * Opciones del dialogo.
     */
    private KpiClusterLosOeeOptions options;
    /**
     * Indicador de que se acepto el dialogo para proseguir.
     */
    private boolean ok = false;

    /**
     * Constructor
     *
     * @param parent Ventana.
     * @param options Opciones de configuracion.
     */
    public KpiClusterLosOeeConfigureDialog(Window parent, KpiClusterLosOeeOptions options) {
        // APPLICATION_MODAL makes setVisible in showMe block until dispose() runs in one of the
        // button handlers or the window is closed.
        super(parent, Keys.get("Configurar"), ModalityType.APPLICATION_MODAL);
        // The dialog edits this duplicate rather than the object it was given.
        this.options = options.duplicate();

        // initComponents must run first because it creates every widget the next two calls
        // dereference; initValues then replaces the placeholder table model and combo items.
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Inicializar la internacionalizacion del formulario.
     */
    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

        // Overwrites the angle-bracketed placeholder texts set in initComponents with translated
        // ones.
        buttonOk.setText(Keys.get("Aceptar"));
        buttonClose.setText(Keys.get("Cerrar"));

        checkPeformanceOee.setText(Keys.get("Rendimiento_OEE"));
        checkQuality.setText(Keys.get("Calidad"));
        checkProduction.setText(Keys.get("Capacidad_Productiva"));
        labelOrientationKey.setText(Keys.get("Orientacion"));

        // The titled borders were created with placeholder titles and get their translated text
        // here.
        Utilities.setTitledBorderText(panelTypes, Keys.get("Tipos"));
        Utilities.setTitledBorderText(panelOee, Keys.get("OEE"));
        Utilities.setTitledBorderText(panelProdution, Keys.get("Producion"));
        Utilities.setTitledBorderText(panelPlot, Keys.get("Grafico"));
    }

    /**
     * Inicializar los valores para el formulario.
     */
    private void initValues() {
        // Replaces the 4x4 placeholder model. Renderer and editor are registered under
        // Object.class, the same key the button handlers use to look up the editor to stop.
        tableTypes.setModel(new TypesModel());
        tableTypes.setDefaultRenderer(Object.class, new TypesRenderer());
        tableTypes.setDefaultEditor(Object.class, new TypesEditor());
        // Widths for the check column and the type-name column, in model column order.
        TableUtilities.configure(tableTypes,
                new int[]{
                    40,
                    300,});

        // Each checkbox is restored first and its text field enabled to match, so an unticked
        // value shows greyed out.
        checkPeformanceOee.setSelected(options.isPerformanceOeeSelected());
        textPerformanceOee.setEnabled(checkPeformanceOee.isSelected());
        // Passes 2 as the first argument, the same value parsePer and parseDbl pass when reading
        // the text back.
        textPerformanceOee.setText(RmesNumberFormat.format(2, (options.getPerformanceOee())));

        checkQuality.setSelected(options.isQualitySelected());
        textQuality.setEnabled(checkQuality.isSelected());
        textQuality.setText(RmesNumberFormat.format(2, (options.getQuality())));

        checkProduction.setSelected(options.isProductionSelected());
        textProduction.setEnabled(checkProduction.isSelected());
        textProduction.setText(RmesNumberFormat.format(2, (options.getProduction())));

        // Drops the placeholder items; the order added below must match the option's orientation
        // codes, Vertical at 0 and Horizontal at 1.
        comboOrientation.removeAllItems();
        comboOrientation.addItem(Keys.get("Vertical")); // 0
        comboOrientation.addItem(Keys.get("Horizontal")); // 1
        // JComboBox throws IllegalArgumentException here if the stored orientation is below -1 or
        // above 1.
        comboOrientation.setSelectedIndex(options.getPlotOrientation());
    }

    /**
     * Mostrar el formulario.
     */
    void showMe() {
        // Overrides the size pack() computed in initComponents. Passing null centres the dialog on
        // the screen rather than on the parent.
        setSize(500, 500);
        setLocationRelativeTo(null);
        // Returns only after the modal dialog is disposed, so isOk and getOptions are ready to
        // read at that point.
        setVisible(true);
    }

    /**
     * Indicar si se acepto el dialogo para continuar.
     *
     * @return Si se acepto el dialogo.
     */
    public boolean isOk() {
        return ok;
    }

    /**
     * Copies each flag into the options, and parses its field only when the flag is ticked, so an
     * unticked field keeps the previously stored number. Stops at the first invalid field, and
     * everything written before that stays in the copy. For example, with a valid performance
     * value and quality text "abc", performance and the quality flag are stored before the
     * exception leaves. Orientation is reached only when all ticked fields parse.
     */
    private void updateOptions() throws OeeParseException {
        // Rendimiento:
        options.setPerformanceOeeSelected(checkPeformanceOee.isSelected());
        // Percentages go through parsePer, which allows 0 to 100.
        if (checkPeformanceOee.isSelected()) {
            double performanceOee = parsePer(textPerformanceOee, Keys.get("Rendimiento_OEE"));
            options.setPerformanceOee(performanceOee);
        }

        // Calidad:
        options.setQualitySelected(checkQuality.isSelected());
        if (checkQuality.isSelected()) {
            double quality = parsePer(textQuality, Keys.get("Calidad"));
            options.setQuality(quality);
        }

        // Prducion:
        options.setProductionSelected(checkProduction.isSelected());
        // Capacity uses parseDbl instead, so it has no upper bound but must be above zero.
        if (checkProduction.isSelected()) {
            double production = parseDbl(textProduction, Keys.get("Capacidad_Productiva"));
            options.setProduction(production);
        }

        // Orientacion.
        options.setPlotOrientation(comboOrientation.getSelectedIndex());
    }

    /**
     * Escaner de string a double para porcentajes.
     *
     * @param textComp Campo con el texto a leer.
     * @param propertyName Nombre de la propiedad para el mensaje de error.
     * @return Valor leido, entre 0 y 100.
     * @throws OeeParseException Si el valor es invalido o esta fuera de rango.
     */
    public double parsePer(JTextField textComp, String propertyName) throws OeeParseException {
        // Parses with argument 2 and keeps the value only if it lies in 0..100 inclusive. A value
        // of 100.0 is accepted and 100.01 is rejected with the range message. Text the parser
        // cannot read raises ParseException, which is turned into the invalid-value message. Both
        // messages are prefixed with propertyName and a colon, so the warning names the field.
        try {
            String performanceOeeStr = textComp.getText();
            double dblValue = RmesNumberFormat.parse(
                    2,
                    performanceOeeStr);
            // Both bounds are inclusive. NaN fails both comparisons and ends up with the range
            // message.
            if ((dblValue >= 0.0) && (dblValue <= 100.0)) {
                return dblValue;
            } else {
                throw new OeeParseException(propertyName + ": " + Keys.get("El_valor_debe_estar_entre_0%_y_100%"));
            }
        } catch (ParseException ex) {
            throw new OeeParseException(propertyName + ": " + Keys.get("Valor_invalido"));
        }
    }

    /**
     * Excaner de string a double para flotantes estandares.
     *
     * @param textComp Campo con el texto a leer.
     * @param propertyName Nombre de la propiedad para el mensaje de error.
     * @return Valor leido, mayor que cero.
     * @throws OeeParseException Si el valor es invalido o no es mayor que cero.
     */
    public double parseDbl(JTextField textComp, String propertyName) throws OeeParseException {
        // Same flow as parsePer, but any value above zero is accepted. Both 0 and negative values
        // raise the must-be-greater-than-zero message.
        try {
            String performanceOeeStr = textComp.getText();
            double dblValue = RmesNumberFormat.parse(
                    2,
                    performanceOeeStr);
            if (dblValue > 0.0) {
                return dblValue;
            } else {
                throw new OeeParseException(propertyName + ": " + Keys.get("El_valor_debe_ser_mayor_que_cero"));
            }
        } catch (ParseException ex) {
            throw new OeeParseException(propertyName + ": " + Keys.get("Valor_invalido"));
        }
    }

    /**
     * Returns the copy whether or not the dialog was accepted, and any type ticks committed before
     * Close are already in it.
     */
    public KpiClusterLosOeeOptions getOptions() {
        return options;
    }

    /**
     * Carries the already prefixed, translated text that buttonOkActionPerformed shows in a
     * warning box. userMsg holds the same string passed to super.
     */
    private class OeeParseException extends Exception {

        private String userMsg;

        private OeeParseException(String msg) {
            super(msg);
            this.userMsg = msg;
        }

        public String getUserMsg() {
            return userMsg;
        }

    }

    /**
     * One row per KpiClusterLosOeeType constant, in values() order. Column 0 is the Boolean from
     * the options' types map and column 1 is the type name. Only column 0 is editable, and writes
     * go straight into the dialog's options copy, so ticks do not wait for Accept.
     */
    public class TypesModel extends EditableTableModel {

        /**
         * The check column has a blank header. The Tipo header is translated when initValues
         * creates the model.
         */
        private String[] colNames = {"", Keys.get("Tipo")};

        @Override
        public int getRowCount() {
            return KpiClusterLosOeeType.values().length;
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
        public Object getValueAt(int row, int column) {
            // The row index is used directly as an index into values(), so the row count and order
            // follow the enum.
            KpiClusterLosOeeType type = KpiClusterLosOeeType.values()[row];
            if (column == 0) {
                return options.getTypesMap().get(type);
            } else {
                return type.getName();
            }
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            if (column == 0) {
                KpiClusterLosOeeType type = KpiClusterLosOeeType.values()[row];
                // Expects the Boolean that TypesEditor.getValue returns, and replaces the map
                // entry for that type.
                options.getTypesMap().put(type, (Boolean) value);
            }
        }

    }

    /**
     * Column 0 is drawn as a centred checkbox and column 1 as a left-aligned label. The casts
     * depend on TypesModel returning a Boolean and a String for those columns.
     */
    private class TypesRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            if (column == 0) {
                return factory.getCheck(SwingConstants.CENTER).getComponent((Boolean) value, isSelected);
            } else {
                return factory.getLabel(SwingConstants.LEFT).getComponent((String) value, isSelected);
            }
        }
    }

    /**
     * Gives an editing component only for column 0, matching TypesModel.isCellEditable. Other
     * columns get null.
     */
    private class TypesEditor extends EditableTableCellEditor {

        private final TableEditorFactory factory = new TableEditorFactory();

        public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            if (column == 0) {
                return factory.getCheck(SwingConstants.CENTER).getComponent((Boolean) value);
            } else {
                return null;
            }
        }

        public Object getValue(Component component, int row, int column) {
            if (column == 0) {
                // Reports the selection of the factory's check as the new cell value, which
                // TypesModel.setValueAt casts back to Boolean.
                return factory.getCheck().isSelected();
            } else {
                return null;
            }
        }
    }

    /**
     * Builds the widget tree. The types table sits in the centre of panelCenter, with the OEE,
     * production and plot panels stacked below it, and panelCenter is placed at the top of the
     * content pane. The buttons are placed at the bottom.
     */
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        panelTypes = new javax.swing.JPanel();
        scrollTypes = new javax.swing.JScrollPane();
        tableTypes = new javax.swing.JTable();
        panelOeeAndProduction = new javax.swing.JPanel();
        panelOee = new javax.swing.JPanel();
        panelPerformance = new javax.swing.JPanel();
        checkPeformanceOee = new javax.swing.JCheckBox();
        textPerformanceOee = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        panelQuality = new javax.swing.JPanel();
        checkQuality = new javax.swing.JCheckBox();
        textQuality = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        panelProdution = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        checkProduction = new javax.swing.JCheckBox();
        textProduction = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        panelPlot = new javax.swing.JPanel();
        panelOrientation = new javax.swing.JPanel();
        labelOrientationKey = new javax.swing.JLabel();
        comboOrientation = new javax.swing.JComboBox<String>();
        panelButtonsArea = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing from the window frame only disposes, so ok stays false.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new java.awt.BorderLayout());

        panelTypes.setBorder(javax.swing.BorderFactory.createTitledBorder("<Tipos>"));
        panelTypes.setLayout(new javax.swing.BoxLayout(panelTypes, javax.swing.BoxLayout.LINE_AXIS));

        scrollTypes.setPreferredSize(new java.awt.Dimension(453, 200));

        // Placeholder model, replaced by TypesModel in initValues.
        tableTypes.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        scrollTypes.setViewportView(tableTypes);

        panelTypes.add(scrollTypes);

        panelCenter.add(panelTypes, java.awt.BorderLayout.CENTER);

        panelOeeAndProduction.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        panelOeeAndProduction.setLayout(new javax.swing.BoxLayout(panelOeeAndProduction, javax.swing.BoxLayout.Y_AXIS));

        panelOee.setBorder(javax.swing.BorderFactory.createTitledBorder("<OEE>"));
        panelOee.setLayout(new javax.swing.BoxLayout(panelOee, javax.swing.BoxLayout.Y_AXIS));

        panelPerformance.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkPeformanceOee.setText("<Rendimiento_OEE>");
        checkPeformanceOee.setMaximumSize(new java.awt.Dimension(200, 23));
        checkPeformanceOee.setMinimumSize(new java.awt.Dimension(200, 23));
        checkPeformanceOee.setPreferredSize(new java.awt.Dimension(200, 23));
        checkPeformanceOee.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkPeformanceOeeActionPerformed(evt);
            }
        });
        panelPerformance.add(checkPeformanceOee);

        textPerformanceOee.setColumns(10);
        textPerformanceOee.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        panelPerformance.add(textPerformanceOee);

        jLabel3.setText("%");
        panelPerformance.add(jLabel3);

        panelOee.add(panelPerformance);

        panelQuality.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkQuality.setText("<Calidad>");
        checkQuality.setMaximumSize(new java.awt.Dimension(200, 23));
        checkQuality.setMinimumSize(new java.awt.Dimension(200, 23));
        checkQuality.setPreferredSize(new java.awt.Dimension(200, 23));
        checkQuality.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkQualityActionPerformed(evt);
            }
        });
        panelQuality.add(checkQuality);

        textQuality.setColumns(10);
        textQuality.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        panelQuality.add(textQuality);

        jLabel5.setText("%");
        panelQuality.add(jLabel5);

        panelOee.add(panelQuality);

        panelOeeAndProduction.add(panelOee);

        panelProdution.setBorder(javax.swing.BorderFactory.createTitledBorder("<Produccion>"));
        panelProdution.setLayout(new javax.swing.BoxLayout(panelProdution, javax.swing.BoxLayout.Y_AXIS));

        jPanel6.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkProduction.setText("<Capacidad_Productiva>");
        checkProduction.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkProductionActionPerformed(evt);
            }
        });
        jPanel6.add(checkProduction);

        textProduction.setColumns(10);
        textProduction.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel6.add(textProduction);

        jLabel6.setText("[tons/hr]");
        jPanel6.add(jLabel6);

        panelProdution.add(jPanel6);

        panelOeeAndProduction.add(panelProdution);

        panelPlot.setBorder(javax.swing.BorderFactory.createTitledBorder("<Grafico>"));
        panelPlot.setLayout(new javax.swing.BoxLayout(panelPlot, javax.swing.BoxLayout.Y_AXIS));

        panelOrientation.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelOrientationKey.setText("<Orientacion>");
        labelOrientationKey.setPreferredSize(new java.awt.Dimension(200, 23));
        panelOrientation.add(labelOrientationKey);

        // Placeholder items, removed in initValues.
        comboOrientation.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        panelOrientation.add(comboOrientation);

        panelPlot.add(panelOrientation);

        panelOeeAndProduction.add(panelPlot);

        panelCenter.add(panelOeeAndProduction, java.awt.BorderLayout.SOUTH);

        getContentPane().add(panelCenter, java.awt.BorderLayout.PAGE_START);

        panelButtonsArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtonsArea.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsArea.add(buttonClose);

        getContentPane().add(panelButtonsArea, java.awt.BorderLayout.SOUTH);

        // This size is replaced by the fixed 500x500 set in showMe.
        pack();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JCheckBox checkPeformanceOee;
    private javax.swing.JCheckBox checkProduction;
    private javax.swing.JCheckBox checkQuality;
    private javax.swing.JComboBox<String> comboOrientation;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JLabel labelOrientationKey;
    private javax.swing.JPanel panelButtonsArea;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelOee;
    private javax.swing.JPanel panelOeeAndProduction;
    private javax.swing.JPanel panelOrientation;
    private javax.swing.JPanel panelPerformance;
    private javax.swing.JPanel panelPlot;
    private javax.swing.JPanel panelProdution;
    private javax.swing.JPanel panelQuality;
    private javax.swing.JPanel panelTypes;
    private javax.swing.JScrollPane scrollTypes;
    private javax.swing.JTable tableTypes;
    private javax.swing.JTextField textPerformanceOee;
    private javax.swing.JTextField textProduction;
    private javax.swing.JTextField textQuality;
    // End of variables declaration//GEN-END:variables

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Ends any cell edit still open in the types table before the dialog goes away.
        tableTypes.getDefaultEditor(Object.class).stopCellEditing();
        ok = false;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        // Ends the open cell edit first, so that a tick still being edited is passed to the model
        // before the other options are read.
        tableTypes.getDefaultEditor(Object.class).stopCellEditing();
        try {
            // ok is set and the dialog disposed only if every ticked field parses. Otherwise the
            // dialog stays open and ok keeps its value.
            updateOptions();
            ok = true;
            dispose();
        } catch (OeeParseException ex) {
            // Shows the prefixed message built by parsePer or parseDbl.
            ModalSuite.showWarn(this, ex.getUserMsg());
        }
    }//GEN-LAST:event_buttonOkActionPerformed

    private void checkPeformanceOeeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkPeformanceOeeActionPerformed
        // Keeps the field's enabled state equal to the checkbox; updateOptions skips parsing a
        // field whose box is unticked.
        textPerformanceOee.setEnabled(checkPeformanceOee.isSelected());
    }//GEN-LAST:event_checkPeformanceOeeActionPerformed

    private void checkQualityActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkQualityActionPerformed
        textQuality.setEnabled(checkQuality.isSelected());
    }//GEN-LAST:event_checkQualityActionPerformed

    private void checkProductionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkProductionActionPerformed
        textProduction.setEnabled(checkProduction.isSelected());
    }//GEN-LAST:event_checkProductionActionPerformed

}
