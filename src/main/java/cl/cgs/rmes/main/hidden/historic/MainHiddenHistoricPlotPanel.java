/*
 * Panel that lists the failures an IPropagator's data holds for one subsystem of a chain that
 * overlap one calendar day. Choosing a tree node or a new date refreshes the table through
 * updateForm, then fires the SELECTED property change for the whole day. Choosing a table row
 * fires SELECTED with that failure's own interval instead. Callers set the propagator and then
 * call enableChooser; until then no SELECTED event is fired. Without a propagator the table stays
 * empty.
 */
package cl.cgs.rmes.main.hidden.historic;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerDateModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Propagated failures of one day: the chain's subsystems on the left, on the right the day
 * chosen and the failures the propagation left on the selected subsystem that day. Choosing a
 * failure announces SELECTED with {subsystem, failure interval}; choosing a subsystem announces
 * it with the whole day.
 */
public class MainHiddenHistoricPlotPanel extends JPanel {

    private static final long serialVersionUID = 1L;
    public static final String SELECTED = "subsystem.selected";
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    private final JTree tree;
    /**
     * SpinnerDateModel starts at the current date and time, and the editor set below shows only
     * the day.
     */
    private final JSpinner chooser = new JSpinner(new SpinnerDateModel());
    private final FailuresTableModel tableModel = new FailuresTableModel();
    private final JTable table = new JTable(tableModel);
    private IPropagator propagator;
    private Subsystem selectedSubsystem;

    public MainHiddenHistoricPlotPanel(Chain chain) {
        super(new BorderLayout());
        tree = new JTree(new DefaultTreeModel(chain.getRootSubsystem()));
        chooser.setEditor(new JSpinner.DateEditor(chooser, "dd-MM-yyyy"));
        // The spinner stays disabled until enableChooser, and while it is disabled fireSelection
        // does nothing.
        chooser.setEnabled(false);
        chooser.addChangeListener(e -> {
            updateForm();
            fireSelection(null);
        });
        tree.addTreeSelectionListener(e -> {
            // Deselecting gives a null path. A node that is not a Subsystem clears the selection,
            // which empties the table and fires nothing.
            Object node = (e.getPath() != null) ? e.getPath().getLastPathComponent() : null;
            selectedSubsystem = (node instanceof Subsystem) ? (Subsystem) node : null;
            updateForm();
            fireSelection(null);
        });
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(e -> {
            int row = table.getSelectedRow();
            // Events during an adjusting selection, and a cleared selection (row -1, as after
            // fireTableDataChanged), are ignored.
            if (!e.getValueIsAdjusting() && row >= 0) {
                // The view row is mapped to the list index with convertRowIndexToModel, which
                // matters whenever rows are sorted or filtered.
                fireSelection(tableModel.failures.get(table.convertRowIndexToModel(row)));
            }
        });

        JPanel right = new JPanel(new BorderLayout());
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel(Utilities.getString("Fecha") + ":"));
        top.add(chooser);
        right.add(top, BorderLayout.NORTH);
        right.add(new JScrollPane(table), BorderLayout.CENTER);
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), right);
        split.setDividerLocation(250);
        add(split, BorderLayout.CENTER);
    }

    /**
     * The day can be chosen once there is a propagation to look at.
     */
    public void enableChooser() {
        chooser.setEnabled(true);
    }

    public void setPropagator(IPropagator propagator) {
        this.propagator = propagator;
    }

    public void setSelectedDate(Date date) {
        chooser.setValue(date);
    }

    public void gotoSubsystem(Subsystem ss) {
        TreePath path = Utilities.createPath(ss);
        if (path != null) {
            // Selecting the path triggers the tree listener, so the table refresh and the SELECTED
            // event follow just as they do for a click.
            tree.setSelectionPath(path);
            tree.scrollPathToVisible(path);
        }
    }

    private IInterval getDay() {
        Calendar cal = Calendar.getInstance();
        cal.setTime((Date) chooser.getValue());
        // The interval runs from midnight at the start of the chosen day, in the default time
        // zone, to the next midnight. For example, 14:30 on any day gives that day's 00:00 to the
        // following day's 00:00. Adding a calendar day keeps the end at midnight across month
        // ends.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date from = cal.getTime();
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return IntervalFactory.create(from, cal.getTime());
    }

    /**
     * Shows the failures of the selected subsystem that touch the chosen day.
     */
    @SuppressWarnings("unchecked")
    public void updateForm() {
        List<IFailure> list = new ArrayList<IFailure>();
        // Without a propagator or a selected subsystem the table is emptied.
        if (propagator != null && selectedSubsystem != null) {
            IInterval day = getDay();
            PropagationDataInterface pd = propagator.getData(selectedSubsystem);
            if (pd != null) {
                for (Object o : pd.getFailures()) {
                    IFailure fail = (IFailure) o;
                    // Strict overlap test: a failure that ends exactly when the day starts, or
                    // starts exactly when it ends, is left out. A failure from 22:00 the day
                    // before until 01:00 is kept.
                    if (fail.getFrom() < day.getTo() && fail.getTo() > day.getFrom()) {
                        list.add(fail);
                    }
                }
            }
        }
        // The list is replaced rather than edited, and the redraw that follows also clears the row
        // selection.
        tableModel.failures = list;
        tableModel.fireTableDataChanged();
    }

    private void fireSelection(IFailure fail) {
        // Nothing is announced without a selected subsystem or before enableChooser has been
        // called.
        if (selectedSubsystem == null || !chooser.isEnabled()) {
            return;
        }
        // A chosen failure gives its own interval; null gives the whole chosen day.
        IInterval interval = (fail != null) ? IntervalFactory.create(fail.getFromAsDate(), fail.getToAsDate()) : getDay();
        // With a null old value the event always reaches the listeners; the new value is a
        // two-element array holding the subsystem and the interval.
        firePropertyChange(SELECTED, null, new Object[]{selectedSubsystem, interval});
    }

    private static class FailuresTableModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;
        /**
         * The outer panel replaces this list on each refresh by assigning the field directly.
         */
        private List<IFailure> failures = new ArrayList<IFailure>();

        @Override
        public int getRowCount() {
            return failures.size();
        }

        @Override
        public int getColumnCount() {
            return 3;
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return Utilities.getString("Desde");
                case 1:
                    return Utilities.getString("Hasta");
                default:
                    return Utilities.getString("Tipo");
            }
        }

        @Override
        public Object getValueAt(int row, int column) {
            IFailure fail = failures.get(row);
            switch (column) {
                case 0:
                    return FORMAT.format(fail.getFromAsDate());
                case 1:
                    return FORMAT.format(fail.getToAsDate());
                default:
                    return String.valueOf(fail.getType());
            }
        }
    }
}
