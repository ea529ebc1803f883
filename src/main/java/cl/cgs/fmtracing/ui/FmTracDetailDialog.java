/*
 * Modal dialog that breaks one chart data point down by subsystem: a pie chart of per-subsystem
 * totals sits above a sortable table filled by FmTracDetailsTableModel, with the grand total shown
 * beside the close button. The constructor must run initComponents first, then initI18NResources
 * to replace the placeholder texts, then initValues to load the model, sorter, pie and total. The
 * caller then opens it with showMe, which blocks until the dialog is disposed.
 */
package cl.cgs.fmtracing.ui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.converter.IConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.general.DefaultPieDataset;

/**
 * Dialogo para visualizar los detalles de un datapoint de {@link FmTracChartData}
 */
public class FmTracDetailDialog extends JDialog {

    private FmTracChartData data;
    private Chain chain;
    private FmTracDetailsTableModel tableModel;
    private String detailName;

    /**
     * Crea una nueva instancia de <code>FmTracDetailDialog</code>
     *
     * @param parent
     *            el componente padre de este dialogo.
     * @param chain
     *            la cadena de los datos del grafico.
     * @param data
     *            el datapoint de detalles.
     * @param detailName
     *            el nombre de los detalles que serán mostrados en la tabla.
     */
    public FmTracDetailDialog(Window parent, Chain chain,
            FmTracChartData data, String detailName) {
        // The super call reads data.getInterval().getName() before any field is set, so data and
        // its interval must be non-null. APPLICATION_MODAL blocks input to every other window of
        // the application while the dialog is open.
        super(parent, Keys.Modos_de_Falla + ": " + data.getInterval().getName(),
                Dialog.ModalityType.APPLICATION_MODAL);
        this.data = data;
        this.chain = chain;
        this.detailName = detailName;
        // The order matters: initComponents creates the buttons, labels, table and chart panel
        // that the next two methods write to, and calling either of them first would throw a
        // NullPointerException.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonClose.setText(Keys.Cerrar);
        labelTotalDetailsKey.setText(Keys.get("Total"));
    }

    private void initValues() {
        tableModel = new FmTracDetailsTableModel(chain, detailName);
        tableModel.setData(data);
        // String cells are drawn left-aligned and Double02 cells right-aligned through
        // ConverterDouble02.
        table.setDefaultRenderer(String.class, new LabelCellRenderer((IConverter) new StringConverter(), JLabel.LEFT));
        table.setDefaultRenderer(Double02.class, new LabelCellRenderer(new ConverterDouble02(), JLabel.RIGHT));
        // This replaces the 4x4 placeholder model that initComponents installs.
        table.setModel(tableModel);
        TableRowSorter sorterDetails = new TableRowSorter(tableModel);
        // The sorter compares columns 0 to 2 as strings and column 3 as doubles. It starts sorted
        // on column 1 in ascending order.
        sorterDetails.setComparator(0, StringComparator.getInstance());
        sorterDetails.setComparator(1, StringComparator.getInstance());
        sorterDetails.setComparator(2, StringComparator.getInstance());
        sorterDetails.setComparator(3, DoubleComparator.getInstance());
        List<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
        sortKeys.add(new RowSorter.SortKey(1, SortOrder.ASCENDING));
        sorterDetails.setSortKeys(sortKeys);
        table.setRowSorter(sorterDetails);
        // sum adds up every value across all subsystems for the total label, while the inner total
        // is reset for each subsystem to size its slice. For example, A{m1: 2.0, m2: 3.0} and
        // B{m1: 1.5} give slices A=5.0 and B=1.5, and sum is 6.5, passed to
        // RmesNumberFormat.format(2, sum).
        double sum = 0.0;
        
        //create chart
        DefaultPieDataset dataset = new DefaultPieDataset();
        
        Map<Subsystem, Map<String, Double>> map = data.getMap();
        Set<Subsystem> ssSet = map.keySet();
        for (Subsystem ss : ssSet) {
            Map<String, Double> submap = map.get(ss);
            double total = 0.0;
            for (Map.Entry<String, Double> e : submap.entrySet()) {
                total += e.getValue();
                sum += e.getValue();
            }
            // Slices are keyed by subsystem name, so when two subsystems share a name,
            // DefaultPieDataset keeps only the later total, while sum still counts both.
            dataset.setValue(ss.getName(), total);
        }
        JFreeChart chart = ChartFactory.createPieChart("", dataset);
        chart.setBackgroundPaint(Color.WHITE);
        chart.getPlot().setBackgroundPaint(Color.WHITE);
        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setBackground(Color.WHITE);
        panelChartArea.add(chartPanel);
        labelTotalDetailsValue.setText(RmesNumberFormat.format(2, sum));
    }

    /**
     * The fixed 800x600 size overrides the size set by pack, and the null argument centres the
     * dialog on the screen. Because the dialog is modal, setVisible does not return until the
     * dialog is disposed.
     */
    public void showMe() {
        setSize(800, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new JPanel();
        split = new JSplitPane();
        panelChartArea = new JPanel();
        panelTableArea = new JPanel();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        panelButtons = new JPanel();
        labelTotalDetailsKey = new JLabel();
        jLabel3 = new JLabel();
        labelTotalDetailsValue = new JLabel();
        buttonClose = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        // With a vertical split, the "left" component is the top pane (the chart) and the "right"
        // one is the bottom pane (the table). The divider starts 340 pixels down.
        split.setDividerLocation(340);
        split.setOrientation(JSplitPane.VERTICAL_SPLIT);

        panelChartArea.setLayout(new BoxLayout(panelChartArea, BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelChartArea);

        panelTableArea.setLayout(new BoxLayout(panelTableArea, BoxLayout.LINE_AXIS));

        table.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        jScrollPane1.setViewportView(table);

        panelTableArea.add(jScrollPane1);

        split.setRightComponent(panelTableArea);

        panelCenter.add(split);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        labelTotalDetailsKey.setText("<Total>");
        panelButtons.add(labelTotalDetailsKey);

        jLabel3.setText(":");
        panelButtons.add(jLabel3);

        labelTotalDetailsValue.setText("<t1>");
        // Setting the same minimum, preferred and maximum size holds the total label at 100 pixels
        // wide whatever the length of the number.
        labelTotalDetailsValue.setMaximumSize(new Dimension(100, 14));
        labelTotalDetailsValue.setMinimumSize(new Dimension(100, 14));
        labelTotalDetailsValue.setPreferredSize(new Dimension(100, 14));
        panelButtons.add(labelTotalDetailsValue);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closing through this button does the same as the window's close box (DISPOSE_ON_CLOSE):
     * dispose releases the dialog and lets the blocked showMe call return.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClose;
    private JLabel jLabel3;
    private JScrollPane jScrollPane1;
    private JLabel labelTotalDetailsKey;
    private JLabel labelTotalDetailsValue;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelChartArea;
    private JPanel panelTableArea;
    private JSplitPane split;
    private JTable table;
    // End of variables declaration//GEN-END:variables
}
