/*
 * Fetches per-period data-quality counts for the selected subsystem, chain and descendant
 * subsystems from a plugin service, and returns them as a map of int arrays keyed by the Keys.get
 * names "totales", "completadas" and "validadas". The list given to the constructor is sent
 * unchanged with every request.
 */
package cl.cgs.relpro.ui.quality;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmes.utilities.Keys;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelProQDataServiceProvider {

    private static final PluginLogger log = PluginServices.getLogger(RelProQDataServiceProvider.class);

    List<Subsystem> decendants;

    public RelProQDataServiceProvider(List<Subsystem> decendants) {

        this.decendants = decendants;
    }

    /**
     * Returns null when the service gives no response or no validated array. Otherwise the three
     * arrays go back under the same keys the response used, and the totals or completed entry may
     * still be null.
     */
    public Map<String, int[]> getData(RelProContext context) throws PluginException {

        //call service
        Map<String, Object> request = PluginServicesUtils.createMap("intervals", context.getPeriods(), "subsystem", context.getSsSelected(), "chain", context.getChain(), "decendants", decendants);

        Map<String, Object> response = PluginServicesUtils.serve("mes.rmesdata", "srv_rmes_data_calidaddatos", request);

        if (response == null) {
            log.info(System.lineSeparator() + "response NULL !!");
            return null;
        }

        int[] validado = (int[]) response.get(Keys.get("validadas"));
        int[] pi = (int[]) response.get(Keys.get("totales"));
        int[] completado = (int[]) response.get(Keys.get("completadas"));

        if (validado == null) {
            return null;

        } else {
            Map<String, int[]> data = new HashMap<>();
            data.put(Keys.get("totales"), pi);
            data.put(Keys.get("completadas"), completado);
            data.put(Keys.get("validadas"), validado);

            return data;
        }

    }

}
