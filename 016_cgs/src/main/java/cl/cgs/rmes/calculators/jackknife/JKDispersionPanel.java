/*
 * Shows a split view with a table of the selected subsystems on the left and a jackknife chart on
 * the right, both fed from one JKDispersionPanelModel. The table reads its rows live from the
 * model's selected subsystem list and shows, for each subsystem, the measure currently chosen in
 * JackKnifeConstants and its event count. The chart gets fresh JackKnifeDispData only when
 * updatePlot runs. Model UPDATE events refresh both table and chart, REMOVE events refresh only
 * the table, and the popup remove action and the mouse goto handler both report back through the
 * model's fire methods.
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

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class JKDispersionPanel extends javax.swing.JPanel {

    private Window window;
    /**
     * Shared with the creator: the rows, the remove action and the goto handler all read its
     * selected subsystem list, and its listeners drive every refresh of this panel.
     */
    private JKDispersionPanelModel panelDipersionModel;
    private JKDispersionTableModel tableModel;
    private JackKnifeChartPanelModel panelChartModel;
    private JackKnifeChartPanel panelChart;
    /**
     * Hint asking the user to press refresh. It is visible from construction until the first
     * updatePlot hides it, and nothing in this class shows it again.
     */
    private RmesLabelNotPlotYet labelNpy;
    private javax.swing.JButton buttonUpdate;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsRight;
    private javax.swing.JPanel panelPlot;
    private javax.swing.JPanel panelSearch;
    private javax.swing.JPanel panelTable;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable table;

    public JKDispersionPanel(Window window, JKDispersionPanelModel model) {
        this.window = window;
        this.panelDipersionModel = model;
        // Order matters: initComponents creates the Swing fields that initValues then configures
        // and fills.
        initComponents();
        initValues();
    }

    private void initValues() {
        // Embeds the refresh icon in HTML through its classpath resource URL. Index 0 puts the
        // hint ahead of the update button already placed in panelButtonsRight.
        labelNpy = new RmesLabelNotPlotYet("<html>" + Keys.get("Presione") + " <img src=\"" + IconLoader.class.getResource("/icons/refreshSuite.png") + "\"> " + Keys.get("para_generar_el_grafico"));
        panelButtonsRight.add(labelNpy, 0);

        // With these listeners registered, any fireUpdate on the shared model rebuilds this
        // panel's chart and any fireRemove reloads its rows.
        panelDipersionModel.addUpdateListener(new UpdateListener());
        panelDipersionModel.addRemoveListener(new RemoveListener());

        panelChartModel = new JackKnifeChartPanelModel(Keys.Grafico_Jack_Knife, Keys.Subsistema);
        panelChart = new JackKnifeChartPanel(window, panelChartModel);
        // Only the plot area of the chart panel is shown here; refreshing is driven by this
        // panel's update button.
        panelChart.getPanelControls().setVisible(false);
        panelPlot.add(panelChart);

        tableModel = new JKDispersionTableModel();
        // Replaces the placeholder four-column model set by initComponents.
        table.setModel(tableModel);

        table.setDefaultRenderer(String.class, new LabelCellRenderer());
        // Renderers are chosen by column class: Double for the measure column and the Double00
        // marker class for the N column, although getValueAt returns a Double for both.
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(), 4));
        table.setDefaultRenderer(Double00.class, new LabelCellRenderer(new DoubleRmesConverter(0), 4));

        // Three widths, one for each model column.
        TableUtilities.widths(table, new int[]{150, 60, 60});

        // Comparators are set explicitly for all three columns. The same sorter is handed to the
        // search panel below.
        TableRowSorter<TableModel> sorter = new javax.swing.table.TableRowSorter<TableModel>(tableModel);
        sorter.setComparator(0, StringComparator.getInstance());
        sorter.setComparator(1, DoubleComparator.getInstance());
        sorter.setComparator(2, DoubleComparator.getInstance());
        table.setRowSorter(sorter);

        JPopupMenu popupTable = TableUtilities.setDefaultActions(table);
        popupTable.add(new JSeparator());
        // getObjectToRemove maps a row index to the subsystem at that index in the model's
        // selected list. removeObjects drops those subsystems from that same list and then fires
        // REMOVE, which reaches RemoveListener and reloads the rows. The chart keeps its old data
        // until the next updatePlot.
        popupTable.add(new TableRemoveAction(table, new TableRemoveAction.ListenerSubystem() {
            @Override
            public Subsystem getObjectToRemove(int mrow) {
                return panelDipersionModel.getSelectedSsList().get(mrow);
            }

            @Override
            public void removeObjects(List<Subsystem> list) {
                panelDipersionModel.getSelectedSsList().removeAll(list);
                panelDipersionModel.fireRemove(list);
            }
        }));
        table.setComponentPopupMenu(popupTable);

        // The row index is applied directly to the selected list, the same list getValueAt reads,
        // and the chosen subsystem is forwarded as a GOTO event.
        table.addMouseListener(new RmesMouseAdapterGoto(new RmesMouseAdapterGoto.Listener() {
            @Override
            public void fire(int mrow) {
                Subsystem ss = panelDipersionModel.getSelectedSsList().get(mrow);
                panelDipersionModel.fireGoto(ss);
            }
        }));

        // Replaces the placeholder text set in initComponents and turns the button into an
        // icon-only refresh control. The listener added below is what triggers updatePlot.
        buttonUpdate.setText("");
        buttonUpdate.setMargin(new Insets(1, 1, 1, 1));
        buttonUpdate.setToolTipText(Keys.get("Actualizar_reporte_de_dispersion"));
        buttonUpdate.setIcon(IconLoader.load("/icons/refresh.png"));
        buttonUpdate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updatePlot();
            }
        });

        // Lets the user collapse either side of the split with one click.
        split.setOneTouchExpandable(true);
        panelSearch.add(new RmesPanelSearch(sorter, 15));

    }

    public void updatePlot() {
        // Rebuilds the chart data from the model's current context. If there is no calculation
        // data yet, createDipersionData returns null, and that null is what the chart model
        // receives.
        panelChartModel.setJkDispData(panelDipersionModel.createDipersionData());

        // The selected measure may have changed, so the column names are recomputed. A structure
        // change is fired so the renamed header is redrawn.
        tableModel.resetColNames();
        tableModel.fireTableStructureChanged();
        // Redraws the chart only after its data has been replaced, then hides the hint.
        panelChartModel.fireUpdate();
        labelNpy.setVisible(false);
    }

    public void updateForm() {
        // Fires only a data change. Cell values refresh, but a renamed measure header appears only
        // after updatePlot fires its structure change.
        tableModel.resetColNames();
        tableModel.fireTableDataChanged();
    }

    public JKDispersionPanelModel getDispersionPanelModel() {
        return panelDipersionModel;
    }

    public JackKnifeChartPanelModel getPanelChartModel() {
        return panelChartModel;
    }

    public JackKnifeChartPanel getPanelChart() {
        return panelChart;
    }

    public javax.swing.JButton getButtonUpdate() {
        return buttonUpdate;
    }

    /**
     * Reads rows from the model on every call instead of caching them, so the table always
     * reflects the current selected list and calculation data.
     */
    private class JKDispersionTableModel extends AbstractTableModel {

        /**
         * The measure name is captured when the model is built; resetColNames recomputes it later.
         */
        private String colNames[] = new String[]{
            Keys.Subsistemas,
            panelDipersionModel.getSelectedMTName(),
            "N"
        };

        public int getRowCount() {
            return panelDipersionModel.getSelectedSsList().size();
        }

        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return String.class;
                case 1:
                    return Double.class;
                case 2:
                    return Double00.class;
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        /**
         * Only columns 0 to 2 exist; any other index throws
         * RmesColumnNotSupportedRuntimeException.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            Subsystem ss = panelDipersionModel.getSelectedSsList().get(rowIndex);

            switch (columnIndex) {
                case 0:
                    return ss.getName();
                case 1:
                    // The model picks MTTR or MTTW here, and the matching event count in column 2.
                    // Both are null while there is no calculation data.
                    return panelDipersionModel.getMtx(ss);
                case 2:
                    return panelDipersionModel.getN(ss);
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        private void resetColNames() {
            colNames = new String[]{
                Keys.Subsistemas,
                panelDipersionModel.getSelectedMTName(),
                "N"
            };
        }
    }

    private class UpdateListener extends RmesListenerUpdate {

        @Override
        public void actionUpdate() {
            // Both steps run: the first refreshes the cell values, the second rebuilds the chart
            // and the header.
            updateForm();
            updatePlot();
        }
    }

    private class RemoveListener extends RmesListenerRemove {

        @Override
        public void actionRemove(List<Subsystem> list) {
            // Only the rows are reloaded; removed subsystems stay in the chart until the next
            // updatePlot.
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

        split = new javax.swing.JSplitPane();
        panelTable = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelButtons = new javax.swing.JPanel();
        panelSearch = new javax.swing.JPanel();
        panelButtonsRight = new javax.swing.JPanel();
        buttonUpdate = new javax.swing.JButton();
        panelPlot = new javax.swing.JPanel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        // Initial pixel width of the table side of the split.
        split.setDividerLocation(280);

        panelTable.setLayout(new java.awt.BorderLayout());
        panelTable.add(jPanel1, java.awt.BorderLayout.NORTH);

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

    private void buttonUpdateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonUpdateActionPerformed
    }//GEN-LAST:event_buttonUpdateActionPerformed
}
