/*
 * Pulls stop tuples from the warehouse source named at construction. When performance or novelty
 * handling is switched on in their properties managers, it also pulls those tuples and folds them
 * into the same key-to-list map. run must finish before getTupleMap or getTotalTuples is used,
 * because tupleMap is only assigned inside run, and only when the warehouse reports a successful
 * connection. The stop map is the base and the other maps are merged into it, so stop tuples, when
 * present, come first in each key's list.
 */
package cl.cgs.rmesdata.load.repository;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSource;
import cl.cgs.rmesdata.datasource.warehouse.novelty.WarehouseNoveltyBasicExtractor;
import cl.cgs.rmesdata.datasource.warehouse.performance.WarehousePerformanceBasicExtractor;
import cl.cgs.rmesdata.datasource.warehouse.stops.WarehouseStopBasicExtractor;
import cl.cgs.rmesdata.extract.novelty.INoveltyExtractor;
import cl.cgs.rmesdata.extract.novelty.NoveltyExtractorFactory;
import cl.cgs.rmesdata.extract.performance.IPerformanceExtractor;
import cl.cgs.rmesdata.extract.performance.PerformanceExtractorFactory;
import cl.cgs.rmesdata.extract.stops.IStopExtractor;
import cl.cgs.rmesdata.extract.stops.StopExtractorFactory;
import cl.cgs.rmesdata.transform.core.manager.novelty.NoveltyPropertiesManager;
import cl.cgs.rmesdata.transform.core.manager.performance.PerformancePropertiesManager;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * 
 * Task that extracts stop, performance and novelty tuples from a warehouse source, grouped by key.
 * 
 *
 */
public class RMDRepositoryExtractor extends IndeterminateMesTask{

	private final Map<String, RMDConfiguration> configurations;
	private final Map<String, ISource> mapSource;
	
	private String labelWarehouse;
	/**
	 * Null until run reaches a connected warehouse; the stop extractor's map object becomes this
	 * field and is then changed by the merges.
	 */
	private Map<String, List<Tuple>> tupleMap;
	private int totalTuples = 0;
	
	public RMDRepositoryExtractor(Map<String, RMDConfiguration> configurations, 
			Map<String, ISource> mapSource,
			String labelWarehouse){
		this.configurations = configurations;
		this.mapSource = mapSource;
		this.labelWarehouse = labelWarehouse;
	}
	

	public void run() {
		// The entry under labelWarehouse must be a WarehouseSource; any other ISource type fails
		// this cast.
		WarehouseSource warehouse = (WarehouseSource)this.mapSource.get(labelWarehouse);
		// When the source is not connected, nothing is extracted and tupleMap keeps its previous
		// value, which is null on a first run.
		if(warehouse.isSuccessfullyConnected()){
			WarehouseStopBasicExtractor stopExtractor;
			try {
				// The one configuration stored under the key "PLANTA" feeds all three extractor
				// factories.
				RMDConfiguration configuration = this.configurations.get("PLANTA");
				IStopExtractor iStopExtractor = StopExtractorFactory.create(warehouse, configuration);
				// extractDataToTuples is called on the concrete warehouse extractor, so the
				// factory must return that type here; the same holds for the performance and
				// novelty casts below.
				stopExtractor = (WarehouseStopBasicExtractor) iStopExtractor;
				tupleMap = stopExtractor.extractDataToTuples();
				
				if(PerformancePropertiesManager.hasPerformance()){
					IPerformanceExtractor ipextractor = PerformanceExtractorFactory.create(warehouse, configuration);
					WarehousePerformanceBasicExtractor pextractor = (WarehousePerformanceBasicExtractor) ipextractor;
					Map<String, List<Tuple>> perfMap =  pextractor.extractDataToTuples();
					mergeTupleMap(perfMap);
				}


				if(NoveltyPropertiesManager.hasNovelty()){
					INoveltyExtractor inextractor = NoveltyExtractorFactory.create(warehouse, configuration);
					WarehouseNoveltyBasicExtractor nextractor = (WarehouseNoveltyBasicExtractor) inextractor;
					Map<String, List<Tuple>> novMap =  nextractor.extractDataToTuples();
					mergeTupleMap(novMap);
				}
				
			} catch (FieldSourceException | NoMappingException | SQLException e) {
				// Checked extraction, mapping and SQL failures are rethrown unchecked and end run,
				// but whatever is already in tupleMap stays there.
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * Appends each key's list from otherMap onto the matching list in tupleMap, or adopts it for a
	 * new key. For example, {A=[s1]} merged with {A=[p1], B=[p2]} gives {A=[s1, p1], B=[p2]}. The
	 * existing list must accept addAll.
	 */
	private void mergeTupleMap(Map<String, List<Tuple>> otherMap){
		
		for(String key : otherMap.keySet()){
			
			if(tupleMap.containsKey(key)){
				tupleMap.get(key).addAll(otherMap.get(key));
			}else{
				// The list object from otherMap is stored as is, so a later merge appends into
				// that same list.
				tupleMap.put(key, otherMap.get(key));
			}
			
		}
		
	}
	
	/**
	 * @return the total number of extracted tuples
	 */
	public int getTotalTuples() {
		// Recomputed from the current map on every call; the counter is reset so repeated calls do
		// not add up, and null lists count as zero.
		this.totalTuples = 0;
		for(String key : tupleMap.keySet()){
		
			if(tupleMap.get(key) != null){
				totalTuples += tupleMap.get(key).size();
			}
		}
		
		return this.totalTuples;
	}


	/**
	 * @return the tupleMap
	 */
	public Map<String, List<Tuple>> getTupleMap() {
		return tupleMap;
	}
	
}
