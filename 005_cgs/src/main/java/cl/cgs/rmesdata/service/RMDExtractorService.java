/*
 * Runs one automatic extraction pass for a chain between two dates. It loads the persisted
 * configuration, checks that the Dispatch, SQL Server, "OM" and warehouse sources exist, opens and
 * tests their connections, then hands a set of shared maps to RMDProcessorManager to read the
 * warehouse and the sources, cross-check them and validate the result. The merged stops are
 * written to the warehouse through a stop loader, then read back from the warehouse and exported
 * to the repository. Two optional steps run before extraction: clearing warehouse stops when
 * offset is positive, and calling RMDEFFCreationService when generateEFF is set. A run that
 * reaches the end returns an empty map, even when the connection tests left extraction skipped; an
 * aborted run returns null.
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

public class RMDExtractorService {
    private static final PluginLogger LOG = PluginServices.getLogger(RMDExtractorService.class);
    
    public void test(){
        LOG.info("----TEST----");


    }
    
    /**
     * params must hold fechaInicio and fechaFin as Date, chain as Chain, offset as Integer and
     * generateEFF as Boolean. offset and generateEFF are unboxed, so a missing entry throws
     * NullPointerException, and a missing chain fails at the log call. The steps below run in a
     * fixed order: configuration, source lookup, connections, cleaning, EFF, extraction,
     * cross-checks, validation, load and export.
     */
    public Map<String, Object> serve(Map<String, Object> params){
        Map<String, Object> returnMap = new HashMap<String, Object>();
        
        LOG.info("RMDExtractorService: ");
        LOG.info("===============================================");
        LOG.info("Iniciando servicio RMD de extraccion automatica");
        LOG.info("===============================================");
        
        LOG.info("--Pareametros:--");

        Date fechaInicio = (Date) params.get("fechaInicio");
        LOG.info("Fecha de Inicio: " + fechaInicio);
        
        Date fechaFin = (Date) params.get("fechaFin");
        LOG.info("Fecha de Termino: " + fechaFin);
        
    
        
        Chain chain = (Chain) params.get("chain");
        LOG.info("Chain: " + chain.getRootSubsystem().getName());
        
        int offset = (Integer) params.get("offset");
        LOG.info("Offset: " + offset);
        
        boolean generateEFF = (Boolean) params.get("generateEFF");
        LOG.info("Generar EFF: " + generateEFF);
        
        LOG.info("--Carga de Configuraciones--");
        RMDCredentialManager.setServerCredentials();
        // getData is read only after init(chain), so the persistence, data sources and
        // configurations used below come from the manager as initialised for this chain.
        RMDDataManager rDataManager = RMDDataManager.getInstance(true);
        rDataManager.init(chain);
        
        RMDPersistent persistence = rDataManager.getData();
        if (persistence==null){
            LOG.error("RMDExtractorService: RMDPersistent es null!");
            return null;
        }else{
            LOG.info("Persistencia cargada");
        }
        
        Map<String, RMDConfiguration> pConfiguration = persistence.getConfigurations();
        
        
        Map<String, ISource> mapDataSource = persistence.getMapDataSource();
        
        // Every source is looked up and null-checked here even when its connection check is later
        // disabled, so a missing entry aborts the run with null before any connection is opened.
        ISource sourceDispatch = mapDataSource.get("Dispatch");
        if (sourceDispatch==null){
            LOG.error("RMDExtractorService: ISource(Dispatch) es null!");
            return null;
        }
        
        LOG.info("RMDExtractorService: ISource: "+sourceDispatch.getClass().getName()+" cargada");
        
        ISource sourceSQL = mapDataSource.get(ISource.LABEL_SQLSERVER);
        if (sourceSQL==null){
            LOG.error("RMDExtractorService: ISource(SQLServer) es null!");
            return null;
        }
        
        LOG.info("RMDExtractorService: ISource: "+sourceSQL.getClass().getName()+" cargada");
        
        // The log labels the "OM" source Oracle; testConnection and closeConnection look it up
        // again by this same key.
        ISource sourceOracle = mapDataSource.get("OM");
        if (sourceOracle==null){
            LOG.error("RMDExtractorService: ISource(Oracle) es null!");
            return null;
        }
        
        LOG.info("RMDExtractorService: ISource: "+sourceOracle.getClass().getName()+" cargada");
        
        
        // The warehouse key is not fixed: it is the DBMS name held in persistence, and the same
        // string is passed later to testConnection, closeConnection and the processor's warehouse
        // extraction and export calls.
        String warehouse = persistence.getDbmsWarehouse();
        ISource sourceWarehouse = mapDataSource.get(warehouse);

        if (sourceWarehouse==null){
            LOG.error("RMDExtractorService: ISource(Almacen) es null!");
            return null;
        }
        
        LOG.info("RMDExtractorService: ISource: "+sourceWarehouse.getClass().getName()+" cargada");
       
        LOG.info("RMDExtractorService: ");
        LOG.info("--iniciando conexiones--");
        // These flags record which connections passed testConnection. They decide both whether
        // extraction runs and which connections are closed at each exit, so a source whose check
        // is disabled is never closed by this method.
        boolean warehouseOK = false;  
        boolean dispatchOK = false;
        boolean sqlOk = false;
        boolean oracleOK = false;
        
        // The warehouse is always opened and tested, unlike the other three sources. An exception
        // aborts the run, but a test that simply fails leaves warehouseOK false and lets the run
        // continue to the final close.
        try{
            sourceWarehouse.initConnection();
            warehouseOK = testConnection(warehouse, mapDataSource);
            LOG.info("RMDExtractorService: Conexion con almacen establecida");
        }catch(Exception ex){
            CGSUtilExceptions.customException(ex, "RMDExtractorService:No es posible establecer Conexión con almacen", 2);
            return null;
        }
        
        // Each optional source is connected only when persistence asks for its check; an exception
        // from initConnection or the test aborts the run with null.
        if (persistence.isCheckDispatchDataSource()){
            try{
                sourceDispatch.initConnection();
                dispatchOK = testConnection("Dispatch", mapDataSource); 
                LOG.info("RMDExtractorService: Conexion con Dispatch establecida");
            }catch(Exception ex){
                LOG.error(ex.getMessage(),ex);
                return null;
            }
        }
        
        if (persistence.isCheckSQLServerDataSource()){
            try{
                sourceSQL.initConnection();
                sqlOk = testConnection(ISource.LABEL_SQLSERVER, mapDataSource);
                LOG.info("RMDExtractorService: Conexion con SQLServer establecida");
            }catch(Exception ex){
                LOG.error(ex.getMessage(),ex);
                return null;
            }
        }
        
        if (persistence.isCheckOracleDataSource()){
            try{
                sourceOracle.initConnection();
                oracleOK = testConnection("OM", mapDataSource);
                LOG.info("RMDExtractorService: Conexion con Oracle establecida");
            }catch(Exception ex){
                LOG.error(ex.getMessage(),ex);
                return null;
            }
        }
        
        LOG.info("RMDExtractorService: ");
        LOG.info("-----------------------------");
        LOG.info("Iniciando extraccion de datos");
        
        // Extraction needs the warehouse plus at least one other source. Example: warehouseOK
        // true, dispatchOK false, sqlOk true, oracleOK false gives true; with warehouseOK false
        // nothing below runs and the method falls through to closing connections and returning the
        // empty map.
        if(warehouseOK && ( dispatchOK || sqlOk || oracleOK) ){
            LOG.info("Conexion exitosa con fuentes de datos");
            // Only the subsystem list of this configuration is used here, to limit the warehouse
            // cleaning.
            RMDConfiguration configuration = pConfiguration.get("PLANTA");

            // These maps and index lists start empty and are passed by reference to the processor.
            // The service keeps its own references and later reads mapStopsHidden, mapStops and
            // stopImportedIndexes from them for the load, so they must stay the same instances
            // given to the constructor.
            Map<String, List<IRMDStop>> mapStopsSources = new HashMap<String, List<IRMDStop>>();
            Map<String, List<IRMDStop>> mapStopsDB = new HashMap<String, List<IRMDStop>>();
            Map<String, List<IRMDStop>> mapStopsHidden = new HashMap<String, List<IRMDStop>>();
            Map<String, List<IRMDStop>> mapStopsHiddenDB = new HashMap<String, List<IRMDStop>>();

            Map<String, List<IRMDPerformance>> mapPerformance = new HashMap<String, List<IRMDPerformance>>();
            Map<String, List<IRMDPerformance>> mapPerformanceDB = new HashMap<String, List<IRMDPerformance>>();
            Map<String, List<IRMDPerformance>> mapPerformanceSources = new HashMap<String, List<IRMDPerformance>>();

            Map<String, List<IRMDNovelty>> mapNovelty = new HashMap<String, List<IRMDNovelty>>();
            Map<String, List<IRMDNovelty>> mapNoveltyDB = new HashMap<String, List<IRMDNovelty>>();

            Map<String, List<RMDProduction>> mapProduction = new HashMap<String, List<RMDProduction>>();

            List<Integer> stopImportedIndexes = new ArrayList<Integer>();
            List<Integer> performanceImportedIndexes = new ArrayList<Integer>();
            List<Integer> noveltyImportedIndexes = new ArrayList<Integer>();
            Map<String, List<IRMDStop>> mapStops = new HashMap<String, List<IRMDStop>>();
            Map<String, IStopExtractor> mapStopExtractor = new HashMap<String, IStopExtractor>();

            // Every later procesor call works on this one instance, so the extract, cross-check,
            // refresh, validate and export calls below all go through it in order.
            RMDProcessorManager procesor = new RMDProcessorManager(mapDataSource, mapStopExtractor,
                    pConfiguration, mapStopsSources, mapStopsDB, mapStopsHidden, mapStopsHiddenDB, mapPerformance,
                    mapPerformanceDB, mapPerformanceSources, mapNovelty, mapNoveltyDB, mapProduction, stopImportedIndexes,
                    performanceImportedIndexes, noveltyImportedIndexes, mapStops,
                    null, chain.getRootSubsystem());

            try{
                
                LOG.info("RMDExtractorService: ");
                // offset is only compared with zero. A positive value clears warehouse stops for
                // the configured subsystems between the two dates before extraction; zero or a
                // negative value keeps them. Example: offset 3 cleans, offset 0 only logs.
                if(offset > 0){
                    LOG.info("--Iniciando Limpieza de almacén--");
                    this.cleanStops(sourceWarehouse, configuration.getSubsystems(), fechaInicio, fechaFin);
                }else{
                    LOG.info("--Offset de Limpieza: "+offset+" no se reimputan detenciones automaticamente");
                }
                // The EFF sub-service has its own try block, so any exception from it is logged at
                // info level and extraction carries on. Its return value, including null, is
                // ignored.
                try{
                    if(generateEFF){
                        LOG.info("--Llamando a subservicio de generacion EFF --");
                        RMDEFFCreationService effService = new RMDEFFCreationService();
                        
                        Map<String, Object> request = PluginServicesUtils.createMap(new Object[]{
                                "chain", chain, 
                                "fechaInicio", fechaInicio, 
                                "fechaFin", fechaFin
                        });
                        
                        effService.serve(request);
                    }
                }catch (Exception ex) {
                    LOG.info("--Servicio de generacion EFF --");
                    LOG.info(ex);
                }
                LOG.info("--Iniciando extraccion desde almacén--");
                // The returned array holds counts in the order the log shows: index 0 stops, 1
                // PPR, 2 novelties, all read from the warehouse for the date range.
                int[] dataFromDB = procesor.extractDataFromDB(warehouse,fechaInicio, fechaFin);
                LOG.info("Datos extraidos desde almacén: "+dataFromDB[0] +" detenciones "+dataFromDB[1] +" PPR "+dataFromDB[2] +" novedades");

                LOG.info("--Iniciando extraccion desde fuentes de datos--");
                int stopsFromSources = procesor.extractDataFromSources(fechaInicio, fechaFin);
                LOG.info("Datos extraidos desde Fuentes de datos: "+stopsFromSources +" detenciones ");

                LOG.info("--Iniciando crosscheking de detenciones--");
                // Cross-checking is called only after both the warehouse and the source
                // extractions have run on the shared maps. The performance and novelty checks run
                // only when their properties managers report the feature.
                procesor.crossCheckedMapStops(fechaInicio, fechaFin);

                if(PerformancePropertiesManager.hasPerformance()){
                    LOG.info("--Iniciando crosscheking de PPR--");
                    procesor.crossCheckedMapPerformance(fechaInicio, fechaFin);
                }

                if(NoveltyPropertiesManager.hasNovelty()){
                    LOG.info("--Iniciando crosscheking de novedades--");
                    procesor.crossCheckedMapNovelty(fechaInicio, fechaFin);
                }
                
                procesor.refreshData();

                            
            }catch (Exception ex) {
                // Runtime exceptions from cleaning, and any exception from extraction,
                // cross-checks or refresh, land here. The warehouse is closed unconditionally and
                // each other source only if its test flag is true, matching the closes at the end
                // of the method.
                LOG.error("Error al extrer los datos",ex);
                closeConnection(warehouse, mapDataSource);
                if(dispatchOK) closeConnection("Dispatch", mapDataSource);
                if(sqlOk) closeConnection(ISource.LABEL_SQLSERVER, mapDataSource);
                if(oracleOK) closeConnection("OM", mapDataSource);
                return null;
            }

            // Hidden stops and the processed stops are combined into the single map the loader
            // writes below.
            Map<String, List<IRMDStop>> fullstopMap = MapUtilities.MergeStopMaps(mapStopsHidden, mapStops);
           
            //VALIDA QUE LOS DATOS EXTRAIDOS DESDE FUENTES TENGAN LA INFORMACION NECESARIA. 
            LOG.info("========================");   
            LOG.info("Validando Datos");
            LOG.info("========================");
            procesor.validateAllRMDStops(true);
            procesor.validateAllRMDPerformance();
            procesor.validateAllRMDNovelty();

            LOG.info("========================");
            LOG.info("Actualizando Almacén");
            LOG.info("========================");
            try{
                //Se escriben los datos finales a la base de datos.
                IStopLoader stopWriter = StopBasicLoaderFactory.create(sourceWarehouse,fullstopMap, stopImportedIndexes);
                LOG.info("--Loader creado--");
                stopWriter.prepareData();
                LOG.info("--Data Preparada--");
                stopWriter.loadData();
                LOG.info("--Data Volcada--");

            
            }catch (Exception ex) {
                LOG.info(ex);
                ex.printStackTrace();
                return null;
            }
            
            LOG.info("========================");
            LOG.info("Generando Repositorio");
            LOG.info("========================");
            try{
                LOG.info("Extrayendo datos");
                // The repository export reads stops back from the warehouse after the load instead
                // of using the in-memory maps.
                procesor.extractStopsFromDBToExport(warehouse);
                LOG.info("Detenciones a repo: "+procesor.getStopsToExport().size());
                
                if(PerformancePropertiesManager.hasPerformance()){
                    procesor.extractPerformancesFromDBToExport(warehouse);
                    LOG.info("PPR a repo: "+procesor.getPerformancesToExport().size());
                }
                if(NoveltyPropertiesManager.hasNovelty()){
                    procesor.extractNoveltysFromDBToExport(warehouse);
                    LOG.info("Novedades a repo: "+procesor.getNoveltysToExport().size());
                }        
                {
                    LOG.info("Generando Repositorio");
                    RMDRepositoryController repoController = new RMDRepositoryController(chain);                    
                    // Performances and novelties are passed even when their extraction was
                    // skipped; whatever the processor's getters hold then goes to the export.
                    repoController.exportDataFromDBToRMESRepository(procesor.getStopsToExport(),procesor.getPerformancesToExport(),procesor.getNoveltysToExport(), true);
                }

            }catch (Exception ex) {
                LOG.info(ex);
                ex.printStackTrace();
                return null;
                
            }
            
        }
        
        // Reached both after a full run and when the connection condition failed; the warehouse is
        // closed in either case.
        closeConnection(warehouse, mapDataSource);
        if(dispatchOK) closeConnection("Dispatch", mapDataSource);
        if(sqlOk) closeConnection(ISource.LABEL_SQLSERVER, mapDataSource);
        if(oracleOK) closeConnection("OM", mapDataSource);
        
        LOG.info("--Terminando con la importacion automatica--");
        return returnMap;
    }

    /**
     * Clears warehouse stops for the given subsystems between start and end. The three checked
     * exceptions from cleanData are logged and not rethrown, so serve goes on to extraction after
     * a failed clean; a runtime exception still propagates to the catch in serve.
     */
    private void cleanStops(ISource warehouse, List<RMDSubsystem> subsystems, Date start, Date end) {
        WareHouseStopBasicCleaner cleaner = new WareHouseStopBasicCleaner(warehouse,subsystems);
        try {
            cleaner.cleanData(start, end);
        } catch (FieldSourceException ex) {
            LOG.error(ex);
        } catch (NoMappingException ex) {
            LOG.error(ex);
        } catch (SQLException ex) {
            LOG.error(ex);
        }
    }
    /**
     * Resets the source, runs TestConnectionTask synchronously by calling run() on the current
     * thread, then reads the outcome from the source itself, not from the task. The key must be
     * present in the map; serve null-checks each source before calling this.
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
     * Looks the source up again by key; serve only passes keys it has already checked for null.
     */
    private void closeConnection(String dataSourceKey, Map<String, ISource> mapDataSource) {
        ISource dataSource = mapDataSource.get(dataSourceKey);       
        dataSource.closeConnection();
    }
}
