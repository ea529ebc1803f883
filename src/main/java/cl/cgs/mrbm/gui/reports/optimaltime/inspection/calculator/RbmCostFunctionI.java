/*
 * Contract shared by the cost-function variants: callers set alpha, beta and iterations, then call
 * getOptimalTime first so the subsystem costs are loaded, because getMinimumNumber, getCost and
 * getPlotData all read those loaded values.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.inspection.calculator;

import cl.cgs.mrbm.gui.reports.optimaltime.inspection.plot.RbmOptimalTimePlotData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.List;

public interface RbmCostFunctionI {

    public void setAlpha(double alpha);

    public void setBeta(double beta);

    public double getAlpha();

    public double getBeta();

    public int getMinimumNumber();

    public double getOptimalTime(Subsystem ss, int numberOfInspections, IInterval interval);

    public String getFunctionName();

    public List<RbmOptimalTimePlotData> getPlotData(Subsystem ss);

    public int getIterations();

    public void setIterations(int iterations);

    public double getCost(int x);

}
