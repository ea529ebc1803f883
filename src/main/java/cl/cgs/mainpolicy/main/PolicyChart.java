/*
 * Computes a preventive-maintenance interval for one equipment and draws its cost curves. The
 * constructor sweeps time from 1 to maxTime, using the core's reliability function to price
 * planned and repair cost per hour at each step. It keeps the state of the cheapest step, trims
 * every curve to a window around that step, and wraps each curve in its own dataset; getChart
 * draws all three on one shared axis. generateReport then derives availability and the two
 * maintenance counts from that stored optimum. calculateDirectMaintenanceCost reads those counts,
 * so it must be called after generateReport.
 */
package cl.cgs.mainpolicy.main;

import cl.cgs.math.tools.MathUtilities;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYSeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererFactory;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.probabilistic.PEquipmentCore;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Color;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PolicyChart {

    private static PluginLogger logger = PluginServices.getLogger(PolicyChart.class.getName());

    private Equipment equipment;
    private PEquipmentCore peqCore;
    /**
     * Upper end of the time sweep; the only constructor always replaces this default with its
     * argument.
     */
    private double maxTime = 1;
    private double ci;
    /**
     * Cost per failure, multiplied by 1 - R to give the expected repair cost of one cycle.
     */
    private double ce;
    /**
     * Cost per planned intervention, multiplied by R, the chance of reaching the planned time
     * without failing.
     */
    private double cp;
    /**
     * R, mtbf, CpR, Ce1R, costMPH, costRH and functOC hold the values of the sweep step with the
     * lowest total cost; they stay 0 if no step ever falls below Double.MAX_VALUE.
     */
    private double R;
    /**
     * Running integral of reliability from 1, not from 0, up to optimalTime, built piece by piece
     * during the sweep.
     */
    private double mtbf;
    private double CpR;
    private double Ce1R;             //Costo de Emergencia por Falla
    private double costMPH;             //Costo de Mantenimiento Programado Horario
    private double costRH;              //Costo de Repación Horario
    private double functOC;             // Costo de la Función Objetivo (Funcion de mantenimiento)
    private double minimumY;              //Minimun Y
    private double optimalTime;
    //Disponibilidad;
    private double A;
    /**
     * Planned and corrective maintenance counts; both stay 0 until generateReport runs.
     */
    private double NMP;
    private double NMC;
    private double directMaintenanceCost;
    
    /**
     * One series per curve; each is later placed alone in the matching dataset below.
     */
    private MesXYSeries seriesFunctOc;
    private MesXYSeries seriesCostMPH;
    private MesXYSeries seriesCostRH;
    
    private MesXYDataset datasetFunctO;
    private MesXYDataset datasetCostMPH;
    private MesXYDataset datasetCostRH;

    /**
     * Series and datasets must exist before generateData, which fills them; every result getter is
     * ready once this constructor returns.
     */
    public PolicyChart(Equipment equipment, PEquipmentCore peqCore, double maxTime, double ci, double ce, double cp) {
        seriesFunctOc = new MesXYSeries(Utilities.getString("Funcion_objetivo_de_costos"));
        seriesCostMPH = new MesXYSeries(Utilities.getString("Costo_de_mantenimiento_programado_horario"));
        seriesCostRH = new MesXYSeries(Utilities.getString("Costo_de_reparacion_horario"));
        datasetFunctO = new MesXYDataset();
        datasetCostMPH = new MesXYDataset();
        datasetCostRH = new MesXYDataset();
        this.equipment = equipment;
        this.peqCore = peqCore;
        this.maxTime = maxTime;
        this.ci = ci;
        this.ce = ce;
        this.cp = cp;

        generateData();

    }

    private void generateData() {

        double denominator = 1;
        // Starts above any finite cost, so the first finite step becomes the minimum; optimalTime
        // keeps 1 if no step qualifies.
        minimumY = Double.MAX_VALUE;
        optimalTime = 1;

        // variables for integration
        int iterations = 100;
        double upper, lower;
        double rate;                        //step
        double mtbf_it=0.0, R_it, CpR_it, Ce1R_it, costMPH_it, costRH_it, functOC_it;             //Absolute values in each iteration
        upper = maxTime;
        lower = 1;
        // Example: maxTime 101 gives rate (101 - 1) / 100 = 1, so the loop samples t = 2, 3, ...,
        // 101 and never t = 1 itself.
        rate = (upper - lower) / (double)iterations;
        double t_prev = lower;
        for (int i = 1; i <= iterations; i++) {
            double t = rate * i + lower;

            // The Simpson integral added below covers only [t_prev, t], so mtbf_it grows to the
            // integral from 1 to t without integrating any span twice.
            R_it = peqCore.getReliability(t);
            
            //Realiza el cálculo del MTBF para t
            mtbf_it += MathUtilities.simpson(peqCore.getRFunction(), t_prev, t,10);
            //Realiza el cálculo del Denominador Teórico
            denominator = (mtbf_it * (1 - R_it) + t * R_it);
            // The denominator is the expected cycle length: mean time to failure weighted by 1 -
            // R, plus t weighted by R. Example: R_it 0.8, mtbf_it 70, t 100 gives 70 * 0.2 + 100 *
            // 0.8 = 94; cp 50 then gives costMPH 40 / 94 ≈ 0.43.
            CpR_it = cp * R_it;
            Ce1R_it = ce * (1 - R_it);
            costMPH_it = CpR_it / denominator;
            costRH_it = Ce1R_it / denominator;
            functOC_it = costMPH_it + costRH_it;
            
            // The strict comparison means that on a tie the earlier, smaller t stays optimal.
            if (functOC_it < minimumY) {
                // keep the values of the lowest cost found so far
                minimumY = functOC_it;
                optimalTime = t;
                R = R_it;
                mtbf = mtbf_it;                
                CpR = CpR_it;
                Ce1R = Ce1R_it;
                costMPH = costMPH_it;
                costRH = costRH_it;
                functOC = functOC_it;
            }
            // add values to series
            seriesFunctOc.add(t, functOC_it);
            seriesCostMPH.add(t, costMPH_it);
            seriesCostRH.add(t, costRH_it);
            // t_prev must advance after each step so the next integral starts where this one
            // ended.
            t_prev = t;
        }

        // configuración de series
        seriesFunctOc.setColor(Color.black);
        seriesCostMPH.setColor(Color.blue);
        seriesCostRH.setColor(Color.red);

        // Runs only after the loop because the window depends on the final optimalTime. Example:
        // optimalTime 40 keeps whole t from 12 (0.3 * 40) to 68 (1.7 * 40).
        centerDomainView(0.3, 1.7);

        // add series to datasets
        datasetFunctO.addSeries(seriesFunctOc);
        datasetCostMPH.addSeries(seriesCostMPH);
        datasetCostRH.addSeries(seriesCostRH);

    }

    public MesXYChart getChart() {
        
        // Builds a new chart on every call from the stored datasets. All three curves share axisY,
        // and the arrow marks the minimum total cost at optimalTime.
        MesXYChart mesChart = new MesXYChart();
        MesNumberAxis axisY = MesAxisFactory.createDefaultAxis();
        
        mesChart.setDomainTitle(Utilities.getString("Tiempo_[h]"));
        mesChart.setTitle(Utilities.getString("Costos"));
        mesChart.addRangeAxis(axisY, Utilities.getString("Costo_de_mantencion_[$/h]"));
        mesChart.addDataset(axisY, datasetFunctO, MesXYRendererFactory.createDefaultLineRenderer());
        mesChart.addDataset(axisY, datasetCostMPH, MesXYRendererFactory.createDefaultLineRenderer());
        mesChart.addDataset(axisY, datasetCostRH, MesXYRendererFactory.createDefaultLineRenderer());
        mesChart.addArrowAnnotation(optimalTime, minimumY, Utilities.getString("Tiempo_Optimo_") + " " + RmesNumberFormat.format(1, optimalTime) + " [h]",
                Color.BLACK, Color.BLACK, Color.BLACK);
        return mesChart;
    }

    private void centerDomainView(double lower, double upper) {
        // Walks whole values of t from 1 to maxTime and asks each series to drop the point at that
        // x. With rate 1 every sample is a whole number, so every sample outside the window is
        // removed.
        for (double t = 1; t <= maxTime; t++) {
            if (t < optimalTime * lower || t > optimalTime * upper) {
                seriesFunctOc.remove(t);
                seriesCostMPH.remove(t);
                seriesCostRH.remove(t);

            }
        }

    }

    public void generateReport(double mttr, double mttm) {
        // Availability must be computed first, because NMP and NMC both scale by A.
        calculateA(mttr, mttm);
        calculateNMP();
        calculateNMC();
    }
    
    public void generateReport(String mttr, String mttm) {
        try {
            // On a parse failure the error is logged, and A, NMP and NMC keep their previous
            // values (0 if never computed).
            generateReport(RmesNumberFormat.parse(10, mttr), RmesNumberFormat.parse(10, mttm));
        } catch (ParseException ex) {
            Logger.getLogger(PolicyChart.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // Calculate the number of prophylactic  maintenance for each period
    private void calculateNMP() {
        // Example: A 0.9, optimalTime 100, R 0.8, mtbf 90 gives (1 - R) / R = 0.25, 0.25 * 90 =
        // 22.5 and 8760 * 0.9 / 122.5 ≈ 64.36. R = 0 makes the ratio infinite.
        NMP = ((8760 * A) / (optimalTime + (((1 - R) / R) * mtbf)));
    }

    // Calculate the number of corrective maintenance for each period
    private void calculateNMC() {
        // Equals NMP times (1 - R) / R; with the numbers above, 0.25 * 64.36 ≈ 16.09.
        NMC = ((1 - R) / R) * (8760 * A) / (optimalTime + (((1 - R) / R) * mtbf));
    }

    // Calculate Availability
    private void calculateA(double mttr, double mttm) {
        // Uptime per cycle divided by uptime plus expected downtime, where repair time weighs (1 -
        // R) and maintenance time weighs R.
        A = (optimalTime * R + mtbf * (1 - R)) / (optimalTime * R + mtbf * (1 - R) + mttr * (1 - R) + mttm * R);
    }
    
    // Calculate Direct Maintenance Cost
    public double calculateDirectMaintenanceCost(double costMC, double costMP) {
       // Stores the result as well as returning it; called before generateReport, it yields 0
       // because NMC and NMP are still 0.
       directMaintenanceCost = NMC * costMC + NMP * costMP;
       return directMaintenanceCost;
    }
    
    public double calculateDirectMaintenanceCost(String costMC, String costMP) {
        try {
            return calculateDirectMaintenanceCost(RmesNumberFormat.parse(10,costMC), RmesNumberFormat.parse(10,costMP));
        } catch (ParseException ex) {
            // A parse failure returns 0 and leaves the stored directMaintenanceCost unchanged.
            return 0;
        }
    }

    public double getITERATIONS() {
        // Returns maxTime, the end of the sweep, not the number of steps.
        return maxTime;
    }
    
    public double getCe() {
        return ce;
    }

    public double getCi() {
        return ci;
    }

    public double getCp() {
        return cp;
    }

    public double getCe1R() {
        return Ce1R;
    }

    public double getCpR() {
        return CpR;
    }

    public double getR() {
        return R;
    }

    public double getCostMPH() {
        return costMPH;
    }

    public double getCostRH() {
        return costRH;
    }

    public double getFunctOC() {
        return functOC;
    }

    public double getOptimalTime() {
        return optimalTime;
    }

    public double getOptimalCost() {
        // Holds the same value as functOC once the sweep has found a minimum.
        return minimumY;
    }

    public double getMtbf() {
        return mtbf;
    }

    public double getNMC() {
        return NMC;
    }

    public double getNMP() {
        return NMP;
    }

    public double getDirectMaintenanceCost() {
        return directMaintenanceCost;
    }
    
    
    public double getA() {
        return A;
    }
    
}
