/*
 * Carries the chain a mean-times panel operates on. The chain is fixed at construction and
 * afterwards is only read back through getChain.
 */
package cl.cgs.probmeantimes.ide.dialog;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

public class MTContext {

    private static PluginLogger LOG = PluginServices.getLogger(MTContext.class);

    private Chain chain;
    
    public MTContext(Chain chain) {
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }
}
