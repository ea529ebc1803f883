/*
 * A Swing panel that edits how one JFreeChart draws its labels: the domain label angle, a
 * vertical-label switch, how many lines category labels wrap into, a single font size for tick and
 * item labels, and a split orientation choice. The constructor builds the form, localizes it, then
 * reads the chart's current state into the spinners. After that, each spinner, checkbox or combo
 * event writes straight back to the chart. Category plots get the angle and line settings, while
 * XY plots get only font size and vertical tick labels. Line-count and orientation changes are
 * also sent as property change events, so a host must listen for SPLIT_ORIENTATION and
 * UPDATE_LINE_NUMBERS.
 */
package cl.cgs.rmes.utilities.components.jfree;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.settings.ChartData;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SpinnerNumberModel;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.XYPlot;

/**
 * Panel de configuracion de sistema de rotacion y respectivo posicionamiento 
 * que incorpora el panel de chart.
 */
public class RmesChartPanelOptions extends javax.swing.JPanel {
    
    /**
     * Nombre de propiedad que incita el aviso de ocupar nueva orientacion
     * de dibujo para chart principal.
     * De esto se debe encargar la aplicación que quiera ocupar este panel
     */
    public static final String SPLIT_ORIENTATION = "SPLIT_ORIENTATION";
    /**
     * Nombre de propiedad que incita el aviso de actualizaion de
     * numero de lineas de etiquetas en dominio.
     */
    public static final String UPDATE_LINE_NUMBERS = "UPDATE_LINE_NUMBERS";
    //variable validar si se actualizan líneas en chart al cambiar esta configuración
    private boolean updateLineNumbersValidation = false;
    //interfaz que se debe definir para implementar la actualizacion de las lineas en chart que ocupe este componente
    private UpdateLineNumbersFunction updateLineNumbersFunction
            = new UpdateLineNumbersFunctionImpl();
    /**
     * The chart that every handler mutates in place; it is set once in the constructor, and each
     * method checks its plot type again at call time.
     */
    private JFreeChart chart;
    
    /** Creates new form RmesChartPanelOptions */
    public RmesChartPanelOptions(JFreeChart chart) {
        this.chart = chart;
        // initComponents must run first because the next two steps set text, models and values on
        // the components it creates. Spinner values that differ from the model default fire the
        // listeners registered there, so values read from the chart are written straight back to
        // it.
        initComponents();
        //inicializa recursos para idioma
        initI18NResources();
        //inicializa valores
        initValues();
    }
    
    /**
     * Replaces the angle-bracket placeholder texts set by initComponents with lookups through
     * Keys, including the checkbox label.
     */
    private void initI18NResources() {
        labelAngle.setText(Keys.get("Angulo_de_inclinacion"));
        labelFontSize.setText(Keys.get("Tamaño_de_letra"));
        labelDegrees.setText(Keys.get("grados"));
        checkVertical.setText(Keys.get("Inclinacion_vertical"));
        labelLineNumbers.setText(Keys.get("Dividir_etiquetas_en"));
        labelLineNumbers2.setText(Keys.get("lineas"));
        labelOrientation.setText(Keys.get("Orientacion_principal"));
        
    }
    
    private void initValues() {
        // Arrow ranges: the angle runs 0 to 90 degrees starting at 45, lines run 1 to 5 starting
        // at 1, and the font size runs 1 to 50 starting at 9. The models must be installed before
        // the init methods below, because those methods set values on them.
        spinnerAngle.setModel(new SpinnerNumberModel(45, 0, 90, 1));
        spinnerLineNumber.setModel(new SpinnerNumberModel(1, 1, 5, 1));
        spinnerFont.setModel(new SpinnerNumberModel(9, 1, 50, 1));
        // The angle, font and line values are read from the chart before the combo is filled, and
        // the row visibility is settled last.
        initAngle();
        initFontSize();
        initLineNumbers();
        initComboOrientation();
        hidePanels();
    }
    
    public boolean isUpdateLineNumbersValidation() {
        return updateLineNumbersValidation;
    }
    
    /**
     * Indica si se deberia actualizar línes de etiquetas en char al 
     * asignar valor a este componete
     * @param updateLineNumbersValidation 
     */
    public void setUpdateLineNumbersValidation(
            boolean updateLineNumbersValidation) {
        this.updateLineNumbersValidation = updateLineNumbersValidation;
    }
    
    public UpdateLineNumbersFunction getUpdateLineNumbersInterface() {
        return updateLineNumbersFunction;
    }
    
    /**
     * Asigna funcion para actualizar número de líneas de etiquetas de datos
     * @param function 
     */
    public void setUpdateLineNumbersFunction(
            UpdateLineNumbersFunction function) {
        this.updateLineNumbersFunction = function;
    }
    
    /**
     * Exposes the orientation row so a host can hide it, as RmesChartPanelOptionsDialog does right
     * after construction.
     */
    public JPanel getPanelScrollPosition() {
        return panelScrollPosition;
    }
    
    /**
     * Only XY plots hide the line-count row; any other plot type keeps it visible.
     */
    private void hidePanels() {
        boolean isXY = chart.getPlot() instanceof XYPlot;
        panelDomainLineNumbers.setVisible(!isXY);
    }
    
    /**
     * The spinner shows only two states. Positions identical to CategoryLabelPositions.STANDARD
     * show 0, and any other rotation, for example a 90 degree one, shows 45 rather than its real
     * angle. For non-category plots the spinner is disabled, and loadSettings later reads that
     * disabled state.
     */
    private void initAngle() {
        if (chart.getPlot() instanceof CategoryPlot) {
            CategoryPlot plot = chart.getCategoryPlot();
            CategoryAxis domainAxis = plot.getDomainAxis();
            CategoryLabelPositions clp = domainAxis.getCategoryLabelPositions();
            CategoryLabelPositions std = CategoryLabelPositions.STANDARD;
            // Reference comparison against the shared STANDARD instance; an equal but separately
            // built positions object would count as rotated.
            if (clp == std) {
                spinnerAngle.setValue(0);
            } else {
                spinnerAngle.setValue(45);
            }
        } else {
            spinnerAngle.setEnabled(false);
        }
    }
    
    /**
     * Copies the primary domain axis's maximum label line count into the spinner; for other plot
     * types the spinner keeps its default of 1.
     */
    private void initLineNumbers() {
        if (chart.getPlot() instanceof CategoryPlot) {
            CategoryPlot plot = chart.getCategoryPlot();
            CategoryAxis domainAxis = plot.getDomainAxis();
            int n = domainAxis.getMaximumCategoryLabelLines();
            spinnerLineNumber.setValue(n);
        }
    }
    
    /**
     * Only the primary domain axis font is read, truncated to whole points by Font.getSize; plots
     * that are neither category nor XY keep the default of 9.
     */
    private void initFontSize() {
        if (chart.getPlot() instanceof CategoryPlot) {
            CategoryPlot plot = chart.getCategoryPlot();
            CategoryAxis domainAxis = plot.getDomainAxis();
            Font font = domainAxis.getTickLabelFont();
            int size = font.getSize();
            spinnerFont.setValue(size);
        } else if (chart.getPlot() instanceof XYPlot) {
            XYPlot plot = chart.getXYPlot();
            ValueAxis domainAxis = plot.getDomainAxis();
            Font font = domainAxis.getTickLabelFont();
            int size = font.getSize();
            spinnerFont.setValue(size);
        }
    }
    
    private void initComboOrientation() {
        // Clears the four placeholder items from initComponents. The listener is attached only
        // after the two real items are added and index 0 is selected, so this setup fires no
        // SPLIT_ORIENTATION event.
        comboOrientation.removeAllItems();
        comboOrientation.addItem(Keys.get("Vertical"));
        comboOrientation.addItem(Keys.get("Horizontal"));
        comboOrientation.setSelectedIndex(0);
        comboOrientation.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                //obtiene la posicion (orientacion) seleccionada y la envia como propiedad
                int comboIndex = comboOrientation.getSelectedIndex();
                //si el indice esta en 0 es vertical sino horizontal
                int orientation = comboIndex == 0 ? JSplitPane.VERTICAL_SPLIT
                : JSplitPane.HORIZONTAL_SPLIT;
                // The null old value means the event is never suppressed as unchanged, so
                // reselecting the same item still notifies listeners. Index 1, for example, sends
                // JSplitPane.HORIZONTAL_SPLIT.
                firePropertyChange(SPLIT_ORIENTATION, null, orientation);
            }
        });
    }
    
    /**
     * Tilts category labels upward by the given degrees. Non-category plots are left untouched.
     */
    private void updateLabelAngleInChart(int degree) {
        if (chart.getPlot() instanceof CategoryPlot) {
            CategoryPlot plot = chart.getCategoryPlot();
            CategoryAxis domainAxis = plot.getDomainAxis();
            // The 180d literal forces floating-point division: 45 / 180d * PI gives about 0.785
            // radians, whereas integer division would give 45 / 180 = 0 and no rotation.
            double radians = degree / 180d * Math.PI;
            domainAxis.setCategoryLabelPositions(
                    CategoryLabelPositions.createUpRotationLabelPositions(
                    radians));
        }
    }
    
    /**
     * On category plots, checking the box sets a 90 degree rotation and locks the spinner.
     * Unchecking unlocks it and reapplies the angle the spinner still holds, so the earlier tilt
     * comes back. On XY plots it only toggles vertical tick labels on the primary domain axis.
     */
    private void updateLabelAngleVertical(boolean vertical) {
        if (chart.getPlot() instanceof CategoryPlot) {
            if (vertical) {
                updateLabelAngleInChart(90);
                spinnerAngle.setEnabled(false);
            } else {
                spinnerAngle.setEnabled(true);
                int angle = (Integer) spinnerAngle.getValue();
                updateLabelAngleInChart(angle);
            }
        } else if (chart.getPlot() instanceof XYPlot) {
            XYPlot plot = chart.getXYPlot();
            ValueAxis domainAxis = plot.getDomainAxis();
            domainAxis.setVerticalTickLabels(vertical);
        }
    }
    
    /**
     * Applies stored settings; the angle and lines go to the chart and are also set on their
     * spinners, and the font size goes through the spinner so getTextSize reflects it.
     */
    public void loadSettings(ChartData data) {
        // The enabled state decides the angle. For example, inclination 30 with the spinner
        // enabled sets a 30 degree rotation and then shows 30 in the spinner. When the spinner is
        // disabled, the chart gets 0 and the spinner keeps its old value.
        updateLabelAngleInChart(spinnerAngle.isEnabled() ? data.getInclination()
                : 0 /* Si está desactivado, esta vertical */);
        if (spinnerAngle.isEnabled()) {
            spinnerAngle.setValue(data.getInclination());
        }
        // updateLineNumbers runs first, so a count below 1 throws before the spinner changes.
        // Setting the spinner to a different value then fires its listener, which applies the same
        // count again.
        updateLineNumbers(data.getLines());
        spinnerLineNumber.setValue(data.getLines());
        spinnerFont.setValue(data.getSize());
        // Setting spinnerFont only fires its listener when the value changes, so this explicit
        // call makes sure the size reaches the chart even when it equals the current spinner
        // value.
        updateLabelFontSizeInChart();
    }
    
    /**
     * These getters return spinner values, which loadSettings keeps in step with what it applies.
     */
    public int getInclination() {
        // The casts hold because every SpinnerNumberModel here is built from int arguments, so its
        // values are Integer.
        return (Integer) spinnerAngle.getValue();
    }
    
    public int getTextSize() {
        return (Integer) spinnerFont.getValue();
    }
    
    public int getLines() {
        return (Integer) spinnerLineNumber.getValue();
    }
    
    /**
     * Applies one size everywhere. On category plots it covers the primary domain axis, every
     * range axis and the renderer's base item labels. On XY plots it covers every domain axis,
     * every range axis and the renderer. The size always comes from spinnerFont, so callers set
     * the spinner first.
     */
    private void updateLabelFontSizeInChart() {
        int size = (Integer) spinnerFont.getValue();
        if (chart.getPlot() instanceof CategoryPlot) {
            CategoryPlot plot = chart.getCategoryPlot();
            CategoryAxis domainAxis = plot.getDomainAxis();
            Font font = domainAxis.getTickLabelFont();
            // The float cast selects deriveFont(float), which keeps family and style and changes
            // only the size; for example, 12 becomes a 12.0 point font. deriveFont(int) would
            // change the style instead.
            font = font.deriveFont((float) size);
            domainAxis.setTickLabelFont(font);
            
            for (int axis = 0; axis < plot.getRangeAxisCount(); axis ++) {
                ValueAxis valueAxis = plot.getRangeAxis(axis);
                Font fontRange = valueAxis.getTickLabelFont();
                fontRange = fontRange.deriveFont((float) size);
                valueAxis.setTickLabelFont(fontRange);
            }
            
            // On category plots, the item label font is changed only when a renderer exists.
            if (plot.getRenderer() != null) {
                Font baseItemLabelFont = plot.getRenderer().getBaseItemLabelFont();
                float sizeFloat = size;
                plot.getRenderer().setBaseItemLabelFont(baseItemLabelFont.deriveFont(sizeFloat));
            }
            
        } else if (chart.getPlot() instanceof XYPlot) {
            XYPlot plot = chart.getXYPlot();
            int n = plot.getDomainAxisCount();
            for (int i = 0; i < n; i ++) {
                ValueAxis domainAxis = plot.getDomainAxis(i);
                Font font = domainAxis.getTickLabelFont();
                font = font.deriveFont((float) size);
                domainAxis.setTickLabelFont(font);
            }
            
            for (int axis = 0; axis < plot.getRangeAxisCount(); axis ++) {
                ValueAxis valueAxis = plot.getRangeAxis(axis);
                Font fontRange = valueAxis.getTickLabelFont();
                fontRange = fontRange.deriveFont((float) size);
                valueAxis.setTickLabelFont(fontRange);
            }
            
            Font baseItemLabelFont = plot.getRenderer().getBaseItemLabelFont();
            float sizeFloat = size;
            plot.getRenderer().setBaseItemLabelFont(baseItemLabelFont.deriveFont(sizeFloat));
        }
    }
    
    /**
     * Sets the spinner and then applies the count directly. This makes the chart and property
     * listeners see it even when it equals the current spinner value, which fires no change event.
     */
    public void setLineNumbers(int line) {
        spinnerLineNumber.setValue(line);
        updateLineNumbers(line);
    }
    
    private void updateLineNumbers(int n) {
        // Rejects counts below 1 before touching the chart or firing any event.
        if (n < 1) {
            throw new RuntimeException(
                    "N1º de lineas para dividir etiquetas de grafico no puede ser inferior a 1!");
        }
        // The chart itself changes only when the validation flag is on. The pluggable function
        // does the work, and fireChartChanged then prompts the chart to redraw.
        if (updateLineNumbersValidation) {
            updateLineNumbersFunction.updateLineNumbers(chart, n);
            chart.fireChartChanged();
        }
        // Fired whether or not the chart was updated, with a null old value so it is always
        // delivered. For example, n = 3 sends UPDATE_LINE_NUMBERS with the value 3.
        firePropertyChange(UPDATE_LINE_NUMBERS, null, n);
    }

    /** Remove pane of angle */
    public void removeAnglePane(){
        // Takes the angle row out of the content panel, and nothing here adds it back. Its
        // components stay in their fields with their listeners attached, so loadSettings still
        // applies angles to the chart.
        panelContent.remove(panelDomainDegree);
    }

    /** Remove pane of lines domain*/
    public void removeLinePane(){
        // Takes the line-count row out for good; loadSettings still sends line counts through
        // updateLineNumbers.
        panelContent.remove(panelDomainLineNumbers);
    }

    /** Remove pane of letter */
    public void removeLetterPane(){
        // Takes the font row out for good; spinnerFont stays in place, so loadSettings and
        // getTextSize keep working.
        panelContent.remove(panelFontSize);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        scrollContent = new javax.swing.JScrollPane();
        panelContent = new javax.swing.JPanel();
        panelDomainDegree = new javax.swing.JPanel();
        labelAngle = new javax.swing.JLabel();
        spinnerAngle = new javax.swing.JSpinner();
        labelDegrees = new javax.swing.JLabel();
        checkVertical = new javax.swing.JCheckBox();
        panelDomainLineNumbers = new javax.swing.JPanel();
        labelLineNumbers = new javax.swing.JLabel();
        spinnerLineNumber = new javax.swing.JSpinner();
        labelLineNumbers2 = new javax.swing.JLabel();
        panelFontSize = new javax.swing.JPanel();
        labelFontSize = new javax.swing.JLabel();
        spinnerFont = new javax.swing.JSpinner();
        panelScrollPosition = new javax.swing.JPanel();
        labelOrientation = new javax.swing.JLabel();
        comboOrientation = new javax.swing.JComboBox();
        // A filler that can grow to 32767 pixels tall and absorbs leftover height, keeping the
        // rows packed at the top.
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        panelContent.setMinimumSize(new java.awt.Dimension(22, 22));
        panelContent.setLayout(new javax.swing.BoxLayout(panelContent, javax.swing.BoxLayout.Y_AXIS));

        // The 33 pixel maximum height stops the vertical BoxLayout from stretching this row.
        panelDomainDegree.setMaximumSize(new java.awt.Dimension(32767, 33));
        panelDomainDegree.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelAngle.setText("<Angulo de inclinación>");
        labelAngle.setMaximumSize(new java.awt.Dimension(180, 15));
        labelAngle.setMinimumSize(new java.awt.Dimension(180, 15));
        labelAngle.setPreferredSize(new java.awt.Dimension(180, 15));
        panelDomainDegree.add(labelAngle);

        spinnerAngle.setMinimumSize(new java.awt.Dimension(53, 20));
        spinnerAngle.setPreferredSize(new java.awt.Dimension(53, 20));
        spinnerAngle.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                spinnerAngleStateChanged(evt);
            }
        });
        panelDomainDegree.add(spinnerAngle);

        labelDegrees.setText("<grados>");
        panelDomainDegree.add(labelDegrees);

        checkVertical.setText("<Inclinacion Vertical>");
        checkVertical.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkVerticalActionPerformed(evt);
            }
        });
        panelDomainDegree.add(checkVertical);

        panelContent.add(panelDomainDegree);

        panelDomainLineNumbers.setMaximumSize(new java.awt.Dimension(32767, 33));
        panelDomainLineNumbers.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelLineNumbers.setText("<Dividir etiquetas en>");
        labelLineNumbers.setMaximumSize(new java.awt.Dimension(180, 15));
        labelLineNumbers.setMinimumSize(new java.awt.Dimension(180, 15));
        labelLineNumbers.setPreferredSize(new java.awt.Dimension(180, 15));
        panelDomainLineNumbers.add(labelLineNumbers);

        spinnerLineNumber.setMinimumSize(new java.awt.Dimension(53, 20));
        spinnerLineNumber.setPreferredSize(new java.awt.Dimension(53, 20));
        spinnerLineNumber.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                spinnerLineNumberStateChanged(evt);
            }
        });
        panelDomainLineNumbers.add(spinnerLineNumber);

        labelLineNumbers2.setText("<líneas>");
        panelDomainLineNumbers.add(labelLineNumbers2);

        panelContent.add(panelDomainLineNumbers);

        panelFontSize.setMaximumSize(new java.awt.Dimension(32767, 51));
        panelFontSize.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelFontSize.setText("<Tamaño de letra>");
        labelFontSize.setMaximumSize(new java.awt.Dimension(180, 15));
        labelFontSize.setMinimumSize(new java.awt.Dimension(180, 15));
        labelFontSize.setPreferredSize(new java.awt.Dimension(180, 15));
        panelFontSize.add(labelFontSize);

        spinnerFont.setMinimumSize(new java.awt.Dimension(53, 20));
        spinnerFont.setPreferredSize(new java.awt.Dimension(53, 20));
        spinnerFont.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                spinnerFontStateChanged(evt);
            }
        });
        panelFontSize.add(spinnerFont);

        panelContent.add(panelFontSize);

        panelScrollPosition.setMaximumSize(new java.awt.Dimension(32767, 51));
        panelScrollPosition.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelOrientation.setText("<Orientacion_principal>");
        labelOrientation.setMaximumSize(new java.awt.Dimension(180, 15));
        labelOrientation.setMinimumSize(new java.awt.Dimension(180, 15));
        labelOrientation.setPreferredSize(new java.awt.Dimension(180, 15));
        panelScrollPosition.add(labelOrientation);

        // These placeholder items are replaced by initComboOrientation.
        comboOrientation.setModel(new DefaultComboBoxModel(new String[] {"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboOrientation.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboOrientationActionPerformed(evt);
            }
        });
        panelScrollPosition.add(comboOrientation);

        panelContent.add(panelScrollPosition);
        panelContent.add(filler1);

        // The rows sit inside a scroll pane, so they stay reachable in a small window such as the
        // 500 by 200 dialog.
        scrollContent.setViewportView(panelContent);

        add(scrollContent);
    }// </editor-fold>//GEN-END:initComponents

    private void spinnerAngleStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_spinnerAngleStateChanged
        // This also fires when initValues or loadSettings sets a new value, so programmatic
        // changes reach the chart too.
        int degree = (Integer) spinnerAngle.getValue();
        updateLabelAngleInChart(degree);
    }//GEN-LAST:event_spinnerAngleStateChanged

    private void checkVerticalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkVerticalActionPerformed
        // Reads the new checkbox state after the click and routes it through
        // updateLabelAngleVertical.
        boolean vertical = checkVertical.isSelected();
        updateLabelAngleVertical(vertical);
    }//GEN-LAST:event_checkVerticalActionPerformed

    private void spinnerFontStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_spinnerFontStateChanged
        updateLabelFontSizeInChart();
    }//GEN-LAST:event_spinnerFontStateChanged

    private void spinnerLineNumberStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_spinnerLineNumberStateChanged
        // Every arrow press goes through updateLineNumbers, so it both may update the chart and
        // always fires UPDATE_LINE_NUMBERS.
        int lines = (Integer) spinnerLineNumber.getValue();
        updateLineNumbers(lines);
    }//GEN-LAST:event_spinnerLineNumberStateChanged

    private void comboOrientationActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboOrientationActionPerformed
    }//GEN-LAST:event_comboOrientationActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox checkVertical;
    private javax.swing.JComboBox comboOrientation;
    private javax.swing.Box.Filler filler1;
    private javax.swing.JLabel labelAngle;
    private javax.swing.JLabel labelDegrees;
    private javax.swing.JLabel labelFontSize;
    private javax.swing.JLabel labelLineNumbers;
    private javax.swing.JLabel labelLineNumbers2;
    private javax.swing.JLabel labelOrientation;
    private javax.swing.JPanel panelContent;
    private javax.swing.JPanel panelDomainDegree;
    private javax.swing.JPanel panelDomainLineNumbers;
    private javax.swing.JPanel panelFontSize;
    private javax.swing.JPanel panelScrollPosition;
    private javax.swing.JScrollPane scrollContent;
    /**
     * Its enabled state also serves as the vertical-or-not-category flag that loadSettings reads.
     */
    private javax.swing.JSpinner spinnerAngle;
    private javax.swing.JSpinner spinnerFont;
    private javax.swing.JSpinner spinnerLineNumber;
    // End of variables declaration//GEN-END:variables
    
}
