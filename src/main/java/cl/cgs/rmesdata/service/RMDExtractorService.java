/*
 * Runs one automatic extraction for a chain and a date range. It loads the chain's persisted
 * configuration and data sources, connects the warehouse and the enabled source systems, and has
 * an RMDProcessorManager read warehouse and source data, cross-check it and optionally validate
 * it. The merged stops are written back to the warehouse, and the stored stops, performance and
 * novelty records are re-read and exported to the repository. The processor shares its maps with
 * this service, so the calls must keep their order: warehouse read, source read, cross-checks,
 * refresh, stop cross-check, load, export. Most failures end the run with null.
 */
package cl.cgs.rmesdata.service;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.warehouse.stops.WareHouseStopBasicCleaner;
import cl.cgs.rmesdata.extract.stops.IStopExtractor;
import cl.cgs.rmesdata.extract.stops.RMDProcessorManager;
import cl.cgs.rmesdata.extract.stops.TestConnectionTask;
import cl.cgs.rmesdata.load.warehouse.stops.IStopLoader;
import cl.cgs.rmesdata.load.warehouse.stops.StopBasicLoaderFactory;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.RMDProduction;
import cl.cgs.rmesdata.transform.core.data.novelty.IRMDNovelty;
import cl.cgs.rmesdata.transform.core.data.performance.IRMDPerformance;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.login.RMDCredentialManager;
import cl.cgs.rmesdata.transform.core.manager.novelty.NoveltyPropertiesManager;
import cl.cgs.rmesdata.transform.core.manager.performance.PerformancePropertiesManager;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.persistence.RMDPersistent;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;
import cl.cgs.rmesdata.utilities.MapUtilities;
import cl.cgs.rmesdata.utilities.RMDRepositoryController;
import cl.cgs.util.CGSUtilExceptions;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RMDExtractorService  {  
    
    private static final PluginLogger LOG = PluginServices.getLogger(RMDExtractorService.class);
     
    /**
     * Only writes a marker line to the plugin log, so it can confirm the service is reachable
     * without touching any data source.
     */
    public void test(){
        LOG.info("----TEST----");
    }
          
    /**
     * Every parameter is read by a fixed key and cast. The int and boolean values are unboxed, so
     * a missing or null entry throws NullPointerException before any connection is made. A null
     * chain fails the same way when its root subsystem name is logged. On success the returned map
     * is empty; null means the run stopped early.
     */
    public Map<String,Object> serve(Map<String,Object> params){

        // Nothing is ever put into this map, so callers can only tell success (empty map) from
        // failure (null).
        Map<String,Object> returnMap = new HashMap<>();        
        
        LOG.info("RMDExtractorService: ");  
        
        LOG.info("==============================================="); 
        LOG.info("Iniciando servicio RMD de extraccion automatica"); 
        LOG.info("==============================================="); 
        LOG.info("--Pareametros:--");        
        
        // Both dates are passed unchanged to warehouse cleaning, EFF generation and every
        // processor extraction and cross-check, so all stages work on the same window.
        Date fechaInicio = (Date) params.get("fechaInicio");
        LOG.info("Fecha de Inicio: " + fechaInicio);
        
        Date fechaFin = (Date) params.get("fechaFin");
        LOG.info("Fecha de Termino: " + fechaFin);
        
        Chain chain = (Chain)params.get("chain");
        LOG.info("Chain: " + chain.getRootSubsystem().getName());        

        int offset = (Integer) params.get("offset");
        LOG.info("Offset: " + offset);
        
        boolean generateEFF = (Boolean) params.get("generateEFF");
        LOG.info("Generar EFF: " + generateEFF);
                
        boolean validateData = (Boolean) params.get("validateData");
        LOG.info("Validate Data: " + validateData);
        
        boolean onlyWarehouse = (Boolean) params.get("onlyWarehouse");
        LOG.info("onlyWarehouse Data: " + onlyWarehouse);
                
        boolean validateDNC = (Boolean) params.get("validateDNC");        
        LOG.info("Validate DNCs: " + validateDNC);
        
        boolean warehouseCleaning = (Boolean) params.get("warehouseCleaning");
        LOG.info("warehouseCleaning Data: " + warehouseCleaning);        
        
        /*------------------------------------------------------------------*/
        
        LOG.info("--Carga de Configuraciones--");
        //cargar credenciales
        RMDCredentialManager.setServerCredentials();        
        
        //cargar persistencia
        RMDDataManager rDataManager = RMDDataManager.getInstance(true);    
        // The persistence singleton is initialised for this chain before getData is called. The
        // configurations and data sources below all come from that chain.
        rDataManager.init(chain);
        
        RMDPersistent persistence = rDataManager.getData();  
        if (persistence == null){ 
            LOG.error("RMDExtractorService: RMDPersistent es null!");        
            return null;
        } 
        LOG.info("Persistencia cargada");
        
        Map<String,RMDConfiguration> pConfiguration = persistence.getConfigurations();         
        Map<String,ISource> mapDataSource = persistence.getMapDataSource();        
        
        // Dispatch, SQLServer, OM, JIGSAW and the warehouse source must all be present in the map,
        // even when their check flags are off. A missing entry ends the run with null before any
        // connection is opened.
        ISource sourceDispatch = mapDataSource.get("Dispatch");
        if (sourceDispatch == null){ 
            LOG.error("RMDExtractorService: ISource(Dispatch) es null!");
            return null;
        }       
        LOG.info("RMDExtractorService: ISource: " + sourceDispatch.getClass().getName() + " cargada");       
        
        ISource sourceSQL = mapDataSource.get(ISource.LABEL_SQLSERVER);
        if (sourceSQL == null){
            LOG.error("RMDExtractorService: ISource(SQLServer) es null!");
            return null;
        }      
        LOG.info("RMDExtractorService: ISource: " + sourceSQL.getClass().getName() + " cargada");       
        
        ISource sourceOracle = mapDataSource.get("OM"); 
        if (sourceOracle == null){            
            LOG.error("RMDExtractorService: ISource(Oracle) es null!");
            return null;            
        }
         LOG.info("RMDExtractorService: ISource: " + sourceOracle.getClass().getName() + " cargada");
         
        ISource sourceJigsaw = mapDataSource.get("JIGSAW"); 
        if (sourceJigsaw == null){            
            LOG.error("RMDExtractorService: ISource(Jigsaw) es null!");
            return null;            
        }
         LOG.info("RMDExtractorService: ISource: " + sourceJigsaw.getClass().getName() + " cargada");
         
        // The warehouse is not under a fixed key. Its map key is the DBMS name stored in
        // persistence, and that same name is later passed to the processor and to closeConnection.
        String warehouse = persistence.getDbmsWarehouse();
        ISource sourceWarehouse = mapDataSource.get(warehouse); 
        if (sourceWarehouse == null){  
            LOG.error("RMDExtractorService: ISource(Almacen) es null!");
            return null;            
        }
         LOG.info("RMDExtractorService: ISource: " + sourceWarehouse.getClass().getName() + " cargada");
         
        LOG.info("RMDExtractorService: ");
        
        LOG.info("--iniciando conexiones--");
        
        boolean warehouseOK = false;
        boolean dispatchOK = false;
        boolean sqlOK = false;
        boolean oracleOK = false;
        boolean jigsawOK = false;
        // Each flag stays false unless its connection test succeeded. The flags later decide
        // whether extraction may start and which connections are closed.
        boolean csvOK = false;
        
        // 1. intentar conectar con almacen
        try{                
            // The warehouse connection is mandatory and comes first. If opening or testing it
            // throws, the run returns null and no source system is contacted.
            sourceWarehouse.initConnection();            
            warehouseOK = testConnection(warehouse,mapDataSource);  
            LOG.info("RMDExtractorService: Conexion con almacen establecida");
        }catch(Exception ex){
            CGSUtilExceptions.customException(ex, "RMDExtractorService:No es posible establecer Conexión con almacen", 2);                      
            return null;
        }
        
        // 2. intentar conectar con origenes
        // 2.1 si hay origen en Dispatch        
        if(persistence.isCheckDispatchDataSource() && !onlyWarehouse){
            
             // A source is contacted only when persistence enables its check and onlyWarehouse is
             // false. An exception from opening or testing it aborts the whole run rather than
             // skipping that source.
             try{                 
                 sourceDispatch.initConnection();
                 dispatchOK = testConnection("Dispatch",mapDataSource);
                 LOG.info("RMDExtractorService: Conexion con Dispatch establecida");
             }catch(Exception ex){
                CGSUtilExceptions.customException(ex, "RMDExtractorService:No es posible establecer conexión con Dispatch", 2);
                LOG.error(ex.getMessage(), ex);
                return null;
             }
                          
        }
        
        // 2.2 si hay origen en SQLServer
        if(persistence.isCheckSQLServerDataSource() && !onlyWarehouse){
            
            try{                
                sourceSQL.initConnection();
                sqlOK = testConnection(ISource.LABEL_SQLSERVER,mapDataSource);   
                LOG.info("RMDExtractorService: Conexion con SQLServer establecida");
            }catch(Exception ex){
                CGSUtilExceptions.customException(ex, "RMDExtractorService:No es posible establecer conexión con SQLServer", 2);
                LOG.error(ex.getMessage(), ex);                
                return null;
            }
            
        }   
        
        // 2.3 si hay origen en Oracle
        if (persistence.isCheckOracleDataSource() && !onlyWarehouse) {

            try {
                sourceOracle.initConnection();
                oracleOK = testConnection("OM", mapDataSource);
                LOG.info("RMDExtractorService: Conexion con Oracle establecida");
            } catch (Exception ex) {
                CGSUtilExceptions.customException(ex, "RMDExtractorService:No es posible establecer conexión con Oracle", 2);
                LOG.error(ex.getMessage(), ex);
                return null;                
            }  
            
        }
        
        // 2.4 si hay origen en Jigsaw
        if (persistence.isCheckJigsawDataSource() && !onlyWarehouse) {

            try {
                sourceJigsaw.initConnection();
                jigsawOK = testConnection("JIGSAW", mapDataSource);
                LOG.info("RMDExtractorService: Conexion con Jigsaw establecida");
            } catch (Exception ex) {
                CGSUtilExceptions.customException(ex, "RMDExtractorService:No es posible establecer conexión con Jigsaw", 2);
                LOG.error(ex.getMessage(), ex);
                return null;
            }

        }
        
        // 2.5 si hay origen en CSV (archivo de detenciones); no es obligatorio en el mapa
        ISource sourceCSV = mapDataSource.get("CSV");
        // Unlike the other sources, CSV is optional in the map and initConnection is not called.
        // Only the test runs, and a false result is logged instead of aborting.
        if (persistence.isCheckCSVDataSource() && sourceCSV != null && !onlyWarehouse) {
            csvOK = testConnection("CSV", mapDataSource);
            LOG.info("RMDExtractorService: Archivo CSV disponible: " + csvOK);
        }
        
        LOG.info("RMDExtractorService: ");
        LOG.info("-----------------------------");
        LOG.info("Iniciando extraccion de datos");
        
        // Extraction needs the warehouse plus at least one tested source, or the warehouse alone
        // when onlyWarehouse is set. For example, onlyWarehouse false with every source check
        // disabled leaves all source flags false, so this block is skipped. The connections are
        // then closed and an empty map is returned.
        if((warehouseOK && (dispatchOK || sqlOK || oracleOK || jigsawOK || csvOK)) || (warehouseOK && onlyWarehouse)){
        
            LOG.info("Conexion exitosa con fuentes de datos");
            
            // The PLANTA configuration is dereferenced only in the cleaning branch, where its
            // subsystems bound what is cleaned.
            RMDConfiguration configuration = pConfiguration.get("PLANTA");            
            
            // crear mapas de detenciones
            // Map(ubicacion_tecnica,lista(stops))
            Map<String, List<IRMDStop>> mapStopsSources = new HashMap<>();
            Map<String, List<IRMDStop>> mapStopsDB = new HashMap<>();
            Map<String, List<IRMDStop>> mapStopsHidden = new HashMap<>();
            Map<String, List<IRMDStop>> mapStopsHiddenDB = new HashMap<>();            
            
            // crear mapas de PPR
            // Map(ubicacion_tecnica,lista(ppr))
            Map<String, List<IRMDPerformance>> mapPerformance = new HashMap<>();
            Map<String, List<IRMDPerformance>> mapPerformanceDB = new HashMap<>();
            Map<String, List<IRMDPerformance>> mapPerformanceSources = new HashMap<>();

            Map<String, List<IRMDNovelty>> mapNovelty = new HashMap<>();
            Map<String, List<IRMDNovelty>> mapNoveltyDB = new HashMap<>();
            
            Map<String, List<RMDProduction>> mapProduction = new HashMap<>();

            // conjuntos de ids de origenes importados
            List<Integer> stopImportedIndexes = new ArrayList<>();
            // These index lists are handed to the processor empty. It fills them while importing
            // performance and novelty data.
            List<Integer> performanceImportedIndexes = new ArrayList<>();
            List<Integer> noveltyImportedIndexes = new ArrayList<>();
            
            //mapas finales con detenciones luego de aplicar crossCecked
            Map<String, List<IRMDStop>> mapStops = new HashMap<>();
            
            // The stop extractor map starts empty and is passed to the processor, which is the
            // only code here that uses it.
            Map<String, IStopExtractor > mapStopExtractor = new HashMap<>();
            
            // The processor fills these maps in place, so they are read later (mapStops,
            // mapStopsHidden) after the processor calls have populated them; its stop index list
            // is replaced when it reads the warehouse, so that one is read from the processor.
            RMDProcessorManager procesor = new RMDProcessorManager(mapDataSource,mapStopExtractor,pConfiguration,
                                                                    mapStopsSources,mapStopsDB,mapStopsHidden,
                                                                    mapStopsHiddenDB,mapPerformance,mapPerformanceDB,
                                                                    mapPerformanceSources, mapNovelty, mapNoveltyDB, 
                                                                    mapProduction, stopImportedIndexes,performanceImportedIndexes,
                                                                    noveltyImportedIndexes,
                                                                    mapStops,null,chain.getRootSubsystem());
            
            // Cleaning runs before any extraction, over the same start and end dates, so records
            // removed from the warehouse are not read back by extractDataFromDB. Its errors are
            // only logged, and the run continues.
            if(warehouseCleaning){
                LOG.info("--Iniciando Limpieza de almacén--");
                cleanStops(sourceWarehouse, configuration.getSubsystems(), fechaInicio, fechaFin);
            }
            else{
                LOG.info("--Offset de Limpieza: " + offset + " no se reimputan detenciones automaticamente");
            }                       
            
            //verificar si se quiere generar EFF (si es que hay)
            try{
                // EFF generation runs in its own service with the chain and dates. Any exception
                // from it is only logged at info level and does not stop the extraction.
                if(generateEFF){
                    LOG.info("--Llamando a subservicio de generacion EFF --");
                    RMDEFFCreationService effService = new RMDEFFCreationService();
                                
                     Map<String, Object> request = PluginServicesUtils.createMap
                        (
                            "chain", chain,
                            "fechaInicio", fechaInicio,
                            "fechaFin", fechaFin
                    );
                    effService.serve(request);
                }                      
            }
            catch(Exception ex){
                LOG.info("--Servicio de generacion EFF --");
                LOG.info(ex);
            }
            

            try{
                LOG.info("--Iniciando extraccion desde almacén--");
                // The warehouse is read first, even in warehouse-only mode. The returned array
                // holds counts in the order stops, PPR and novelties, as the log line shows.
                int[] dataFromDB = procesor.extractDataFromDB(warehouse,fechaInicio,fechaFin);
                LOG.info("Datos extraidos desde almacén: " + dataFromDB[0]+ " detenciones " +dataFromDB[1]+" PPR " +dataFromDB[2]+" novedades");
                
                LOG.info("--Iniciando extraccion desde fuentes de datos--");
                if (!onlyWarehouse){                
                    int stopsFromSources = procesor.extractDataFromSources(fechaInicio, fechaFin);
                    LOG.info("Datos extraidos desde Fuentes de datos: " + stopsFromSources + " detenciones ");
                
                    // Performance and novelty cross-checks run only when their property managers
                    // report the feature is enabled. refreshData follows them and still runs when
                    // neither is enabled.
                    if(PerformancePropertiesManager.hasPerformance()){
                        LOG.info("--Iniciando crosscheking de PPR--");
                        procesor.crossCheckedMapPerformance(fechaInicio, fechaFin);
                    }
                    
                    if(NoveltyPropertiesManager.hasNovelty()){
                        LOG.info("--Iniciando crosscheking de novedades--");
                        procesor.crossCheckedMapNovelty(fechaInicio, fechaFin);
                    }
                    
                    procesor.refreshData();
                }
                else{
                    LOG.info("--No se importa desde fuentes, trabajando solo con almacén--");
                }
                
                LOG.info("--Iniciando crosscheking de detenciones--"); 
                // The stop cross-check runs in both modes, so warehouse-only runs still rebuild
                // the stop map from the warehouse data.
                procesor.crossCheckedMapStops(fechaInicio, fechaFin, true);
                
            } 
            catch(Exception ex){
                LOG.error("Error al extrer los datos",ex);
                // On an extraction failure the warehouse is closed unconditionally, and each
                // source only if its test succeeded. This mirrors the closing sequence at the end
                // of the run.
                closeConnection(warehouse, mapDataSource);
                if(dispatchOK) closeConnection("Dispatch", mapDataSource);
                if(sqlOK) closeConnection(ISource.LABEL_SQLSERVER, mapDataSource);
                if(oracleOK) closeConnection("OM", mapDataSource);
                if(jigsawOK) closeConnection("JIGSAW", mapDataSource);
                if(csvOK) closeConnection("CSV", mapDataSource);
                return null;
            }
            
            // The hidden stops and the cross-checked stops are merged into one map keyed like the
            // source maps. That merged map is what the loader writes and what is validated below.
            Map<String, List<IRMDStop>> fullstopMap = MapUtilities.MergeStopMaps(mapStopsHidden, mapStops);
            
            if(validateData){
                LOG.info("========================");                
                LOG.info("Validando Datos");                
                LOG.info("========================");     
                
                // Validation runs after the merge and works on the processor's own data.
                // validateDNC is forwarded only to stop validation, while performance and
                // novelties use fixed checks.
                procesor.validateAllRMDStops(true,validateDNC);
                procesor.validateAllRMDPerformance();
                procesor.validateAllRMDNovelty();
            }
            
            LOG.info("========================");            
            LOG.info("Actualizando Almacén");            
            LOG.info("========================");    
            
            
            try{                
                // The ids of the stops read from the warehouse tell the loader which ones to update
                // instead of insert; the processor replaces its list when it reads the warehouse.
                IStopLoader stopWriter = StopBasicLoaderFactory.create(sourceWarehouse,
                            fullstopMap,procesor.getStopImportedIndexes());                
                
                LOG.info("--Loader creado--");
                
                // prepareData must run before loadData. The loader's result array reports inserted
                // rows at index 0 and updated rows at index 1.
                stopWriter.prepareData();
                LOG.info("--Data Preparada--");
                int[] totalVolcada = stopWriter.loadData();
                LOG.info("--Data Volcada--");
                LOG.info(totalVolcada[0] + " agregadas");
                LOG.info(totalVolcada[1] + " actualizadas");
                
            }
            catch(Exception ex){
                // A loader failure prints the stack trace and ends the run with null, so the
                // repository export is skipped.
                LOG.info(ex);
                ex.printStackTrace();
                return null;
            } 
            
            LOG.info("========================");            
            LOG.info("Generando Repositorio");            
            LOG.info("========================");     
            
            try{
                
                //extraer detenciones desde db
                LOG.info("Extrayendo datos");
                // Stops are re-read from the warehouse after the load, so the repository receives
                // what was actually stored rather than the in-memory maps.
                procesor.extractStopsFromDBToExport(warehouse);
                LOG.info("Detenciones a repo: " + procesor.getStopsToExport().size());
                
                //extraer performance desde db
                if(PerformancePropertiesManager.hasPerformance()){                    
                    // Performance and novelty records are re-read only when their features are
                    // enabled. Stops, performances and novelties are all then handed to one
                    // repository export call.
                    procesor.extractPerformancesFromDBToExport(warehouse);
                    LOG.info("PPR a repo: " + procesor.getPerformancesToExport().size());
                }
                
                //extraer novelty desde db
                if(NoveltyPropertiesManager.hasNovelty()){                    
                    procesor.extractNoveltysFromDBToExport(warehouse);
                    LOG.info("Novedades a repo: " + procesor.getNoveltysToExport().size());
                }
                
                LOG.info("Generando Repositorio");
                RMDRepositoryController repoController = new RMDRepositoryController(chain);
                        
                //generar repositorio
                repoController.exportDataFromDBToRMESRepository(procesor.getStopsToExport(), 
                                procesor.getPerformancesToExport(),procesor.getNoveltysToExport(),true);
               
            }
            catch(Exception ex){
                LOG.info(ex);
                ex.printStackTrace();
                return null;
            } 
        }  
        
        //cerrar conexiones
        closeConnection(warehouse, mapDataSource);
        // Reached both after a full run and when the connection condition failed. The warehouse is
        // always closed here, and each source only when its flag shows a successful test.
        if(dispatchOK) closeConnection("Dispatch", mapDataSource);
        if(sqlOK) closeConnection(ISource.LABEL_SQLSERVER, mapDataSource);
        if(oracleOK) closeConnection("OM", mapDataSource);
        if(jigsawOK) closeConnection("JIGSAW", mapDataSource);
        if(csvOK) closeConnection("CSV", mapDataSource);

        LOG.info("--Terminando con la importacion automatica--");     
        
        // Always the empty map created at the start.
        return returnMap;
    }

    // <editor-fold defaultstate="collapsed" desc="Métodos privados">    
    private void cleanStops(ISource warehouse, List<RMDSubsystem> subsystems, Date start, Date end){
                
        // Only FieldSourceException, NoMappingException and SQLException are caught. Each is
        // logged and swallowed, so serve goes on to EFF generation and extraction after a failed
        // clean.
        WareHouseStopBasicCleaner cleaner = new WareHouseStopBasicCleaner(warehouse, subsystems);
        try{
            cleaner.cleanData(start, end);            
        }catch(FieldSourceException ex){
            LOG.info("Error al limpiar almacen: FieldSource");
            LOG.error(ex);
        }catch(NoMappingException ex){
            LOG.info("Error al limpiar almacen: Error de mapeo");
            LOG.error(ex);
        }
        catch(SQLException ex){
            LOG.info("Error al limpiar almacen: Error SQL");
            LOG.error(ex);
        }
    }
    
    /**
     * The key must exist in the map, or resetDataSource throws NullPointerException. The source is
     * reset and the test task's run method is called directly, so the check ends before the
     * connection state is read. The result is whatever isSuccessfullyConnected reports after the
     * task.
     */
    private boolean testConnection(String dataSourceKey, Map<String,ISource> mapDataSource){
         ISource dataSource = mapDataSource.get(dataSourceKey);
         dataSource.resetDataSource();
         TestConnectionTask task = new TestConnectionTask(dataSourceKey,dataSource);
         task.run();
         return dataSource.isSuccessfullyConnected();
     }
    
    /**
     * Looks the source up again by key and closes it. The key must be present in the map, or this
     * throws NullPointerException.
     */
    private void closeConnection(String dataSourceKey, Map<String, ISource> mapDataSource) {
        ISource dataSource = mapDataSource.get(dataSourceKey);
        dataSource.closeConnection();
    }
    
    //</editor-fold>
}
