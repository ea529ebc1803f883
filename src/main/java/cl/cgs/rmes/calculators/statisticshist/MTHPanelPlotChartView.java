/*
 * Shows per-interval values from an MTHContext as a JFreeChart category line chart with two range
 * axes. A series whose KPI "style" is "mtb" goes to the first dataset, renderer and axis. Every
 * other series goes to the second. The constructor builds the chart and its popup menu once.
 * updateForm must then be called, and called again whenever the context changes, to clear and
 * refill the datasets, axis labels and per-series styling. The popup menu gains legend, series,
 * axis, options and information entries.
 */
package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.FLPanel;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableInterval;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

public class MTHPanelPlotChartView extends JPanel{

    /**
     * Each constant is used as both the dataset index and the range-axis index in the plot, which
     * ties each dataset to its own axis.
     */
    private static final int MTB = 0;
    private static final int MTT = 1;
    private MTHContext context;
    
    private JFreeChart chart;
    private ChartPanel chartPanel;
    
    private DefaultCategoryDataset datasetMtb;
    private DefaultCategoryDataset datasetMtt;
    private LineAndShapeRenderer rendererMtb;
    private LineAndShapeRenderer rendererMtt;
    private StandardCategoryItemLabelGenerator generator;

    private RmesChartPanelOptionsDialogAction options;
    private NumberAxis rangeMtb;
    private NumberAxis rangeMtt;
    private CategoryPlot plot;
    
    
    public MTHPanelPlotChartView(MTHContext context) {
        this.context = context;
        initComponents();
        initValues();
    }

    private void initValues() 
    {
            // Chart 
            CategoryAxis xAxis = new CategoryAxis();
            xAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);


        

        rangeMtb = new NumberAxis();
        // The axis need not include zero, so auto-range fits the data. Values near 100, for
        // example, are not squashed against a zero baseline.
        rangeMtb.setAutoRangeIncludesZero(false);
        rangeMtb.setNumberFormatOverride(new DecimalFormat("#0.00"));

        rangeMtt = new NumberAxis();
        rangeMtt.setAutoRangeIncludesZero(false);
        rangeMtt.setNumberFormatOverride(new DecimalFormat("#0.00"));
        
        
        
        datasetMtb = new DefaultCategoryDataset();
        datasetMtt = new DefaultCategoryDataset();
        rendererMtb = new LineAndShapeRenderer();
        rendererMtt = new LineAndShapeRenderer();
        generator = new MTHBaseItemLabelGenerator(context);
        
        plot = new CategoryPlot();
        plot.setDomainAxis(xAxis);
        plot.setRangeAxis(MTB, rangeMtb);
        plot.setRangeAxis(MTT, rangeMtt);
        plot.setDataset(MTB, datasetMtb);
        plot.setDataset(MTT, datasetMtt);
        plot.setRenderer(MTB, rendererMtb);
        plot.setRenderer(MTT, rendererMtt);
        // Without these mappings both datasets would be scaled against the primary axis.
        plot.mapDatasetToRangeAxis(MTB, MTB);
        plot.mapDatasetToRangeAxis(MTT, MTT);
        
        
        //create the chart
        chart = new JFreeChart(plot);

        chart.setBackgroundPaint(Color.WHITE);
        chart.setTitle(Keys.get("Grafico"));
        // The legend exists but is hidden; the legend menu added below operates on this chart.
        chart.getLegend().setVisible(false);
        //create the panel
        chartPanel = new ChartPanel(chart);
        chartPanel.setBackground(Color.WHITE);
        // Beyond 1920x1080 the panel scales the drawing up instead of rendering at the larger
        // size.
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);

        // The window is looked up while the panel is still being constructed, and the same
        // reference is handed to every dialog action below.
        Window window = UtilitiesGUI.findWindow(this);

        JPopupMenu popupChart = chartPanel.getPopupMenu();
        popupChart.add(new JSeparator());
        popupChart.add(new RmesChartPanelLegendMenu(chart));
        popupChart.add(new RmesChartPanelSeriesDialogAction(window, chart, true, false, true, false));
        popupChart.add(new RmesChartPanelAxisDialogAction(window, chart));
        popupChart.add(new MTHPanelPlotInfoAction(window));
        popupChart.add(new JSeparator());
        options = new RmesChartPanelOptionsDialogAction(window,chart);
        // Enables line-number update validation in the options dialog.
        options.setUpdateLineNumbersValidation(true);
        popupChart.add(options);
        add(chartPanel);
    }

    public void updateForm() {
        // Clearing first keeps repeated calls from piling up rows and old labels. Series indices
        // are also reassigned from 0 on each call.
        datasetMtb.clear();
        datasetMtt.clear();
        rangeMtb.setLabel("");
        rangeMtt.setLabel("");
        // The true argument makes the renderers fire change events so the chart repaints.
        rendererMtb.clearSeriesPaints(true);
        rendererMtb.clearSeriesStrokes(true);
        rendererMtt.clearSeriesPaints(true);
        rendererMtt.clearSeriesStrokes(true);
        
        
        // Labels join the KPI symbols with ", " in series order. Two mtb series with symbols X and
        // Y give the label "X, Y".
        for(MTHPlotSerie serie : context.getSeries()) {
            if(serie.getKpi().get("style").equals("mtb")) {
                String labelNew = rangeMtb.getLabel() != null && !rangeMtb.getLabel().isEmpty() ? rangeMtb.getLabel()+", "+serie.getKpiSymbol():serie.getKpiSymbol();
                rangeMtb.setLabel(labelNew);
            } else {
                String labelNew = rangeMtt.getLabel() != null && !rangeMtt.getLabel().isEmpty() ? rangeMtt.getLabel()+", "+serie.getKpiSymbol():serie.getKpiSymbol();
                rangeMtt.setLabel(labelNew);
            }
        }

        // An axis with no series, and so an empty label, is hidden.
        plot.getRangeAxis(MTB).setVisible(rangeMtb.getLabel() != null&& !rangeMtb.getLabel().isEmpty());
        plot.getRangeAxis(MTT).setVisible(rangeMtt.getLabel() != null && !rangeMtt.getLabel().isEmpty());

        // Without period data this stops after the labels are set, leaving both datasets empty.
        if(!(context.getPluginCalculatorPeriodData() != null))
            return;
        
        //create x(categoricals) axis  with size
        final int n = context.getIntervals().size();
        // One ComparableInterval per context interval is built once and reused for every series,
        // so a given interval is always the same column key.
        ComparableInterval[] xRange = new ComparableInterval[n];
        for(int intvIndex = 0;intvIndex<n;intvIndex++) {
            IInterval interval = context.getIntervals().get(intvIndex);
            xRange[intvIndex] = new ComparableInterval(interval);
        }

        int jfreSerieIndexMtb = 0;
        int jfreSerieIndexMtt = 0;
        
        List<MTHPlotSerie> series = context.getSeries();
        for(int serieIndex = 0; serieIndex < series.size();serieIndex++) {
            MTHPlotSerie serie = series.get(serieIndex);
            for(int intvIndex = 0;intvIndex<n;intvIndex++) {
                Double value = context.getPlotValue(serie, intvIndex);
                // A missing value is plotted as 0 rather than leaving a gap.
                value = value == null ? 0: value.doubleValue();
                DefaultCategoryDataset dataset = serie.getKpi().get("style").equals("mtb") ? datasetMtb : datasetMtt; 
                // The row key is the series object itself, so each series is one line, and the
                // column key is the interval.
                dataset.addValue(value, serie,xRange[intvIndex]);
            }
            LineAndShapeRenderer renderer = serie.getKpi().get("style").equals("mtb") ? rendererMtb : rendererMtt; 
            // The two renderers count separately because a renderer's series index is the row's
            // position within its own dataset. Series ordered mtb, mtt, mtb get indices 0, 0, 1.
            int jfreSerieIndex = serie.getKpi().get("style").equals("mtb") ? jfreSerieIndexMtb++ : jfreSerieIndexMtt++;  
            
            
            renderer.setSeriesPaint(jfreSerieIndex, context.getSerieColor(serie));
            
            renderer.setSeriesVisible(jfreSerieIndex,true);
            renderer.setSeriesVisibleInLegend(jfreSerieIndex, true);
            
            // Every series starts with visible value labels; tendency and goal series turn them
            // off below.
            renderer.setSeriesItemLabelGenerator(jfreSerieIndex, generator);
            renderer.setSeriesItemLabelsVisible(jfreSerieIndex, true);
            
            //draw by series type
            if(serie.getType() == MTHPlotSerie.TYPE_VALUES) { //draw circles 
                renderer.setSeriesShape(jfreSerieIndex, UtilitiesChart.CIRCLE);
             } else if(serie.getType() == MTHPlotSerie.TYPE_TENDENCY) {
                renderer.setSeriesStroke(jfreSerieIndex, UtilitiesChart.TENDENCY_STROKE); 
                renderer.setSeriesShape(jfreSerieIndex, UtilitiesChart.DOT);
                renderer.setSeriesItemLabelsVisible(jfreSerieIndex, false);
                //the tendency line takes the color of its values serie
                MTHPlotSerie aux = new MTHPlotSerie(serie.getSubsystem(),serie.getKpiIndex(),serie.getKpi(),MTHPlotSerie.TYPE_VALUES);
                Color valueColor = context.getSerieColor(aux);
                context.setSerieColor(serie, valueColor);
                renderer.setSeriesPaint(jfreSerieIndex, valueColor);
                
            } else if(serie.getType() == MTHPlotSerie.TYPE_GOAL) {
                renderer.setSeriesShape(jfreSerieIndex, UtilitiesChart.DOT);
                renderer.setSeriesItemLabelsVisible(jfreSerieIndex, false);
            }


        }
        
        
        
        
    }

    public JFreeChart getChart() {
        return chart;
    }

    public RmesChartPanelOptionsDialogAction getOptions() {
        return options;
    }

    /**
     * Menu entry that opens an information dialog holding an info panel and a close button.
     */
    private class MTHPanelPlotInfoAction extends AbstractAction {

        private Window window;

        public MTHPanelPlotInfoAction(Window window) {
            this.window = window;
            putValue(NAME,Keys.Informacion);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // APPLICATION_MODAL blocks input to the application's other windows until the dialog
            // is disposed.
            JDialog dialog = new JDialog(window, Keys.Informacion,
                    Dialog.ModalityType.APPLICATION_MODAL);

            dialog.setIconImage(new ImageIcon(getClass().getResource(
                    "/icons/16x16/mes.png")).getImage());
            dialog.getContentPane().setLayout(new BorderLayout());
            dialog.getContentPane().add(new MTHPanelPlotInfoActionPanel(),
                    BorderLayout.CENTER);

            FLPanel panelButtons = new FLPanel(FlowLayout.RIGHT);
            panelButtons.addComp(new JButton(new DialogDisposeAction(dialog)));

            dialog.getContentPane().add(panelButtons, BorderLayout.SOUTH);

            dialog.setSize(500, 200);
            // A null argument centers the dialog on the screen.
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);

        }
    }
    
    private void initComponents() {
        // A horizontal box layout holds the chart panel. The constructor calls this before
        // initValues, so the layout is set before the chart panel is added.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    
    }
}
