package cl.cgs.kpicluster.plugin;

import cl.cgs.kpicluster.uicore.auto.multiple.service.KpiClusterReportMultipleOutputService;
import cl.cgs.rmes.plugins.IPluginService;

import java.util.Map;

/**
 * Stateless. Each serve call builds a fresh output service.
 */
public class KpiClusterPluginService implements IPluginService {

    /**
     * "multiple" and "multiplesuite" take "window" and "ws" and answer "status", "message" and
     * "panelmulti"; "multiplesuite" gives the panel the suite look. Any other name throws.
     */
    @Override
    public Map<String, Object> serve(String service, Map<String, Object> params) {
        if ("multiple".equals(service) || "multiplesuite".equals(service)) {
            return new KpiClusterReportMultipleOutputService().serve(params, "multiplesuite".equals(service));
        }
        // Names are matched exactly and case-sensitively. A null name also ends here.
        throw new RuntimeException("Servicio no encontrado: " + service);
    }
}
