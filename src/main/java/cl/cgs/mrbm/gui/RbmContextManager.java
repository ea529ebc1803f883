/*
 * Enum singleton that caches one RBMConfigContext per chain, creating it on the first request and
 * returning the same instance afterwards.
 */
package cl.cgs.mrbm.gui;

import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.rmes.common.Chain;

import java.util.HashMap;
import java.util.Map;

public enum RbmContextManager { 
    
    Instance;
    private Map<Chain, RBMConfigContext> mapChainToContext;
    
    private RbmContextManager() {
        mapChainToContext = new HashMap<>();
    }
    
    
    
    public RBMConfigContext getContext(Chain chain) {
        RBMConfigContext context = null;
        // The lookup uses Chain's equals and hashCode, so equal chains share one context.
        if (mapChainToContext.containsKey(chain)) {
            context = mapChainToContext.get(chain);
        } else {
            context = new RBMConfigContext(chain);
            mapChainToContext.put(chain, context);
        }
        
        return context;
    }
    
}
