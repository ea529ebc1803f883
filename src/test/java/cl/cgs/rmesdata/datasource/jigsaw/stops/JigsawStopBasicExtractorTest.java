/*
 * Runs the stop extractor for source 12 against a local HttpServer that returns two CH-1 stops as
 * a JSON RowSet, one in February and one on 2024-03-01. The extraction covers that day and is
 * expected to keep only the March stop for CH01. The test installs its own PluginContext and
 * writes stop_12.properties naming the JSON fields. In finally it restores the previous context,
 * removes the file and reloads the properties, so both singletons are left as they were found.
 */
package cl.cgs.rmesdata.datasource.jigsaw.stops;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmesdata.datasource.jigsaw.JigsawSource;
import cl.cgs.rmesdata.extract.stops.IStopExtractor;
import cl.cgs.rmesdata.extract.stops.StopExtractorFactory;
import cl.cgs.rmesdata.plugin.RMDData;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.RMDPropertiesManager;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import com.sun.net.httpserver.HttpServer;

import java.awt.Frame;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Stops read from the Jigsaw REST service (source 12), which answers every stop it has. */
class JigsawStopBasicExtractorTest {

    @Test
    void onlyStopsStartingInTheRequestedIntervalAreLoaded() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Configuration.setInstance(new Configuration());
        Workspace ws = new Workspace("Planta");
        ws.addEquipment(ws.getChain().getRootSubsystem(), new Equipment("CH01", "CH01"));
        PluginContext previous = RMDDataManager.getInstance().getContext();
        // The anonymous context reports the test workspace, its chain and the chain's root as the
        // current selection, with no main frame.
        RMDDataManager.getInstance().setContext(new PluginContext() {
            public String getActiveLanguage() { return "es"; }
            public Frame getMainForm() { return null; }
            public Workspace getSelectedWorkspace() { return ws; }
            public Chain getSelectedChain() { return ws.getChain(); }
            public Subsystem getSelectedMachine() { return ws.getChain().getRootSubsystem(); }
            public void raiseModifiedFlag() { }
        });
        File conf = new File(RMDPropertiesManager.CONF_DIR, "stop_12.properties");
        boolean confExisted = new File("conf").exists();
        conf.getParentFile().mkdirs();
        // Names the JSON keys for equipment code, start and end; they must match the keys used in
        // the response body below.
        Files.writeString(conf.toPath(), "FIELD_CODIGO_EQUIPO=equipo\nFIELD_FECHA_INICIO=inicio\nFIELD_FECHA_TERMINO=termino\n");
        RMDPropertiesManager.reload();
        byte[] body = ("{\"RowSet\":[{\"equipo\":\"CH-1\",\"inicio\":\"2024-02-01 10:00:00\",\"termino\":\"2024-02-01 11:00:00\"},"
                + "{\"equipo\":\"CH-1\",\"inicio\":\"2024-03-01 10:00:00\",\"termino\":\"2024-03-01 11:00:00\"}]}")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 takes any free port, which is read back to build the URL; the handler answers
        // every path with the same body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The content length is the exact byte count of the body written next.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            JigsawSource source = new JigsawSource();
            source.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/paradas");
            RMDConfiguration stops = RMDData.loadDefault().getData().getConfigurations().get(RMDConfiguration.STOP_CONFIG);
            RMDSubsystem rss = new RMDSubsystem("CH01");
            // CH-1 is the equipo value in both response rows, which ties them to CH01.
            rss.getMapCode().setValueAt("CH-1", 3); // column 3: Jigsaw code
            stops.getSubsystems().add(rss);
            FieldSource fields = stops.getFieldSources().get(12);
            fields.setFields(Arrays.asList(1, 2)); // start and end of the stop
            fields.setJoin(4);

            IStopExtractor extractor = StopExtractorFactory.create(source, stops);
            // The requested interval is all of 2024-03-01; the February row starts before it, so
            // it is dropped.
            extractor.extractData(f.parse("2024-03-01 00:00:00"), f.parse("2024-03-02 00:00:00"));

            List<IRMDStop> loaded = extractor.getData().get("CH01");
            assertEquals(1, loaded.size());
            // The single stop kept is the 10:00 one of 2024-03-01.
            assertEquals(f.parse("2024-03-01 10:00:00"), loaded.get(0).getFechaInicioDetencion());
        } finally {
            // Stops the server with no delay, before the context and properties are restored.
            server.stop(0);
            RMDDataManager.getInstance().setContext(previous);
            conf.delete();
            conf.getParentFile().delete();
            if (!confExisted) {
                new File("conf").delete();
            }
            RMDPropertiesManager.reload();
        }
    }
}
