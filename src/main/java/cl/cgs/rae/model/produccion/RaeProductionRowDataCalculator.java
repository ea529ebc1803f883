package cl.cgs.rae.model.produccion;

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

/**
 * Esta clase calcula los datos de una Fila en el modelo de la Tabla de Produccion. Obtiene la informacion de los periodos Completos y los Subperiodos del calendario. Y la Produccion Real y Meta.
 *
 */
public final class RaeProductionRowDataCalculator {

    private static transient PluginLogger logger = PluginServices.getLogger(RaeProductionRowDataCalculator.class.getName());
    //Singleton de la clase
    private static RaeProductionRowDataCalculator instance;
    // Produccion y metas nulas
    private boolean hasNullPeriods = false;
    private boolean hasNullPeriodsGoal = false;
    // Lista de Intervalos Nulos
    private List<IInterval> intervalNullList = new ArrayList<IInterval>();
    private List<IInterval> intervalNullGoalList = new ArrayList<IInterval>();

    /**
     * Devuelve la instancia unica de la clase
     */
    public static RaeProductionRowDataCalculator getInstance() {
        if (instance == null) {
            instance = new RaeProductionRowDataCalculator();
        }
        return instance;
    }

    /**
     * ESTA FUNCIONALIDAD ES PARA CUANDO NO SE USA EL SERVICIO. OBTIENE LOS SUBPERIODOS Y PERIODOS SEGUN EL PANEL CALENDARIO. ESTE CALCULA TODO LOS PERIODOS Y SUBPERIODOS GENERADOS POR EL CALENDARIO. Y
     * LA PRODUCCION LA OBTENGO CON EL CALCULADOR DE METRICAS.
     *
     */
    public void calculateNoService(HistoricCalendarPanelVertical calendarPanel, RaeProductionModel model, Map<Date, Double> realProduction, Map<Date, Double> metaProduction) {
        try {
            // An empty period list makes get(totalPeriods - 1) throw IndexOutOfBoundsException,
            // which is not the CalendarException caught below.
            List<HistoricPeriodData> calendarDataList = calendarPanel.createPeriodsDataList(true);
            int totalPeriods = calendarDataList.size();

            // Arreglo de los subperiodos del calendario               
            HistoricPeriodData lastPeriod = new HistoricPeriodData(calendarDataList.get(totalPeriods - 1).getFrom(), calendarDataList.get(totalPeriods - 1).getTo(), calendarDataList.get(totalPeriods - 1).getName());
            List<HistoricPeriodData> calendarSubDataList = calendarPanel.createSubPeriodsDataList(lastPeriod);

            // Si el arreglo de subperiodos esta vacio
            if (calendarSubDataList.isEmpty()) {
                Utilities.showWarn(null, Keys.get("La_fecha_seleccionada_no_genera_Subperiodos"));
            }
            int totalSubPeriods = calendarSubDataList.size();

            // Inicializo los datos
            model.initArrays(totalPeriods + totalSubPeriods);

            // Por cada elemento en el arreglo de periodos y subperiodos
            for (int j = 0; j < (totalPeriods + totalSubPeriods); j++) {
                RaeProductionMetric metric = null;


                // si es un periodo
                if (j < totalPeriods) {
                    HistoricPeriodData periodData = calendarDataList.get(j);
                    metric = new RaeProductionMetric(realProduction, metaProduction);
                    metric.calculate(periodData.getInterval());
                } // o si es un subperiodo
                else if (j >= totalPeriods && (j < totalSubPeriods + totalPeriods)) {
                    HistoricPeriodData periodData = calendarSubDataList.get(j - totalPeriods);
                    metric = new RaeProductionMetric(realProduction, metaProduction);
                    metric.calculate(periodData.getInterval());
                }

                model.setValueAt(0, j, metric.getMetaProductionValue());
                model.setValueAt(1, j, metric.getRealProductionValue());

                // Es Verdadero si existe algun nulo en la produccion
                if (metric.hasNullPeriods()) {
                    hasNullPeriods = true;
                    intervalNullList.add(metric.getNullInterval());
                }
                if (metric.hasNullPeriodsGoal()) {
                    hasNullPeriodsGoal = true;
                    intervalNullGoalList.add(metric.getNullIntervalGoal());
                }

            }
            
        } catch (CalendarException ex) {
            logger.debug("Fecha mal seteada");
        }
    }

    /**
     * FUNCIONALIDAD PARA EL SERVICIO. Calcula la metaProduccion promedio para cada periodo de [periods] y usa como produccion real el valor
     * correspondiente de [prodArray].
     *
     * @param periods - La lista de periodos creada por el calendario
     * @param model - El Modelo de la Tabla
     */
    public void calculateFromService(List<HistoricPeriodData> periods, RaeProductionModel model, Map<Date, Double> metaProduction, Double prodArray[]) {

        // prodArray must have at least as many entries as periods, or prodArray[j] throws.
        int totalPeriods = periods.size();

        model.initArrays(totalPeriods);

        for (int j = 0; j < totalPeriods; j++) {

            HistoricPeriodData periodData = periods.get(j); //obtiene un periodo
            // The meta-only constructor is used, so hasNullPeriods is always false on this metric
            // and the real-gap branch below never fires.
            RaeProductionMetric metric = new RaeProductionMetric(metaProduction);

            //Calculo del promedio de la produccion meta en el intervalo seleccionado
            metric.calculate(periodData.getInterval(), true);

            model.setValueAt(0, j, metric.getMetaProductionValue());

            // Produccion real entregada por el servicio para el intervalo.
            model.setValueAt(1, j, prodArray[j]);
            if (metric.hasNullPeriods()) {
                hasNullPeriods = true;
                intervalNullList.add(metric.getNullInterval());
            }
            if (metric.hasNullPeriodsGoal()) {
                hasNullPeriodsGoal = true;
                intervalNullGoalList.add(metric.getNullIntervalGoal());
            }
        }
    }

    /**
     * @return the hasNullPeriods
     */
    public boolean hasNullPeriods() {
        return hasNullPeriods;
    }

    /**
     * @return la lista de intervalos nulos
     */
    public List<IInterval> getNullInterval() {
        return intervalNullList;
    }

    /**
     * @return the hasNullPeriods for Goals
     */
    public boolean hasNullPeriodsGoal() {
        return hasNullPeriodsGoal;
    }

    /**
     * @return la lista de intervalos nulos de metas
     */
    public List<IInterval> getNullIntervalGoal() {
        return intervalNullGoalList;
    }
}
