/*
 * Routes a named service request to a newly created delegate and returns that delegate's result
 * map unchanged; an unrecognized name raises a RuntimeException that carries the name.
 */
package cl.cgs.production.plugin;

import cl.cgs.production.plugin.delegate.ProductionCalculateService;
import cl.cgs.production.plugin.delegate.ProductionDefaultsService;
import cl.cgs.production.plugin.delegate.ProductionsaveDataService;
import cl.cgs.rmes.plugins.IPluginService;

import java.util.Map;

/**
 * The Class ProductionPluginService.
 */
public class ProductionPluginService implements IPluginService {

	/* (non-Javadoc)
	 * @see cl.cgs.rmes.plugins.IPluginService#serve(java.lang.String, java.util.Map)
	 */
	public Map<String, Object> serve(String service, Map<String, Object> params) {
		// compareTo(...) == 0 is an exact, case-sensitive match; a null service name fails here
		// with NullPointerException.
		if(service.compareTo("calculateProductionByInterval") == 0){
			ProductionCalculateService srv = new ProductionCalculateService();
			return srv.serve(params);
		}else if(service.compareTo("defaults") == 0){
			ProductionDefaultsService srv = new ProductionDefaultsService();
			return srv.serve(params);
		}else if(service.compareTo("productionServiceSave") == 0){
			ProductionsaveDataService srv = new ProductionsaveDataService();
			return srv.serve(params);
		}else{
			throw new RuntimeException("Servicio no encontrado: "+ service);
		}
	}

}
