package cl.cgs.mrbm.gui.reports.optimaltime.measurement.calculator;

import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.plot.RbmOptimalTimePlotData;
import cl.cgs.rmes.calculators.maintenance.MaintenanceCostCalculator;
import cl.cgs.rmes.calculators.maintenance.MaintenanceCostData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorFactory;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorInterface;
import cl.cgs.rmes.historicCoreImpl.fc.FCDataInterface;
import cl.cgs.rmes.historicCoreImpl.fc.FCOptions;
import cl.cgs.rmes.ide.common.calendar.HistoricMetricType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for the cost-function measures: subclasses supply getMinimumNumber and getCost, and this
 * class fills the cost coefficients and the interval duration they read.
 */
public abstract class RbmCostFunctionAbstractMeasure implements RbmCostFunctionIMeasure {

    protected static final PluginLogger log =  PluginServices.getLogger(RbmCostFunctionExponentialMeasure.class);

    /**
     * Duration of the analysed interval, set by getOptimalTime and divided by the minimum number
     * to give the optimal time.
     */
    protected long timeEstimation;
    /**
     * Cost coefficients default to 1 so the formulas never divide by zero before calculateData
     * runs or when a subsystem has no data.
     */
    protected double CGmc = 1;
    protected double CGmi = 1;
    protected double N_mi_historic = 1;
    protected double alpha = 1, beta = 1;
    protected RBMConfigContext context;
    /**
     * Number of points produced for the plot and the search range used by the logarithmic measure.
     */
    protected int iterations = 365;

    protected Map<Subsystem, FCDataInterface> mapSsToFc;
    protected Map<Subsystem, MaintenanceCostData> mapSsToMaint;

    public RbmCostFunctionAbstractMeasure(double alpha, double beta, RBMConfigContext context) {
        this.alpha = alpha;
        this.beta=beta;
        this.context=context;
    }

    public long getTime(){
        return timeEstimation;
    }

    /**
     * Assumes calculateFcData already filled both maps; if fcData exists but maintData does not,
     * the total-cost read throws.
     */
    private void calculateData(Subsystem ss) {

        FCDataInterface fcData = mapSsToFc.get(ss);
        MaintenanceCostData maintData = mapSsToMaint.get(ss);

        if (fcData != null) {

            double costIntervention = maintData.getTotalCost();

            double costOportunity = fcData.getGlobal();
            double costTotal = costIntervention + costOportunity;

            // CGmc is the intervention cost plus the global FC value; CGmi is the global FC value
            // alone.
            CGmc = costTotal;
            CGmi = costOportunity;

        } else {
            // sin datos de costos se usan valores por defecto
            log.error("Error! el equipo no tiene datos de costo de falta: " + ss.getName() + " Aplicando valores por defecto: 1");
            CGmc = 1;
            CGmi = 1;
        }
    }

    /**
     * On any exception the maps are emptied, so a later calculateData falls back to the default
     * values.
     */
    private void calculateFcData(IInterval interval) {
        try {
            // para calcular el algoritmo, trabajar solo con las intervenciones de tipo MI, no con las PM
            FCOptions options = new FCOptions();
            options.setOpertiveTypes(new String[]{FailureType.MI.name()});

            // este map entrega para cada equipo, los datos ya calculados
            // para poder recoger los datos primero invocar los metodos de calculo de cada equipo y luego
            // recoger los datos desde el map

            FCCalculatorInterface fcCalculator = FCCalculatorFactory.create();
            mapSsToFc =  fcCalculator.calculate(context.getChain(), interval, options);

            mapSsToMaint = MaintenanceCostCalculator.calculate(context.getChain(), interval);

        } catch (Exception ex) {
            log.error("Error de FCcalculator!", ex);
            mapSsToFc = new HashMap<>();
            mapSsToMaint = new HashMap<>();
        }
    }

    private IInterval getFullRepositoryInterval(Subsystem ss) {
        IInterval intervalFull;
        //calcula fecha inicio y fin a partir de datos del repositorio para realizar el calculo historico
        Date[] dateLimits = DateUtilities.getLimitsDate(ss);
        // The repository interval is used only when both limit dates exist; otherwise it falls
        // back to the single day ending now.
        if (dateLimits != null && dateLimits[0] != null && dateLimits[1] != null) {
            intervalFull = new Interval(dateLimits[0], dateLimits[1]);
        } else {
            // si no hay intervalo devolver el ultimo dia
            intervalFull = RbmCostFunctionIntervalCalculatorMeasure.calculateInterval(new Date(), HistoricMetricType.DAY, 1);
        }

        return intervalFull;
    }

    public void setN_mi_historic(double N_mi_historic) {
        this.N_mi_historic = N_mi_historic;
    }


    public RBMConfigContext getContext() {
        return context;
    }

    @Override
    public double getOptimalTime(Subsystem ss, int numberOfInspections, IInterval interval) {
        // 1) ponerle el intervalo, generalmente lo mas largo posible (la antiguedad de los datos)
        //intervalo por defecto FULL
        if (interval == null){
            // The default interval comes from the root subsystem, not from the subsystem passed
            // in.
            interval = getFullRepositoryInterval(context.getChain().getRootSubsystem());
        }
        // 2) calcular lo que demore la linea para operar con fallas (FC total)
        // 3) calcular el numero de mantenciones preventivas (N_mp)
        // 4) tiempo optimo = T/N_mp
        calculateFcData(interval);

        // duracion total del intervalo
        timeEstimation = interval.getDuration();

        // Stored before calculateData so the cost formulas divide CGmi by the given inspection
        // count.
        setN_mi_historic(numberOfInspections);
        calculateData(ss);

        log.debug("Numero minimo: " + getMinimumNumber());
        log.debug("Tiempo optimo: " + (timeEstimation/getMinimumNumber()));

        // Both operands are numeric but timeEstimation is long and the minimum number is int, so
        // this is integer division before widening to double; e.g. 1000 / 3 gives 333.0.
        return (timeEstimation/getMinimumNumber());
    }


    @Override
    public List<RbmOptimalTimePlotData> getPlotData(Subsystem ss) {

        List<RbmOptimalTimePlotData> listPlotData = new ArrayList<>();

        // Plot points are centred on the minimum number, about iterations/2 on each side, kept
        // above zero; with 365 iterations and minimum 10 the plotted range starts at 1.
        int valueCenter = getMinimumNumber();
        int valueHalf = getIterations()/2;

        int valueLower = Math.max(0, valueCenter-valueHalf);

        int [] values = new int[ getIterations() ];
        values[0] = valueLower;
        for (int x=1; x < values.length; x++){

            // Each entry is one above the previous; values[0] itself is never plotted.
            values[x] = values[x-1] + 1;

            RbmOptimalTimePlotData pointData = new RbmOptimalTimePlotData();

            pointData.setMinimunNumber( values[x] );
            pointData.setOptimalTIme( (timeEstimation/values[x]) );
            pointData.setCost( getCost( values[x] ));

            listPlotData.add(pointData);
        }


        return listPlotData;
    }


    @Override
    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setBeta(double beta) {
        this.beta = beta;
    }

    @Override
    public double getAlpha() {
        return alpha;
    }

    @Override
    public double getBeta() {
        return beta;
    }

    @Override
    public int getIterations() {
        return iterations;
    }

    @Override
    public void setIterations(int iterations) {
        this.iterations = iterations;
    }


}
