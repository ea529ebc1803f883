/*
 * Creates out-of-fleet equipment stops for a chain between two dates. It loads the persisted
 * configuration, connects to the Dispatch and warehouse sources, and keeps only the "PLANTA"
 * subsystems that have a stop code mapping. DispatchEFFSpecialExtractor reads stops for those
 * subsystems; when the new-stop check is enabled, each non-empty list is matched against the
 * warehouse so that stops already stored take their warehouse id. The resulting map is written
 * through a stop loader. RMDExtractorService calls serve with chain, fechaInicio and fechaFin; a
 * completed run returns an empty map and a failed one returns null.
 */
package cl.cgs.rmesdata.service;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.dispatch.stops.DispatchEFFSpecialExtractor;
import cl.cgs.rmesdata.datasource.warehouse.stops.WarehouseStopBasicExtractor;
import cl.cgs.rmesdata.extract.stops.IStopExtractor;
import cl.cgs.rmesdata.extract.stops.StopExtractorFactory;
import cl.cgs.rmesdata.extract.stops.TestConnectionTask;
import cl.cgs.rmesdata.load.warehouse.stops.IStopLoader;
import cl.cgs.rmesdata.load.warehouse.stops.StopBasicLoaderFactory;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.login.RMDCredentialManager;
import cl.cgs.rmesdata.transform.core.manager.stop.StopPropertiesManager;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.persistence.RMDPersistent;
import cl.cgs.rmesdata.transform.preferences.base.CodeMapping;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RMDEFFCreationService {

    private static final PluginLogger LOG = PluginServices.getLogger(RMDEFFCreationService.class);
    
    /**
     * params must hold chain, fechaInicio and fechaFin, and a missing chain throws at the log
     * call. This service sets credentials and initialises the data manager itself rather than
     * relying on its caller.
     */
    public Map<String, Object> serve(Map<String, Object> params){
        Map<String, Object> returnMap = new HashMap<String, Object>();
        
        LOG.info("RMDEFFCreationService: ");
        LOG.info("===============================================");
        LOG.info("Iniciando servicio RMD de Creacion de EFF (Equipos fuera de Flota)");
        LOG.info("===============================================");
        
        LOG.info("--Pareametros:--");
        Chain chain = (Chain) params.get("chain");
        LOG.info("Chain: " + chain.getRootSubsystem().getName());
        
        Date fechaInicio = (Date) params.get("fechaInicio");
        LOG.info("Fecha de Inicio: " + fechaInicio);
        
        Date fechaFin = (Date) params.get("fechaFin");
        LOG.info("Fecha de Termino: " + fechaFin);

        LOG.info("--Carga de Configuraciones--");
        RMDCredentialManager.setServerCredentials();
        RMDDataManager rDataManager = RMDDataManager.getInstance(true);
        rDataManager.init(chain);
        
        RMDPersistent persistence = rDataManager.getData();
        
        if (persistence==null){
            LOG.error("RMDEFFCreationService: RMDPersistent es null!");
            LOG.info("RMDEFFCreationService: RMDPersistent es null!");
            return null;
        }else{
            LOG.info("Persistencia cargada");
        }
        Map<String, RMDConfiguration> pConfiguration = persistence.getConfigurations();
        
        RMDConfiguration conf = pConfiguration.get("PLANTA_PRODUCCIONSERVICE");
        
        boolean dispatchOK = false;
        boolean warehouseOK = false;
        
        Map<String, ISource> mapDataSource = persistence.getMapDataSource();
        
        ISource sourceDispatch = mapDataSource.get("Dispatch");
        if (sourceDispatch==null){
            LOG.error("RMDEFFCreationService: ISource(Dispatch) es null!");
            LOG.info("RMDEFFCreationService: ISource(Dispatch) es null!");
            return null;
        }
        
        LOG.info("RMDEFFCreationService: ISource: "+sourceDispatch.getClass().getName()+" cargada");
        // The warehouse key is the DBMS name held in persistence; testConnection looks the source
        // up again by this same string.
        String warehouse = persistence.getDbmsWarehouse();
        ISource sourceWarehouse = mapDataSource.get(warehouse);

        if (sourceWarehouse==null){
            LOG.error("RMDEFFCreationService: ISource(Almacen) es null!");
            return null;
        }
        
        LOG.info("RMDEFFCreationService: ISource: "+sourceWarehouse.getClass().getName()+" cargada");
        
        try{
            // initConnection can throw, which aborts the service. A connection that opens but
            // fails the test leaves its flag false, so the load is skipped and null is returned.
            sourceDispatch.initConnection();
            dispatchOK = testConnection("Dispatch", mapDataSource); 
            LOG.info("RMDEFFCreationService: Conexion con Dispatch establecida");
        }catch(Exception ex){
            LOG.info("RMDEFFCreationService: Conexion con Dispatch Fallida");
            LOG.error(ex.getMessage(),ex);
            return null;
        }
        
        try{
            sourceWarehouse.initConnection();
            warehouseOK = testConnection(warehouse, mapDataSource);
            LOG.info("RMDEFFCreationService: Conexion con almacen establecida");
        }catch(Exception ex){
            LOG.info("RMDEFFCreationService: Conexion con almacen Fallida");
            LOG.error(ex.getMessage(),ex);
            return null;
        }
        
        // Both connections must pass their tests. If either fails, returnMap becomes null, and
        // both sources are still closed below.
        if(dispatchOK && warehouseOK)
        {
            Map<String, List<IRMDStop>> stops = new HashMap<String, List<IRMDStop>>();
            
            try{
            
                // Subsystems come from the "PLANTA" configuration, the same one the extraction
                // service uses for cleaning.
                RMDConfiguration configuration = pConfiguration.get("PLANTA");
                List<RMDSubsystem> rSSList = configuration.getSubsystems();
                
                List<RMDSubsystem> subsystems = new ArrayList<RMDSubsystem>();

                // Only equipment with an out-of-fleet code mapping is processed
                for(RMDSubsystem rss: rSSList){
                    // A subsystem is kept only when the translated code for its nickname is
                    // non-null and non-empty, so a missing mapping and an empty one both exclude
                    // it.
                    String codigoEqmt = CodeMapping.findAndTranslateStopCode(rSSList, rss.getNickname(), 0, 4);
                    if (codigoEqmt!=null && !codigoEqmt.equals("")){
                        subsystems.add(rss);
                    }
                }
                if(subsystems.isEmpty()){
                    LOG.info("RMDEFFCreationService: No hay equipos configurados");
                    // This early return skips the closeConnection calls at the end, so both
                    // connections opened above are closed here.
                    sourceDispatch.closeConnection();
                    sourceWarehouse.closeConnection();
                    return returnMap;
                }
                
                // Only the filtered subsystems reach the extractor, and stops is replaced by the
                // map the extractor builds.
                DispatchEFFSpecialExtractor executor = new DispatchEFFSpecialExtractor(sourceDispatch, subsystems );
                executor.extractData(fechaInicio, fechaFin);
                stops = executor.getRDataMap();
                
                
                // When this check is off, the extracted stops go to the loader unchanged.
                if(StopPropertiesManager.hasNewsTopCheck()){
                    LOG.info("-- Chequeando detenciones existentes en almacén --");
                    Set<Map.Entry<String, List<IRMDStop>>> entrySet = stops.entrySet();
                    Iterator<Map.Entry<String, List<IRMDStop>>> iterator = entrySet.iterator();

                    while(iterator.hasNext()){
                        Map.Entry<String, List<IRMDStop>> entry = iterator.next();
                        List<IRMDStop> datosNuevos = entry.getValue();
                        // Empty lists are skipped, so no warehouse query is made for them.
                        if(datosNuevos.size()>0){
                            // A new extractor is built for each entry from the "PLANTA"
                            // configuration. The cast needs the factory to return a
                            // WarehouseStopBasicExtractor for this source; a ClassCastException
                            // lands in the catch below and returns null.
                            IStopExtractor stopExtractor=StopExtractorFactory.create(sourceWarehouse,configuration);
                            WarehouseStopBasicExtractor extractor = (WarehouseStopBasicExtractor) stopExtractor;
                            // The result maps a stop code to its warehouse id, and ActualizarData
                            // matches stops to it by getCodigoDetencion.
                            Map<String, Integer> detsExistentes = extractor.extractDataToSync(datosNuevos) ;
                            if(!detsExistentes.isEmpty()){
                                // ActualizarData sets ids on the same stop objects held in stops,
                                // so the loader below sees them without the map being rebuilt.
                                ActualizarData(datosNuevos,detsExistentes);
                            }
                        }
                   }
                }            
                // A fresh index list for the loader; nothing in this method reads it afterwards.
                List<Integer> stopImportedIndexes = new ArrayList<Integer>();
                IStopLoader stopWriter = StopBasicLoaderFactory.create(sourceWarehouse,stops, stopImportedIndexes);
                LOG.info("--Loader creado--");
                stopWriter.prepareData();
                LOG.info("--Data Preparada--");
                stopWriter.loadData();
                LOG.info("--Data Volcada--");
                
            
            }catch (Exception ex) {
                // Any failure in filtering, extraction, sync or load closes both connections and
                // returns null.
                LOG.info(ex);
                ex.printStackTrace();
                sourceWarehouse.closeConnection();
                sourceDispatch.closeConnection();
                return null;
            }
        }else{
            returnMap = null;
        }
        
        // Reached after a successful load and when a connection test failed, so both sources are
        // closed on either path.
        sourceDispatch.closeConnection();
        sourceWarehouse.closeConnection();
        LOG.info("RMDEFFCreationService: Retornando");
        LOG.info("===============================================");
        return returnMap;
    }
    /**
     * Resets the source, runs TestConnectionTask synchronously with run() on the current thread,
     * and reads the outcome from the source, not the task. serve null-checks both keys before
     * calling this.
     */
    private boolean testConnection(String dataSourceKey, Map<String, ISource> mapDataSource)
    {
        ISource dataSource = mapDataSource.get(dataSourceKey);
        dataSource.resetDataSource();
       
        TestConnectionTask task = new TestConnectionTask(dataSourceKey,dataSource);
        task.run();
        return dataSource.isSuccessfullyConnected();
    }
    
    /**
     * Gives each stop whose code is in detsExistentes its warehouse id. A stop whose code is
     * missing keeps its id and is loaded as new.
     */
    private void ActualizarData(List<IRMDStop> datosNuevos, Map<String, Integer> detsExistentes) {
        // Example: with detsExistentes holding D1 mapped to 42, a stop coded D1 gets id 42 and a
        // stop coded D2 keeps its current id.
        for(IRMDStop stop:datosNuevos){
            Integer id = detsExistentes.get(stop.getCodigoDetencion());
            if (id != null) {
                stop.setId(id);
            }
        }
    }
}
