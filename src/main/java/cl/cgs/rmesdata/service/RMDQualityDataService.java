/*
 * Computes stop-quality counts for a chain over a list of historic periods and a list of requested
 * subsystems. For each period it reads stops from the warehouse and from the "PISystem" source,
 * adds PI stops that the warehouse lacks, and counts total, validated and user-completed stops. It
 * returns a map of three int arrays ("totales", "validadas", "completadas"), each with one slot
 * per period in the order of the intervals list. Null is returned when persistence is missing, a
 * connection fails or anything throws.
 */
package cl.cgs.rmesdata.service;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.extract.stops.IStopExtractor;
import cl.cgs.rmesdata.extract.stops.StopExtractorFactory;
import cl.cgs.rmesdata.extract.stops.TestConnectionTask;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.persistence.RMDPersistent;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;
import cl.cgs.rmesdata.utilities.MapUtilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RMDQualityDataService {

    private static final PluginLogger LOG = PluginServices.getLogger(RMDQualityDataService.class);

    public Map<String, Object> serve(Map<String, Object> params) {

        try {

            // The casts are unchecked, so wrong element types only show up later as
            // ClassCastException, which the outer catch turns into null.
            List<HistoricPeriodData> intervalos = (List<HistoricPeriodData>) params.get("intervals");
            List<Subsystem> ssList = (List<Subsystem>) params.get("decendants");
            Chain chain = (Chain) params.get("chain");

            // Every slot starts at -1, meaning not computed. For example, with three intervals and
            // no matching subsystem, each array is returned as [-1, -1, -1].
            int[] rTotales = new int[intervalos.size()];
            int[] rValidadas = new int[intervalos.size()];
            int[] rCompletadas = new int[intervalos.size()];

            for (int i = 0; i < intervalos.size(); i++) {
                rTotales[i] = -1;
                rValidadas[i] = -1;
                rCompletadas[i] = -1;
            }

            Map<String, Object> returnData = new HashMap();

            RMDDataManager rDataManager = RMDDataManager.getInstance(true);
            rDataManager.init(chain);

            RMDPersistent persistence = rDataManager.getData();

            if (persistence == null) {
                LOG.info("RMDQualityDataService -  persistence null");
                return null;
            }

            Map<String, ISource> mapDataSource = persistence.getMapDataSource();

            String warehouse = persistence.getDbmsWarehouse();
            ISource warehouseSource = mapDataSource.get(warehouse);
            ISource piSource = mapDataSource.get("PISystem");

            Map<String, RMDConfiguration> pConfiguration = persistence.getConfigurations();
            RMDConfiguration conf = pConfiguration.get("PLANTA");
            List<RMDSubsystem> rSSList = conf.getSubsystems();
            List<RMDSubsystem> rSSList2 = new ArrayList();
            // Keeps the configured subsystems whose nickname matches a requested one. The
            // resulting list is used only to decide the early return below, and the counting loop
            // walks the requested list instead.
            for (RMDSubsystem rss : rSSList) {
                for (Subsystem ss : ssList) {
                    if (rss.getNickname().equals(ss.getNickname())) {
                        rSSList2.add(rss);
                    }
                }
            }

            if (rSSList2.isEmpty()) {
                returnData.put("totales", rTotales);
                returnData.put("validadas", rValidadas);
                returnData.put("completadas", rCompletadas);
                LOG.info(System.lineSeparator() + "RMDQualityDataService -  rSSList2 vacia, retornando returnData: " + returnData);
                return returnData;
            }

            IStopExtractor warehouseExtractor;
            IStopExtractor piExtractor;
            Map<String, List<IRMDStop>> mapWarehouseData;
            Map<String, List<IRMDStop>> mapPiData;

            // Each connection failure is logged at debug level and returns null. A missing source
            // entry fails here as a NullPointerException and takes the same path.
            try {
                warehouseSource.initConnection();
            } catch (Exception ex) {
                LOG.debug(System.lineSeparator() + "RMDQualityDataService -  exception", ex);
                return null;
            }

            try {
                piSource.initConnection();
            } catch (Exception ex) {
                LOG.debug(System.lineSeparator() + "RMDQualityDataService -  exception", ex);
                return null;
            }

            // Both the warehouse and PI connections must pass their tests. Otherwise the result is
            // null and neither connection is closed here.
            if (this.testConnection(warehouse, mapDataSource) && this.testConnection("PISystem", mapDataSource)) {
                int intervalIndex = 0;

                int totales;
                int validadas;
                int stops;

                List<IRMDStop> listData;
                // intervalIndex advances in the loop update, so it always matches the position of
                // the current period in the arrays.
                for (Iterator intervalIterator = intervalos.iterator(); intervalIterator.hasNext(); ++intervalIndex) {
                    HistoricPeriodData inter = (HistoricPeriodData) intervalIterator.next();

                    // New extractors are built from the same "PLANTA" configuration for every
                    // period, and each one extracts only that period's range.
                    warehouseExtractor = StopExtractorFactory.create(warehouseSource, conf);

                    piExtractor = StopExtractorFactory.create(piSource, conf);
                    LOG.debug(System.lineSeparator() + "A EXTRAER DATOS");
                    warehouseExtractor.extractData(inter.getFrom(), inter.getTo());

                    LOG.debug(System.lineSeparator() + "1 - warehouseExtractor.extractData");

                    // Hidden and visible stops are merged, so hidden stops also count toward the
                    // totals.
                    mapWarehouseData = MapUtilities.MergeStopMaps(warehouseExtractor.getData(),
                            warehouseExtractor.getHiddenData());
                    piExtractor.extractData(inter.getFrom(), inter.getTo());

                    mapPiData = MapUtilities.MergeStopMaps(piExtractor.getData(), piExtractor.getHiddenData());
                    Iterator subsystemIterator = ssList.iterator();

                    // Walks the requested subsystems, not only the matched ones. A subsystem with
                    // no data in either source adds zero to all three counts.
                    while (subsystemIterator.hasNext()) {
                        Subsystem ss = (Subsystem) subsystemIterator.next();
                        totales = 0;
                        validadas = 0;
                        stops = 0;
                        String ssNick = ss.getNickname();
                        ss.getName();

                        List<IRMDStop> piStopData;
                        // When the warehouse has data for the subsystem, it is cross-checked with
                        // PI and the stops are counted. When only PI has data, its stop count
                        // becomes the total while validated and completed stay 0. When neither
                        // source has data, everything stays 0.
                        if (mapWarehouseData.get(ssNick) != null) {
                            listData = crossCheckStops(mapWarehouseData.get(ssNick), mapPiData.get(ssNick),
                                    inter.getFrom(), inter.getTo());

                            validadas = 0;
                            stops = 0;
                            // The total counts every stop in the cross-checked list, inactive ones
                            // included, while the loop below counts only active stops.
                            totales = listData.size();

                            Iterator stopIterator = listData.iterator();

                            // Active stops count as validated, or as completed if a user modified them
                            while (stopIterator.hasNext()) {
                                IRMDStop stop = (IRMDStop) stopIterator.next();
                                if (stop.isActiva()) {
                                    if (stop.isValidada()) {
                                        ++validadas;
                                    } else if (stop.getUsuarioUltimaMod() != null) {
                                        ++stops;
                                    }
                                }
                            }
                        } else if (mapPiData.get(ssNick) != null) {
                            piStopData = mapPiData.get(ssNick);
                            totales = piStopData.size();
                        } else {
                            totales = 0;
                        }

                        // The first value written replaces the -1 marker, and later ones add to
                        // it. For example, -1 followed by validadas 3 gives 3, and a second
                        // subsystem with 2 gives 5. A slot still at 0 is overwritten rather than
                        // added to, which gives the same sum.
                        if (rValidadas[intervalIndex] > 0) {
                            rValidadas[intervalIndex] += validadas;
                        } else {
                            rValidadas[intervalIndex] = validadas;
                        }

                        if (rCompletadas[intervalIndex] > 0) {
                            rCompletadas[intervalIndex] += stops;
                        } else {
                            rCompletadas[intervalIndex] = stops;
                        }

                        if (rTotales[intervalIndex] > 0) {
                            rTotales[intervalIndex] += totales;
                        } else {
                            rTotales[intervalIndex] = totales;
                        }
                    }

                }

                returnData.put("totales", rTotales);
                returnData.put("validadas", rValidadas);
                returnData.put("completadas", rCompletadas);
                // Connections are closed only on the successful path, PI first and then the
                // warehouse.
                piSource.closeConnection();
                warehouseSource.closeConnection();
                return returnData;
            } else {
                LOG.debug("RMDQualityDataService -  error de conexion, retornando response null");
                return null;
            }
        } catch (Exception ex) {
            // Any exception not caught earlier, such as a bad parameter cast or a missing
            // configuration, is logged at debug level and gives null.
            LOG.debug("RMDQualityDataService -  exception", ex);
            return null;
        }
    }

    /**
     * Works like the extractor service's test, except that the task runs through
     * Utilities.runIndeterminateTask with a null first argument. The result is read from the
     * source's connected flag once that call returns.
     */
    private boolean testConnection(String dataSourceKey, Map<String, ISource> mapDataSource) {
        ISource dataSource = mapDataSource.get(dataSourceKey);
        dataSource.resetDataSource();
        TestConnectionTask task = new TestConnectionTask(dataSourceKey, dataSource);
        Utilities.runIndeterminateTask(null, task);
        return dataSource.isSuccessfullyConnected();
    }

    // Warehouse stops plus the PI stops in range that the warehouse does not already contain
    private List<IRMDStop> crossCheckStops(List<IRMDStop> whStops, List<IRMDStop> piStops, Date start, Date end) {
        // The warehouse stops come first, followed by the PI additions. For example, 3 warehouse
        // stops and 4 PI stops, of which 2 are already in the warehouse and 1 is out of range,
        // give 3 + 1 = 4. A null warehouse list contributes nothing, and a null PI list leaves
        // just the warehouse stops.
        List<IRMDStop> checkedList = new ArrayList();
        List<IRMDStop> stopsToAdd = new ArrayList();
        if (whStops != null) {

            checkedList.addAll(whStops);

        }

        Iterator piStopIterator;
        if (piStops != null) {

            piStopIterator = piStops.iterator();

            while (piStopIterator.hasNext()) {
                IRMDStop piStop = (IRMDStop) piStopIterator.next();

                if (!piStop.isContained(whStops) && piStop.isOnRange(start, end)) {
                    stopsToAdd.add(piStop);
                }
            }
        }

        checkedList.addAll(stopsToAdd);
        return checkedList;
    }


}
