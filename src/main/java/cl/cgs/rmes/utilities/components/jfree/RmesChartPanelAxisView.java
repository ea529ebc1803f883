/*
 * Lets the user narrow or widen a JFreeChart value axis with two sliders and two spinners, one
 * pair for each bound, and keeps the controls and the axis in step. The constructor records the
 * axis's starting range. setupModels pads that range on both sides by the extend spinner's
 * multiple of its length, then maps the padded span linearly onto slider positions 1 to 100
 * through toSlider and toSpinner. A spinner or slider change writes the new bound to the axis and
 * mirrors it in the sibling control. A change on the axis flows back into both controls through
 * the axis listener, with notifySlider set false so those slider moves are not written back to the
 * axis.
 */
package cl.cgs.rmes.utilities.components.jfree;

import cl.cgs.rmes.utilities.Keys;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.AxisChangeEvent;
import org.jfree.chart.event.AxisChangeListener;
import org.jfree.data.Range;

@SuppressWarnings("serial")
public class RmesChartPanelAxisView extends javax.swing.JPanel
{

    private transient Logger logger = Logger.getLogger(RmesChartPanelAxisView.class);
    private ValueAxis axis;
    private Range range;
    // Sliders numbers
    private int sliderStep = 1;
    /**
     * Ends of the slider scale; toSlider and toSpinner use these same numbers as the ends of their
     * linear map.
     */
    private int sliderLowerBound = 1;
    private int sliderUpperBound = 100;
    // Spinners models
    private double lower, upper, step;
    // Conversion
    private double slope;
    /**
     * False only while updateFromChart copies axis bounds into the controls; the slider handlers
     * check it so those programmatic moves do not set the axis again.
     */
    private boolean notifySlider = true;
    // Sliders status 
    private double originalLength = 0;
    /**
     * Snapshot of the axis range taken once in the constructor; setupModels always measures the
     * padded span and resets both spinners from these values, not from the current axis range.
     */
    private double originalLowerValue = 0;
    private double originalUpperValue = 0;
    /**
     * Number of original range lengths added below and above the original bounds, driven by the
     * extend spinner (0 to 10).
     */
    private int rangeMultiplier = 1;

    /** Creates new form RmesChartPanelAxisView */
    public RmesChartPanelAxisView(ValueAxis axis)
    {
        // Init UI
        initComponents();
        // i18n
        labelExtend.setText(Keys.get("Extender"));
        labelLower.setText(Keys.get("Inferior"));
        labelUpper.setText(Keys.get("Superior"));
        labelTimes.setText(Keys.get("veces"));

        // Setup Chart Panel
        this.axis = axis;
        // Setup Sliders
        range = axis.getRange();
        originalLength = range.getLength();
        originalLowerValue = range.getLowerBound();
        originalUpperValue = range.getUpperBound();
        setBorder(new TitledBorder(axis.getLabel()));
        // Value 1, extent 0, minimum 1, maximum 100, so both sliders start at the low end of the 1
        // to 100 scale.
        sliderLower.setModel(new DefaultBoundedRangeModel(1, 0, sliderLowerBound, sliderUpperBound));
        sliderUpper.setModel(new DefaultBoundedRangeModel(1, 0, sliderLowerBound, sliderUpperBound));
        // Integer model from 0 to 10 in steps of 1, starting at 1; its listener casts the value to
        // Integer and rebuilds the spinner models and slider positions with the new padding.
        spinnerExtend.setModel(new SpinnerNumberModel(1, 0, 10, 1));
        spinnerExtend.addChangeListener(new ChangeListener()
        {

            public void stateChanged(ChangeEvent e)
            {
                rangeMultiplier = (Integer) spinnerExtend.getValue();
                setupModels();
            }
        });
        // Register listener to axis
        this.axis.addChangeListener(new MesAxisChangeListener());

        // Builds the first spinner models and slider positions from the original range with the
        // default multiplier of 1.
        setupModels();

    }

    /**
     * Derives the permitted span and the conversion slope from the original range and
     * rangeMultiplier, replaces both spinner models, and moves both sliders to the original
     * bounds. Example: original 0 to 10 with multiplier 1 gives lower -10, upper 20, step 0.3 and
     * slope 99/30 = 3.3, so the sliders land on 34 and 67. The slider moves happen with
     * notifySlider true, so the slider handlers can also write the converted bounds back to the
     * axis.
     */
    public final void setupModels()
    {
        lower = originalLowerValue - (originalLength * rangeMultiplier);
        upper = originalUpperValue + (originalLength * rangeMultiplier);
        // Spinner increment is one hundredth of the permitted span.
        step = (upper - lower) / 100d;
        // Slider
        slope = (sliderUpperBound - sliderLowerBound) / (upper - lower);
        // These models hold Doubles, which is why the update methods cast spinner values to
        // Double.
        spinnerLower.setModel(new SpinnerNumberModel(originalLowerValue, lower, upper, step));
        spinnerUpper.setModel(new SpinnerNumberModel(originalUpperValue, lower, upper, step));
        spinnerLower.updateUI();
        spinnerUpper.updateUI();
        sliderLower.setValue(toSlider(originalLowerValue));
        sliderUpper.setValue(toSlider(originalUpperValue));
    }

    /**
     * On every axis change, copies the axis's current lower and upper bounds into the matching
     * spinner and slider pair.
     */
    private class MesAxisChangeListener implements AxisChangeListener
    {

        public void axisChanged(AxisChangeEvent e)
        {
            // Lower bound
            ValueAxis axis = (ValueAxis) e.getAxis();
            double lower = axis.getRange().getLowerBound();
            updateFromChart(lower, spinnerLower, sliderLower, "LOWER");
            double upper = axis.getRange().getUpperBound();
            updateFromChart(upper, spinnerUpper, sliderUpper, "UPPER");
        }
    }

    /**
     * Copies one axis bound into its spinner and slider, keeping the lower bound below the upper
     * spinner's value and the upper bound above the lower spinner's value; a bound that would
     * cross the other is skipped. Any bound string other than "LOWER" is handled as the upper
     * bound.
     */
    private void updateFromChart(double value, JSpinner spinner, JSlider slider, String bound)
    {
        // Suppresses the slider handlers so the slider move below is not sent back to the axis;
        // the spinner handlers have no such check.
        notifySlider = false;
        if (bound.compareTo("LOWER") == 0)
        {
            double upperValue = ((Double) (spinnerUpper.getValue())).doubleValue();
            if (value < upperValue)
            {
                spinner.setValue(value);
                slider.setValue(toSlider(value));
            }
        } else
        {
            double lowerValue = ((Double) (spinnerLower.getValue())).doubleValue();
            if (value > lowerValue)
            {
                spinner.setValue(value);
                slider.setValue(toSlider(value));
            }

        }
        notifySlider = true;
    }

    /**
     * Applies a spinner value to the axis and moves the paired slider, under the same no-crossing
     * rule checked against the other spinner's value.
     */
    private void updateFromSpinner(JSpinner spinner, JSlider slider, String bound)
    {
        double value = ((Double) (spinner.getValue())).doubleValue();
        if (bound.compareTo("LOWER") == 0)
        {
            double upperValue = ((Double) (spinnerUpper.getValue())).doubleValue();
            if (value < upperValue)
            {
                axis.setLowerBound(value);
                slider.setValue(toSlider(value));
            }
        } else
        {
            double lowerValue = ((Double) (spinnerLower.getValue())).doubleValue();
            if (value > lowerValue)
            {

                axis.setUpperBound(value);
                slider.setValue(toSlider(value));
            }
        }

    }

    /**
     * Converts a slider position to an axis value with toSpinner and applies it to the axis and
     * the paired spinner; the no-crossing rule here compares integer slider positions, not axis
     * values.
     */
    private void updateFromSlider(JSlider slider, JSpinner spinner, String bound)
    {
        int value = slider.getValue();
        if (bound.compareTo("LOWER") == 0)
        {
            int upperValue = sliderUpper.getValue();
            if (value < upperValue)
            {
                double realValue = toSpinner(value);
                axis.setLowerBound(realValue);
                spinner.setValue(realValue);
            }
        } else
        {
            int lowerValue = sliderLower.getValue();
            if (value > lowerValue)
            {
                double realValue = toSpinner(value);
                axis.setUpperBound(realValue);
                spinner.setValue(realValue);
            }
        }
    }

    /**
     * Linear map from axis value to slider position, rounded: with lower -10 and slope 3.3, value
     * 10 gives round(3.3 * 20 + 1) = 67.
     */
    private int toSlider(double value)
    {
        return (int) Math.round(slope * (value - lower) + sliderLowerBound);
    }

    /**
     * Inverse of toSlider without rounding: with the same numbers, position 34 gives 33 / 3.3 - 10
     * = 0.
     */
    private double toSpinner(int value)
    {
        return (1.0d / slope) * (value - sliderLowerBound) + lower;
    }
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents()
    {

        panelRange = new javax.swing.JPanel();
        labelExtend = new javax.swing.JLabel();
        spinnerExtend = new javax.swing.JSpinner();
        labelTimes = new javax.swing.JLabel();
        panelLower = new javax.swing.JPanel();
        labelLower = new javax.swing.JLabel();
        sliderLower = new javax.swing.JSlider();
        spinnerLower = new javax.swing.JSpinner();
        panelUpper = new javax.swing.JPanel();
        labelUpper = new javax.swing.JLabel();
        sliderUpper = new javax.swing.JSlider();
        spinnerUpper = new javax.swing.JSpinner();

        setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 120));
        setMinimumSize(new java.awt.Dimension(239, 120));
        setPreferredSize(new java.awt.Dimension(350, 120));
        // Stacks the three rows vertically: extend row, lower-bound row, upper-bound row.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.PAGE_AXIS));

        panelRange.setMaximumSize(new java.awt.Dimension(32767, 30));
        panelRange.setMinimumSize(new java.awt.Dimension(230, 30));
        panelRange.setPreferredSize(new java.awt.Dimension(343, 30));

        // Placeholder text; the constructor replaces it through Keys.
        labelExtend.setText("Extender");
        panelRange.add(labelExtend);
        panelRange.add(spinnerExtend);

        labelTimes.setText("veces");
        labelTimes.setPreferredSize(new java.awt.Dimension(50, 16));
        panelRange.add(labelTimes);

        add(panelRange);

        panelLower.setMaximumSize(new java.awt.Dimension(32767, 30));
        panelLower.setMinimumSize(new java.awt.Dimension(230, 30));

        labelLower.setText("Inferior");
        labelLower.setPreferredSize(new java.awt.Dimension(80, 19));
        panelLower.add(labelLower);

        sliderLower.setMinimumSize(new java.awt.Dimension(130, 25));
        sliderLower.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                sliderLowerStateChanged(evt);
            }
        });
        panelLower.add(sliderLower);

        spinnerLower.setPreferredSize(new java.awt.Dimension(70, 20));
        spinnerLower.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                spinnerLowerStateChanged(evt);
            }
        });
        panelLower.add(spinnerLower);

        add(panelLower);

        panelUpper.setMaximumSize(new java.awt.Dimension(32767, 30));
        panelUpper.setMinimumSize(new java.awt.Dimension(239, 30));

        labelUpper.setText("Superior");
        labelUpper.setPreferredSize(new java.awt.Dimension(80, 19));
        panelUpper.add(labelUpper);

        sliderUpper.setMinimumSize(new java.awt.Dimension(130, 25));
        sliderUpper.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                sliderUpperStateChanged(evt);
            }
        });
        panelUpper.add(sliderUpper);

        spinnerUpper.setPreferredSize(new java.awt.Dimension(70, 20));
        spinnerUpper.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                spinnerUpperStateChanged(evt);
            }
        });
        panelUpper.add(spinnerUpper);

        add(panelUpper);

    }// </editor-fold>                        

    /**
     * Spinner handlers run on every spinner change, including those made by updateFromChart,
     * because they do not check notifySlider.
     */
    private void spinnerLowerStateChanged(javax.swing.event.ChangeEvent evt)
    {//GEN-FIRST:event_spinnerLowerStateChanged
        updateFromSpinner(spinnerLower, sliderLower, "LOWER");
    }//GEN-LAST:event_spinnerLowerStateChanged

    private void spinnerUpperStateChanged(javax.swing.event.ChangeEvent evt)
    {//GEN-FIRST:event_spinnerUpperStateChanged
        updateFromSpinner(spinnerUpper, sliderUpper, "UPPER");
    }//GEN-LAST:event_spinnerUpperStateChanged

    /**
     * Ignored while notifySlider is false, so only user or setupModels moves reach the axis.
     */
    private void sliderLowerStateChanged(javax.swing.event.ChangeEvent evt)
    {//GEN-FIRST:event_sliderLowerStateChanged
        if (notifySlider)
        {
            updateFromSlider(sliderLower, spinnerLower, "LOWER");
        }
    }//GEN-LAST:event_sliderLowerStateChanged

    private void sliderUpperStateChanged(javax.swing.event.ChangeEvent evt)
    {//GEN-FIRST:event_sliderUpperStateChanged
        if (notifySlider)
        {
            updateFromSlider(sliderUpper, spinnerUpper, "UPPER");
        }

    }//GEN-LAST:event_sliderUpperStateChanged
    // Variables declaration - do not modify                     
    private javax.swing.JLabel labelExtend;
    private javax.swing.JLabel labelLower;
    private javax.swing.JLabel labelTimes;
    private javax.swing.JLabel labelUpper;
    private javax.swing.JPanel panelLower;
    private javax.swing.JPanel panelRange;
    private javax.swing.JPanel panelUpper;
    private javax.swing.JSlider sliderLower;
    private javax.swing.JSlider sliderUpper;
    private javax.swing.JSpinner spinnerExtend;
    private javax.swing.JSpinner spinnerLower;
    private javax.swing.JSpinner spinnerUpper;
    // End of variables declaration                   
}
