/*
 * Builds a Swing panel that edits the lower and upper bounds of a JFreeChart value axis through
 * paired spinners and sliders. The constructor records the axis range once, then setupModels
 * widens it by a multiplier into the spinner limits and maps those limits onto a 0–100 slider
 * scale. Spinner and slider edits are checked against the opposite bound, pushed into the axis
 * through IMesAxis, and mirrored into the other control. Axis changes come back through
 * MesAxisChangeListener, which lowers notifySlider so slider events do not write to the axis
 * again. Percentage axes are shown multiplied by 100 and divided by 100 before being written back.
 */
package cl.cgs.rmes.ide.chartThemes.chart;

import cl.cgs.rmes.ide.chartThemes.axis.IMesAxis;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldPositiveIntegerOnly;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.AxisChangeEvent;
import org.jfree.chart.event.AxisChangeListener;
import org.jfree.data.Range;

public class AxisPanel extends JPanel {

    /**
     * Not read anywhere in this class.
     */
    private transient Logger logger = Logger.getLogger(AxisPanel.class);
    private IMesAxis mesAxis;
    /**
     * Integer slider scale; with the extent of sliderStep set in setupModels, a slider value can
     * reach at most sliderUpperBound minus sliderStep, so 99 by default.
     */
    private int sliderLowerBound = 0;
    private int sliderUpperBound = 100;
    private int sliderStep = 1;
    /**
     * Spinner limits, already scaled by 100 for percentage axes and widened by the multiplier; the
     * conversions toSlider and toSpinner both read them.
     */
    private double spinnerLowerBound;
    private double spinnerUpperBound;
    private double spinnerStep;
    /**
     * Slider units per spinner unit; recomputed by every setupModels call.
     */
    private double scale;
    /**
     * Lowered only while updateFromChart writes to the sliders, so the slider listeners skip
     * updateFromSlider and do not write back to the axis.
     */
    private boolean notifySlider = true;
    /**
     * Display-unit bounds taken from rangeOriginal; reset puts the spinners back to these values.
     */
    double originalLowerValue = 0;
    double originalUpperValue = 0;
    /**
     * Axis range captured once in the constructor; later axis changes never alter it, so every
     * setupModels call starts from this range.
     */
    private Range rangeOriginal;
    /**
     * How far the spinner limits extend beyond the original range; set by resetMultiplier and read
     * by the loop in setupModels.
     */
    private int RANGE_MULTIPLIER = 3;

    /**
     * Components must exist before resetMultiplier writes the text field and before setupModels
     * installs the models, which is why initComponents runs first.
     */
    public AxisPanel(IMesAxis mesAxis) {

        initComponents();

        this.mesAxis = mesAxis;

        ValueAxis axis = mesAxis.getAxis();

        rangeOriginal = axis.getRange();

        mesAxis.getAxis().addChangeListener(new MesAxisChangeListener());

        resetMultiplier(null);

        setupModels();

        TitledBorder border = new TitledBorder(mesAxis.getAxisTitle());

        setBorder(border);

        initListener();
    }

    private void initListener() {
        textRangeMultiplier.addKeyListener(new ListenerTextFieldPositiveIntegerOnly());
    }

    final public void setupModels() {

        Range range = rangeOriginal;

        spinnerLowerBound = range.getLowerBound();
        spinnerUpperBound = range.getUpperBound();

        if (mesAxis.isPorcentualAxis()) {
            spinnerLowerBound *= 100;
            spinnerUpperBound *= 100;
        }

        originalLowerValue = spinnerLowerBound;
        originalUpperValue = spinnerUpperBound;

        // The range length in display units; for a percentage axis of 0.2 to 0.5 it is 30.
        double length = mesAxis.isPorcentualAxis() ? range.getLength() * 100 : range.getLength();

        // Each pass subtracts one length from the lower limit and, if the counter still allows it,
        // adds one to the upper limit, using three counter steps per pass. With range 0 to 10: a
        // multiplier of 3 gives -10 to 20, 4 gives -20 to 20, 5 gives -20 to 30, 1 gives -10 to
        // 10, and 0 leaves 0 to 10.
        for (int iterations = 0; iterations < RANGE_MULTIPLIER; iterations++) {
            spinnerLowerBound -= length;
            if (++iterations < RANGE_MULTIPLIER) {
                spinnerUpperBound += length;
                iterations++;
            }
        }

        // One hundredth of the widened span; for -10 to 20 each spinner click is 0.3.
        spinnerStep = (spinnerUpperBound - spinnerLowerBound) / 100;

        // With -10 to 20 the scale is 100 / 30, about 3.33, so toSlider(0) rounds 33.3 to 33 and
        // toSlider(10) rounds 66.7 to 67.
        scale = (sliderUpperBound - sliderLowerBound) / (spinnerUpperBound - spinnerLowerBound);

        // Both spinners share the widened limits; the lower-below-upper rule is enforced only by
        // the update methods, not by these models.
        SpinnerModel lowerSpinnerModel
                = new SpinnerNumberModel(originalLowerValue, spinnerLowerBound, spinnerUpperBound, spinnerStep);

        SpinnerModel upperSpinnerModel
                = new SpinnerNumberModel(originalUpperValue, spinnerLowerBound, spinnerUpperBound, spinnerStep);

        spinnerLower.setModel(lowerSpinnerModel);

        spinnerUpper.setModel(upperSpinnerModel);

        // The extent is set before minimum, maximum and value; the model keeps value plus extent
        // within the maximum, so a value mapped to 100 ends at 99.
        DefaultBoundedRangeModel lowerScrollModel = new DefaultBoundedRangeModel();
        lowerScrollModel.setExtent(sliderStep);
        lowerScrollModel.setMinimum(sliderLowerBound);
        lowerScrollModel.setMaximum(sliderUpperBound);
        lowerScrollModel.setValue(toSlider(originalLowerValue));

        DefaultBoundedRangeModel upperScrollModel = new DefaultBoundedRangeModel();
        upperScrollModel.setExtent(sliderStep);
        upperScrollModel.setMinimum(sliderLowerBound);
        upperScrollModel.setMaximum(sliderUpperBound);
        upperScrollModel.setValue(toSlider(originalUpperValue));

        sliderLower.setModel(lowerScrollModel);

        sliderUpper.setModel(upperScrollModel);

    }

    /**
     * A null argument restores the default of 3; the text field is rewritten either way, so typing
     * "05" is shown back as "5".
     */
    private void resetMultiplier(Integer value) {
        if (value != null)
            RANGE_MULTIPLIER = value;
        else
            RANGE_MULTIPLIER = 3;

        textRangeMultiplier.setText(Integer.toString(RANGE_MULTIPLIER));

    }

    /**
     * Setting the spinners fires their listeners, which write the original bounds to the axis
     * before the models are rebuilt around them.
     */
    void reset() {
        spinnerLower.setValue(originalLowerValue);
        spinnerUpper.setValue(originalUpperValue);

        resetMultiplier(null);

        setupModels();

    }

    /**
     * Reads the axis range again after each change and sends each bound, scaled for percentage
     * axes, to updateFromChart, lower first.
     */
    private class MesAxisChangeListener implements AxisChangeListener {

        @Override
        public void axisChanged(AxisChangeEvent e) {
            ValueAxis axis = mesAxis.getAxis();
            double lower = axis.getRange().getLowerBound();

            if (mesAxis.isPorcentualAxis()) {
                updateFromChart(lower * 100, spinnerLower, sliderLower, "LOWER");
            } else {
                updateFromChart(lower, spinnerLower, sliderLower, "LOWER");
            }

            double upper = axis.getRange().getUpperBound();

            if (mesAxis.isPorcentualAxis()) {
                updateFromChart(upper * 100, spinnerUpper, sliderUpper, "UPPER");
            } else {
                updateFromChart(upper, spinnerUpper, sliderUpper, "UPPER");
            }

        }

    }

    /**
     * A lower value is applied only if it stays below the current upper spinner value, and an
     * upper value only if it stays above the lower one; otherwise both controls keep their values.
     */
    private void updateFromChart(double value, JSpinner spinner, JSlider slider, String bound) {
        notifySlider = false;

        if (bound.compareTo("LOWER") == 0) {
            double upperValue = (Double) spinnerUpper.getValue();
            if (value < upperValue) {
                // The spinner listener is not blocked by notifySlider, so this call also runs
                // updateFromSpinner with the same value.
                spinner.setValue(value);
                slider.setValue(toSlider(value));
            }

        } else {
            double lowerValue = (Double) spinnerLower.getValue();
            if (value > lowerValue) {
                spinner.setValue(value);
                slider.setValue(toSlider(value));
            }

        }
        notifySlider = true;
    }

    /**
     * Reads the spinner, checks it against the other spinner, writes it to the axis in axis units,
     * then moves the paired slider; a rejected value leaves the axis and slider unchanged while
     * the spinner keeps showing it.
     */
    private void updateFromSpinner(JSpinner spinner, JSlider slider, String bound) {
        double value = (Double) spinner.getValue();
        if (bound.compareTo("LOWER") == 0) {
            double upperValue = (Double) spinnerUpper.getValue();
            if (value < upperValue) {
                if (mesAxis.isPorcentualAxis()) {
                    mesAxis.updateLowerAxis(value / 100);
                } else {
                    mesAxis.updateLowerAxis(value);
                }

                // notifySlider is normally true here, so this fires updateFromSlider; its value
                // converts back close to the spinner value, and the spinner write it makes repeats
                // this method once more.
                slider.setValue(toSlider(value));
            }

        } else {
            double lowerValue = (Double) spinnerLower.getValue();
            if (value > lowerValue) {
                if (mesAxis.isPorcentualAxis()) {
                    mesAxis.updateUpperAxis(value / 100);
                } else {
                    mesAxis.updateUpperAxis(value);
                }
                slider.setValue(toSlider(value));
            }
        }
    }

    /**
     * Compares integer slider positions, not real values, then converts to display units, writes
     * the axis and updates the spinner. With spinner limits -10 to 20, position 50 becomes 5.0.
     */
    private void updateFromSlider(JSlider slider, JSpinner spinner, String bound) {
        int value = slider.getValue();
        if (bound.compareTo("LOWER") == 0) {
            int upperValue = sliderUpper.getValue();
            if (value < upperValue) {
                double realValue = toSpinner(value);

                if (mesAxis.isPorcentualAxis()) {
                    mesAxis.updateLowerAxis(realValue / 100);
                } else {
                    mesAxis.updateLowerAxis(realValue);
                }

                // The converted value is not snapped to spinnerStep, so the spinner can show
                // values between its clicks, such as -0.1 from position 33.
                spinner.setValue(realValue);
            }

        } else {
            int lowerValue = sliderLower.getValue();
            if (value > lowerValue) {
                double realValue = toSpinner(value);

                if (mesAxis.isPorcentualAxis()) {
                    mesAxis.updateUpperAxis(realValue / 100);
                } else {
                    mesAxis.updateUpperAxis(realValue);
                }
                spinner.setValue(realValue);
            }
        }
    }

    /**
     * Linear map from display units to slider units, rounded to the nearest integer; values
     * outside the spinner limits map outside 0 to 100 and are clamped by the slider model.
     */
    private int toSlider(double value) {
        return (int) Math.round(scale * (value - spinnerLowerBound) + sliderLowerBound);
    }

    /**
     * Inverse of toSlider without rounding, so a round trip through both can shift a value by up
     * to half a slider unit.
     */
    private double toSpinner(int value) {
        return (1 / scale) * (value - sliderLowerBound) + spinnerLowerBound;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelRange = new javax.swing.JPanel();
        labelRangeMultiplier = new javax.swing.JLabel();
        textRangeMultiplier = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        panelLower = new javax.swing.JPanel();
        labelLower = new javax.swing.JLabel();
        spinnerLower = new javax.swing.JSpinner();
        sliderLower = new javax.swing.JSlider();
        panelUpper = new javax.swing.JPanel();
        labelUpper = new javax.swing.JLabel();
        spinnerUpper = new javax.swing.JSpinner();
        sliderUpper = new javax.swing.JSlider();

        // Fixed height of 140 for the three stacked rows: multiplier, lower bound, upper bound.
        setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 140));
        setMinimumSize(new java.awt.Dimension(239, 140));
        setPreferredSize(new java.awt.Dimension(350, 140));
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        panelRange.setPreferredSize(new java.awt.Dimension(343, 39));

        labelRangeMultiplier.setText("Extender rango m\u00e1ximo");
        labelRangeMultiplier.setPreferredSize(new java.awt.Dimension(180, 20));
        panelRange.add(labelRangeMultiplier);

        textRangeMultiplier.setPreferredSize(new java.awt.Dimension(55, 28));
        textRangeMultiplier.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textRangeMultiplierActionPerformed(evt);
            }
        });
        textRangeMultiplier.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textRangeMultiplierKeyReleased(evt);
            }
        });
        panelRange.add(textRangeMultiplier);

        jLabel1.setText("veces");
        jLabel1.setPreferredSize(new java.awt.Dimension(87, 16));
        panelRange.add(jLabel1);

        add(panelRange);

        labelLower.setText("Inferior");
        labelLower.setPreferredSize(new java.awt.Dimension(60, 20));
        panelLower.add(labelLower);

        spinnerLower.setPreferredSize(new java.awt.Dimension(70, 20));
        spinnerLower.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                spinnerLowerStateChanged(evt);
            }
        });
        panelLower.add(spinnerLower);

        sliderLower.setMinimumSize(new java.awt.Dimension(130, 25));
        sliderLower.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                sliderLowerStateChanged(evt);
            }
        });
        panelLower.add(sliderLower);

        add(panelLower);

        labelUpper.setText("Superior");
        labelUpper.setPreferredSize(new java.awt.Dimension(60, 20));
        panelUpper.add(labelUpper);

        spinnerUpper.setPreferredSize(new java.awt.Dimension(70, 20));
        spinnerUpper.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                spinnerUpperStateChanged(evt);
            }
        });
        panelUpper.add(spinnerUpper);

        sliderUpper.setMinimumSize(new java.awt.Dimension(130, 25));
        sliderUpper.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                sliderUpperStateChanged(evt);
            }
        });
        panelUpper.add(sliderUpper);

        add(panelUpper);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Spinner edits always reach the axis; unlike the slider handlers these are not gated by
     * notifySlider.
     */
    private void spinnerLowerStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_spinnerLowerStateChanged
        updateFromSpinner(spinnerLower, sliderLower, "LOWER");
    }//GEN-LAST:event_spinnerLowerStateChanged

    private void spinnerUpperStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_spinnerUpperStateChanged
        updateFromSpinner(spinnerUpper, sliderUpper, "UPPER");
    }//GEN-LAST:event_spinnerUpperStateChanged

    /**
     * Skipped while updateFromChart is moving the slider, so an axis change does not write back to
     * the axis.
     */
    private void sliderLowerStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_sliderLowerStateChanged
        if (notifySlider) {
            updateFromSlider(sliderLower, spinnerLower, "LOWER");
        }
    }//GEN-LAST:event_sliderLowerStateChanged

    private void sliderUpperStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_sliderUpperStateChanged
        if (notifySlider) {
            updateFromSlider(sliderUpper, spinnerUpper, "UPPER");
        }
    }//GEN-LAST:event_sliderUpperStateChanged

    private void textRangeMultiplierActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textRangeMultiplierActionPerformed

    }//GEN-LAST:event_textRangeMultiplierActionPerformed

    /**
     * Runs on every key release; text that does not parse, such as an empty field, is ignored and
     * the previous multiplier and models stay in place.
     */
    private void textRangeMultiplierKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textRangeMultiplierKeyReleased
        try {
            int value = Integer.parseInt(textRangeMultiplier.getText());
            resetMultiplier(value);
            // Rebuilding replaces all four models, starting each control again at the bounds of
            // rangeOriginal rather than the current axis bounds.
            setupModels();
        } catch (NumberFormatException e) {
//do nothing
        }
    }//GEN-LAST:event_textRangeMultiplierKeyReleased
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel labelLower;
    private javax.swing.JLabel labelRangeMultiplier;
    private javax.swing.JLabel labelUpper;
    private javax.swing.JPanel panelLower;
    private javax.swing.JPanel panelRange;
    private javax.swing.JPanel panelUpper;
    private javax.swing.JSlider sliderLower;
    private javax.swing.JSlider sliderUpper;
    private javax.swing.JSpinner spinnerLower;
    private javax.swing.JSpinner spinnerUpper;
    private javax.swing.JTextField textRangeMultiplier;
    // End of variables declaration//GEN-END:variables
}
