/*
 * Swing panel showing one row per selected subsystem: its name and four indicator values, read
 * from IndicatorsContext each time a cell is asked for. updateform points the table model at the
 * context's selection list and refreshes it; before that the table has no rows. A popup menu holds
 * the shared table actions plus a local Remove action, whose removals are announced to listeners
 * as a REMOVE property change carrying the removed subsystems.
 */
package cl.cgs.probindicators.ide.dialog;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;
import cl.cgs.rmes.utilities.table.classes.Double00;
import cl.cgs.rmes.utilities.table.classes.DoublePer02;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

public class IndicatorsPanelData extends javax.swing.JPanel {

    /**
     * Property name fired after rows are removed; the old value is null and the new value is the
     * List of removed subsystems.
     */
    public static final String REMOVE = "remove";
    private final IndicatorsContext context;
    private IndicatorTableModel model;

    /**
     * Creates new form IndicatorsPanelData
     */
    public IndicatorsPanelData(IndicatorsContext context) {
        // initComponents must run first because it creates the table that initValues configures
        // and gives a new model.
        initComponents();
        this.context = context;
        initValues();
    }

    private void initValues() {
        model = new IndicatorTableModel();
        table.setModel(model);
        // Renderers are picked by the class returned from IndicatorTableModel.getColumnClass:
        // names left aligned, the three percentage columns and the cost column right aligned with
        // their own converters.
        table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT));
        table.setDefaultRenderer(DoublePer02.class, new LabelCellRenderer(new DoubleRmesConverter(true), SwingConstants.RIGHT));
        table.setDefaultRenderer(Double00.class, new LabelCellRenderer(new DoubleRmesConverter(0), SwingConstants.RIGHT));

        // Five widths, one per model column: subsystem name, then the four indicator columns.
        TableUtilities.widths(table, new int[]{200, 130, 130, 160, 150});

        JPopupMenu popup = new JPopupMenu();
        popup.add(new TableSelectAllAction(table));
        popup.add(new TableExportCsvAction(table));
        popup.add(new TableColumnManagerAction(table));
        popup.add(new TableSearchAction(null, table, 0));
        popup.add(new JSeparator());
        popup.add(new RemoveAction());
        table.setComponentPopupMenu(popup);
    }

    public void updateform() {
        // Nothing is shown until both the selection list and the calculator are set; the two maps
        // are not checked here, so they must already be in the context.
        if ((context.getSelectedSsList() == null) || (context.getPc() == null)) {
            return;
        }
        // The model keeps this exact list object, so later removals through the table also change
        // the context's selection.
        model.setSsList(context.getSelectedSsList());
        model.fireTableDataChanged();
    }

    public class IndicatorTableModel extends AbstractTableModel {

        private List<Subsystem> ssList = new ArrayList<Subsystem>();
        /**
         * Indices of the five model columns; colNames and the two switch statements below must
         * keep this same order.
         */
        public static final int COL_IDX_SS = 0;
        public static final int COL_IDX_FIA = 1;
        public static final int COL_IDX_DISP = 2;
        public static final int COL_IDX_DISP_MTTI = 3;
        public static final int COL_IDX_COSTO_FALTA = 4;

        public List<Subsystem> getSsList() {
            return ssList;
        }

        public void setSsList(List<Subsystem> ssList) {
            this.ssList = ssList;
        }

        public String[] colNames = new String[]{
            Utilities.getString("Subsistema"),
            Utilities.getString("Confiabilidad") + " [%]",
            Utilities.getString("Disponibilidad") + " [%]",
            Utilities.getString("Disponibilidad_(MTTI)") + " [%]",
            Utilities.getString("Costo_de_la_Falta") + "[$]"};

        @Override
        public int getRowCount() {
            return ssList.size();
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // An index outside 0 to 4 throws RmesColumnNotSupportedRuntimeException instead of
            // returning a default class.
            switch (columnIndex) {
                case COL_IDX_SS:
                    return String.class;
                case COL_IDX_FIA:
                    return DoublePer02.class;
                case COL_IDX_DISP:
                    return DoublePer02.class;
                case COL_IDX_DISP_MTTI:
                    return DoublePer02.class;
                case COL_IDX_COSTO_FALTA:
                    return Double00.class;
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Values are fetched on every call rather than cached, so they reflect whatever
            // calculator and maps the context holds at paint time; a subsystem missing from a map
            // yields null for that cell.
            Subsystem ss = ssList.get(rowIndex);
            switch (columnIndex) {
                case COL_IDX_SS:
                    return ss.getName();
                case COL_IDX_FIA:
                    return context.getPc().getReliability(ss);
                case COL_IDX_DISP:
                    return context.getSsToAvail().get(ss);
                case COL_IDX_DISP_MTTI:
                    return context.getPc().getAvailabilityMtti(ss);
                case COL_IDX_COSTO_FALTA:
                    return context.getSsToFailCost().get(ss);
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }
    }

    /**
     *
     * Action para quitar de la tabla los subsistemas seleccionados
     *
     */
    private class RemoveAction extends AbstractAction {

        public RemoveAction() {
            this.putValue(NAME, Keys.get("Quitar"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Selected rows are view indices; converting each one to a model index keeps removal
            // correct when the table is sorted or filtered.
            int[] rows = table.getSelectedRows();

            if (rows.length > 0) {
                // Subsystems are gathered first and removed in one removeAll call, because
                // removing by index inside the loop would shift the later indices; selecting view
                // rows 1 and 3, for example, collects both subsystems before either leaves the
                // list.
                List<Subsystem> deleteList = new ArrayList<Subsystem>();
                for (int i = 0; i < rows.length; i++) {
                    int mrow = table.convertRowIndexToModel(rows[i]);
                    Subsystem ss = model.getSsList().get(mrow);
                    deleteList.add(ss);
                }
                model.getSsList().removeAll(deleteList);
                model.fireTableDataChanged();
                // With a null old value the event reaches registered listeners every time, letting
                // the owner react to the removed subsystems.
                IndicatorsPanelData.this.firePropertyChange(REMOVE, null, deleteList);
            }
        }
    }

    /**
     * @return the table
     */
    public JTable getTable() {
        return table;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        // The four-column model built here is replaced by IndicatorTableModel in initValues, which
        // the constructor calls right after.
        table.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        jScrollPane1.setViewportView(table);

        add(jScrollPane1);
    }// </editor-fold>                        

    // Variables declaration - do not modify                     
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable table;
    // End of variables declaration                   
}
