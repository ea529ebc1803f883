/*
 * Shows the subsystems selected in a JKDispersionPanelModel in a sortable, searchable table (name,
 * MTTR, N), next to a jackknife chart that is redrawn only when the refresh button is pressed. The
 * inner table model reads every cell live from the panel model's selected-subsystem list, so the
 * table keeps no copy of its own. Update and remove events from the panel model only refresh the
 * table, never the chart. The popup remove action and the mouse goto adapter resolve rows against
 * that same list and report back through the panel model. The constructor must build the
 * components before initValues configures them.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.components.RmesLabelNotPlotYet;
import cl.cgs.rmes.utilities.components.RmesMouseAdapterGoto;
import cl.cgs.rmes.utilities.components.RmesPanelSearch;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerRemove;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerUpdate;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableRemoveAction;
import cl.cgs.rmes.utilities.table.classes.Double00;

import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * JKDispersionPanel
 *
 */
public class JKDispersionPanel extends javax.swing.JPanel {

    // <editor-fold defaultstate="collapsed" desc="attributes">
    // rmes
    private Window window;
    /**
     * Shared source of the table rows, of the chart data built in updatePlot and of the
     * remove/goto events raised from the table.
     */
    private JKDispersionPanelModel panelDipersionModel;
    // table
    private JKDispersionTableModel tableModel;
    // plot
    private JackKnifeChartPanelModel panelChartModel;
    /**
     * Its own control panel is hidden, so this panel's refresh button is the one way to plot from
     * here.
     */
    private JackKnifeChartPanel panelChart;
    // label "No se ha dibujado el grafico"
    private RmesLabelNotPlotYet labelNpy;
    // </editor-fold>

    /**
     * creates new instance of this JKDISPERSIONPanel with the given params
     * @param window parent Window
     * @param model JKDispersionPanelModel
     */
    public JKDispersionPanel(Window window, JKDispersionPanelModel model) {
        this.window = window;
        panelDipersionModel = model;
        // initComponents must run first, because initValues uses the table, buttons and panels it
        // creates.
        initComponents();
        initValues();
    }

    private void initValues() {

        // HTML label that embeds the refresh icon by its resource URL, telling the user to press
        // refresh; it stays visible until the first updatePlot.
        labelNpy = new RmesLabelNotPlotYet("<html>" + Keys.get("Presione")
                + " " + "<img src=\"" + IconLoader.class.getResource("/icons/refreshSuite.png") + "\"> " + Keys.get("para_generar_el_grafico"));
        // panelButtonsRight keeps JPanel's default FlowLayout, so index 0 puts the hint to the
        // left of the update button.
        panelButtonsRight.add(labelNpy, 0);

        // model
        panelDipersionModel.addUpdateListener(new UpdateListener());
        // Both listeners only call updateForm, which re-reads the table; the chart changes only
        // through updatePlot.
        panelDipersionModel.addRemoveListener(new RemoveListener());

        // panel chart
        panelChartModel = new JackKnifeChartPanelModel(Keys.Grafico_Jack_Knife, Keys.Subsistema);
        // The chart gets its own model, filled later by updatePlot through setJkDispData and
        // fireUpdate.
        panelChart = new JackKnifeChartPanel(window, panelChartModel);
        panelChart.getPanelControls().setVisible(false);
        panelPlot.add(panelChart);

        // table
        tableModel = new JKDispersionTableModel();
        // Replaces the model set in initComponents; from here on, rows and cells come from
        // JKDispersionTableModel.
        table.setModel(tableModel);
        table.setDefaultRenderer(String.class, new LabelCellRenderer());
        // The renderers are picked by the class that getColumnClass reports: column 1 (MTTR) is
        // Double and column 2 (N) is Double00, so N gets its own converter, built with 0.
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(), 4));
        table.setDefaultRenderer(Double00.class, new LabelCellRenderer(new DoubleRmesConverter(0), 4));
        // Widths are in model column order: name, MTTR, N.
        TableUtilities.widths(table, new int[]{150, 60, 60});

        // Comparator indexes are model columns and must stay aligned with the columns of
        // JKDispersionTableModel if that model changes.
        TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(tableModel);
        sorter.setComparator(0, StringComparator.getInstance());
        sorter.setComparator(1, DoubleComparator.getInstance());
        sorter.setComparator(2, DoubleComparator.getInstance());
        table.setRowSorter(sorter);

        // The default table actions come first, then a separator, then remove.
        JPopupMenu popupTable = TableUtilities.setDefaultActions(table);
        popupTable.add(new JSeparator());
        popupTable.add(new TableRemoveAction(table, new TableRemoveAction.ListenerSubystem() {

            @Override
            public Subsystem getObjectToRemove(int mrow) {
                // The index is used directly on the selected list, so it has to be a model row
                // index, not a view index.
                return panelDipersionModel.getSelectedSsList().get(mrow);
            }

            @Override
            public void removeObjects(List<Subsystem> list) {
                // The shared list is shortened before the event fires, so RemoveListener's
                // updateForm counts the rows again without the removed ones.
                panelDipersionModel.getSelectedSsList().removeAll(list);
                panelDipersionModel.fireRemove(list);
            }
        }));
        table.setComponentPopupMenu(popupTable);
        table.addMouseListener(new RmesMouseAdapterGoto(new RmesMouseAdapterGoto.Listener() {

            @Override
            public void fire(int mrow) {
                // The row is a model index on the same list the table reads, so sorting or
                // filtering does not change which subsystem is sent.
                Subsystem ss = panelDipersionModel.getSelectedSsList().get(mrow);
                panelDipersionModel.fireGoto(ss);
            }
        }));

        // buttons panel
        buttonUpdate.setText("");
        // Icon-only button: the text is cleared and the margin narrowed so the button hugs the
        // icon.
        buttonUpdate.setMargin(new Insets(1, 1, 1, 1));
        buttonUpdate.setToolTipText(Keys.get("Actualizar_reporte_de_dispersion"));
        buttonUpdate.setIcon(IconLoader.load("/icons/refresh.png"));
        // Plotting runs from this listener; the handler wired in initComponents has an empty body.
        buttonUpdate.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                updatePlot();
            }
        });
        // split
        split.setOneTouchExpandable(true);

        // search
        panelSearch.add(new RmesPanelSearch(sorter, 15));

    }

    /**
     * updates chart data
     */
    public void updatePlot() {

        // Dispersion data is rebuilt from the current context on each call; when the context has
        // no calculated data yet, createDipersionData returns null and that null is handed to the
        // chart model as is.
        panelChartModel.setJkDispData(
                panelDipersionModel.createDipersionData());
        panelChartModel.fireUpdate();

        // Hidden after the first plot and never shown again by this class.
        labelNpy.setVisible(false);

    }

    /**
     * updates table data
     */
    public void updateForm() {
        // Tells the JTable and the sorter that all rows may have changed, so the row count is
        // taken again from the list size and every cell is read again.
        tableModel.fireTableDataChanged();
    }

    /**
     * returns DisperionPanelModel assigned to this JKDISPERSIONPanel
     * @return JKDispersionPanelModel
     */
    public JKDispersionPanelModel getDispersionPanelModel() {
        return panelDipersionModel;
    }

    /**
     * returns JackKnifeChartPanelModel containing data of JackKnifeDispData
     * used to draw this chart
     * @return JackKnifeChartPanelModel
     */
    public JackKnifeChartPanelModel getPanelChartModel() {
        return panelChartModel;
    }

    /**
     * returns jackknife chart panel
     * @return JackKnifeChartPanel
     */
    public JackKnifeChartPanel getPanelChart() {
        return panelChart;
    }

    /**
     * returns the button used for update the plot
     * @return JButton
     */
    public JButton getButtonUpdate() {
        return buttonUpdate;
    }

    /**
     * Read-only view over the panel model; it holds no rows, so getRowCount and getValueAt both go
     * straight to the selected-subsystem list.
     */
    private class JKDispersionTableModel extends AbstractTableModel {

        // <editor-fold defaultstate="collapsed" desc="attributes">
        private String[] colNames = {Keys.Subsistemas, "MTTR", "N"};
        // </editor-fold>

        @Override
        public int getRowCount() {
            return panelDipersionModel.getSelectedSsList().size();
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
        public Class<?> getColumnClass(int columnIndex) {
            // The class chosen here selects the renderer set in initValues; changing it without
            // adding a matching renderer changes how the column is drawn.
            switch (columnIndex) {
                case 0:
                    return String.class;
                case 1:
                    return Double.class;
                case 2:
                    return Double00.class;
                default:
                    // Any column index other than 0 to 2 throws, and no fallback value is given.
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // MTTR and N both come from the context's calculated data; when that data is absent,
            // the panel model returns null, so the cell is null.
            Subsystem ss = panelDipersionModel.getSelectedSsList().get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return ss.getName();
                case 1:
                    return panelDipersionModel.getMttr(ss);
                case 2:
                    return panelDipersionModel.getN(ss);
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }
    }

    /**
     * Fired by the panel model's update event; refreshes only the table.
     */
    private class UpdateListener extends RmesListenerUpdate {

        @Override
        public void actionUpdate() {
            updateForm();
        }
    }

    /**
     * The removed list is ignored; the whole table is refreshed from the already shortened
     * selected list.
     */
    private class RemoveListener extends RmesListenerRemove {

        @Override
        public void actionRemove(List<Subsystem> list) {
            updateForm();
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        split = new javax.swing.JSplitPane();
        panelTable = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelButtons = new javax.swing.JPanel();
        panelSearch = new javax.swing.JPanel();
        panelButtonsRight = new javax.swing.JPanel();
        buttonUpdate = new javax.swing.JButton();
        panelPlot = new javax.swing.JPanel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        // The initial divider puts 280 pixels at the table side.
        split.setDividerLocation(280);

        panelTable.setLayout(new java.awt.BorderLayout());

        // The four-column model set here is replaced by JKDispersionTableModel in initValues.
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

        panelTable.add(scroll, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        panelSearch.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelButtons.add(panelSearch, java.awt.BorderLayout.WEST);

        buttonUpdate.setText("<>");
        buttonUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonUpdate);

        panelButtons.add(panelButtonsRight, java.awt.BorderLayout.EAST);

        panelTable.add(panelButtons, java.awt.BorderLayout.SOUTH);

        split.setLeftComponent(panelTable);

        panelPlot.setLayout(new java.awt.BorderLayout());
        split.setRightComponent(panelPlot);

        add(split);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Empty; the update button's work is done by the listener added in initValues.
     */
    private void buttonUpdateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonUpdateActionPerformed
    }//GEN-LAST:event_buttonUpdateActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonUpdate;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsRight;
    private javax.swing.JPanel panelPlot;
    private javax.swing.JPanel panelSearch;
    private javax.swing.JPanel panelTable;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
