/*
 * Modal Swing dialog that edits the four inputs of a subsystem's total variable cost. setEditor
 * and setSubsystem must both run before the dialog is used. setSubsystem records the subsystem and
 * loads capacity, cost, operating time and utilization into formatted fields. Save writes the
 * field values back into that subsystem's LCCCostTotalVariable and sets its variable type to
 * TOTAL. Save then ends the table cell edit and disposes the dialog, while close only ends the
 * edit and disposes.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.variable.editor;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCostSetter;
import cl.cgs.lcc.data.parameters.formulas.costos.variable.selector.LCCCostVariableTypes;
import cl.cgs.lcc.data.parameters.formulas.costos.variable.types.LCCCostTotalVariable;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.TableCellEditor;

public class LCCCostVariableSetter extends JDialog implements LCCCostSetter {

    /**
     * Subsystem last given to setSubsystem; save uses it to look up the cost object again.
     */
    private Subsystem selected;
    /**
     * Cell editor whose editing session ends on save or close; both paths call it, so it must be
     * set first.
     */
    private TableCellEditor editor;
    private final LCCParameters lccParameters;
    private JPanel botonPanel;
    private JLabel capacidadLabel;
    private JFormattedTextField capacidadValue;
    private JPanel centerPanel;
    private JButton closeButton;
    private JLabel costoLabel;
    private JFormattedTextField costoValue;
    private JLabel operacionLabel;
    private JFormattedTextField operacionValue;
    private JButton saveButton;
    private JLabel utilizacionLabel;
    private JFormattedTextField utilizacionValue;

    /**
     * Creates new form LCCCostVariableSetter
     */
    public LCCCostVariableSetter(Frame parent, boolean modal, LCCParameters parameters) {
        super(parent, modal);
        this.lccParameters = parameters;
        // i18n must follow initComponents because it sets text on the components created there,
        // replacing their placeholder texts.
        initComponents();
        i18n();
    }

    @Override
    public void setEditor(TableCellEditor editor) {
        this.editor = editor;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        centerPanel = new JPanel();
        costoLabel = new JLabel();
        // The Double seed gives each field a number formatter; save later casts each field value
        // back to Double.
        costoValue = new JFormattedTextField(new Double(0));
        capacidadLabel = new JLabel();
        capacidadValue = new JFormattedTextField(new Double(0));
        operacionLabel = new JLabel();
        operacionValue = new JFormattedTextField(new Double(0));
        utilizacionLabel = new JLabel();
        utilizacionValue = new JFormattedTextField(new Double(0));
        botonPanel = new JPanel();
        saveButton = new JButton();
        closeButton = new JButton();

        // Closing from the window frame disposes the dialog directly, without going through
        // close().
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));

        costoLabel.setText("jLabel1");
        centerPanel.add(costoLabel);

        costoValue.setText("jFormattedTextField1");
        // BoxLayout honours maximum size, so this cap keeps each field from stretching across the
        // panel.
        costoValue.setMaximumSize(new Dimension(109, 20));
        centerPanel.add(costoValue);

        capacidadLabel.setText("jLabel1");
        centerPanel.add(capacidadLabel);

        capacidadValue.setText("jFormattedTextField1");
        capacidadValue.setMaximumSize(new Dimension(109, 20));
        centerPanel.add(capacidadValue);

        operacionLabel.setText("jLabel1");
        centerPanel.add(operacionLabel);

        operacionValue.setText("jFormattedTextField1");
        operacionValue.setMaximumSize(new Dimension(109, 20));
        centerPanel.add(operacionValue);

        utilizacionLabel.setText("jLabel1");
        centerPanel.add(utilizacionLabel);

        utilizacionValue.setText("jFormattedTextField1");
        utilizacionValue.setMaximumSize(new Dimension(109, 20));
        centerPanel.add(utilizacionValue);

        getContentPane().add(centerPanel, BorderLayout.CENTER);

        botonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        saveButton.setText("jButton1");
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        botonPanel.add(saveButton);

        closeButton.setText("jButton2");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        botonPanel.add(closeButton);

        getContentPane().add(botonPanel, BorderLayout.SOUTH);

        // Sizes the dialog to its preferred size; showMe applies the preferred size again before
        // showing it.
        pack();
    }

    private void saveButtonActionPerformed(ActionEvent evt) {
        save();
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        close();
    }

    @Override
    public void setSubsystem(Subsystem ss) {
        // Example: a stored capacity of 10 is shown in the capacity field. Save fetches the cost
        // again for the same subsystem, so the object is not kept here.
        selected = ss;
        LCCCostTotalVariable cost = lccParameters.getSystemParameters(ss).getCostVariable();
        capacidadValue.setValue(cost.getCapacidadProduccion());
        costoValue.setValue(cost.getCostoProduccionVariable());
        operacionValue.setValue(cost.getTiempoProduccion());
        utilizacionValue.setValue(cost.getUtilizacion());
    }
    
    private void i18n(){
        capacidadLabel.setText( Keys.get("Capacidad_de_Produccion_[u/hr]"));
        utilizacionLabel.setText( Keys.get("Utilizacion_[%]") );
        operacionLabel.setText( Keys.get("Tiempo_de_Operacion_[hr/a\u00f1o]") );
        costoLabel.setText( Keys.get("Costo_Produccion_Variable_del_Proceso_[$/u]") );
        saveButton.setText(Keys.Guardar);
        closeButton.setText( Keys.Cerrar );
    }

    private void close() {
       // Stopping the edit lets the table leave editing mode before the dialog goes away.
       editor.stopCellEditing();
       this.dispose();
    }

    private void save() {
        // Needs setSubsystem to have run first, so that selected names the subsystem whose inputs
        // are overwritten.
        LCCCostTotalVariable cost = lccParameters.getSystemParameters(selected).getCostVariable();
        // getValue returns the last committed value; the Double is unboxed into the double setter.
        cost.setCapacidadProduccion( (Double) capacidadValue.getValue());
        cost.setCostoProduccionVariable( (Double) costoValue.getValue() );
        cost.setTiempoProduccion( (Double) operacionValue.getValue() );
        cost.setUtilizacion( (Double) utilizacionValue.getValue() );
        
        // The variable type is set to TOTAL only after all four inputs are stored.
        lccParameters.getSystemParameters(selected).setVariableTypes(LCCCostVariableTypes.TOTAL);
        editor.stopCellEditing(); 
        this.dispose();
    }
    
    @Override
    public void showMe(){
        // Centers on screen. Built modal, as LCCCostVariableEditor does, setVisible blocks until
        // save or close disposes the dialog.
        this.setSize(this.getPreferredSize());
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    @Override
    public Object getSetterValue() {
        // Always null: this dialog writes its result into the parameters itself.
        return null;
    }

}
