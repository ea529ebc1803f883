/*
 * A table cell editor for a date-and-hour value that the cell holds as a string in the dd-MM-yyyy
 * HH:mm:ss pattern. getTableCellEditorComponent parses the cell string and builds a new date
 * chooser and a new hour spinner (0 to 23) from it. It puts them in a fresh panel.
 * getCellEditorValue joins the chosen day with the spinner hour, sets minutes and seconds to zero
 * and formats the result back into the same pattern. The chooser and spinner fields are shared
 * state that each edit replaces, so the value read comes from whichever pair was created last.
 */
package cl.cgs.opm.ide.models.celleditor;

import cl.cgs.opm.plugin.OPMKeys;

import com.toedter.calendar.JCalendar;
import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.FlowLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.TableCellEditor;

public class OPMDateCellEditor extends AbstractCellEditor implements TableCellEditor {

    /**
     * One static formatter both parses incoming cell strings and formats the result. Because
     * minutes and seconds are zeroed, hour 14 comes back as a string ending in 14:00:00.
     */
    public static final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    private JDateChooser chooser;
    private JSpinner spinner;
    /**
     * This is the fallback date, used when a cell string cannot be parsed.
     */
    private Date ini;
    private int step = Calendar.DAY_OF_YEAR;

    public OPMDateCellEditor(Date value) {
        ini = value;
        JCalendar calen = new JCalendar(value);
        chooser = new JDateChooser(calen, null, null, null);
        chooser.setDate(value);
        spinner = new JSpinner(new SpinnerNumberModel(0, 0, 23, 1));
    }

    @Override
    public Object getCellEditorValue() {
        Calendar calen = Calendar.getInstance();
        calen.setTime(chooser.getDate());
        calen.set(Calendar.HOUR_OF_DAY, ((Integer) spinner.getValue()).intValue());
        calen.set(Calendar.MINUTE, 0);
        calen.set(Calendar.SECOND, 0);
        // The combined date is written back so the chooser shows the same instant that is
        // returned.
        chooser.setDate(calen.getTime());
        return dateFormatter.format(chooser.getDate());
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // A null cell value keeps the chooser and spinner from the constructor or from the
        // previous edit.
        if (value != null) {
            try {
                Date date = dateFormatter.parse((String) value);
                Calendar calen = Calendar.getInstance();
                calen.setTime(date);
                chooser = new JDateChooser(new JCalendar(date), null, null, null);
                chooser.setDate(date);
                spinner = new JSpinner(new SpinnerNumberModel(calen.get(Calendar.HOUR_OF_DAY), 0, 23, 1));
                spinner.setValue(calen.get(Calendar.HOUR_OF_DAY));
            } catch (Exception e) {
                chooser = new JDateChooser(new JCalendar(ini), null, null, null);
                chooser.setDate(ini);
                spinner = new JSpinner(new SpinnerNumberModel(0, 0, 23, 1));
            }

        }
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
        JLabel label = new JLabel(OPMKeys.HORAS);
        panel.add(chooser);
        panel.add(label);
        panel.add(spinner);
        return panel;
    }
}
