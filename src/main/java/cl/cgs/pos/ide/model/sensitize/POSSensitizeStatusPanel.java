/*
 * Progress display for a sensitization run, with one bar and counter label for sensitization
 * iterations, one for simulation iterations, and an elapsed-time label. The caller first calls
 * startProgress with both totals to set the bar ranges and reset the texts. It then reports
 * progress through updateValuesForSensitization, updateValuesForSimulation and updateForClock.
 * getTimeStr returns whatever the last of startProgress or updateForClock stored in time.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Dimension;
import java.text.DecimalFormat;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class POSSensitizeStatusPanel extends javax.swing.JPanel {
    /**
     * After startProgress this holds the labeled text, prefix plus 00:00:00; after updateForClock
     * it holds only the hh:mm:ss part.
     */
    private String time = "";
    private DecimalFormat clockDf;
    
    /** Creates new form POSSensitizeStatusPanel */
    public POSSensitizeStatusPanel() {
        initComponents();
        initValues();
    }
    /**
     * Sets up the clock format with no fraction digits and at least two integer digits, so 5
     * becomes "05". 123 stays "123" because no integer maximum is set. The labels start as
     * zero-of-zero counters.
     */
    private void initValues(){
        clockDf = RmesNumberFormat.getDecimalFormat( 0 );
        clockDf.setMinimumFractionDigits( 0 );
        clockDf.setMaximumFractionDigits( 0 );
        clockDf.setMinimumIntegerDigits( 2 );
        
        String msgSen = POSKey.Iteracion_de_Sensibilidad + ": 0 " + POSKey.de + " 0";
        labelActualSenIteration.setText( msgSen );
        String msgSim = POSKey.Iteracion_de_Simulacion + ": 0 " + POSKey.de + " 0";
        labelActualSimIteration.setText( msgSim );
        labelTime.setText( POSKey.Tiempo_transcurrido + ": 00:00:00" );
    }
    /**
     * The bar's value is clamped by its model to the range set in startProgress, while the label
     * shows the raw numbers, even out of range.
     */
    public void updateValuesForSensitization( int actualSen, int totalSen ){
        progressSensitization.setValue( actualSen );
        
        String msg = POSKey.Iteracion_de_Sensibilidad + ": "
                + actualSen + " " + POSKey.de + " " + totalSen;
        labelActualSenIteration.setText( msg );
    }
    
    public void updateValuesForSimulation( int actualSim, int totalSim ){
        progressSimulation.setValue( actualSim );
        
        String msg = POSKey.Iteracion_de_Simulacion + ": "
                + actualSim + " " + POSKey.de + " " + totalSim;
        labelActualSimIteration.setText( msg );
    }
    
    /**
     * Each part is padded to two digits: updateForClock(1, 5, 9) shows "01:05:09".
     */
    public void updateForClock( int hour, int min, int sec ){
        String hourStr = clockDf.format( hour );
        String minStr  = clockDf.format( min );
        String secStr  = clockDf.format( sec );
        
        time = hourStr + ":" + minStr + ":" + secStr;
        labelTime.setText( POSKey.Tiempo_transcurrido + ": " + time );
    }
    
    /**
     * Argument order is simulation total first, sensitization total second, the reverse of the
     * label order. Call this before any update method so the bar maxima match the totals; until
     * then each bar keeps its default range.
     */
    public void startProgress( int totalSim, int totalSen ){
        String msg1 = POSKey.Iteracion_de_Sensibilidad + ": 0 " + POSKey.de + " " + totalSen;
        labelActualSenIteration.setText( msg1 );
        String msg2 = POSKey.Iteracion_de_Simulacion + ": 0 " + POSKey.de + " " + totalSim;
        labelActualSimIteration.setText( msg2 );
        time = POSKey.Tiempo_transcurrido + ": 00:00:00";
        labelTime.setText( time );
        
        progressSensitization.setBorderPainted(true);
        progressSensitization.setMinimum( 0 );
        progressSensitization.setMaximum( totalSen );
        
        progressSensitization.setValue( 0 );
        
        progressSimulation.setBorderPainted(true);
        progressSimulation.setMinimum( 0 );
        progressSimulation.setMaximum( totalSim );
        
        progressSimulation.setValue( 0 );
        
    }

    
    public String getTimeStr(){
        return time;
    }

    public void setComponentsEnabled( boolean status ){
        
    }
    /**
     * Stacks vertically: sensitization bar and label, a spacer, simulation bar and label, a
     * spacer, then the time label. The angle-bracket texts are overwritten by initValues.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        progressSensitization = new JProgressBar();
        labelActualSenIteration = new JLabel();
        space = new JLabel();
        progressSimulation = new JProgressBar();
        labelActualSimIteration = new JLabel();
        space1 = new JLabel();
        labelTime = new JLabel();

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        add(progressSensitization);

        labelActualSenIteration.setText("<Iteraciones de Sensibilidad: xx>");
        add(labelActualSenIteration);

        // Fixed 20 by 20 empty labels serve as gaps between the groups in the BoxLayout.
        space.setMaximumSize(new Dimension(20, 20));
        space.setMinimumSize(new Dimension(20, 20));
        space.setPreferredSize(new Dimension(20, 20));
        add(space);

        add(progressSimulation);

        labelActualSimIteration.setText("<Iteraciones de Simulacion: xx>");
        add(labelActualSimIteration);

        space1.setMaximumSize(new Dimension(20, 20));
        space1.setMinimumSize(new Dimension(20, 20));
        space1.setPreferredSize(new Dimension(20, 20));
        add(space1);

        labelTime.setText("<Tiempo Transcurrido: 00:00:00>");
        add(labelTime);

    }//GEN-END:initComponents
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel labelActualSenIteration;
    private JLabel labelActualSimIteration;
    private JLabel labelTime;
    private JProgressBar progressSensitization;
    private JProgressBar progressSimulation;
    private JLabel space;
    private JLabel space1;
    // End of variables declaration//GEN-END:variables
    
}
