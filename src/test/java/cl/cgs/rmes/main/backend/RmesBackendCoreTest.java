package cl.cgs.rmes.main.backend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.main.core.MainCore;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.dispatch.DispatchSource;
import cl.cgs.rmesdata.datasource.jigsaw.JigsawSource;
import cl.cgs.rmesdata.datasource.oracle.OracleSource;
import cl.cgs.rmesdata.datasource.sqlserver.SQLServerSource;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSourceSQLServer;
import cl.cgs.rmesdata.plugin.RMDData;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.BasicConfigurator;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Backend mode: MainCore started with arguments runs the licence check first; with no licence it
 * prints its refusal and never reaches RmesBackendCore.service. Behind the check, the service opens
 * the project from storage/ in the working directory and hands it to the automatic import. The
 * import needs a warehouse server (SQL Server or MySQL), which this machine has none of, so the
 * second test reaches the warehouse connection (a closed port on localhost) and checks that the run
 * ends in an exception without saving. Both start a JVM of their own in a temporary folder.
 */
class RmesBackendCoreTest {

    @Test
    void startedWithArgumentsWithoutLicenceRefusesBeforeTheService(@TempDir Path dir) throws Exception {
        String out = run(dir, MainCore.class.getName(), "extraccion");
        assertTrue(out.contains("Error, autentificacion invalida: Archivo 'public.key' no encontrado."), out);
        assertFalse(out.contains("Servicio de backend no disponible"), out);
    }

    @Test
    void serviceOpensTheProjectAndStopsAtTheMissingWarehouse(@TempDir Path dir) throws Exception {
        StorageManager storage = new StorageManager(dir.resolve("storage").toFile());
        storage.reload();
        RmesProject project = storage.createProject("planta");
        storage.openProject(project);
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        RMDData data = new RMDData();
        Map<String, ISource> sources = data.getData().getMapDataSource();
        WarehouseSourceSQLServer warehouse = new WarehouseSourceSQLServer();
        warehouse.setUrl("jdbc:sqlserver://localhost:" + closedPort + ";loginTimeout=5;encrypt=false");
        warehouse.setUserName("rmes");
        warehouse.setPassword("rmes");
        for (ISource source : new ISource[] {new DispatchSource(), new SQLServerSource(), new OracleSource(),
                new JigsawSource(), warehouse}) {
            sources.put(source.getDescriptorName(), source);
        }
        project.getWorkspace().getChain().getRootSubsystem().putPluginData("mes.rmesdata", data);
        storage.saveProject(project);
        File saved = new File(project.getDirectory(), "info_modified.json");
        long savedAt = saved.lastModified();

        String main = getClass().getName();
        String missing = run(dir, main, "otra", "2024-01-01", "2024-01-08");
        assertTrue(missing.contains("FALLO: Proyecto no encontrado en "), missing);
        String badDate = run(dir, main, "planta", "2024-13-01", "2024-01-08");
        assertTrue(badDate.contains("FALLO: Fecha no valida: 2024-13-01"), badDate);

        String out = run(dir, main, "planta", "2024-01-01", "2024-01-08", "2", "onlyWarehouse");
        assertTrue(out.contains("Offset: 2"), out);
        assertTrue(out.contains("onlyWarehouse Data: true"), out);
        assertTrue(out.contains("ISource: " + WarehouseSourceSQLServer.class.getName() + " cargada"), out);
        assertTrue(out.contains("No es posible establecer Conexi"), out);
        assertTrue(out.contains("FALLO: La importacion automatica del proyecto planta no termino"), out);
        assertEquals(savedAt, saved.lastModified(), "el proyecto no se guarda si la importacion falla");
    }

    /** Child JVM entry for the second test: the service as MainCore calls it after the check. */
    public static void main(String[] args) {
        BasicConfigurator.configure();
        try {
            new RmesBackendCore().service(args);
            System.out.println("TERMINADO");
        } catch (Exception ex) {
            System.out.println("FALLO: " + ex.getMessage());
        }
        System.exit(0);
    }

    private static String run(Path dir, String mainClass, String... args) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        List<String> cmd = new ArrayList<>(Arrays.asList(java, "-Djava.awt.headless=false", "-cp",
                System.getProperty("java.class.path"), mainClass));
        cmd.addAll(Arrays.asList(args));
        File log = dir.resolve("out.txt").toFile();
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(log).start();
        boolean ended = p.waitFor(90, TimeUnit.SECONDS);
        p.destroyForcibly();
        String out = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(ended, out);
        assertEquals(0, p.exitValue(), out);
        return out;
    }
}
