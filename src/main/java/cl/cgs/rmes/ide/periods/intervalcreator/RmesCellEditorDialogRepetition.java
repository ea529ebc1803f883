/*
 * Runs a modal dialog that edits a Repetition. A pair of radio buttons picks between a count of
 * periods and an end date, and each has its own spinner; both spinners are always shown. The
 * constructor seeds both spinners from the incoming value and uses fallbacks for the side not in
 * use, so that side still holds a value if the user switches. Accept builds a new Repetition from
 * the selected side only, sets ok and disposes. Close or the close box dispose with ok still
 * false. Since the dialog is application-modal, showMe returns only after disposal.
 */
package cl.cgs.rmes.ide.periods.intervalcreator;

import cl.cgs.rmes.ide.periods.intervalcreator.model.Repetition;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;

/**
 * Edits when period generation stops: after a number of periods, or at a date. After showMe,
 * isOk tells whether the new value (getResult) was accepted.
 */
public class RmesCellEditorDialogRepetition extends JDialog {

    private final JRadioButton radioTimes = new JRadioButton(Keys.get("Repeticiones"));
    private final JRadioButton radioDate = new JRadioButton(Keys.get("Hasta"));
    private final JSpinner spinnerTimes;
    private final JSpinner spinnerDate;
    /**
     * Null until Accept succeeds, so read it only when isOk is true.
     */
    private Repetition result;
    private boolean ok = false;

    public RmesCellEditorDialogRepetition(Window window, Repetition repetition) {
        super(window, Keys.get("Repeticion"), Dialog.ModalityType.APPLICATION_MODAL);
        // A null repetition is treated as the count kind.
        boolean byDate = repetition != null && repetition.getType() == Repetition.UNTIL_DATE;
        // Counts below 1 are raised to 1 so the value lies within the spinner's range. For
        // example, a stored count of 0 shows as 1, and a date-type or null repetition also starts
        // at 1.
        int times = repetition != null && !byDate ? Math.max(1, repetition.getTimes()) : 1;
        // Without a stored date, the date spinner starts at the current moment.
        Date date = byDate && repetition.getDate() != null ? repetition.getDate() : new Date();
        // The spinner allows 1 to 366 in steps of 1; 366 is also the cap IntervalsCreator places
        // on the number of generated periods.
        spinnerTimes = new JSpinner(new SpinnerNumberModel(times, 1, 366, 1));
        // There are no minimum or maximum bounds, so any date can be chosen. The arrow keys step
        // by day of month unless the editor's caret selects another field.
        spinnerDate = new JSpinner(new SpinnerDateModel(date, null, null, java.util.Calendar.DAY_OF_MONTH));
        spinnerDate.setEditor(new JSpinner.DateEditor(spinnerDate, "dd-MM-yyyy HH:mm"));
        radioTimes.setSelected(!byDate);
        radioDate.setSelected(byDate);
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout());
        // The group makes the two radio buttons mutually exclusive; the constructor has already
        // selected exactly one of them.
        ButtonGroup group = new ButtonGroup();
        group.add(radioTimes);
        group.add(radioDate);

        // Uses two columns so that each radio button sits beside its own spinner.
        JPanel form = new JPanel(new GridLayout(0, 2, 6, 4));
        form.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        form.add(radioTimes);
        form.add(spinnerTimes);
        form.add(radioDate);
        form.add(spinnerDate);
        add(form, BorderLayout.CENTER);

        JButton buttonOk = new JButton(Keys.Aceptar);
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (radioTimes.isSelected()) {
                    // Only the selected side is read, and the other spinner's value is dropped.
                    result = new Repetition(((Number) spinnerTimes.getValue()).intValue());
                } else {
                    Date date = (Date) spinnerDate.getValue();
                    // Returning here keeps the dialog open with ok still false, so the user can
                    // correct the date or close.
                    if (date == null) {
                        Utilities.showWarn(RmesCellEditorDialogRepetition.this, Keys.get("Fechas_incorrectas"));
                        return;
                    }
                    result = new Repetition(date);
                }
                ok = true;
                dispose();
            }
        });
        JButton buttonClose = new JButton(Keys.Cerrar);
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonOk);
        buttons.add(buttonClose);
        add(buttons, BorderLayout.SOUTH);
        // Pressing Enter triggers Accept.
        getRootPane().setDefaultButton(buttonOk);
        pack();
    }

    public RmesCellEditorDialogRepetition showMe() {
        setLocationRelativeTo(getOwner());
        setVisible(true);
        return this;
    }

    public boolean isOk() {
        return ok;
    }

    public Repetition getResult() {
        return result;
    }
}
