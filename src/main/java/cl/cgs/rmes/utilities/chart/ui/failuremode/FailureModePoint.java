/*
 * Wraps one failure mode as a chart category key: its axis label plus the code, name and
 * per-subsystem accumulated hours and frequencies read from FmParetoData. Equality, ordering and
 * hashing all use only the code, so they stay consistent with each other. Two points with the same
 * code but different labels are therefore equal. toString returns the label instead of the code.
 */
package cl.cgs.rmes.utilities.chart.ui.failuremode;

import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.common.Subsystem;

import java.util.Map;

public class FailureModePoint implements Comparable<FailureModePoint>
{
    //etiqueta para el eje x
    private String xLabel;
    //Codigo del modo de falla
    private final String code;
    //Nombre del modo de falla
    private final String name;
    //Mapa de horas acumuladas por subsistema
    private final Map<Subsystem, Double> ssToAcumHours;
    //Mapa de frecuencias acumuladas por subsistema
    private final Map<Subsystem, Integer> ssToAcumFreq;

    public FailureModePoint(String label, FmParetoData fmParetoData)
    {
        this.xLabel = label;
        this.code = fmParetoData.getCode();
        this.name = fmParetoData.getName();
        this.ssToAcumHours = fmParetoData.getSsToAcumHours();
        this.ssToAcumFreq = fmParetoData.getSsToAcumFreq();
    }

    public String getxLabel() {
        return xLabel;
    }

    /**
     * The label can change after construction without affecting equality or hashing.
     */
    public void setxLabel(String value) {
        xLabel = value;
    }

    /**
     * Returns the same value as getCode. equals and compareTo read the other point through this
     * method.
     */
    public String getId()
    {
        return code;
    }

    public String getCode()
    {
        return code;
    }

    public String getName()
    {
        return name;
    }

    public Map<Subsystem, Double> getSsToAcumHours()
    {
        return ssToAcumHours;
    }

    public Map<Subsystem, Integer> getSsToAcumFreq()
    {
        return ssToAcumFreq;
    }

    @Override
    public String toString()
    {
        return xLabel;
    }

    @Override
    public int compareTo(FailureModePoint o)
    {
        return code.compareTo(o.getId());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof FailureModePoint) {
            final FailureModePoint oPoint = (FailureModePoint) obj;
            return code.equals(oPoint.getId());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return code.hashCode();
    }

}
