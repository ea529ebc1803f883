package cl.cgs.mrbm.gui.reports.optimaltime.inspection.calculator;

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
 * Shared state and flow for the inspection cost functions. Subclasses supply getMinimumNumber and
 * getCost, which read CGmc, CGmi, N_mi_historic, alpha and beta as set here.
 */
public abstract class RbmCostFunctionAbstract implements RbmCostFunctionI {

    protected static final PluginLogger log = PluginServices.getLogger(RbmCostFunctionExponential.class);

    //INICIO DE VARIABLES DE LA FUNCION DE COSTO
    protected long timeEstimation; //tiempo 'T' estimado (total)
    protected double CGmc = 1.0; // Costo Global de mantenciones correctivas (anuales)
    protected double CGmi = 1.0; // Costo Global de mantenciones i fallas (por equipo)
    protected double N_mi_historic = 1.0; // Número de mi históricas

    //INICIO DE VARIABLES DE LA FUNCION DE COSTO CREADA POR EL ING
    protected double alpha = 1.0; // Sensibilidad
    protected double beta = 1.0; // tendencia

    /**
     * Supplies the chain whose data and root subsystem feed every calculation.
     */
    protected RBMConfigContext context;

    //vatiables para graficos
    protected int iterations = 365;

    protected Map<Subsystem, FCDataInterface> mapSsToFc;
    protected Map<Subsystem, MaintenanceCostData> mapSsToMaint;

    public RbmCostFunctionAbstract(double alpha, double beta, RBMConfigContext context) {
        this.alpha = alpha;
        this.beta = beta;
        this.context = context;
    }

    public long getTime() {
        return timeEstimation;
    }

    /**
     * Loads the two cost coefficients for one subsystem from the maps that calculateFcData fills,
     * so that method must run first.
     */
    private void calculateData(Subsystem ss) {

        FCDataInterface fcData = mapSsToFc.get(ss);
        MaintenanceCostData maintData = mapSsToMaint.get(ss);

        // With no fault-cost data for the subsystem, both coefficients fall back to 1.0. This
        // keeps the cost formulas defined instead of aborting.
        if (fcData != null) {
            // Obtengo el costo total del equipo
            double costIntervention = maintData.getTotalCost();

            // Obtengo el costo de oportunidad del equipo
            double costOportunity = fcData.getGlobal();

            // Calculo el costo de inspeccion
            double costTotal = costIntervention + costOportunity;

            // CGmc is intervention plus opportunity cost, and CGmi is opportunity cost alone.
            // Example: 800 intervention and 200 opportunity give CGmc 1000 and CGmi 200.
            CGmc = costTotal;
            CGmi = costOportunity;

        } else { //no se encontro data de fc para el equipo
             log.error("Error! el equipo no tiene datos de costo de falta: " + ss.getName() + " Aplicando valores por defecto: 1");
             CGmc = 1.0;
             CGmi = 1.0;
        }
    }

    //calcula fc data para sub sistema
    private void calculateFcData(IInterval interval) {
        // Any failure is logged and swallowed, and both maps are emptied so defaults apply.
        try {
            FCOptions options = new FCOptions();
            // Only MI-type failures enter the fault-cost calculation.
            options.setOpertiveTypes(new String[]{FailureType.MI.name()});

            FCCalculatorInterface fcCalculator = FCCalculatorFactory.create();
            mapSsToFc = fcCalculator.calculate(context.getChain(), interval, options);

            mapSsToMaint = MaintenanceCostCalculator.calculate(context.getChain(), interval);
        } catch (Exception ex) {
            log.error("Error de FCcalculator!", ex);
            mapSsToFc = new HashMap<>();
            mapSsToMaint = new HashMap<>();
        }
    }

    /**
     * Interval covering the repository dates of the subsystem. If either limit is missing it falls
     * back to one day ending now.
     */
    private IInterval getFullRepositoryInterval(Subsystem ss) {

        //fecha repositorio (sistema actual)
        Date[] dateLimits = DateUtilities.getLimitsDate(ss);

        IInterval intervalFull;
        if ((dateLimits == null) || (dateLimits[0] == null) || (dateLimits[1] == null)) {
            intervalFull = RbmCostFunctionIntervalCalculator.calculateInterval(new Date(), HistoricMetricType.DAY, 1);
        } else {
            intervalFull = new Interval(dateLimits[0], dateLimits[1]);
        }
        return intervalFull;
    }

    public void setN_mi_historic(double N_mi_historic) {
        this.N_mi_historic = N_mi_historic;
    }

    public RBMConfigContext getContext() {
        return context;
    }

    // calcula el tiempo optimo de inspeccion
    @Override
    public double getOptimalTime(Subsystem ss, int numberOfInspections, IInterval interval) {

        // A null interval means the whole repository of the chain's root subsystem.
        if (interval == null) {
            interval = getFullRepositoryInterval(context.getChain().getRootSubsystem());
        }

        // Order matters here. The maps must be filled before calculateData reads them, and
        // timeEstimation and N_mi_historic must be set before getMinimumNumber uses them.
        calculateFcData(interval);
        timeEstimation = interval.getDuration(); // tiempo total para el CC
        setN_mi_historic(numberOfInspections);
        calculateData(ss);

        log.debug("Numero minimo: " + getMinimumNumber());
        log.debug("Tiempo optimo: " + timeEstimation / getMinimumNumber());

        // Total duration split by the minimum number of inspections. getMinimumNumber is at least
        // 1 in every subclass, so this never divides by zero. Units follow interval.getDuration().
        return (timeEstimation / getMinimumNumber());

    }

    @Override
    public List<RbmOptimalTimePlotData> getPlotData(Subsystem ss) {
        // X values start about half the iteration count below the minimum number, kept above zero.
        // Example: minimum 10 with 365 iterations starts at 1.
        List<RbmOptimalTimePlotData> listPlotData = new ArrayList<>();
        // Obtencion de los X ejes
        int valueCenter = getMinimumNumber();
        int valueHalf = getIterations() / 2;
        int valueLower = Math.max(0, valueCenter - valueHalf);
        int[] values = new int[getIterations()];
        values[0] = valueLower;
        for (int x = 1; x < values.length; x++) {
            values[x] = values[x - 1] + 1;
            RbmOptimalTimePlotData pointData = new RbmOptimalTimePlotData();
            pointData.setMinimunNumber(values[x]);
            pointData.setOptimalTIme(timeEstimation / values[x]);
            pointData.setCost(getCost(values[x]));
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
