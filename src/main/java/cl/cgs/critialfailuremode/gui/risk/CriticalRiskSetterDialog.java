/*
 * Lets the user set a critical risk for one failure mode in a modal dialog. The dialog lays out
 * three characteristic fields, for safety and environment, production and quality, above a risk
 * value label. Clicking any of the three fields opens a CritRiskMatrixDialog for that field and
 * copies the chosen quadrant into it. The risk passed in is kept in criticalRisk. On Accept it is
 * replaced by maxRisk when that is set, and the caller reads the result through getRisk after the
 * dialog closes.
 */
package cl.cgs.critialfailuremode.gui.risk;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JTextField;

public class CriticalRiskSetterDialog extends JDialog {

    
    private CfmRisk criticalRisk;
    private CfmRisk maxRisk;
    private String fmName;

    private Map<String, CritRiskMatrixCuadrantEnum> mapCaracToCuadrante = new HashMap<String, CritRiskMatrixCuadrantEnum>();
    
    /**
     * initComponents must come first, since the listeners below are attached to the text fields it
     * creates.
     */
    public CriticalRiskSetterDialog(JDialog parent, CfmObjectI cfmObj, String fmName) {
        super(parent, true);
        initComponents();
        // Only a CfmRisk instance is kept as the starting risk. Any other CfmObjectI, or null,
        // leaves criticalRisk null.
        this.criticalRisk = cfmObj!=null && cfmObj instanceof CfmRisk ? (CfmRisk) cfmObj : null;
        this.fmName = fmName;
        initValues();
        // One listener is shared by all three fields, and textFieldClickAction tells them apart
        // through the event source. The release of a click on any field therefore opens the matrix
        // for that field.
        MouseAdapter clickListener = new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                textFieldClickAction(evt);
            }
        };
        this.textFieldSeguridad.addMouseListener(clickListener);
        this.textFieldCalidad.addMouseListener(clickListener);
        this.textFieldProduction.addMouseListener(clickListener);
    }
    
    /**
     * Shows the dialog at a fixed 450 by 250 size, centred on screen. Being modal, setVisible
     * returns only after the dialog is disposed.
     */
    public void showMe() {
        this.setSize(450,250);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Replaces the placeholder texts set in initComponents with localized ones and blanks the risk
     * value label.
     */
    private void init18n() {
        this.labelValue.setText("");
        this.setTitle(Utilities.getString("Configurar_Riesgo"));
        this.buttonCancel.setText(Keys.Cancelar);
        this.buttonAccept.setText(Keys.Aceptar);
        this.jLabel1.setText(Utilities.getString("Seguridad_y_Ambiente"));
    }

    private void initValues() {
        
    }

    
    /**
     * The clicked field itself is passed to the matrix dialog, together with the failure mode
     * name. The quadrant is read from the matrix dialog once its showMe returns.
     */
    private void textFieldClickAction(MouseEvent evt) {
        JTextField textField = (JTextField) evt.getSource();
        // abrir cuadro de diálogo con la matriz de seteo de riesgo critico.
        CritRiskMatrixDialog dialog = new CritRiskMatrixDialog(this, textField, fmName);
        dialog.showMe();
        String cuadrante = dialog.getCuadrante();
        // An empty quadrant leaves the field's previous text as it was, so closing the matrix
        // without a choice does not clear an earlier value.
        if (!cuadrante.isEmpty()) {
            textField.setText(cuadrante);
        }
        setMaxValue();
    }

    private void setMaxValue() {
        
    }
    
    /**
     * Callers read this after showMe returns. If the dialog was cancelled, or maxRisk was never
     * set, it returns the risk given to the constructor, which may be null.
     */
    public CfmRisk getRisk(){
        return this.criticalRisk;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAccept;
    private javax.swing.JButton buttonCancel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JLabel labelValue;
    private javax.swing.JTextField textFieldCalidad;
    private javax.swing.JTextField textFieldProduction;
    private javax.swing.JTextField textFieldSeguridad;
    // End of variables declaration//GEN-END:variables

    @SuppressWarnings("unchecked")
	private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        textFieldSeguridad = new javax.swing.JTextField();
        jPanel5 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        textFieldProduction = new javax.swing.JTextField();
        jPanel7 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jPanel8 = new javax.swing.JPanel();
        textFieldCalidad = new javax.swing.JTextField();
        jPanel10 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jPanel9 = new javax.swing.JPanel();
        labelValue = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        buttonAccept = new javax.swing.JButton();
        buttonCancel = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The 4 by 2 grid is filled row by row in the order the panels are added. Each row pairs a
        // left-aligned label panel with its value panel. For example, the third row holds
        // "Calidad:" and textFieldCalidad, and the fourth holds "Valor Riesgo:" and labelValue.
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Características"));
        jPanel1.setLayout(new java.awt.GridLayout(4, 2));

        jPanel3.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        jLabel1.setText("Seguridad y ambiente:");
        jPanel3.add(jLabel1);

        jPanel1.add(jPanel3);

        jPanel4.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        // setName gives each field a component name that is separate from its visible text. The
        // name travels with the field when it is handed to the matrix dialog.
        textFieldSeguridad.setColumns(4);
        textFieldSeguridad.setName("Seguridad"); // NOI18N
        textFieldSeguridad.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                textFieldSeguridadMouseReleased(evt);
            }
        });
        jPanel4.add(textFieldSeguridad);

        jPanel1.add(jPanel4);

        jPanel5.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        jLabel2.setText("Producción:");
        jPanel5.add(jLabel2);

        jPanel1.add(jPanel5);

        jPanel6.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        textFieldProduction.setColumns(4);
        textFieldProduction.setName("Produccion"); // NOI18N
        jPanel6.add(textFieldProduction);

        jPanel1.add(jPanel6);

        jPanel7.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        jLabel3.setText("Calidad:");
        jPanel7.add(jLabel3);

        jPanel1.add(jPanel7);

        jPanel8.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        textFieldCalidad.setColumns(4);
        textFieldCalidad.setName("Calidad"); // NOI18N
        jPanel8.add(textFieldCalidad);

        jPanel1.add(jPanel8);

        jPanel10.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        jLabel4.setText("Valor Riesgo:");
        jPanel10.add(jLabel4);

        jPanel1.add(jPanel10);

        jPanel9.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        labelValue.setText("(value)");
        jPanel9.add(labelValue);

        jPanel1.add(jPanel9);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        jPanel2.setLayout(new java.awt.FlowLayout(FlowLayout.RIGHT));

        buttonAccept.setText("<Aceptar>");
        buttonAccept.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        jPanel2.add(buttonAccept);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        jPanel2.add(buttonCancel);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void textFieldSeguridadMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_textFieldSeguridadMouseReleased
        
    }//GEN-LAST:event_textFieldSeguridadMouseReleased

    /**
     * criticalRisk is overwritten only when maxRisk is non-null. Otherwise the constructor's risk
     * stays in place for getRisk.
     */
    private void buttonAcceptActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAcceptActionPerformed
        if(this.maxRisk != null){
            // se guarda el mayor riesgo disponible.
            this.criticalRisk = this.maxRisk;
        }
        
        this.dispose();
    }//GEN-LAST:event_buttonAcceptActionPerformed

    /**
     * Closing without changes leaves criticalRisk exactly as the constructor set it.
     */
    private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCancelActionPerformed
        this.dispose();
    }//GEN-LAST:event_buttonCancelActionPerformed
}
