package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.imported.fitter.TbfData;

import java.util.List;

/**
 * Valores de los KPI's de un nodo
 * para cada intervalo y acumulados.
 */
public class KpiClusterNodeData
{
    public static final int ACUM_INTV_INDEX = -1;
    

    /**
     * Every KPI gets one slot per interval plus one accumulated slot, so intvCount must match the
     * intervals later passed to update and setValue.
     */
    public KpiClusterNodeData(int intvCount)
    {
        int kpiCount = KpiClusterKpis.getInstance().getAllKpis().size();
        values = new double[kpiCount][intvCount];
        acumValues = new double[kpiCount];
    }

      
    /**
     * Actualiza los valores para todos
     * los KPI's para el intervalo dado.
     */
    public void update(IMetric metric, int intvIndex)
    {
        // Debe ser el acumulado
        if (intvIndex == ACUM_INTV_INDEX)
            acumMetric = metric;
        
        // The row order here is the order of getAllKpis, so kpiIndex is only meaningful while that
        // list keeps the same order.
        List<IIndicator> indicators = KpiClusterKpis.getInstance().getAllKpis();
        for (int kpiIndex = 0; kpiIndex < indicators.size(); kpiIndex++)
        {
            IIndicator kpi = indicators.get(kpiIndex);
            double kpiValue = kpi.getValue(metric);
            setValue(kpiValue, kpiIndex, intvIndex);
        }
    }

    /** 
     * Obtiene el valor de un KPI
     * para el intervalo dado.
    */
    public double getValue(int kpiIndex, int intvIndex){
        // ACUM_INTV_INDEX is -1, so it must be checked before indexing values, or the array access
        // would throw.
        if (intvIndex == ACUM_INTV_INDEX)
            return acumValues[kpiIndex];
        return values[kpiIndex][intvIndex];
    }
    
    public double getValue(IIndicator kpi, int intvIndex){
        // If getIndex returns an index outside the KPI list, the array access below throws.
        int kpiIndex = KpiClusterKpis.getInstance().getIndex(kpi);
        return getValue(kpiIndex, intvIndex);
    }

    /** 
     * Establece el valor de un KPI
     * para el intervalo dado.
    */
    public void setValue(double value, int kpiIndex, int intvIndex){
        if (intvIndex == ACUM_INTV_INDEX)
            acumValues[kpiIndex] = value;
        else
            values[kpiIndex][intvIndex] = value;
    }

    
    /** 
     * Devuelve la lista de TBF's.
     */
    public List<TbfData> getTbfList(){
        return tbfList;
    }

    /** 
     * Establece la lista de TBF's.
     */
    public void setTbfList(List<TbfData> tbfList){
        this.tbfList = tbfList;
    }

    
    /** 
     * Devuelve la métrica acumulada.
     */
    public IMetric getAcumMetric()
    {
        return acumMetric;
    }
    
    
    /* Atributos */
    // Valores para cada KPI para cada intervalo.
    private final double[][] values;
    // Valores acumulados
    private final double[] acumValues;
    // Lista de TBF's
    private List<TbfData> tbfList;
    // Métrica acumulada
    private IMetric acumMetric;
} // class KpiClusterNodeData
