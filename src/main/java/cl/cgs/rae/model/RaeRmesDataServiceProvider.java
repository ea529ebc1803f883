package cl.cgs.rae.model;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;

import java.util.Map;

/**
 * Proveedor de servicios RMES Data del Plugin RAE.
 */
public class RaeRmesDataServiceProvider {

    /** Handle del log. */
    private static final PluginLogger log = PluginServices.getLogger(RaeRmesDataServiceProvider.class);

    /**
     * Lanza el servicio de configuracion de Rmes-Data.
     */
    public void StartRmesDataConf(Chain chain)
        throws PluginException {
        // Sends the chain under the key "chain" to the "srv_rmes_data_configuracion" service of
        // the "mes.rmesdata" plugin. Failures reach the caller as PluginException.
        Map<String, Object> request = PluginServicesUtils.createMap("chain", chain);

        PluginServicesUtils.serve("mes.rmesdata", "srv_rmes_data_configuracion", request);
    }

}
