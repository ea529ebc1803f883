/*
 * Shows up to three editable parameter fields for the distribution selected in a shared
 * POSConfiguratorMonitor, and writes edited values back to it. On an INIT or TYPE trigger, update
 * rebuilds the whole form and fills the labels and fields from the distribution, hiding rows
 * beyond its parameter count. Pressing Enter in a field, or the update button, reads the fields
 * through getParameters, stores them in the distribution and notifies every observer with a
 * PARAMETERS trigger. If parsing or the distribution's check fails, an error is shown and the
 * fields are refilled from the distribution.
 */
package cl.cgs.pos.ide.model.simulation.confPanel.configurator;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSNumberFormat;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldDecimalSeparator;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class POSParametersPanel extends JPanel implements IPOSConfiguratorObserver{

    /**
     * Parameter count of the distribution last loaded by initValues; it bounds the loop in
     * getParameters, so initValues must run before the first read.
     */
    private int n_parameters;
    
    /**
     * Values last loaded into each field, used to restore a field whose text cannot be parsed;
     * slots past n_parameters hold NaN, and the size of three matches the three rows of the form.
     */
    private double[] backupPars = new double[3];

    /**
     * Rebuilt in initValues from the current components, so index i always refers to the row of
     * parameter i.
     */
    private JLabel[] labels;
    private JTextField[] texts;
    private POSConfiguratorMonitor monitor;
    private JDialog parent;
    
  /**
   * Only builds the form; labels keep their placeholder text until update runs with an INIT or
   * TYPE trigger.
   */
  public POSParametersPanel(JDialog parent, POSConfiguratorMonitor monitor){
      this.parent = parent;
      this.monitor = monitor;
      initComponents();
      initI18NResources();
  }

  private void initI18NResources() {
      buttonUpdatePars.setText(POSKey.Actualizar);
  }

    @Override
    public void update(){
        // Other triggers, including the PARAMETERS trigger this panel fires itself, are ignored,
        // so the form is not rebuilt under the user's edits.
        POSConfiguratorTrigger trigger = monitor.getTrigger();
        if(trigger == POSConfiguratorTrigger.INIT || trigger == POSConfiguratorTrigger.TYPE){
            // removeAll followed by initComponents replaces every child with new, visible
            // instances, undoing rows hidden for a previous distribution that had fewer
            // parameters; updateUI then refreshes the new tree.
            removeAll();
            initComponents();
            initI18NResources();
            IContinuousDistribution dist = monitor.getSelectedDistribution();
            initValues(dist);
            updateUI();
        }
    }
  
  private void initValues(IContinuousDistribution dist){
        // After a rebuild, texts still points at the old fields, so comparing its first entry with
        // textPar1 tells whether initComponents made new fields since the last call; null covers
        // the very first call.
        boolean freshFields = texts == null || texts[0] != textPar1;
        labels = new JLabel[]{labelPar1,labelPar2,labelPar3};
        texts  = new JTextField[]{textPar1,textPar2,textPar3};
        
        // Listeners are added only once per set of fields created by initComponents; a call
        // after a failed update on the same fields does not add them again.
        if(freshFields)
        for(JTextField tField: texts){
            tField.addKeyListener(new ListenerTextFieldDecimalSeparator());
            tField.addKeyListener(new KeyAdapter(){
                @Override
                public void keyPressed(KeyEvent e){
                    if(e.getKeyCode() == KeyEvent.VK_ENTER)
                        buttonUpdateParsActionPerformed(null);
                }
            });
        }
                
        // The names and values arrays are read up to getParametersCount entries, so they must hold
        // at least that many.
        String[] keys = dist.getOrdererParameterNames();
        double[] pars = dist.getParameters();
        n_parameters    = dist.getParametersCount();
        
        // Example: for a two-parameter distribution, rows 0 and 1 get their names and formatted
        // values, while row 2 is hidden and its backup set to NaN.
        for(int i=0;i<3;i++){
            JLabel label = labels[i];
            JTextField text = texts[i];
            if(i < n_parameters){
                label.setText(keys[i]);
                backupPars[i] = pars[i];
                text.setText(POSNumberFormat.format(pars[i]));
                text.setName(keys[0]);
            }else{
                backupPars[i] = Double.NaN;
                label.setVisible(false);
                text.setVisible(false);
            }
        }
    }

  /**
   * Parses the first n_parameters fields in order; the first unparsable field gets its backup text
   * back and the method throws, leaving the later fields unread. The complete array is then passed
   * to the distribution's checkParameters, and any ParametersException it raises propagates to the
   * caller. The result is not stored here.
   */
  public double[] getParameters() throws ParametersException{
      double[] pars = new double[n_parameters];
      for(int i=0;i<n_parameters;i++){
          try {
            JTextField text = texts[i];
            pars[i] = POSNumberFormat.parse( text.getText());
          } catch (ParseException e) {
              texts[i].setText(POSNumberFormat.format(backupPars[i]));
              throw new ParametersException("Cadena_no_parseable");
          }
      }
      IContinuousDistribution dist = monitor.getSelectedDistribution();
      dist.checkParameters(pars);
      return pars;
  }
  
  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
        panelLabelPar1 = new javax.swing.JPanel();
        labelPar1 = new javax.swing.JLabel();
        textPar1 = new javax.swing.JTextField();
        panelLabelPar2 = new javax.swing.JPanel();
        labelPar2 = new javax.swing.JLabel();
        textPar2 = new javax.swing.JTextField();
        panelLabelPar3 = new javax.swing.JPanel();
        labelPar3 = new javax.swing.JLabel();
        textPar3 = new javax.swing.JTextField();
        panelLabelPar4 = new javax.swing.JPanel();
        buttonUpdatePars = new javax.swing.JButton();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        panelLabelPar1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelPar1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10));
        labelPar1.setText("<LabelPar1>");
        labelPar1.setPreferredSize(new java.awt.Dimension(160, 25));
        panelLabelPar1.add(labelPar1);

        textPar1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10));
        textPar1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        textPar1.setPreferredSize(new java.awt.Dimension(90, 20));
        panelLabelPar1.add(textPar1);

        add(panelLabelPar1);

        panelLabelPar2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelPar2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10)); // NOI18N
        labelPar2.setText("<LabelPar2>");
        labelPar2.setPreferredSize(new java.awt.Dimension(160, 25));
        panelLabelPar2.add(labelPar2);

        textPar2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10)); // NOI18N
        textPar2.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        textPar2.setPreferredSize(new java.awt.Dimension(90, 20));
        panelLabelPar2.add(textPar2);

        add(panelLabelPar2);

        panelLabelPar3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelPar3.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10)); // NOI18N
        labelPar3.setText("<LabelPar3>");
        labelPar3.setPreferredSize(new java.awt.Dimension(160, 25));
        panelLabelPar3.add(labelPar3);

        textPar3.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10)); // NOI18N
        textPar3.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        textPar3.setPreferredSize(new java.awt.Dimension(90, 20));
        panelLabelPar3.add(textPar3);

        add(panelLabelPar3);

        panelLabelPar4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonUpdatePars.setText("<Actualizar>");
        buttonUpdatePars.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUpdateParsActionPerformed(evt);
            }
        });
        panelLabelPar4.add(buttonUpdatePars);

        add(panelLabelPar4);
    }//GEN-END:initComponents

    /**
     * Does nothing unless the monitor allows notification. The new values are stored in the
     * distribution before observers are notified, so they read the updated parameters. On failure
     * the exception message is shown and all fields are reloaded from the distribution, which
     * discards every edit without rebuilding the form.
     */
    private void buttonUpdateParsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonUpdateParsActionPerformed
        if(monitor.canNotify()){
            IContinuousDistribution dist = monitor.getSelectedDistribution();
            try {
                double[] parameters = getParameters();
                dist.setParameters(parameters);
                monitor.notifyAllObservers(POSConfiguratorTrigger.PARAMETERS);
            } catch (ParametersException ex
                    ) {
                Utilities.showError(parent,ex.getMessage());
                // The fields are the same instances, so initValues finds freshFields false and
                // adds no second set of listeners.
                initValues(dist);
            }
        }
    }//GEN-LAST:event_buttonUpdateParsActionPerformed

  // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton buttonUpdatePars;
    private javax.swing.JLabel labelPar1;
    private javax.swing.JLabel labelPar2;
    private javax.swing.JLabel labelPar3;
    private javax.swing.JPanel panelLabelPar1;
    private javax.swing.JPanel panelLabelPar2;
    private javax.swing.JPanel panelLabelPar3;
    private javax.swing.JPanel panelLabelPar4;
    private javax.swing.JTextField textPar1;
    private javax.swing.JTextField textPar2;
    private javax.swing.JTextField textPar3;
    // End of variables declaration//GEN-END:variables
  
}
