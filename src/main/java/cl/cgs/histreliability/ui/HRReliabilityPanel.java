/*
 * Swing panel showing the fitted reliability curve, a two-row property table and a LaTeX formula
 * for one subsystem's distribution. The constructor builds the generated layout, sets label text,
 * then wires the chart and table. Callers set the data and subsystem, then call updateForm.
 * updateForm samples the distribution's reliability, sets the subtitle and the no-data message,
 * sets the formula icon and refreshes the table. The inner table model reads the shared dist
 * field, so it always reflects the last updateForm. Getters expose the chart, the formula label
 * and the table so other code can render or copy them.
 */
package cl.cgs.histreliability.ui;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.calculators.reliability.HRData;
import cl.cgs.rmes.calculators.reliability.HRSubsystemData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesDoubleWeibull;
import cl.cgs.rmes.imported.distributions.RmesExponential;
import cl.cgs.rmes.imported.distributions.RmesWeibull;
import cl.cgs.rmes.imported.distributions.RmesWeibull3P;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.latex.LatexIconCreator;
import cl.cgs.rmes.utilities.table.MinimalTableModel;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.text.DecimalFormat;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * JPanel to display the historic reliability.
 *
 * Panel para mostrar la confiabilidad historica.
 */
public class HRReliabilityPanel extends JPanel {

    private HRContext context;
    /**
     * The only series in the dataset; cleared and refilled on each updateForm.
     */
    private XYSeries serie;
    private XYSeriesCollection dataset;
    private XYPlot plot;
    private JFreeChart chart;
    /**
     * subtitle shows the subsystem name; message shows the no-data notice or stays empty.
     */
    private TextTitle subtitle, message;
    private TableModel tableModel;
    private HRData data;
    private Subsystem ss;
    /**
     * Set by updateForm and read by TableModel; null whenever there is nothing to show.
     */
    private ARmesDistribution dist;

    /**
     * initComponents must run first because initI18NResources and initValues use the components it
     * creates.
     */
    public HRReliabilityPanel(HRContext context) {
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelReliability.setText(Keys.get("Confiabilidad"));

    }

    private void initValues() {
        dataset = new XYSeriesCollection();
        serie = new XYSeries("Confiabilidad");
        dataset.addSeries(serie);
        NumberAxis domainAxis = new NumberAxis(Keys.get("Horometro") + " [h]");
        // The "0.##%" format multiplies by 100, so a reliability of 0.8534 is labelled 85.34%.
        NumberAxis rangeAxis = new NumberAxis(Keys.get("Confiabialidad") + " [%]");
        rangeAxis.setNumberFormatOverride(new DecimalFormat("0.##%"));

        // Draws lines only, with no point markers.
        XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer(true, false);
        plot = new XYPlot(dataset, domainAxis, rangeAxis, renderer);
        chart = new JFreeChart(Keys.get("Confiabilidad"), plot);
        chart.setTitle(Keys.get("Confiabilidad"));
        chart.setBackgroundPaint(Color.WHITE);
        chart.removeLegend();
        subtitle = new TextTitle();
        chart.addSubtitle(subtitle);
        message = new TextTitle();
        chart.addSubtitle(message);
        ChartPanel chartPanel = new ChartPanel(chart);
        // Raising the maximum draw size keeps large panels from being drawn at a smaller size and
        // stretched.
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);
        tabPlot.add(chartPanel);

        tableModel = new TableModel();
        table.setModel(tableModel);
        // The same model instance is also the default renderer for Object cells, so it acts as a
        // TableCellRenderer too.
        table.setDefaultRenderer(Object.class, tableModel);
        // Passes 230 and 450 for the two columns.
        TableUtilities.configure(table, new int[]{230, 450});

        // Clears the "<formula>" placeholder set by initComponents.
        labelDistFormula.setText("");
    }

    /**
     * The setters do not refresh the view; call updateForm afterwards.
     */
    public void setData(HRData data) {
        this.data = data;
    }

    public void setSubsystem(Subsystem ss) {
        this.ss = ss;
    }

    /**
     * Three cases: with no subsystem everything is cleared; with a subsystem but no data or no
     * entry for it, the no-data message is shown and the formula removed; otherwise the curve and
     * formula are rebuilt. The table is refreshed in every case.
     */
    public void updateForm() {
        serie.clear();
        if (this.ss != null) {
            subtitle.setText(this.ss.getName());
            if (data != null) {
                this.message.setText("");
                final HRSubsystemData hrsData = data.get(this.ss);
                if (hrsData != null) {
                    dist = hrsData.getDistribution();

                    // Double.MIN_VALUE is the smallest positive double, so the curve starts just
                    // above zero. For the three-parameter Weibull it starts at the location gamma
                    // instead.
                    double min = Double.MIN_VALUE;
                    if (dist instanceof RmesWeibull3P) {
                        RmesWeibull3P w3p = (RmesWeibull3P) dist;
                        min = w3p.getGamma();
                    }
                    final double max = hrsData.getDistributionUpperLimit();
                    final int steps = 50;
                    // 50 steps give 51 points from min to max; e.g. min ≈ 0 and max = 1000 give
                    // rate 20 and x = 0, 20, …, 1000. With gamma = 100 and max = 1100, x runs 100,
                    // 120, …, 1100.
                    final double rate = (max - min) / steps;
                    for (int i = 0; i <= steps; i++) {
                        final double x = (i * rate) + min;
                        final double y = this.dist.getReliability(x);
                        serie.add(x, y);
                    }
                    // The LaTeX string is rendered as an icon at size 25.
                    labelDistFormula.setIcon(LatexIconCreator.create(getEquation(dist), 25f));
                } else {
                    dist = null;
                    message.setText(Keys.get("Sin_datos"));
                    labelDistFormula.setIcon(null);
                }
            } else {
                dist = null;
                message.setText(Keys.get("Sin_datos"));
                labelDistFormula.setIcon(null);
            }
        } else {
            dist = null;
            this.message.setText("");
            subtitle.setText("");
            labelDistFormula.setIcon(null);
        }
        // Notifies the table so that its rows re-read the updated dist.
        tableModel.fireTableDataChanged();
    }

    @SuppressWarnings("deprecation")
    private String getEquation(ARmesDistribution dist) {
        if (dist instanceof RmesExponential) {
            return "F(t) = 1 - e^{-\\lambda t}";
        }
        if (dist instanceof RmesWeibull) {
            return "F(t) = 1 - e^{-\\left( \\frac{t}{\\alpha} \\right) ^\\beta}";
        }
        if (dist instanceof RmesWeibull3P) {
            return "F(t) = 1 - e^{-\\left( \\frac{t - \\gamma}{\\alpha} \\right) ^\\beta}";
        }
        if (dist instanceof RmesDoubleWeibull) {
            return "F(t) = 1 - e^{-\\left( \\frac{t}{\\alpha_1} \\right)^{\\beta_1} - \\left( \\frac{t}{\\alpha_2} \\right)^{\\beta_2}}";
        }
        return "";
    }

    /**
     * Fixed 2x2 table: column 0 holds row labels, and column 1 holds the distribution description
     * and its coefficient of determination.
     */
    private class TableModel extends MinimalTableModel {

        private String[] colNames = new String[]{Keys.Propiedad, Keys.Valor};
        private String[] rowNames = new String[]{Keys.Distribucion + " TBF", Keys.get("Coefieciente_de_Determinacion")};

        @Override
        public String[] getColumnNames() {
            return colNames;
        }

        @Override
        public int getRowCount() {
            return rowNames.length;
        }

        @Override
        @SuppressWarnings("deprecation")
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (columnIndex == 0) {
                return rowNames[rowIndex];
            }
            switch (rowIndex) {
                case 0:
                    // Both value rows fall back to an empty string when dist is null.
                    return dist != null ? Utilities.createDistributionFullDescription(dist) : "";
                case 1:
                    return dist != null ? dist.getR() : "";
                default:
                    // Only rows 0 and 1 exist, matching rowNames.length.
                    throw new RuntimeException("fila no soportada: " + rowIndex);
            }
        }
    }

    /*
     Getters.
     */
    public JFreeChart getChart() {
        return chart;
    }

    public JLabel getLabelDistFormula() {
        return labelDistFormula;
    }

    public JTable getTable() {
        return table;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated layout: a vertical BoxLayout stacks the chart panel, the table panel (capped
        // at 80 px high) and the formula row. The 4x4 placeholder model is replaced in initValues.
        tabPlot = new JPanel();
        panelInfo = new JPanel();
        scrollTable = new JScrollPane();
        table = new JTable();
        panelDistFormula = new JPanel();
        labelReliability = new JLabel();
        // Fixed 50 px gap between the reliability label and the formula icon.
        filler1 = new Box.Filler(new Dimension(50, 0), new Dimension(50, 0), new Dimension(50, 32767));
        labelDistFormula = new JLabel();

        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

        tabPlot.setLayout(new BoxLayout(tabPlot, BoxLayout.LINE_AXIS));
        add(tabPlot);

        panelInfo.setMaximumSize(new Dimension(32767, 80));
        panelInfo.setPreferredSize(new Dimension(453, 80));
        panelInfo.setLayout(new BorderLayout());

        scrollTable.setMaximumSize(new Dimension(32767, 200));

        table.setModel(new DefaultTableModel(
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

        panelInfo.add(scrollTable, BorderLayout.CENTER);

        add(panelInfo);

        panelDistFormula.setMaximumSize(new Dimension(32767, 80));
        panelDistFormula.setPreferredSize(new Dimension(148, 80));
        panelDistFormula.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelReliability.setText("<Confiabilidad>");
        panelDistFormula.add(labelReliability);
        panelDistFormula.add(filler1);

        labelDistFormula.setText("<formula>");
        panelDistFormula.add(labelDistFormula);

        add(panelDistFormula);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private Box.Filler filler1;
    private JLabel labelDistFormula;
    private JLabel labelReliability;
    private JPanel panelDistFormula;
    private JPanel panelInfo;
    private JScrollPane scrollTable;
    private JPanel tabPlot;
    private JTable table;
    // End of variables declaration//GEN-END:variables

}
