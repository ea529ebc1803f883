/*
 * Runs the backend service in child JVMs started by run() inside a JUnit temp folder. It checks
 * both their printed output and what they leave on disk or in the database. The second test builds
 * and saves the project in this JVM and runs the service twice through this class's main. It then
 * counts the warehouse rows and reopens the saved project to sum stop minutes per equipment.
 */
package cl.cgs.rmes.main.backend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.main.core.MainCore;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.csv.CSVSource;
import cl.cgs.rmesdata.datasource.dispatch.DispatchSource;
import cl.cgs.rmesdata.datasource.jigsaw.JigsawSource;
import cl.cgs.rmesdata.datasource.oracle.OracleSource;
import cl.cgs.rmesdata.datasource.sqlserver.SQLServerSource;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSourceMySQL;
import cl.cgs.rmesdata.plugin.RMDData;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.manager.RMDPropertiesManager;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.BasicConfigurator;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Backend mode: MainCore started with arguments runs the licence check first and, with no licence,
 * never reaches RmesBackendCore.service. Behind the check, the service opens the project from
 * storage/, imports the stops of its CSV source through the warehouse (the local MariaDB/MySQL,
 * database rmes_test, user rmes/rmes, set up by .ci/run; the test makes and drops the table) and
 * saves the repository built from the validated stops. Each run is a JVM of its own in a temp folder.
 */
class RmesBackendCoreTest {

    /**
     * This is only the server address. The database name is appended where a connection is opened,
     * while the warehouse source is given the bare URL.
     */
    private static final String URL = "jdbc:mysql://localhost:3306";

    /** The warehouse stop table, with the columns of the shipped stop_13.properties. */
    private static final String TABLE = "CREATE TABLE detenciones (id INT AUTO_INCREMENT PRIMARY KEY,"
            + " codigo_detencion VARCHAR(50), fecha_hora_inicio DATETIME, fecha_hora_termino DATETIME NULL,"
            + " duracion BIGINT, codigo_equipo VARCHAR(50), costo DOUBLE, destino_final VARCHAR(100),"
            + " tipo VARCHAR(20), sintoma VARCHAR(100), modo VARCHAR(100), causa VARCHAR(100), orden VARCHAR(50),"
            + " aviso VARCHAR(50), enviar_aviso BOOLEAN, usuario_ultima_mod VARCHAR(50), fecha_ultima_mod DATETIME,"
            + " detiene_sistema BOOLEAN, comentario VARCHAR(255), tiempo_administracion BIGINT,"
            + " tiempo_logistico BIGINT, tiempo_ejecucion BIGINT, validar BOOLEAN, activa BOOLEAN)";

    @Test
    void startedWithArgumentsWithoutLicenceRefusesBeforeTheService(@TempDir Path dir) throws Exception {
        // MainCore gets one argument. With no public.key in the temp folder it prints the licence
        // error, and the backend-unavailable text must not appear.
        String out = run(dir, MainCore.class.getName(), "extraccion");
        assertTrue(out.contains("Error, autentificacion invalida: Archivo 'public.key' no encontrado."), out);
        assertFalse(out.contains("Servicio de backend no disponible"), out);
    }

    @Test
    void serviceImportsTheCsvStopsThroughTheWarehouseIntoTheSavedRepository(@TempDir Path dir) throws Exception {
        // The project is saved under storage/ in the temp folder, where the child JVM, whose
        // working directory is that folder, opens it by name.
        StorageManager storage = new StorageManager(dir.resolve("storage").toFile());
        storage.reload();
        RmesProject project = storage.createProject("planta");
        storage.openProject(project);
        Subsystem root = project.getWorkspace().getChain().getRootSubsystem();
        // The equipment nicks CH01 and CV01 differ from the CSV codes CH-1 and CV-1; the mapping
        // further down links them.
        project.getWorkspace().addEquipment(root, new Equipment("CH01", "CH01"));
        project.getWorkspace().addEquipment(root, new Equipment("CV01", "CV01"));
        // The rows are two CH-1 stops of 1 h, one CV-1 stop of 30 min, an unmapped XX-9 code, and
        // a CV-1 stop dated before the import range. The final sums leave out the last two.
        Files.writeString(dir.resolve("stops.csv"), """
                equipo;inicio;termino;tipo;sintoma;modo;causa
                CH-1;2024-01-02 10:00:00;2024-01-02 11:00:00;MCM;S1;M1;C1
                CH-1;2024-01-02 14:00:00;2024-01-02 15:00:00;MCM;S1;M1;C1
                CV-1;2024-01-03 12:00:00;2024-01-03 12:30:00;MCE;S1;M1;C1
                XX-9;2024-01-03 13:00:00;2024-01-03 13:30:00;MCM;S1;M1;C1
                CV-1;2023-12-20 12:00:00;2023-12-20 13:00:00;MCE;S1;M1;C1
                """);
        RMDData data = RMDData.loadDefault();
        CSVSource source = new CSVSource();
        source.setHost(dir.resolve("stops.csv").toString());
        WarehouseSourceMySQL warehouse = new WarehouseSourceMySQL();
        warehouse.setUrl(URL);
        warehouse.setUserName("rmes");
        warehouse.setPassword("rmes");
        // Six sources are registered under their descriptor names, and the warehouse's name is
        // then chosen as the DBMS warehouse.
        for (ISource s : new ISource[] {new DispatchSource(), new SQLServerSource(), new OracleSource(),
                new JigsawSource(), source, warehouse}) {
            data.getData().getMapDataSource().put(s.getDescriptorName(), s);
        }
        data.getData().setDbmsWarehouse(warehouse.getDescriptorName());
        data.getData().setCheckCSVDataSource(true);
        RMDConfiguration stops = data.getData().getConfigurations().get(RMDConfiguration.STOP_CONFIG);
        for (String nick : new String[] {"CH01", "CV01"}) {
            RMDSubsystem rss = new RMDSubsystem(nick);
            // First two letters plus "-1" turns CH01 into CH-1 and CV01 into CV-1.
            rss.getMapCode().setValueAt(nick.substring(0, 2) + "-1", 7); // column 7: CSV code
            stops.getSubsystems().add(rss);
        }
        // The plugin data hangs on the root subsystem and is written to disk with the project by
        // saveProject.
        root.putPluginData("mes.rmesdata", data);
        storage.saveProject(project);
        // the warehouse table (source 13) in the test database, and the stop types the repository
        // reads ("event,state,cause": 1,0 = unscheduled maintenance, of cause M or E)
        Path conf = Files.createDirectories(dir.resolve("conf/rmesdata")).getParent();
        // Copies the bundled stop_13.properties and points its schema at rmes_test instead of
        // rmesdata.
        Files.writeString(conf.resolve("rmesdata/stop_13.properties"), new String(RMDPropertiesManager.class
                .getResourceAsStream("stop_13.properties").readAllBytes(), StandardCharsets.UTF_8)
                .replace("SCHEMA_NAME=rmesdata", "SCHEMA_NAME=rmes_test"));
        // Both the full names MCM and MCE and the letters M and E map to event 1, state 0, with
        // cause M or E.
        Files.writeString(conf.resolve("typeconf.xml"), """
                <tiposconf><mapas><mapa><key>MCM</key><value>1,0,M</value></mapa>
                <mapa><key>MCE</key><value>1,0,E</value></mapa><mapa><key>M</key><value>1,0,M</value></mapa>
                <mapa><key>E</key><value>1,0,E</value></mapa></mapas><gplanes/></tiposconf>""");

        String out;
        try (Connection db = DriverManager.getConnection(URL + "/rmes_test", "rmes", "rmes");
                Statement st = db.createStatement()) {
            // Dropping first clears any table left by an interrupted earlier run, so the row count
            // below starts from the single insert.
            st.execute("DROP TABLE IF EXISTS detenciones");
            st.execute(TABLE);
            try {
                // a stop validated by an earlier import: read back from the warehouse, kept and updated
                st.execute("INSERT INTO detenciones (validar, fecha_hora_inicio, fecha_hora_termino, duracion,"
                        + " codigo_equipo, tipo, sintoma, modo, causa, detiene_sistema, activa) VALUES"
                        + " (1, '2024-01-05 08:00:00', '2024-01-05 09:00:00', 3600000, 'CV01', 'MCE', 'S1', 'M1', 'C1', 1, 1)");
                // An unknown project name makes service throw. main prints FALLO with the message
                // and still exits 0, so run returns the output instead of failing.
                String missing = run(dir, getClass().getName(), "otra", "2024-01-01", "2024-01-08");
                assertTrue(missing.contains("FALLO: Proyecto no encontrado en "), missing);
                // The arguments are the project name, the two bounds of the import range, and
                // validateData.
                out = run(dir, getClass().getName(), "planta", "2024-01-01", "2024-01-08", "validateData");
                assertTrue(out.contains("TERMINADO"), out);
                // the 3 new stops added, the stored one updated in place (not added again)
                ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM detenciones WHERE validar = 1");
                // The 3 new rows plus the 1 inserted row give 4 validated rows. The XX-9 stop and
                // the out-of-range stop add none.
                assertTrue(rs.next() && rs.getInt(1) == 4, out);
            } finally {
                // The table is dropped in finally, so a failed assert leaves no table behind.
                st.execute("DROP TABLE detenciones");
            }
        }

        // 3 stops of the file in range and mapped (CH01 1 h + 1 h, CV01 30 min) and the stored 1 h of CV01
        storage = new StorageManager(dir.resolve("storage").toFile());
        // A fresh StorageManager rereads from disk what the child JVM saved, instead of using this
        // JVM's project objects.
        storage.reload();
        RmesProject saved = storage.getProject("planta");
        storage.openProject(saved);
        Map<String, Long> minutes = new TreeMap<>();
        for (IRepository repository : saved.getWorkspace().getChain().getRepositoryManager().getRepositories()) {
            for (Tuple t : repository.getAllTuples()) {
                // Durations are in milliseconds; dividing by 60000 gives whole minutes, summed per
                // equipment nick.
                minutes.merge(t.getNickTuple(), t.getDuration() / 60000, Long::sum);
            }
        }
        // CH01 is 60 + 60 = 120 and CV01 is 30 + 60 = 90. Map equality compares entries, so the
        // TreeMap matches Map.of.
        assertEquals(Map.of("CH01", 120L, "CV01", 90L), minutes, out);
    }

    /** Child JVM entry: the service as MainCore calls it after the check. */
    public static void main(String[] args) {
        // Sets up log4j console output in the child, which lands in out.txt along with everything
        // else printed.
        BasicConfigurator.configure();
        try {
            // Any exception is printed as FALLO and the process still exits 0, so run's exit check
            // passes and the printed text decides the outcome.
            new RmesBackendCore().service(args);
            System.out.println("TERMINADO");
        } catch (Exception ex) {
            System.out.println("FALLO: " + ex.getMessage());
        }
        // The explicit exit ends the child even if the service left non-daemon threads running.
        System.exit(0);
    }

    private static String run(Path dir, String mainClass, String... args) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The child reuses this JVM's class path and runs with the temp folder as its working
        // directory.
        List<String> cmd = new ArrayList<>(Arrays.asList(java, "-Djava.awt.headless=false", "-cp",
                System.getProperty("java.class.path"), mainClass));
        cmd.addAll(Arrays.asList(args));
        // Each run truncates and rewrites out.txt, so only the current run's output is read.
        File log = dir.resolve("out.txt").toFile();
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(log).start();
        // Waits up to 90 s. destroyForcibly does nothing to a child that has already ended and
        // kills one that has not.
        boolean ended = p.waitFor(90, TimeUnit.SECONDS);
        p.destroyForcibly();
        String out = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(ended, out);
        // exitValue is read only after the ended check, which has already failed on a timeout.
        assertEquals(0, p.exitValue(), out);
        return out;
    }
}
