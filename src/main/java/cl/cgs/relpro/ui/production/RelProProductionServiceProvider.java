/*
 * Fetches per-subsystem production figures from the "mes.rmesdata" plugin service for the
 * subsystem and periods selected in a RelProContext. Both methods send the same request of
 * subsystem, intervals and chain and differ only in the service they ask for. Each picks from the
 * response the entry keyed by the selected subsystem's nickname.
 */
package cl.cgs.relpro.ui.production;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RelProProductionServiceProvider {

    private static final PluginLogger log = PluginServices.getLogger(RelProProductionServiceProvider.class);
    
    /**
     * Returns null when the service gives no response, and an empty list when the response has no
     * entry for the subsystem, so a caller can tell a missing service from missing data.
     */
    public List<Double[]> getBoxPlots(RelProContext context) throws PluginException {
        Map<String, Object> request = PluginServicesUtils.createMap(
                "subsystem", context.getSsSelected(),
                "intervals", context.getPeriods(),
                "chain", context.getChain());           
        Map<String, Object> response = PluginServicesUtils.serve(
                "mes.rmesdata",
                "srv_rmes_data_production", request);
        if (response == null) {
            return null;
        }
        // The cast is unchecked: a value that is not a List fails here with ClassCastException,
        // and the element type is not checked.
        List<Double[]> lists = (List<Double[]>) response.get(context.getSsSelected().getNickname());
        return lists != null ? lists : new ArrayList<Double[]>();       
    }
    
    /**
     * Unlike getBoxPlots, a missing entry for the subsystem also gives null, so null here means
     * either no response or no data.
     */
    public Double[] getKtpdBars(RelProContext context) throws PluginException {
        Map<String, Object> request = PluginServicesUtils.createMap(
                "subsystem", context.getSsSelected(),
                "intervals", context.getPeriods(),
                "chain", context.getChain());           
        Map<String, Object> response = PluginServicesUtils.serve(
                "mes.rmesdata",
                "srv_rmes_data_KTPD", request);
        if (response == null) {
            return null;
        }
        // A value of any type other than Double[] fails this cast with ClassCastException.
        return (Double[]) response.get(context.getSsSelected().getNickname());
    }
}
