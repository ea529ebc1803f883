/*
 * Builds the mission-time panel for one equipment. It propagates failures from the root subsystem
 * of the equipment's chain over the cutter's full interval, then hands the propagator, the
 * equipment and three dates to MTPlotService. The method returns null when the equipment has no
 * tuples, when propagation finds no failures for it, or when propagation throws
 * PropagationException.
 */
package cl.cgs.rac.ui.chart;

import cl.cgs.rac.ui.RacContext;
import cl.cgs.rmes.calculators.missiontime.MTPlotService;
import cl.cgs.rmes.calculators.missiontime.MTSubsystemPanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class RacServiceMissionTimeChart {
	private static final PluginLogger LOGGER = PluginServices
			.getLogger(RacServiceMissionTimeChart.class);

	/**
	 * The private constructor keeps this a static-only helper.
	 */
	private RacServiceMissionTimeChart() {
	}

	public static MTSubsystemPanel getPanel(Window window, Equipment eq,
			RacContext context) {
		if (eq.getTuples() == null || eq.getTuples().isEmpty()) {
			return null;
		}

		try {
			final IInterval interval = context.getIntervalCutter()
					.getFullInterval();
			ISsPropagator propagator = PropagatorFactory.createPropagator();

			final Chain chain = Utilities.findChain(eq);
			final Subsystem ssRoot = chain.getRootSubsystem();
			// Propagation has to run before getPropagationDataRate, which reads the results for
			// this equipment.
			propagator.propagate(ssRoot, interval);

			@SuppressWarnings("unchecked")
			final List<IFailure> fails = propagator.getPropagationDataRate(eq)
					.getFailures();
			if (fails == null || fails.isEmpty()) {
				return null;
			}

			final Date nextDetentionTime = context
					.getMissionTimeDateNextDetention();
			final Date runningTime = context.getMissionTimeDateRunningTime();
			Date lput = eq.getLastTuplePowerUp(interval);
			if (lput == null) {
				// no power-up in the interval: assume two days before the running time
				Calendar c = Calendar.getInstance();
				c.setTime(runningTime);
				// For example, a running time on the 10th gives a start on the 8th at the same
				// time of day.
				c.add(Calendar.DAY_OF_YEAR, -2);
				lput = c.getTime();
			}
			// The last power-up, or the fallback date, is passed as the start, followed by the
			// running time and the next detention date.
			return MTPlotService.serve(window,
					propagator, eq, lput, runningTime, nextDetentionTime);
		} catch (PropagationException ex) {
			return null;
		}
	}

}
