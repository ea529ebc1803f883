/*
 * Swing panel that edits one row's chart options: whether long names are shown and where the plot
 * ends, which is the next stop, the maximum time or an hour value the user types. The constructor
 * builds the widgets first, then puts in the localized texts, then sets defaults; initValues
 * groups the radio buttons, so it needs initComponents to have created them. setRow only swaps the
 * options reference, so updateForm must be called afterwards to show them. getOptions reads the
 * widgets back into a new MTChartOptions and returns null when the typed hour value is rejected.
 * The options field is shared: updateForm shows it, and getOptions uses its hour value to restore
 * the text field.
 */
package cl.cgs.rmes.calculators.missiontime;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class MTSubsystemPlotOptionsPanel extends JPanel {

    /**
     * Options currently shown, or null when no row is set; getOptions builds a new object and
     * never writes to this one.
     */
    private MTChartOptions options;
    private JCheckBox checkLongNames;
    private JLabel jLabel2;
    private JLabel labelLongNames;
    private JLabel labelPlotTo;
    private JLabel labelPlotTo1;
    private JLabel labelPlotTo2;
    private JPanel panelPlotLongName;
    private JPanel panelPlotToHorometer;
    private JPanel panelPlotToNdt;
    private JPanel panelPlotToTmax;
    private JRadioButton radioPlotNdt;
    private JRadioButton radioPlotTmax;
    private JRadioButton radioPlotUser;
    private JTextField textPlotUserHours;

    public MTSubsystemPlotOptionsPanel() {
        // Starts from a fresh default MTChartOptions so the field is not null until setRow is
        // called.
        this(new MTChartOptions());
    }

    public MTSubsystemPlotOptionsPanel(MTChartOptions options) {
        this.options = options;
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Replaces the placeholder texts set in initComponents; labelPlotTo1 and labelPlotTo2 get no
     * text and stay empty, acting as spacers.
     */
    private void initI18NResources() {
        labelLongNames.setText(Keys.get("Nombres_largos"));
        labelPlotTo.setText(Keys.get("Graficar_hasta"));
        radioPlotNdt.setText(Keys.get("Proxima_detencion"));
        radioPlotTmax.setText(Keys.get("Tiempo_maximo"));
        radioPlotUser.setText(Keys.get("Horometro"));
    }

    /**
     * The ButtonGroup makes the three radio buttons mutually exclusive, and the maximum-time
     * choice is the default.
     */
    private void initValues() {
        checkLongNames.setSelected(false);
        ButtonGroup group = new ButtonGroup();
        group.add(radioPlotNdt);
        group.add(radioPlotTmax);
        group.add(radioPlotUser);
        radioPlotTmax.setSelected(true);
        // The hour field is disabled because it only applies to the user choice; its enabled state
        // is changed only by the radio action listeners.
        textPlotUserHours.setEnabled(false);
        textPlotUserHours.setText("");
    }

    /**
     * Changes no widget; call updateForm to show the new options.
     */
    public void setRow(MTRow row) {
        if (row != null) {
            options = row.getChartOptions();
        } else {
            options = null;
        }
    }

    /**
     * A null options resets the form to the same defaults as initValues.
     */
    public void updateForm() {

        if (options == null) {
            checkLongNames.setSelected(false);
            radioPlotTmax.setSelected(true);
            textPlotUserHours.setText("");
        } else {
            checkLongNames.setSelected(options.isLongNameSelected());
            String key = options.getPlotToKey();
            // Any key other than "plot_to_ndt" or "plot_to_tmax", including "plot_to_user",
            // selects the hour radio button.
            if (key.equals("plot_to_ndt")) {
                radioPlotNdt.setSelected(true);
            } else if (key.equals("plot_to_tmax")) {
                radioPlotTmax.setSelected(true);
            } else {
                radioPlotUser.setSelected(true);
            }

            // The stored hour value is shown whichever radio button is selected.
            Double value = options.getPlotToValue();
            if (value != null) {
                textPlotUserHours.setText(RmesNumberFormat.format(value.doubleValue()));
            } else {
                textPlotUserHours.setText("");
            }

        }

    }

    /**
     * Returns a new object and leaves the options field untouched. For the next-stop and
     * maximum-time choices the hour value is always null. For the user choice the text is parsed:
     * "250" gives 250.0 and is accepted, and zero is also accepted. A negative or unparsable entry
     * returns null, so callers must treat null as rejected input.
     */
    public MTChartOptions getOptions() {
        MTChartOptions optionsAux = new MTChartOptions();
        
        optionsAux.setLongNameSelected(checkLongNames.isSelected());

        // Captured before branching; it is used only to put the previous valid value back into the
        // text field on bad input.
        Double oldValue = options != null ? options.getPlotToValue() : null;
        if (radioPlotNdt.isSelected()) {
            optionsAux.setPlotToKey("plot_to_ndt");
            optionsAux.setPlotToValue(null);
            return optionsAux;
        } else if (radioPlotTmax.isSelected()) {
            optionsAux.setPlotToKey("plot_to_tmax");
            optionsAux.setPlotToValue(null);
            return optionsAux;
        } else {
            optionsAux.setPlotToKey("plot_to_user");
            try {
                String text = textPlotUserHours.getText();
                double value = RmesNumberFormat.parse(text);
                if (value >= 0.0) {
                    optionsAux.setPlotToValue(value);
                    return optionsAux;
                } else {
                    // Restores the last stored value, or clears the field if there was none, so
                    // the rejected text does not stay on screen.
                    String strValue = oldValue != null ? RmesNumberFormat.format(oldValue.doubleValue()) : "";
                    textPlotUserHours.setText(strValue);
                    return null;
                }

            } catch (ParseException ex) {
                String strValue = oldValue != null ? RmesNumberFormat.format(oldValue.doubleValue()) : "";
                textPlotUserHours.setText(strValue);
                return null;
            }
        }
    }

    /**
     * Four rows, each a left-aligned FlowLayout, are stacked vertically by BoxLayout.
     */
    private void initComponents() {

        panelPlotLongName = new JPanel();
        labelLongNames = new JLabel();
        checkLongNames = new JCheckBox();
        panelPlotToNdt = new JPanel();
        labelPlotTo = new JLabel();
        radioPlotNdt = new JRadioButton();
        panelPlotToTmax = new JPanel();
        labelPlotTo1 = new JLabel();
        radioPlotTmax = new JRadioButton();
        panelPlotToHorometer = new JPanel();
        labelPlotTo2 = new JLabel();
        radioPlotUser = new JRadioButton();
        textPlotUserHours = new JTextField();
        jLabel2 = new JLabel();

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // The 30-pixel maximum height keeps each row from stretching vertically while it can still
        // widen up to 32767 pixels.
        panelPlotLongName.setMaximumSize(new Dimension(32767, 30));
        panelPlotLongName.setMinimumSize(new Dimension(210, 30));
        panelPlotLongName.setPreferredSize(new Dimension(400, 30));
        panelPlotLongName.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelLongNames.setText("<Nombres largos>"); // NOI18N
        // A fixed 160-pixel label width lines up the controls of every row in one column.
        labelLongNames.setMaximumSize(new Dimension(160, 17));
        labelLongNames.setMinimumSize(new Dimension(160, 17));
        labelLongNames.setPreferredSize(new Dimension(160, 17));
        labelLongNames.setRequestFocusEnabled(false);
        panelPlotLongName.add(labelLongNames);

        checkLongNames.setMaximumSize(new Dimension(2000, 21));
        checkLongNames.setPreferredSize(new Dimension(296, 21));
        checkLongNames.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkLongNamesActionPerformed(evt);
            }
        });
        panelPlotLongName.add(checkLongNames);

        add(panelPlotLongName);

        panelPlotToNdt.setMaximumSize(new Dimension(32767, 30));
        panelPlotToNdt.setMinimumSize(new Dimension(210, 30));
        panelPlotToNdt.setPreferredSize(new Dimension(400, 30));
        panelPlotToNdt.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelPlotTo.setText("<Graficar hasta>");
        labelPlotTo.setMaximumSize(new Dimension(160, 17));
        labelPlotTo.setMinimumSize(new Dimension(160, 17));
        labelPlotTo.setPreferredSize(new Dimension(160, 17));
        labelPlotTo.setRequestFocusEnabled(false);
        panelPlotToNdt.add(labelPlotTo);

        radioPlotNdt.setText("<Proxima_Detencion>"); // NOI18N
        radioPlotNdt.setMinimumSize(new Dimension(20, 23));
        radioPlotNdt.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                radioPlotNdtActionPerformed(evt);
            }
        });
        panelPlotToNdt.add(radioPlotNdt);

        add(panelPlotToNdt);

        panelPlotToTmax.setMaximumSize(new Dimension(32767, 30));
        panelPlotToTmax.setMinimumSize(new Dimension(210, 30));
        panelPlotToTmax.setPreferredSize(new Dimension(400, 30));
        panelPlotToTmax.setLayout(new FlowLayout(FlowLayout.LEFT));

        // This empty label has the same 160-pixel width as labelPlotTo, so the maximum-time radio
        // button lines up under the next-stop one.
        labelPlotTo1.setMaximumSize(new Dimension(160, 17));
        labelPlotTo1.setMinimumSize(new Dimension(160, 17));
        labelPlotTo1.setPreferredSize(new Dimension(160, 17));
        labelPlotTo1.setRequestFocusEnabled(false);
        panelPlotToTmax.add(labelPlotTo1);

        radioPlotTmax.setText("<Tiempo_Maximo>"); // NOI18N
        radioPlotTmax.setMaximumSize(new Dimension(2000, 23));
        radioPlotTmax.setMinimumSize(new Dimension(20, 23));
        radioPlotTmax.setPreferredSize(new Dimension(160, 23));
        radioPlotTmax.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                radioPlotTmaxActionPerformed(evt);
            }
        });
        panelPlotToTmax.add(radioPlotTmax);

        add(panelPlotToTmax);

        panelPlotToHorometer.setMaximumSize(new Dimension(32767, 30));
        panelPlotToHorometer.setMinimumSize(new Dimension(210, 30));
        panelPlotToHorometer.setPreferredSize(new Dimension(400, 30));
        panelPlotToHorometer.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Same spacer role as labelPlotTo1, for the hour row.
        labelPlotTo2.setMaximumSize(new Dimension(160, 17));
        labelPlotTo2.setMinimumSize(new Dimension(160, 17));
        labelPlotTo2.setPreferredSize(new Dimension(160, 17));
        labelPlotTo2.setRequestFocusEnabled(false);
        panelPlotToHorometer.add(labelPlotTo2);

        radioPlotUser.setText("<Horometro>"); // NOI18N
        radioPlotUser.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                radioPlotUserActionPerformed(evt);
            }
        });
        panelPlotToHorometer.add(radioPlotUser);

        // Eight columns wide and right-aligned, as it holds a number of hours; the "[h]" label
        // after it shows the unit.
        textPlotUserHours.setColumns(8);
        textPlotUserHours.setHorizontalAlignment(JTextField.RIGHT);
        panelPlotToHorometer.add(textPlotUserHours);

        jLabel2.setText("[h]"); // NOI18N
        jLabel2.setMaximumSize(new Dimension(50, 15));
        jLabel2.setMinimumSize(new Dimension(50, 15));
        jLabel2.setPreferredSize(new Dimension(50, 15));
        panelPlotToHorometer.add(jLabel2);

        add(panelPlotToHorometer);
    }

    /**
     * Does nothing; the checkbox state is read only when getOptions runs.
     */
    private void checkLongNamesActionPerformed(ActionEvent evt) {
    }

    /**
     * Choosing next stop disables the hour field, since no hour value applies.
     */
    private void radioPlotNdtActionPerformed(ActionEvent evt) {
        textPlotUserHours.setEnabled(false);
    }

    /**
     * Same as the next-stop choice: no hour value applies.
     */
    private void radioPlotTmaxActionPerformed(ActionEvent evt) {
        textPlotUserHours.setEnabled(false);
    }

    /**
     * Only the user choice lets the hour field be edited.
     */
    private void radioPlotUserActionPerformed(ActionEvent evt) {
        textPlotUserHours.setEnabled(true);
    }

}
