/*
 * Wraps the mean-times chart for the context's selected main subsystem in a Swing ChartPanel. It
 * takes the interval cutter, indicator list and historic statistics data from the context, builds
 * the chart without a goal, and adds the subsystem name as a subtitle.
 */
package cl.cgs.rdc.ui.chart;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.title.TextTitle;

public final class RDCMeanTimesChartPanel {
	
	public ChartPanel RceMeanTimes(RDCContext context, Window parent) {
		return getChart(context,parent);
	}

	public ChartPanel getChart(RDCContext context,Window parent) {
		
		Subsystem config = context.getSelectedMainSubsystem();
		context.getListName();
		IIntervalCutter ic = context.getIntervalCutter();
		List<Integer> indicators = context.getMeanTimesIndList();
		String title =  Utilities.getString("MTBF_MTTR");

		PluginCalculatorPeriodData pdHistStat = context.getRid().getPluginDataHistStat();
		List<Subsystem> listConfig = new ArrayList<Subsystem>();
		listConfig.add(config);
		// A null goal leaves out the goal line; the list holds only the selected main subsystem.
		RDCMeanTimesChartNoMes chartCreator = new RDCMeanTimesChartNoMes(pdHistStat, listConfig, ic, null, title, indicators,context);
		JFreeChart chartNoMes = chartCreator.getChart();
		
		ChartPanel chartMeanTimes = new ChartPanel(chartNoMes);
		chartMeanTimes.getChart().addSubtitle(new TextTitle(context.getSelectedMainSubsystem().getName()));

		return chartMeanTimes;
	}

}
