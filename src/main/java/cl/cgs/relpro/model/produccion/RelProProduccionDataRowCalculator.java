/*
 * Fills a RelProProductionModel with one column per calendar period, followed by one column per
 * subperiod of the last period. Both public methods read the periods from the calendar panel and
 * size the model's arrays to that total. They then run a fresh RelProProductionMetric over each
 * column's interval against the daily production map. calculateNoService writes the metric's
 * average into row 0 and -1 into rows 1 to 3. calculate instead copies caller-supplied arrays into
 * all four rows and uses the metric only to find days without data. Intervals with missing days
 * build up in one list held by the lazily created shared instance.
 */
package cl.cgs.relpro.model.produccion;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanelVertical;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RelProProduccionDataRowCalculator {
    private static transient PluginLogger logger = PluginServices.getLogger(RelProProduccionDataRowCalculator.class.getName());
    private static RelProProduccionDataRowCalculator instance;
    /**
     * Only ever appended to, so it keeps the gap intervals of every earlier calculation made
     * through the shared instance.
     */
    private List<IInterval> intervalNullList = new ArrayList<>();

    static public RelProProduccionDataRowCalculator getInstance(){
        if(instance == null){
            instance = new RelProProduccionDataRowCalculator();
        }
        return instance;
    }
    
    public void calculateNoService(HistoricCalendarPanelVertical calendarPanel, RelProProductionModel model, Map<Date, Double> realProduction){
        try {
                // At least one period is required, since the next step reads the element at
                // totalPeriods - 1 to build the subperiods.
                List<HistoricPeriodData> calendarDataList = calendarPanel.createPeriodsDataList(true);
                int totalPeriods = calendarDataList.size();

                // Se generan los subperiodos a partir del ultimo periodo
                HistoricPeriodData lastPeriod = new HistoricPeriodData(calendarDataList.get(totalPeriods - 1).getFrom(), calendarDataList.get(totalPeriods - 1).getTo(), calendarDataList.get(totalPeriods - 1).getName());
                List<HistoricPeriodData> calendarSubDataList = calendarPanel.createSubPeriodsDataList(lastPeriod);
                // An empty subperiod list only shows a warning; the loop then runs over the
                // periods alone.
                if(calendarSubDataList.isEmpty()){
                    Utilities.showWarn(null, Keys.get("La_fecha_seleccionada_no_genera_Subperiodos"));
                }
                int totalSubPeriods = calendarSubDataList.size();
                // Sized before the loop so that model column j matches index j here. For example,
                // with 3 periods and 4 subperiods, j = 0..2 read periods and j = 3..6 read
                // subperiods 0..3.
                model.initArrays(totalPeriods + totalSubPeriods);
                
                for(int j = 0; j < totalPeriods + totalSubPeriods; j++){
                    HistoricPeriodData periodData;
                    RelProProductionMetric metric = null;
                    if(j < totalPeriods){
                        periodData = calendarDataList.get(j);
                        metric = new RelProProductionMetric(realProduction);

                        metric.calculate(periodData.getInterval());
                    }else if(j >= totalPeriods && j < totalSubPeriods + totalPeriods){
                        periodData = calendarSubDataList.get(j - totalPeriods);
                        metric = new RelProProductionMetric(realProduction);
                        
                        metric.calculate(periodData.getInterval());
                    }
                    
                    model.setValueAt(0, j, metric.getRealProductionValue());
                    // NO SE CALCULAN MAXS Y MINS
                    model.setValueAt(1, j, -1.);
                    model.setValueAt(2, j, -1.);
                    // The -1 in rows 1 to 3 is the marker RelProProductionModel.isBoxplotNullData
                    // looks for, so that check returns true after this method whenever there is at
                    // least one column.
                    model.setValueAt(3, j, -1.);

                    // The metric flags only the first gap in its interval, and the interval it
                    // stores is the column's whole interval, not the missing days.
                    if(metric.hasNullPeriods()){
                        model.setHasNullPeriods(true);
                        intervalNullList.add(metric.getNullInterval());
                    }
                }
        } catch (CalendarException ex) {
            // Calendar failures are only logged at debug level and the method returns normally; if
            // one occurs before initArrays, the model keeps its previous arrays.
            logger.debug("Fecha mal seteada");
        }
    }
    
    /**
     * The list order in minsMaxAverage is min, max, average (indices 0, 1, 2). Each array, and
     * prodArray, must have at least totalPeriods + totalSubPeriods entries. A null list or a null
     * entry is replaced by an array filled with -1.
     */
    public void calculate(HistoricCalendarPanelVertical calendarPanel, RelProProductionModel model, Map<Date, Double> realProduction, Double[] prodArray, List<Double[]> minsMaxAverage){
        try {
                List<HistoricPeriodData> calendarDataList = calendarPanel.createPeriodsDataList(true);
                int totalPeriods = calendarDataList.size();

                // Se generan los subperiodos a partir del ultimo periodo
                HistoricPeriodData lastPeriod = new HistoricPeriodData(calendarDataList.get(totalPeriods - 1).getFrom(), calendarDataList.get(totalPeriods - 1).getTo(), calendarDataList.get(totalPeriods - 1).getName());
                List<HistoricPeriodData> calendarSubDataList = calendarPanel.createSubPeriodsDataList(lastPeriod);
                if(calendarSubDataList.isEmpty()){
                    Utilities.showWarn(null, Keys.get("La_fecha_seleccionada_no_genera_Subperiodos"));
                }
                int totalSubPeriods = calendarSubDataList.size();
                model.initArrays(totalPeriods + totalSubPeriods);
                Double[] mins;
                Double[] maxs;
                Double[] avgs;
                Double[] prods;
                
                mins = minsMaxAverage== null || minsMaxAverage.get(0)== null ? emptyArr(totalPeriods + totalSubPeriods) : minsMaxAverage.get(0);
                maxs =  minsMaxAverage== null ||minsMaxAverage.get(1) == null ? emptyArr(totalPeriods + totalSubPeriods) : minsMaxAverage.get(1);
                avgs = minsMaxAverage== null ||minsMaxAverage.get(2) == null ? emptyArr(totalPeriods + totalSubPeriods) : minsMaxAverage.get(2);
                prods = prodArray== null ?emptyArr(totalPeriods + totalSubPeriods) : prodArray;
                
                for(int j = 0; j < totalPeriods + totalSubPeriods; j++){
                    HistoricPeriodData periodData;
                    RelProProductionMetric metric = null;
                    if(j < totalPeriods){
                        periodData = calendarDataList.get(j);
                        // The metric's value is not written to the model here; it is computed only
                        // so that gaps in the production map are still reported.
                        metric = new RelProProductionMetric(realProduction);

                        metric.calculate(periodData.getInterval());
                    }else if(j >= totalPeriods && j < totalSubPeriods + totalPeriods){
                        periodData = calendarSubDataList.get(j - totalPeriods);
                        metric = new RelProProductionMetric(realProduction);
                        
                        metric.calculate(periodData.getInterval());
                    }
                    
                    // Model rows are 0 production, 1 max, 2 average and 3 min, which is why max
                    // comes from list index 1 and min from index 0.
                    model.setValueAt(0, j, prods[j]);
                    model.setValueAt(1, j, maxs[j]);
                    model.setValueAt(2, j, avgs[j]);
                    model.setValueAt(3, j, mins[j]);

                    if(metric.hasNullPeriods()){
                        model.setHasNullPeriods(true);
                        intervalNullList.add(metric.getNullInterval());
                    }
                }
        } catch (CalendarException ex) {
            logger.debug("Fecha mal seteada");
        }
    }
    
    /**
     * Builds the placeholder whose -1 entries the model's null-data checks treat as absent values;
     * a size of 0 gives an empty array.
     */
    private Double[] emptyArr(int size){
            Double[] arr = new Double[size];
            for (int i = 0; i < size; i++) {
                arr[i] = -1.;
            }
            return arr;
    }
    
    /**
     * Returns the live list, so callers see later additions, and any change they make affects this
     * instance.
     */
    public List<IInterval> getNullInterval(){
        return intervalNullList;
    }
}
