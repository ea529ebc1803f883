/*
 * Contract for a cost-versus-interventions model: getCost(x) prices x interventions,
 * getMinimumNumber picks the cheapest x, getOptimalTime divides an interval's duration by that x,
 * and getPlotData samples the curve around it.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.measurement.calculator;

import cl.cgs.mrbm.gui.reports.optimaltime.inspection.plot.RbmOptimalTimePlotData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.List;

public interface RbmCostFunctionIMeasure {

    public void setAlpha(double alpha);

    public void setBeta(double beta);

    public double getAlpha();

    public double getBeta();

    int getMinimumNumber();

    double getOptimalTime(Subsystem ss, int numberOfInspections, IInterval interval);

    public String getFunctionName();

    public List<RbmOptimalTimePlotData> getPlotData(Subsystem ss);

    public int getIterations();
    public void setIterations(int iterations);

    double getCost(int x);

}
