/*
 * Shows the probability density of a subsystem's fitted distribution as a chart, a one-row
 * property table and a rendered formula. The constructor builds the Swing layout, sets the
 * localized label text, then installs the plot and the table model, and updateForm fills them
 * afterwards. updateForm stores the distribution in the shared dist field. The table model reads
 * that field, and so does the three-argument overload, which calls updateForm first and then plots
 * the given x values on the density curve as unconnected points.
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

import javax.swing.JPanel;
import javax.swing.JTable;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class HRDensityPanel
        extends JPanel {

    private Window window;

    private HRContext context;

    private XYPlotPanel panelPlot;

    /**
     * Density curve in the plot's primary dataset; it is cleared and refilled on every updateForm.
     */
    private XYSeries serie;

    private TableModel tableModel;

    /**
     * Created on the first three-argument updateForm and reused afterwards; it stays null if that
     * overload is never called.
     */
    private XYSeriesCollection datasetHisto;

    private XYSeries serieHisto;

    private XYLineAndShapeRenderer rendererHisto;

    private Subsystem ss;

    private HRSubsystemDataInterface hrsData;

    /**
     * Distribution of the current data. It is null when there is no subsystem, no data or no
     * fitted distribution, and the table model reads it for its single value cell.
     */
    private IContinuousDistribution dist;

    /**
     * The three init calls must run in this order, because the labels, table and plot area used by
     * the later two are created in initComponents.
     */
    public HRDensityPanel(Window window, HRContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelFormulaKey.setText(Keys.get("Densidad"));
    }

    private void initValues() {
        panelPlot = new XYPlotPanel(window);
        panelPlotArea.add(panelPlot);

        serie = new XYSeries(Keys.get("Densidad"));
        panelPlot.getDataset().addSeries(serie);

        HRUtils.initDensityPlot(panelPlot);

        tableModel = new TableModel();
        table.setModel(tableModel);
        // The same model instance also serves as the renderer for all cells, and it replaces the
        // placeholder model built in initComponents.
        table.setDefaultRenderer(Object.class, tableModel);

        TableUtilities.configure(table, new int[] {150, 300});

        // The formula label stays blank until updateForm finds a distribution and sets its icon.
        labelFormulaValue.setText("");
        labelFormulaValue.setIcon(null);

    }

    /**
     * Clears the subtitle, message and curve first, then stops at the first missing piece. A null
     * subsystem leaves the panel blank, while null data or a null distribution shows the no-data
     * message under the subsystem name. Every path ends with a table refresh, so the Distribution
     * cell follows dist.
     */
    public void updateForm(Subsystem ss, HRSubsystemDataInterface hrsData) {
        this.ss = ss;
        this.hrsData = hrsData;
        this.dist = null;

        panelPlot.getSubtitle().setText("");
        panelPlot.getMessage().setText("");
        serie.clear();
        if (ss == null) {
            tableModel.fireTableDataChanged();
            return;
        }
        panelPlot.getSubtitle().setText(ss.getName());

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

        HRUtils.updateDensitySerie(serie, hrsData);
        labelFormulaValue.setIcon(LatexIconCreator.create(dist.getDensityEquation(), 25));
        tableModel.fireTableDataChanged();
    }

    /**
     * Runs the two-argument update, then places each x of array at height dist.getDensityAt(x);
     * for array {10, 20} the points are (10, f(10)) and (20, f(20)), with f the density. A null
     * array or missing distribution leaves the point series empty after the clear, so points from
     * an earlier call disappear.
     */
    public void updateForm(Subsystem ss, HRSubsystemDataInterface hrsData, double[] array) {
        updateForm(ss, hrsData);

        if (datasetHisto == null) {
            datasetHisto = new XYSeriesCollection();
            serieHisto = new XYSeries(Keys.get("Puntos"));
            datasetHisto.addSeries(serieHisto);

            // Lines are off and shapes are on, so the samples appear as separate markers; index 1
            // keeps the density curve at index 0 untouched.
            rendererHisto = new XYLineAndShapeRenderer(false, true);

            panelPlot.getPlot().setDataset(1, datasetHisto);
            panelPlot.getPlot().setRenderer(1, rendererHisto);
        }
        serieHisto.clear();
        if (array == null) return;
        if (dist == null) return;
        for (int i=0; i<array.length; i++) {
            double x = array[i];
            double y = dist.getDensityAt(x);
            serieHisto.add(x, y);
        }
    }

    private class TableModel extends MinimalTableModel {

        private String[] colNames = {Keys.Propiedad, Keys.Valor};

        private String[] rowNames = {
            Keys.Distribucion
        };

        public String[] getColumnNames() {
            return colNames;
        }

        public int getRowCount() {
            return rowNames.length;
        }

        /**
         * Column 0 gives the row label, and column 1 gives dist's string form or an empty string
         * when no distribution is set. Only row 0 exists, so any other row index throws.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (columnIndex == 0) return rowNames[rowIndex];
            switch (rowIndex) {
                case 0:
                    return dist!=null ? dist.toString() : "";
                default:
                    throw new RuntimeException("fila no soportada: " + rowIndex);
            }
        }


    }

    public JFreeChart getChart() {
        return panelPlot.getChart();
    }

    public JTable getTable() {
        return table;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        panelPlotArea = new javax.swing.JPanel();
        panelInfo = new javax.swing.JPanel();
        scrollTable = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelDistFormula = new javax.swing.JPanel();
        labelFormulaKey = new javax.swing.JLabel();
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(50, 0), new java.awt.Dimension(50, 0), new java.awt.Dimension(50, 32767));
        labelFormulaValue = new javax.swing.JLabel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.PAGE_AXIS));

        panelPlotArea.setLayout(new javax.swing.BoxLayout(panelPlotArea, javax.swing.BoxLayout.LINE_AXIS));
        add(panelPlotArea);

        // Caps the info strip at 80 pixels high, so the vertical BoxLayout leaves the remaining
        // height to the plot area.
        panelInfo.setMaximumSize(new java.awt.Dimension(32767, 80));
        panelInfo.setPreferredSize(new java.awt.Dimension(453, 80));
        panelInfo.setLayout(new java.awt.BorderLayout());

        scrollTable.setMaximumSize(new java.awt.Dimension(32767, 200));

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
    // </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.Box.Filler filler1;
    private javax.swing.JLabel labelFormulaKey;
    private javax.swing.JLabel labelFormulaValue;
    private javax.swing.JPanel panelDistFormula;
    private javax.swing.JPanel panelInfo;
    private javax.swing.JPanel panelPlotArea;
    private javax.swing.JScrollPane scrollTable;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables

}
