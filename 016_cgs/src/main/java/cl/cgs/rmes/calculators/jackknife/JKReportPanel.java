/*
 * Shows a sortable, searchable table of maintenance figures per subsystem, taken from a
 * JKReportPanelModel: corrective-maintenance and W event counts, TTR, TTW, availability, MTTR and
 * MTTW. Rows come from the table model's own list, which starts empty and is replaced by the
 * model's selected subsystem list on every UPDATE or REMOVE event. Cell values are looked up from
 * the model each time a cell is read. The popup remove action and the goto handler work through
 * the model's selected list, so they rely on that list matching the rows shown.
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
import cl.cgs.rmes.utilities.table.action.TableRemoveAction;
import cl.cgs.rmes.utilities.table.classes.Double00;
import cl.cgs.rmes.utilities.table.classes.DoublePer02;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

public class JKReportPanel extends javax.swing.JPanel {

    private final JKReportPanelModel model;
    private JKDispersionTableModel tableModel;
    /**
     * Held only for callers through its getter and setter; nothing in this class reads it.
     */
    boolean disableLogN;
    private JackKnifeDispData jkDispData;
    private List<JackKnifeComparable> topList;
    /**
     * One flag per quadrant, all initially true. The getter and setter pass the array by
     * reference, so callers share and can change it.
     */
    private boolean showCuadrante[] = new boolean[]{true, true, true, true};

    private javax.swing.JPanel panelSearch;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable table;

    public JKReportPanel(JKReportPanelModel model) {
        this.model = model;
        initComponents();
        initValues();
    }

    private void initValues() {
        model.addUpdateListener(new UpdateListener());
        model.addRemoveListener(new RemoveListener());

        tableModel = new JKDispersionTableModel();
        table.setModel(tableModel);

        // Each column's marker class from cols selects its renderer; DoublePer02 is used only for
        // the availability column.
        table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), 2));
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(), 4));
        table.setDefaultRenderer(Double00.class, new LabelCellRenderer(new DoubleRmesConverter(0), 4));
        table.setDefaultRenderer(DoublePer02.class, new LabelCellRenderer(new DoubleRmesConverter(true), 4));

        // Eight widths, one for each entry in cols.
        TableUtilities.widths(table, new int[]{200, 80, 80, 100, 80, 150, 150, 100});

        // Updates the header tooltip as the mouse moves, so each column shows its own description.
        // columnAtPoint returns -1 when the pointer is over no column, and that case is skipped.
        table.getTableHeader().addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                int col = table.columnAtPoint(e.getPoint());
                if (col >= 0) {
                    table.getTableHeader().setToolTipText(tableModel.getColumnToolTipText(col));
                }
            }
        });

        // The row index is applied to the model's selected list, not to tableModel's list. The two
        // agree once updateForm has stored the selected list in the table model.
        table.addMouseListener(new RmesMouseAdapterGoto(new RmesMouseAdapterGoto.Listener() {
            @Override
            public void fire(int mrow) {
                Subsystem ss = model.getSelectedSsList().get(mrow);
                model.fireGoto(ss);
            }
        }));

        // The first six columns get explicit comparators: text for the name and numeric for the
        // rest.
        TableRowSorter sorter = new javax.swing.table.TableRowSorter(tableModel);
        sorter.setComparator(0, StringComparator.getInstance());
        sorter.setComparator(1, DoubleComparator.getInstance());
        sorter.setComparator(2, DoubleComparator.getInstance());
        sorter.setComparator(3, DoubleComparator.getInstance());
        sorter.setComparator(4, DoubleComparator.getInstance());
        sorter.setComparator(5, DoubleComparator.getInstance());
        table.setRowSorter(sorter);

        JPopupMenu popupTable = TableUtilities.setDefaultActions(table);
        popupTable.add(new JSeparator());
        popupTable.add(new TableRemoveAction(table, new TableRemoveAction.ListenerSubystem() {
            @Override
            public Subsystem getObjectToRemove(int mrow) {
                return model.getSelectedSsList().get(mrow);
            }

            @Override
            public void removeObjects(List<Subsystem> list) {
                // Removes the subsystems from the model's list and then fires REMOVE. Its listener
                // calls updateForm to reload the rows.
                model.getSelectedSsList().removeAll(list);
                model.fireRemove(list);
            }
        }));
        table.setComponentPopupMenu(popupTable);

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
     * Adds the subsystem only if it is absent, so this path never creates duplicates. No table
     * event is fired, so the new row appears only once something else fires one. After updateForm
     * the list is the model's selected list itself, so this also changes that list.
     */
    public void addSubystem(Subsystem ss) {
        if (!tableModel.getSsList().contains(ss)) {
            tableModel.getSsList().add(ss);
        }
    }

    /**
     * Removes the first equal entry, if any. Like addSubystem, it fires no table event.
     */
    public void removeSubystem(Subsystem ss) {
        tableModel.getSsList().remove(ss);
    }

    public void updateForm() {
        // Stores the model's list by reference rather than copying it, then marks every cell as
        // changed.
        tableModel.setSsList(model.getSelectedSsList());
        tableModel.fireTableDataChanged();
    }

    private class JKDispersionTableModel extends AbstractTableModel {

        /**
         * Starts as an empty list of its own, so the table shows no rows until updateForm or
         * addSubystem runs.
         */
        List<Subsystem> ssList = new ArrayList<Subsystem>();
        /**
         * Each entry supplies the header title, the class used to pick a renderer and the header
         * tooltip. Its order must match the cases in getValueAt.
         */
        Column cols[] = new Column[]{
            new Column(Keys.get("Subsistema"), String.class, Keys.get2("Subsistema")),
            new Column("#" + Keys.getTypeCode("MC"), Double00.class, Keys.get2("Cantidad de Manteciones Correctivas")),
            new Column("#W", Double00.class, Keys.get2("Cantidad de Eventos W")),
            new Column(Keys.get("TTR") + "[Hrs]", Double.class, Keys.get("Tiempo_indisponible_del_elemento_por_causa_de_Mantenciones_Correctivas_o_Preventivas")),
            new Column(Keys.get("TTW") + "[Hrs]", Double.class, Keys.get2("Tiempo promedio que demora una detenci\u00f3n que se encuentra dentro de la categor\u00eda de \"W\" ")),
            new Column(Keys.get("Disponibilidad") + "[%]", DoublePer02.class, Keys.get("Disponibilidad")),
            new Column(Keys.get("MTTR") + "[Hrs]", Double.class, Keys.get("Tiempo_Medio_entre_paradas")),
            new Column(Keys.get("MTTW") + "[Hrs]", Double.class, Keys.get("Tiempo_Medio_entre_paradas"))
        };

        @Override
        public String getColumnName(int column) {
            return cols[column].getTitle();
        }

        public int getRowCount() {
            return ssList.size();
        }

        public int getColumnCount() {
            return cols.length;
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            return cols[columnIndex].getType();
        }

        /**
         * Values come from the model on each call. The count columns declare Double00 only to
         * select their renderer.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            Subsystem ss = ssList.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return ss.getName();
                case 1:
                    return model.getMcCount(ss);
                case 2:
                    return model.getWCount(ss);
                case 3:
                    return model.getTtr(ss);
                case 4:
                    return model.getTtw(ss);
                case 5:
                    return model.getAvail(ss);
                case 6:
                    return model.getMttr(ss);
                case 7:
                    return model.getMttw(ss);
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        public List<Subsystem> getSsList() {
            return ssList;
        }

        public void setSsList(List<Subsystem> ssList) {
            this.ssList = ssList;
        }

        private String getColumnToolTipText(int col) {
            return cols[col].getTooltip();
        }
    }

    /**
     * Immutable holder of one column's title, renderer class and header tooltip.
     */
    private static class Column {

        private String title;
        private Class<?> type;
        private String tooltip;

        public Column(String title, Class<?> type, String tooltip) {
            this.title = title;
            this.type = type;
            this.tooltip = tooltip;
        }

        public String getTitle() {
            return title;
        }

        public Class<?> getType() {
            return type;
        }

        public String getTooltip() {
            return tooltip;
        }
    }

    private class UpdateListener extends RmesListenerUpdate {

        @Override
        public void actionUpdate() {
            // Reloads the whole row list from the model.
            updateForm();
        }
    }

    private class RemoveListener extends RmesListenerRemove {

        @Override
        public void actionRemove(List<Subsystem> removedSubsystems) {
            // The removed subsystems are not needed, because the whole row list is replaced from
            // the model's selected list.
            updateForm();
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelSearch = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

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
        scroll.setViewportView(table);

        add(scroll, java.awt.BorderLayout.CENTER);

        panelSearch.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        add(panelSearch, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents
}
