/*
 * Each call to showMe rebuilds the table from the context's interval and the production maps, so
 * the figures match the data at that moment. Every row sums the same maps over a different start
 * up to the interval's end. Close only hides the dialog, so the same instance can be shown again.
 */
package cl.cgs.rap.gui;

import cl.cgs.rap.plugin.RapData;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Week, month and year to date production (WTD, MTD, YTD) at the end of the calculation
 * interval: real and goal production summed from the start of the week, month and year of that
 * day, and the real production as a share of the goal.
 */
public class RapCKPICustomMainDialog extends JDialog {

    private final RAPContext context;
    private final RapData rapdata;
    private final DefaultTableModel model = new DefaultTableModel(
            new Object[]{"", Keys.get("Real"), Keys.Meta, "%"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    public RapCKPICustomMainDialog(RAPContext context, RapData rapdata) {
        super((java.awt.Frame) null, Utilities.getString("WTD_MTD_YTD"), true);
        // Hiding instead of disposing keeps the dialog for reuse; showMe refills it each time.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        this.context = context;
        this.rapdata = rapdata;
        JButton buttonClose = new JButton(Utilities.getString("Cerrar"));
        buttonClose.addActionListener(e -> setVisible(false));
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonClose);
        getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        setSize(450, 160);
    }

    private void update() {
        // Old rows are dropped first. With no interval the table is left empty.
        model.setRowCount(0);
        IInterval interval = context.getInterval();
        if (interval == null) {
            return;
        }
        Date end = interval.getToAsDate();
        // All three rows share the interval's end as an exclusive limit and differ only in their
        // start.
        addRow("WTD", start(end, Calendar.DAY_OF_WEEK), end);
        addRow("MTD", start(end, Calendar.DAY_OF_MONTH), end);
        addRow("YTD", start(end, Calendar.DAY_OF_YEAR), end);
    }

    /**
     * First day of the week, month or year containing the day before end.
     */
    private static Date start(Date end, int field) {
        Calendar c = new GregorianCalendar();
        // Stepping back one millisecond makes an end exactly at midnight count as the previous
        // day. An interval that ends at the midnight opening a month therefore gives the start of
        // the month before it, not of the new one.
        c.setTime(new Date(end.getTime() - 1));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (field == Calendar.DAY_OF_WEEK) {
            // The first day of the week comes from the calendar's default locale. Setting
            // DAY_OF_WEEK moves the date within the same week.
            c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        } else {
            c.set(field, 1);
        }
        return c.getTime();
    }

    private void addRow(String name, Date from, Date to) {
        double real = sum(rapdata.getRealProduction(), from, to);
        double goal = sum(rapdata.getMetaProduction(), from, to);
        // The share is left empty when the goal sum is zero, including when no goal entries fall
        // in the range. For example, real 90 and goal 120 give 75.0.
        model.addRow(new Object[]{name, real, goal, goal > 0 ? real / goal * 100.0 : null});
    }

    private static double sum(Map<Date, Double> map, Date from, Date to) {
        double total = 0;
        for (Map.Entry<Date, Double> e : map.entrySet()) {
            // Keys count when they are at or after the start and strictly before the end. A key
            // equal to the end is excluded, and null values are skipped.
            if (!e.getKey().before(from) && e.getKey().before(to) && e.getValue() != null) {
                total += e.getValue();
            }
        }
        return total;
    }

    public void showMe() {
        update();
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
