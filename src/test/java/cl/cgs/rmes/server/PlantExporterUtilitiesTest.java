/*
 * Runs the suite's client code in child JVMs against a SuiteServerStandIn that each child starts
 * on a free port, and checks the lines each child prints. runInItsOwnJvm picks the port, writes
 * config_server.properties naming it, starts the given main class with the port and any extra
 * arguments, and returns the output once it has ended with END. Probe covers login, plant upload,
 * listing and download into a new project. Contexts wraps every remote naming context to count
 * opens and closes during the screens' calls and LDAP logins. One test needs no child JVM: it
 * calls ClientCliente against a port where nothing listens.
 */
package cl.cgs.rmes.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.engine.standin.SuiteServerStandIn;
import cl.cgs.engine.transportadores.EngineNode;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.storage.StorageSaveActionHelper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.spi.NamingManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The suite's login (LoginSuite, as the login dialog's task calls it) and plant upload and download
 * (PlantExporterUtilities, as the project dialog calls it) against the suite server's stand-in on a free
 * port named by config_server.properties: a wrong password is refused with the server's message, the right
 * one logs in (profile, login register); the uploaded plant is listed and comes back into a new local
 * project with the same equipment. ConfigServer reads the working directory, so this runs in a JVM of its
 * own in a temporary folder; it prints what it saw.
 */
class PlantExporterUtilitiesTest {

    @Test
    void logsInThenUploadsAndDownloadsThePlant(@TempDir Path dir) throws Exception {
        List<String> out = runInItsOwnJvm(dir, Probe.class);
        String all = String.join("\n", out);
        // The refusal is checked by its text, which is the server's message for admin with
        // password x.
        assertTrue(out.contains("refused false Contraseña incorrecta para el usuario admin"), all);
        // The profile and register numbers are whatever the server returns for admin; they are
        // compared as printed.
        assertTrue(out.contains("accepted true profile 5 register 1"), all);
        assertTrue(out.contains("structure [Planta]"), all);
        // Probe prints two equipment lines, one before upload and one after download. distinct
        // leaves a single line only when the two are identical.
        assertEquals(1, out.stream().filter(l -> l.startsWith("equipment ")).distinct().count(), all);
        // Probe does not add Equipo_1, so it is part of the project as created, listed after the
        // root and before E1 and E2.
        assertTrue(out.contains("equipment [Planta, Equipo_1, E1, E2]"), all);
    }

    @Test
    void aReportAskedOfAServerThatIsNotThereIsNotTakenAsCreated() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort(); // free, and closed again before the call
        }
        // ClientCliente is given the remoting URL directly, with no properties file involved.
        ClientCliente cliente = new ClientCliente(getClass().getClassLoader(), "http-remoting://localhost:" + port);
        EngineNode plant = new EngineNode(2, 1, 1, "Planta");
        // createReport must return false when no connection can be made.
        assertFalse(cliente.createReport(plant, "01-01-2020 00:00:00", "31-12-2020 23:59:59"));
    }

    @Test
    void theScreensServerCallsShareOneNamingContextAndStillGetAnswers(@TempDir Path dir) throws Exception {
        List<String> out = runInItsOwnJvm(dir, Contexts.class, "cliente");
        // Four true answers and one report, listed through a second PlantExporterUtilities.
        assertTrue(out.contains("answers true true true true 1"), String.join("\n", out));
        // Across both PlantExporterUtilities instances only one naming context is opened, and it
        // is never closed.
        assertTrue(out.contains("contexts opened 1 closed 0"), String.join("\n", out));
    }

    @Test
    void eachLdapLoginClosesTheNamingContextItOpens(@TempDir Path dir) throws Exception {
        List<String> out = runInItsOwnJvm(dir, Contexts.class, "ldap");
        // Each of the three logins fails with the no-connection message, because every factory
        // except the remote one throws CommunicationException.
        assertTrue(out.stream().filter(l -> l.startsWith("ldap false RMES - Sin conexion para")).count() == 3,
                String.join("\n", out));
        // Three logins open three contexts and close all three.
        assertTrue(out.contains("contexts opened 3 closed 3"), String.join("\n", out));
    }

    /**
     * Runs main in a JVM of its own in dir, with the port first and then args, for the stand-in on a free port
     * that config_server.properties names; returns what it printed, which ends in END.
     */
    private static List<String> runInItsOwnJvm(Path dir, Class<?> main, String... args) throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            // The port is found free and then released, so the child's server can bind it later.
            port = s.getLocalPort();
        }
        // The backslashes are the .properties escape for ':'. The URL names the same port as host
        // and port.
        Files.write(dir.resolve("config_server.properties"), List.of("host=localhost", "port=" + port,
                "providerURL=http-remoting\\://localhost\\:" + port), StandardCharsets.ISO_8859_1);
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Headless, unlike the launcher tests, because no window is needed. In the child, args[0]
        // is the port and the extra arguments follow it.
        List<String> command = new ArrayList<>(List.of(java, "-Djava.awt.headless=true", "-cp",
                System.getProperty("java.class.path"), main.getName(), String.valueOf(port)));
        command.addAll(List.of(args));
        Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("out.txt").toFile()).start();
        boolean ended = p.waitFor(90, TimeUnit.SECONDS);
        p.destroyForcibly();
        List<String> out = Files.readAllLines(dir.resolve("out.txt"), StandardCharsets.UTF_8);
        // The whole output becomes the failure message when the child timed out or never printed
        // END.
        assertTrue(ended && out.contains("END"), String.join("\n", out));
        return out;
    }

    /**
     * Runs in the child JVM: counts the remote naming contexts the program opens and closes (each one holds
     * a connection to the server), while the screens' calls (mode cliente) or LDAP logins (mode ldap) run
     * against the stand-in. No LDAP directory is reachable here, as on a machine without one.
     */
    public static final class Contexts {
        public static void main(String[] args) throws Exception {
            AtomicInteger opened = new AtomicInteger();
            AtomicInteger closed = new AtomicInteger();
            // NamingManager accepts this builder only once per JVM, and every InitialContext
            // created afterwards goes through it.
            NamingManager.setInitialContextFactoryBuilder(env -> {
                // Any environment that does not ask for the JBoss remote factory, such as the LDAP
                // logins', gets a factory that always throws CommunicationException, so no
                // directory is contacted.
                if (!org.jboss.naming.remote.client.InitialContextFactory.class.getName()
                        .equals(env.get(Context.INITIAL_CONTEXT_FACTORY))) {
                    return e -> {
                        throw new CommunicationException("sin directorio LDAP");
                    };
                }
                return e -> {
                    // The real remote factory opens the context. It is counted only after creation
                    // succeeds.
                    Context c = new org.jboss.naming.remote.client.InitialContextFactory().getInitialContext(e);
                    opened.incrementAndGet();
                    // A dynamic proxy over Context forwards every call to the real context and
                    // counts each close before forwarding it.
                    return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[]{Context.class},
                            (proxy, m, a) -> {
                                if (m.getName().equals("close")) {
                                    closed.incrementAndGet();
                                }
                                try {
                                    return m.invoke(c, a);
                                } catch (InvocationTargetException ex) {
                                    // Rethrows the target's own exception, so callers see the
                                    // naming exception rather than the reflection wrapper.
                                    throw ex.getCause();
                                }
                            });
                };
            });
            int port = Integer.parseInt(args[0]);
            SuiteServerStandIn server = new SuiteServerStandIn("localhost", port, new File("suiteserver"));
            try {
                // args[1] selects the mode; any value other than cliente runs the LDAP logins.
                if (args[1].equals("cliente")) {
                    // The provider URL is read back from config_server.properties in the working
                    // folder.
                    String url = ConfigServer.getServerURL().getProviderURL();
                    PlantExporterUtilities pu = new PlantExporterUtilities(Contexts.class.getClassLoader(), url);
                    boolean connected = pu.testConnection();
                    boolean properties = pu.getProperties() != null;
                    boolean created = pu.createReport(new EngineNode(2, 1, 1, "Planta"), "01-01-2020 00:00:00",
                            "31-12-2020 23:59:59");
                    // each action of the screens makes its own PlantExporterUtilities
                    List<?> reports = new PlantExporterUtilities(Contexts.class.getClassLoader(), url).getReports(2);
                    // Prints reports.size(), or -1 when getReports returned null.
                    System.out.println("answers " + connected + " " + properties + " " + created + " " + (reports != null)
                            + " " + (reports == null ? -1 : reports.size()));
                } else {
                    Configuration.setInstance(new Configuration());
                    LoginSuite login = LoginSuiteManager.getInstance().getLoginRmes();
                    for (int i = 0; i < 3; i++) {
                        // args[0], the port, is passed as a string, and an empty array is the last
                        // argument.
                        System.out.println("ldap " + login.authorizeLdap("admin", "admin", "localhost", args[0], new String[0])
                                + " " + login.getMessageError());
                    }
                }
                System.out.println("contexts opened " + opened.get() + " closed " + closed.get());
                System.out.println("END");
            } finally {
                // The server is stopped and the JVM exits with 0 even after an exception. The
                // parent then finds no END and fails.
                server.stop();
                System.exit(0);
            }
        }
    }

    /** Runs in the child JVM, working directory = the temporary folder. */
    public static final class Probe {
        public static void main(String[] args) throws Exception {
            int port = Integer.parseInt(args[0]);
            SuiteServerStandIn server = new SuiteServerStandIn("localhost", port, new File("suiteserver"));
            try {
                Configuration.setInstance(new Configuration());
                LoginSuite login = LoginSuiteManager.getInstance().getLoginRmes();
                // A wrong password first, then the right one, on the same LoginSuite.
                // getMessageError is read right after each authorize.
                System.out.println("refused " + login.authorize("admin", "x", "localhost", args[0]) + " " + login.getMessageError());
                System.out.println("accepted " + login.authorize("admin", "admin", "localhost", args[0]) + " profile "
                        + login.getUserPerfil() + " register " + login.getUserRegisterCo());

                // Storage goes under the working folder, which is the parent's temporary
                // directory.
                StorageManager manager = new StorageManager(new File("storage"));
                manager.reload();
                RmesProject project = manager.createProject("Planta");
                project.swap();
                Workspace ws = project.getWorkspace();
                ws.addEquipment(ws.getChain().getRootSubsystem(), new Equipment("E1", "E1"));
                ws.addEquipment(ws.getChain().getRootSubsystem(), new Equipment("E2", "E2"));
                // The workspace is saved before uploadPlanta is given the project.
                new StorageSaveActionHelper().save(manager, ws);
                System.out.println("equipment " + names(ws));
                String url = ConfigServer.getServerURL().getProviderURL();
                // The returned id selects this plant for the download below.
                int id = new PlantExporterUtilities(ws, Probe.class.getClassLoader(), url).uploadPlanta(project);

                PlantExporterUtilities pu = new PlantExporterUtilities(Probe.class.getClassLoader(), url);
                List<String> plants = new ArrayList<>();
                // The plant names are the children of the first node in the company structure.
                for (EngineNode plant : pu.getCompanyStructure().get(0).getChildren()) {
                    plants.add(plant.getNodeName());
                }
                System.out.println("structure " + plants);
                String here = new File("").getAbsolutePath();
                // The download is written under the working folder, and the import reads it from
                // server/Planta.rmes there.
                pu.downloadRmesFile(here, id);
                // The project is imported under a new name, Planta_2, and opened so its workspace
                // can be listed.
                RmesProject back = manager.importProject("Planta_2", new File(here, "server/Planta.rmes"));
                manager.openProject(back);
                System.out.println("equipment " + names(back.getWorkspace()));
                System.out.println("END");
            } finally {
                server.stop();
                System.exit(0);
            }
        }

        /**
         * Lists the root's name first, then every name getChildrenAll returns, in that order.
         */
        private static List<String> names(Workspace ws) {
            List<String> names = new ArrayList<>();
            Subsystem root = ws.getChain().getRootSubsystem();
            names.add(root.getName());
            for (Subsystem s : root.getChildrenAll()) {
                names.add(s.getName());
            }
            return names;
        }
    }
}
