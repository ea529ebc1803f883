package cl.cgs.production.model.manager;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Pide al plugin "mes.rmesdata" la produccion (KTPD) de un subsistema y lanza su configuracion.
 */
public class ProductionServiceProvider {

    private static final String PLUGIN = "mes.rmesdata";

    /**
     * Lanza el servicio de configuracion de Rmes-Data para la cadena.
     */
    public void StartRmesDataConf(Chain chain) throws PluginException {
        Map<String, Object> request = PluginServicesUtils.createMap("chain", chain);
        PluginServicesUtils.serve(PLUGIN, "srv_rmes_data_configuracion", request);
    }

    /**
     * Produccion de la semana del periodo; 0 cuando el servicio no da valor para el subsistema.
     */
    public double getKtpdWeek(Subsystem ss, Chain chain, HistoricPeriodData period) throws PluginException {
        Double[] values = serve("srv_rmes_data_KTPDRSE_Week", ss, chain, Collections.singletonList(period));
        // Only the first value is used. A null response, an empty array or a null first entry all
        // give 0.
        return (values != null && values.length > 0 && values[0] != null) ? values[0] : 0;
    }

    /**
     * Produccion de cada periodo mensual, en el orden de los periodos; un arreglo vacio cuando el
     * servicio no da valores para el subsistema.
     */
    public Double[] getKtpdMonth(Subsystem ss, Chain chain, List<HistoricPeriodData> periods) throws PluginException {
        Double[] values = serve("srv_rmes_data_KTPDRSE_Month", ss, chain, periods);
        // The array is returned as the service gave it. Only a null becomes an empty array.
        return (values != null) ? values : new Double[0];
    }

    /**
     * Returns null when there is no response or no entry under the subsystem's nickname. An entry
     * that is not a Double[] throws ClassCastException at the cast.
     */
    private Double[] serve(String service, Subsystem ss, Chain chain, List<HistoricPeriodData> periods)
            throws PluginException {
        Map<String, Object> request = PluginServicesUtils.createMap(
                "subsystem", ss,
                "intervals", periods,
                "chain", chain);
        Map<String, Object> response = PluginServicesUtils.serve(PLUGIN, service, request);
        if (response == null) {
            return null;
        }
        // La respuesta viene por apodo del subsistema.
        return (Double[]) response.get(ss.getNickname());
    }
}
