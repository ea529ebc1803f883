/*
 * Builds a two-column Swing form that shows the billing, working-capital and tax/WACC/period
 * settings of a scenario's LCCParameters, and writes the edited values back when save() is called.
 * The constructor first lays out the generated containers, then init() creates the numeric text
 * fields from the current parameter values and groups the radio buttons, then i18n() replaces the
 * placeholder captions with localized text. Choosing a billing or capital radio option enables
 * only the inputs for that option. Every enable step is ANDed with the editable flag, so a
 * read-only panel keeps all value inputs disabled. save() copies every field, active or not, into
 * the shared parameters object and records which billing and capital options are selected.
 */
package cl.cgs.lcc.gui.main.system;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.formulas.capital.LCCCapitalDeTrabajoType;
import cl.cgs.lcc.data.parameters.formulas.capital.LCCCapitalOpex;
import cl.cgs.lcc.data.parameters.formulas.capital.LCCCapitalValor;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCBillingType;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCFacturacionDesglose;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCFacturacionGlobal;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCFacturacionProduccion;
import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;
import cl.cgs.lcc.gui.main.options.LCCOptionsControler;
import cl.cgs.rmes.utilities.Keys;

import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JFormattedTextField;
import javax.swing.border.TitledBorder;

public class MainSystemPanel extends javax.swing.JPanel {

    /**
     * Creates new form MainSystemPanel
     */
    public MainSystemPanel(final LCCOptionsControler main, final LCCScenarioIndicator scenario, final boolean editable) {
        // The generated containers must exist before init() can add the value fields to them.
        initComponents();
        // The panel keeps the scenario's own parameters object, so save() changes that object
        // directly rather than a copy.
        this.parameters = scenario.getParameters();
        // editable must be set before init(), because init() and the enable methods it triggers
        // read it.
        this.editable = editable;
        // init() has to run before any handler or save(), since it creates the JFormattedTextField
        // fields that they use.
        init();
        // Runs last so that the localized captions overwrite the placeholder texts set during
        // layout.
        i18n();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated layout only: containers and captions are created here, while the numeric
        // inputs are added later by init() into the empty sub-panels.
        jPanel1 = new javax.swing.JPanel();
        billingPanel = new javax.swing.JPanel();
        cantidadPanel = new javax.swing.JPanel();
        facturacionRadio = new javax.swing.JRadioButton();
        facturacionPanel = new javax.swing.JPanel();
        anualPanel = new javax.swing.JPanel();
        facturacionAnualRadio = new javax.swing.JRadioButton();
        precioAnualLabel = new javax.swing.JLabel();
        precioAnualPanel = new javax.swing.JPanel();
        produccionAnualLabel = new javax.swing.JLabel();
        produccionAnualPanel = new javax.swing.JPanel();
        desglosePanel = new javax.swing.JPanel();
        facturacionDesglose = new javax.swing.JRadioButton();
        precioDesgloseLabel = new javax.swing.JLabel();
        precioDesglosePanel = new javax.swing.JPanel();
        capacidadLabel = new javax.swing.JLabel();
        capacidadPanel = new javax.swing.JPanel();
        utilizacionPanel = new javax.swing.JPanel();
        utilizacionManualRadio = new javax.swing.JRadioButton();
        utilizacionManualPanel = new javax.swing.JPanel();
        utilizacionIntervaloRadio = new javax.swing.JRadioButton();
        utilizacionIntervaloPanel = new javax.swing.JPanel();
        chooserFrom = new com.toedter.calendar.JDateChooser();
        chooserTo = new com.toedter.calendar.JDateChooser();
        secondPanel = new javax.swing.JPanel();
        capitalPanel = new javax.swing.JPanel();
        capitalRadio = new javax.swing.JRadioButton();
        capitalTotalPanel = new javax.swing.JPanel();
        opexRadio = new javax.swing.JRadioButton();
        opexPanel = new javax.swing.JPanel();
        othersPanel = new javax.swing.JPanel();
        taxLabel = new javax.swing.JLabel();
        taxPanel = new javax.swing.JPanel();
        waccLabel = new javax.swing.JLabel();
        waccPanel = new javax.swing.JPanel();
        periodsLabel = new javax.swing.JLabel();
        periodsPanel = new javax.swing.JPanel();

        setAlignmentY(0.0F);

        // The outer panel arranges the billing column and the capital/others column side by side.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));

        billingPanel.setAlignmentY(1.0F);
        billingPanel.setMaximumSize(new java.awt.Dimension(500, 400));
        billingPanel.setMinimumSize(new java.awt.Dimension(143, 400));
        billingPanel.setPreferredSize(new java.awt.Dimension(500, 400));
        // The billing column stacks its three mutually exclusive sections: global billing, billing
        // from price times annual production, and billing from price, capacity and utilization.
        billingPanel.setLayout(new javax.swing.BoxLayout(billingPanel, javax.swing.BoxLayout.PAGE_AXIS));

        cantidadPanel.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        cantidadPanel.setMaximumSize(new java.awt.Dimension(600, 60));
        cantidadPanel.setMinimumSize(new java.awt.Dimension(99, 50));
        cantidadPanel.setPreferredSize(new java.awt.Dimension(99, 50));
        cantidadPanel.setLayout(new javax.swing.BoxLayout(cantidadPanel, javax.swing.BoxLayout.PAGE_AXIS));

        // Placeholder caption, replaced by i18n().
        facturacionRadio.setText("jRadioButton1");
        facturacionRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                facturacionRadioActionPerformed(evt);
            }
        });
        cantidadPanel.add(facturacionRadio);

        facturacionPanel.setMaximumSize(new java.awt.Dimension(600, 20));
        facturacionPanel.setPreferredSize(new java.awt.Dimension(200, 0));
        // Empty host for facturacionValue, which init() adds.
        facturacionPanel.setLayout(new javax.swing.BoxLayout(facturacionPanel, javax.swing.BoxLayout.PAGE_AXIS));
        cantidadPanel.add(facturacionPanel);

        billingPanel.add(cantidadPanel);

        anualPanel.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        anualPanel.setMaximumSize(new java.awt.Dimension(600, 97));
        anualPanel.setLayout(new javax.swing.BoxLayout(anualPanel, javax.swing.BoxLayout.PAGE_AXIS));

        facturacionAnualRadio.setText("jRadioButton1");
        facturacionAnualRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                facturacionAnualRadioActionPerformed(evt);
            }
        });
        anualPanel.add(facturacionAnualRadio);

        precioAnualLabel.setText("jLabel1");
        anualPanel.add(precioAnualLabel);

        precioAnualPanel.setMaximumSize(new java.awt.Dimension(600, 20));
        precioAnualPanel.setLayout(new javax.swing.BoxLayout(precioAnualPanel, javax.swing.BoxLayout.PAGE_AXIS));
        anualPanel.add(precioAnualPanel);

        produccionAnualLabel.setText("jLabel1");
        anualPanel.add(produccionAnualLabel);

        produccionAnualPanel.setMaximumSize(new java.awt.Dimension(600, 20));
        produccionAnualPanel.setLayout(new javax.swing.BoxLayout(produccionAnualPanel, javax.swing.BoxLayout.PAGE_AXIS));
        anualPanel.add(produccionAnualPanel);

        billingPanel.add(anualPanel);

        desglosePanel.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        desglosePanel.setAlignmentX(0.0F);
        desglosePanel.setMaximumSize(new java.awt.Dimension(600, 297));
        desglosePanel.setLayout(new javax.swing.BoxLayout(desglosePanel, javax.swing.BoxLayout.PAGE_AXIS));

        facturacionDesglose.setText("jRadioButton1");
        facturacionDesglose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                facturacionDesgloseActionPerformed(evt);
            }
        });
        desglosePanel.add(facturacionDesglose);

        precioDesgloseLabel.setText("jLabel1");
        desglosePanel.add(precioDesgloseLabel);

        precioDesglosePanel.setMaximumSize(new java.awt.Dimension(600, 20));
        precioDesglosePanel.setLayout(new javax.swing.BoxLayout(precioDesglosePanel, javax.swing.BoxLayout.PAGE_AXIS));
        desglosePanel.add(precioDesglosePanel);

        capacidadLabel.setText("jLabel1");
        desglosePanel.add(capacidadLabel);

        capacidadPanel.setMaximumSize(new java.awt.Dimension(600, 20));
        capacidadPanel.setLayout(new javax.swing.BoxLayout(capacidadPanel, javax.swing.BoxLayout.PAGE_AXIS));
        desglosePanel.add(capacidadPanel);

        // Nested inside the third billing section, so its radios and date choosers are enabled and
        // disabled together with that section.
        utilizacionPanel.setAlignmentX(0.0F);
        utilizacionPanel.setMaximumSize(new java.awt.Dimension(600, 200));
        utilizacionPanel.setLayout(new javax.swing.BoxLayout(utilizacionPanel, javax.swing.BoxLayout.PAGE_AXIS));

        utilizacionManualRadio.setText("jRadioButton1");
        utilizacionPanel.add(utilizacionManualRadio);

        utilizacionManualPanel.setMaximumSize(new java.awt.Dimension(600, 20));
        utilizacionManualPanel.setLayout(new javax.swing.BoxLayout(utilizacionManualPanel, javax.swing.BoxLayout.PAGE_AXIS));
        utilizacionPanel.add(utilizacionManualPanel);

        utilizacionIntervaloRadio.setText("jRadioButton1");
        utilizacionPanel.add(utilizacionIntervaloRadio);

        // Holds the two date choosers for the interval option of utilization.
        utilizacionIntervaloPanel.setMaximumSize(new java.awt.Dimension(200, 40));
        utilizacionIntervaloPanel.setLayout(new javax.swing.BoxLayout(utilizacionIntervaloPanel, javax.swing.BoxLayout.PAGE_AXIS));

        chooserFrom.setAlignmentX(0.0F);
        chooserFrom.setMaximumSize(new java.awt.Dimension(600, 20));
        chooserFrom.setMinimumSize(new java.awt.Dimension(0, 0));
        chooserFrom.setPreferredSize(new java.awt.Dimension(0, 0));
        utilizacionIntervaloPanel.add(chooserFrom);

        chooserTo.setAlignmentX(0.0F);
        chooserTo.setMaximumSize(new java.awt.Dimension(600, 20));
        chooserTo.setMinimumSize(new java.awt.Dimension(100, 20));
        chooserTo.setPreferredSize(new java.awt.Dimension(200, 20));
        utilizacionIntervaloPanel.add(chooserTo);

        utilizacionPanel.add(utilizacionIntervaloPanel);

        desglosePanel.add(utilizacionPanel);

        billingPanel.add(desglosePanel);

        jPanel1.add(billingPanel);

        secondPanel.setAlignmentY(1.0F);
        secondPanel.setMaximumSize(new java.awt.Dimension(600, 400));
        secondPanel.setPreferredSize(new java.awt.Dimension(500, 400));
        // The second column stacks the capital-of-work options above the tax, WACC and period
        // inputs.
        secondPanel.setLayout(new javax.swing.BoxLayout(secondPanel, javax.swing.BoxLayout.PAGE_AXIS));

        capitalPanel.setAlignmentY(1.0F);
        capitalPanel.setLayout(new javax.swing.BoxLayout(capitalPanel, javax.swing.BoxLayout.PAGE_AXIS));

        capitalRadio.setText("jRadioButton1");
        capitalRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                capitalRadioActionPerformed(evt);
            }
        });
        capitalPanel.add(capitalRadio);

        capitalTotalPanel.setMaximumSize(new java.awt.Dimension(600, 20));
        capitalTotalPanel.setLayout(new javax.swing.BoxLayout(capitalTotalPanel, javax.swing.BoxLayout.PAGE_AXIS));
        capitalPanel.add(capitalTotalPanel);

        opexRadio.setText("jRadioButton1");
        opexRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                opexRadioActionPerformed(evt);
            }
        });
        capitalPanel.add(opexRadio);

        opexPanel.setMaximumSize(new java.awt.Dimension(600, 20));
        opexPanel.setLayout(new javax.swing.BoxLayout(opexPanel, javax.swing.BoxLayout.PAGE_AXIS));
        capitalPanel.add(opexPanel);

        secondPanel.add(capitalPanel);

        othersPanel.setAlignmentY(1.0F);
        othersPanel.setLayout(new javax.swing.BoxLayout(othersPanel, javax.swing.BoxLayout.PAGE_AXIS));

        taxLabel.setText("jLabel1");
        othersPanel.add(taxLabel);

        taxPanel.setMaximumSize(new java.awt.Dimension(600, 20));
        taxPanel.setLayout(new javax.swing.BoxLayout(taxPanel, javax.swing.BoxLayout.PAGE_AXIS));
        othersPanel.add(taxPanel);

        waccLabel.setText("jLabel1");
        othersPanel.add(waccLabel);

        waccPanel.setMaximumSize(new java.awt.Dimension(600, 20));
        waccPanel.setLayout(new javax.swing.BoxLayout(waccPanel, javax.swing.BoxLayout.PAGE_AXIS));
        othersPanel.add(waccPanel);

        periodsLabel.setText("jLabel1");
        othersPanel.add(periodsLabel);

        periodsPanel.setMaximumSize(new java.awt.Dimension(600, 20));
        periodsPanel.setLayout(new javax.swing.BoxLayout(periodsPanel, javax.swing.BoxLayout.PAGE_AXIS));
        othersPanel.add(periodsPanel);

        secondPanel.add(othersPanel);

        jPanel1.add(secondPanel);

        add(jPanel1);
    }// </editor-fold>//GEN-END:initComponents

    private void facturacionRadioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_facturacionRadioActionPerformed
        // Each billing handler enables its own inputs and disables the other two sections. For
        // example, selecting this radio enables facturacionValue and disables the price,
        // production, capacity, utilization and date inputs. The event argument is never read, so
        // init() can pass null.
        final boolean enabled = facturacionRadio.isSelected();
        enableFacturation(enabled);
        enableFacturationAnual(!enabled);
        enableFacturationDesglose(!enabled);
    }//GEN-LAST:event_facturacionRadioActionPerformed

    private void facturacionAnualRadioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_facturacionAnualRadioActionPerformed
        // Enables price and annual production (the FacturacionDesglose values) and disables the
        // global amount and the third section.
        final boolean enabled = facturacionAnualRadio.isSelected();
        enableFacturation(!enabled);
        enableFacturationAnual(enabled);
        enableFacturationDesglose(!enabled);
    }//GEN-LAST:event_facturacionAnualRadioActionPerformed

    private void facturacionDesgloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_facturacionDesgloseActionPerformed
        // Despite its name, this radio controls the FacturacionProduccion inputs: price, capacity,
        // utilization and the interval dates.
        final boolean enabled = facturacionDesglose.isSelected();
        enableFacturation(!enabled);
        enableFacturationAnual(!enabled);
        enableFacturationDesglose(enabled);
    }//GEN-LAST:event_facturacionDesgloseActionPerformed

    private void capitalRadioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_capitalRadioActionPerformed
        // enableCapital() derives both fields from one flag, so this single call switches the
        // capital amount on and the OPEX percentage off.
        final boolean enabled = capitalRadio.isSelected();
        enableCapital(enabled);
    }//GEN-LAST:event_capitalRadioActionPerformed

    private void opexRadioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_opexRadioActionPerformed
        // Reads capitalRadio rather than opexRadio: once opex is chosen, the button group
        // deselects capitalRadio, so the flag is false and enableCapital() enables only the OPEX
        // field.
        final boolean enabled = capitalRadio.isSelected();
        enableCapital(enabled);
    }//GEN-LAST:event_opexRadioActionPerformed

    private void init() {
        // Each field is seeded with a Double or Integer wrapper of the stored value. The casts in
        // save() expect getValue() to return these same wrapper types, so an input's seed type and
        // its cast in save() must be changed together.
        facturacionValue = new JFormattedTextField(new Double(parameters.getFacturacionGlobal().getFacturacion()));
        facturacionPanel.add(facturacionValue);
        precioAnualValue = new JFormattedTextField(new Double(parameters.getFacturacionDesglose().getPrecio()));
        precioAnualPanel.add(precioAnualValue);
        produccionValue = new JFormattedTextField(new Integer(parameters.getFacturacionDesglose().getProduccion()));
        produccionAnualPanel.add(produccionValue);
        precioDesgloseValue = new JFormattedTextField(new Double(parameters.getFacturacionProduccion().getPrecio()));
        precioDesglosePanel.add(precioDesgloseValue);
        capacidadValue = new JFormattedTextField(new Double(parameters.getFacturacionProduccion().getCapacidad()));
        capacidadPanel.add(capacidadValue);
        utilizacionValue = new JFormattedTextField(new Double(parameters.getFacturacionProduccion().getUtilizacion()));
        utilizacionManualPanel.add(utilizacionValue);
        capitalValue = new JFormattedTextField(new Double(parameters.getCapitalValor().getCapital()));
        capitalTotalPanel.add(capitalValue);
        opexValue = new JFormattedTextField(new Double(parameters.getCapitalOpex().getPorcentaje()));
        opexPanel.add(opexValue);
        taxValue = new JFormattedTextField(new Double(parameters.getTax()));
        taxPanel.add(taxValue);
        // Tax, WACC and periods have no selecting radio; only the editable flag decides whether
        // they can be changed.
        taxValue.setEnabled(editable);
        waccValue = new JFormattedTextField(new Double(parameters.getWacc()));
        waccPanel.add(waccValue);
        waccValue.setEnabled(editable);
        periodsValue = new JFormattedTextField(new Integer(parameters.getPeriodos()));
        periodsPanel.add(periodsValue);
        periodsValue.setEnabled(editable);

        // The group makes the three billing radios mutually exclusive, so exactly one can be
        // selected after this setup.
        ButtonGroup facturacionGroup = new ButtonGroup();
        facturacionGroup.add(facturacionAnualRadio);
        facturacionGroup.add(facturacionDesglose);
        facturacionGroup.add(facturacionRadio);
        // The form always opens on the global billing option, whatever billing type the parameters
        // currently hold.
        facturacionRadio.setSelected(true);
        // setSelected() does not fire the ActionListener, so the handler is called directly to
        // bring the enabled state of the inputs in line with the selection.
        facturacionRadioActionPerformed(null);

        ButtonGroup capitalGroup = new ButtonGroup();
        capitalGroup.add(opexRadio);
        capitalGroup.add(capitalRadio);
        // Likewise, capital opens on the total-amount option, and the handler is invoked by hand
        // to disable the OPEX field.
        capitalRadio.setSelected(true);
        capitalRadioActionPerformed(null);

        // This group has no listeners, so switching between manual utilization and interval only
        // changes which radio is selected.
        ButtonGroup utilizacionGroup = new ButtonGroup();
        utilizacionGroup.add(utilizacionIntervaloRadio);
        utilizacionGroup.add(utilizacionManualRadio);
        utilizacionManualRadio.setSelected(true);

        // When the production billing has no start date, both choosers fall back to the current
        // moment.
        final Date dateFrom = parameters.getFacturacionProduccion().getStart() != null ? parameters.getFacturacionProduccion().getStart() : new Date();
        // The test is on the start date here as well. If a start exists, the stored end date is
        // shown as it is; otherwise the current date is used.
        final Date dateTo = parameters.getFacturacionProduccion().getStart() != null ? parameters.getFacturacionProduccion().getEnd() : new Date();
        chooserFrom.setDate(dateFrom);
        chooserTo.setDate(dateTo);
    }

    private void i18n() {
        // Keys.get looks up each caption by its key string, and Keys.Utilizacion and
        // Keys.Intervalo are used directly as texts.
        billingPanel.setBorder(new TitledBorder(Keys.get("Facturacion")));
        capitalPanel.setBorder(new TitledBorder(Keys.get("Capital_de_Trabajo")));
        othersPanel.setBorder(new TitledBorder(Keys.get("Otros")));
        facturacionRadio.setText(Keys.get("Facturacion_[$/ano]"));
        facturacionAnualRadio.setText(Keys.get("Facturacion_[$/ano]_por_desglose"));
        precioAnualLabel.setText(Keys.get("Precio_[$/u]"));
        produccionAnualLabel.setText(Keys.get("Precio_[u/ano]"));
        facturacionDesglose.setText(Keys.get("Facturacion_[$/ano]_por_desglose_produccion"));
        precioDesgloseLabel.setText(Keys.get("Precio_[$/u]"));
        capacidadLabel.setText(Keys.get("Capacidad_nominal_[u]"));
        utilizacionPanel.setBorder(new TitledBorder(Keys.Utilizacion));
        capitalRadio.setText(Keys.get("Capital_de_trabajo_[$]"));
        opexRadio.setText(Keys.get("Capital_de_trabajo_[%_valor_opex]"));
        taxLabel.setText(Keys.get("Tasa_de_impuestos_[%]"));
        waccLabel.setText(Keys.get("WACC_[%]"));
        periodsLabel.setText(Keys.get("Numero_de_periodos_[ano]"));

        utilizacionIntervaloRadio.setText(Keys.Intervalo);
        utilizacionManualRadio.setText(Keys.get("Utilizacion_[%]"));
    }

    private void enableFacturation(boolean enabled) {
        // Combining with editable means a read-only panel never enables the field. For example,
        // enabled=true with editable=false gives false.
        enabled = enabled && editable;
        facturacionValue.setEnabled(enabled);
    }

    private void enableFacturationAnual(boolean enabled) {
        // Controls both inputs of the price-times-production section together.
        enabled = enabled && editable;
        precioAnualValue.setEnabled(enabled);
        produccionValue.setEnabled(enabled);
    }

    private void enableFacturationDesglose(boolean enabled) {
        // Besides the three numeric fields, this also disables the utilization mode radios and
        // both date choosers, so no part of the section stays active when another billing option
        // is chosen.
        enabled = enabled && editable;
        precioDesgloseValue.setEnabled(enabled);
        utilizacionValue.setEnabled(enabled);
        capacidadValue.setEnabled(enabled);
        utilizacionManualRadio.setEnabled(enabled);
        utilizacionIntervaloRadio.setEnabled(enabled);
        chooserFrom.setEnabled(enabled);
        chooserTo.setEnabled(enabled);
    }

    private void enableCapital(boolean enabled) {
        // The two capital inputs are complementary. With enabled=true and editable=true, the
        // capital amount is on and OPEX is off. With editable=false, both are off.
        capitalValue.setEnabled(enabled && editable);
        opexValue.setEnabled(!enabled && editable);
    }

    public void save() {
        // The selected radios are stored as type enums, so the parameters know which of the saved
        // value sets applies.
        parameters.setCapitalType(getSelectedCapital());
        parameters.setBillingType(getSelectedFacturation());
        // Each cast assumes the field still holds the wrapper type it was created with in init();
        // a different value type would raise ClassCastException here.
        parameters.setPeriodos((Integer) periodsValue.getValue());
        parameters.setTax((Double) taxValue.getValue());
        parameters.setWacc((Double) waccValue.getValue());
        // The sub-objects are fetched from parameters and changed in place, so their new values
        // are visible to anything else that shares them.
        final LCCCapitalOpex opex = parameters.getCapitalOpex();
        opex.setPorcentaje((Double) opexValue.getValue());
        final LCCCapitalValor valor = parameters.getCapitalValor();
        valor.setCapital((Double) capitalValue.getValue());
        // Values from the inactive sections are saved too, keeping whatever the user last typed
        // there alongside the selected type.
        final LCCFacturacionDesglose desglose = parameters.getFacturacionDesglose();
        desglose.setPrecio((Double) precioAnualValue.getValue());
        desglose.setProduccion((Integer) produccionValue.getValue());
        final LCCFacturacionGlobal global = parameters.getFacturacionGlobal();
        global.setFacturacion((Double) facturacionValue.getValue());
        final LCCFacturacionProduccion produccion = parameters.getFacturacionProduccion();
        produccion.setCapacidad((Double) capacidadValue.getValue());
        produccion.setPrecio((Double) precioDesgloseValue.getValue());
        produccion.setUtilizacion((Double) utilizacionValue.getValue());        
    }

    private LCCCapitalDeTrabajoType getSelectedCapital() {
        // The capital group always has one radio selected after init(), so anything other than the
        // total amount means the OPEX-percentage option.
        if (capitalRadio.isSelected()) {
            return LCCCapitalDeTrabajoType.TOTAL;
        }
        return LCCCapitalDeTrabajoType.VALOROPEX;
    }

    private LCCBillingType getSelectedFacturation() {
        // The checks run in the order total, desglose, then production. The third radio needs no
        // test of its own because the button group leaves it as the only remaining choice.
        if (facturacionRadio.isSelected()) {
            return LCCBillingType.TOTAL;
        }
        if (facturacionAnualRadio.isSelected()) {
            // The radio named facturacionAnualRadio maps to DESGLOSE, matching the
            // FacturacionDesglose price and production fields it enables.
            return LCCBillingType.DESGLOSE;
        }
        return LCCBillingType.PRODUCCION;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel anualPanel;
    private javax.swing.JPanel billingPanel;
    private javax.swing.JPanel cantidadPanel;
    private javax.swing.JLabel capacidadLabel;
    private javax.swing.JPanel capacidadPanel;
    private javax.swing.JPanel capitalPanel;
    private javax.swing.JRadioButton capitalRadio;
    private javax.swing.JPanel capitalTotalPanel;
    private com.toedter.calendar.JDateChooser chooserFrom;
    private com.toedter.calendar.JDateChooser chooserTo;
    private javax.swing.JPanel desglosePanel;
    private javax.swing.JRadioButton facturacionAnualRadio;
    private javax.swing.JRadioButton facturacionDesglose;
    private javax.swing.JPanel facturacionPanel;
    private javax.swing.JRadioButton facturacionRadio;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel opexPanel;
    private javax.swing.JRadioButton opexRadio;
    private javax.swing.JPanel othersPanel;
    private javax.swing.JLabel periodsLabel;
    private javax.swing.JPanel periodsPanel;
    private javax.swing.JLabel precioAnualLabel;
    private javax.swing.JPanel precioAnualPanel;
    private javax.swing.JLabel precioDesgloseLabel;
    private javax.swing.JPanel precioDesglosePanel;
    private javax.swing.JLabel produccionAnualLabel;
    private javax.swing.JPanel produccionAnualPanel;
    private javax.swing.JPanel secondPanel;
    private javax.swing.JLabel taxLabel;
    private javax.swing.JPanel taxPanel;
    private javax.swing.JPanel utilizacionIntervaloPanel;
    private javax.swing.JRadioButton utilizacionIntervaloRadio;
    private javax.swing.JPanel utilizacionManualPanel;
    private javax.swing.JRadioButton utilizacionManualRadio;
    private javax.swing.JPanel utilizacionPanel;
    private javax.swing.JLabel waccLabel;
    private javax.swing.JPanel waccPanel;
    // End of variables declaration//GEN-END:variables

    private JFormattedTextField facturacionValue;
    private JFormattedTextField precioAnualValue;
    private JFormattedTextField produccionValue;
    private JFormattedTextField precioDesgloseValue;
    private JFormattedTextField capacidadValue;
    private JFormattedTextField utilizacionValue;
    private JFormattedTextField capitalValue;
    private JFormattedTextField opexValue;
    private JFormattedTextField taxValue;
    private JFormattedTextField waccValue;
    private JFormattedTextField periodsValue;
    /**
     * Shared with the scenario; it is read by init() and written only by save().
     */
    private final LCCParameters parameters;
    /**
     * Fixed at construction; when false, every value input and selection-dependent control stays
     * disabled.
     */
    private final boolean editable;
}
