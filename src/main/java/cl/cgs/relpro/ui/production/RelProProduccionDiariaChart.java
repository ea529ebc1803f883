/*
 * Builds a category chart of production for the context's selected subsystem across the calendar's
 * periods, followed by the sub-periods of the last period. Bars for real production go on the left
 * axis. Optional maximum, average and minimum markers go on a second dataset tied to the right
 * axis. The constructor drives setProductionDataset, which reads the calendar and model and marks
 * periods that match the context's null intervals. It then sets up renderers and a fixed two-item
 * legend. The icon helpers draw the markers that the min/max renderer uses.
 */
package cl.cgs.relpro.ui.production;

import cl.cgs.relpro.RelProUtilities;
import cl.cgs.relpro.model.RelProContext;
import cl.cgs.relpro.model.produccion.RelProProductionModel;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanelVertical;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPosition;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.MinMaxCategoryRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.text.TextBlockAnchor;
import org.jfree.ui.RectangleAnchor;

public class RelProProduccionDiariaChart {

    private JFreeChart chart;
    private DefaultCategoryDataset datasetProduccion;
    private DefaultCategoryDataset datasetBoxPlot;
    private CategoryPlot plot;
    private final HistoricCalendarPanelVertical calendar;
    private PluginCalculatorPeriodData pluginData;
    private RelProProductionModel prodModel;
    private String[] subPeriodNames;
    private String[] nullIntervals;
    private String[] nullIntervalGoals;
    private String ssName;
    private final RelProContext context;
    private List<HistoricPeriodData> listData;
    private List<HistoricPeriodData> listSubData;    
    /**
     * Per the fixed legend, blue stands for whole periods and orange for sub-periods.
     */
    private static final Color COLOR_BLUE = new Color(91, 155, 213);
    private static final Color COLOR_ORANGE = new Color(237, 125, 49);
    
    /**
     * Holds the largest real-production maximum seen across all categories. Starting at 0 means
     * only positive maxima raise it.
     */
    private double maxAxis = 0;

    public RelProProduccionDiariaChart(RelProContext context, RelProProductionModel model, HistoricCalendarPanelVertical calendar) {
        this.context = context;
        this.prodModel = model;
        this.calendar = calendar;
        // The name is read once, so a later change to the context's selected subsystem does not
        // rename this chart.
        this.ssName = context.getSsSelected().getName();
        initChart();
    }

    private void initChart() {
        plot = new CategoryPlot();

        CategoryAxis domainAxis = new CategoryAxis(Keys.Fecha);
        CategoryLabelPosition pos = new CategoryLabelPosition(
                RectangleAnchor.CENTER, TextBlockAnchor.BOTTOM_CENTER);
        CategoryLabelPositions catpos = CategoryLabelPositions.replaceBottomPosition(
                CategoryLabelPositions.STANDARD, pos);
        domainAxis.setCategoryLabelPositions(catpos);
        // Category labels end up rotated 45 degrees upward.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        // Axis 0 (KTPD) carries the production bars and axis 1 (TPH) carries the max/avg/min
        // markers.
        NumberAxis KTPDAxis = UtilitiesChart.createNumberAxis(Keys.get("KTPD"), false, 2);
        NumberAxis TPDAxis = UtilitiesChart.createNumberAxis(Keys.get("TPH"), false, 2);
        

        plot.setDomainAxis(domainAxis);

        //Dos ejes verticales
        plot.setRangeAxis(0, KTPDAxis);
        plot.setRangeAxis(1, TPDAxis);

        //Dos series de datos
        setProductionDataset();

        //Fechas reales=real; proyectados = sts
        renderBarColors(listData.size(), listSubData.size() + listData.size());

        // This draws dataset 1 as separate markers per category with no connecting lines.
        MinMaxCategoryRenderer rendererMinMax = new MinMaxCategoryRenderer();
        rendererMinMax.setDrawLines(false);

        // Maximum and minimum share the same horizontal tick, 8 pixels wide from -4 to 4. The
        // average gets an 8-pixel unfilled black circle.
        rendererMinMax.setMaxIcon(getIconLine(new Line2D.Double(-4, 0, 4, 0), false, true));
        rendererMinMax.setMinIcon(getIconLine(new Line2D.Double(-4, 0, 4, 0), false, true));
        rendererMinMax.setObjectIcon(getIconCircle(null, Color.black, 8));
        rendererMinMax.setBaseSeriesVisibleInLegend(false);

        //Y2 dataset
        plot.setRenderer(1, rendererMinMax);
        // Maps the box-plot dataset to the TPH axis instead of the default axis 0.
        plot.mapDatasetToRangeAxis(1, 1);
        // Keeps the TPH axis at least 1 unit tall, so equal or constant values still get a visible
        // range.
        plot.getRangeAxis(1).setAutoRangeMinimumSize(1);
        
        // FORWARD draws dataset 0 first, so the markers paint over the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        //Leyenda
        LegendItemCollection chartLegend = new LegendItemCollection();

        Shape shape = new Rectangle(10, 10);

        //El color es cómo lo ordeno
        String periodo = calendar.getTimeMetricName();
        String subperiodo = calendar.getSubMetric().getName();

        // These items replace the generated legend: each shows the subsystem name with the period
        // or sub-period metric name in parentheses.
        chartLegend.add(new LegendItem(ssName + " (" + periodo + ")", null, null, null, shape, COLOR_BLUE));
        chartLegend.add(new LegendItem(ssName + " (" + subperiodo + ")", null, null, null, shape, COLOR_ORANGE));

        plot.setFixedLegendItems(chartLegend);

        chart = new JFreeChart(plot);
        chart.setBackgroundPaint(Color.white);
        chart.addSubtitle(new TextTitle(ssName));
        chart.setTitle(Keys.Produccion + " " + Keys.get("KTPD_vs_TPH"));
    }

    public JFreeChart getChart() {
        return chart;
    }

    /**
     * accum receives the number of whole periods and period the total of periods plus sub-periods.
     * For example, 5 periods and 7 sub-periods give the call (5, 12). The orange/blue order passed
     * here must agree with the legend colours.
     */
    private void renderBarColors(int accum, int period) {
        BarRenderer renderer = UtilitiesChart.renderBarColors(accum, period,
                COLOR_ORANGE, COLOR_BLUE);
        // "{2}" is the item value, so each bar is labelled with its value to two decimals.
        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(2)));
        renderer.setSeriesItemLabelsVisible(0, true);
        // Caps each bar at 10% of the axis length, so few categories do not produce very wide
        // bars.
        renderer.setMaximumBarWidth(0.1);
        renderer.setShadowVisible(false);
        renderer.setAutoPopulateSeriesShape(false);
        renderer.setBarPainter(new StandardBarPainter());
        renderer.setBaseItemLabelsVisible(Boolean.TRUE);
        plot.setRenderer(0, renderer);
    }

    private void setProductionDataset() {
        datasetProduccion = new DefaultCategoryDataset();
        datasetBoxPlot = new DefaultCategoryDataset();
        try {
            //Listas con datos para todos los períodos a mostrar
            listData = calendar.createPeriodsDataList(true);
            // This period runs from the start of the last whole period to the calendar's end date
            // and keeps its name. Sub-periods are cut from it. listData must be non-empty here,
            // since an empty list makes the index -1.
            HistoricPeriodData lastPeriod = new HistoricPeriodData(listData.get(listData.size() - 1).getFrom(), calendar.getToDate(), listData.get(listData.size() - 1).getName());
            listSubData = calendar.createSubPeriodsDataList(lastPeriod);

            String[] allPeriods = RelProUtilities.getAllPeriodNames(listData, listSubData);
            subPeriodNames = this.getSubPeriodNames(listSubData);

            // This must run before the loop, because isNullInterval reads the array it fills.
            checkNullIntervals();
            
            //Desde listData hasta el período a mostrar en subperíodos

            for (int i = 0; i < allPeriods.length; i++) {
                // The null check comes first so the array is not indexed when it is null. A -1 or
                // NaN entry is also treated as no data and plotted as 0. The model's arrays must
                // have at least allPeriods.length entries.
                boolean prodRealNull = (prodModel.getRealProductionData() == null || prodModel.getRealProductionData()[i] == -1) || Double.isNaN(prodModel.getRealProductionData()[i]);
                Double value = prodRealNull ? 0 : prodModel.getRealProductionData()[i];

                // The code treats indices below listData.size() as whole periods and the rest as
                // sub-periods.
                if (i < listData.size()) {
                    if(this.isNullInterval(allPeriods[i])){
                        // A period label gets a leading space, and a null interval adds " *". For
                        // example, "01/01/20-31/01/20" becomes " 01/01/20-31/01/20 *".
                        RmesXPoint point = new RmesXPoint(i, " " + allPeriods[i] + " *");
                        datasetProduccion.addValue(value, ssName + " " + Utilities.getString("(KTPD)"), point);
                        this.addBoxPlots(i, point);
                    }else{
                        RmesXPoint point = new RmesXPoint(i, " " + allPeriods[i]);
                        datasetProduccion.addValue(value, ssName + " " + Utilities.getString("(KTPD)"), point);
                        this.addBoxPlots(i, point);
                    }
                } else if (i >= listData.size()) {
                    if(this.isNullInterval(allPeriods[i])){
                        // Sub-period labels have no leading space and mark null intervals with "*"
                        // and no space.
                        RmesXPoint point = new RmesXPoint(i, allPeriods[i] + "*");
                        datasetProduccion.addValue(value, ssName + " " + Utilities.getString("(KTPD)"), point);
                        this.addBoxPlots(i, point);
                    }else{
                        RmesXPoint point = new RmesXPoint(i, allPeriods[i]);
                        datasetProduccion.addValue(value, ssName + " " + Utilities.getString("(KTPD)"), point);
                        this.addBoxPlots(i, point);
                    }
                }
                
                // This reads the maximum array at every index, whether or not the box-plot data is
                // present.
                if(prodModel.getrealProductionMax()[i] > maxAxis){
                    maxAxis = prodModel.getrealProductionMax()[i];
                }
                
            }

            //Primer dataset al principal
            plot.setDataset(0, datasetProduccion);
            //Segundo set al eje Y2
            plot.setDataset(1, datasetBoxPlot);
        } catch (CalendarException ex) {
            // Empty lists replace any list the calendar could not provide, so the size calls in
            // initChart do not meet null.
            Logger.getLogger(RelProProduccionDiariaChart.class.getName()).log(Level.SEVERE, null, ex);
            if (listData == null) {
                listData = Collections.emptyList();
            }
            if (listSubData == null) {
                listSubData = Collections.emptyList();
            }
        }

    }

    private void addBoxPlots(int i, RmesXPoint point){
        // When the model flags box-plot data as null, no marker series are added, and dataset 1
        // stays empty.
        if (!prodModel.isBoxplotNullData()) {
            datasetBoxPlot.addValue(prodModel.getrealProductionMax()[i], "Maximo", point);
            datasetBoxPlot.addValue(prodModel.getRealProductionAvg()[i], "Promedio", point);
            datasetBoxPlot.addValue(prodModel.getrealProductionMin()[i], "Minimo", point);
        }
    }
    /*
     *Guardo los intervalos con datos nulos en formato dd/MM/yy-dd/MM/yy
     *para compararlos con los nombres de allPeriods
     */
    private void checkNullIntervals() {
        // Interval bounds are formatted as day/month/two-digit year and joined by "-".
        // isNullInterval compares period names with this string exactly, by equals.
        SimpleDateFormat simpleFormat = new SimpleDateFormat("dd/MM/yy");

        // When the context has no null-interval list, nullIntervals stays null and isNullInterval
        // returns false for every period.
        if(context.getIntervalNullList() != null){
            nullIntervals = new String[context.getIntervalNullList().size()];

            for (int i = 0; i < nullIntervals.length; i++) {
                nullIntervals[i] = "";
            }

            for (int i = 0; i < context.getIntervalNullList().size(); i++) {
                IInterval intrvl = context.getIntervalNullList().get(i);            
                String intrName = simpleFormat.format(intrvl.getFromAsDate()) + "-" + simpleFormat.format(intrvl.getToAsDate());
                nullIntervals[i] = intrName;
            }
        }
    }
    
    /**
     * Verifica si el intervalo está en la lista de intervalos nulos
     * @param intrvl Intervalo
     * @return true si el intervalo es nulo
     */
    private boolean isNullInterval(String intrvl){
        // The lookup is a linear scan that returns true on the first exact match.
        if(nullIntervals != null){
        for (int i = 0; i < nullIntervals.length; i++) {
            if (nullIntervals[i].equals(intrvl)) {
                return true;
            }
        }
        }
        return false;
    }

    /**
     * The parameter hides the field of the same name, so names come from the list passed in and
     * keep its order.
     */
    private String[] getSubPeriodNames(List<HistoricPeriodData> listData) throws CalendarException {
        int totalPeriods = listData.size();
        String[] names = new String[totalPeriods];

        for (int i = 0; i < names.length; i++) {
            names[i] = listData.get(i).getName();
        }
        return names;
    }

    /**
     * Returns an icon that draws a circle.
     *
     * @param fillPaint the circle color (<code>null</code> permitted).
     * @param outlinePaint the outline color.
     * @param size the width (in pixels).
     *
     * @return An icon.
     */
    private Icon getIconCircle(Paint fillPaint, Paint outlinePaint, int size) {
        // The arc starts at (-4, -4), so with size 8 its bounds run from -4 to 4 and it is centred
        // on the icon's origin. Other sizes shift it off centre.
        Shape circle = new Arc2D.Double(-4, -4, size, size, 0, 360, Arc2D.OPEN);
        final int width = circle.getBounds().width;
        final int height = circle.getBounds().height;
        final GeneralPath path = new GeneralPath(circle);
        return new Icon() {
            public void paintIcon(Component c, Graphics g, int x, int y) {
                Graphics2D g2 = (Graphics2D) g;
                // The one path object is reused on every paint. It is moved to (x, y) to draw, and
                // the reverse move at the end puts it back at the origin for the next call.
                path.transform(AffineTransform.getTranslateInstance(x, y));
                // With a null fillPaint, as in the average marker, only the outline is drawn.
                if (fillPaint != null) {
                    g2.setPaint(fillPaint);
                    g2.fill(path);
                }
                if (outlinePaint != null) {
                    g2.setPaint(outlinePaint);
                    g2.draw(path);
                }
                // reset to default
                path.transform(AffineTransform.getTranslateInstance(-x, -y));
            }

            public int getIconWidth() {
                return width;
            }

            public int getIconHeight() {
                return height;
            }
        };
    }

    /**
     * Creates an icon from a shape.
     *
     * @param shape the shape (<code>null</code> not permitted).
     * @param fill enable filling.
     * @param outline enable outlining.
     *
     * @return An icon.
     */
    private Icon getIconLine(Shape shape, boolean fill, boolean outline) {
        // For the 8-pixel tick passed in, the width is 8.
        final int width = shape.getBounds().width;
        final int height = shape.getBounds().height;
        final GeneralPath path = new GeneralPath(shape);

        return new Icon() {
            public void paintIcon(Component c, Graphics g, int x, int y) {
                Graphics2D g2 = (Graphics2D) g;
                // As with the circle, the shared path is moved to (x, y) and moved back after
                // drawing.
                path.transform(AffineTransform.getTranslateInstance(x, y));
                // Fill and outline use whatever paint the Graphics already holds, since no paint
                // is set before drawing.
                if (fill) {
                    g2.fill(path);
                }
                if (outline) {
                    g2.draw(path);
                }
                // reset to default
                g2.setColor(Color.black);
                path.transform(AffineTransform.getTranslateInstance(-x, -y));
            }

            public int getIconWidth() {
                return width;
            }

            public int getIconHeight() {
                return height;
            }
        };
    }

}
