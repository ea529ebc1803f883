/*
 * Builds a JFreeChart stacked bar chart of maintenance-mix indicators. Each subsystem is one
 * category, and each indicator type selected in the MixInputData is one stacked series.
 * createChart trims the subsystem list, sets up the axes and renderer, and assigns series colors.
 * It then calls updateDataset to fill the data, titles the chart through factoryName, and wraps it
 * in a ChartPanel with extra popup actions. The color loop in createChart and the addValue
 * sequence in updateDataset walk the indicators in the same order, which keeps each color on its
 * own series.
 */
package cl.cgs.mixmaintenance.ide.chart;

import cl.cgs.rmes.calculators.mixmaint.MixMainIndicators;
import cl.cgs.rmes.calculators.mixmaint.ui.MixInputData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPosition;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.text.TextBlockAnchor;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.RectangleInsets;

public class MixChartCreatorNoMes
{
    /**
     * Chart objects from the most recent createChart call; each call replaces them.
     */
    private ChartPanel chartPanel;
    private JFreeChart chart;
    private CategoryPlot plot;
    private DefaultCategoryDataset dataset;
    /**
     * Series colors, one per indicator type; createChart hands them out by the row index each
     * selected series will get in the dataset, not by a fixed index.
     */
    private Color COLOR_MC  = new Color(27, 87, 183);
    private Color COLOR_MP  = new Color(0, 151, 3);
    private Color COLOR_MPO = new Color(201, 16, 0);
    private Color COLOR_MI  = new Color(117, 2, 155);
    private Color COLOR_MPC = new Color(178, 0, 163);
    private Color COLOR_MO  = new Color(166, 181, 0);
    private Color COLOR_MGP = new Color(212, 175, 0);
    private Color COLOR_MCA = new Color(255, 96, 0);

    /**
     * Returns a new panel on each call. limit caps how many subsystems from ssList are charted,
     * useNames picks getName over getNickname for category labels, hoursType picks hour indicators
     * over count indicators, and parent owns the dialogs opened from the popup menu.
     */
    public ChartPanel createChart(PluginCalculatorSimpleData pluginData, List<? extends Subsystem> ssList, boolean useNames, boolean hoursType, int limit, MixInputData mid, Window parent)
    {
        // Example: limit 3 with five subsystems charts only the first three; limit -1, or a limit
        // above the list size, charts all of them.
        List<? extends Subsystem> cuttedSsList = limitSS(ssList, limit);
        // Label shared by the range axis and the chart title, with a "% " prefix in percentage
        // mode.
        String typeStr = (hoursType)?Keys.get("Horas"):Keys.get("Cantidad");
        typeStr = mid.usePercentual()?"% "+typeStr:typeStr;
        plot = new CategoryPlot();
        CategoryAxis domainAxis = new CategoryAxis("");
        CategoryLabelPosition pos = new CategoryLabelPosition(RectangleAnchor.CENTER, TextBlockAnchor.BOTTOM_CENTER);
        CategoryLabelPositions catpos = CategoryLabelPositions.replaceBottomPosition(CategoryLabelPositions.STANDARD, pos);
        domainAxis.setCategoryLabelPositions(catpos);
        // This call replaces the positions set just above, so category labels are drawn rotated 45
        // degrees upward.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        domainAxis.setTickLabelFont(new Font("Sans-serif", Font.PLAIN, 10));
        NumberAxis rangeAxis = UtilitiesChart.createNumberAxis(typeStr, mid.usePercentual(), 0);

        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(rangeAxis);
        // With true, StackedBarRenderer draws each segment as a share of its own stack's total, so
        // in percentage mode a subsystem's segments are scaled against their sum.
        BarRenderer renderer = new StackedBarRenderer(mid.usePercentual());
        renderer.setBarPainter(new StandardBarPainter());
        renderer.setShadowVisible(false);
        renderer.setAutoPopulateSeriesShape(false);
        renderer.setDrawBarOutline(false);
        // Caps a bar at 15 percent of the axis length, so a chart with one or two subsystems does
        // not draw very wide bars.
        renderer.setMaximumBarWidth(0.15);
        renderer.setBaseItemLabelsVisible(true);
        // Item labels show the value ({2}) with two decimals and axis ticks with none;
        // updateDataset swaps in a new range axis and applies the same formats to it again.
        if (mid.usePercentual())
        {
            renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getPercentualDecimalFormat(2)));
            rangeAxis.setNumberFormatOverride(RmesNumberFormat.getPercentualDecimalFormat(0));
            renderer.setBaseItemLabelPaint(Color.WHITE);
        }
        else
        {
            renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(2)));
            rangeAxis.setNumberFormatOverride(RmesNumberFormat.getDecimalFormat(0));
            renderer.setBaseItemLabelPaint(Color.WHITE);
        }
        // Next series row index to color, advanced only for selected indicators. Example: with
        // only MC and MI selected, MC becomes row 0 in blue and MI row 1 in purple, matching the
        // order updateDataset adds them.
        int i=0;

        if(mid.isMpSelected())
        {
            renderer.setSeriesPaint(i, COLOR_MP);
            i++;
        }
        if(mid.isMcSelected())
        {
            renderer.setSeriesPaint(i, COLOR_MC);
            i++;
        }
        if(mid.isMpoSelected())
        {
            renderer.setSeriesPaint(i, COLOR_MPO);
            i++;
        }
        if(mid.isMiSelected())
        {
            renderer.setSeriesPaint(i, COLOR_MI);
            i++;
        }
        if(mid.isMpcSelected())
        {
            renderer.setSeriesPaint(i, COLOR_MPC);
            i++;
        }
        if(mid.isMoSelected())
        {
            renderer.setSeriesPaint(i, COLOR_MO);
            i++;
        }
        if(mid.isMgpSelected())
        {
            renderer.setSeriesPaint(i, COLOR_MGP);
            i++;
        }
        if(mid.isMcaSelected())
        {
            renderer.setSeriesPaint(i, COLOR_MCA);
            i++;
        }

        plot.setRenderer(renderer);

        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        // Must come after setRenderer, because updateDataset reads plot.getRenderer() to set the
        // label format and paint.
        updateDataset(plot, pluginData, cuttedSsList, useNames, hoursType, mid);

        // Range marker at value 0 with a red dashed stroke of 4 units on and 4 off; alpha 0 makes
        // it fully transparent, so nothing of it shows.
        ValueMarker markerGoal = new ValueMarker(0.00);
        markerGoal.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[]
                {
                    4.0f
                }, 4.0f));
        markerGoal.setPaint(Color.red);
        markerGoal.setLabelAnchor(RectangleAnchor.TOP_LEFT);
        markerGoal.setLabelOffset(new RectangleInsets(0.0D, 30.0D, 0.0D, 0.0D));
        markerGoal.setLabelFont(new Font("Dialog", Font.BOLD, 10));
        markerGoal.setAlpha(0.0f);
        plot.addRangeMarker(markerGoal, Layer.FOREGROUND);

        chart = new JFreeChart(plot);
        // When factoryName returns an empty string, the title is the type label preceded by a
        // space.
        chart.setTitle(factoryName(mid)+" "+typeStr);
        chart.setBackgroundPaint(Color.white);
        
        chartPanel = new ChartPanel(chart);

        // Appends the series, legend, axis and options actions after ChartPanel's default popup
        // items, set apart by separators.
        JPopupMenu popupMenuNameCount = chartPanel.getPopupMenu();
        popupMenuNameCount.add(new JSeparator());
        popupMenuNameCount.add(new RmesChartPanelSeriesDialogAction(parent, chart));
        popupMenuNameCount.add(new RmesChartPanelLegendMenu(chart));
        popupMenuNameCount.add(new RmesChartPanelAxisDialogAction(parent, chart));
        popupMenuNameCount.add(new JSeparator());
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(parent, chart);
        optAction.setUpdateLineNumbersValidation(true);
        popupMenuNameCount.add(optAction);

        return chartPanel;
    }
    
    /**
     * Rebuilds the range axis and the whole dataset on the given plot, which must already have a
     * renderer. Each subsystem becomes a column and each selected indicator a row of a fresh
     * DefaultCategoryDataset, which then replaces the plot's dataset.
     */
    public void updateDataset(CategoryPlot plot, PluginCalculatorSimpleData pluginData, List<? extends Subsystem> ssList, boolean useNames, boolean hoursType, MixInputData mid)
    {
        String typeStr = (hoursType)?Keys.get("Horas"):Keys.get("Cantidad");
        typeStr = mid.usePercentual()?"% "+typeStr:typeStr;
        // A new axis is created on every call, so the number format override has to be set again
        // on it below.
        plot.setRangeAxis(UtilitiesChart.createNumberAxis(typeStr, mid.usePercentual(), 0));
        if (mid.usePercentual())
        {
            plot.getRenderer().setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getPercentualDecimalFormat(2)));
            ((NumberAxis)plot.getRangeAxis()).setNumberFormatOverride(RmesNumberFormat.getPercentualDecimalFormat(0));
            plot.getRenderer().setBaseItemLabelPaint(Color.WHITE);
        }
        else
        {
            plot.getRenderer().setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(2)));
            ((NumberAxis)plot.getRangeAxis()).setNumberFormatOverride(RmesNumberFormat.getDecimalFormat(0));
            plot.getRenderer().setBaseItemLabelPaint(Color.WHITE);
        }
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        // Column keys pair the subsystem's position in ssList with its name or nickname as the
        // label.
        List<RmesXPoint> points = new ArrayList<RmesXPoint>();
        for (int i = 0; i < ssList.size(); i++)
        {
            points.add(new RmesXPoint(i, (useNames)?ssList.get(i).getName():ssList.get(i).getNickname()));
        }

        // Precondition: every subsystem in ssList needs an entry in this map holding all eight
        // indicator values for the chosen mode; a missing entry or value makes the unboxing below
        // throw NullPointerException.
        Map<Subsystem, Map<PluginIndicator, Double>> map = pluginData.getData();
          
        for (int j = 0; j < ssList.size(); j++)
        {
            Subsystem ss = ssList.get(j);

            Map<PluginIndicator, Double> data = map.get(ss);
            // Each value picks one of four indicator keys: hours or count first, then percentage
            // or absolute. Example: hoursType true with percentages off reads HOURS_MP, and
            // hoursType false with percentages on reads PER_MP_COUNT. All eight values are read
            // whether or not their indicator is selected.
            double mp = (hoursType)?(mid.usePercentual()?data.get(MixMainIndicators.PER_MP_HOURS):data.get(MixMainIndicators.HOURS_MP)):(mid.usePercentual()?data.get(MixMainIndicators.PER_MP_COUNT):data.get(MixMainIndicators.COUNT_MP));
            double mc = (hoursType)?(mid.usePercentual()?data.get(MixMainIndicators.PER_MC_HOURS):data.get(MixMainIndicators.HOURS_MC)):(mid.usePercentual()?data.get(MixMainIndicators.PER_MC_COUNT):data.get(MixMainIndicators.COUNT_MC));
            double mpo = (hoursType)?(mid.usePercentual()?data.get(MixMainIndicators.PER_MPO_HOURS):data.get(MixMainIndicators.HOURS_MPO)):(mid.usePercentual()?data.get(MixMainIndicators.PER_MPO_COUNT):data.get(MixMainIndicators.COUNT_MPO));
            double mi = (hoursType)?(mid.usePercentual()?data.get(MixMainIndicators.PER_MI_HOURS):data.get(MixMainIndicators.HOURS_MI)):(mid.usePercentual()?data.get(MixMainIndicators.PER_MI_COUNT):data.get(MixMainIndicators.COUNT_MI));
            double mpc = (hoursType)?(mid.usePercentual()?data.get(MixMainIndicators.PER_MPC_HOURS):data.get(MixMainIndicators.HOURS_MPC)):(mid.usePercentual()?data.get(MixMainIndicators.PER_MPC_COUNT):data.get(MixMainIndicators.COUNT_MPC));
            double mo = (hoursType)?(mid.usePercentual()?data.get(MixMainIndicators.PER_MO_HOURS):data.get(MixMainIndicators.HOURS_MO)):(mid.usePercentual()?data.get(MixMainIndicators.PER_MO_COUNT):data.get(MixMainIndicators.COUNT_MO));
            double mgp = (hoursType)?(mid.usePercentual()?data.get(MixMainIndicators.PER_MGP_HOURS):data.get(MixMainIndicators.HOURS_MGP)):(mid.usePercentual()?data.get(MixMainIndicators.PER_MGP_COUNT):data.get(MixMainIndicators.COUNT_MGP));
            double mca = (hoursType)?(mid.usePercentual()?data.get(MixMainIndicators.PER_MCA_HOURS):data.get(MixMainIndicators.HOURS_MCA)):(mid.usePercentual()?data.get(MixMainIndicators.PER_MCA_COUNT):data.get(MixMainIndicators.COUNT_MCA));
            // Rows take their index from the order of their first addValue, so this sequence (MP,
            // MC, MPO, MI, MPC, MO, MGP, MCA) fixes the row indexes createChart colored; changing
            // one order without the other puts colors on the wrong series.
            if(mid.isMpSelected())
                dataset.addValue(mp, Utilities.getString("MP"), points.get(j));
            if(mid.isMcSelected())
                dataset.addValue(mc, Utilities.getString("MC"), points.get(j));
            if(mid.isMpoSelected())
                dataset.addValue(mpo, Utilities.getString("MPO"), points.get(j));
            if(mid.isMiSelected())
                dataset.addValue(mi, Utilities.getString("MI"), points.get(j));
            if(mid.isMpcSelected())
                dataset.addValue(mpc, Utilities.getString("MPC"), points.get(j));
            if(mid.isMoSelected())
                dataset.addValue(mo, Utilities.getString("MO"), points.get(j));
            if(mid.isMgpSelected())
                dataset.addValue(mgp, Utilities.getString("MGP"), points.get(j));
            if(mid.isMcaSelected())
                dataset.addValue(mca, Utilities.getString("MCA"), points.get(j));
            
        }
        plot.setDataset(dataset);
    }
    
    /**
     * Returns the first limit subsystems. A limit of -1, or one larger than the list, returns
     * ssList itself rather than a copy. A limit equal to the size copies every entry, and 0 or any
     * other negative value yields an empty list.
     */
    private List<? extends Subsystem> limitSS(List<? extends Subsystem> ssList, int limit)
    {
        List<Subsystem> newList = new ArrayList<Subsystem>();

        if(limit == -1)
            return ssList;
        
        if(limit> ssList.size())
            return ssList;

        for (int i = 0; i < limit; i++)
        {
            Subsystem subsystem = ssList.get(i);
            newList.add(subsystem);
        }

        return newList;
    }

    /**
     * Builds the chart title prefix from the selected indicators, relying on
     * getIndicatorSelectedCount agreeing with the individual isXSelected flags.
     */
    private String factoryName(MixInputData mid)
    {
        String outString="";
        // With one indicator selected, returns the name for the first selected flag found, checked
        // in the order MC, MP, MPO, MI, MPC, MO, MGP, MCA.
        if(mid.getSelectedIndicators().getIndicatorSelectedCount() == 1)
        {
            if(mid.isMcSelected())
                return Utilities.getString("Mix_MC");
            if(mid.isMpSelected())
                return Utilities.getString("Mix_MP");
            if(mid.isMpoSelected())
                return Utilities.getString("Mix_MPO");
            if(mid.isMiSelected())
                return Utilities.getString("Mix_MI");
            if(mid.isMpcSelected())
                return Utilities.getString("Mix_MPC");
            if(mid.isMoSelected())
                return Utilities.getString("Mix_MO");
            if(mid.isMgpSelected())
                return Utilities.getString("Mix_MGP");
            if(mid.isMcaSelected())
                return Utilities.getString("Mix_MCA");
            
        }
        // Only pairs that include MC or MP have a name here; any other pair, such as MPO with MI,
        // falls through every check.
        if(mid.getSelectedIndicators().getIndicatorSelectedCount() == 2)
        {
            if(mid.isMcSelected()&&mid.isMpSelected())
                return Utilities.getString("Mix_MC/MP");
            if(mid.isMcSelected()&&mid.isMpoSelected())
                return Utilities.getString("Mix_MC/MPO");
            if(mid.isMpSelected()&&mid.isMpoSelected())
                return Utilities.getString("Mix_MP/MPO");
            if(mid.isMcSelected()&&mid.isMiSelected())
                return Utilities.getString("Mix_MC/MI");
            if(mid.isMpSelected()&&mid.isMiSelected())
                return Utilities.getString("Mix_MP/MI");

            if(mid.isMcSelected()&&mid.isMpcSelected())
                return Utilities.getString("Mix_MC/MPC");
            if(mid.isMpSelected()&&mid.isMpcSelected())
                return Utilities.getString("Mix_MP/MPC");

            if(mid.isMcSelected()&&mid.isMoSelected())
                return Utilities.getString("Mix_MC/MO");
            if(mid.isMpSelected()&&mid.isMoSelected())
                return Utilities.getString("Mix_MP/MO");

            if(mid.isMcSelected()&&mid.isMgpSelected())
                return Utilities.getString("Mix_MC/MGP");
            if(mid.isMpSelected()&&mid.isMgpSelected())
                return Utilities.getString("Mix_MP/MGP");

            if(mid.isMcSelected()&&mid.isMcaSelected())
                return Utilities.getString("Mix_MC/MCA");
            if(mid.isMpSelected()&&mid.isMcaSelected())
                return Utilities.getString("Mix_MP/MCA");

        }
        // Three or more selected indicators share the generic name.
        if(mid.getSelectedIndicators().getIndicatorSelectedCount() > 2)
        {
            return Utilities.getString("Mix");
        }
        // Reached for zero selected indicators or for a pair without a name, giving an empty
        // prefix.
        return outString;
    }
}
