/*
 * Asks the plugin service layer to run the configuration service of the RMES data module for the
 * given chain.
 */
package cl.cgs.relpro.model;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;

import java.util.Map;

public class RelproRmesDataServiceProvider {

    private static final PluginLogger log = PluginServices.getLogger(RelproRmesDataServiceProvider.class);

    public void StartRmesDataConf(Chain chain) throws PluginException {
        // The chain travels in the request map under the key "chain"; no result is read and a
        // PluginException is propagated to the caller.
        Map<String, Object> request = PluginServicesUtils.createMap("chain", chain);
        PluginServicesUtils.serve("mes.rmesdata", "srv_rmes_data_configuracion", request);
    }

}
