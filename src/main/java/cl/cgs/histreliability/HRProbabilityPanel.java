/*
 * Swing panel that shows a fitted distribution's probability curve for one subsystem, a one-row
 * table naming the distribution, and the distribution's probability equation as a rendered icon.
 * The constructor builds the widgets, sets the label text and then attaches the plot and table
 * model, in that order because each later step uses widgets created by initComponents. updateForm
 * refills the curve, the message and the table from an HRSubsystemDataInterface; the
 * three-argument overload also marks given x values on the fitted curve. HRPdfExporterV2 uses it
 * offscreen, reading getChart and getTable after updateForm.
 */
package cl.cgs.histreliability;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataInterface;
import cl.cgs.rmes.calculators.reliability.XYPlotPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.latex.LatexIconCreator;
import cl.cgs.rmes.utilities.table.MinimalTableModel;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Window;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class HRProbabilityPanel extends javax.swing.JPanel {

    private Window window;
    private HRContext context;
    private XYPlotPanel panelPlot;
    /**
     * Curve series, cleared and refilled by every updateForm call.
     */
    private XYSeries serie;
    /**
     * Overlay dataset for marked points, created only on the first three-argument updateForm call
     * and null until then.
     */
    private XYSeriesCollection datasetHisto;
    private XYSeries serieHisto;
    private XYLineAndShapeRenderer rendererHisto;

    private TableModel tableModel;

    private Subsystem ss;
    private HRSubsystemDataInterface hrsData;
    /**
     * Distribution of the current data, read by the table model and by the point overlay, so
     * updateForm must set it before either uses it.
     */
    private IContinuousDistribution dist;
    private Box.Filler filler1;
    private JLabel labelFormulaKey;
    private JLabel labelFormulaValue;
    private JPanel panelDistFormula;
    private JPanel panelInfo;
    private JPanel panelPlotArea;
    private JScrollPane scrollTable;
    private JTable table;

    public HRProbabilityPanel(Window window, HRContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelFormulaKey.setText(Keys.get("Probabilidad"));
    }

    private void initValues() {
        panelPlot = new XYPlotPanel(this.window);
        panelPlotArea.add(panelPlot);

        HRUtils.initProbabilityPlot(panelPlot);

        serie = new XYSeries(Keys.get("Probabilidad"));
        panelPlot.getDataset().addSeries(serie);

        tableModel = new TableModel();
        table.setModel(tableModel);
        // The model is also registered as the renderer for Object cells, so it serves as a
        // TableCellRenderer as well as the data source.
        table.setDefaultRenderer(Object.class, tableModel);
        // Column widths 150 and 300 for the property and value columns.
        TableUtilities.configure(table, new int[]{150, 300});

        labelFormulaValue.setText("");
        labelFormulaValue.setIcon(null);
    }

    public void updateForm(Subsystem ss, HRSubsystemDataInterface hrsData) {
        this.ss = ss;
        this.hrsData = hrsData;
        // Reset first so any early return below leaves the table showing an empty value instead of
        // the previous subsystem's distribution.
        dist = null;

        panelPlot.getSubtitle().setText("");
        panelPlot.getMessage().setText("");
        serie.clear();

        // Each early return still fires a table change so the table redraws with dist now null.
        if (ss == null) {
            tableModel.fireTableDataChanged();
            return;
        }

        panelPlot.getSubtitle().setText(ss.getName());

        // Missing data and data without a distribution both show the same no-data message on the
        // plot.
        if (hrsData == null) {
            panelPlot.getMessage().setText(Keys.get("Sin_datos"));
            tableModel.fireTableDataChanged();
            return;
        }

        dist = hrsData.getDistribution();
        if (dist == null) {
            panelPlot.getMessage().setText(Keys.get("Sin_datos"));
            tableModel.fireTableDataChanged();
            return;
        }

        HRUtils.updateProbabilitySerie(serie, hrsData);
        labelFormulaValue.setIcon(LatexIconCreator.create(dist.getProbabilityEquation(), 25));
        tableModel.fireTableDataChanged();
    }

    /**
     * Runs the plain update first, which sets dist, then marks each x of array on the fitted
     * curve; for example x = 10 adds the point (10, dist.getProbabilityAt(10)).
     */
    public void updateForm(Subsystem ss, HRSubsystemDataInterface hrsData, double[] array) {

        updateForm(ss, hrsData);

        // The overlay dataset sits at index 1 with a renderer that draws shapes but no lines, so
        // the points appear as markers over the curve.
        if (datasetHisto == null) {
            datasetHisto = new XYSeriesCollection();
            serieHisto = new XYSeries(Keys.get("Puntos"));
            datasetHisto.addSeries(serieHisto);
            rendererHisto = new XYLineAndShapeRenderer(false, true);

            panelPlot.getPlot().setDataset(1, datasetHisto);
            panelPlot.getPlot().setRenderer(1, rendererHisto);
        }

        // Cleared before the checks so a null or empty array, or a missing distribution, leaves no
        // stale points.
        serieHisto.clear();

        if (array == null || array.length == 0) {
            return;
        }

        if (dist == null) {
            return;
        }

        for (int i = 0; i < array.length; i++) {
            double x = array[i];
            double y = dist.getProbabilityAt(x);
            serieHisto.add(x, y);
        }
    }

    /**
     * Two columns and one row: column 0 gives the row label, and column 1 of row 0 gives the
     * distribution's text, or an empty string when dist is null.
     */
    private class TableModel extends MinimalTableModel {

        private String[] colNames = new String[]{Keys.Propiedad, Keys.Valor};
        private String[] rowNames = new String[]{Keys.Distribucion,};

        @Override
        public String[] getColumnNames() {
            return this.colNames;
        }

        @Override
        public int getRowCount() {
            return this.rowNames.length;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {

            if (columnIndex == 0) {
                return rowNames[rowIndex];
            }

            switch (rowIndex) {
                case 0:
                    return dist != null ? dist.toString() : "";
                default:
                    // Reached only for a row index beyond rowNames, which getRowCount never
                    // reports.
                    throw new RuntimeException("fila no soportada: " + rowIndex);
            }
        }
    }

    public JFreeChart getChart() {
        return panelPlot.getChart();
    }

    public javax.swing.JTable getTable() {
        return table;
    }

    private void initComponents() {
        panelPlotArea = new javax.swing.JPanel();
        panelInfo = new javax.swing.JPanel();
        scrollTable = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelDistFormula = new javax.swing.JPanel();
        labelFormulaKey = new javax.swing.JLabel();
        // Fixed 50-pixel horizontal gap between the formula key and value labels.
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(50, 0), new java.awt.Dimension(50, 0), new java.awt.Dimension(50, 32767));
        labelFormulaValue = new javax.swing.JLabel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.PAGE_AXIS));

        panelPlotArea.setLayout(new javax.swing.BoxLayout(panelPlotArea, javax.swing.BoxLayout.LINE_AXIS));
        add(panelPlotArea);

        // The info area is capped at 80 pixels high, so in the page-axis layout the plot area
        // takes the remaining vertical space.
        panelInfo.setMaximumSize(new java.awt.Dimension(32767, 80));
        panelInfo.setPreferredSize(new java.awt.Dimension(453, 80));
        panelInfo.setLayout(new java.awt.BorderLayout());

        scrollTable.setMaximumSize(new java.awt.Dimension(32767, 200));

        // Placeholder four-by-four model, replaced by the inner TableModel in initValues.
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
        scrollTable.setViewportView(table);

        panelInfo.add(scrollTable, java.awt.BorderLayout.CENTER);

        add(panelInfo);

        panelDistFormula.setMaximumSize(new java.awt.Dimension(32767, 80));
        panelDistFormula.setPreferredSize(new java.awt.Dimension(148, 80));
        panelDistFormula.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelFormulaKey.setText("<Distribucion>");
        panelDistFormula.add(labelFormulaKey);
        panelDistFormula.add(filler1);

        labelFormulaValue.setText("<formula>");
        panelDistFormula.add(labelFormulaValue);

        add(panelDistFormula);
    }
}
