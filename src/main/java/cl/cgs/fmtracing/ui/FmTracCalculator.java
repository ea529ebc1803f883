/*
 * For each interval in the context, it sums the hours and counts the tuples of the selected
 * subsystems whose failure mode is among the selected modes. The results go into two parallel
 * lists, one FmTracChartData per interval in the same order. calculate must run before the
 * getters, which return null until then. Each call replaces both lists.
 */
package cl.cgs.fmtracing.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.ArrayList;
import java.util.List;

public class FmTracCalculator {

	private FmTracContext context;
	private List<FmTracChartData> pcdHoursList;
	private List<FmTracChartData> pcdCountList;

	public FmTracCalculator(FmTracContext context) {
		this.context = context;
	}

	public void calculate() {
		List<IInterval> intervals = context.getIntervals();
		List<Subsystem> ssList = context.getSelectedSubsystems();
		List<String> modes = context.getModes();
		pcdHoursList = new ArrayList<FmTracChartData>();
		pcdCountList = new ArrayList<FmTracChartData>();
		for (IInterval interval : intervals) {
			FmTracChartData pcdHours = new FmTracChartData(interval);
			FmTracChartData pcdCount = new FmTracChartData(interval);
			for (Subsystem ss : ssList) {
				List<Tuple> tuples = ss.getTuples();
				// Subsystems with null or empty tuple lists contribute nothing to either chart.
				if (tuples != null && !tuples.isEmpty()) {
					for (Tuple tuple : tuples) {
						IInterval cut = IntervalUtilities.cut(interval, tuple.getFromAsDate(), tuple.getToAsDate());
						// A null cut skips the tuple; otherwise the cut's duration feeds the hours
						// chart.
						if (cut != null) {
							String fm = tuple.getFailureModeId();
							if (modes.contains(fm)) {
								pcdHours.accumulate(ss, fm, cut.getDurInHours());
								// A tuple counts once per interval it overlaps, even partially, so
								// a tuple spanning two intervals adds 1 to each.
								pcdCount.accumulate(ss, fm, 1);
							}
						}
					}
				}
			}
			pcdHoursList.add(pcdHours);
			pcdCountList.add(pcdCount);
		}	
	}

	public List<FmTracChartData> getPcdHoursList() {
		return pcdHoursList;
	}

	public List<FmTracChartData> getPcdCountList() {
		return pcdCountList;
	}

}
