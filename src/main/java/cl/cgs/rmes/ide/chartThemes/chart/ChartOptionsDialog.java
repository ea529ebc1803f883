/*
 * A modal dialog that changes a chart's label angle, tick-label font size and category label line
 * splitting, applying each control change to the chart as soon as it happens. The constructor
 * builds the Swing components, stores the chart, copies the chart's current settings into the
 * spinners, then fixes the size, localizes the texts and hides what does not apply. Each handler
 * branches on whether the chart is a MesCategoryChart or a MesXYChart. Category charts support
 * angle, vertical labels, font size and line splitting, while XY charts support vertical labels
 * and font size. Line splitting rewrites the x label of every point and then refreshes each
 * dataset's renderer.
 */
package cl.cgs.rmes.ide.chartThemes.chart;

import cl.cgs.rmes.ide.chartThemes.axis.IMesAxis;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryPoint;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryPointComparableString;
import cl.cgs.rmes.ide.chartThemes.dataset.MesDatasetI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesPointI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LabelCutter;

import java.awt.Font;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JSpinner;

import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.XYPlot;

public class ChartOptionsDialog extends javax.swing.JDialog {

    /**
     * The chart edited in place; every control writes straight into it, and the close button only
     * disposes the dialog, so there is no cancel step that restores earlier settings.
     */
    private final MesChart mesChart;

    
    /**
     * The order of calls matters: components must exist before the init methods set spinner
     * values, and the chart must already be stored.
     */
    public ChartOptionsDialog(Window parent, MesChart mesChart) {
        super(parent, Keys.get("Opciones_de_grafico"), ModalityType.APPLICATION_MODAL);
        
        initComponents();
        // Must be assigned before the init methods run, because their spinner setValue calls fire
        // change listeners that read mesChart.
        this.mesChart = mesChart;
        
        // When a chart value differs from a spinner's default, setValue fires that spinner's
        // listener, which writes the same value back to the chart; for line numbers this re-splits
        // all labels.
        initAngle();
        initFontSize();
        initLineNumbers();
        
        setSizeDialog();
        i18n();
        hidePanels();
    }
    
    /**
     * The line-split panel is hidden only for XY charts; any other chart type keeps it visible.
     */
    private void hidePanels(){
        boolean isCategory = (mesChart instanceof MesCategoryChart);
        boolean isXY = (mesChart instanceof MesXYChart);
        
        panelLineNumbers.setVisible(!isXY);
    }

    /**
     * Replaces the size computed by pack() in initComponents with a fixed 450x200; a null
     * reference centers the dialog on the screen.
     */
    private void setSizeDialog() {
        setSize(450, 200);
        setLocationRelativeTo(null);
    }

    /**
     * Replaces the placeholder texts set in initComponents with localized strings from Keys.
     */
    private void i18n() {
        // The icon is loaded from the classpath root.
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonClose.setText(Keys.Cerrar);
        
        jLabel1.setText(Keys.get("Angulo_de_inclinacion"));
        jLabel2.setText(Keys.get("Tamaño_de_letra"));
        jLabel3.setText(Keys.get("grados"));
        checkVertical.setText(Keys.get("Inclinacion_vertical"));
        
        labelLineNumbers.setText(Keys.get("Dividir_etiquetas_en"));
        labelLineNumbers2.setText(Keys.get("lineas"));        
    }

    /**
     * For non-category charts the angle spinner is disabled, so only the vertical checkbox can
     * change label orientation.
     */
    private void initAngle() {
        if( mesChart instanceof MesCategoryChart) {
            MesCategoryChart categoryChart = (MesCategoryChart) mesChart;
            // The chart angle is truncated to int to match the integer spinner model, so for
            // example 45.7 shows as 45.
            int angle = (int) categoryChart.getLabelPositionAngle();
            spinnerAngle.setValue(angle);
        } else {
            spinnerAngle.setEnabled(false);
        }
    }
    
    /**
     * For other chart types the spinner keeps its default of 1; the panel is hidden for XY charts
     * anyway.
     */
    private void initLineNumbers() {
        if(mesChart instanceof MesCategoryChart){
            MesCategoryChart categoryChart = (MesCategoryChart) mesChart;
            int N = categoryChart.getMaximumCategoryLabelLines();
            spinnerLineNumber.setValue(N);
        }
    }

    /**
     * Reads the size from the domain axis only, even though updateLabelFontSizeInChart also writes
     * every range axis; for other chart types the spinner keeps its default of 9.
     */
    private void initFontSize() {
        if(mesChart instanceof MesCategoryChart){
            MesCategoryChart categoryChart = (MesCategoryChart) mesChart;
            CategoryAxis domainAxis = categoryChart.getDomainAxis();
            Font font = domainAxis.getTickLabelFont();
            int size = font.getSize();
            spinnerFont.setValue(size);
        } else if(mesChart instanceof MesXYChart) {
            MesXYChart xyChart = (MesXYChart) mesChart;
            IMesAxis domainAxis = xyChart.getDomainAxis();
            Font font = domainAxis.getAxis().getTickLabelFont();
            int size = font.getSize();
            spinnerFont.setValue(size);
        }
    }

    private void updateLabelAngleInChart(double angle) {
        if (mesChart instanceof MesCategoryChart) {
            MesCategoryChart categoryChart = (MesCategoryChart) mesChart;
            categoryChart.spinDomainAxisLabels(angle);
        }
    }

    /**
     * For category charts, checking forces a 90 degree angle and locks the spinner; unchecking
     * unlocks it and reapplies the spinner's stored angle, so the earlier angle comes back.
     */
    private void updateLabelAngleVertical(boolean vertical) {
        if (mesChart instanceof MesCategoryChart) {
            if(vertical){
                this.updateLabelAngleInChart(90);
                spinnerAngle.setEnabled(false);
            } else {
                spinnerAngle.setEnabled(true);
                double angle = this.getSpinnerValue(spinnerAngle);
                this.updateLabelAngleInChart(angle);
            }
        } else if(mesChart instanceof MesXYChart) {
            MesXYChart xYChart = (MesXYChart) mesChart;
            // XY charts instead toggle the tick-label orientation flag on the axis returned by
            // getDomainAxis.
            xYChart.getDomainAxis().getAxis().setVerticalTickLabels(vertical);
        }  
    }
    
    /**
     * Applies one size to the domain and range axes together; deriveFont keeps each font's family
     * and style and changes only the size.
     */
    private void updateLabelFontSizeInChart() {
        double size = getSpinnerValue(spinnerFont);

        if (mesChart instanceof MesCategoryChart) {
        
            MesCategoryChart categoryChart = (MesCategoryChart) mesChart;
            CategoryAxis domainAxis = categoryChart.getDomainAxis();
            Font font = domainAxis.getTickLabelFont();
            font = font.deriveFont((float)size);
            domainAxis.setTickLabelFont(font);

            // Modificar fuente en Rango
            CategoryPlot plot = categoryChart.getChart().getCategoryPlot();
            for (int axis = 0; axis < plot.getRangeAxisCount(); axis++) {
                ValueAxis valueAxis = plot.getRangeAxis(axis);
                Font fontRange = valueAxis.getTickLabelFont();
                fontRange = fontRange.deriveFont((float) size);
                valueAxis.setTickLabelFont(fontRange);
            }
            
        } else if(mesChart instanceof MesXYChart) {
            MesXYChart xyChart = (MesXYChart) mesChart;
            
            // XY charts can have several domain axes, so each one is updated, not only the primary
            // axis.
            for (IMesAxis mesAxis : xyChart.getDomainAxisList()) {
                ValueAxis domainAxis = mesAxis.getAxis();
                Font font = domainAxis.getTickLabelFont();
                font = font.deriveFont((float)size);
                domainAxis.setTickLabelFont(font);
            }
            
            // Y
            XYPlot plot = xyChart.getPlot();
            for (int axis = 0; axis < plot.getRangeAxisCount(); axis++) {
                ValueAxis valueAxis = plot.getRangeAxis(axis);
                
                // Range axis slots in an XYPlot can be empty, so null entries are skipped.
                if(valueAxis != null) {
                    Font fontRange = valueAxis.getTickLabelFont();
                    fontRange = fontRange.deriveFont((float) size);
                    valueAxis.setTickLabelFont(fontRange);
                }
            }
        }
    }
    
    /**
     * All three spinners use integer SpinnerNumberModels and so yield Integer; any value that is
     * not an Integer is cast to Double.
     */
    private double getSpinnerValue(JSpinner spinner){
        Object value = spinner.getValue();
        
        return (value instanceof Integer) ? ((Number)value).doubleValue() : ((Double)value).doubleValue();        
    }
    
    /**
     * Rewrites every category label for N lines and then stores N on the chart, which is the value
     * initLineNumbers reads the next time the dialog opens.
     */
    private void updateLineNumbers(int N) {
        // The spinner minimum of 1 keeps this check from being reached through the UI.
        if(N < 1)
            throw new RuntimeException("N1º de lineas para dividir etiquetas de grafico no puede ser inferior a 1!");
        
        if(mesChart instanceof MesCategoryChart){
            MesCategoryChart categoryChart = (MesCategoryChart) mesChart;
            
            // Recorrer cada Dataset
            for (MesDatasetI dataset : categoryChart.getDatasetList()) {
                // Recorrer Series
                for (MesSeriesI serie : dataset.getSeries()) {
                    for (MesPointI point : serie.getPointsList()) {
                        // Every point of a category chart is assumed to be a MesCategoryPoint.
                        MesCategoryPoint pointCat = (MesCategoryPoint) point;
                        Comparable value = pointCat.getX();
                        String label = value.toString();
                        
                        // Earlier breaks are removed first, so changing from 3 lines to 2 starts
                        // from the plain text instead of adding breaks to text that already has
                        // them.
                        label = removeLineJumpFromLabel(label);
                        label = this.addLineJumpToLabel(label, N);
                        
                        // Comparable-string x values keep their object and get a new label; any
                        // other x value is replaced by the split String.
                        if(value instanceof MesCategoryPointComparableString) {
                            MesCategoryPointComparableString fmp = (MesCategoryPointComparableString) value;
                            fmp.setXlabel(label);
                        } else {
                            pointCat.setX(label);
                        }
                    }
                }
                
                // Actualiza renderer 
                mesChart.updateRenderer(dataset);
            }
            
            categoryChart.setMaximumCategoryLabelLines(N);
        }        
    }
    
    /**
     * For 1 line the label is returned unchanged. For 2 lines the work goes to LabelCutter. For 3
     * or more lines, labels up to 10 characters are left as they are. Longer labels are cut into
     * equal pieces with a hyphen and newline after each piece except the last.
     */
    private String addLineJumpToLabel(String label, int numberLines){
        // Sin saltos 
        if(numberLines == 1)
            return label;
        
        // Logica de division - Una linea
        if(numberLines == 2){
            return LabelCutter.cut(label);
        } else {
            // Varios saltos de linea
            int n = label.length();
            
            if(n > 10){

                // Worked example: a 14-character label with 3 lines gives sections 4 and resto 2,
                // so the pieces are [0,4), [4,8) and [8,14), and the last piece takes the 2
                // leftover characters.
                int sections = n/numberLines;
                int resto = n % numberLines;
                
                int width = 0;
                String word[] = new String[numberLines];

                for (int i = 0; i < numberLines; i++) {
                    // With n above 10 and the spinner maximum of 5 lines, sections is at least 2
                    // (11/5), so no piece is empty and tail never exceeds n.
                    int tail = width + sections;
                    if(i == numberLines -1)
                        tail += resto;

                    String a = label.substring(width, tail);

                    //Agrega salto por guion
                    if(i != numberLines -1)
                        a += "-\n";

                    width += sections;
                    word[i] = a;
                }            

                label = "";
                for (String txt : word) {
                    label += txt;
                }
            }
            
            return label;
        }        
    }    
    
    /**
     * Reverses both kinds of break. The order matters: "-\n" must go first, so that
     * "Produc-\ncion" becomes "Produccion". Doing it the other way round would leave "Produc-
     * cion". Any newline left after that becomes a space, for example "Linea\nNorte" becomes
     * "Linea Norte".
     */
    private String removeLineJumpFromLabel(String label){
        
        label = label.replace("-\n", "");
        label = label.replace("\n", " ");
        
        return label;
    }
    
    
    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        spinnerAngle = new javax.swing.JSpinner();
        jLabel3 = new javax.swing.JLabel();
        checkVertical = new javax.swing.JCheckBox();
        panelLineNumbers = new javax.swing.JPanel();
        labelLineNumbers = new javax.swing.JLabel();
        spinnerLineNumber = new javax.swing.JSpinner();
        labelLineNumbers2 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        spinnerFont = new javax.swing.JSpinner();
        jPanel1 = new javax.swing.JPanel();
        buttonClose = new javax.swing.JButton();

        // Closing the window disposes the dialog, the same as the close button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Keys.get("Opciones_de_grafico")
        );

        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.Y_AXIS));

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(Keys.get("Etiquetas")));
        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.Y_AXIS));

        jPanel5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("<Angulo de inclinación>");
        jPanel5.add(jLabel1);

        // Starts at 45, allows 0 to 180 degrees and steps by 5; initAngle overwrites the starting
        // value for category charts.
        spinnerAngle.setModel(new javax.swing.SpinnerNumberModel(45, 0, 180, 5));
        spinnerAngle.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                spinnerAngleStateChanged(evt);
            }
        });
        jPanel5.add(spinnerAngle);

        jLabel3.setText("<grados>");
        jPanel5.add(jLabel3);

        checkVertical.setText("<Inclinacion Vertical>");
        checkVertical.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkVerticalActionPerformed(evt);
            }
        });
        jPanel5.add(checkVertical);

        jPanel3.add(jPanel5);

        panelLineNumbers.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelLineNumbers.setText("<Dividir etiquetas en>");
        panelLineNumbers.add(labelLineNumbers);

        // The range of 1 to 5 lines keeps updateLineNumbers' lower-bound check and
        // addLineJumpToLabel's piece arithmetic within safe values.
        spinnerLineNumber.setModel(new javax.swing.SpinnerNumberModel(1, 1, 5, 1));
        spinnerLineNumber.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                spinnerLineNumberStateChanged(evt);
            }
        });
        panelLineNumbers.add(spinnerLineNumber);

        labelLineNumbers2.setText("<líneas>");
        panelLineNumbers.add(labelLineNumbers2);

        jPanel3.add(panelLineNumbers);

        jPanel2.add(jPanel3);

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(Keys.get("Tamaño_de_letra_de_grafico")));
        jPanel4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel2.setText("<Tamaño de letra:>");
        jPanel4.add(jLabel2);

        // A font size from 1 to 100 points; the default of 9 is replaced by the chart's current
        // domain-axis size.
        spinnerFont.setModel(new javax.swing.SpinnerNumberModel(9, 1, 100, 1));
        spinnerFont.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                spinnerFontStateChanged(evt);
            }
        });
        jPanel4.add(spinnerFont);

        jPanel2.add(jPanel4);

        getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel1.add(buttonClose);

        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Fires on every value change, including the setValue in initAngle, and applies the angle even
     * while the vertical checkbox is checked, which only disables the spinner.
     */
    private void spinnerAngleStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_spinnerAngleStateChanged
        double angle = getSpinnerValue(spinnerAngle);
        updateLabelAngleInChart(angle);
        
    }//GEN-LAST:event_spinnerAngleStateChanged

    private void spinnerFontStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_spinnerFontStateChanged
        updateLabelFontSizeInChart();
    }//GEN-LAST:event_spinnerFontStateChanged

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
        
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * Uses an action listener rather than a change listener, so it runs only on user toggles and
     * not on programmatic selection changes.
     */
    private void checkVerticalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkVerticalActionPerformed
        boolean vertical = checkVertical.isSelected();
        this.updateLabelAngleVertical(vertical);
    }//GEN-LAST:event_checkVerticalActionPerformed

    private void spinnerLineNumberStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_spinnerLineNumberStateChanged
        // The int cast is exact because the line spinner's model holds Integer values.
        int N = (int) getSpinnerValue(spinnerLineNumber);
        updateLineNumbers(N);
        
    }//GEN-LAST:event_spinnerLineNumberStateChanged

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JCheckBox checkVertical;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JLabel labelLineNumbers;
    private javax.swing.JLabel labelLineNumbers2;
    private javax.swing.JPanel panelLineNumbers;
    private javax.swing.JSpinner spinnerAngle;
    private javax.swing.JSpinner spinnerFont;
    private javax.swing.JSpinner spinnerLineNumber;
    // End of variables declaration//GEN-END:variables
}
