/*
 * Swing panel showing a sortable table of per-subsystem reliability figures. The rows are the
 * model's selected subsystem list, and each cell asks the JKReportPanelModel for that subsystem's
 * value when it is rendered. Update and remove events from the model both rebuild the table
 * through updateForm. A popup menu offers select-all, CSV export, column management, search and
 * row removal. Removal edits the model's list and fires a remove event, which returns to this
 * panel as an updateForm.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.components.RmesMouseAdapterGoto;
import cl.cgs.rmes.utilities.components.RmesPanelSearch;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerRemove;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerUpdate;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableRemoveAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;
import cl.cgs.rmes.utilities.table.classes.Double00;
import cl.cgs.rmes.utilities.table.classes.DoublePer02;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class JKReportPanel extends JPanel {

    private final JKReportPanelModel model;
    private JKDispersionTableModel tableModel;
    boolean disableLogN;
    private JackKnifeDispData jkDispData;
    private List<JackKnifeComparable> topList;
    /**
     * One flag per quadrant, all four on by default.
     */
    private boolean showCuadrante[] = new boolean[]{true, true, true, true};
    private JPanel panelSearch;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable table;

    public JKReportPanel(JKReportPanelModel model) {
        this.model = model;
        // initComponents must run first, because initValues wires up the table and search panel
        // that it creates.
        initComponents();
        initValues();
    }

    private void initValues() {
        model.addUpdateListener(new UpdateListener());
        model.addRemoveListener(new RemoveListener());
        // Replaces the placeholder DefaultTableModel set in initComponents.
        tableModel = new JKDispersionTableModel();
        table.setModel(tableModel);
        // The classes returned by getColumnClass select these renderers, so changing a column's
        // class also changes how it is formatted.
        table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), 2));
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(2), 4));
        table.setDefaultRenderer(Double00.class, new LabelCellRenderer(new DoubleRmesConverter(0), 4));
        table.setDefaultRenderer(DoublePer02.class, new LabelCellRenderer(new DoubleRmesConverter(2, true), 4));
        TableUtilities.widths(table, new int[]{200, 80, 80, 100, 80, 150, 150, 100});
        table.getTableHeader().addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                // columnAtPoint returns -1 outside any column, hence the guard.
                int col = table.columnAtPoint(e.getPoint());
                if (col >= 0) {
                    table.getTableHeader().setToolTipText(tableModel.getColumnToolTipText(col));
                }
            }
        });
        table.addMouseListener(new RmesMouseAdapterGoto(new RmesMouseAdapterGoto.Listener() {

            @Override
            public void fire(int mrow) {
                // The row index is applied directly to the model's selected list, which after
                // updateForm is the same list object the table model shows.
                Subsystem ss = model.getSelectedSsList().get(mrow);
                model.fireGoto(ss);
            }
        }));

        // Comparator indexes 0 to 9 match the ten columns: a string comparator for the name and
        // double comparators for every figure.
        TableRowSorter sorter = new TableRowSorter(tableModel);
        sorter.setComparator(0, StringComparator.getInstance());
        sorter.setComparator(1, DoubleComparator.getInstance());
        sorter.setComparator(2, DoubleComparator.getInstance());
        sorter.setComparator(3, DoubleComparator.getInstance());
        sorter.setComparator(4, DoubleComparator.getInstance());
        sorter.setComparator(5, DoubleComparator.getInstance());
        sorter.setComparator(6, DoubleComparator.getInstance());
        sorter.setComparator(7, DoubleComparator.getInstance());
        sorter.setComparator(8, DoubleComparator.getInstance());
        sorter.setComparator(9, DoubleComparator.getInstance());

        table.setRowSorter(sorter);

        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        // Searches column 0, the subsystem name.
        popupTable.add(new TableSearchAction(null, table, 0));
        popupTable.add(new JSeparator());

        // Maps selected rows to subsystems through the model's list, then hands the removed ones
        // back to the model.
        popupTable.add(new TableRemoveAction(table, new TableRemoveAction.ListenerSubystem() {
            public Subsystem getObjectToRemove(int index) {
                return model.getSelectedSsList().get(index);
            }

            public void removeObjects(List<Subsystem> list) {
                model.getSelectedSsList().removeAll(list);
                // Notifies the model's remove listeners, including this panel's RemoveListener,
                // which refreshes the table.
                model.fireRemove(list);
            }
        }));
        table.setComponentPopupMenu(popupTable);

        //Add search panel
        panelSearch.add(new RmesPanelSearch(sorter));

    }

    public boolean isDisableLogN() {
        return disableLogN;
    }

    public void setDisableLogN(boolean disableLogN) {
        this.disableLogN = disableLogN;
    }

    public JackKnifeDispData getJkDispData() {
        return jkDispData;
    }

    public void setJkDispData(JackKnifeDispData jkDispData) {
        this.jkDispData = jkDispData;
    }

    public List<JackKnifeComparable> getTopList() {
        return topList;
    }

    public void setTopList(List<JackKnifeComparable> topList) {
        this.topList = topList;
    }

    public boolean[] getShowCuadrante() {
        return showCuadrante;
    }

    public void setShowCuadrante(boolean[] showCuadrante) {
        this.showCuadrante = showCuadrante;
    }

    public JTable getTable() {
        return table;
    }

    /**
     * Ignores duplicates. After updateForm the table model shares the model's list, so this also
     * changes the model's selection. No table event is fired, so the new row appears only after
     * the next refresh.
     */
    public void addSubystem(Subsystem ss) {
        if (!tableModel.getSsList().contains(ss)) {
            tableModel.getSsList().add(ss);
        }
    }

    /**
     * Like addSubystem, this edits the shared list and fires no table event.
     */
    public void removeSubystem(Subsystem ss) {
        tableModel.getSsList().remove(ss);
    }

    /**
     * Shares the model's list rather than copying it, then redraws all rows.
     */
    public void updateForm() {
        //algoritmo pàra cargar el JTable
        tableModel.setSsList(model.getSelectedSsList());
        tableModel.fireTableDataChanged();
    }

    /**
     * Holds only the row list; each cell's value is fetched from the outer panel's model on every
     * getValueAt call.
     */
    private class JKDispersionTableModel extends AbstractTableModel {

        List<Subsystem> ssList = new ArrayList<Subsystem>();
        /**
         * Header order defines the column indexes, which must stay aligned with getColumnClass,
         * getValueAt, getColumnToolTipText and the sorter comparators.
         */
        String cols[] = new String[]{
            Keys.get("Subsistema"),
            "#" + Keys.getTypeCode("MC"),
            Keys.get("TTM") + "[Hrs]",
            "#" + Keys.getTypeCode("MC") + " + #" + Keys.getTypeCode("MP"),
            "#" + Keys.get("Total"),
            Keys.get("Disponibilidad") + "[%]",
            Keys.get("Utilizacion") + "[%]",
            Keys.get("MTBF") + "[Hrs]",
            Keys.get("MTTR") + "[Hrs]",
            Keys.get("MTBS") + "[Hrs]"
        };

        public String getColumnName(int column) {
            return cols[column];
        }

        public int getRowCount() {
            return ssList.size();
        }

        public int getColumnCount() {
            return cols.length;
        }

        /**
         * Any index outside 0 to 9 throws.
         */
        public Class<?> getColumnClass(int i) {
            switch (i) {
                case 0:
                    return String.class;
                case 1:
                    return Double00.class;
                case 2:
                    return Double.class;
                case 3:
                    return Double00.class;
                case 4:
                    return Double00.class;
                case 5:
                    return DoublePer02.class;
                case 6:
                    return DoublePer02.class;
                case 7:
                    return Double.class;
                case 8:
                    return Double.class;
                case 9:
                    return Double.class;
            }
            throw new RmesColumnNotSupportedRuntimeException(i);
        }

        /**
         * rowIndex is a model index, because the row sorter converts view rows before calling
         * this.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            Subsystem ss = ssList.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return ss.getName();
                case 1:
                    return model.getMcCount(ss);
                case 2:
                    return model.getTtm(ss);
                case 3:
                    return model.getMaintenanceCount(ss);
                case 4:
                    return model.getTotal(ss);
                case 5:
                    return model.getAvail(ss);
                case 6:
                    return model.getUsage(ss);
                case 7:
                    return model.getMtbf(ss);
                case 8:
                    return model.getMttr(ss);
                case 9:
                    return model.getMtbs(ss);
            }

            throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }

        public List<Subsystem> getSsList() {
            return ssList;
        }

        public void setSsList(List<Subsystem> ssList) {
            this.ssList = ssList;
        }

        /**
         * Called from the header mouse listener to build the tooltip for the column under the
         * pointer.
         */
        private String getColumnToolTipText(int col) {
            switch (col) {
                case 0:
                    return Keys.get2("Subsistema");
                case 1:
                    return Keys.get2("Cantidad de Manteciones Correctivas");
                case 2:
                    return Keys.get("Tiempo_indisponible_del_elemento_por_causa_de_Mantenciones_Correctivas_o_Preventivas");
                case 3:
                    return Keys.get("Cantidad_de_Mantenciones_Correctivas_y_Preventivas");
                case 4:
                    return "#MC + #MP + #DO + #DONP + #DCE";
                case 5:
                    return Keys.get("Disponibilidad");
                case 6:
                    return Keys.get("Utilizacion");
                case 7:
                    return Keys.get("Tiempo_Medio_entre_fallas");
                case 8:
                    return Keys.get("Tiempo_Medio_para_reparar");
                case 9:
                    return Keys.get("Tiempo_Medio_entre_paradas");
            }
            throw new RmesColumnNotSupportedRuntimeException(col);
        }
    }

    /**
     * Any model update reloads the whole table.
     */
    private class UpdateListener extends RmesListenerUpdate {

        @Override
        public void actionUpdate() {
            updateForm();
        }
    }

    /**
     * The removed list is ignored; the table is simply reloaded from the model's selection.
     */
    private class RemoveListener extends RmesListenerRemove {

        @Override
        public void actionRemove(List<Subsystem> removedSubsystems) {
            updateForm();
        }
    }

    /**
     * Builds the scroll-wrapped table in the centre and a left-aligned search strip at the bottom;
     * the four-column placeholder model is replaced in initValues.
     */
    private void initComponents() {

        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelSearch = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        table.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        scroll.setViewportView(table);

        add(scroll, java.awt.BorderLayout.CENTER);

        panelSearch.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        add(panelSearch, java.awt.BorderLayout.SOUTH);
    }

}
