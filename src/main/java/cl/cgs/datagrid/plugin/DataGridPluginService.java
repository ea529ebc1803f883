/*
 * Answers named service requests. The only service, createChart, turns a list of subsystems into a
 * JFreeChart and returns it in a new map under jfreeChart.
 */
package cl.cgs.datagrid.plugin;

import cl.cgs.rmes.calculators.datagrid.DataGridTuplesGraphCreator;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.IPluginService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jfree.chart.JFreeChart;

public class DataGridPluginService implements IPluginService {

    public static final String METHOD = "createChart";
    public static final String PARAM_LISTSUBSYSTEMS = "listSubsystems";
    public static final String RETURN_JFREECHART = "jfreeChart";

    public Map<String, Object> serve(String service, Map<String, Object> params) {
        // compareTo equal to zero is exact string equality, and a null service name throws
        // NullPointerException. Any failure while building the chart, such as a null params map,
        // is rethrown wrapped in a RuntimeException.
        if (service.compareTo(METHOD) == 0) {
            try {
                List<Subsystem> listSubsystems = (List<Subsystem>) params.get(PARAM_LISTSUBSYSTEMS);
                JFreeChart jfreeChart = DataGridTuplesGraphCreator.createChart(listSubsystems, null);
                final Map<String, Object> result = new HashMap<String, Object>();
                result.put(RETURN_JFREECHART, jfreeChart);
                return result;
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        } else {
            throw new RuntimeException("Servicio desconocido: " + service);
        }
    }
}
