/*
 * Computes fitted reliability figures for chosen subsystems of a plant chain over an interval.
 * calculate checks the chain, rejects reserve propagation and validates redundancy consistency. It
 * then runs a post-order propagation from the root subsystem through an HRPropagationContextPro,
 * whose listener fires each time a node's propagated data is cached. For subsystems in ssList,
 * createData turns that node's failures into time-between-failure samples, fits a distribution and
 * finds its reliability upper limit. For double Weibull fits it also finds the life-cycle stage at
 * the last MP horometer. All results collect in one HRData that is returned.
 */
package cl.cgs.rmes.calculators.reliability;

import cl.cgs.math.distributions.tools.RInvFunction;
import cl.cgs.math.tools.IFunction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationScope.PropagationVisitorScoped;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.RedundantCondition;
import cl.cgs.rmes.historicCore.util.RedundantConditionException;
import cl.cgs.rmes.ide.reports.failure.FailureRateUtils;
import cl.cgs.rmes.ide.reports.failure.MpHorometerCalculator;
import cl.cgs.rmes.ide.reports.failure.MpHorometerCalculatorException;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesDoubleWeibull;
import cl.cgs.rmes.imported.fitter.DistFitter;
import cl.cgs.rmes.imported.fitter.DistFitterMesData;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

public final class HRCalculatorPro {

	public static final double IMPACT_THRESHOLD = 0.9998;

	/**
	 * Shared by every createData call; it turns a failure list into TBF samples.
	 */
	private SubsystemTbfListProcessor procesor = new SubsystemTbfListProcessor();

	private Configuration conf;

	/**
	 * A single instance is reused for every subsystem; createData sets its fail list right before
	 * each calculate, so that call order must be kept.
	 */
	private final MpHorometerCalculator mpHorometerCalculator;

	public HRCalculatorPro() {
		// Falls back to the shared Configuration instance.
		this(Configuration.getInstance());
	}

	public HRCalculatorPro(Configuration conf) {
		this.conf = conf;
		this.mpHorometerCalculator = new MpHorometerCalculator();
		// The horometer calculator gets the same Configuration as this calculator, so both read
		// the same settings.
		this.mpHorometerCalculator.setConf(conf);
	}

	/**
	 * La propagacion no se efectuara si la propagacion en reserva esta
	 * activada.
	 * 
	 * Solo se guardara informacion de los subsistemas incluidos en ssList.
	 */
	public HRData calculate(Chain chain, IInterval interval, HRConfigManager manager, List<Subsystem> ssList) throws HRCalculatorException {

		if (chain == null) {
			throw new HRCalculatorException("Error al buscar 'chain'");
		}

		// The null check above must come first, because the root is read from the chain here.
		Subsystem rootNode = chain.getRootSubsystem();

		if (conf.getConfigurationPropagation().isReserveActive()) {
			throw new HRCalculatorException("'propagacion en reserva' no soportada para este calculo");
		}

		try {
			// Redundancy consistency is validated before propagation starts, and its checked
			// exception is wrapped in HRCalculatorException.
			RedundantCondition.check(rootNode);
		} catch (RedundantConditionException ex) {
			throw new HRCalculatorException("Error de consistencia de redundancias en la planta", ex);
		}

		try {
			// Declared final so the anonymous listener can fill it while the visitor runs.
			final HRData hrdata = new HRData();
			HRPropagationContextPro context = new HRPropagationContextPro(interval, conf);
			// The filter, built from the chain and the manager, decides which tuples the
			// propagation takes in.
			context.setFilter(new HRTupleFilter(chain, manager));
			context.setListener(new HRPropagationContextPro.PutCacheListener() {

				@Override
				public void listen(Subsystem ss, PropagationData data) {
					// Every cached node passes through here, but only subsystems in ssList are
					// fitted; membership uses equals on the list.
					if (ssList.contains(ss)) {
						List<IFailure> failures = data.getFailures();
						HRSubsystemData hrssdata = createData(failures, interval);
						hrdata.put(ss, hrssdata);
					}
				}

			});

			PropagationVisitorScoped propagator = new PropagationVisitorScoped();
			propagator.setContext(context);

			// Post-order, so children are visited before their parent; the listener fills hrdata
			// during this call, so hrdata is complete when the call returns.
			rootNode.postOrdenSafe(propagator);

			return hrdata;
		} catch (VisitException ex) {
			throw new HRCalculatorException("Error al realizar propagacion", ex);
		}

	}

	private HRSubsystemData createData(List<IFailure> failures, IInterval interval) {
		// The interval is passed on, so the interval-bounded TBF path is taken unless interval is
		// null.
		List<TbfData> tbfList = procesor.getTbfList(failures, interval);

		DistFitterMesData fit = DistFitter.fit(tbfList);
		final ARmesDistribution dist = fit.getSelectedDist();

		// tf is what RInvFunction computes from the fitted reliability curve; it is stored as the
		// distribution's upper limit.
		double tf = RInvFunction.calculateTf(new IFunction() {

			@Override
			public double getValueAt(double t) {
				return dist.getReliability(t);
			}

		});

		// Defaults kept for fits other than double Weibull: horometer 0, type -2, empty message.
		double lastMpHorometer = 0;
		int lastMpHorometerType = -2;
		String lastMpHorometerMsg = "";
		String lifeCycle = "";

		// Only a double Weibull fit gets a horometer-based stage; type -1 marks a found MP.
		if (dist instanceof RmesDoubleWeibull) {
			try {
				this.mpHorometerCalculator.setFailList(failures);
				lastMpHorometer = this.mpHorometerCalculator.calculate();
				int stateValue = FailureRateUtils.getStage(dist, lastMpHorometer); // etapa del ciclo de vida (entero)
				lifeCycle = FailureRateUtils.getStageString(stateValue); // lifecyle (en caracteres)
				lastMpHorometerType = -1;

				lastMpHorometerMsg = Keys.get("MP_encontrada");

			} catch (MpHorometerCalculatorException ex) {

				lifeCycle = "-";
				// On failure the exception's type is stored and the stage is "-"; type 0 gives the
				// negative horometer message, and any other type gives the not-found one.
				lastMpHorometerType = ex.getType();
				lastMpHorometerMsg = lastMpHorometerType == 0 ? Keys
						.get("Horometro_negativo") : Keys.get("MP_no_encontrada");
			}
		} else {
			// Other fits take their stage at time 0.
			int stateValue = FailureRateUtils.getStage(dist, 0);
			lifeCycle =  FailureRateUtils.getStageString(stateValue); // lifecyle (en caracteres)
		}

		HRSubsystemData hrsData = new HRSubsystemData();
		hrsData.setDistribution(dist);
		hrsData.setDistributionUpperLimit(tf);
		hrsData.setLastMpHorometer(lastMpHorometer);
		hrsData.setLastMpHorometerType(lastMpHorometerType);
		hrsData.setLastMpHorometerMsg(lastMpHorometerMsg);
		hrsData.setLifeCycle(lifeCycle);
		return hrsData;
	}

}
