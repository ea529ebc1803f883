/*
 * Shows the probability mass the selected distribution places between the monitor's lower and
 * upper limits, and compares it with a minimum of 0.4. update calls check, which computes the area
 * through the monitor, writes it into a read-only field and returns whether it meets the minimum;
 * the icon and text colour follow the result. A Dirac distribution always passes and no area is
 * computed for it.
 */
package cl.cgs.pos.ide.model.simulation.confPanel.configurator;

import cl.cgs.math.distributions.continuous.Dirac;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * Parte del componente que despliega la distribucion de probabilidad en
 * el configurador de distribucion de probabilidad de POS-CGS.
 */
public class POSProbabilityPanel extends JPanel implements IPOSConfiguratorObserver{

    private POSConfiguratorMonitor monitor;
    
    /**
     * Static, so it is shared by every instance, and each constructor sets it to 0.4 through
     * initValues.
     */
    private static double LIMIT;
    
    public POSProbabilityPanel(POSConfiguratorMonitor monitor) {
        this.monitor = monitor;
        initComponents();
        initValues();
    }

    private void initValues() {
        LIMIT = 0.4;

        String condition = RmesNumberFormat.format(LIMIT);
        labelProbCondition.setText("  "+ Utilities.getString("Limite")+": "+ condition+"  ");
        labelIcon.setText("");
        
    }

    public void update(){
        if(check() ){
            labelIcon.setIcon(POSConfiguratorMonitor.ICON_OK);
            textProb.setForeground(Color.black);
        }else{
            labelIcon.setIcon(POSConfiguratorMonitor.ICON_ERROR);
            textProb.setForeground(Color.red);
        }
    }

    public boolean check(){
        IContinuousDistribution dist = monitor.getSelectedDistribution();
        // The test is made on the distribution object itself, not on the selected type key.
        if(!(dist instanceof Dirac)){
            double lowerLimit = monitor.getLowerLimit();
            double upperLimit = monitor.getUpperLimit();
            double area = monitor.integral(dist,lowerLimit,upperLimit);
            textProb.setText(RmesNumberFormat.format(area));
            // Inclusive comparison: an area of 0.35 fails and shows the error icon in red, while
            // exactly 0.4 passes.
            return (area>=LIMIT);
        }else{
            // The field is not rewritten in this branch, so it keeps the area last shown for a
            // previous distribution.
            return true;
        }
    }

  
  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
        spacer = new javax.swing.JLabel();
        textProb = new javax.swing.JTextField();
        labelProbCondition = new javax.swing.JLabel();
        labelIcon = new javax.swing.JLabel();

        setMaximumSize(new java.awt.Dimension(1220, 1220));
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        spacer.setMaximumSize(new java.awt.Dimension(50, 20));
        spacer.setMinimumSize(new java.awt.Dimension(50, 20));
        spacer.setPreferredSize(new java.awt.Dimension(50, 20));
        add(spacer);

        textProb.setColumns(12);
        textProb.setEditable(false);
        textProb.setMaximumSize(new java.awt.Dimension(100, 20));
        textProb.setMinimumSize(new java.awt.Dimension(100, 20));
        textProb.setPreferredSize(new java.awt.Dimension(100, 20));
        add(textProb);

        labelProbCondition.setText("<limite>");
        labelProbCondition.setMaximumSize(null);
        labelProbCondition.setMinimumSize(null);
        labelProbCondition.setPreferredSize(null);
        add(labelProbCondition);

        labelIcon.setText("<icono>");
        labelIcon.setMaximumSize(null);
        labelIcon.setMinimumSize(null);
        labelIcon.setPreferredSize(null);
        add(labelIcon);
    }//GEN-END:initComponents

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JLabel labelIcon;
    private javax.swing.JLabel labelProbCondition;
    private javax.swing.JLabel spacer;
    private javax.swing.JTextField textProb;
    // End of variables declaration//GEN-END:variables
  
}
