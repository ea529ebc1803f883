/*
 * Turns an ordered failure list into time-between-failure samples in hours. Failures that
 * SubsystemTbfListProcessorUtils accepts mark events. Both paths start counting at the first
 * accepted failure, add the gap from each failure's end to the next failure's start in seconds,
 * and emit one sample when the next accepted failure is reached. The overloads that take a
 * propagator first fetch the subsystem's failures from its data.
 */
package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.DurationUtil;

import java.util.ArrayList;
import java.util.List;

public final class SubsystemTbfListProcessor {

	private Configuration conf;

	public SubsystemTbfListProcessor() {
		this(Configuration.getInstance());
	}

	public SubsystemTbfListProcessor(Configuration conf) {
		this.conf = conf;
	}

	public List<TbfData> getTbfList(ISsPropagator propagator, Subsystem ss) {
		return getTbfList(propagator.getData(ss).getFailures(), null);
	}

	public List<TbfData> getTbfList(ISsPropagator propagator, Subsystem ss, IInterval interval) {
		return getTbfList(propagator.getData(ss).getFailures(), interval);
	}

	public List<TbfData> getTbfList(List<IFailure> failList, IInterval interval) {
		// A null interval selects the no-interval path.
		if (interval != null) {
			return getTbfListWithInterval(failList, interval);
		}
		return getTbfListNoInterval(failList);
	}

	private List<TbfData> getTbfListWithInterval(List<IFailure> failList, IInterval interval) {

		List<TbfData> tbfList = new ArrayList<TbfData>();

		boolean start = false;
		int lastPoint = interval.getFrom();
		int horoInSec = 0;

		for (IFailure fail : failList) {

			// Failures before the first accepted one are skipped; that first one only sets the
			// starting point.
			if (start == false) {

				SubsystemTbfListProcessorData selFail = SubsystemTbfListProcessorUtils.accept(fail, conf);

				if (selFail != null) {
					start = true;
					lastPoint = selFail.getTo();
					horoInSec = 0;
				}

				continue;
			}

			// Gaps add up across rejected failures too; for example, accepted A ending at 100,
			// rejected B from 150 to 160 and accepted C starting at 200 give 50 + 40 = 90 s.
			// Overlapping failures give negative gaps.
			horoInSec += fail.getFrom() - lastPoint;

			SubsystemTbfListProcessorData selFail = SubsystemTbfListProcessorUtils.accept(fail, conf);

			if (selFail != null) {

				// fallas con TBF menor a un segundo se omiten
				if (horoInSec >= 1) {

					double horInHours = DurationUtil.secsToHours(horoInSec);
					// Each sample keeps the hours, the accepted failure's isMc flag and its start.
					SubsystemTbfData tbfData = new SubsystemTbfData(horInHours, selFail.getType().isMc(), selFail.getFrom());
					tbfList.add(tbfData);
				}

				// The count restarts after every accepted failure, even when the sample was
				// dropped.
				horoInSec = 0;
			}

			// Each failure, accepted or not, moves the point from which the next gap is measured.
			lastPoint = fail.getTo();
		}

		boolean end = false;

		if (end) {

			int lastHorometer = interval.getTo() - lastPoint;

			double horInHours = DurationUtil.secsToHours(lastHorometer);
			SubsystemTbfData tbfData = new SubsystemTbfData(horInHours, true, lastPoint);
			tbfList.add(tbfData);

		}
		return tbfList;
	}

	public List<TbfData> getTbfListNoInterval(List<? extends IFailure> failList) {

		List<TbfData> tbfList = new ArrayList<TbfData>();

		int horoInSec = 0;
		// Stays null until the first accepted failure, which plays the role of the start flag in
		// the interval path.
		Integer lastPoint = null;

		for (IFailure fail : failList) {

			if (lastPoint == null) {

				SubsystemTbfListProcessorData selFail = SubsystemTbfListProcessorUtils.accept(fail, conf);

				if (selFail != null) {
					lastPoint = selFail.getTo();
					horoInSec = 0;
				}

				continue;
			}

			// Same gap accumulation as the interval path, rejected failures included.
			horoInSec += fail.getFrom() - lastPoint;

			SubsystemTbfListProcessorData selFail = SubsystemTbfListProcessorUtils.accept(fail, conf);

			if (selFail != null) {

				// fallas con TBF menor a un segundo se omiten
				if (horoInSec >= 1) {

					double horInHours = DurationUtil.secsToHours(horoInSec);
					SubsystemTbfData tbfData = new SubsystemTbfData(horInHours, selFail.getType().isMc(), selFail.getFrom());
					tbfList.add(tbfData);
				}

				horoInSec = 0;

			}

			lastPoint = fail.getTo();
		}

		return tbfList;
	}

}
