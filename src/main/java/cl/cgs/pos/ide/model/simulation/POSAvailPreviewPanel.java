/*
 * Draws a live JFreeChart histogram of availability values between lower and upper, split into
 * barCount bars of equal width. start zeroes the counts and shows an empty plot. Each updatePlot
 * call then adds one value to its bar and swaps a freshly built dataset into the plot. The Set
 * button reads the spinners (bounds in percent, 0 to 100, plus a bar count), turns the bounds into
 * fractions and rebuilds the chart, which also discards the counts so far.
 * setPreviewComponentsEnabled turns those controls on or off together.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYBarDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class POSAvailPreviewPanel extends JPanel
{

    private XYPlot plot;
    /**
     * Bounds are fractions from 0 to 1, while the spinners show them as whole percents.
     */
    private double upper = 1;
    private double lower = 0;
    private int barCount = 30;
    private double barWidth;
    /**
     * count[i] tallies values in [lower + i*barWidth, lower + (i+1)*barWidth); fixedPoint[i] is
     * that bar's centre, used as its x value.
     */
    private int[] count;
    private double[] fixedPoint;
    private ValueAxis domainAxis;
    private ValueAxis rangeAxis;
    private ChartPanel chartPanel;
    private JButton buttonUpdate;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel labelBars;
    private JLabel labelLowerBound;
    private JLabel labelUpperBound;
    private JPanel panelChart;
    private JPanel panelCheck;
    private JPanel panelPreviewComponents;
    private JSpinner spinnerBars;
    private JSpinner spinnerLB;
    private JSpinner spinnerUB;

    public POSAvailPreviewPanel()
    {
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources()
    {
        this.labelLowerBound.setText("LB");
        this.labelUpperBound.setText("UB");
        this.labelBars.setText("Bars");
    }

    private void initValues()
    {
        initPlotValues();
        // Fractions become percents truncated to int, e.g. 0.255 shows as 25.
        this.spinnerLB.setModel(new SpinnerNumberModel((int) (lower * 100), 0, 100, 1));
        this.spinnerUB.setModel(new SpinnerNumberModel((int) (upper * 100), 0, 100, 1));
        this.spinnerBars.setModel(new SpinnerNumberModel(barCount, 0, 50, 1));
    }

    private void initPlotValues()
    {
        count = new int[barCount];
        fixedPoint = new double[barCount];
        // With lower 0, upper 1 and 30 bars, the width is 1/30 ≈ 0.0333, the first centre ≈ 0.0167
        // and the last ≈ 0.9833.
        barWidth = (upper - lower) / barCount;
        double middlePoint = barWidth / 2.0;
        for (int i = 0; i < barCount; i++)
        {
            count[i] = 0;
            fixedPoint[i] = middlePoint + (i * barWidth) + lower;
        }

        XYSeries serie = new XYSeries(Utilities.getString("Disponibilidad"));
        XYSeriesCollection collection = new XYSeriesCollection(serie);
        // XYBarDataset draws each point as a bar barWidth wide centred on its x, so centring
        // points at fixedPoint makes each bar span exactly its interval.
        XYBarDataset barDataset = new XYBarDataset(collection, barWidth);

        domainAxis = new NumberAxis(Utilities.getString("Disponibilidad"));
        domainAxis.setRange(lower, upper);
        rangeAxis = new NumberAxis(Utilities.getString("Frecuencia_Absoluta"));
        XYItemRenderer renderer = new XYBarRenderer();
        plot = new XYPlot(barDataset, domainAxis, rangeAxis, renderer);
        JFreeChart chart = new JFreeChart(plot);
        chart.removeLegend();
        chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(400, 300));
        // The Set handler empties panelChart before calling this, so only the newest chart stays
        // in the panel.
        this.panelChart.add(chartPanel);
    }

    private XYBarDataset getDataset(double avail)
    {
        // The intervals are half-open, so 1.0 would match no bar when upper is 1; it is forced
        // into the last bar instead. Any other value outside [lower, upper) matches no bar and is
        // not counted, though the plot is still rebuilt.
        if (avail != 1)
        {
            for (int i = 0; i < barCount; i++)
            {
                double lb = (i * barWidth) + lower;
                double ub = ((i + 1) * barWidth) + lower;
                // Example with width 1/30 from 0: avail 0.05 lies in [0.0333, 0.0667), so bar 1 is
                // incremented.
                if ((avail >= lb) && (avail < ub))
                {
                    count[i]++;
                    break;
                }
            }
        }
        else
        {
            // Full availability is counted in the last bar
            count[barCount - 1]++;
        }
        // The whole series is rebuilt from all counts on every update, so each call costs time
        // proportional to barCount.
        XYSeries serie = new XYSeries("");
        for (int i = 0; i < barCount; i++)
        {
            serie.add(fixedPoint[i], count[i]);
        }
        XYSeriesCollection collection = new XYSeriesCollection(serie);
        return new XYBarDataset(collection, barWidth);
    }

    private XYBarDataset getEmptyDataset()
    {
        XYSeries serie = new XYSeries("");
        XYSeriesCollection collection = new XYSeriesCollection(serie);
        return new XYBarDataset(collection, barWidth);
    }

    public void setPreviewComponentsEnabled(boolean status)
    {
        spinnerLB.setEnabled(status);
        spinnerUB.setEnabled(status);
        spinnerBars.setEnabled(status);
        buttonUpdate.setEnabled(status);
    }

    public void start()
    {
        // This reuses the arrays sized by initPlotValues; it only stays consistent because
        // barCount changes only in the Set handler, which also calls initPlotValues.
        double middlePoint = barWidth / 2.0;
        for (int i = 0; i < barCount; i++)
        {
            count[i] = 0;
            fixedPoint[i] = middlePoint + (i * barWidth) + lower;
        }
        // An empty series keeps the plot blank until the first updatePlot.
        plot.setDataset(0, this.getEmptyDataset());
    }

    public void updatePlot(double avail)
    {
        plot.setDataset(0, this.getDataset(avail));
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        panelCheck = new JPanel();
        panelPreviewComponents = new JPanel();
        labelLowerBound = new JLabel();
        spinnerLB = new JSpinner();
        jLabel5 = new JLabel();
        labelUpperBound = new JLabel();
        spinnerUB = new JSpinner();
        jLabel6 = new JLabel();
        labelBars = new JLabel();
        spinnerBars = new JSpinner();
        buttonUpdate = new JButton();
        panelChart = new JPanel();

        setLayout(new BorderLayout());

        panelPreviewComponents.setBorder(BorderFactory.createTitledBorder(""));
        panelPreviewComponents.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelLowerBound.setText("<LB>");
        panelPreviewComponents.add(labelLowerBound);

        panelPreviewComponents.add(spinnerLB);

        jLabel5.setText("%");
        panelPreviewComponents.add(jLabel5);

        labelUpperBound.setText("<UB>");
        panelPreviewComponents.add(labelUpperBound);

        panelPreviewComponents.add(spinnerUB);

        jLabel6.setText("%");
        panelPreviewComponents.add(jLabel6);

        labelBars.setText("<Bars>");
        panelPreviewComponents.add(labelBars);

        panelPreviewComponents.add(spinnerBars);

        buttonUpdate.setText("Set");
        buttonUpdate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelPreviewComponents.add(buttonUpdate);

        panelCheck.add(panelPreviewComponents);

        add(panelCheck, BorderLayout.NORTH);

        panelChart.setLayout(new BoxLayout(panelChart, BoxLayout.LINE_AXIS));
        add(panelChart, BorderLayout.CENTER);
    }

    private void buttonUpdateActionPerformed(ActionEvent evt) {
        // The casts hold because initValues gave all three spinners integer SpinnerNumberModels.
        int sLower = (Integer) spinnerLB.getValue();
        int sUpper = (Integer) spinnerUB.getValue();
        int sBars = (Integer) spinnerBars.getValue();

        // Equal bounds are rejected too, which keeps barWidth above zero.
        if (sLower >= sUpper)
        {
            Utilities.showError(this, Utilities.getString("Limite_Inferior_mayor_que_Limite_Superior"));
        }
        else
        {
            // Percent to fraction, e.g. 25 becomes 0.25.
            this.lower = sLower / 100.0;
            this.upper = sUpper / 100.0;
            this.barCount = sBars;
            panelChart.removeAll();
            this.initPlotValues();
            // Forces panelChart to lay out and repaint so the replaced chart appears.
            this.panelChart.updateUI();
        }
    }
}
