/*
 * Displays the monitor's lower limit in a read-only field beside a text stating the required
 * minimum, and marks it with an OK or error icon. update calls check, which refreshes the field
 * and compares the limit against LIMIT; the icon and text colour follow the result.
 */
package cl.cgs.pos.ide.model.simulation.confPanel.configurator;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Color;

public class POSPositivityPanel extends javax.swing.JPanel  implements IPOSConfiguratorObserver{

    private POSConfiguratorMonitor monitor;
    
    /**
     * Static, so it is shared by every instance, and each constructor resets it to 0 through
     * initValues.
     */
    private static double LIMIT;
    
    public POSPositivityPanel(POSConfiguratorMonitor monitor) {
        this.monitor = monitor;
        initComponents();
        initValues();
    }

    /**
     * Builds the condition text from the localized "Limite" string and the formatted LIMIT, padded
     * with two spaces on each side, and clears the icon placeholder so only an icon shows after
     * the first update.
     */
    private void initValues() {
        LIMIT = 0;

        String condition = RmesNumberFormat.format(LIMIT);
        labelPositiveRateCondition.setText("  "+ Utilities.getString("Limite")+": "+ condition+"  ");
        labelIcon.setText("");
        
    }

    public void update(){
        if(check() ){
            labelIcon.setIcon(POSConfiguratorMonitor.ICON_OK);
            textPositiveRate.setForeground(Color.black);
        }else{
            labelIcon.setIcon(POSConfiguratorMonitor.ICON_ERROR);
            textPositiveRate.setForeground(Color.red);
        }
    }

    /**
     * Writes the current lower limit into the field on every call, so calling it alone also
     * refreshes the display.
     */
    public boolean check(){        
        double lowerLimit = monitor.getLowerLimit();
        textPositiveRate.setText(RmesNumberFormat.format(lowerLimit));
        // Inclusive comparison: a limit of 0 passes, while -0.5 fails and turns the text red; a
        // NaN limit also fails.
        return (lowerLimit >= LIMIT);
    }

  
  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
        spacer = new javax.swing.JLabel();
        textPositiveRate = new javax.swing.JTextField();
        labelPositiveRateCondition = new javax.swing.JLabel();
        labelIcon = new javax.swing.JLabel();

        setMaximumSize(new java.awt.Dimension(1220, 1220));
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        spacer.setMaximumSize(new java.awt.Dimension(50, 20));
        spacer.setMinimumSize(new java.awt.Dimension(50, 20));
        spacer.setPreferredSize(new java.awt.Dimension(50, 20));
        add(spacer);

        textPositiveRate.setColumns(12);
        textPositiveRate.setEditable(false);
        textPositiveRate.setMaximumSize(new java.awt.Dimension(100, 20));
        textPositiveRate.setMinimumSize(new java.awt.Dimension(100, 20));
        textPositiveRate.setPreferredSize(new java.awt.Dimension(100, 20));
        textPositiveRate.setRequestFocusEnabled(false);
        add(textPositiveRate);

        labelPositiveRateCondition.setText("<limite>");
        labelPositiveRateCondition.setMaximumSize(null);
        labelPositiveRateCondition.setMinimumSize(null);
        labelPositiveRateCondition.setPreferredSize(null);
        add(labelPositiveRateCondition);

        labelIcon.setText("<icono>");
        labelIcon.setMaximumSize(null);
        labelIcon.setMinimumSize(null);
        labelIcon.setPreferredSize(null);
        add(labelIcon);
    }//GEN-END:initComponents

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JLabel labelIcon;
    private javax.swing.JLabel labelPositiveRateCondition;
    private javax.swing.JLabel spacer;
    private javax.swing.JTextField textPositiveRate;
    // End of variables declaration//GEN-END:variables
  
}
