/*
 * Computes historical reliability for selected subsystems of a chain over a time interval.
 * calculate rejects a null chain and the reserve propagation mode, checks redundancy consistency
 * from the root, then propagates failures through the subsystem tree in post order. Whenever the
 * propagation context caches data for a subsystem in the requested list, createData turns that
 * subsystem's failures into times between failures and fits a distribution. It also derives an
 * upper time limit and a life-cycle stage, and for a double Weibull fit the last MP horometer. The
 * results are collected in one HRData per call.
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

/**
 * Calculador de confiabilidad historica para un rango de tiempo.
 *
 */
public final class HRCalculatorPro {

	public static final double IMPACT_THRESHOLD = 0.9998;
	private Configuration conf;
	/**
	 * A single instance serves every subsystem: its failure list is replaced on each createData
	 * call, so calls must not overlap.
	 */
	private final MpHorometerCalculator mpHorometerCalculator;
	private SubsystemTbfListProcessor procesor;

	/**
	 * Uses the shared Configuration singleton.
	 */
	public HRCalculatorPro() {
		this(Configuration.getInstance());
	}

	/**
	 * Constructor.
	 */
	public HRCalculatorPro(Configuration conf) {
		procesor = new SubsystemTbfListProcessor();
		this.conf = conf;
		mpHorometerCalculator = new MpHorometerCalculator();
		mpHorometerCalculator.setConf(conf);
	}

	/**
	 * Se calcula confiabilidad historica para cada subsistema.
	 * 
	 * @param chain cadena de subsistemas
	 *
	 * @return datos historicos de confiabilidad de subsistemas
	 * 
	 * @throws HRCalculatorException si el calculo no puede realizarse
	 */
	public HRData calculate(Chain chain, IInterval interval, HRConfigManager manager, List<Subsystem> ssList)
			throws HRCalculatorException {
		if(chain== null){
			throw new HRCalculatorException("Error al buscar 'chain'");
		}

		final HRData hrdata;
		Subsystem rootNode = chain.getRootSubsystem();
		// Checked before the redundancy check, so this mode fails even when the plant is
		// consistent.
		if (conf.getConfigurationPropagation().isReserveActive()) {
			throw new HRCalculatorException("'propagacion en reserva' no soportada para este calculo");
		}

		// RedundantException
		try {
			RedundantCondition.check(rootNode);
		} catch (RedundantConditionException ex) {
			throw new HRCalculatorException("Error de consistencia de redundancias en la planta", ex);
		}

		try {
			// Propagacion historica de fallas
			hrdata = new HRData();
			HRPropagationContextPro context = new HRPropagationContextPro(interval, conf);

			context.setFilter(new HRTupleFilter(chain, manager));
			// Called each time the context caches propagation data for a subsystem. Subsystems not
			// in ssList are skipped, and ssList must not be null.
			context.setListener(new HRPropagationContextPro.PutCacheListener() {
				@Override
				public void listen(Subsystem ss, PropagationData data) {
					if (ssList.contains(ss)) {
						List<IFailure> failures = data.getFailures();
						HRSubsystemData hrssdata = createData(failures, interval);
						hrdata.put(ss, hrssdata);
					}
				}
			});

			PropagationVisitorScoped propagator = new PropagationVisitorScoped(context);
			// Post order visits children before their parent, so a parent's cached data is built
			// from already propagated children.
			rootNode.postOrdenSafe(propagator);
		} catch (VisitException ex) {
			throw new HRCalculatorException("Error al realizar propagacion", ex);
		}

		// Holds only the subsystems that were in ssList and were cached during propagation; the
		// others are absent.
		return hrdata;
	}

	/**
	 * Crea muestra de datos para un subsistema a partir de sus fallas.
	 *
	 * @param failures fallas del subsistema
	 * @param interval intervalo de calculo
	 * @return cuadro de resultados
	 */
	private HRSubsystemData createData(List<IFailure> failures, IInterval interval) {
		//tbfs
		List<TbfData> tbfList = procesor.getTbfList(failures, interval);
		DistFitterMesData fit = DistFitter.fit(tbfList);
		ARmesDistribution dist = fit.getSelectedDist();

		//tf
		double tf = RInvFunction.calculateTf(new IFunction() {
			@Override
			public double getValueAt(double t) {
				return dist.getReliability(t);
			}
		});

		//Calculo MP
		double lastMpHorometer = 0d;
		int lastMpHorometerType = -2;
		String lastMpHorometerMsg = "";

		//Determinacion de ciclo de vida
		String lifeCycle = "";
		// Only a double Weibull fit gets an MP horometer, and its stage is evaluated at that
		// horometer. Other fits are staged at time 0 and keep the defaults above.
		if (dist instanceof RmesDoubleWeibull) {
			try {
				mpHorometerCalculator.setFailList(failures);
				lastMpHorometer = mpHorometerCalculator.calculate();
				int stateValue = FailureRateUtils.getStage(dist, lastMpHorometer);
				lifeCycle = FailureRateUtils.getStageString(stateValue);
				// Type -1 marks a found MP. In the catch, type 0 selects the negative-horometer
				// message, any other type selects "MP not found", and the life cycle becomes "-".
				lastMpHorometerType = -1;
				lastMpHorometerMsg = Keys.get("MP_encontrada");
			} catch (MpHorometerCalculatorException ex) {
				lifeCycle = "-";
				lastMpHorometerType = ex.getType();
				lastMpHorometerMsg = (lastMpHorometerType == 0
						? Keys.get("Horometro_negativo") : Keys.get("MP_no_encontrada"));
			}
		}
		else {
			int stateValue = FailureRateUtils.getStage(dist, 0d);
			lifeCycle = FailureRateUtils.getStageString(stateValue);
		}

		//crear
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
