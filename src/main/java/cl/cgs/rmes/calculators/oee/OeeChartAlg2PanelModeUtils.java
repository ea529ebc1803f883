/*
 * Computes the Pareto data for failure modes from a list of microevents. process sums time per
 * failure mode, turns each sum into a share of the grand total, sorts by share and adds running
 * totals. It returns the sorted rows and the grand total together in Data.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType.Microevent;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Utilitario para panel de pareto por modo de falla
 */
public class OeeChartAlg2PanelModeUtils {
    /**
     * Groups by FailureModeRf equality. For example, modes A=3h, B=1h give bigtotal 4, shares 0.75
     * and 0.25, and running totals 0.75 and 1.0; an empty list gives an empty list and bigtotal 0.
     */
    public static Data process(List<Microevent> microevents) {
        Map<FailureModeRf,Double> mapFiltered = new HashMap<FailureModeRf,Double>();
        for(Microevent micro : microevents) {
            FailureModeRf fm = micro.getFailureMode();
            Double value = mapFiltered.get(fm);
            if(value==null){
                value = 0.0d;
            }
            mapFiltered.put(fm, value+micro.getTime());
        }
        double bigtotal = 0;
            List<ParetoSystemicChartData> dataList = new ArrayList<ParetoSystemicChartData>();
            for(Entry<FailureModeRf,Double> e : mapFiltered.entrySet()){
                FailureModeRf fm = e.getKey();
                Double ssTime = e.getValue();
                ParetoSystemicChartData data = new ParetoSystemicChartData(fm.getCode(), fm.getName());
                data.setTotal(ssTime);
                bigtotal += ssTime;
                dataList.add(data);
            }
            
            // Division happens only when there are rows; if every time is zero, the shares come
            // out as NaN.
            for(ParetoSystemicChartData pdata : dataList){
                pdata.setPer( pdata.getTotal()/bigtotal );
            }
            
            // Descending order by share is needed so that the running total climbs to 1.0 along
            // the bars.
            Collections.sort(dataList, new Comparator<ParetoSystemicChartData>(){
	        	@Override
	        	public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
	        		return -Double.compare(o1.getPer(), o2.getPer());
	        	}
            });
            double perAccum = 0;
            for(ParetoSystemicChartData pdata : dataList){
                perAccum += pdata.getPer();
                pdata.setPerAccum(perAccum);
            }

                Data udata = new Data();
                udata.setDataList(dataList);
                udata.setBigtotal(bigtotal);
                
                return udata;
    }
    
    /**
     * Holder returned by process: rows in descending share order plus the sum of their totals.
     */
    public static class Data {
        private List<ParetoSystemicChartData> dataList;
            private double bigtotal;

            public List<ParetoSystemicChartData> getDataList() {
                return dataList;
            }

            public void setDataList(List<ParetoSystemicChartData> dataList) {
                this.dataList = dataList;
            }

            public double getBigtotal() {
                return bigtotal;
            }

            public void setBigtotal(double bigtotal) {
                this.bigtotal = bigtotal;
            }
    }
}
