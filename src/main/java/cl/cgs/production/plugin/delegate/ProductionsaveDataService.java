/*
 * Stores the given real and target production maps as a new ProductionData on the chain's root
 * subsystem under ProductionPlugin.KEY, where the defaults service reads them back, and reports
 * success as a Boolean.
 */
package cl.cgs.production.plugin.delegate;

import cl.cgs.production.plugin.ProductionData;
import cl.cgs.production.plugin.ProductionPlugin;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The Class ProductionsaveDataService.
 */
public class ProductionsaveDataService {

	/**
	 * Serve.
	 *
	 * @param params the params
	 * @return the map
	 */
	public Map<String, Object> serve(Map<String, Object> params){
		Map<String, Object> data = new HashMap<String, Object>();
		boolean result = true;
		try {
			Chain chain = (Chain) params.get("chain");
			Map<Date, Double> realProduction = (Map<Date, Double>) params.get("production_real");
			Map<Date, Double> metaProduction = (Map<Date, Double>) params.get("production_metas");
			Subsystem ssRoot = chain.getRootSubsystem();
			ssRoot.putPluginData(ProductionPlugin.KEY, new ProductionData(realProduction, metaProduction));
		} catch (Exception ex) {
			// Any failure, such as a missing chain causing NullPointerException, yields false
			// instead of an exception.
			result = false;
		}
		
		data.put("priductionSaveStatus", result);
		return data;
	}
	
}
