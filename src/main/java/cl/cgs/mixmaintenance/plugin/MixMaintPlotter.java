/*
 * Builds a stacked bar chart with one bar per subsystem of a chain, each bar split into an MC and
 * an MP segment taken from a calculator's per-subsystem indicator map. getDataset walks the
 * subsystem tree in pre-order and fills the dataset. getChart then creates the chart, applies the
 * shared theme and swaps in a percentage renderer, so each bar is shown as shares of its own
 * total. The isCount flag picks the count or hours indicators and the matching axis word in both
 * steps.
 */
package cl.cgs.mixmaintenance.plugin;

import cl.cgs.rmes.calculators.mixmaint.MixMainIndicators;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.chartThemes.MesChartTheme;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Color;
import java.util.Map;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.GradientBarPainter;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

public class MixMaintPlotter {

	//Genera el gráfico apilado
    static JFreeChart getChart(Chain chain, PluginCalculatorSimpleData spcd, boolean isCount){

    	// The same localized word serves as the title suffix and the range-axis label.
    	String type = isCount? Utilities.getString("Cantidad"): Utilities.getString("Horas");


    	final CategoryDataset categorydataset = getDataset(chain, spcd, isCount);
       	final JFreeChart chart = ChartFactory.createStackedBarChart(
        		//titulo del gráfico
        		Utilities.getString("Mix_MC_v/s_MP") + " " + type,
        		//titulo del eje X
        		Utilities.getString("Equipos/Configuraciones"),
        		//titulo del eje y
        		type,
    		    categorydataset,
    		    PlotOrientation.VERTICAL,
    		    true,
    		    true,
    		    false
    		);

        MesChartTheme.applyDefault(chart);
        MesChartTheme.applyLabelPosition(chart);
        MesChartTheme.applyBarRenderer(chart);

        // Renderer apilado, en porcentajes
        chart.getCategoryPlot().setRenderer(new StackedBarRenderer(true));

        chart.getCategoryPlot().getRenderer(0).setBaseItemLabelsVisible(true);
        // Label pattern {2} is the raw dataset value, so in the example the segments read 3.0 and
        // 1.0 while the axis is in percent.
        chart.getCategoryPlot().getRenderer(0).setBaseItemLabelGenerator(
        		new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(1)));

        NumberAxis rangeAxis = (NumberAxis) chart.getCategoryPlot().getRangeAxis();
        rangeAxis.setNumberFormatOverride(RmesNumberFormat.getPercentualDecimalFormat(1));
        chart.getCategoryPlot().getRenderer(0).setBaseItemLabelPaint(Color.WHITE);
        // Custom paint
        chart.getCategoryPlot().getRenderer(0).setSeriesPaint(1,new Color(27,87,183));
        chart.getCategoryPlot().getRenderer(0).setSeriesPaint(0,new Color(113,137,124));
        //Colores degradado
        ((BarRenderer) chart.getCategoryPlot().getRenderer(0)).setBarPainter(new GradientBarPainter(0.10, 0.0, 0.8));
    	//Sombra de las barras
        ((BarRenderer) chart.getCategoryPlot().getRenderer(0)).setShadowVisible(false);
        //Borde de las barras
        ((BarRenderer) chart.getCategoryPlot().getRenderer(0)).setDrawBarOutline(false);
        

        return chart;
    }

    private static DefaultCategoryDataset getDataset(Chain chain, final PluginCalculatorSimpleData spcd, final boolean isCount){

    	final DefaultCategoryDataset dataset = new DefaultCategoryDataset();
    	final Map<Subsystem, Map<PluginIndicator, Double>> data = spcd.getData();

    	Subsystem ssRoot = chain.getRootSubsystem();
    	ssRoot.preOrden(new ISubsystemVisitor() {

            @Override
            public void visit(Subsystem ss) {

            	// Every visited subsystem needs a map holding both selected indicators; a missing
            	// map or value fails when the Double is unboxed below.
            	Map<PluginIndicator, Double>indToValue = data.get(ss);

            	//Horas o cantidad MC y MP
            	PluginIndicator indMc = isCount? 
            			MixMainIndicators.COUNT_MC
            			:
            			MixMainIndicators.HOURS_MC;

            	PluginIndicator indMp = isCount? 
            			MixMainIndicators.COUNT_MP
            					:
            						MixMainIndicators.HOURS_MP;
            			
            	//nombre del subsistema
            	String serie = ss.getName()!= null?ss.getName(): "";

            	double valueMc = indToValue.get(indMc);
            	double valueMp = indToValue.get(indMp);

            	// Rows are MC and MP and columns are subsystem names; two subsystems with the same
            	// name share one column, and the later one overwrites the values.
            	dataset.addValue(valueMc, Utilities.getString("MC"), serie);
            	dataset.addValue(valueMp, Utilities.getString("MP"), serie);
            }
        });

    	return dataset;
    }
}
