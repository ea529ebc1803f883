package cl.cgs.pareto.plugin.delegate;

import cl.cgs.rmes.calculators.pareto.ParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoDetentionCalculator;
import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.chart.ui.pareto.ParetoException;
import cl.cgs.rmes.utilities.chart.ui.pareto.UIChartDataParetoChart;
import cl.cgs.rmes.utilities.chart.ui.pareto.UIChartDataParetoChartData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds count and hours Pareto charts from values passed through a key-value bridge map.
 */
public final class ParetoPlotService {

  /** Nombre con o sin agrupacion de nombres identicos */
  private static final boolean DEFAULT_GROUPBYNAME = false;

  /** Cantidad maxima de subsistemas */
  private static final int DEFAULT_LIMITSSUBSISTEMS = -1;

  /** Usa el nick del subsistema en vez de su nombre. */
  private static final boolean DEFAULT_USENICK = false;

  public ParetoPlotService() {
    super();
  }

  /**
   * Errors of the input checks and Pareto or visit failures come back in "out_errormsg" instead of
   * being thrown; on success that key maps to null. A value of the wrong type for a required key
   * throws ClassCastException, which is not caught.
   */
  public Map<String, Object> serve(Map<String, Object> bridge) {

    Map<String, Object> result = new HashMap<String, Object>();

    // Se espera un bridge con el siguiente esquema:
    // I"in_propagator" : [ISsPropagator] Propagador y acceso a datos de historico.
    // I"in_chain" : [cl.cgs.rmes.common.Chain] referencia a la cadena actual.
    // I"in_interval" : [cl.cgs.rmes.historicCore.interfacesRf.IInterval] rango de tiempos para consulta.
    // I"in_filters" : [Set de cl.cgs.rmes.historicCore.interfacesRf.FailureType] tipos de filtros.
    // I"in_listSs" : [List de cl.cgs.rmes.common.Subsystem] lista de subsistemas que pueden ser dibujados en Pareto.
    // I"in_groupByName" : [java.lang.Boolean] agrupar? nombre identicos.
    // I"in_limitSs" : [java.lang.Integer] cantidad maxima de subsistemas para efectos de visualizar.
    // I"in_useNick" : [java.lang.Boolean] Usa el nick del subsistema en vez de su nombre.

    // Salida.
    // O"out_chartCount" : [MesChart] : Objeto chart para la frecuencia.
    // O"out_chartHours" : [MesChart] : Objeto chart para el tiempo.
    // O"out_listSsCount" : [List de Subsystem] : Subsistemas del chart de frecuencia.
    // O"out_listSsHours" : [List de Subsystem] : Subsistemas del chart de tiempo.
    // O"out_errormsg" : [java.lang.String] Mensaje de error para informar por UI.

    try {

      // Rescata los parametros y su tipo.
      Object propagatorParam = bridge.get("in_propagator");
      Object chainParam = bridge.get("in_chain");
      Object intervalParam = bridge.get("in_interval");
      Object filtersParam = bridge.get("in_filters");
      Object ssListParam = bridge.get("in_listSs");
      Object groupByNameParam = bridge.get("in_groupByName");
      Object limitSsParam = bridge.get("in_limitSs");
      Object useNickParam = bridge.get("in_useNick");

      // Valida los parametros que faltan.
      throwEx(propagatorParam == null, "parametro 'propagator' nulo");
      throwEx(chainParam == null, "parametro 'chain' nulo");
      throwEx(intervalParam == null, "parametro 'interval' nulo");
      throwEx(ssListParam == null, "parametro 'ssList' nulo");

      // Convierte parametros al tipo esperado.
      ISsPropagator propagator = (ISsPropagator) propagatorParam;
      Chain chain = (Chain) chainParam;
      IInterval interval = (IInterval) intervalParam;
      // A missing filter set means all MC or MP failure types.
      Set<FailureType> filters = filtersParam != null ? (Set<FailureType>) filtersParam : createDefaultFilters();
      List<Subsystem> ssList = (List<Subsystem>) ssListParam;

      // Trae parametros que son opcionales.
      Boolean groupByName = groupByNameParam != null ? (Boolean) groupByNameParam : DEFAULT_GROUPBYNAME;
      // The instanceof check makes a wrong-typed value fall back to -1 instead of failing;
      // groupByName has no such check and would throw.
      int limitSubsystems = limitSsParam != null && limitSsParam instanceof Integer ? (Integer) limitSsParam : DEFAULT_LIMITSSUBSISTEMS;
      boolean useNick = useNickParam != null && useNickParam instanceof Boolean ? (Boolean) useNickParam : DEFAULT_USENICK;

      // Tuple types derive from the final filter set, so the chart data and the calculator use the
      // same failure types.
      Set<TupleType> tty = getSelectedTupleTypes(filters);

      // Computed once and shared by both charts, so count and hours reflect the same detentions.
      Map<Subsystem, ParetoData> ssToPareto = ParetoDetentionCalculator.calculate(propagator, chain, interval, filters);

      // Genera objeto de datos para Pareto y grafico.
      UIChartDataParetoChartData pcd = new UIChartDataParetoChartData(ssList, ssToPareto, interval, tty);

      // Genera 2 tipos de graficos.
      UIChartDataParetoChart uicdCount = new UIChartDataParetoChart(pcd, ParetoType.COUNT, groupByName, limitSubsystems);
      UIChartDataParetoChart uicdHours = new UIChartDataParetoChart(pcd, ParetoType.HOURS, groupByName, limitSubsystems);

      // useNick only chooses labels; the subsystem lists returned below come from the same chart
      // objects either way.
      MesChart chartCountNames = useNick ? uicdCount.getChartNick() : uicdCount.getChartNames();
      MesChart chartHoursNames = useNick ? uicdHours.getChartNick() : uicdHours.getChartNames();

      // Saca la lista de subsistemas de cada grafico.
      List<Subsystem> ssListCount = uicdCount.getListSubsystems();
      List<Subsystem> ssListHours = uicdHours.getListSubsystems();

      // Resultados de la consulta.
      result.put("out_chartCount", chartCountNames);
      result.put("out_chartHours", chartHoursNames);
      result.put("out_listSsCount", ssListCount);
      result.put("out_listSsHours", ssListHours);

      // No hubo errores.
      result.put("out_errormsg", null);

    } catch (ParetoException ex) {
      // Captura errores de parametros o de Pareto.
      String errormsg = ex.getMessage() != null ? ex.getMessage() : "Excepcion: " + ex.getClass().getSimpleName();
      result.put("out_errormsg", errormsg);

    } catch (VisitException ex) {
      // Captura alarma de visita.
      String errormsg = ex.getMessage() != null ? ex.getMessage() : "Excepcion: " + ex.getClass().getSimpleName();
      result.put("out_errormsg", errormsg);
    }

    return result;
  }

  private void throwEx(boolean condition, String msg) throws ParetoException {
    if (condition) {
      throw new ParetoException(msg);
    }
  }

  /** Filtros por defecto: tipos de falla MC o MP. */
  private static Set<FailureType> createDefaultFilters() {
    Set<FailureType> set = new HashSet<FailureType>();
    for (FailureType type : FailureType.values()) {
      if (type.isMc() || type.isMp()) {
        set.add(type);
      }
    }
    return set;
  }

  /** Mapea los FailureType seleccionados a TupleType. */
  private Set<TupleType> getSelectedTupleTypes(Set<FailureType> inputFt) {
    Set<TupleType> selectedTts2 = new HashSet<TupleType>();
    for (Iterator<FailureType> it = inputFt.iterator(); it.hasNext();) {
      FailureType failureType = it.next();
      TupleType tt = failureType.getTupleType();
      selectedTts2.add(tt);
    }
    return selectedTts2;
  }
}
