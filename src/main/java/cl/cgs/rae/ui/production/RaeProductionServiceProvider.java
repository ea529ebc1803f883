package cl.cgs.rae.ui.production;

import cl.cgs.rae.model.RaeContext;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;

import java.util.Map;

/**
 * Asks the "mes.rmesdata" plugin for the production (KTPD) of the selected configuration in each
 * period of the context.
 */
public class RaeProductionServiceProvider {

    /**
     * One value per period, or null when the service gives no answer or nothing for the
     * configuration.
     */
    public Double[] getKtpdBars(RaeContext context) throws PluginException {
        // These keys are the request fields the KTPD service reads.
        Map<String, Object> request = PluginServicesUtils.createMap(
                "subsystem", context.getSelectedConfiguration(),
                "intervals", context.getPeriods(),
                "chain", context.getChain());
        Map<String, Object> response = PluginServicesUtils.serve("mes.rmesdata", "srv_rmes_data_KTPD", request);
        if (response == null) {
            return null;
        }
        // The answer is keyed by the configuration's nickname, so a missing key returns null. A
        // value that is not a Double[] throws ClassCastException.
        return (Double[]) response.get(context.getSelectedConfiguration().getNickname());
    }
}
