/*
 * Lists, in a table, the failures of one subsystem that fall within a selected interval. A caller
 * sets the propagator, subsystem and interval, then calls updateForm. That method reads the
 * subsystem's failures from the propagator, clips each one to the interval and loads the result
 * into the table model. The model puts each composite failure's elements directly below it and
 * gives every row a type code in column 0, which the renderer uses to format and color the row.
 * Double-clicking a row fires a GOTO property change with the failure's origin node. clear empties
 * the table.
 */
package cl.cgs.rmes.main.hidden.historic;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class MainHiddenHistoricPropagationPanel extends JPanel {

    /**
     * Property name for the double-click event. The new value is the failure's origin node and the
     * old value is null.
     */
    public static final String GOTO = "goto";

    private FailsTableModel tableModel;
    /**
     * Formats durations and impacts with up to three decimals and no trailing zeros. For example,
     * 3.0 becomes "3" and 1.25 becomes "1.25".
     */
    private DecimalFormat df = new DecimalFormat("0.###");
    private Subsystem selectedSubsystem;
    private IPropagator propagator;
    private IInterval selectedInterval;
    private JScrollPane scrollTableRate;
    private JTable table;

    public MainHiddenHistoricPropagationPanel() {
        initComponents();
        initValues();
    }

    private void initValues() {
        tableModel = new FailsTableModel();
        // Replaces the placeholder model set in initComponents.
        table.setModel(tableModel);
        // getColumnClass returns Object for every column, so this renderer draws every cell.
        table.setDefaultRenderer(Object.class, new FailTableRenderer());

        // Auto-resize is off so the fixed widths below are kept. Wide content scrolls
        // horizontally.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowSelectionAllowed(true);
        table.setColumnSelectionAllowed(true);

        // Eight widths, one for each of the model's eight columns in order.
        TableUtilities.widths(table, new int[]{80, 160, 160, 90, 80, 50, 150, 80});

        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    if (e.getClickCount() == 2) {
                        int vrow = table.getSelectedRow();
                        if (vrow >= 0) {
                            // The selected row is a view index. It is converted to a model index
                            // so it matches the position in failList.
                            int mrow = table.convertRowIndexToModel(vrow);
                            IFailure failure = tableModel.getFailList().get(mrow);
                            IMesNode node = failure.getNodeOrigin();
                            // Rows whose failure has no origin node fire nothing.
                            if (node != null) {
                                firePropertyChange(GOTO, null, node);
                            }
                        }
                    }
                }
            }

        });

        JPopupMenu popup = new JPopupMenu();
        popup.add(new TableSelectAllAction(table));
        popup.add(new TableExportCsvAction(table));
        popup.add(new TableColumnManagerAction(table));
        table.setComponentPopupMenu(popup);
    }

    public void setPropagator(IPropagator propagator) {
        this.propagator = propagator;
    }

    public void setSelectedSubsystem(Subsystem selectedSubsystem) {
        this.selectedSubsystem = selectedSubsystem;
    }

    public void setSelectedInterval(IInterval selectedInterval) {
        this.selectedInterval = selectedInterval;
    }

    public void updateForm() {

        // Each missing input makes the method return early, leaving the table contents unchanged.
        if (propagator == null) {
            return;

        }
        if (selectedSubsystem == null) {
            return;
        }
        if (selectedInterval == null) {
            return;
        }

        List<IFailure> intervalFails = new ArrayList<IFailure>();
        // The data is fetched for the selected subsystem, with 0 passed as the second argument.
        PropagationDataInterface pd = propagator.getData(selectedSubsystem, 0);
        List<IFailure> failures =  pd.getFailures();
        Iterator<IFailure> iterator = failures.iterator();
        while(iterator.hasNext()) {
            IFailure fail = iterator.next();
            // The loop stops at the first failure that starts after the interval ends. This
            // assumes failures are ordered by start, since any later entries are never examined.
            if(fail.getFrom() > selectedInterval.getTo())
                break;
            // cut returns the overlap between the interval and the failure, or null when they do
            // not overlap, in which case the failure is skipped.
            IInterval cut = IntervalUtilities.cut(selectedInterval.getFrom(), selectedInterval.getTo(), fail.getFrom(), fail.getTo());
            if(cut != null) {
                // A failure lying fully inside the interval keeps its full duration and is added
                // unchanged. For an interval of 100..200 and a failure of 150..300, the overlap
                // 150..200 is shorter, so a clipped failure is added instead.
                if(cut.getDurInSecs() == fail.getDurInSecs()) {
                    intervalFails.add(fail);
                } else {
                    IFailure cutted = fail.cut(cut);
                    intervalFails.add(cutted);
                }
            }
        }
        tableModel.setIntervalFails(intervalFails);
        tableModel.fireTableDataChanged();
    }

    public void clear() {
        // Passing null gives the model new empty lists, so the table shows zero rows.
        tableModel.setIntervalFails(null);
        tableModel.fireTableDataChanged();
    }

    private class FailsTableModel extends AbstractTableModel {

        /**
         * Eight column headers. Some come from Utilities.getString and the rest are literal text.
         */
        String[] colNames = {"Tipo", Utilities.getString("Inicio"), Utilities.getString("Fin"), "Duracion [H]", Utilities.getString("Impacto"), Utilities.getString("Tipo"), "Origen", "Modo"};
        private List<IFailure> failList;
        /**
         * Holds the elements taken from composite failures, so getValueAt can tag their rows with
         * type -1.
         */
        private HashSet<IFailure> inCompositeFail;

        FailsTableModel() {
        }

        /**
         * Flattens the list by one level. Given [A, B] where A is composite with elements a1 and
         * a2, the rows become A, a1, a2, B, with a1 and a2 recorded as children. Elements are not
         * expanded further.
         */
        public void setIntervalFails(List<IFailure> list) {
            // Both collections are rebuilt on every call, so rows from the previous call are
            // dropped.
            failList = new ArrayList<IFailure>();
            inCompositeFail = new HashSet<IFailure>();
            if (list != null) {
                for(IFailure fail : list) {
                    failList.add(fail);
                    if(fail.isComposite()) {
                        int n = fail.getElementCount();
                        for(int i = 0;i < n;i++) {
                            IFailure fc = fail.getElementAt(i);
                            failList.add(fc);
                            inCompositeFail.add(fc);
                        }
                    }
                }
            }
        }

        public int getRowCount() {
            // failList is null until the first set call, and that case counts as zero rows.
            return (failList != null) ? failList.size() : 0;
        }

        public int getColumnCount() {
            return colNames.length;
        }

        public String getColumnName(int colum) {
            return colNames[colum];
        }

        public Class<?> getColumnClass(int colum) {
            return Object.class;
        }

        /**
         * Column 0 returns an integer type code: -1 for an element of a composite, 0 for a
         * composite and 1 for any other failure. The renderer reads this code for every cell.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            IFailure fail = failList.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    if(inCompositeFail.contains(fail))
                        return -1;
                    return (fail.isComposite()) ? 0 : 1;
                case 1:
                    return fail.getFrom();
                case 2:
                    return fail.getTo();
                case 3:
                    return fail.getDurInHours();
                case 4:
                    return fail.getImpact();
                case 5:
                    return fail.getType();
                case 6:
                    return (fail.getNodeOrigin() != null) ? fail.getNodeOrigin().getName() : "";
                case 7:
                    return (fail.getFailureMode() != null) ? fail.getFailureMode() : "";
                default:
                    // Thrown for any column index outside 0 to 7.
                    throw new RuntimeException("Columna no soportada");
            }
        }

        /**
         * Returns the model's own list. The double-click handler indexes it with a model row.
         */
        public List<IFailure> getFailList() {
            return failList;
        }

    }

    /**
     * Reads the type code in model column 0 of the row, converting view indices. For child rows (-1),
     * start, end and duration are left blank, and those rows get a white background instead of
     * gray.
     */
    private class FailTableRenderer extends DefaultTableCellRenderer {

        /**
         * Start and end values are converted from Integer with RmesDateManager.toDate. Impact is
         * formatted for every row, and the failure type is shown by its enum constant name.
         */
        public Component getTableCellRendererComponent(JTable table, Object val, boolean sel, boolean foc,
                int r, int c) {
            JLabel label = (JLabel) super.getTableCellRendererComponent(table, val, sel, foc, r, c);

            String strVal = "";
            // The type code is read from model column 0 of the same row, whichever column this
            // cell is in.
            int type = (Integer) table.getModel().getValueAt(table.convertRowIndexToModel(r), 0);
            switch (table.convertColumnIndexToModel(c)) {
                case 0:
                    strVal = (type == 0) ? "Compuesta" : ((type == 1) ? "Unitaria" : "... Unitaria");
                    break;
                case 1: {
                    Date from = RmesDateManager.toDate((Integer) val);
                    strVal = (type >= 0) ? DateFormatRmes.getInstance().format(from) : "";
                }
                break;
                case 2: {
                    Date to = RmesDateManager.toDate((Integer) val);
                    strVal = (type >= 0) ? DateFormatRmes.getInstance().format(to) : "";
                }
                break;
                case 3:
                    strVal = (type >= 0) ? df.format(val) : "";
                    break;
                case 4:
                    strVal = df.format(val);
                    break;
                case 5:
                    strVal = ((Enum<?>) val).name();
                    break;
                case 6:
                    strVal = (val != null) ? val.toString() : "";
                    break;
                case 7:
                    strVal = (val != null) ? val.toString() : "";
                    break;
                default:
                    strVal = "?";
            }

            // Rows with type 0 or 1 are light gray, or dark gray when selected. Child rows use the
            // table's own selection color when selected.
            Color bgColor = (type >= 0) ? (sel) ? Color.GRAY : Color.LIGHT_GRAY : (sel) ? table.getSelectionBackground() : Color.WHITE;
            label.setBackground(bgColor);
            label.setText(strVal);
            return label;
        }
    }

    /**
     * Sets up a 4x4 placeholder model, which initValues replaces with the failure model.
     */
    private void initComponents() {
        scrollTableRate = new JScrollPane();
        table = new JTable();

        setLayout(new BorderLayout());

        table.setModel(new DefaultTableModel(new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scrollTableRate.setViewportView(table);

        add(scrollTableRate, BorderLayout.CENTER);
    }

}
