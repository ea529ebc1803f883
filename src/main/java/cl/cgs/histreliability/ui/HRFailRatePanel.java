/*
 * Plots the failure rate of one subsystem's fitted distribution, with a property table and a
 * rendered formula underneath. A caller passes the computed data with setData and the subsystem
 * with setSubsystem, then calls updateForm. updateForm looks up that subsystem's entry, samples
 * the rate curve into the single series, and sets the subtitles, the marker and the formula icon.
 * The inner table model reads the same hrsData field that updateForm assigns, so the table shows
 * whatever the last update found. The constructor order matters because initI18NResources and
 * initValues fill widgets that initComponents creates.
 */
package cl.cgs.histreliability.ui;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.calculators.reliability.HRData;
import cl.cgs.rmes.calculators.reliability.HRSubsystemData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.reports.failure.FailureRateFunction;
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

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.event.MarkerChangeEvent;
import org.jfree.chart.event.MarkerChangeListener;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class HRFailRatePanel extends JPanel {

    private final HRContext context;

    /**
     * The only series on the chart. updateForm clears it first on every call, so points never
     * carry over from one subsystem to the next.
     */
    private XYSeries serie;
    private XYSeriesCollection dataset;
    private XYPlot plot;
    private JFreeChart chart;
    private TextTitle subtitleName;
    private TextTitle subtitleMsg;
    private TextTitle subtitleStage;
    private TableModel tableModel;

    /**
     * Vertical line at the last MP horometer, made visible only for double Weibull. The change
     * listener set in initValues keeps annoRunningTime next to it.
     */
    private ValueMarker markerRunningTime;
    private XYTextAnnotation annoRunningTime;

    /**
     * Inputs come from setData and setSubsystem. updateForm derives hrsData from them, and it
     * stays null when either input or the lookup is missing. The table model reads hrsData
     * directly.
     */
    private HRData data;
    private Subsystem ss;
    private HRSubsystemData hrsData;

    private Box.Filler filler1;
    private JLabel labelDistFormula;
    private JLabel labelFailureRate;
    private JPanel panelDistFormula;
    private JPanel panelInfo;
    private JScrollPane scrollTable;
    private JPanel tabPlot;
    private JTable table;

    public HRFailRatePanel(HRContext context) {

        this.context = context;

        this.initComponents();
        this.initI18NResources();
        this.initValues();
    }

    private void initI18NResources() {
        this.labelFailureRate.setText(Keys.get("Tasa_de_Falla"));
    }

    /**
     * Builds the chart around dataset and wires the table. It needs tabPlot and table, which
     * initComponents creates.
     */
    private void initValues() {
        this.dataset = new XYSeriesCollection();
        this.serie = new XYSeries("Tasa_de_Falla");
        this.dataset.addSeries(this.serie);

        NumberAxis domainAxis = new NumberAxis(Keys.get("Horometro") + " [h]");
        NumberAxis rangeAxis = new NumberAxis(Keys.get("Tasa_de_Falla") + " [1/h]");

        // Draws lines only, with no shapes at the data points.
        XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer(true, false);

        this.plot = new XYPlot(this.dataset, domainAxis, rangeAxis, renderer);

        this.chart = new JFreeChart(Keys.get("Tasa_de_Falla"), this.plot);

        this.chart.setTitle(Keys.get("Tasa_de_Falla"));
        this.chart.setBackgroundPaint(Color.WHITE);
        // There is only one series, so the legend adds nothing.
        this.chart.removeLegend();

        this.subtitleName = new TextTitle();
        this.chart.addSubtitle(subtitleName);
        this.subtitleMsg = new TextTitle();
        this.chart.addSubtitle(subtitleMsg);
        this.subtitleStage = new TextTitle();
        this.subtitleStage.setPaint(Color.BLUE);
        this.chart.addSubtitle(subtitleStage);

        // The marker starts at zero. updateForm shows or hides it through its alpha rather than
        // adding or removing it.
        this.markerRunningTime = new ValueMarker(0d);
        this.plot.addDomainMarker(this.markerRunningTime);

        this.annoRunningTime = new XYTextAnnotation(Keys.get("Tiempo_Corrido"), 0, 0);
        // Rotated a quarter turn so the label runs along the vertical marker.
        this.annoRunningTime.setRotationAngle(-Math.PI / 2d);
        this.plot.addAnnotation(this.annoRunningTime);

        // Each change event from the marker moves the label to the marker's x and to 85% of the
        // range axis upper bound. For example, an upper bound of 0.02 puts the label at y 0.017.
        markerRunningTime.addChangeListener(new MarkerChangeListener() {
            @Override
            public void markerChanged(MarkerChangeEvent mce) {
                annoRunningTime.setX(markerRunningTime.getValue());
                annoRunningTime.setY(plot.getRangeAxis().getUpperBound() * .85d);
            }
        });

        ChartPanel chartPanel = new ChartPanel(this.chart);
        // Caps the size at which the chart is drawn. Larger panels scale up a rendering of at most
        // 1920 by 1080.
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);

        this.tabPlot.add(chartPanel);

        this.tableModel = new TableModel();
        this.table.setModel(tableModel);
        // The same object serves as the model and as the renderer for every Object cell.
        this.table.setDefaultRenderer(Object.class, tableModel);

        // Passes two values, one for each column of the property table.
        TableUtilities.configure(table, new int[]{230, 450});
    }

    public void setData(HRData data) {
        this.data = data;
    }

    public void setSubsystem(Subsystem ss) {
        this.ss = ss;
    }

    /**
     * Everything is reset to the no-data state first. A missing subsystem, missing data or failed
     * lookup therefore leaves an empty curve, the no-data message and no formula icon.
     */
    public void updateForm() {

        this.serie.clear();

        this.hrsData = null;

        this.subtitleName.setText("");
        this.subtitleMsg.setText(Keys.get("Sin_datos"));
        this.subtitleStage.setText("");

        labelDistFormula.setIcon(null);

        if (this.ss != null) {
            this.subtitleName.setText(this.ss.getName());

            if (this.data != null) {
                this.hrsData = this.data.get(this.ss);

                if (this.hrsData != null) {
                    this.subtitleMsg.setText("");
                    ARmesDistribution dist = this.hrsData.getDistribution();
                    FailureRateFunction rateFunction = new FailureRateFunction(dist);
                    // The default lower bound is the smallest positive double rather than zero.
                    // For a three-parameter Weibull the curve starts at getGamma() instead.
                    double min = Double.MIN_VALUE;
                    if (dist instanceof RmesWeibull3P) {
                        RmesWeibull3P w3p = (RmesWeibull3P) dist;
                        min = w3p.getGamma();
                    }
                    // el grafico se crea hasta el limite superior de la distribucion
                    double max = hrsData.getDistributionUpperLimit();
                    // Samples at equal spacing from min to max, with x = i*rate + min. For
                    // example, min near 0 and max 1000 give rate 20 and x values 0, 20, ..., 1000,
                    // which is 51 points.
                    final int steps = 50;
                    double rate = (max - min) / steps;
                    // For the three-parameter case i starts at 1, so x equal to gamma is never
                    // evaluated. With gamma 100 and max 1100, x runs 120, 140, ..., 1100, which is
                    // 50 points.
                    int init = (dist instanceof RmesWeibull3P) ? 1 : 0;
                    for (int i = init; i <= steps; i++) {
                        double x = i * rate + min;
                        double y = rateFunction.getValueAt(x);
                        // Infinite rates are left out of the series instead of being plotted.
                        if (!Double.isInfinite(y)) {
                            this.serie.add(x, y);
                        }
                    }
                    if (dist instanceof RmesDoubleWeibull) {
                        // esta marca es solo para doble Weibull, indicando el
                        // horometro de la ultima MP (tiempo corrido)
                        this.markerRunningTime.setValue(this.hrsData.getLastMpHorometer());
                        this.markerRunningTime.setAlpha(1f);
                        this.annoRunningTime.setText(Keys.get("Tiempo_Corrido"));
                    } else {
                        // The marker is hidden by clearing its label and making it fully
                        // transparent, so it stays on the plot for the next update.
                        this.annoRunningTime.setText("");
                        this.markerRunningTime.setAlpha(0f);
                    }
                    this.subtitleStage.setText(this.hrsData.getLifeCycle());
                    // getEquation picks the formula text by distribution type, and 22f is passed
                    // to the icon creator with it.
                    labelDistFormula.setIcon(LatexIconCreator.create(getEquation(dist), 22f));
                }
            }
        }

        // Required because the row count switches between 2 and 5 with the distribution type, and
        // the cells read hrsData directly.
        this.tableModel.fireTableDataChanged();
    }

    /**
     * Returns LaTeX source for the failure rate of each handled distribution class, tested in this
     * order. Any other type gets an empty string.
     */
    private String getEquation(ARmesDistribution dist) {
        if (dist instanceof RmesExponential) {
            return "\\lambda(t) = \\lambda";
        } else if (dist instanceof RmesWeibull) {
            return "\\lambda(t) = \\frac{\\beta}{\\alpha} \\left( \\frac{t}{\\alpha}\\right)^{\\beta -1}";
        } else if (dist instanceof RmesWeibull3P) {
            return "\\lambda(t) = \\frac{\\beta}{\\alpha} \\left( \\frac{t - \\gamma}{\\alpha}\\right)^{\\beta -1}";
        } else if (dist instanceof RmesDoubleWeibull) {
            return "\\lambda(t) = \\frac{\\beta_1}{\\alpha_1} \\left( \\frac{t}{\\alpha_1} \\right)^{\\beta_1 -1} + \\frac{\\beta_2}{\\alpha_2} \\left( \\frac{t}{\\alpha_2} \\right)^{\\beta_2 -1}";
        }
        return "";
    }

    /**
     * Two-column property/value model over the panel's hrsData field. It keeps no copy, so it
     * reflects hrsData only after a table-changed event.
     */
    private class TableModel extends MinimalTableModel {

        private String[] colNames = new String[]{Keys.Propiedad, Keys.Valor};
        /**
         * Five row labels. Only the first two are shown unless the distribution is double Weibull.
         */
        private String[] rowNames = new String[]{
            Keys.Distribucion + " TBF", Keys.get("Ciclo_de_Vida"), Keys.get("Busqueda_MP"),
            Keys.get("Horometro") + " MP " + Keys.get("hasta") + " " + Keys.get("Tiempo_Corrido"),
            Keys.get("Tasa_de_falla_instantanea")
        };

        public String[] getColumnNames() {
            return this.colNames;
        }

        @Override
        public int getRowCount() {
            // Rows 2 to 4 concern the last MP horometer and are exposed only for double Weibull.
            // Every other case, including no data, shows two rows.
            if (hrsData != null) {
                if (hrsData.getDistribution() instanceof RmesDoubleWeibull) {
                    return this.rowNames.length;
                }
                return 2;
            }
            return 2;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (columnIndex == 0) {
                return this.rowNames[rowIndex];
            }
            if (hrsData != null) {
                switch (rowIndex) {
                    case 0:
                        return Utilities.createDistributionFullDescription(hrsData.getDistribution());
                    case 1:
                        return hrsData.getLifeCycle();
                    case 2:
                        return hrsData.getLastMpHorometerMsg();
                    case 3:
                        // Rows 3 and 4 hold a value only when getLastMpHorometerType() is -1 and
                        // otherwise show a dash. Row 4 is the distribution's getLambda evaluated
                        // at that horometer.
                        return hrsData.getLastMpHorometerType() == -1
                                ? hrsData.getLastMpHorometer() : "-";
                    case 4:
                        return hrsData.getLastMpHorometerType() == -1
                                ? hrsData.getDistribution().getLambda(hrsData.getLastMpHorometer()) : "-";
                    default:
                        // getRowCount never exceeds five, so rows past 4 are not reached through
                        // the table.
                        throw new RuntimeException("fila no soportada: " + rowIndex);
                }
            }
            // Without data the value column stays blank while the labels remain.
            return "";
        }

        /**
         * Only the value cell of row 2 is coloured: blue when getLastMpHorometerType() is -1, red
         * otherwise. Every other cell is black.
         */
        public Color getFgColor(int row, int col) {
            if (col == 1 && row == 2) {
                if (hrsData != null) {
                    return hrsData.getLastMpHorometerType() == -1
                            ? Color.BLUE : Color.RED;
                } else {
                    return Color.BLACK;
                }
            }
            return Color.BLACK;
        }

        /**
         * The instantaneous failure-rate value gets five decimals; every other cell gets two.
         */
        public int getDecimals(int row, int col) {
            if (col == 1 && row == 4) {
                return 5;
            }
            return 2;
        }
    }

    /**
     * These accessors return the live components, so changes made by callers show up in this
     * panel.
     */
    public JFreeChart getChart() {
        return this.chart;
    }

    public JTable getTable() {
        return this.table;
    }

    public JLabel getLabelDistFormula() {
        return labelDistFormula;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The widgets stack vertically: the chart host tabPlot, then the table panel capped at 80
        // pixels high, then the formula row.
        tabPlot = new JPanel();
        panelInfo = new JPanel();
        scrollTable = new JScrollPane();
        table = new JTable();
        panelDistFormula = new JPanel();
        labelFailureRate = new JLabel();
        // A fixed 50-pixel horizontal gap between the failure-rate label and the formula icon.
        filler1 = new Box.Filler(new Dimension(50, 0), new Dimension(50, 0), new Dimension(50, 32767));
        labelDistFormula = new JLabel();

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        tabPlot.setLayout(new BoxLayout(tabPlot, BoxLayout.LINE_AXIS));
        add(tabPlot);

        panelInfo.setMaximumSize(new Dimension(32767, 80));
        panelInfo.setPreferredSize(new Dimension(453, 80));
        panelInfo.setLayout(new BorderLayout());

        scrollTable.setMaximumSize(new Dimension(32767, 200));

        // Placeholder model. initValues replaces it with TableModel.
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
        panelDistFormula.setPreferredSize(new Dimension(203, 80));
        panelDistFormula.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelFailureRate.setText("<Tasa_de_Falla>");
        panelDistFormula.add(labelFailureRate);
        panelDistFormula.add(filler1);

        labelDistFormula.setText("<formula>");
        panelDistFormula.add(labelDistFormula);

        add(panelDistFormula);
    }// </editor-fold>//GEN-END:initComponents

}
