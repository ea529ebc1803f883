/*
 * Exercises the mes.rmesdata plug-in through four scenarios. The first checks that the detention
 * table service pairs repository stops with warehouse notices. The second checks that a notice
 * takes its planner fields from a location entry written to a properties file. The last two run
 * the EFF creation service and check which data sources are still connected afterwards. Each test
 * resets the Configuration singleton and builds its own plant with one equipment, CH01, inside a
 * Chain, attaching plug-in data to the plant under mes.rmesdata. Tests that write under
 * RMDPropertiesManager.CONF_DIR delete the file and reload the properties in finally, so later
 * tests do not see the entry.
 */
package cl.cgs.rmesdata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rdc.ui.service.RDCDetentionTableServiceProvider;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.SymptomRf;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterSimple;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.transporters.RmesUtilSapTuple;
import cl.cgs.rmes.utilities.transporters.RmesUtilSapTupleTransporter;
import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.csv.CSVSource;
import cl.cgs.rmesdata.datasource.dispatch.DispatchSource;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSourceMySQL;
import cl.cgs.rmesdata.plugin.RMDData;
import cl.cgs.rmesdata.service.RMDEFFCreationService;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.notice.RMDNotice;
import cl.cgs.rmesdata.transform.core.data.novelty.RMDNovelty;
import cl.cgs.rmesdata.transform.core.manager.RMDPropertiesManager;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The notices the RDC report (mes.rdc) asks of the mes.rmesdata service for the stops of CH01: the
 * plant's RMESdata settings keep its stops in a CSV warehouse, code CH-1. CH01's repository has
 * stops at 10:00, 14:00 and 18:00 of 2024-03-01; the warehouse has CH-1 stops at 10:00 (order
 * OT-100, symptom Vibracion, cause Desgaste), 14:00 (OT-200, Ruido, Fatiga) and one a month earlier,
 * so the service pairs 2 of the 3 stops: 10:00 OT-100 and 14:00 OT-200.
 */
class RMDServiceTest {

    /**
     * One pattern is used for repository stops, CSV rows and query bounds, so dates that are
     * compared across them are parsed the same way.
     */
    private static final SimpleDateFormat F = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * JUnit gives each test a fresh temporary directory and deletes it afterwards; the CSV
     * warehouse file is written here.
     */
    @TempDir
    File tmp;

    /**
     * Builds a repository stop typed MCM, the same type written in the tipo column of the CSV
     * rows.
     */
    private static Tuple stop(String from, String to) throws Exception {
        Tuple t = new Tuple(F.parse(from), F.parse(to));
        t.setTupleType(TupleType.MCM);
        return t;
    }

    @Test
    void rdcGetsTheWarehouseNoticesOfItsStops() throws Exception {
        Configuration.setInstance(new Configuration());
        // Plug-ins are read from target/plugins, so that directory has to be populated before this
        // test runs.
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Subsystem ch01 = new Equipment("CH01", "CH01");
        plant.addSubsystem(ch01);
        // The Chain is built around the plant after CH01 has been added to it.
        Chain chain = new Chain(plant);
        Repository repository = new Repository("R");
        // Holds three one-hour stops on 2024-03-01; the 18:00 stop has no warehouse row, so it is
        // the one that gets no notice.
        repository.setTuples("CH01", new ArrayList<>(Arrays.asList(stop("2024-03-01 10:00:00", "2024-03-01 11:00:00"),
                stop("2024-03-01 14:00:00", "2024-03-01 15:00:00"), stop("2024-03-01 18:00:00", "2024-03-01 19:00:00"))));
        ch01.getImportedData().setRepository(repository);

        File csv = new File(tmp, "warehouse.csv");
        // The file is semicolon-separated with a header row, and its columns are equipment, start,
        // end, type, symptom, mode, cause and order. The OT-999 row is dated 2024-02-01, which is
        // outside the day queried below.
        Files.writeString(csv.toPath(), "equipo;inicio;termino;tipo;sintoma;modo;causa;orden\n"
                + "CH-1;2024-03-01 10:00:00;2024-03-01 11:00:00;MCM;Vibracion;Rodamiento;Desgaste;OT-100\n"
                + "CH-1;2024-03-01 14:00:00;2024-03-01 15:00:00;MCM;Ruido;Correa;Fatiga;OT-200\n"
                + "CH-1;2024-02-01 18:00:00;2024-02-01 19:00:00;MCM;Ruido;Correa;Fatiga;OT-999\n");
        CSVSource source = new CSVSource();
        // The CSV source takes the file's absolute path as its host.
        source.setHost(csv.getAbsolutePath());
        RMDData data = RMDData.loadDefault();
        data.getData().getMapDataSource().put("CSV", source);
        // The source is registered under the name "CSV", and that same name is then chosen as the
        // warehouse, so the two strings must match.
        data.getData().setDbmsWarehouse("CSV");
        RMDSubsystem rss = new RMDSubsystem("CH01");
        // Links plant code CH01 to CH-1, the equipment value in every CSV row.
        rss.getMapCode().setValueAt("CH-1", 7); // column 7: CSV code
        data.getData().getConfigurations().get(RMDConfiguration.STOP_CONFIG).getSubsystems().add(rss);
        plant.putPluginData("mes.rmesdata", data);

        // what RDCJKDetailPanel asks for the equipment it details
        RDCContext context = new RDCContext(chain);
        // The queried interval runs from midnight to midnight of 2024-03-01. It holds all three
        // repository stops and excludes the February row.
        IInterval day = IntervalFactory.create(F.parse("2024-03-01 00:00:00"), F.parse("2024-03-02 00:00:00"));
        // The day is its own only sub-interval.
        context.setIntervalCutter(new IntervalCutterSimple(day, Collections.singletonList(day)));
        // One equipment goes in, so one transporter is expected back, as asserted below.
        List<RmesUtilSapTupleTransporter> transporters = new RDCDetentionTableServiceProvider()
                .getDetentionsSap(context, Collections.singletonList(ch01));

        List<String> notices = new ArrayList<>();
        // Each tuple is formatted as nick, start as 24-hour HH:MM (%tR), order, symptom text and
        // cause text. For example, the 10:00 stop gives "CH01 10:00 OT-100 Vibracion Desgaste".
        for (Object o : transporters.get(0).getTuples()) {
            RmesUtilSapTuple sap = (RmesUtilSapTuple) o;
            notices.add(String.format("%s %tR %s %s %s", sap.getNick(), RmesDateManager.toDate(sap.getFrom()),
                    sap.getOrden(), sap.getTextoSintoma(), sap.getTextoCausa()));
        }
        assertEquals(1, transporters.size());
        // Only two strings appear, in start order, because the 18:00 stop is matched by no
        // warehouse row.
        assertEquals(Arrays.asList("CH01 10:00 OT-100 Vibracion Desgaste", "CH01 14:00 OT-200 Ruido Fatiga"), notices);
    }

    /**
     * A notice for a CH01 novelty built from its configured location entry (stop source 6,
     * UBICACION.CH01 = location.equipment.planner group.planner plant), as for a stop.
     */
    @Test
    void noveltyNoticeTakesThePlannerPlantOfItsLocationEntry() throws Exception {
        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        plant.addSubsystem(new Equipment("CH01", "CH01"));
        Chain chain = new Chain(plant);
        // The data manager is initialised with this chain before the chain's simoca manager is
        // filled in.
        RMDDataManager.getInstance().init(chain);
        SimocaManagerNew simoca = chain.getSimocaManager();
        // Each list holds a single NO_CONFIGURADO entry, and CH01's catalog holds that one failure
        // mode.
        FailureModeRf mode = new FailureModeRf("Sin modo", Keys.NO_CONFIGURADO);
        simoca.setListFailureModes(new ArrayList<>(Arrays.asList(mode)));
        simoca.setListCauses(new ArrayList<>(Arrays.asList(new CauseRf("Sin causa", Keys.NO_CONFIGURADO))));
        simoca.setListSymptoms(new ArrayList<>(Arrays.asList(new SymptomRf("Sin sintoma", Keys.NO_CONFIGURADO))));
        CatalogRf catalog = new CatalogRf("Catalogo");
        catalog.addFailureMode(mode);
        simoca.getMapSsToCatalog().put("CH01", catalog);
        // confExisted records whether a top-level conf directory was already there, so cleanup
        // removes it only if this test created it.
        File conf = new File(RMDPropertiesManager.CONF_DIR, "stop_6.properties");
        boolean confExisted = new File("conf").exists();
        conf.getParentFile().mkdirs();
        // The entry has four dot-separated parts; the third and fourth, G2 and P1, are what the
        // notice must expose.
        Files.writeString(conf.toPath(), "UBICACION.CH01=UT-CH.EQ-CH01.G2.P1\n");
        // Reloads so the manager reads the file just written.
        RMDPropertiesManager.reload();
        try {
            RMDNovelty novelty = new RMDNovelty("CH01");
            novelty.setTipo("MCM");
            RMDNotice notice = new RMDNotice(0, "CH01", "CH01", F.parse("2024-03-01 10:00:00"),
                    F.parse("2024-03-01 11:00:00"), TupleType.MCM, "rmes", "", novelty);
            // The planner fields are read straight after construction, so the constructor must
            // have filled them from the location entry.
            assertEquals("G2 P1", notice.getGrupoPlanificador() + " " + notice.getCentroPlanificador());
        } finally {
            // File.delete fails on a non-empty directory, so any other files already in the config
            // directory are kept.
            conf.delete();
            conf.getParentFile().delete();
            if (!confExisted) {
                new File("conf").delete();
            }
            // Reloads again so the removed entry no longer applies to later tests.
            RMDPropertiesManager.reload();
        }
    }

    /**
     * The EFF service (run by the automatic extraction with generateEFF) when no equipment has a
     * Dispatch code: nothing to create, and both connections it opened are closed again. The local
     * MariaDB (rmes_test, rmes/rmes) stands in for the Dispatch and warehouse servers.
     */
    @Test
    void effServiceWithNoDispatchCodedEquipmentClosesBothConnections() throws Exception {
        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        plant.addSubsystem(new Equipment("CH01", "CH01"));
        Chain chain = new Chain(plant);
        RMDData data = RMDData.loadDefault();
        // Both JDBC sources point at the same local database and are registered under their own
        // descriptor names, which the assertions below look up as "Dispatch" and "WarehouseMySQL".
        for (AJDBCSource s : new AJDBCSource[] {new DispatchSource(), new WarehouseSourceMySQL()}) {
            s.setUrl("jdbc:mysql://localhost:3306/rmes_test");
            s.setUserName("rmes");
            s.setPassword("rmes");
            data.getData().getMapDataSource().put(s.getDescriptorName(), s);
        }
        // Selects the warehouse by the name WarehouseSourceMySQL registered under.
        data.getData().setDbmsWarehouse("WarehouseMySQL");
        plant.putPluginData("mes.rmesdata", data);

        // Map.of rejects null values, so the chain and both dates must all be non-null.
        Map<String, Object> result = new RMDEFFCreationService().serve(Map.of("chain", chain,
                "fechaInicio", F.parse("2024-03-01 00:00:00"), "fechaFin", F.parse("2024-03-02 00:00:00")));

        // An empty map marks the case with nothing to create, while the next test expects null on
        // failure.
        assertTrue(result.isEmpty());
        // The connection flags are checked on the sources held by the RMDDataManager singleton
        // after the call.
        Map<String, ISource> sources = RMDDataManager.getInstance().getData().getMapDataSource();
        assertFalse(sources.get("Dispatch").isSuccessfullyConnected());
        assertFalse(sources.get("WarehouseMySQL").isSuccessfullyConnected());
    }

    /**
     * The EFF service with Dispatch reachable but a warehouse whose connection test fails (its CSV
     * file is not there): nothing is loaded, and the service reports the failure with null.
     */
    @Test
    void effServiceWithFailedWarehouseTestReportsFailure() throws Exception {
        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        plant.addSubsystem(new Equipment("CH01", "CH01"));
        Chain chain = new Chain(plant);
        RMDData data = RMDData.loadDefault();
        DispatchSource dispatch = new DispatchSource();
        dispatch.setUrl("jdbc:mysql://localhost:3306/rmes_test");
        dispatch.setUserName("rmes");
        dispatch.setPassword("rmes");
        data.getData().getMapDataSource().put(dispatch.getDescriptorName(), dispatch);
        CSVSource warehouse = new CSVSource();
        // Points at a file that is never written in tmp, so the warehouse connection test fails.
        warehouse.setHost(new File(tmp, "warehouse.csv").getAbsolutePath());
        data.getData().getMapDataSource().put("CSV", warehouse);
        data.getData().setDbmsWarehouse("CSV");
        plant.putPluginData("mes.rmesdata", data);

        Map<String, Object> result = new RMDEFFCreationService().serve(Map.of("chain", chain,
                "fechaInicio", F.parse("2024-03-01 00:00:00"), "fechaFin", F.parse("2024-03-02 00:00:00")));

        assertNull(result);
        Map<String, ISource> sources = RMDDataManager.getInstance().getData().getMapDataSource();
        // Dispatch must end up disconnected even though the service failed.
        assertFalse(sources.get("Dispatch").isSuccessfullyConnected());
    }
}
