/*
 * The constructor makes one row per day, from the midnight of the interval's start up to its end.
 * Each row is prefilled from the real and goal maps keyed by that midnight Date. The days list
 * keeps the row-to-date link that saveData uses to write the cells back. Accept saves and hides;
 * Cancel only hides. Because the dialog is hidden and not rebuilt, unsaved edits stay in the table
 * the next time it is shown.
 */
package cl.cgs.rap.gui;

import cl.cgs.rap.plugin.RapData;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Real and goal production of each day of the calculation interval, typed in by the user.
 * saveData stores the table in the production data; empty cells are left out.
 */
public class RapProductionDialog extends JDialog {

    private final RapData rapdata;
    /**
     * days.get(i) is the map key for row i of the table.
     */
    private final List<Date> days = new ArrayList<Date>();
    private final DefaultTableModel model;
    private final JTable table;

    public RapProductionDialog(RAPContext context, RapData rapdata) {
        super((java.awt.Frame) null, Keys.Produccion, true);
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        this.rapdata = rapdata;
        model = new DefaultTableModel(new Object[]{Keys.get("Fecha"), Keys.get("Real"), Keys.Meta}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // The date column is read-only; only the real and goal cells can be edited.
                return column > 0;
            }

            @Override
            public Class<?> getColumnClass(int column) {
                // The Double class makes JTable use its numeric editor, so accepted entries reach
                // the model as numbers.
                return column == 0 ? String.class : Double.class;
            }
        };
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        IInterval interval = context.getInterval();
        if (interval != null) {
            Calendar day = new GregorianCalendar();
            // Truncating to midnight gives a row for the first day even when the interval starts
            // later that day. It also makes the key match Dates stored at midnight.
            day.setTime(interval.getFromAsDate());
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            // The loop stops once the day is not before the end. An end exactly at midnight adds
            // no row for that day, while an end at 10:00 does.
            while (day.getTime().before(interval.getToAsDate())) {
                Date d = day.getTime();
                days.add(d);
                model.addRow(new Object[]{df.format(d), rapdata.getRealProduction().get(d), rapdata.getMetaProduction().get(d)});
                // Adding to DAY_OF_YEAR carries over month and year boundaries.
                day.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        table = new JTable(model);

        JButton buttonAccept = new JButton(Keys.Aceptar);
        JButton buttonCancel = new JButton(Keys.Cancelar);
        buttonAccept.addActionListener(e -> {
            saveData();
            setVisible(false);
        });
        buttonCancel.addActionListener(e -> setVisible(false));
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonAccept);
        panelButtons.add(buttonCancel);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        pack();
    }

    public void saveData() {
        // A value still in the cell editor is committed first so it is saved too.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        for (int i = 0; i < days.size(); i++) {
            put(rapdata.getRealProduction(), days.get(i), model.getValueAt(i, 1));
            put(rapdata.getMetaProduction(), days.get(i), model.getValueAt(i, 2));
        }
    }

    /**
     * A number is stored; anything else, such as a cleared cell, removes the day's entry, so an
     * emptied cell erases a value saved earlier.
     */
    private static void put(java.util.Map<Date, Double> map, Date day, Object value) {
        if (value instanceof Number) {
            map.put(day, ((Number) value).doubleValue());
        } else {
            map.remove(day);
        }
    }

    public RapData getRapData() {
        return rapdata;
    }

    public void showMe() {
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
