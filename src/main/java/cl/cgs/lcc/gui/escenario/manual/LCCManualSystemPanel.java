/*
 * Edits the financial parameters of a manual scenario: one of three billing modes, one of two
 * working-capital modes, and tax, WACC and number of periods. The constructor builds the widgets,
 * takes the scenario's LCCParameters, loads its values and mode selections into the fields, then
 * applies localized texts. Radio handlers and the enable helpers keep editable only the fields
 * that belong to the selected billing mode and capital mode. Nothing is written back until save()
 * is called, which copies every field into the same parameters object and its sub-objects.
 */
package cl.cgs.lcc.gui.escenario.manual;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.formulas.capital.LCCCapitalDeTrabajoType;
import cl.cgs.lcc.data.parameters.formulas.capital.LCCCapitalOpex;
import cl.cgs.lcc.data.parameters.formulas.capital.LCCCapitalValor;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCBillingType;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCFacturacionDesglose;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCFacturacionGlobal;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCFacturacionProduccion;
import cl.cgs.lcc.data.scenario.manual.LCCManualIndicator;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class LCCManualSystemPanel extends javax.swing.JPanel {

    private LCCManualIndicator scenario;
    /**
     * The scenario's parameters object, taken once at construction; both loading and save() work
     * directly on it.
     */
    private final LCCParameters parameters;

    /**
     * Creates new form LCCManualSystemPanel
     */
    LCCManualSystemPanel(LCCManualIndicator scenario) {
        // Order matters: components must exist before initValues touches them, and parameters must
        // be set before initValues reads it.
        initComponents();
        parameters = scenario.getParameters();
        this.scenario = scenario;
        initValues();
        // Runs last and replaces the placeholder texts set in initComponents with localized ones.
        init18n();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Widgets are created with placeholder texts, and each radio's listener forwards its click
        // to the matching private ActionPerformed method.
        billingPanel = new JPanel();
        facturacionRadio = new JRadioButton();
        // Each field starts with a Double value, which gives it a number formatter; the real
        // values are loaded later in initValues.
        facturacionValue = new JFormattedTextField(new Double(0));
        desgloseRadio = new JRadioButton();
        precioLabel = new JLabel();
        precioValue = new JFormattedTextField(new Double(0));
        produccionLabel = new JLabel();
        produccionValue = new JFormattedTextField(new Double(0));
        produccionRadio = new JRadioButton();
        precioProduccionLabel = new JLabel();
        precioProduccionValue = new JFormattedTextField(new Double(0));
        capacidadProduccionLabel = new JLabel();
        capacidadProduccionValue = new JFormattedTextField(new Double(0));
        utilizacionLabel = new JLabel();
        utilizacionValue = new JFormattedTextField(new Double(0));
        capitalPanel = new JPanel();
        capitalRadio = new JRadioButton();
        capitalValue = new JFormattedTextField(new Double(0));
        opexRadio = new JRadioButton();
        opexValue = new JFormattedTextField(new Double(0));
        othersPanel = new JPanel();
        taxLabel = new JLabel();
        taxValue = new JFormattedTextField(new Double(0));
        waccLabel = new JLabel();
        waccValue = new JFormattedTextField(new Double(0));
        periodosLabel = new JLabel();
        periodoValue = new JFormattedTextField(new Double(0));

        // Three columns side by side (billing, working capital and other parameters), each
        // stacking its controls vertically.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        // Zero alignment lines the columns up at their top edge instead of centering them.
        billingPanel.setAlignmentX(0.0F);
        billingPanel.setAlignmentY(0.0F);
        billingPanel.setLayout(new BoxLayout(billingPanel, BoxLayout.PAGE_AXIS));

        facturacionRadio.setText("jRadioButton1");
        facturacionRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                LCCManualSystemPanel.this.facturacionRadioActionPerformed(evt);
            }
        });
        billingPanel.add(facturacionRadio);

        facturacionValue.setText("jFormattedTextField1");
        // Unbounded width with a 20-pixel maximum height lets BoxLayout stretch the field across
        // the column without growing it vertically.
        facturacionValue.setMaximumSize(new Dimension(2147483647, 20));
        billingPanel.add(facturacionValue);

        desgloseRadio.setText("jRadioButton1");
        desgloseRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                LCCManualSystemPanel.this.desgloseRadioActionPerformed(evt);
            }
        });
        billingPanel.add(desgloseRadio);

        precioLabel.setText("jLabel1");
        billingPanel.add(precioLabel);

        precioValue.setText("jFormattedTextField1");
        precioValue.setMaximumSize(new Dimension(2147483647, 20));
        billingPanel.add(precioValue);

        produccionLabel.setText("jLabel1");
        billingPanel.add(produccionLabel);

        produccionValue.setText("jFormattedTextField1");
        produccionValue.setMaximumSize(new Dimension(2147483647, 20));
        billingPanel.add(produccionValue);

        produccionRadio.setText("jRadioButton1");
        produccionRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                LCCManualSystemPanel.this.produccionRadioActionPerformed(evt);
            }
        });
        billingPanel.add(produccionRadio);

        precioProduccionLabel.setText("jLabel1");
        billingPanel.add(precioProduccionLabel);

        precioProduccionValue.setText("jFormattedTextField1");
        precioProduccionValue.setMaximumSize(new Dimension(2147483647, 20));
        billingPanel.add(precioProduccionValue);

        capacidadProduccionLabel.setText("jLabel1");
        billingPanel.add(capacidadProduccionLabel);

        capacidadProduccionValue.setText("jFormattedTextField1");
        capacidadProduccionValue.setMaximumSize(new Dimension(2147483647, 20));
        billingPanel.add(capacidadProduccionValue);

        utilizacionLabel.setText("jLabel1");
        billingPanel.add(utilizacionLabel);

        utilizacionValue.setText("jFormattedTextField1");
        utilizacionValue.setMaximumSize(new Dimension(2147483647, 20));
        billingPanel.add(utilizacionValue);

        // The billing column is complete here. The capital and other columns follow the same
        // pattern of a label or radio over a stretched field.
        add(billingPanel);

        capitalPanel.setAlignmentY(0.0F);
        capitalPanel.setLayout(new BoxLayout(capitalPanel, BoxLayout.PAGE_AXIS));

        capitalRadio.setText("jRadioButton1");
        capitalRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                LCCManualSystemPanel.this.capitalRadioActionPerformed(evt);
            }
        });
        capitalPanel.add(capitalRadio);

        capitalValue.setText("jFormattedTextField1");
        capitalValue.setMaximumSize(new Dimension(2147483647, 20));
        capitalPanel.add(capitalValue);

        opexRadio.setText("jRadioButton1");
        opexRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                LCCManualSystemPanel.this.opexRadioActionPerformed(evt);
            }
        });
        capitalPanel.add(opexRadio);

        opexValue.setText("jFormattedTextField1");
        opexValue.setMaximumSize(new Dimension(2147483647, 20));
        capitalPanel.add(opexValue);

        add(capitalPanel);

        othersPanel.setAlignmentY(0.0F);
        othersPanel.setLayout(new BoxLayout(othersPanel, BoxLayout.PAGE_AXIS));

        taxLabel.setText("jLabel1");
        othersPanel.add(taxLabel);

        taxValue.setText("jFormattedTextField1");
        taxValue.setMaximumSize(new Dimension(2147483647, 20));
        othersPanel.add(taxValue);

        waccLabel.setText("jLabel1");
        othersPanel.add(waccLabel);

        waccValue.setText("jFormattedTextField1");
        waccValue.setMaximumSize(new Dimension(2147483647, 20));
        othersPanel.add(waccValue);

        periodosLabel.setText("jLabel1");
        othersPanel.add(periodosLabel);

        periodoValue.setText("jFormattedTextField1");
        periodoValue.setMaximumSize(new Dimension(2147483647, 20));
        othersPanel.add(periodoValue);

        add(othersPanel);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Selecting total billing enables only the annual amount and disables the price/units pair and
     * the three production fields. Because the radio belongs to a ButtonGroup, the clicked one is
     * selected, so enabled is true after a click.
     */
    private void facturacionRadioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_facturacionRadioActionPerformed
        boolean enabled = facturacionRadio.isSelected();
        enableFacturation(enabled);
        enableFacturationAnual(!enabled);
        enableFacturationDesglose(!enabled);
    }//GEN-LAST:event_facturacionRadioActionPerformed

    /**
     * Breakdown mode: only the price and units fields, handled by enableFacturationAnual, become
     * editable.
     */
    private void desgloseRadioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_desgloseRadioActionPerformed
        boolean enabled = desgloseRadio.isSelected();
        enableFacturation(!enabled);
        enableFacturationAnual(enabled);
        enableFacturationDesglose(!enabled);
    }//GEN-LAST:event_desgloseRadioActionPerformed

    /**
     * Production mode: only price, nominal capacity and utilization, handled by
     * enableFacturationDesglose, become editable.
     */
    private void produccionRadioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_produccionRadioActionPerformed
        boolean enabled = produccionRadio.isSelected();
        enableFacturation(!enabled);
        enableFacturationAnual(!enabled);
        enableFacturationDesglose(enabled);
    }//GEN-LAST:event_produccionRadioActionPerformed

    /**
     * With the capital amount selected, enableCapital(true) unlocks the amount and locks the opex
     * percentage.
     */
    private void capitalRadioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_capitalRadioActionPerformed
        boolean enabled = capitalRadio.isSelected();
        enableCapital(enabled);
    }//GEN-LAST:event_capitalRadioActionPerformed

    /**
     * Reads capitalRadio, not opexRadio. After an opex click capitalRadio is deselected, so
     * enableCapital(false) enables opexValue and disables capitalValue.
     */
    private void opexRadioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_opexRadioActionPerformed
        boolean enabled = capitalRadio.isSelected();
        enableCapital(enabled);
    }//GEN-LAST:event_opexRadioActionPerformed

    private void initValues() {
        // Faturacion
        ButtonGroup facturacionGroup = new ButtonGroup();
        facturacionGroup.add(facturacionRadio);
        facturacionGroup.add(desgloseRadio);
        facturacionGroup.add(produccionRadio);
        LCCBillingType selectedFacturacion = parameters.getBillingType();
        if (selectedFacturacion.isTotal()) {
            facturacionRadio.setSelected(true);
            facturacionRadioActionPerformed(null);
        } else if (selectedFacturacion.isDesglose()) {
            desgloseRadio.setSelected(true);
            desgloseRadioActionPerformed(null);
        } else {
            produccionRadio.setSelected(true);
            produccionRadioActionPerformed(null);
        }

        // Capital
        LCCCapitalDeTrabajoType selectedCapital = parameters.getCapitalType();
        // Only one capital radio is set before they are grouped, so the group starts with a single
        // selection.
        if (selectedCapital.isTotal()) {
            capitalRadio.setSelected(true);
        } else {
            opexRadio.setSelected(true);
        }
        ButtonGroup capitalGroup = new ButtonGroup();
        capitalGroup.add(capitalRadio);
        capitalGroup.add(opexRadio);

        // Field values come from the parameter sub-objects, and save() writes them back to the
        // same sub-objects. The annual billing is read through getFacturacionAnual and stored
        // through setFacturacion.
        facturacionValue.setValue(parameters.getFacturacionGlobal().getFacturacionAnual());
        precioValue.setValue(parameters.getFacturacionDesglose().getPrecio());
        produccionValue.setValue(parameters.getFacturacionDesglose().getProduccion());
        precioProduccionValue.setValue(parameters.getFacturacionProduccion().getPrecio());
        capacidadProduccionValue.setValue(parameters.getFacturacionProduccion().getCapacidad());
        utilizacionValue.setValue(parameters.getFacturacionProduccion().getUtilizacion());
        capitalValue.setValue(parameters.getCapitalValor().getCapital());
        opexValue.setValue(parameters.getCapitalOpex().getPorcentaje());
        // Tax, WACC and periods belong to no mode; no code here disables them.
        taxValue.setValue(parameters.getTax());
        waccValue.setValue(parameters.getWacc());
        periodoValue.setValue(parameters.getPeriodos());
    }

    /**
     * Texts come from the Keys lookup; the same price key labels both price fields.
     */
    private void init18n() {
        // Borders 
        billingPanel.setBorder(new javax.swing.border.TitledBorder(Keys.get("Facturacion")));
        capitalPanel.setBorder(new javax.swing.border.TitledBorder(Keys.get("Capital_de_Trabajo")));
        othersPanel.setBorder(new javax.swing.border.TitledBorder(Keys.get("Otros")));
        // Labels
        facturacionRadio.setText(Keys.get("Facturacion_[$/ano]"));
        desgloseRadio.setText(Keys.get("Facturacion_[$/ano]_por_desglose"));
        precioLabel.setText(Keys.get("Precio_[$/u]"));
        produccionLabel.setText(Keys.get("Precio_[u/ano]"));
        produccionRadio.setText(Keys.get("Facturacion_[$/ano]_por_desglose_produccion"));
        precioProduccionLabel.setText(Keys.get("Precio_[$/u]"));
        capacidadProduccionLabel.setText(Keys.get("Capacidad_nominal_[u]"));
        utilizacionLabel.setText(Keys.get("Utilizacion_[%]"));
        capitalRadio.setText(Keys.get("Capital_de_trabajo_[$]"));
        opexRadio.setText(Keys.get("Capital_de_trabajo_[%_valor_opex]"));
        taxLabel.setText(Keys.get("Tasa_de_impuestos_[%]"));
        waccLabel.setText(Keys.get("WACC_[%]"));
        periodosLabel.setText(Keys.get("Numero_de_periodos_[ano]"));
    }

    private void enableFacturation(boolean enabled) {
        // The single field used by the total billing mode.
        facturacionValue.setEnabled(enabled);
    }

    /**
     * Covers the breakdown-mode pair: price per unit and units per year.
     */
    private void enableFacturationAnual(boolean enabled) {
        precioValue.setEnabled(enabled);
        produccionValue.setEnabled(enabled);
    }

    /**
     * Covers the production-mode trio: price, utilization and nominal capacity.
     */
    private void enableFacturationDesglose(boolean enabled) {
        precioProduccionValue.setEnabled(enabled);
        utilizacionValue.setEnabled(enabled);
        capacidadProduccionValue.setEnabled(enabled);
    }

    /**
     * The two capital fields are always opposite: true enables the amount and disables the opex
     * percentage.
     */
    private void enableCapital(boolean enabled) {
        capitalValue.setEnabled(enabled);
        opexValue.setEnabled(!enabled);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel billingPanel;
    private JLabel capacidadProduccionLabel;
    private JFormattedTextField capacidadProduccionValue;
    private JPanel capitalPanel;
    private JRadioButton capitalRadio;
    private JFormattedTextField capitalValue;
    private JRadioButton desgloseRadio;
    private JRadioButton facturacionRadio;
    private JFormattedTextField facturacionValue;
    private JRadioButton opexRadio;
    private JFormattedTextField opexValue;
    private JPanel othersPanel;
    private JFormattedTextField periodoValue;
    private JLabel periodosLabel;
    private JLabel precioLabel;
    private JLabel precioProduccionLabel;
    private JFormattedTextField precioProduccionValue;
    private JFormattedTextField precioValue;
    private JLabel produccionLabel;
    private JRadioButton produccionRadio;
    private JFormattedTextField produccionValue;
    private JLabel taxLabel;
    private JFormattedTextField taxValue;
    private JLabel utilizacionLabel;
    private JFormattedTextField utilizacionValue;
    private JLabel waccLabel;
    private JFormattedTextField waccValue;
    // End of variables declaration//GEN-END:variables

    public void save() {
        // Every field is copied regardless of the selected modes, so the values of inactive modes
        // are kept as shown. getValue returns each field's last committed value, so text still
        // being typed in a focused field may not be included.
        parameters.setCapitalType(getSelectedCapital());
        parameters.setBillingType(getSelectedFacturation());
        parameters.setPeriodos((Integer) periodoValue.getValue());
        parameters.setTax((Double) taxValue.getValue());
        parameters.setWacc((Double) waccValue.getValue());
        // Sub-objects are fetched from parameters and changed in place; none is replaced.
        LCCCapitalOpex opex = parameters.getCapitalOpex();
        opex.setPorcentaje((Double) opexValue.getValue());
        LCCCapitalValor valor = parameters.getCapitalValor();
        valor.setCapital((Double) capitalValue.getValue());
        LCCFacturacionDesglose desglose = parameters.getFacturacionDesglose();
        desglose.setPrecio((Double) precioValue.getValue());
        desglose.setProduccion((Integer) produccionValue.getValue());
        LCCFacturacionGlobal global = parameters.getFacturacionGlobal();
        global.setFacturacion((Double) facturacionValue.getValue());
        LCCFacturacionProduccion produccion = parameters.getFacturacionProduccion();
        produccion.setCapacidad((Double) capacidadProduccionValue.getValue());
        produccion.setPrecio((Double) precioProduccionValue.getValue());
        produccion.setUtilizacion((Double) utilizacionValue.getValue());
    }

    /**
     * A selected capital radio means TOTAL; anything else, including neither radio selected, means
     * VALOROPEX.
     */
    private LCCCapitalDeTrabajoType getSelectedCapital() {
        if (capitalRadio.isSelected()) {
            return LCCCapitalDeTrabajoType.TOTAL;
        }
        return LCCCapitalDeTrabajoType.VALOROPEX;
    }

    /**
     * Same precedence as initValues: total, then breakdown, and production when neither of those
     * radios is selected.
     */
    private LCCBillingType getSelectedFacturation() {
        if(facturacionRadio.isSelected())
        {
            return LCCBillingType.TOTAL;
        }
        else if(desgloseRadio.isSelected())
        {
            return LCCBillingType.DESGLOSE;
        }
        return LCCBillingType.PRODUCCION;
    }

}
