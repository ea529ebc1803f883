/*
 * Saves a propagation result to a directory so that the reader can load it later. It empties or
 * creates the directory, writes one numbered text file per subsystem with failures (a base-date
 * header, then one converted line per failure), and finally writes propagation.properties and
 * plant.csv. Ids come from RmesChainExtras.build, either computed in pre-order or taken from a
 * supplied mapping, and one converter is chosen for the whole run from the root's failures. While
 * writing, the earliest start and latest end across all files are gathered into the global range
 * stored in the properties.
 */
package cl.cgs.rmes.api.disk;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.api.base.RmesZonedDateTimeConverter;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.util.HistoricUtilitiesRf;
import cl.cgs.rmes.ide.main.settings.SettingsUtils;
import cl.cgs.rmes.properties.Configuration;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.json.JSONObject;

/**
 * Utiliza una cadena y su subsystemToId base para los indice de archivos de
 * propagacion de este generador
 */
public class RmesDiskPropagationWriter {

    private static final Logger LOG = Logger.getLogger(RmesDiskPropagationWriter.class);

    private RmesChainExtras ce;
    private File outputDir;
    private IPropagator propagation;
    /**
     * When set, failures are cut to this interval before writing; when null, they are written
     * whole.
     */
    private IInterval interval = null;
    private ZoneId zone = ZoneId.systemDefault();
    private RmesFailureConverter converter;
    /**
     * Filled in by updateGlobalRange. It stays null if no subsystem had failures, which stores
     * empty range values.
     */
    private ZonedDateTime globalRange[];
    private RmesDiskPropagationInfoData infoData = new RmesDiskPropagationInfoData();

    public RmesDiskPropagationWriter(Chain chain, File outputDir, IPropagator propagation) {
        this(chain, outputDir, propagation, null);
    }

    /**
     * Cuando propaga, un mapeo existente de subsystemToId de una cadena no
     * necesariamente es el mismo para otra cadena por lo que ssToId debe ser un
     * mapeo valido para la cadena propagada en cuestion.
     *
     * @param chain
     * @param outputDir
     * @param propagation
     * @param ssToId
     */
    public RmesDiskPropagationWriter(Chain chain, File outputDir, IPropagator propagation, Map<Subsystem, Integer> ssToId) {
        this.ce = RmesChainExtras.build(chain, ssToId);
        this.outputDir = outputDir;
        this.propagation = propagation;
    }

    /**
     * Limpia el directorio de salida y escribe un archivo por subsistema,
     * ademas de las propiedades de la propagacion y plant.csv.
     *
     * @throws RmesException
     */
    public void write() throws RmesException {
        if (outputDir == null) {
            throw new RmesException("'outputDir' nulo");
        }
        // Old contents, including files of subsystems no longer present, are removed so that stale
        // numbered files cannot be read back.
        if (outputDir.exists()) {
            try {
                FileUtils.cleanDirectory(outputDir);
            } catch (IOException ex) {
                throw new RmesException("No se pudo limpiar el directorio: " + outputDir, ex);
            }
        } else {
            outputDir.mkdirs(); // create tree
        }

        Subsystem ssRoot = ce.getRootSubsystem();
        // The converter version is chosen from the root's first failure; a root without failures
        // gets V1.
        this.converter = RmesFailureConverterFactory.create(ce, propagation.getData(ssRoot).getFailures());
        // Every id either gets a file or is recorded with zero failures, so plant.csv gets a row
        // for each subsystem.
        List<Integer> ids = ce.createOrderedIds();
        for (Integer id : ids) {
            Subsystem ss = ce.findSubsystemById(id);
            if (ss == null) {
                throw new RmesException("Subsistema nulo para id=" + id);
            }
            List<IFailure> allEvents = propagation.getData(ss).getFailures();
            if (allEvents == null || allEvents.isEmpty()) {
                // A subsystem with no failures gets a details entry with count 0 and null dates,
                // but no file.
                ce.put(ss, new RmesSubsystemDetails(id, ss.getName(), ss.getNickname(), 0, null, null));
                continue;
            }

            List<IFailure> events = interval != null ? HistoricUtilitiesRf.cutFails(allEvents, interval) : allEvents;
            if (events == null || events.isEmpty()) {
                ce.put(ss, new RmesSubsystemDetails(id, ss.getName(), ss.getNickname(), 0, null, null));
                continue;
            }

            // The first event's start and the last event's end bound the file; for example, events
            // from 3 Jan to 5 Jan and 4 Jan to 9 Jan give 3 Jan to 9 Jan.
            Date beginDate = events.get(0).getFromAsDate();
            ZonedDateTime z1 = beginDate.toInstant().atZone(zone);
            int n = events.size();
            Date endDate = events.get(n - 1).getToAsDate();
            ZonedDateTime z2 = endDate.toInstant().atZone(zone);

            // The base is reset per file, so each file's header and rows share the same base date.
            converter.setBase(z1);
            updateGlobalRange(beginDate, endDate, zone);

            File file = new File(outputDir, id.toString() + ".txt");
            try (FileWriter writer = new FileWriter(file)) {
                // header string date is base time
                writer.append(RmesZonedDateTimeConverter.format(z1)).append("\n");
                for (IFailure event : events) {
                    writer.append(converter.format(event)).append("\n");
                }
                // Details are recorded only after all rows are appended, so a write error leaves
                // no entry for this subsystem.
                ce.put(ss, new RmesSubsystemDetails(id, ss.getName(), ss.getNickname(), n, z1, z2));
            } catch (IOException ex) {
                throw new RmesException("Error al generar archivo de propagacion, file: " + file.getName(), ex);
            }
        }

        infoData.setPlantName(ce.getRootSubsystem().getName());
        // The version written here is what the reader's factory call uses to pick the matching
        // converter.
        infoData.setPropagationVersion(converter.getVersion());
        infoData.setGlobalRange(globalRange);
        // Properties and plant.csv come last, after every numbered file, so an earlier exception
        // leaves the directory without them.
        infoData.write(outputDir);
        ce.write(outputDir);
    }

    /**
     * Settings are written after write, which cleans the directory first; in the other order they
     * would be deleted.
     */
    public void write(Configuration conf) throws RmesException {
        write();
        writeConfiguration(conf);
    }

    /**
     * actualiza en cada paso de propagar
     *
     * @param beginDate
     * @param endDate
     * @param zone
     */
    private void updateGlobalRange(Date beginDate, Date endDate, ZoneId zone) {
        // The first call takes the dates as they are, and later calls only widen the range; for
        // example, 3–9 Jan plus 1–5 Jan becomes 1–9 Jan.
        if (globalRange == null) {
            globalRange = new ZonedDateTime[2];
            globalRange[0] = beginDate.toInstant().atZone(zone);
            globalRange[1] = endDate.toInstant().atZone(zone);
        } else {
            ZonedDateTime z1 = beginDate.toInstant().atZone(zone);
            ZonedDateTime z2 = endDate.toInstant().atZone(zone);
            globalRange[0] = z1.compareTo(globalRange[0]) < 0 ? z1 : globalRange[0];
            globalRange[1] = z2.compareTo(globalRange[1]) > 0 ? z2 : globalRange[1];
        }
    }

    /**
     * Errors are only logged, so write(Configuration) still succeeds when settings.json cannot be
     * written.
     */
    public void writeConfiguration(Configuration conf) {
        try (FileWriter fw = new FileWriter(new File(outputDir, "settings.json"))) {
            JSONObject json = SettingsUtils.toJson(conf);
            fw.append(json.toString());
        } catch (IOException ex) {
            LOG.error("Error al escribir 'settings.json'", ex);
        }
    }

    public RmesChainExtras getChainExtras() {
        return ce;
    }

    public RmesDiskPropagationInfoData getInfoData() {
        return infoData;
    }
}
