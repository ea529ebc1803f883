/*
 * Builds a scrolling Swing panel whose spinners, checkbox and combo box edit the label settings of
 * a JFreeChart: label angle, vertical labels, how many lines category labels split into, and tick
 * label font size. The constructor creates the widgets, puts in the localized texts, then copies
 * the chart's current state into the spinners. From then on each spinner listener writes its value
 * straight back into the chart. Line-count changes fire UPDATE_LINE_NUMBERS and orientation
 * changes fire SPLIT_ORIENTATION as property change events. loadSettings applies stored ChartData,
 * and the getters read the spinners back.
 */
package cl.cgs.rmes.utilities.components.jfree;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.settings.ChartData;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;

public class RmesChartPanelOptions extends JPanel {

    /**
     * Property names passed to firePropertyChange. The old value is always null, so Swing delivers
     * every event, even when the new value repeats the last one.
     */
    public static final String SPLIT_ORIENTATION = "SPLIT_ORIENTATION";
    public static final String UPDATE_LINE_NUMBERS = "UPDATE_LINE_NUMBERS";

    private JFreeChart chart;
    /**
     * Only when this flag is true does updateLineNumbers rewrite the chart's labels through
     * updateLineNumbersFunction. Otherwise it just fires UPDATE_LINE_NUMBERS.
     */
    private boolean updateLineNumbersValidation = false;
    private UpdateLineNumbersFunction updateLineNumbersFunction = new UpdateLineNumbersFunctionImpl();

    /**
     * The order of the three calls matters: initI18NResources and initValues use widget fields
     * that are null until initComponents has built them.
     */
    public RmesChartPanelOptions(JFreeChart chart) {

        this.chart = chart;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources () {
        labelAngle.setText(Keys.get("Angulo_de_inclinacion"));
        labelFontSize.setText(Keys.get("Tamaño_de_letra"));
        labelDegrees.setText(Keys.get("grados"));
        checkVertical.setText(Keys.get("Inclinacion_vertical"));
        labelLineNumbers.setText(Keys.get("Dividir_etiquetas_en"));
        labelLineNumbers2.setText(Keys.get("lineas"));
        labelOrientation.setText(Keys.get("Orientacion_principal"));
    }

    /*
     * Inicia los valores
     */
    private void initValues() {

        spinnerAngle.setModel(new SpinnerNumberModel(45, 0, 90, 1));
        spinnerLineNumber.setModel(new SpinnerNumberModel(1, 1, 5, 1));
        spinnerFont.setModel(new SpinnerNumberModel(9, 1, 50, 1));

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
     * Besides gating the label rewrite, this also shows or hides the line-number row. It can
     * therefore override the choice made in hidePanels.
     */
    public void setUpdateLineNumbersValidation(boolean updateLineNumbersValidation) {
        this.updateLineNumbersValidation = updateLineNumbersValidation;
        panelDomainLineNumbers.setVisible(updateLineNumbersValidation);
    }

    public UpdateLineNumbersFunction getUpdateLineNumbersInterface() {
        return this.updateLineNumbersFunction;
    }

    public void setUpdateLineNumbersFunction(UpdateLineNumbersFunction function) {
        this.updateLineNumbersFunction = function;
    }

    public JPanel getPanelScrollPosition() {
        return panelScrollPosition;
    }

    private void hidePanels() {
        // Line splitting is only read and applied for category axes, so the line-number row is
        // hidden for XY plots.
        boolean isXY = (chart.getPlot() instanceof XYPlot);
        panelDomainLineNumbers.setVisible(!isXY);
    }

    private void initAngle() {

        if (chart.getPlot() instanceof CategoryPlot) {

            CategoryPlot plot = chart.getCategoryPlot();
            CategoryAxis domainAxis = plot.getDomainAxis();

            CategoryLabelPositions clp = domainAxis.getCategoryLabelPositions();

            // Only the three standard label position sets are recognized: STANDARD gives 0, UP_45
            // gives 45 and UP_90 gives 90. Any other set also shows 0. Because the model default
            // is 45, a STANDARD axis fires the angle listener and gets an up-rotation of 0 applied
            // back.
            if (clp.equals(CategoryLabelPositions.STANDARD)) {
                this.spinnerAngle.setValue(0);
            } else if (clp.equals(CategoryLabelPositions.UP_45)) {
                this.spinnerAngle.setValue(45);
            } else if (clp.equals(CategoryLabelPositions.UP_90)) {
                this.spinnerAngle.setValue(90);
            } else {
                this.spinnerAngle.setValue(0);
            }

        } else {
            // A disabled angle spinner is what loadSettings checks before applying a stored
            // inclination.
            this.spinnerAngle.setEnabled(false);
        }
    }

    private void initLineNumbers() {

        if (chart.getPlot() instanceof CategoryPlot) {

            CategoryPlot plot = chart.getCategoryPlot();
            CategoryAxis domainAxis = plot.getDomainAxis();

            // Reading this value into the spinner fires updateLineNumbers when it differs from the
            // default 1.
            int n = domainAxis.getMaximumCategoryLabelLines();
            this.spinnerLineNumber.setValue(n);
        }
    }

    private void initFontSize() {

        if (chart.getPlot() instanceof CategoryPlot) {

            CategoryPlot plot = chart.getCategoryPlot();
            CategoryAxis domainAxis = plot.getDomainAxis();

            // The domain axis tick font size seeds the spinner. If it differs from 9, the listener
            // applies that size to every axis and renderer label font, not just this axis.
            Font font = domainAxis.getTickLabelFont();
            int size = font.getSize();

            this.spinnerFont.setValue(size);

        } else if (chart.getPlot() instanceof XYPlot) {

            XYPlot plot = chart.getXYPlot();
            ValueAxis domainAxis = plot.getDomainAxis();

            Font font = domainAxis.getTickLabelFont();
            int size = font.getSize();

            this.spinnerFont.setValue(size);
        }

    }

    private void initComboOrientation() {

        this.comboOrientation.removeAllItems();
        // Replaces the placeholder items set in initComponents with the two localized entries.
        this.comboOrientation.addItem(Keys.get("Vertical"));
        this.comboOrientation.addItem(Keys.get("Horizontal"));
        comboOrientation.setSelectedIndex(0);

        // This listener is added after setSelectedIndex(0), so the initial selection fires no
        // SPLIT_ORIENTATION event.
        comboOrientation.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                int comboIndex = comboOrientation.getSelectedIndex();
                // Index 0 (Vertical) maps to 0. Every other index maps to 1, including -1 when
                // nothing is selected.
                int orientation = (comboIndex == 0) ? 0 : 1;

                firePropertyChange(SPLIT_ORIENTATION, null, orientation);

            }
        });

    }

    /*
     * Actualiza la etiqueta del eje X del grafico
     * según el ángulo recibido
     */
    private void updateLabelAngleInChart(int degree) {
        if (chart.getPlot() instanceof CategoryPlot) {
            CategoryPlot plot = chart.getCategoryPlot();
            CategoryAxis domainAxis = plot.getDomainAxis();
            // Converts degrees to radians for JFreeChart. For example, 45 becomes 45 / 180 * π ≈
            // 0.785, and 90 becomes about 1.571. Labels then rotate upward by that angle.
            double x = ((double) degree / 180.0 * Math.PI);
            domainAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(x));
        }
    }

    private void updateLabelAngleVertical(boolean vertical) {
        if (chart.getPlot() instanceof CategoryPlot) {
            // Checking the box forces 90 degrees and locks the spinner. The spinner's value itself
            // is left untouched, so unchecking re-applies the angle the user had before.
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
            // XY domain axes have no rotation angle, only the vertical tick label switch.
            domainAxis.setVerticalTickLabels(vertical);
        }
    }

    public void loadSettings (ChartData data) {
        // The stored inclination is applied only while the angle spinner is enabled. That means a
        // category plot with the vertical box unchecked; in every other case 0 is applied.
        this.updateLabelAngleInChart(spinnerAngle.isEnabled() ? data.getInclination() : 0);
        // The stored angle and lines are also set on their spinners, so the getters return them.
        if (spinnerAngle.isEnabled()) {
            this.spinnerAngle.setValue(data.getInclination());
        }
        // Called directly so the labels are split even when the stored value equals the spinner's
        // current value. When the values differ, the spinner listener on the next line runs
        // updateLineNumbers a second time.
        this.updateLineNumbers(data.getLines());
        this.spinnerLineNumber.setValue(data.getLines());
        this.spinnerFont.setValue(data.getSize());
        // The explicit call covers the case where the stored size equals the spinner's value,
        // because setValue then fires no change event.
        updateLabelFontSizeInChart();
    }

    public int getInclination () {
        // The spinner models are SpinnerNumberModel instances built with int arguments, so their
        // values are Integers and this cast holds.
        return (Integer)spinnerAngle.getValue();
    }

    public int getTextSize () {
        return (Integer)spinnerFont.getValue();
    }

    public int getLines () {
        return (Integer)spinnerLineNumber.getValue();
    }
    /*
     * Actualiza el tamaño de la letra de las etiquetas a partir
     * de lo indicado en el spinnerFont
     */
    private void updateLabelFontSizeInChart() {

        // deriveFont(float) keeps each font's family and style and changes only its point size.
        // For example, a bold 12-point font with size 9 becomes bold 9-point.
        int size = (Integer) this.spinnerFont.getValue();

        if (chart.getPlot() instanceof CategoryPlot) {
            CategoryPlot plot = chart.getCategoryPlot();
            // For category plots only the primary domain axis is resized. Every range axis and
            // every renderer's base item label font gets the same size.
            CategoryAxis domainAxis = plot.getDomainAxis();
            Font font = domainAxis.getTickLabelFont();
            font = font.deriveFont((float) size);
            domainAxis.setTickLabelFont(font);

            for (int i = 0; i < plot.getRangeAxisCount(); i++) {
                ValueAxis rangeAxis = plot.getRangeAxis(i);
                font = rangeAxis.getTickLabelFont();
                font = font.deriveFont((float) size);
                rangeAxis.setTickLabelFont(font);
            }

            for (int i = 0; i < plot.getRendererCount(); i++) {
                CategoryItemRenderer renderer = plot.getRenderer(i);
                // a plot made without a renderer still counts its empty first slot
                if (renderer == null) {
                    continue;
                }
                Font labelFont = renderer.getBaseItemLabelFont();
                renderer.setBaseItemLabelFont(labelFont.deriveFont((float) size));
            }

        } else if (chart.getPlot() instanceof XYPlot) {

            XYPlot plot = chart.getXYPlot();

            // For XY plots every domain axis is resized, not only the primary one.
            int n = plot.getDomainAxisCount();
            for (int i = 0; i < n; i++) {
                ValueAxis domainAxis = plot.getDomainAxis(i);
                Font font = domainAxis.getTickLabelFont();
                font = font.deriveFont((float) size);
                domainAxis.setTickLabelFont(font);
            }

            for (int i = 0; i < plot.getRangeAxisCount(); i++) {
                ValueAxis rangeAxis = plot.getRangeAxis(i);
                Font font = rangeAxis.getTickLabelFont();
                font = font.deriveFont((float) size);
                rangeAxis.setTickLabelFont(font);
            }

            for (int i = 0; i < plot.getRendererCount(); i++) {
                XYItemRenderer renderer = plot.getRenderer(i);
                Font labelFont = renderer.getBaseItemLabelFont();
                renderer.setBaseItemLabelFont(labelFont.deriveFont((float) size));
            }

        }
    }

    public void setLineNumbers(int line) {
        // Setting the spinner fires updateLineNumbers through its listener only when the value
        // changes. The explicit call makes sure the update and event happen even when it does not.
        spinnerLineNumber.setValue(line);
        updateLineNumbers(line);
    }

    /*
     * Actualiza las lineas a la cual se dividirán las
     * etiquetas en el eje X. Para esto se debe utilizar el Object
     * UpdateLineNumbersFunction para llamar al algoritmo que se use para modificar
     * las etiquetas. Además, se llama a la notificación de cambios para que todo
     * el grafico se refresque.
     */
    private void updateLineNumbers(int n) {
        // The spinner minimum keeps the UI at 1 or above, but values from setLineNumbers and
        // loadSettings arrive here unchecked. A value of 0 throws here.
        if(n<1)
            throw new RuntimeException("N1º de lineas para dividir etiquetas de grafico no puede ser inferior a 1!");

        if (this.updateLineNumbersValidation) {
            // The chart is rewritten only when the flag is set. fireChartChanged then makes the
            // chart repaint with the new labels.
            updateLineNumbersFunction.updateLineNumbers(chart, n);
            chart.fireChartChanged();
        }
        this.firePropertyChange(UPDATE_LINE_NUMBERS, null, n);
    }

    public void removeAnglePane(){
        // Only the row leaves the layout. Its spinner stays in use by loadSettings and the
        // getters, so the stored angle is still read and applied.
        this.panelContent.remove(panelDomainDegree);
    }

    public void removeLinePane(){
        this.panelContent.remove(panelDomainLineNumbers);
    }

    public void removeLetterPane(){
        this.panelContent.remove(panelFontSize);
    }

    /**
     * Builds the widget tree: a vertical BoxLayout of fixed-height FlowLayout rows inside a scroll
     * pane. The bracketed label texts are placeholders that initI18NResources overwrites.
     */
    private void initComponents() {
        scrollContent = new JScrollPane();
        panelContent = new JPanel();
        panelDomainDegree = new JPanel();
        labelAngle = new JLabel();
        spinnerAngle = new JSpinner();
        labelDegrees = new JLabel();
        checkVertical = new JCheckBox();
        panelDomainLineNumbers = new JPanel();
        labelLineNumbers = new JLabel();
        spinnerLineNumber = new JSpinner();
        labelLineNumbers2 = new JLabel();
        panelFontSize = new JPanel();
        labelFontSize = new JLabel();
        spinnerFont = new JSpinner();
        panelScrollPosition = new JPanel();
        labelOrientation = new JLabel();
        comboOrientation = new JComboBox();
        // The filler has unlimited maximum height, so it takes up any extra vertical space and
        // keeps the rows packed at the top.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(0, 32767));

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        panelContent.setMinimumSize(new Dimension(22, 22));
        panelContent.setLayout(new BoxLayout(panelContent, BoxLayout.Y_AXIS));

        // Capping the row height stops BoxLayout from stretching the row when the panel is taller
        // than its contents.
        panelDomainDegree.setMaximumSize(new Dimension(32767, 33));
        panelDomainDegree.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelAngle.setText("<Angulo de inclinación>");
        labelAngle.setMaximumSize(new Dimension(180, 15));
        labelAngle.setMinimumSize(new Dimension(180, 15));
        labelAngle.setPreferredSize(new Dimension(180, 15));
        panelDomainDegree.add(labelAngle);

        spinnerAngle.setMinimumSize(new Dimension(53, 20));
        spinnerAngle.setPreferredSize(new Dimension(53, 20));
        spinnerAngle.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                spinnerAngleStateChanged(evt);
            }
        });
        panelDomainDegree.add(spinnerAngle);

        labelDegrees.setText("<grados>");
        panelDomainDegree.add(labelDegrees);

        checkVertical.setText("<Inclinacion Vertical>");
        checkVertical.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkVerticalActionPerformed(evt);
            }
        });
        panelDomainDegree.add(checkVertical);

        panelContent.add(panelDomainDegree);

        panelDomainLineNumbers.setMaximumSize(new Dimension(32767, 33));
        panelDomainLineNumbers.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelLineNumbers.setText("<Dividir etiquetas en>");
        labelLineNumbers.setMaximumSize(new Dimension(180, 15));
        labelLineNumbers.setMinimumSize(new Dimension(180, 15));
        labelLineNumbers.setPreferredSize(new Dimension(180, 15));
        panelDomainLineNumbers.add(labelLineNumbers);

        spinnerLineNumber.setMinimumSize(new Dimension(53, 20));
        spinnerLineNumber.setPreferredSize(new Dimension(53, 20));
        spinnerLineNumber.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                spinnerLineNumberStateChanged(evt);
            }
        });
        panelDomainLineNumbers.add(spinnerLineNumber);

        labelLineNumbers2.setText("<líneas>");
        panelDomainLineNumbers.add(labelLineNumbers2);

        panelContent.add(panelDomainLineNumbers);

        panelFontSize.setMaximumSize(new Dimension(32767, 51));
        panelFontSize.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelFontSize.setText("<Tamaño de letra>");
        labelFontSize.setMaximumSize(new Dimension(180, 15));
        labelFontSize.setMinimumSize(new Dimension(180, 15));
        labelFontSize.setPreferredSize(new Dimension(180, 15));
        panelFontSize.add(labelFontSize);

        spinnerFont.setMinimumSize(new Dimension(53, 20));
        spinnerFont.setPreferredSize(new Dimension(53, 20));
        spinnerFont.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                spinnerFontStateChanged(evt);
            }
        });
        panelFontSize.add(spinnerFont);

        panelContent.add(panelFontSize);

        panelScrollPosition.setMaximumSize(new Dimension(32767, 51));
        panelScrollPosition.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelOrientation.setText("<Orientacion_principal>");
        labelOrientation.setMaximumSize(new Dimension(180, 15));
        labelOrientation.setMinimumSize(new Dimension(180, 15));
        labelOrientation.setPreferredSize(new Dimension(180, 15));
        panelScrollPosition.add(labelOrientation);

        // These placeholder items are replaced in initComboOrientation.
        comboOrientation.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboOrientation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboOrientationActionPerformed(evt);
            }
        });
        panelScrollPosition.add(comboOrientation);

        panelContent.add(panelScrollPosition);
        panelContent.add(filler1);

        scrollContent.setViewportView(panelContent);

        add(scrollContent);
    }

    private void spinnerAngleStateChanged(ChangeEvent evt) {
        /*
         * Recuperamos el angulo del spinner, actualizamos la imagen
         * y notificamos
         */
        int degree = (Integer) spinnerAngle.getValue();
        // Runs for every spinner change, including programmatic setValue calls, so the chart
        // always matches the spinner.
        this.updateLabelAngleInChart(degree);
    }

    private void checkVerticalActionPerformed(ActionEvent evt) {
        boolean vertical = false;
        // Reads the checkbox state after the click has already toggled it.
        vertical = checkVertical.isSelected();
        updateLabelAngleVertical(vertical);
    }

    private void comboOrientationActionPerformed(ActionEvent evt) {

    }

    private void spinnerFontStateChanged(ChangeEvent evt) {
        this.updateLabelFontSizeInChart();
    }

    private void spinnerLineNumberStateChanged(ChangeEvent evt) {
        int lines = (Integer) this.spinnerLineNumber.getValue();
        // Any spinner value change, including programmatic ones, ends in updateLineNumbers and its
        // UPDATE_LINE_NUMBERS event.
        updateLineNumbers(lines);
    }

    /**
     * The widget fields are assigned in initComponents and stay null until it has run.
     */
    private Box.Filler filler1;
    private JCheckBox checkVertical;
    private JComboBox comboOrientation;
    private JLabel labelAngle;
    private JLabel labelDegrees;
    private JLabel labelFontSize;
    private JLabel labelLineNumbers;
    private JLabel labelLineNumbers2;
    private JLabel labelOrientation;
    private JPanel panelContent;
    private JPanel panelDomainDegree;
    private JPanel panelDomainLineNumbers;
    private JPanel panelFontSize;
    private JPanel panelScrollPosition;
    private JScrollPane scrollContent;
    private JSpinner spinnerAngle;
    private JSpinner spinnerFont;
    private JSpinner spinnerLineNumber;
}
