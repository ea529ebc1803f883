/*
 * Modal dialog for picking a from/to day range inside a plant interval, starting from the current
 * days when there are any. Both spinners are bounded by the interval's first and last day at
 * midnight. On Accept the range is expanded into a list with one Date per day, both ends included.
 * Callers read that list with getDays once isOk reports true.
 */
package cl.cgs.production.model.manager;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * Elige el rango de dias de un conjunto de produccion, dentro del intervalo de la planta. Los
 * dias se entregan a las 00:00, uno por cada dia del rango.
 */
public class ProductionManagerDaysDialog extends JDialog {

    private static final String DATE_FORMAT = "dd-MM-yyyy";

    private final JSpinner spinnerFrom;
    private final JSpinner spinnerTo;
    private boolean ok = false;
    private List<Date> days;

    public ProductionManagerDaysDialog(Window window, IInterval plantInterval, List<Date> currentDays) {
        super(window, Keys.get("Dias"), Dialog.ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Both bounds are set to midnight so they compare cleanly with the day values the spinners
        // hold.
        Date min = startOfDay(plantInterval.getFromAsDate());
        Date max = startOfDay(plantInterval.getToAsDate());
        Date from = min;
        Date to = max;
        // Only the first and last entries of currentDays are read, and each is pulled into the
        // plant bounds. With a plant running 01-03 to 31-03 and current days from 25-02 to 10-03,
        // the spinners open at 01-03 and 10-03.
        if (currentDays != null && !currentDays.isEmpty()) {
            from = clamp(startOfDay(currentDays.get(0)), min, max);
            to = clamp(startOfDay(currentDays.get(currentDays.size() - 1)), min, max);
        }
        // Each click steps one day, and the model keeps the value between min and max.
        spinnerFrom = new JSpinner(new SpinnerDateModel(from, min, max, Calendar.DAY_OF_MONTH));
        spinnerFrom.setEditor(new JSpinner.DateEditor(spinnerFrom, DATE_FORMAT));
        spinnerTo = new JSpinner(new SpinnerDateModel(to, min, max, Calendar.DAY_OF_MONTH));
        spinnerTo.setEditor(new JSpinner.DateEditor(spinnerTo, DATE_FORMAT));

        setLayout(new BorderLayout());
        JPanel center = new JPanel(new FlowLayout(FlowLayout.LEFT));
        center.add(new JLabel(Keys.Desde));
        center.add(spinnerFrom);
        center.add(new JLabel(Keys.Hasta));
        center.add(spinnerTo);
        add(center, BorderLayout.CENTER);

        JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonOk = new JButton(Keys.Aceptar);
        buttonOk.addActionListener(e -> okAction());
        south.add(buttonOk);
        JButton buttonCancel = new JButton(Keys.Cancelar);
        buttonCancel.addActionListener(e -> {
            ok = false;
            dispose();
        });
        south.add(buttonCancel);
        add(south, BorderLayout.SOUTH);
    }

    /**
     * A date before min gives min, a date after max gives max, and any other date is returned as
     * is.
     */
    private static Date clamp(Date date, Date min, Date max) {
        return date.before(min) ? min : (date.after(max) ? max : date);
    }

    /**
     * Uses the default time zone and locale that Calendar.getInstance() picks.
     */
    private static Date startOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    private void okAction() {
        Date from = startOfDay((Date) spinnerFrom.getValue());
        Date to = startOfDay((Date) spinnerTo.getValue());
        // A from date after the to date is refused with a warning and the dialog stays open; equal
        // dates give a one-day list.
        if (from.after(to)) {
            Utilities.showWarn(this, Keys.get("Rango_de_fechas_invalido"));
            return;
        }
        List<Date> list = new ArrayList<Date>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(from);
        // The loop includes both ends: 01-03 to 03-03 gives 01-03, 02-03 and 03-03. Adding one
        // calendar day at a time keeps each value at 00:00.
        while (!cal.getTime().after(to)) {
            list.add(cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Set only on Accept, so getDays returns null if the dialog was cancelled.
        days = list;
        ok = true;
        dispose();
    }

    public void showMe() {
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public List<Date> getDays() {
        return days;
    }
}
