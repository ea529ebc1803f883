/*
 * Drives the repository import without its dialogs. A RepositoryUpdateCsvProcessor reads CSV files
 * inside a RepositoryPreUpdateTask, the task runs on the calling thread,
 * RepositoryUtilities.handle turns its result into repository data on the chain, and importToPlant
 * moves the repository's tuples onto the equipment. Tests that need a plant build a new project in
 * the JUnit temporary folder. The checks are summed stop hours per equipment, sorted nick-and-type
 * pairs of tuples, and the result code the task gives for malformed files. The last two tests use
 * Tuple's serial round trip and BasicTupleDataFill on their own.
 */
package cl.cgs.rmes.imported.tupleManagment.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTupleDataFill;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryPreUpdateTask;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryPreUpdateTaskResult;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUpdateCsvProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUtilities;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.schemas.xml.Mapa;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmesdata.load.repository.RMDRepositoryLoader;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The README's way in for event data: the repository manager's "Crear desde CSV" on
 * samples/stops.csv, then "Importar a planta". By hand, the file's stops: CH01 2 + 3 + 8 h,
 * CV01 1 + 4 + 2 h, MO01 6 + 12 h.
 */
class RepositoryCsvImportTest {

    /**
     * JUnit injects a new empty folder for each test method, so one test never sees another's
     * storage or generated CSV files.
     */
    @TempDir
    File tmp;

    @Test
    void sampleStopsReachThePlantEquipment() throws Exception {
        Configuration.setInstance(new Configuration());
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        // The workspace and chain are read only after swap, the same order plant() uses.
        project.swap();
        Workspace ws = project.getWorkspace();
        Chain chain = ws.getChain();
        Equipment ch = new Equipment("Chancador", "CH01"), cv = new Equipment("Correa", "CV01"),
                mo = new Equipment("Molino", "MO01");
        for (Equipment e : new Equipment[] { ch, cv, mo }) {
            // hours() looks up each equipment's tuples by its nickname, so these codes must be the
            // ones the sample's stops are listed under.
            ws.addEquipment(chain.getRootSubsystem(), e);
        }

        // what RepositoryCreateFromCsvAction runs once the file and name are chosen
        RepositoryPreUpdateTask task = new RepositoryPreUpdateTask(new RepositoryUpdateCsvProcessor(
                Collections.singletonList(new File("samples/stops.csv")), chain, "Muestra"));
        // run is called directly on this thread, so the task's result is already set when handle
        // reads it.
        task.run();
        // handle gets null in place of a window and true as its flag. A non-null result means the
        // data was accepted, and the next lines check that exactly one repository was added under
        // the chosen alias.
        assertNotNull(RepositoryUtilities.handle(null, task, chain, true));
        List<IRepository> repositories = chain.getRepositoryManager().getRepositories();
        assertEquals(1, repositories.size());
        assertEquals("Muestra", repositories.get(0).getAlias());

        // "Importar a planta"
        chain.getRepositoryManager().importToPlant(repositories.get(0), chain);
        // 13, 7 and 18 are the sums of the class comment's per-stop hours. The 1e-9 delta allows
        // only rounding from the millisecond-to-hour division.
        assertEquals(13, hours(ch), 1e-9);
        assertEquals(7, hours(cv), 1e-9);
        assertEquals(18, hours(mo), 1e-9);
    }

    /**
     * RMESdata hands its stops to the repository in the default layout
     * (RMDRepositoryLoader.exportStopsToFile: type in Tipo and GPlan); read back, every stop keeps
     * its type, those without cause (MP, DO) too.
     */
    @Test
    void stopsExportedForTheRepositoryReadBackWithTheirTypes() throws Exception {
        Configuration.setInstance(new Configuration());
        Chain chain = plant(new Equipment("Chancador", "CH01"), new Equipment("Correa", "CV01"),
                new Equipment("Molino", "MO01"));
        RepositoryPreUpdateTask task = new RepositoryPreUpdateTask(new RepositoryUpdateCsvProcessor(
                Collections.singletonList(new File("samples/stops.csv")), chain, "Muestra"));
        task.run();
        List<Tuple> stops = RepositoryUtilities.handle(null, task, chain, true).getProcessedRepository().getAllTuples();
        // The tuples read from the sample are written out again in the default layout to
        // tmp/stops.csv, and the returned File is read back below.
        File file = RMDRepositoryLoader.exportStopsToFile(new File(tmp, "stops.csv").getPath(), stops, null, false);
        // A type configuration built in code, with one Mapa per type key. The values are passed
        // through as they stand. MP and DO are included so the stops without a cause have a
        // mapping too.
        Tiposconf tc = new Tiposconf();
        tc.setMapas(new Tiposconf.Mapas());
        for (String[] kv : new String[][] { { "MCM", "1,0,M" }, { "MCE", "1,0,E" }, { "M", "1,0,M" },
                { "E", "1,0,E" }, { "MP", "1,1,X" }, { "DO", "0,1,X" } }) {
            Mapa m = new Mapa();
            m.setKey(kv[0]);
            m.setValue(kv[1]);
            tc.getMapas().getMapa().add(m);
        }
        RepositoryUpdateCsvProcessor processor = new RepositoryUpdateCsvProcessor(file, chain, "Copia");
        // setTiposconf is called before the task is built, so the reader uses these mappings for
        // the exported file.
        processor.setTiposconf(tc);
        task = new RepositoryPreUpdateTask(processor);
        task.run();
        BasicRepositoryData read = RepositoryUtilities.handle(null, task, chain, true);
        // On failure the message shows the task's result code instead of a bare null.
        assertNotNull(read, String.valueOf(task.getResult()));
        // types() reduces both sides to sorted "nick type" strings. Reading order does not matter,
        // but every stop's type must survive, and duplicates count because lists are compared.
        assertEquals(types(stops), types(read.getProcessedRepository().getAllTuples()));
    }

    /**
     * A second import of RMESdata over the same days goes into the repository in use: its stops
     * already there are warnings, which the silent mode (backend) accepts, and the updated
     * repository reaches the plant.
     */
    @Test
    void stopsLoadedAgainIntoTheUsedRepositoryReachThePlant() throws Exception {
        Configuration.setInstance(new Configuration());
        Equipment ch = new Equipment("Chancador", "CH01"), mo = new Equipment("Molino", "MO01");
        Chain chain = plant(ch, mo);
        File stops = new File("samples/stops.csv");
        RepositoryPreUpdateTask task = new RepositoryPreUpdateTask(new RepositoryUpdateCsvProcessor(
                Collections.singletonList(stops), chain, "Muestra"));
        task.run();
        // The return value is not checked; the repository count below relies on this first handle
        // having added one.
        RepositoryUtilities.handle(null, task, chain, true);
        IRepository used = chain.getRepositoryManager().getRepositories().get(0);
        chain.getRepositoryManager().importToPlant(used, chain);

        // RMDDataManager is initialised with this chain before its loader is called.
        RMDDataManager.getInstance().init(chain);
        // The same file is loaded again into the repository already in use, with true as the
        // silent mode; the call must report success.
        assertTrue(RMDRepositoryLoader.loadTuplesIntoRepository(null, used, Collections.singletonList(stops), true));
        // There is still one repository, and the hours stay 13 and 18 rather than doubling. The
        // second load therefore updated the used repository and did not duplicate its stops.
        assertEquals(1, chain.getRepositoryManager().getRepositories().size());
        assertEquals(13, hours(ch), 1e-9);
        assertEquals(18, hours(mo), 1e-9);
    }

    /** A stop whose duration is not a number ("Mx") is a conflict of its line, not an error of the read. */
    @Test
    void stopWithUnreadableDurationIsAConflict() throws Exception {
        Configuration.setInstance(new Configuration());
        Chain chain = plant(new Equipment("Chancador", "CH01"));
        File file = new File(tmp, "bad.csv");
        // A header and two stops in the semicolon layout. The first stop is well formed; the
        // second has Mx as its Duracion.
        Files.write(file.toPath(), Arrays.asList(
                "Fecha;Duracion;Tipo;Costo;Equipo;Sintoma;Modo de Falla;Causa;Orden;Impacto;Det. Sistema;Comentario",
                "1704268800000;2;MCM;0;CH01;;;;;1;0;", "1704895200000;Mx;MCE;0;CH01;;;;;1;0;"));
        RepositoryPreUpdateTask task = new RepositoryPreUpdateTask(new RepositoryUpdateCsvProcessor(
                Collections.singletonList(file), chain, "Muestra"));
        task.run();
        // The well-formed first line does not change the outcome: the whole file is reported as
        // CONFLICT_EXCEPTION.
        assertEquals(RepositoryPreUpdateTaskResult.CONFLICT_EXCEPTION, task.getResult());
    }

    /** A file ending with a blank line is a reader error of the file, not an unknown failure. */
    @Test
    void fileEndingWithABlankLineIsAReaderError() throws Exception {
        Configuration.setInstance(new Configuration());
        Chain chain = plant(new Equipment("Chancador", "CH01"));
        File file = new File(tmp, "blank.csv");
        // Files.write ends every element with a line separator, so the trailing empty string
        // leaves a blank line at the end of the file.
        Files.write(file.toPath(), Arrays.asList(
                "Fecha;Duracion;Tipo;Costo;Equipo;Sintoma;Modo de Falla;Causa;Orden;Impacto;Det. Sistema;Comentario",
                "1704268800000;2;MCM;0;CH01;;;;;1;0;", ""));
        RepositoryPreUpdateTask task = new RepositoryPreUpdateTask(new RepositoryUpdateCsvProcessor(
                Collections.singletonList(file), chain, "Muestra"));
        task.run();
        // The blank line is reported as TUPLE_READER_EXCEPTION, while the earlier well-formed stop
        // does not change that.
        assertEquals(RepositoryPreUpdateTaskResult.TUPLE_READER_EXCEPTION, task.getResult());
    }

    /** A stop stored in its serial line reads back with its original date. */
    @Test
    void storedStopKeepsItsOriginalDate() throws Exception {
        Tuple stop = new Tuple(new Date(1577880000000L), 3600000L);
        Tuple read = new Tuple();
        // persistSerial and restoreSerial each get null as their second argument. The round trip
        // must keep getOrDate unchanged.
        read.restoreSerial(stop.persistSerial(null), null);
        assertEquals(stop.getOrDate(), read.getOrDate());
    }

    /** A stop made from a stored one for another date (e.g. split by date) keeps the stored one's fields. */
    @Test
    void stopCreatedFromAStoredOneKeepsItsFields() {
        Tuple stored = new Tuple(new Date(1577880000000L), 3600000L);
        stored.setTupleType(TupleType.MCE);
        stored.setNickTuple("CH01");
        // The new date is 1800000 later than the stored one (1577881800000 − 1577880000000), and
        // 1800000 is passed with it. Only the nick and the type are checked to carry over.
        Tuple part = new BasicTupleDataFill(stored).create(new Date(1577881800000L), 1800000L);
        assertEquals("CH01 MCE", part.getNickTuple() + " " + part.getTupleType());
    }

    /**
     * Sets up the first test's plant under tmp/storage: it creates project Planta, swaps to it,
     * adds each given equipment under the root subsystem and returns the chain.
     */
    private Chain plant(Equipment... equipment) throws Exception {
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        for (Equipment e : equipment) {
            project.getWorkspace().addEquipment(project.getWorkspace().getChain().getRootSubsystem(), e);
        }
        return project.getWorkspace().getChain();
    }

    private static List<String> types(List<Tuple> tuples) {
        // Maps each tuple to "nick type" and sorts, so two lists compare equal whatever order the
        // tuples came in. An empty input gives an empty list.
        return tuples.stream().map(t -> t.getNickTuple() + " " + t.getTupleType()).sorted().collect(Collectors.toList());
    }

    private static double hours(Equipment e) {
        double ms = 0;
        // Sums getDuration over the tuples the equipment's repository holds for its nickname. An
        // equipment with none gives 0.
        for (Tuple t : e.getImportedData().getRepository().getTuples(e.getNickname())) {
            ms += t.getDuration();
        }
        // Durations are counted as milliseconds, 3600000 to the hour, so 46800000 gives 13.
        return ms / 3600000.0;
    }
}
