/*
 * Derives mean and standard deviation times for Mc and DONP events from a subsystem's imported
 * tuples, then builds all four configuration variants from them. configType picks which variant
 * getSelectedConfiguration returns. In the constructor, calcularMeanTimes must run first so that
 * the distributions and meanTimes see computed values instead of the field defaults. reliability
 * and defaultConfig receive the same four distribution objects, and failureMode starts from
 * defaultConfig. Plan tuples are stored separately, and a flag tells whether one was set.
 */
package cl.cgs.lcc.data.scenario.simulated.configuration;

import cl.cgs.lcc.data.proccess.DonpTbfProcessor;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.continuous.Normal;
import cl.cgs.math.tools.MathUtilities;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LCCSimulatedSystemCurveConfiguration {

    private Subsystem ss;
    /**
     * These field values remain whenever the tuple data is missing or too short to replace them.
     */
    private double mttrMC = 1; // En horas
    private double mttrDonp = 1; // En horas
    private double mtbfDonp = 500; // En horas
    private double mtbfMC = 250; // En horas
    private double sdMttrDonp = 0.5; // En horas
    private double sdMttrMc = 0.5; // En horas
    private double sdMtbfDonp = 1; // En horas
    private final LCCSimulatedMeanTimesSystemConfiguration meanTimes;
    private final LCCSimulatedSystemDistributionConfiguration reliability;
    private final LCCSimulatedSystemDefaultConfiguration defaultConfig;
    private final LCCSimulatedFailureModeConfiguration failureMode;
    private LCCTimesTypes configType = LCCTimesTypes.Default;
    /**
     * Separates an explicitly set plan, which may be an empty list, from the initial empty list.
     */
    private boolean planSetted = false;
    private ArrayList<Tuple> planTuples = new ArrayList<Tuple>();

    /**
     * El constructor recibe el Subsystem sel cual construye el Curve Generator
     *
     * @param ss
     */
    public LCCSimulatedSystemCurveConfiguration(Subsystem ss, Chain chain) {
        this.ss = ss;
        // Must run before the distributions below, which read the computed fields.
        this.calcularMeanTimes();
        // Default repair distributions are normals over the computed means and deviations.
        IContinuousDistribution defaultMTTOA = new Normal(this.mttrDonp, this.sdMttrDonp);
        IContinuousDistribution defaultMTTR = new Normal(this.mttrMC, this.sdMttrMc);
        // This default uses the DONP time-between-failure parameters.
        IContinuousDistribution defaultMTTBOA = new Normal(this.mtbfDonp, this.sdMtbfDonp);
        // The Mc time-between-failure default comes from the imported data, not from mtbfMC, which
        // only meanTimes uses.
        IContinuousDistribution defaultMTBF = ss.getImportedData().getDistribution();
        this.meanTimes = new LCCSimulatedMeanTimesSystemConfiguration(mttrMC, mttrDonp, mtbfDonp, mtbfMC, sdMttrDonp, sdMttrMc, ss);
        // reliability and defaultConfig get the same four distribution objects.
        this.reliability = new LCCSimulatedSystemDistributionConfiguration(ss, defaultMTBF, defaultMTTR, defaultMTTBOA, defaultMTTOA);
        this.defaultConfig = new LCCSimulatedSystemDefaultConfiguration(ss, defaultMTBF, defaultMTTR, defaultMTTBOA, defaultMTTOA);
        this.failureMode = new LCCSimulatedFailureModeConfiguration(ss, chain, defaultConfig);
    }

    /**
     * Debo calcular las alternativas de MTBF y MTTR con los datos disponibles
     */
    private void calcularMeanTimes() {
        int nMc = 0;
        double totalMC = 0;
        Date start = null;
        Date end = null;
        List<Tuple> tuplas = ss.getTuples();
        // A null result leaves mtbfDonp and sdMtbfDonp at their field values of 500 and 1.
        List<Double> donps = DonpTbfProcessor.getTbfListDonp(tuplas);
        if (donps != null) {
            // The gaps are in seconds; dividing by 3600 gives hours, for example 7,200 becomes 2.
            this.mtbfDonp = MathUtilities.mean(donps) / 3600;
            this.sdMtbfDonp = Math.sqrt(MathUtilities.variance(donps)) / 3600;
        }
        // Needs at least two tuples. The observed span runs from the first tuple's start to the
        // last tuple's end.
        if (tuplas != null && tuplas.size() >= 2) {
            start = tuplas.get(0).getFromAsDate();
            end = tuplas.get(tuplas.size() - 1).getToAsDate();
            Interval interval = new Interval(start, end);
            for (int m = 0; m < tuplas.size(); m++) {
                if (tuplas.get(m).getTupleType().isMc()) {
                    nMc++;
                    // The sum is in hours, so mttrMC ends up in hours here.
                    totalMC += tuplas.get(m).getDurInHours();
                }
            }
            // Example: a span of 1,000 hours holding 4 Mc tuples of 2, 3, 1 and 2 hours gives
            // mttrMC 8/4 = 2 and mtbfMC 1000/4 = 250. With no Mc tuples, both keep their defaults.
            if (nMc != 0) {
                this.mttrMC = totalMC / nMc;
                this.mtbfMC = interval.getDurInHours() / nMc;
            }
        }
        // Runs last because the Mc deviation is measured around the mttrMC just computed.
        this.calcularSdMeanTimes();
    }

    /**
     * Desviaciones Estándar
     */
    private void calcularSdMeanTimes() {
        // Collects durations from every tuple, without the two-tuple minimum used in
        // calcularMeanTimes.
        List<Tuple> tuplas = ss.getTuples();
        int totalMc = 0;
        int totalDonp = 0;
        List<Double> vMc = new ArrayList(), vDonp = new ArrayList();
        if (tuplas != null) {
            for (int m = 0; m < tuplas.size(); m++) {
                if (tuplas.get(m).getTupleType().isMc()) {
                    totalMc++;
                    vMc.add(new Double(tuplas.get(m).getDurInHours()));
                } else if (tuplas.get(m).getTupleType().isDonp()) {
                    totalDonp++;
                    vDonp.add(new Double(tuplas.get(m).getDurInHours()));
                }
            }
        }
        // The deviation is taken around the stored mttrMC rather than a mean recomputed from vMc.
        if (totalMc != 0) {
            this.sdMttrMc = Math.sqrt(MathUtilities.variance(vMc, this.mttrMC));// DEBIESE SER ASÍ
        }
        // mttrDonp is set only here, as the mean DONP duration; its deviation is then taken around
        // that mean, so durations of 1 and 3 give mean 2.
        if (totalDonp != 0) {
            this.mttrDonp = MathUtilities.mean(vDonp);
            this.sdMttrDonp = Math.sqrt(MathUtilities.variance(vDonp, this.mttrDonp));// DEBIESE SER ASÍ
        }
    }

    /**
     * @return the meanTimes
     */
    public LCCSimulatedMeanTimesSystemConfiguration getMeanTimes() {
        return meanTimes;
    }

    /**
     * @return the defaultConfig
     */
    public LCCSimulatedSystemDefaultConfiguration getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * @return the reliability
     */
    public LCCSimulatedSystemDistributionConfiguration getReliability() {
        return reliability;
    }

    /**
     * @return the failureMode
     */
    public LCCSimulatedFailureModeConfiguration getFailureMode() {
        return failureMode;
    }

    /**
     * @return the mtbfDonp
     */
    public double getMtbfDonp() {
        return mtbfDonp;
    }

    /**
     * @return the mtbfMC
     */
    public double getMtbfMC() {
        return mtbfMC;
    }

    /**
     * @return the mttrDonp
     */
    public double getMttrDonp() {
        return mttrDonp;
    }

    /**
     * @return the mttrMC
     */
    public double getMttrMC() {
        return mttrMC;
    }

    /**
     * @return the sdMttrDonp
     */
    public double getSdMttrDonp() {
        return sdMttrDonp;
    }

    /**
     * @return the sdMttrMc
     */
    public double getSdMttrMc() {
        return sdMttrMc;
    }

    /**
     * @return the configType
     */
    public LCCTimesTypes getConfigType() {
        return configType;
    }

    /**
     * @param configType the configType to set
     */
    public void setConfigType(LCCTimesTypes configType) {
        this.configType = configType;
    }

    /**
     * Marks the plan as set even when the list passed in is empty.
     */
    public void setPlanTuples(ArrayList<Tuple> planTuples) {
        this.planSetted = true;
        this.planTuples = planTuples;
    }

    public ArrayList<Tuple> getPlanTuples() {
        return planTuples;
    }

    public boolean isPlanSetted() {
        return planSetted;
    }

    /**
     * Assigns a new list instead of clearing the old one, so a list returned earlier by
     * getPlanTuples keeps its contents.
     */
    public void removePlanTuples() {
        this.planSetted = false;
        this.planTuples = new ArrayList<Tuple>();
    }

    /**
     * Reliability is the only enum constant left for the final branch, so it returns the
     * distribution-list configuration.
     */
    public LCCSimulatedSystemConfiguration getSelectedConfiguration() {
        if (this.configType.isDefault()) {
            return this.getDefaultConfig();
        } else if (this.configType.isFailureModes()) {
            return this.getFailureMode();
        } else if (this.configType.isMeanTimes()) {
            return this.getMeanTimes();
        } else {
            return this.getReliability();
        }
    }
}
