/*
 * Keeps two date-sorted maps, real and goal production, and turns them into text and back for the
 * plugin data store. serialize writes all real lines before all goal lines; deserialize throws
 * away both maps and rebuilds them from that text. clone copies the entries of both maps into a
 * new instance, so later puts in one instance do not appear in the other.
 */
package cl.cgs.production.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Real and goal production of the plant by date, stored on the root subsystem. It is kept as text,
 * one line per value: "R" (real) or "M" (goal), the date in milliseconds and the value, separated
 * by ';'.
 */
public class ProductionData implements PluginData {

    private static final String REAL = "R";
    private static final String META = "M";

    /**
     * TreeMap keeps dates in order, so serialize writes each kind by increasing date.
     */
    private Map<Date, Double> realProduction = new TreeMap<Date, Double>();
    private Map<Date, Double> metaProduction = new TreeMap<Date, Double>();

    public ProductionData() {
    }

    public ProductionData(Map<Date, Double> realProduction, Map<Date, Double> metaProduction) {
        if (realProduction != null) {
            this.realProduction.putAll(realProduction);
        }
        if (metaProduction != null) {
            this.metaProduction.putAll(metaProduction);
        }
    }

    /**
     * Returns the live map; changes made through it are what serialize writes later.
     */
    public Map<Date, Double> getRealProduction() {
        return realProduction;
    }

    public Map<Date, Double> getMetaProduction() {
        return metaProduction;
    }

    @Override
    public PluginData clone(Subsystem cloned) {
        return new ProductionData(realProduction, metaProduction);
    }

    @Override
    public String serialize() {
        StringBuilder sb = new StringBuilder();
        append(sb, REAL, realProduction);
        append(sb, META, metaProduction);
        return sb.toString();
    }

    private static void append(StringBuilder sb, String kind, Map<Date, Double> values) {
        for (Map.Entry<Date, Double> e : values.entrySet()) {
            // Entries with a null date or value are left out, so each written line has exactly
            // three fields.
            if (e.getKey() != null && e.getValue() != null) {
                // Example: a value of 12.5 at millisecond 1000 becomes the line "R;1000;12.5".
                sb.append(kind).append(';').append(e.getKey().getTime()).append(';').append(e.getValue()).append('\n');
            }
        }
    }

    @Override
    public void deserialize(String data) {
        // Fresh maps are made even for null input, so earlier content never survives, and maps
        // handed out earlier by the getters are no longer the ones in use.
        realProduction = new TreeMap<Date, Double>();
        metaProduction = new TreeMap<Date, Double>();
        if (data == null) {
            return;
        }
        for (String line : data.split("\n")) {
            String[] parts = line.trim().split(";");
            // Blank lines and lines with any other number of fields are ignored.
            if (parts.length != 3) {
                continue;
            }
            try {
                Date date = new Date(Long.parseLong(parts[1]));
                Double value = Double.valueOf(parts[2]);
                // Lines of an unknown kind are parsed but dropped; a date repeated within one kind
                // keeps its last value.
                if (REAL.equals(parts[0])) {
                    realProduction.put(date, value);
                } else if (META.equals(parts[0])) {
                    metaProduction.put(date, value);
                }
            } catch (NumberFormatException ex) {
                // a damaged line is skipped
            }
        }
    }
}
