/*
 * Holds the metadata of one stored propagation, namely plant name, converter version, overall date
 * range and a timestamp, and saves or loads it as propagation.properties in a directory. The
 * writer sets the fields and calls write. The reader calls read, checks the plant name against its
 * chain and picks a failure converter from the version.
 */
package cl.cgs.rmes.api.disk;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.api.base.RmesZonedDateTimeConverter;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.time.ZonedDateTime;
import java.util.Properties;

/**
 * Archivo de propiedades de la propagacion historica
 */
public class RmesDiskPropagationInfoData {

    private final static String FILE = "propagation.properties";
    private final static String PLANT = "plant.name";
    private final static String VERSION = "propagation.version";
    private final static String PROPAGATION_FROM = "propagation.from";
    private final static String PROPAGATION_TO = "propagation.to";
    private final static String TIMESTAMP = "timestamp";

    private String plantName;
    private String propagationVersion;
    /**
     * A two-element array: index 0 is the earliest start and index 1 the latest end across all
     * written subsystems.
     */
    private ZonedDateTime globalRange[];
    private ZonedDateTime timestamp;

    public RmesDiskPropagationInfoData() {
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPropagationVersion() {
        return propagationVersion;
    }

    public void setPropagationVersion(String propagationVersion) {
        this.propagationVersion = propagationVersion;
    }

    public ZonedDateTime[] getGlobalRange() {
        return globalRange;
    }

    public void setGlobalRange(ZonedDateTime[] globalRange) {
        this.globalRange = globalRange;
    }

    public ZonedDateTime getTimestamp() {
        return timestamp;
    }

    /**
     * A null range is stored as two empty values, which read turns back into nulls inside a fresh
     * two-element array.
     */
    public void write(File outputDir) throws RmesException {
        String fromStr = "";
        String toStr = "";
        if (globalRange != null) {
            fromStr = RmesZonedDateTimeConverter.format(globalRange[0]);
            toStr = RmesZonedDateTimeConverter.format(globalRange[1]);
        }
        Properties p = new Properties();
        // Properties is a Hashtable, so a null plant name or version makes put throw
        // NullPointerException before any file is opened.
        p.put(PLANT, plantName);
        p.put(VERSION, propagationVersion);
        p.put(PROPAGATION_FROM, fromStr);
        p.put(PROPAGATION_TO, toStr);
        // The timestamp is always the moment of writing, and there is no setter for it.
        p.put(TIMESTAMP, RmesZonedDateTimeConverter.format(ZonedDateTime.now()));

        File file = new File(outputDir, FILE);
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            p.store(fw, "");
        } catch (IOException ex) {
            throw new RmesException("Error al generar archivo '" + FILE + "'", ex);
        } finally {
            if (fw != null) {
                // A close error is ignored; only a failure to open or store raises RmesException.
                try {
                    fw.close();
                } catch (IOException ex1) {
                }
            }
        }
    }

    /**
     * Any failure, including a missing file or a malformed date, is wrapped in a single
     * RmesException. A missing key yields a null string, which parse maps to a null date.
     */
    public void read(File inputDir) throws RmesException {
        Properties p = new Properties();
        try {
            p.load(new FileReader(new File(inputDir, FILE)));
            propagationVersion = p.getProperty(VERSION);
            plantName = p.getProperty(PLANT);
            String z1Str = p.getProperty(PROPAGATION_FROM);
            String z2Str = p.getProperty(PROPAGATION_TO);
            String timestampStr = p.getProperty(TIMESTAMP);
            globalRange = new ZonedDateTime[2];
            globalRange[0] = RmesZonedDateTimeConverter.parse(z1Str);
            globalRange[1] = RmesZonedDateTimeConverter.parse(z2Str);
            timestamp = RmesZonedDateTimeConverter.parse(timestampStr);
        } catch (Exception ex) {
            throw new RmesException("Error al leer archivo '" + FILE + "'", ex);
        }
    }
}
