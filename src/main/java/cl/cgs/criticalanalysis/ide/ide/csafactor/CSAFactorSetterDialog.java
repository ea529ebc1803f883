/*
 * Shows a modal dialog where the user picks one of six impact levels, each mapped to a CSA factor
 * of 8, 6, 4, 2, 1 or 0. The left column holds a radio button and description per level, and the
 * right column shows the matching number on the same grid row. The constructor builds the form,
 * swaps the placeholder texts for localized strings, groups the radios, then packs and centers. A
 * caller calls showMe, which blocks until the dialog is disposed, then reads isOk and
 * getFactorCSA. OK closes only once a level is selected; Cancel closes with ok set to false.
 */
package cl.cgs.criticalanalysis.ide.ide.csafactor;

import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class CSAFactorSetterDialog extends javax.swing.JDialog {
    /**
     * Written only by setFactorCSA, so it stays 0 until OK is first pressed and is -1 after OK
     * with nothing selected. Cancel leaves it untouched, which means it can still hold a value
     * from an earlier showing and must be read together with isOk.
     */
    private int factorCSA = 0;
    /**
     * Set to true by OK and to false by showMe and Cancel. Closing through the title bar disposes
     * the dialog without changing it.
     */
    private boolean ok = false;
    
    /** Creates new form CSAFactorSetterDialog */
    public CSAFactorSetterDialog (java.awt.Window parent) {
        // Application modality blocks input to the application's other windows and makes
        // setVisible(true) in showMe block until the dialog is disposed. The title given here is
        // later replaced by the setTitle call inside initComponents, which runs afterwards.
        super (parent, Utilities.getString ("Factor_CSA"), Dialog.ModalityType.APPLICATION_MODAL);
        // initComponents must run first because the next two methods dereference the components it
        // creates; reversing the order would throw a NullPointerException.
        this.initComponents();
        this.initI18NResources();
        this.initRadioButtons();
        // Packs again after the localized strings replace the shorter placeholders, so the window
        // is sized to the real label widths.
        this.pack();
        // Centering has to follow pack, because the window's size is only known at that point.
        Utilities.centerOnScreen (this);
    }
    
    private void initI18NResources() {
        // The icon is loaded from the root of the classpath.
        this.setIconImage (new ImageIcon (getClass().getResource ("/icons/mes-logo-64.png")).getImage());
        this.buttonOk.setText (Utilities.getString ("Aceptar"));
        this.buttonCancel.setText (Utilities.getString ("Cancelar"));
        this.labelTitle.setText (Utilities.getString ("Impacto_en_seguridad_ambiente_e_higiene"));
        this.labelFactor.setText (Utilities.getString ("Factor_CSA"));
        this.labelFactor8.setText (Utilities.getString ("Afecta_la_seguridad_humana_tanto_externa_como_interna"));
        this.labelFactor6.setText (Utilities.getString ("Afecta_el_ambiente_produciendo_danhos_reversibles"));
        this.labelFactor4.setText (Utilities.getString ("Afecta_las_instalaciones_causando_danhos_severos"));
        this.labelFactor2.setText (Utilities.getString ("Provoca_danhos_menores_(accidentes_e_incidentes)_en_personal_propio"));
        this.labelFactor1.setText (Utilities.getString ("Provoca_un_impacto_ambiental_cuyo_efecto_no_viola_las_normas_ambientales"));
        this.labelFactor0.setText (Utilities.getString ("No_provoca_ningun_tipo_de_danho_a_personas_instalaciones_o_al_ambiente"));
        
        // initComponents installs a TitledBorder on panelCentral, so this cast holds. Only that
        // border's title is replaced; its placeholder text would otherwise stay visible.
        TitledBorder tb = null;
        tb = (TitledBorder) this.panelCentral.getBorder();
        tb.setTitle (Utilities.getString ("Seleccione_una_opcion_de_la_lista"));
    }
    
    private void initRadioButtons(){
        // The group makes the six radios mutually exclusive. It starts with none selected, so
        // setFactorCSA can reach its -1 branch. The group needs no field, because each button's
        // model keeps a reference to it.
        ButtonGroup bg = new ButtonGroup();
        bg.add (this.radio15_8);
        bg.add (this.radio_6);
        bg.add (this.radio_4);
        bg.add (this.radio_2);
        bg.add (this.radio_1);
        bg.add (this.radio_0);
    }
    
    /**
     * Resets ok so that an accept from an earlier showing does not carry over. The radios are
     * never cleared, so a reopened dialog still shows the previous choice. Returns only after OK,
     * Cancel or the close button disposes the dialog.
     */
    void showMe () {
        this.ok = false;
        this.setVisible (true);
    }
    
    /**
     * Only meaningful when isOk is true; see the notes on the factorCSA field for the stale and -1
     * cases.
     */
    public int getFactorCSA () {
        return this.factorCSA;
    }
    
    private void setFactorCSA () {
        // The ButtonGroup allows at most one selection, so exactly one branch applies. For
        // example, selecting radio_4 yields 4, and with nothing selected the value falls through
        // to -1. These numbers must match the labels typed into the right column in
        // initComponents.
        if (this.radio15_8.isSelected ()) this.factorCSA = 8;
        else if (this.radio_6.isSelected ()) this.factorCSA = 6;
        else if (this.radio_4.isSelected ()) this.factorCSA = 4;
        else if (this.radio_2.isSelected ()) this.factorCSA = 2;
        else if (this.radio_1.isSelected ()) this.factorCSA = 1;
        else if (this.radio_0.isSelected ()) this.factorCSA = 0;
        else this.factorCSA = -1;
    }
    
    /**
     * True only when the last button pressed was OK. It is true even if OK was pressed with no
     * selection and the dialog was then closed from the title bar.
     */
    boolean isOk () {
        return this.ok;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        panelCentral = new JPanel();
        panelLeft = new JPanel();
        jPanel37 = new JPanel();
        labelTitle = new JLabel();
        labeTwoPoints = new JLabel();
        jPanel39 = new JPanel();
        radio15_8 = new JRadioButton();
        labelFactor8 = new JLabel();
        jPanel41 = new JPanel();
        radio_6 = new JRadioButton();
        labelFactor6 = new JLabel();
        jPanel43 = new JPanel();
        radio_4 = new JRadioButton();
        labelFactor4 = new JLabel();
        jPanel45 = new JPanel();
        radio_2 = new JRadioButton();
        labelFactor2 = new JLabel();
        jPanel47 = new JPanel();
        radio_1 = new JRadioButton();
        labelFactor1 = new JLabel();
        jPanel49 = new JPanel();
        radio_0 = new JRadioButton();
        labelFactor0 = new JLabel();
        panelRight = new JPanel();
        jPanel2 = new JPanel();
        labelFactor = new JLabel();
        jPanel40 = new JPanel();
        jLabel39 = new JLabel();
        jPanel42 = new JPanel();
        jLabel41 = new JLabel();
        jPanel44 = new JPanel();
        jLabel43 = new JLabel();
        jPanel46 = new JPanel();
        jLabel45 = new JLabel();
        jPanel48 = new JPanel();
        jLabel47 = new JLabel();
        jPanel50 = new JPanel();
        jLabel49 = new JLabel();
        panelButtons = new JPanel();
        buttonOk = new JButton();
        buttonCancel = new JButton();

        // The close button disposes the dialog without calling either button handler.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Utilities.getString("Factor_de_Seguridad_Ambiental"));
        // Placeholder text; initI18NResources replaces it with a localized title.
        panelCentral.setBorder(BorderFactory.createTitledBorder("<Seleccione_una_opcion_de_la_lista>"));
        panelCentral.setMaximumSize(new Dimension(500, 250));
        panelCentral.setMinimumSize(new Dimension(500, 250));
        panelCentral.setPreferredSize(new Dimension(500, 250));
        // LINE_AXIS places panelLeft and panelRight side by side, so each option row lines up with
        // its number.
        panelCentral.setLayout(new BoxLayout(panelCentral, BoxLayout.LINE_AXIS));

        panelLeft.setMaximumSize(new Dimension(600, 250));
        panelLeft.setMinimumSize(new Dimension(600, 250));
        panelLeft.setPreferredSize(new Dimension(600, 250));
        // Seven rows: one header row, then the six options from factor 8 down to 0.
        panelLeft.setLayout(new GridLayout(7, 1));

        jPanel37.setMaximumSize(new Dimension(200, 25));
        jPanel37.setMinimumSize(new Dimension(200, 25));
        jPanel37.setPreferredSize(new Dimension(200, 25));
        jPanel37.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelTitle.setFont(new Font("Dialog", Font.BOLD, 14));
        // Angle-bracketed texts are placeholders that initI18NResources overwrites with localized
        // strings.
        labelTitle.setText("<Impacto en seguridad, ambiente e higiene>");
        jPanel37.add(labelTitle);

        labeTwoPoints.setFont(new Font("Dialog", Font.BOLD, 14));
        labeTwoPoints.setText(":");
        jPanel37.add(labeTwoPoints);

        panelLeft.add(jPanel37);

        jPanel39.setMaximumSize(new Dimension(200, 25));
        jPanel39.setMinimumSize(new Dimension(200, 25));
        jPanel39.setPreferredSize(new Dimension(200, 25));
        jPanel39.setLayout(new FlowLayout(FlowLayout.LEFT));

        radio15_8.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jPanel39.add(radio15_8);

        labelFactor8.setFont(new Font("Dialog", Font.PLAIN, 12));
        labelFactor8.setText("<Afecta la seguridad humana, tanto externa como interna>");
        jPanel39.add(labelFactor8);

        panelLeft.add(jPanel39);

        jPanel41.setMaximumSize(new Dimension(200, 25));
        jPanel41.setMinimumSize(new Dimension(200, 25));
        jPanel41.setPreferredSize(new Dimension(200, 25));
        jPanel41.setLayout(new FlowLayout(FlowLayout.LEFT));

        radio_6.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jPanel41.add(radio_6);

        labelFactor6.setFont(new Font("Dialog", Font.PLAIN, 12));
        labelFactor6.setText("<Afecta el ambiente, produciendo da\u00f1os reversibles>");
        jPanel41.add(labelFactor6);

        panelLeft.add(jPanel41);

        jPanel43.setMaximumSize(new Dimension(200, 25));
        jPanel43.setMinimumSize(new Dimension(200, 25));
        jPanel43.setPreferredSize(new Dimension(200, 25));
        jPanel43.setLayout(new FlowLayout(FlowLayout.LEFT));

        radio_4.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jPanel43.add(radio_4);

        labelFactor4.setFont(new Font("Dialog", Font.PLAIN, 12));
        labelFactor4.setText("<Afecta las instalaciones causando da\u00f1os severos>");
        jPanel43.add(labelFactor4);

        panelLeft.add(jPanel43);

        jPanel45.setMaximumSize(new Dimension(200, 25));
        jPanel45.setMinimumSize(new Dimension(200, 25));
        jPanel45.setPreferredSize(new Dimension(200, 25));
        jPanel45.setLayout(new FlowLayout(FlowLayout.LEFT));

        radio_2.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jPanel45.add(radio_2);

        labelFactor2.setFont(new Font("Dialog", Font.PLAIN, 12));
        labelFactor2.setText("<Provoca da\u00f1os menores (accidentes e incidentes) en personal propio>");
        jPanel45.add(labelFactor2);

        panelLeft.add(jPanel45);

        jPanel47.setMaximumSize(new Dimension(200, 25));
        jPanel47.setMinimumSize(new Dimension(200, 25));
        jPanel47.setPreferredSize(new Dimension(200, 25));
        jPanel47.setLayout(new FlowLayout(FlowLayout.LEFT));

        radio_1.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jPanel47.add(radio_1);

        labelFactor1.setFont(new Font("Dialog", Font.PLAIN, 12));
        labelFactor1.setText("<Provoca un impacto ambiental cuyo efecto no viola las normas ambientales>");
        jPanel47.add(labelFactor1);

        panelLeft.add(jPanel47);

        jPanel49.setMaximumSize(new Dimension(200, 25));
        jPanel49.setMinimumSize(new Dimension(200, 25));
        jPanel49.setPreferredSize(new Dimension(200, 25));
        jPanel49.setLayout(new FlowLayout(FlowLayout.LEFT));

        radio_0.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jPanel49.add(radio_0);

        labelFactor0.setFont(new Font("Dialog", Font.PLAIN, 12));
        labelFactor0.setText("<No provoca ning\u00fan tipo de da\u00f1o a personas, instalaciones o al ambiente>");
        jPanel49.add(labelFactor0);

        panelLeft.add(jPanel49);

        panelCentral.add(panelLeft);

        panelRight.setMaximumSize(new Dimension(100, 250));
        panelRight.setMinimumSize(new Dimension(100, 250));
        panelRight.setPreferredSize(new Dimension(100, 250));
        // Uses the same seven rows as panelLeft, so the Nth number sits beside the Nth option.
        panelRight.setLayout(new GridLayout(7, 1));

        jPanel2.setMaximumSize(new Dimension(200, 25));
        jPanel2.setMinimumSize(new Dimension(200, 25));
        jPanel2.setPreferredSize(new Dimension(200, 25));

        labelFactor.setFont(new Font("Dialog", Font.BOLD, 14));
        labelFactor.setText("<Factor CSA>");
        jPanel2.add(labelFactor);

        panelRight.add(jPanel2);

        jPanel40.setMaximumSize(new Dimension(200, 25));
        jPanel40.setMinimumSize(new Dimension(200, 25));
        jPanel40.setPreferredSize(new Dimension(200, 25));

        jLabel39.setFont(new Font("Dialog", Font.BOLD, 14));
        // The right-column numbers are fixed and are not localized. They must stay in step with
        // the values assigned in setFactorCSA.
        jLabel39.setText("8");
        jPanel40.add(jLabel39);

        panelRight.add(jPanel40);

        jPanel42.setMaximumSize(new Dimension(200, 25));
        jPanel42.setMinimumSize(new Dimension(200, 25));
        jPanel42.setPreferredSize(new Dimension(200, 25));

        jLabel41.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabel41.setText("6");
        jPanel42.add(jLabel41);

        panelRight.add(jPanel42);

        jPanel44.setMaximumSize(new Dimension(200, 25));
        jPanel44.setMinimumSize(new Dimension(200, 25));
        jPanel44.setPreferredSize(new Dimension(200, 25));

        jLabel43.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabel43.setText("4");
        jPanel44.add(jLabel43);

        panelRight.add(jPanel44);

        jPanel46.setMaximumSize(new Dimension(200, 25));
        jPanel46.setMinimumSize(new Dimension(200, 25));
        jPanel46.setPreferredSize(new Dimension(200, 25));

        jLabel45.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabel45.setText("2");
        jPanel46.add(jLabel45);

        panelRight.add(jPanel46);

        jPanel48.setMaximumSize(new Dimension(200, 25));
        jPanel48.setMinimumSize(new Dimension(200, 25));
        jPanel48.setPreferredSize(new Dimension(200, 25));

        jLabel47.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabel47.setText("1");
        jPanel48.add(jLabel47);

        panelRight.add(jPanel48);

        jPanel50.setMaximumSize(new Dimension(200, 25));
        jPanel50.setMinimumSize(new Dimension(200, 25));
        jPanel50.setPreferredSize(new Dimension(200, 25));

        jLabel49.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabel49.setText("0");
        jPanel50.add(jLabel49);

        panelRight.add(jPanel50);

        panelCentral.add(panelRight);

        // The option columns fill the centre and the button bar sits along the bottom edge.
        getContentPane().add(panelCentral, BorderLayout.CENTER);

        panelButtons.setPreferredSize(new Dimension(700, 35));
        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        // The anonymous listeners only forward to the private handlers below.
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });

        panelButtons.add(buttonOk);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });

        panelButtons.add(buttonCancel);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // This first pack uses the placeholder texts; the constructor packs again after
        // localization.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Sets ok before validating the choice. With nothing selected it shows a warning and leaves
     * the dialog open, with ok already true and the factor at -1, and the user can then pick a
     * level and press OK again.
     */
    private void buttonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        this.ok = true;
        this.setFactorCSA ();
        if (this.factorCSA == -1)
            Utilities.showWarn (this, Utilities.getString ("Seleccione_una_opcion_de_la_lista"));
        else
            this.dispose();
    }//GEN-LAST:event_buttonOkActionPerformed

    /**
     * Clears ok so that the caller ignores the factor, then disposes the dialog, which lets showMe
     * return.
     */
    private void buttonCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCancelActionPerformed
        this.ok = false;
        this.dispose();
    }//GEN-LAST:event_buttonCancelActionPerformed
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonCancel;
    private JButton buttonOk;
    private JLabel jLabel39;
    private JLabel jLabel41;
    private JLabel jLabel43;
    private JLabel jLabel45;
    private JLabel jLabel47;
    private JLabel jLabel49;
    private JPanel jPanel2;
    private JPanel jPanel37;
    private JPanel jPanel39;
    private JPanel jPanel40;
    private JPanel jPanel41;
    private JPanel jPanel42;
    private JPanel jPanel43;
    private JPanel jPanel44;
    private JPanel jPanel45;
    private JPanel jPanel46;
    private JPanel jPanel47;
    private JPanel jPanel48;
    private JPanel jPanel49;
    private JPanel jPanel50;
    private JLabel labeTwoPoints;
    private JLabel labelFactor;
    private JLabel labelFactor0;
    private JLabel labelFactor1;
    private JLabel labelFactor2;
    private JLabel labelFactor4;
    private JLabel labelFactor6;
    private JLabel labelFactor8;
    private JLabel labelTitle;
    private JPanel panelButtons;
    private JPanel panelCentral;
    private JPanel panelLeft;
    private JPanel panelRight;
    private JRadioButton radio15_8;
    private JRadioButton radio_0;
    private JRadioButton radio_1;
    private JRadioButton radio_2;
    private JRadioButton radio_4;
    private JRadioButton radio_6;
    // End of variables declaration//GEN-END:variables
    
}
