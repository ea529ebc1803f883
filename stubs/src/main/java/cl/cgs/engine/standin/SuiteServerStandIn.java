// Stand-in for the suite server (the product's own application server, which this project does not
// hold): one small program on the host and port of config_server.properties, started from the
// programs' working directory (see README). It serves, over plain HTTP:
//  - POST /ejb: the suite's bean calls, as the client factory
//    org.jboss.naming.remote.client.InitialContextFactory posts them (bean name, interface, method,
//    parameter types, arguments as an object stream); answered by StandInBeans, which does only the
//    plain work each called member names, on the data kept in the folder suiteserver/;
//  - POST /war-rmes-server-suite/planta/post?idPlanta=N: the stored plant file (PlantExporterUtilities);
//  - GET /web-admin-suite: the users of the users file, as a page (the suite's users screen);
//  - GET of any other path: the file of that path under suiteserver/files/ (the launcher's
//    updatersuite/last, updatersuite/package, updaterconf/last, updaterconf/package).
// The server's own calculations (reports, KPIs, imports) are not rebuilt.
package cl.cgs.engine.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.Executors;

public class SuiteServerStandIn {

    /** Folder of the kept data, under the working directory. */
    public static final String FOLDER = "suiteserver";

    private final HttpServer server;
    private final StandInBeans beans;
    private final File files;

    /** Starts serving on host:port, with its data in folder. */
    public SuiteServerStandIn(String host, int port, File folder) throws IOException {
        beans = new StandInBeans(folder);
        files = new File(folder, "files");
        new File(files, "updatersuite").mkdirs();
        new File(files, "updaterconf").mkdirs();
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Reads host and port from config_server.properties in the working directory. */
    public static void main(String[] args) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream("config_server.properties")) {
            p.load(in);
        }
        String host = p.getProperty("host", "localhost");
        int port = Integer.parseInt(p.getProperty("port", "8080").trim());
        SuiteServerStandIn s = new SuiteServerStandIn(host, port, new File(FOLDER));
        System.out.println("Suite server stand-in on http://" + host + ":" + s.getPort() + ", data in "
                + new File(FOLDER).getAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod()) && path.equals("/ejb")) {
                call(ex);
            } else if (path.equals("/war-rmes-server-suite/planta/post")) {
                byte[] data = beans.plantFile(query(ex, "idPlanta"));
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
            } else if (path.startsWith("/web-admin-suite")) {
                send(ex, 200, beans.usersPage().getBytes(StandardCharsets.UTF_8), "text/html; charset=UTF-8");
            } else {
                File f = new File(files, path);
                boolean inside = f.getCanonicalPath().startsWith(files.getCanonicalPath() + File.separator);
                if ("GET".equals(ex.getRequestMethod()) && inside && f.isFile()) {
                    send(ex, 200, Files.readAllBytes(f.toPath()), "application/octet-stream");
                } else {
                    send(ex, 404, new byte[0], "text/plain");
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        } finally {
            ex.close();
        }
    }

    private static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(key)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    /** One bean call: a lookup (no method name) or a member of the bean's interface. */
    private void call(HttpExchange ex) throws IOException {
        boolean ok;
        Object answer;
        try (ObjectInputStream in = new ObjectInputStream(ex.getRequestBody()) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                return Class.forName(desc.getName(), false, SuiteServerStandIn.class.getClassLoader());
            }
        }) {
            String bean = (String) in.readObject();
            String type = (String) in.readObject();
            String method = (String) in.readObject();
            String[] types = (String[]) in.readObject();
            Object[] args = (Object[]) in.readObject();
            Object handler = beans.handler(type);
            if (method == null) {
                ok = handler != null;
                answer = ok ? null : "el servidor no tiene el bean " + bean;
            } else if (handler == null) {
                ok = false;
                answer = new IllegalStateException("el servidor no tiene el bean " + bean);
            } else {
                Class<?>[] params = new Class<?>[types.length];
                for (int i = 0; i < types.length; i++) {
                    params[i] = type(types[i]);
                }
                Object[] result = invoke(handler, method, params, args);
                ok = (Boolean) result[0];
                answer = result[1];
            }
        } catch (ClassNotFoundException e) {
            ok = false;
            answer = new IllegalStateException(String.valueOf(e));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeBoolean(ok);
            out.writeObject(answer);
        }
        send(ex, 200, bytes.toByteArray(), "application/x-java-serialized-object");
    }

    private Object[] invoke(Object handler, String method, Class<?>[] params, Object[] args) {
        Method m;
        try {
            m = handler.getClass().getMethod(method, params);
        } catch (NoSuchMethodException e) {
            return new Object[]{false, new UnsupportedOperationException(
                    "El servidor de la suite (stand-in) no atiende " + method)};
        }
        synchronized (beans) {
            try {
                return new Object[]{true, m.invoke(handler, args)};
            } catch (InvocationTargetException e) {
                return new Object[]{false, e.getCause()};
            } catch (IllegalAccessException e) {
                return new Object[]{false, new IllegalStateException(String.valueOf(e))};
            }
        }
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "int":
                return int.class;
            case "long":
                return long.class;
            case "boolean":
                return boolean.class;
            case "double":
                return double.class;
            default:
                return Class.forName(name, false, SuiteServerStandIn.class.getClassLoader());
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
