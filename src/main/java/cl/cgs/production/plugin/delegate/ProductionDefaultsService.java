/*
 * Looks up production defaults saved earlier for a chain. It checks that every required parameter
 * is present, then reads the ProductionData stored on the chain's root subsystem under
 * ProductionPlugin.KEY and returns its real and target maps. Both outcomes set all three result
 * keys, and errormsg is null only when data was found.
 */
package cl.cgs.production.plugin.delegate;

import cl.cgs.production.plugin.ProductionData;
import cl.cgs.production.plugin.ProductionPlugin;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.keys.PluginKeys;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The Class ProductionDefaultsService.
 */
public class ProductionDefaultsService {

	
	/**
	 * Serve.
	 *
	 * @param params the params
	 * @return the map
	 */
	public Map<String, Object> serve(Map<String, Object> params) {

		Map<String, Object> result = new HashMap<String, Object>();
		try {
			//Validacion de los parametros de entrada--------------------------------------------------------
			final int n = PluginKeys.PARAMS_PRODUCTION.DEFAULTS.IN.length;
			final Object[] inValues = new Object[n]; 
			for(int i=0; i< n; i++) {
				inValues[i] = params.get(PluginKeys.PARAMS_PRODUCTION.DEFAULTS.IN[i]);
				// Unlike the calculate service, no entry here is optional, though only
				// inValues[0], the chain, is used afterwards.
				PluginServicesUtils.throwPE(inValues[i] == null, "Parametro nulo: "+PluginKeys.PARAMS_PRODUCTION.DEFAULTS.IN[i]);
			}
			//------------------------------------------------------------------------------------------------
			Chain chain = (Chain)inValues[0];
			
			Subsystem ssRoot = chain.getRootSubsystem();
			PluginData pd = ssRoot.getPluginData(ProductionPlugin.KEY);
			if(pd != null){
				// The stored object is cast to ProductionData, the type the save service writes
				// under the same key.
				ProductionData productionData = (ProductionData)pd;
				result.put("prod_real_def", productionData.getRealProduction());
				result.put("prod_meta_def", productionData.getMetaProduction());
				// On success, errormsg holds no message.
				result.put("errormsg", null);
			}else{
				result.put("prod_real_def", null);
				result.put("prod_meta_def", null);
				result.put("errormsg", "Sin datos a cargar desde el plugin");
			}
			
		} catch (PluginException ex) {
			// Only PluginException is caught here, so other exceptions propagate to the caller; a
			// null message becomes an empty string.
			result.put("prod_real_def", null);
			result.put("prod_meta_def", null);
			result.put("errormsg", ex.getMessage() != null ? ex.getMessage()
					: "");
		}
		return result;
	}

}
