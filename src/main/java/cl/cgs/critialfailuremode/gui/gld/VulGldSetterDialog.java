/*
 * A modal Swing dialog that lets the user pick a severity factor and an uncertainty factor for
 * each of six categories (Salud, MedioAmb, Comunidad, Reputation, Legal, Financial) and derives a
 * GLD017 value from them. The constructor builds the widgets, sets captions through Keys, loads
 * the starting value from a CfmGLD017 object and then wires one shared listener to all twelve
 * combos. Each combo action recomputes every category product and shows the largest one in
 * textGLD. Accept parses textGLD into the GLD017 field and disposes the dialog, while Cancel or
 * closing the window leaves the field as it was. A caller calls showMe, which blocks while the
 * dialog is open, and then reads getGLD017.
 */
package cl.cgs.critialfailuremode.gui.gld;

import cl.cgs.critialfailuremode.gui.risk.CfmGLD017;
import cl.cgs.critialfailuremode.gui.risk.CfmObjectI;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The dialog state lives in the widgets themselves: the per-category labels and textGLD hold the
 * computed numbers as text, and calculateGLD017 reads them back, so those labels double as
 * intermediate storage.
 */
public class VulGldSetterDialog extends javax.swing.JDialog {

    /**
     * Result handed back to the caller. It is set once from the source object in the constructor
     * and replaced only by acceptAction, so after Cancel or a window close it still holds the
     * starting value.
     */
    private double GLD017 = 0.0;

    /**
     * The order matters. initComponents must run first because every later step uses its widgets.
     * init18n blanks textGLD, so the stored value is written only at the end. Listeners are added
     * after initComponents, so the setModel calls there cannot trigger calculateGLD017 while
     * labels still hold placeholder text.
     */
    public VulGldSetterDialog(javax.swing.JDialog jd, CfmObjectI cfmObj, String failureModeName) {
        super(jd, true);
        this.initComponents();
        this.init18n(failureModeName);
        // Done before setListeners and before textGLD is filled, so the field already holds the
        // value that is shown.
        this.GLD017 = this.setOriginalGld(cfmObj);
        this.setListeners();
        // The stored value, not a computed one, is shown until the user touches a combo. This is
        // what acceptAction parses if nothing changes.
        this.textGLD.setText(Double.toString(this.GLD017));
    }

    /**
     * Returns the object's value only when cfmObj is a CfmGLD017. Any other type, or null, since
     * instanceof is false for null, gives 0.0.
     */
    private double setOriginalGld(CfmObjectI cfmObj) {
        if (cfmObj instanceof CfmGLD017) {
            CfmGLD017 gldObj = (CfmGLD017) cfmObj;
            double value = gldObj.getValueAsDouble();
            // -1 marks a value that has not been set yet
            return value == -1.0 ? 0.0 : value;
        }
        return 0.0;
    }

    /**
     * Runs after initComponents, so each setText here replaces the designer text: the "(value)"
     * placeholders become empty and the captions and title come from Keys.
     */
    private void init18n(String failureModeName) {
        labelComunidad.setText("");
        labelFinancial.setText("");
        labelLegal.setText("");
        labelMedioAmb.setText("");
        labelReputation.setText("");
        labelSalud.setText("");
        
        // Blanked here and filled again at the end of the constructor. Anything written to textGLD
        // before that point is lost.
        textGLD.setText("");
        this.buttonCancel.setText(Keys.Cancelar);
        this.buttonAccept.setText(Keys.Aceptar);
        
        this.jLabel1.setText(Keys.get("Salud/Seguridad"));
        this.jLabel2.setText(Keys.get("Medio_Amb"));
        this.jLabel3.setText(Keys.get("Comunidad"));
        this.jLabel4.setText(Keys.get("Reputacion"));
        this.jLabel5.setText(Keys.get("Legal"));
        this.jLabel6.setText(Keys.get("Financiero"));
        this.jLabel7.setText(Keys.get("Severidad"));
        this.jLabel8.setText(Keys.get("Incertidumbre"));
        
        // The title joins the translated GLD017 caption with the failure mode name, for example
        // "<caption>: Pump A".
        this.setTitle(Keys.get("GLD017") + ": " + failureModeName);
        
    }

    /**
     * The size is set after the pack call in initComponents, so this 940x270 size is the one the
     * user sees. Because the dialog is modal, setVisible(true) does not return until the dialog is
     * disposed by Accept, Cancel or a window close. Callers can read getGLD017 right after this
     * call.
     */
    public void showMe() {
        this.setSize(940, 270);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Takes the value shown in textGLD, which is the stored value until a combo is changed and the
     * calculated one afterwards. The dialog is disposed only after the field is updated.
     */
    private void acceptAction() {
        // textGLD is only ever written by Double.toString or String.valueOf of a double, apart
        // from the blank set in init18n, which the constructor overwrites. Its text therefore
        // parses back to the same number.
        this.GLD017 = Double.parseDouble(this.textGLD.getText());
        this.dispose();
    }

    /**
     * A single listener instance is shared by all twelve combos. A change in any one recomputes
     * all six products and the maximum, not just the affected category.
     */
    private void setListeners() {
        ActionListener comboListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                calculateGLD017();
            }
        };
        this.comboSev_Comunidad.addActionListener(comboListener);
        this.comboSev_Financial.addActionListener(comboListener);
        this.comboSev_Legal.addActionListener(comboListener);
        this.comboSev_MedioAmb.addActionListener(comboListener);
        this.comboSev_Reputation.addActionListener(comboListener);
        this.comboSev_Salud.addActionListener(comboListener);
        this.comboIncert_Comunidad.addActionListener(comboListener);
        this.comboIncert_Financial.addActionListener(comboListener);
        this.comboIncert_Legal.addActionListener(comboListener);
        this.comboIncert_MedioAmb.addActionListener(comboListener);
        this.comboIncert_Reputation.addActionListener(comboListener);
        this.comboIncert_Salud.addActionListener(comboListener);
    }

    /**
     * Each category product is written to its label and then parsed back from that label, and the
     * largest of the six is shown in textGLD. Combos the user has not touched still hold their
     * first entries, 300 and 10, giving 3000.0. For example, with Salud at 100 and 3 (300.0) and
     * every other category at 10 and 1 (10.0), the result is 300.0.
     */
    private double calculateGLD017() {
        // The cast holds because every combo model is built from a String array. The selection is
        // never null, since each model is non-empty and starts on its first item.
        double sevSalud = Double.parseDouble((String) this.comboSev_Salud.getSelectedItem());
        double incertSalud = Double.parseDouble((String) this.comboIncert_Salud.getSelectedItem());
        double servIncertSalud = sevSalud * incertSalud;
        this.labelSalud.setText(String.valueOf(servIncertSalud));

        double sevMedioAmb = Double.parseDouble((String) this.comboSev_MedioAmb.getSelectedItem());
        double incertMedioAmb = Double.parseDouble((String) this.comboIncert_MedioAmb.getSelectedItem());
        double servIncertMedioAmb = sevMedioAmb * incertMedioAmb;
        this.labelMedioAmb.setText(String.valueOf(servIncertMedioAmb));

        double sevComunidad = Double.parseDouble((String) this.comboSev_Comunidad.getSelectedItem());
        double incertComunidad = Double.parseDouble((String) this.comboIncert_Comunidad.getSelectedItem());
        double servIncertComunidad = sevComunidad * incertComunidad;
        this.labelComunidad.setText(String.valueOf(servIncertComunidad));

        double sevReputation = Double.parseDouble((String) this.comboSev_Reputation.getSelectedItem());
        double incertReputation = Double.parseDouble((String) this.comboIncert_Reputation.getSelectedItem());
        double servIncertReputation = sevReputation * incertReputation;
        this.labelReputation.setText(String.valueOf(servIncertReputation));

        double sevLegal = Double.parseDouble((String) this.comboSev_Legal.getSelectedItem());
        double incertLegal = Double.parseDouble((String) this.comboIncert_Legal.getSelectedItem());
        double servIncertLegal = sevLegal * incertLegal;
        this.labelLegal.setText(String.valueOf(servIncertLegal));

        double sevFinancial = Double.parseDouble((String) this.comboSev_Financial.getSelectedItem());
        double incertFinancial = Double.parseDouble((String) this.comboIncert_Financial.getSelectedItem());
        double servIncertFinancial = sevFinancial * incertFinancial;
        this.labelFinancial.setText(String.valueOf(servIncertFinancial));

        // Reading the numbers back from the labels gives the same doubles, because String.valueOf
        // and Double.valueOf round-trip a double exactly.
        double valueSalud = Double.valueOf(this.labelSalud.getText());
        double valueMedioAmb = Double.valueOf(this.labelMedioAmb.getText());
        double valueComunidad = Double.valueOf(this.labelComunidad.getText());
        double valueReputation = Double.valueOf(this.labelReputation.getText());
        double valueLegal = Double.valueOf(this.labelLegal.getText());
        double valueFinancial = Double.valueOf(this.labelFinancial.getText());

        // The list always holds exactly six entries, so Collections.max never sees an empty
        // collection. Ties simply return the shared value.
        List<Double> listValues = new ArrayList<Double>();
        listValues.add(Double.valueOf(valueSalud));
        listValues.add(Double.valueOf(valueMedioAmb));
        listValues.add(Double.valueOf(valueComunidad));
        listValues.add(Double.valueOf(valueReputation));
        listValues.add(Double.valueOf(valueLegal));
        listValues.add(Double.valueOf(valueFinancial));

        double GLD = Collections.max(listValues);
        // This is the only place the displayed value changes after construction, and acceptAction
        // takes whatever is shown here.
        this.textGLD.setText(String.valueOf(GLD));
        // The combo listener ignores this return value. Callers see the result only through
        // textGLD and, after Accept, getGLD017.
        return GLD;
    }

    public double getGLD017() {
        return GLD017;
    }

    /**
     * Builds a grid with four rows: a caption row, a severity combo row, an uncertainty combo row
     * and a product label row. Each row has a leading cell and six category cells. The GLD017 line
     * sits below the grid and the buttons sit at the bottom of the window.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelMain = new javax.swing.JPanel();
        panelGrid = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jPanel7 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jPanel8 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        jPanel9 = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        jPanel10 = new javax.swing.JPanel();
        comboSev_Salud = new javax.swing.JComboBox<String>();
        jPanel11 = new javax.swing.JPanel();
        comboSev_MedioAmb = new javax.swing.JComboBox<String>();
        jPanel12 = new javax.swing.JPanel();
        comboSev_Comunidad = new javax.swing.JComboBox<String>();
        jPanel13 = new javax.swing.JPanel();
        comboSev_Reputation = new javax.swing.JComboBox<String>();
        jPanel14 = new javax.swing.JPanel();
        comboSev_Legal = new javax.swing.JComboBox<String>();
        jPanel15 = new javax.swing.JPanel();
        comboSev_Financial = new javax.swing.JComboBox<String>();
        jPanel16 = new javax.swing.JPanel();
        jLabel8 = new javax.swing.JLabel();
        jPanel17 = new javax.swing.JPanel();
        comboIncert_Salud = new javax.swing.JComboBox<String>();
        jPanel18 = new javax.swing.JPanel();
        comboIncert_MedioAmb = new javax.swing.JComboBox<String>();
        jPanel19 = new javax.swing.JPanel();
        comboIncert_Comunidad = new javax.swing.JComboBox<String>();
        jPanel20 = new javax.swing.JPanel();
        comboIncert_Reputation = new javax.swing.JComboBox<String>();
        jPanel21 = new javax.swing.JPanel();
        comboIncert_Legal = new javax.swing.JComboBox<String>();
        jPanel22 = new javax.swing.JPanel();
        comboIncert_Financial = new javax.swing.JComboBox<String>();
        jPanel23 = new javax.swing.JPanel();
        jPanel24 = new javax.swing.JPanel();
        labelSalud = new javax.swing.JLabel();
        jPanel25 = new javax.swing.JPanel();
        labelMedioAmb = new javax.swing.JLabel();
        jPanel26 = new javax.swing.JPanel();
        labelComunidad = new javax.swing.JLabel();
        jPanel27 = new javax.swing.JPanel();
        labelReputation = new javax.swing.JLabel();
        jPanel28 = new javax.swing.JPanel();
        labelLegal = new javax.swing.JLabel();
        jPanel29 = new javax.swing.JPanel();
        labelFinancial = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel9 = new javax.swing.JLabel();
        textGLD = new javax.swing.JLabel();
        panelButtons = new javax.swing.JPanel();
        buttonCancel = new javax.swing.JButton();
        buttonAccept = new javax.swing.JButton();

        // Closing the window disposes the dialog without calling acceptAction, so it behaves like
        // Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelMain.setLayout(new java.awt.BorderLayout());

        panelGrid.setBorder(javax.swing.BorderFactory.createTitledBorder("Selección de Factor de Severidad/Posibilidad (Operaciones – Proyectos) "));
        // Because the row count is non-zero, GridLayout ignores the 12 and derives the columns
        // from the 28 added cells: 28 / 4 = 7 columns. The order of the add calls below therefore
        // fixes each cell's row and column.
        panelGrid.setLayout(new java.awt.GridLayout(4, 12));

        // This is an empty top-left cell with a preferred size of 130x33. It keeps the category
        // captions aligned above their combos.
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 130, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 33, Short.MAX_VALUE)
        );

        // This cell and the six caption cells after it form the first grid row.
        panelGrid.add(jPanel2);

        jLabel1.setText("Salud/Seguridad");
        jPanel3.add(jLabel1);

        panelGrid.add(jPanel3);

        jLabel2.setText("Medio Amb.");
        jPanel4.add(jLabel2);

        panelGrid.add(jPanel4);

        jLabel3.setText("Comunidad");
        jPanel5.add(jLabel3);

        panelGrid.add(jPanel5);

        jLabel4.setText("Reputación");
        jPanel6.add(jLabel4);

        panelGrid.add(jPanel6);

        jLabel5.setText("Legal");
        jPanel7.add(jLabel5);

        panelGrid.add(jPanel7);

        jLabel6.setText("Financiero");
        jPanel8.add(jLabel6);

        panelGrid.add(jPanel8);

        jPanel9.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel7.setText("Severidad");
        jPanel9.add(jLabel7);

        // This row label starts the second grid row, which holds the six severity combos in the
        // same category order as the captions.
        panelGrid.add(jPanel9);

        // The severity choices run from 300 down to 1. The first entry is selected by default,
        // which is why untouched categories count as 300.
        comboSev_Salud.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "300", "100", "30", "10", "3", "1" }));
        jPanel10.add(comboSev_Salud);

        panelGrid.add(jPanel10);

        comboSev_MedioAmb.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "300", "100", "30", "10", "3", "1" }));
        jPanel11.add(comboSev_MedioAmb);

        panelGrid.add(jPanel11);

        comboSev_Comunidad.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "300", "100", "30", "10", "3", "1" }));
        jPanel12.add(comboSev_Comunidad);

        panelGrid.add(jPanel12);

        comboSev_Reputation.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "300", "100", "30", "10", "3", "1" }));
        jPanel13.add(comboSev_Reputation);

        panelGrid.add(jPanel13);

        comboSev_Legal.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "300", "100", "30", "10", "3", "1" }));
        jPanel14.add(comboSev_Legal);

        panelGrid.add(jPanel14);

        comboSev_Financial.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "300", "100", "30", "10", "3", "1" }));
        jPanel15.add(comboSev_Financial);

        panelGrid.add(jPanel15);

        jPanel16.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel8.setText("Incertidumbre");
        jPanel16.add(jLabel8);

        // This row label starts the third grid row, which holds the six uncertainty combos.
        panelGrid.add(jPanel16);

        // The uncertainty choices run from 10 down to 0.03. The default is 10, so an untouched
        // pair gives 300 × 10 = 3000.0.
        comboIncert_Salud.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "10", "3", "1", "0.3", "0.1", "0.03" }));
        jPanel17.add(comboIncert_Salud);

        panelGrid.add(jPanel17);

        comboIncert_MedioAmb.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "10", "3", "1", "0.3", "0.1", "0.03" }));
        jPanel18.add(comboIncert_MedioAmb);

        panelGrid.add(jPanel18);

        comboIncert_Comunidad.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "10", "3", "1", "0.3", "0.1", "0.03" }));
        jPanel19.add(comboIncert_Comunidad);

        panelGrid.add(jPanel19);

        comboIncert_Reputation.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "10", "3", "1", "0.3", "0.1", "0.03" }));
        jPanel20.add(comboIncert_Reputation);

        panelGrid.add(jPanel20);

        comboIncert_Legal.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "10", "3", "1", "0.3", "0.1", "0.03" }));
        jPanel21.add(comboIncert_Legal);

        panelGrid.add(jPanel21);

        comboIncert_Financial.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "10", "3", "1", "0.3", "0.1", "0.03" }));
        jPanel22.add(comboIncert_Financial);

        panelGrid.add(jPanel22);

        // This is an empty leading cell for the fourth row, so the six product labels line up
        // under their combos.
        panelGrid.add(jPanel23);

        // These placeholders never show, because init18n blanks them and calculateGLD017 later
        // fills them.
        labelSalud.setText("(value)");
        jPanel24.add(labelSalud);

        panelGrid.add(jPanel24);

        labelMedioAmb.setText("(value)");
        jPanel25.add(labelMedioAmb);

        panelGrid.add(jPanel25);

        labelComunidad.setText("(value)");
        jPanel26.add(labelComunidad);

        panelGrid.add(jPanel26);

        labelReputation.setText("(value)");
        jPanel27.add(labelReputation);

        panelGrid.add(jPanel27);

        labelLegal.setText("(value)");
        jPanel28.add(labelLegal);

        panelGrid.add(jPanel28);

        labelFinancial.setText("(value)");
        jPanel29.add(labelFinancial);

        panelGrid.add(jPanel29);

        panelMain.add(panelGrid, java.awt.BorderLayout.CENTER);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Valor GLD017"));
        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // This caption is not passed through Keys in init18n, so it keeps this fixed text.
        jLabel9.setText("GLD017:");
        jPanel1.add(jLabel9);

        textGLD.setText("(value)");
        jPanel1.add(textGLD);

        // The GLD017 line goes at the bottom of panelMain, which sits in the centre of the content
        // pane. The buttons sit in the content pane's own bottom area below it.
        panelMain.add(jPanel1, java.awt.BorderLayout.SOUTH);

        getContentPane().add(panelMain, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // The angle-bracket texts on both buttons are replaced in init18n by Keys.Cancelar and
        // Keys.Aceptar.
        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        panelButtons.add(buttonCancel);

        buttonAccept.setText("<Aceptar>");
        buttonAccept.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAccept);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        // pack sets an initial size, but showMe later replaces it with a fixed size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Disposing without touching GLD017 means getGLD017 keeps returning the starting value.
     */
    private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCancelActionPerformed

        this.dispose();
    }//GEN-LAST:event_buttonCancelActionPerformed

    /**
     * Delegates to acceptAction so the parse-then-dispose sequence is kept in one place.
     */
    private void buttonAcceptActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAcceptActionPerformed
        this.acceptAction();
    }//GEN-LAST:event_buttonAcceptActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAccept;
    private javax.swing.JButton buttonCancel;
    /**
     * These are the twelve inputs that calculateGLD017 reads. Severity and uncertainty combos are
     * paired by the category suffix in their names.
     */
    private javax.swing.JComboBox<String> comboIncert_Comunidad;
    private javax.swing.JComboBox<String> comboIncert_Financial;
    private javax.swing.JComboBox<String> comboIncert_Legal;
    private javax.swing.JComboBox<String> comboIncert_MedioAmb;
    private javax.swing.JComboBox<String> comboIncert_Reputation;
    private javax.swing.JComboBox<String> comboIncert_Salud;
    private javax.swing.JComboBox<String> comboSev_Comunidad;
    private javax.swing.JComboBox<String> comboSev_Financial;
    private javax.swing.JComboBox<String> comboSev_Legal;
    private javax.swing.JComboBox<String> comboSev_MedioAmb;
    private javax.swing.JComboBox<String> comboSev_Reputation;
    private javax.swing.JComboBox<String> comboSev_Salud;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel14;
    private javax.swing.JPanel jPanel15;
    private javax.swing.JPanel jPanel16;
    private javax.swing.JPanel jPanel17;
    private javax.swing.JPanel jPanel18;
    private javax.swing.JPanel jPanel19;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel jPanel21;
    private javax.swing.JPanel jPanel22;
    private javax.swing.JPanel jPanel23;
    private javax.swing.JPanel jPanel24;
    private javax.swing.JPanel jPanel25;
    private javax.swing.JPanel jPanel26;
    private javax.swing.JPanel jPanel27;
    private javax.swing.JPanel jPanel28;
    private javax.swing.JPanel jPanel29;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    /**
     * These labels show each category's product and are also read back as the inputs to the
     * maximum.
     */
    private javax.swing.JLabel labelComunidad;
    private javax.swing.JLabel labelFinancial;
    private javax.swing.JLabel labelLegal;
    private javax.swing.JLabel labelMedioAmb;
    private javax.swing.JLabel labelReputation;
    private javax.swing.JLabel labelSalud;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelGrid;
    private javax.swing.JPanel panelMain;
    /**
     * This is a JLabel, not an editable field, so the user cannot type a value. Only the
     * constructor and calculateGLD017 set its text.
     */
    private javax.swing.JLabel textGLD;
    // End of variables declaration//GEN-END:variables
}
