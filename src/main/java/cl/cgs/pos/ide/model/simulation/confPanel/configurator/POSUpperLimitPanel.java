/*
 * Lets the user set the monitor's upper limit with a slider of 0 to 1000 steps or by typing a
 * value and pressing Enter, and mirrors the monitor's value back into both controls. Slider steps
 * and real values are converted only through the monitor's toSlider and toReal. Typed values go
 * through the slider: Enter moves the slider, and the slider's change handler formats the text and
 * stores the limit with an UPPER trigger. For the Dirac type both controls are disabled.
 */
package cl.cgs.pos.ide.model.simulation.confPanel.configurator;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldDecimalSeparator;

import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.JPanel;

/**
 * Parte del componente para los limites superiores del configurador de
 * distribucion de probabilidad de POS-CGS.
 */
public class POSUpperLimitPanel extends JPanel implements IPOSConfiguratorObserver{

    private POSConfiguratorMonitor monitor;

    public POSUpperLimitPanel(POSConfiguratorMonitor monitor) {
        this.monitor = monitor;
        
        initComponents();
        initValues();
    }
  
    private void initValues(){

        sliderUpper.setMinimum(0);
        sliderUpper.setMaximum(1000);

    }

    @Override
    public void update(){

        POSConfiguratorTrigger trigger = monitor.getTrigger();
        // Exact, case-sensitive match of the type key against "Dirac".
        boolean notDirac = (monitor.getSelectedDistType().compareTo("Dirac") != 0);
        sliderUpper.setEnabled(notDirac);
        textUpper.setEnabled(notDirac);
        if(notDirac){
            // UPPER triggers come from this panel's own slider handler, so skipping them avoids
            // writing the value back into the slider and text while the user is still moving the
            // slider.
            if(trigger != POSConfiguratorTrigger.UPPER){
                double upperLimit = monitor.getUpperLimit();
                sliderUpper.setValue(monitor.toSlider(upperLimit));
                textUpper.setText(RmesNumberFormat.format(upperLimit));
            }
        }else{
            // The Dirac case parks the slider at the maximum set in initValues and blanks the
            // text.
            sliderUpper.setValue(1000);
            textUpper.setText("");
        }
    }

  
  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
        sliderUpper = new javax.swing.JSlider();
        textUpper = new javax.swing.JTextField();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.X_AXIS));

        // Value within the slider's default range; initValues then widens the range to 0..1000.
        sliderUpper.setValue(100);
        sliderUpper.setMinimumSize(null);
        sliderUpper.setPreferredSize(null);
        sliderUpper.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                sliderUpperStateChanged(evt);
            }
        });
        add(sliderUpper);

        textUpper.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10));
        textUpper.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        textUpper.setMaximumSize(new java.awt.Dimension(100, 20));
        textUpper.setMinimumSize(new java.awt.Dimension(100, 20));
        textUpper.setPreferredSize(new java.awt.Dimension(100, 20));
        textUpper.addKeyListener(new ListenerTextFieldDecimalSeparator());
        textUpper.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textUpperKeyPressed(evt);
            }
        });
        add(textUpper);
    }//GEN-END:initComponents

    private void sliderUpperStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_sliderUpperStateChanged
        // When canNotify returns false, the slider still moves but neither the text nor the limit
        // changes.
        if(monitor.canNotify()){
            double value = monitor.toReal(sliderUpper.getValue());
            textUpper.setText(RmesNumberFormat.format(value));
            monitor.setUpperLimit(value, POSConfiguratorTrigger.UPPER);
        }        
    }//GEN-LAST:event_sliderUpperStateChanged

    private void textUpperKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textUpperKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            try{
                double newValue = RmesNumberFormat.parse(textUpper.getText());
                // The slider clamps values outside 0..1000 to that range, and the change handler
                // then shows the real value of the clamped step. If the step equals the current
                // position, the slider fires no change event, so the typed text stays as entered
                // and the limit is not set again.
                sliderUpper.setValue(monitor.toSlider(newValue));
            }catch(ParseException ex){
                Utilities.showWarn(this,Utilities.getString("Error_de_parseo"));
                // The text is restored from the slider position, converted through toReal, rather
                // than from the monitor.
                double olderValue = monitor.toReal(sliderUpper.getValue());
                textUpper.setText(RmesNumberFormat.format(olderValue));
            }
        }
    }//GEN-LAST:event_textUpperKeyPressed
  
  
  // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JSlider sliderUpper;
    private javax.swing.JTextField textUpper;
    // End of variables declaration//GEN-END:variables
  
}
