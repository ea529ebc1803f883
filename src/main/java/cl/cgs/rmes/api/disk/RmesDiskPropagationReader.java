/*
 * Loads a propagation stored on disk for a given chain. The constructor reads
 * propagation.properties and plant.csv, then rejects the directory if the stored plant name
 * differs from the chain root's name. Each read call looks up the subsystem's id, opens the
 * matching numbered text file and parses it with a converter chosen from the stored version,
 * taking the converter's base date from the file's header line. Settings are kept separately in
 * settings.json.
 */
package cl.cgs.rmes.api.disk;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.api.base.RmesZonedDateTimeConverter;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.ide.main.settings.SettingsUtils;
import cl.cgs.rmes.properties.Configuration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Nota: el path de un subsistema no cambia cuando se le agregan subsistemas
 * como indice de un archivo...
 *
 */
public class RmesDiskPropagationReader {

    private static final Logger LOG = Logger.getLogger(RmesDiskPropagationReader.class);

    private RmesChainExtras ce;
    private File inputDir;
    private ZoneId zone = ZoneId.systemDefault();
    /**
     * This is replaced on each read call, so calling readFile directly needs a prior read to have
     * set it.
     */
    private RmesFailureConverter converter;
    private RmesDiskPropagationInfoData infoData = new RmesDiskPropagationInfoData();

    public RmesDiskPropagationReader(Chain chain, File inputDir) throws RmesException {
        this.inputDir = inputDir;
        this.infoData.read(inputDir);
        this.ce = new RmesChainExtras();
        this.ce.read(inputDir, chain);
        check();
    }

    /**
     * compareTo is exact and case-sensitive, so renaming the root after writing makes the stored
     * propagation unreadable for this chain.
     */
    private final void check() throws RmesException {
        if (!inputDir.exists()) {
            throw new RmesException("Directorio de lectura no existe: " + inputDir);
        }
        if (infoData.getPlantName().compareTo(ce.getRootSubsystem().getName()) != 0) {
            throw new RmesException("Nombre de la planta no coincide con propagagacion: [FILE] "
                    + infoData.getPlantName() + " != [CHAIN] " + ce.getRootSubsystem().getName());
        }
    }

    public PropagationData read(Subsystem ss) throws RmesException {
        if (ss == null) {
            LOG.error("Subsistema nulo");
            return null;
        }
        if (inputDir == null) {
            throw new RmesException("'dir' nulo");
        }

        if (!inputDir.exists()) {
            inputDir.mkdirs(); // create tree
        }
        // Ids come from plant.csv, not from the chain, so a subsystem added after writing has no
        // id and no file.
        Integer id = ce.findIdForSubsystem(ss);
        // File names are the decimal id plus .txt; for example, id 7 reads 7.txt.
        File file = new File(inputDir, id.toString() + ".txt");
        if (!file.exists()) {
            throw new RmesException("El archivo no existe para el subsistema '" + ss.getName() + "', file: "
                    + file.getName());
        }

        // A stored version of exactly V2 selects the V2 converter; any other value falls back to
        // V1.
        converter = RmesFailureConverterFactory.create(ce, infoData.getPropagationVersion());
        PropagationData pr = new PropagationData(ss);
        pr.setFailures(readFile(file));

        return pr;
    }

    public List<IFailure> readFile(File file) throws RmesException {
        List<IFailure> list = new ArrayList<IFailure>();
        // read rows

        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            // The first line is the base date the writer used, and it is set on the converter
            // before any row is parsed. An empty file gives a null base and an empty list.
            String baseStr = br.readLine(); // cabecera
            converter.setBase(RmesZonedDateTimeConverter.parse(baseStr));
            for (String line = ""; (line = br.readLine()) != null;) {
                IFailure lf = converter.parse(line);
                list.add(lf);
            }
        } catch (Exception ex) {
            throw new RmesException("Error al leer archivo de propagacion, file: " + file.getName(), ex);
        }

        return list;
    }

    /**
     * Returns null after logging if settings.json is missing or unreadable. Lines are joined
     * without newlines before conversion.
     */
    public Configuration readSettings() {
        try (BufferedReader br = new BufferedReader(new FileReader(new File(inputDir, "settings.json")))) {
            final StringBuilder sb = new StringBuilder();
            for (String line = ""; (line = br.readLine()) != null;) {
                sb.append(line);
            }
            return SettingsUtils.toConfiguration(sb.toString());
        } catch (IOException ex) {
            LOG.error("Error al leer 'settings.json'", ex);
        }
        return null;
    }

    public RmesChainExtras getChainExtras() {
        return ce;
    }

    public RmesDiskPropagationInfoData getInfoData() {
        return infoData;
    }

    public RmesSubsystemDetails getInfo(Subsystem ss) {
        return ce.findDetails(ss);
    }

}
