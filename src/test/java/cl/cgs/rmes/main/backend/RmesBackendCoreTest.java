package cl.cgs.rmes.main.backend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.main.core.MainCore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Backend mode: MainCore started with arguments runs the licence check first; with no licence it
 * prints its refusal and never reaches RmesBackendCore.service. MainCore makes conf/ in the working
 * directory, so it runs in a JVM of its own started in a temporary folder.
 */
class RmesBackendCoreTest {

    @Test
    void startedWithArgumentsWithoutLicenceRefusesBeforeTheService(@TempDir Path dir) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder(java, "-Djava.awt.headless=false", "-cp", System.getProperty("java.class.path"),
                MainCore.class.getName(), "extraccion").directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("out.txt").toFile()).start();
        boolean ended = p.waitFor(90, TimeUnit.SECONDS);
        p.destroyForcibly();
        String out = new String(Files.readAllBytes(dir.resolve("out.txt")), StandardCharsets.UTF_8);
        assertTrue(ended, out);
        assertEquals(0, p.exitValue(), out);
        assertTrue(out.contains("Error, autentificacion invalida: Archivo 'public.key' no encontrado."), out);
        assertFalse(out.contains("Servicio de backend no disponible"), out);
    }
}
