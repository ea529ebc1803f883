/*
 * Shows one row per selected subsystem with its corrective maintenance count, TTM, availability,
 * MTBF and MTTR, and reads every value on demand from JKReportPanelModel instead of storing it.
 * The constructor builds the generated Swing form first. Then initValues adds renderers, sorting,
 * search, header tooltips, a goto handler and a remove popup to that form. That order matters
 * because initValues uses the table and search panel that initComponents creates. The panel also
 * registers as update and remove listener on the model, and each such event runs updateForm, which
 * points the table model at the model's selected subsystem list and redraws every row.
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
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

public class JKReportPanel extends javax.swing.JPanel {

    /**
     * Supplies the subsystem list and every cell value, and carries the goto and remove events out
     * of the panel.
     */
    private final JKReportPanelModel model;
    private JKDispersionTableModel tableModel;
    boolean disableLogN;
    private JackKnifeDispData jkDispData;
    private List<JackKnifeComparable> topList;
    /**
     * One flag per quadrant, all on by default; the getter returns this same array, so a caller
     * that writes into it changes the panel's copy too.
     */
    private boolean[] showCuadrante = {true, true, true, true};

    public JKReportPanel(JKReportPanelModel model) {
        this.model = model;
        // initComponents must run first, because initValues replaces the placeholder model of the
        // table it creates and adds a search component to panelSearch.
        initComponents();
        initValues();
    }

    private void initValues() {
        // Both events lead to the same reaction: updateForm reloads the whole list rather than
        // patching single rows.
        model.addUpdateListener(new UpdateListener());
        model.addRemoveListener(new RemoveListener());
        tableModel = new JKDispersionTableModel();
        // Replaces the placeholder DefaultTableModel from initComponents; until updateForm runs,
        // the new model is backed by its own empty list and shows no rows.
        table.setModel(tableModel);
        table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT));
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT));
        // Renderers are looked up by column class, so the marker classes Double00 and DoublePer02
        // declared in cols pick a different DoubleRmesConverter for the same Double values
        // returned by getValueAt.
        table.setDefaultRenderer(Double00.class, new LabelCellRenderer(new DoubleRmesConverter(0), SwingConstants.RIGHT));
        table.setDefaultRenderer(DoublePer02.class, new LabelCellRenderer(new DoubleRmesConverter(true), SwingConstants.RIGHT));

        TableUtilities.widths(table, new int[]{200, 80, 80, 100, 80, 150, 150, 100});

        table.getTableHeader().addMouseMotionListener(new MouseAdapter() {

            @Override
            public void mouseMoved(MouseEvent e) {
                // columnAtPoint returns -1 when the pointer is beyond the last column, and the
                // guard keeps that value out of the cols array.
                int col = table.columnAtPoint(e.getPoint());
                if (col >= 0) {
                    table.getTableHeader().setToolTipText(tableModel.getColumnToolTipText(col));
                }
            }
        });

        table.addMouseListener(new RmesMouseAdapterGoto(new RmesMouseAdapterGoto.Listener() {

            @Override
            public void fire(int mrow) {
                // mrow is used directly as an index into the model's selected list; that matches
                // the table rows because updateForm hands this same list to the table model.
                Subsystem ss = model.getSelectedSsList().get(mrow);
                model.fireGoto(ss);
            }
        }));

        TableRowSorter sorter = new TableRowSorter(tableModel);
        // Column 0 holds names and columns 1 to 5 hold Double values, so each gets a matching
        // comparator; these indexes must follow the order of cols in JKDispersionTableModel.
        sorter.setComparator(0, StringComparator.getInstance());
        sorter.setComparator(1, DoubleComparator.getInstance());
        sorter.setComparator(2, DoubleComparator.getInstance());
        sorter.setComparator(3, DoubleComparator.getInstance());
        sorter.setComparator(4, DoubleComparator.getInstance());
        sorter.setComparator(5, DoubleComparator.getInstance());
        table.setRowSorter(sorter);

        //Popup
        JPopupMenu popupTable = TableUtilities.setDefaultActions(table);
        popupTable.add(new JSeparator());
        // Removal first takes the subsystems out of the model's selected list and then calls
        // fireRemove; this panel's own RemoveListener answers that event by calling updateForm.
        popupTable.add(new TableRemoveAction(table, new TableRemoveAction.ListenerSubystem() {
            public Subsystem getObjectToRemove(int mrow) {
                return model.getSelectedSsList().get(mrow);
            }

            public void removeObjects(List<Subsystem> list) {
                model.getSelectedSsList().removeAll(list);
                model.fireRemove(list);
            }
        }));
        table.setComponentPopupMenu(popupTable);
        // The search component gets the sorter installed on the table, so searching and sorting
        // work on one shared view of the rows.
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
     * Adds a subsystem only if it is absent, so repeated calls keep one row per subsystem; no
     * table event is fired here, so the new row appears only after the caller fires a change.
     */
    public void addSubystem(Subsystem ss) {
        if (!tableModel.getSsList().contains(ss)) {
            tableModel.getSsList().add(ss);
        }
    }

    /**
     * Like addSubystem, this changes the backing list without firing a table event.
     */
    public void removeSubystem(Subsystem ss) {
        tableModel.getSsList().remove(ss);
    }

    /**
     * Passes the model's selected list itself, not a copy, so later changes to that list show on
     * the next redraw; fireTableDataChanged then makes the table and sorter reread every row.
     */
    public void updateForm() {
        tableModel.setSsList(model.getSelectedSsList());
        tableModel.fireTableDataChanged();
    }

    /**
     * Column metadata lives in cols, while getValueAt maps each column index to a model getter;
     * both must keep the same order of six columns.
     */
    private class JKDispersionTableModel extends AbstractTableModel {

        List<Subsystem> ssList = new ArrayList();
        Column[] cols = {
            new Column(Keys.get("Subsistema"), String.class, Keys.get2("Subsistema")),
            new Column("#" + Keys.getTypeCode("MC"), Double00.class, Keys.get2("Cantidad de Manteciones Correctivas")),
            new Column(Keys.get("TTM") + "[Hrs]", Double.class, Keys.get("Tiempo_indisponible_del_elemento_por_causa_de_Mantenciones_Correctivas_o_Preventivas")),
            new Column(Keys.get("Disponibilidad") + "[%]", DoublePer02.class, Keys.get("Disponibilidad")),
            new Column(Keys.get("MTBF") + "[Hrs]", Double.class, Keys.get("Tiempo_Medio_entre_fallas")),
            new Column(Keys.get("MTTR") + "[Hrs]", Double.class, Keys.get("Tiempo_Medio_entre_paradas"))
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
         * Values come from the model getters, which return null until a calculation has been
         * stored; an index past 5 throws RmesColumnNotSupportedRuntimeException.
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
                    return model.getAvail(ss);
                case 4:
                    return model.getMtbf(ss);
                case 5:
                    return model.getMttr(ss);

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

        /**
         * col indexes cols directly, so it must lie between 0 and 5.
         */
        private String getColumnToolTipText(int col) {
            return cols[col].getTooltip();
        }
    }

    /**
     * Immutable triple of header text, value class used for renderer lookup, and header tooltip.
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
            updateForm();
        }
    }

    private class RemoveListener extends RmesListenerRemove {

        @Override
        public void actionRemove(List<Subsystem> removedSubsystems) {
            // The removed subsystems are not used; the whole table is rebuilt from the model
            // instead.
            updateForm();
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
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


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel panelSearch;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
