/*
 * Registers the critical-analysis services under the string keys that callers use to look them up.
 */
package cl.cgs.criticalanalysis.plugin;

import cl.cgs.criticalanalysis.plugin.services.CAPServiceConsecuenceList;
import cl.cgs.criticalanalysis.plugin.services.CAPServiceConsecuencePlot;
import cl.cgs.criticalanalysis.plugin.services.CAPServiceIncidenceList;
import cl.cgs.rmes.plugins.PluginServiceProvider;

/**
 * Service provider for the plugin service.
 */
public class CAPServiceProvider extends PluginServiceProvider {


    /**
     * Each provider builds its own service instances; callers must pass these exact key strings,
     * spelling included.
     */
    public CAPServiceProvider() {
        addService("consecuence.plot", new CAPServiceConsecuencePlot());
        addService("consecuence.list", new CAPServiceConsecuenceList());
        addService("incidence.list", new CAPServiceIncidenceList());
    }

}
