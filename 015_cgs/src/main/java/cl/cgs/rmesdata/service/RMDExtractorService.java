/*
 * Runs one automatic extraction pass for a chain over a date range: it loads the chain's stored
 * configuration and data sources, opens and tests the warehouse plus any optional sources the
 * configuration asks to check, and then, if the connections allow it, extracts, cross-checks,
 * validates and reloads stops into the warehouse before exporting them to the repository. An
 * RMDProcessorManager does the data work, and it is built over maps and index lists that this
 * service creates and later reads itself. The steps run in a fixed order: clean, generate EFF,
 * extract, cross-check, validate, load, export, close. Any failure along the way ends the pass
 * with a null result instead of an exception.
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

/**
 * Has no fields of its own, so each serve call builds all its working maps locally and shares no
 * state with other calls through the instance.
 */
public class RMDExtractorService {
    private static final PluginLogger LOG = PluginServices.getLogger(RMDExtractorService.class);

    public RMDExtractorService() {
    }

    /**
     * Only writes a marker line to the plugin log.
     */
    public void test() {
        LOG.info("----TEST----");
    }

    /**
     * Expects params to hold "fechaInicio" and "fechaFin" as Date, "chain" as Chain, "offset" as
     * Integer, and "generateEFF" and "validateData" as Boolean. Returns null when any required
     * step fails. Otherwise it returns a new map that nothing here fills, so a completed run gives
     * an empty map.
     */
    public Map<String, Object> serve(Map<String, Object> params) {
        Map<String, Object> returnMap = new HashMap();
        LOG.info("RMDExtractorService: ");
        LOG.info("===============================================");
        LOG.info("Iniciando servicio RMD de extraccion automatica");
        LOG.info("===============================================");
        LOG.info("--Pareametros:--");
        // The date casts accept a missing key and yield null. The Integer and Boolean values are
        // unboxed into primitives, so if any of those keys is missing the call throws a
        // NullPointerException before any configuration is loaded.
        Date fechaInicio = (Date)params.get("fechaInicio");
        LOG.info("Fecha de Inicio: " + fechaInicio);
        Date fechaFin = (Date)params.get("fechaFin");
        LOG.info("Fecha de Termino: " + fechaFin);
        Chain chain = (Chain)params.get("chain");
        LOG.info("Chain: " + chain.getRootSubsystem().getName());
        int offset = (Integer)params.get("offset");
        LOG.info("Offset: " + offset);
        boolean generateEFF = (Boolean)params.get("generateEFF");
        LOG.info("Generar EFF: " + generateEFF);
        boolean validateData = (Boolean)params.get("validateData");
        LOG.info("Validate Data: " + validateData);
        LOG.info("--Carga de Configuraciones--");
        // Server credentials are set before the data manager loads the chain's persistence, and
        // they stay in place for the whole pass.
        RMDCredentialManager.setServerCredentials();
        RMDDataManager rDataManager = RMDDataManager.getInstance(true);
        rDataManager.init(chain);
        RMDPersistent persistence = rDataManager.getData();
        // Without persisted data there are no configurations or sources to work with, so the pass
        // stops here with null.
        if (persistence == null) {
            LOG.error("RMDExtractorService: RMDPersistent es null!");
            return null;
        } else {
            LOG.info("Persistencia cargada");
            Map<String, RMDConfiguration> pConfiguration = persistence.getConfigurations();
            Map<String, ISource> mapDataSource = persistence.getMapDataSource();
            // The Dispatch, SQL Server, "OM" and warehouse sources must all be present in the map,
            // even if the configuration turns off the connection check for some of them. Any
            // missing entry makes the whole service return null.
            ISource sourceDispatch = mapDataSource.get("Dispatch");
            if (sourceDispatch == null) {
                LOG.error("RMDExtractorService: ISource(Dispatch) es null!");
                return null;
            } else {
                LOG.info("RMDExtractorService: ISource: " + sourceDispatch.getClass().getName() + " cargada");
                ISource sourceSQL = mapDataSource.get(ISource.LABEL_SQLSERVER);
                if (sourceSQL == null) {
                    LOG.error("RMDExtractorService: ISource(SQLServer) es null!");
                    return null;
                } else {
                    LOG.info("RMDExtractorService: ISource: " + sourceSQL.getClass().getName() + " cargada");
                    ISource sourceOracle = mapDataSource.get("OM");
                    if (sourceOracle == null) {
                        LOG.error("RMDExtractorService: ISource(Oracle) es null!");
                        return null;
                    } else {
                        LOG.info("RMDExtractorService: ISource: " + sourceOracle.getClass().getName() + " cargada");
                        String warehouse = persistence.getDbmsWarehouse();
                        // The warehouse source is not looked up under a fixed label. Its key is
                        // the DBMS name stored in persistence, and that same string is later
                        // passed to the processor and to the export calls.
                        ISource sourceWarehouse = mapDataSource.get(warehouse);
                        if (sourceWarehouse == null) {
                            LOG.error("RMDExtractorService: ISource(Almacen) es null!");
                            return null;
                        } else {
                            LOG.info("RMDExtractorService: ISource: " + sourceWarehouse.getClass().getName() + " cargada");
                            LOG.info("RMDExtractorService: ");
                            LOG.info("--iniciando conexiones--");
                            // These flags record which connections passed their test. They decide
                            // whether extraction may run and which connections are closed at the
                            // end. An optional source whose check is disabled keeps false.
                            boolean warehouseOK = false;
                            boolean dispatchOK = false;
                            boolean sqlOk = false;
                            boolean oracleOK = false;

                            // The warehouse is the only source that is always connected and
                            // tested. If its connection fails, the service reports the error
                            // through the shared exception helper and returns null. A failed test
                            // that throws nothing just leaves warehouseOK false.
                            try {
                                sourceWarehouse.initConnection();
                                warehouseOK = this.testConnection(warehouse, mapDataSource);
                                LOG.info("RMDExtractorService: Conexion con almacen establecida");
                            } catch (Exception ex) {
                                CGSUtilExceptions.customException(ex, "RMDExtractorService:No es posible establecer Conexión con almacen", 2);
                                return null;
                            }

                            // Each optional source is connected only when its check flag is set in
                            // persistence. A thrown exception aborts the whole service, while a
                            // test that simply reports no connection leaves the flag false and
                            // lets the run go on.
                            if (persistence.isCheckDispatchDataSource()) {
                                try {
                                    sourceDispatch.initConnection();
                                    dispatchOK = this.testConnection("Dispatch", mapDataSource);
                                    LOG.info("RMDExtractorService: Conexion con Dispatch establecida");
                                } catch (Exception ex) {
                                    LOG.error(ex.getMessage(), ex);
                                    return null;
                                }
                            }

                            if (persistence.isCheckSQLServerDataSource()) {
                                try {
                                    sourceSQL.initConnection();
                                    sqlOk = this.testConnection(ISource.LABEL_SQLSERVER, mapDataSource);
                                    LOG.info("RMDExtractorService: Conexion con SQLServer establecida");
                                } catch (Exception ex) {
                                    LOG.error(ex.getMessage(), ex);
                                    return null;
                                }
                            }

                            if (persistence.isCheckOracleDataSource()) {
                                try {
                                    sourceOracle.initConnection();
                                    oracleOK = this.testConnection("OM", mapDataSource);
                                    LOG.info("RMDExtractorService: Conexion con Oracle establecida");
                                } catch (Exception ex) {
                                    LOG.error(ex.getMessage(), ex);
                                    return null;
                                }
                            }

                            LOG.info("RMDExtractorService: ");
                            LOG.info("-----------------------------");
                            LOG.info("Iniciando extraccion de datos");
                            // By operator precedence this reads (warehouseOK && any optional
                            // source OK) || (warehouseOK && !validateData), so the warehouse must
                            // always be up. For example, with the warehouse up, every optional
                            // check off and validateData true, the condition is false: nothing is
                            // extracted, but the connections are still closed and the empty map is
                            // returned.
                            if (warehouseOK && (dispatchOK || sqlOk || oracleOK) || warehouseOK && !validateData) {
                                LOG.info("Conexion exitosa con fuentes de datos");
                                // The "PLANTA" configuration supplies the subsystem list that is
                                // used to clean the warehouse.
                                RMDConfiguration configuration = pConfiguration.get("PLANTA");
                                Map<String, List<IRMDStop>> mapStopsSources = new HashMap();
                                Map<String, List<IRMDStop>> mapStopsDB = new HashMap();
                                Map<String, List<IRMDStop>> mapStopsHidden = new HashMap();
                                Map<String, List<IRMDStop>> mapStopsHiddenDB = new HashMap();
                                Map<String, List<IRMDPerformance>> mapPerformance = new HashMap();
                                Map<String, List<IRMDPerformance>> mapPerformanceDB = new HashMap();
                                Map<String, List<IRMDPerformance>> mapPerformanceSources = new HashMap();
                                Map<String, List<IRMDNovelty>> mapNovelty = new HashMap();
                                Map<String, List<IRMDNovelty>> mapNoveltyDB = new HashMap();
                                Map<String, List<RMDProduction>> mapProduction = new HashMap();
                                List<Integer> stopImportedIndexes = new ArrayList();
                                List<Integer> performanceImportedIndexes = new ArrayList();
                                List<Integer> noveltyImportedIndexes = new ArrayList();
                                Map<String, List<IRMDStop>> mapStops = new HashMap();
                                Map<String, IStopExtractor> mapStopExtractor = new HashMap();
                                // The processor is handed these empty maps and lists and works on
                                // them in place. This method later reads mapStopsHidden, mapStops
                                // and stopImportedIndexes directly, so those same instances must
                                // be the ones passed here.
                                RMDProcessorManager procesor = new RMDProcessorManager(mapDataSource, mapStopExtractor, pConfiguration, mapStopsSources, mapStopsDB, mapStopsHidden, mapStopsHiddenDB, mapPerformance, mapPerformanceDB, mapPerformanceSources, mapNovelty, mapNoveltyDB, mapProduction, stopImportedIndexes, performanceImportedIndexes, noveltyImportedIndexes, mapStops, null, chain.getRootSubsystem());
                                // The offset only acts as a switch here. Any positive value cleans
                                // the warehouse stops in the date range first, and zero or a
                                // negative value skips cleaning. cleanStops logs its own checked
                                // errors, so a failed clean does not stop the pass.
                                if (offset > 0) {
                                    LOG.info("--Iniciando Limpieza de almacén--");
                                    this.cleanStops(sourceWarehouse, configuration.getSubsystems(), fechaInicio, fechaFin);
                                } else {
                                    LOG.info("--Offset de Limpieza: " + offset + " no se reimputan detenciones automaticamente");
                                }

                                // EFF generation runs as a separate service with the same chain
                                // and dates. Its failures are only logged at info level, and
                                // extraction goes on either way.
                                try {
                                    if (generateEFF) {
                                        LOG.info("--Llamando a subservicio de generacion EFF --");
                                        RMDEFFCreationService effService = new RMDEFFCreationService();
                                        Map<String, Object> request = PluginServicesUtils.createMap(new Object[]{"chain", chain, "fechaInicio", fechaInicio, "fechaFin", fechaFin});
                                        effService.serve(request);
                                    }
                                } catch (Exception ex) {
                                    LOG.info("--Servicio de generacion EFF --");
                                    LOG.info(ex);
                                }

                                try {
                                    LOG.info("--Iniciando extraccion desde almacén--");
                                    // The returned array holds counts in the order the log line
                                    // names them: index 0 is stops, 1 is PPR and 2 is novelties.
                                    int[] dataFromDB = procesor.extractDataFromDB(warehouse, fechaInicio, fechaFin);
                                    LOG.info("Datos extraidos desde almacén: " + dataFromDB[0] + " detenciones " + dataFromDB[1] + " PPR " + dataFromDB[2] + " novedades");
                                    LOG.info("--Iniciando extraccion desde fuentes de datos--");
                                    // Source extraction and all cross-checks depend on
                                    // validateData. Without it the pass works only with what was
                                    // just read from the warehouse. Performance and novelty
                                    // cross-checks also run only when their property managers
                                    // report that the feature is present.
                                    if (validateData) {
                                        int stopsFromSources = procesor.extractDataFromSources(fechaInicio, fechaFin);
                                        LOG.info("Datos extraidos desde Fuentes de datos: " + stopsFromSources + " detenciones ");
                                        LOG.info("--Iniciando crosscheking de detenciones--");
                                        procesor.crossCheckedMapStops(fechaInicio, fechaFin, true);
                                        if (PerformancePropertiesManager.hasPerformance()) {
                                            LOG.info("--Iniciando crosscheking de PPR--");
                                            procesor.crossCheckedMapPerformance(fechaInicio, fechaFin);
                                        }

                                        if (NoveltyPropertiesManager.hasNovelty()) {
                                            LOG.info("--Iniciando crosscheking de novedades--");
                                            procesor.crossCheckedMapNovelty(fechaInicio, fechaFin);
                                        }

                                        // refreshData runs after every enabled cross-check, so it
                                        // sees the combined results of all of them.
                                        procesor.refreshData();
                                    } else {
                                        LOG.info("--No se validan datos, trabajando solo con almacén--");
                                    }
                                } catch (Exception ex) {
                                    LOG.error("Error al extrer los datos", ex);
                                    return null;
                                }

                                // Hidden and visible stops are merged into the single map that the
                                // loader writes back. The merge happens after extraction and
                                // cross-checking, and before the validation calls below.
                                Map<String, List<IRMDStop>> fullstopMap = MapUtilities.MergeStopMaps(mapStopsHidden, mapStops);
                                if (validateData) {
                                    LOG.info("========================");
                                    LOG.info("Validando Datos");
                                    LOG.info("========================");
                                    // Validation runs only when the data was cross-checked against
                                    // the sources. Stops, PPR and novelties are validated one
                                    // after another.
                                    procesor.validateAllRMDStops(true);
                                    procesor.validateAllRMDPerformance();
                                    procesor.validateAllRMDNovelty();
                                }

                                LOG.info("========================");
                                LOG.info("Actualizando Almacén");
                                LOG.info("========================");

                                try {
                                    // The loader receives the merged stops and the
                                    // stopImportedIndexes list that was passed to the processor at
                                    // construction. prepareData must run before loadData. Any
                                    // exception is logged and printed, and the service returns
                                    // null.
                                    IStopLoader stopWriter = StopBasicLoaderFactory.create(sourceWarehouse, fullstopMap, stopImportedIndexes);
                                    LOG.info("--Loader creado--");
                                    stopWriter.prepareData();
                                    LOG.info("--Data Preparada--");
                                    stopWriter.loadData();
                                    LOG.info("--Data Volcada--");
                                } catch (Exception ex) {
                                    LOG.info(ex);
                                    ex.printStackTrace();
                                    return null;
                                }

                                LOG.info("========================");
                                LOG.info("Generando Repositorio");
                                LOG.info("========================");

                                try {
                                    LOG.info("Extrayendo datos");
                                    // The data for export is read back from the warehouse after
                                    // the load, so the repository gets what was written rather
                                    // than the in-memory maps. PPR and novelties are read only
                                    // when their features are present. Otherwise the processor's
                                    // own lists are passed to the export unchanged.
                                    procesor.extractStopsFromDBToExport(warehouse);
                                    LOG.info("Detenciones a repo: " + procesor.getStopsToExport().size());
                                    if (PerformancePropertiesManager.hasPerformance()) {
                                        procesor.extractPerformancesFromDBToExport(warehouse);
                                        LOG.info("PPR a repo: " + procesor.getPerformancesToExport().size());
                                    }

                                    if (NoveltyPropertiesManager.hasNovelty()) {
                                        procesor.extractNoveltysFromDBToExport(warehouse);
                                        LOG.info("Novedades a repo: " + procesor.getNoveltysToExport().size());
                                    }

                                    LOG.info("Generando Repositorio");
                                    RMDRepositoryController repoController = new RMDRepositoryController(chain);
                                    repoController.exportDataFromDBToRMESRepository(procesor.getStopsToExport(), procesor.getPerformancesToExport(), procesor.getNoveltysToExport(), true);
                                } catch (Exception ex) {
                                    LOG.info(ex);
                                    ex.printStackTrace();
                                    return null;
                                }
                            }

                            // The warehouse connection is closed on every path that reaches this
                            // point. The optional connections are closed only if their test
                            // passed.
                            this.closeConnection(warehouse, mapDataSource);
                            if (dispatchOK) {
                                this.closeConnection("Dispatch", mapDataSource);
                            }

                            if (sqlOk) {
                                this.closeConnection(ISource.LABEL_SQLSERVER, mapDataSource);
                            }

                            if (oracleOK) {
                                this.closeConnection("OM", mapDataSource);
                            }

                            LOG.info("--Terminando con la importacion automatica--");
                            return returnMap;
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes warehouse stops for the given subsystems between start and end.
     * FieldSourceException, NoMappingException and SQLException are logged and swallowed, while
     * any other exception reaches the caller.
     */
    private void cleanStops(ISource warehouse, List<RMDSubsystem> subsystems, Date start, Date end) {
        WareHouseStopBasicCleaner cleaner = new WareHouseStopBasicCleaner(warehouse, subsystems);

        try {
            cleaner.cleanData(start, end);
        } catch (FieldSourceException ex) {
            LOG.info("Error al limpiar almacen: FieldSource");
            LOG.error(ex);
        } catch (NoMappingException ex) {
            LOG.info("Error al limpiar almacen: Error de mapeo");
            LOG.error(ex);
        } catch (SQLException ex) {
            LOG.info("Error al limpiar almacen: Error SQL");
            LOG.error(ex);
        }

    }

    /**
     * Resets the source, then calls run on the test task directly, so the test completes on the
     * calling thread. The return value is read from the source's own connected flag, not from the
     * task. An unknown key gives a null source and a NullPointerException.
     */
    private boolean testConnection(String dataSourceKey, Map<String, ISource> mapDataSource) {
        ISource dataSource = mapDataSource.get(dataSourceKey);
        dataSource.resetDataSource();
        TestConnectionTask task = new TestConnectionTask(dataSourceKey, dataSource);
        task.run();
        return dataSource.isSuccessfullyConnected();
    }

    /**
     * Closes the source stored under the key. An unknown key gives a NullPointerException.
     */
    private void closeConnection(String dataSourceKey, Map<String, ISource> mapDataSource) {
        ISource dataSource = mapDataSource.get(dataSourceKey);
        dataSource.closeConnection();
    }
}
