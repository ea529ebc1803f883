/*
 * Edits the lower limit of the selected distribution through a slider and a text field kept in
 * step, both using the monitor's slider mapping. Moving the slider sets the limit and broadcasts
 * LOWER. Pressing Enter in the field moves the slider, which then sets the limit. On other
 * notifications the controls reload from the monitor; for Dirac both are disabled.
 */
package cl.cgs.pos.ide.model.simulation.confPanel.configurator;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldDecimalSeparator;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class POSLowerLimitPanel extends JPanel implements IPOSConfiguratorObserver {

    // Monitor.
    private POSConfiguratorMonitor monitor;
    // Componentes.
    private JSlider sliderLower;
    private JTextField textLower;

    /**
     * The panel is built before the dialog calls setUpdateTrue, so any change event from setting
     * the slider range here is ignored.
     */
    public POSLowerLimitPanel(POSConfiguratorMonitor monitor) {
        this.monitor = monitor;
        initComponents();
        initValues();
    }

    private void initValues() {
        sliderLower.setMinimum(POSConfiguratorMonitor.MIN_SLIDER);
        sliderLower.setMaximum(POSConfiguratorMonitor.MAX_SLIDER);
    }

    @Override
    public void update() {
        POSConfiguratorTrigger trigger = monitor.getTrigger();
        boolean notDirac = (monitor.getSelectedDistType().compareTo("Dirac") != 0);
        sliderLower.setEnabled(notDirac);
        textLower.setEnabled(notDirac);
        if (notDirac) {
            // A LOWER notification came from this panel, so the controls keep what the user set
            // instead of being rewritten from the limit.
            if (trigger != POSConfiguratorTrigger.LOWER) {
                // Obtenemos el lowerLimit.
                double lowerLimit = monitor.getLowerLimit();
                sliderLower.setValue(monitor.toSlider(lowerLimit));
                textLower.setText(RmesNumberFormat.format(lowerLimit));
            }
        } else {
            sliderLower.setValue(monitor.toSlider(0.0));
            textLower.setText("");
        }
    }

    private void initComponents() {
        sliderLower = new JSlider();
        textLower = new JTextField();

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        // Set before the listener is attached, so it raises no change event.
        sliderLower.setValue(0);
        sliderLower.setMinimumSize(null);
        sliderLower.setPreferredSize(null);
        sliderLower.setRequestFocusEnabled(false);
        sliderLower.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent evt) {
                sliderLowerStateChanged(evt);
            }
        });
        add(sliderLower);

        textLower.setFont(new Font("Tahoma", Font.PLAIN, 10)); // NOI18N
        textLower.setHorizontalAlignment(JTextField.TRAILING);
        textLower.setMaximumSize(new Dimension(100, 20));
        textLower.setMinimumSize(new Dimension(100, 20));
        textLower.setPreferredSize(new Dimension(100, 20));
        textLower.addKeyListener(new ListenerTextFieldDecimalSeparator());
        textLower.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                textLowerKeyPressed(evt);
            }
        });
        add(textLower);
    }

    /**
     * Acts only when canNotify is true. That excludes slider moves made by update during a
     * notification and so avoids a feedback loop.
     */
    private void sliderLowerStateChanged(ChangeEvent evt) {
        if (monitor.canNotify()) {
            double value = monitor.toReal(sliderLower.getValue());
            textLower.setText(RmesNumberFormat.format(value));
            monitor.setLowerLimit(value, POSConfiguratorTrigger.LOWER);
        }
    }

    /**
     * A typed value reaches the limit only through the slider, so it is rounded to a slider step
     * and the field is rewritten; with m = 20, 12.34 becomes 12.3. If the slider position does not
     * change, no change event fires and the limit stays as it was. On a parse error the field is
     * reset from the slider.
     */
    private void textLowerKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            try {
                double newValue = RmesNumberFormat.parse(textLower.getText());
                sliderLower.setValue(monitor.toSlider(newValue));
            } catch (ParseException ex) {
                Utilities.showWarn(this, Utilities.getString("Error_de_parseo"));
                double olderValue = monitor.toReal(sliderLower.getValue());
                textLower.setText(RmesNumberFormat.format(olderValue));
            }
        }
    }
}
