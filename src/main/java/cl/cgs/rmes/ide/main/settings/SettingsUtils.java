/*
 * Holds static helpers for settings text and JSON. filter cuts a text of name = value lines down
 * to a fixed set of names when the active flavor is Toquepala, and returns the text unchanged
 * otherwise. toJson builds JSON from a Configuration's map, overwrites several propagation and
 * metric keys with formatted values, and adds the local metric source text. toConfiguration reads
 * such JSON back, and findTitle maps a kpi to a title with an empty-string fallback.
 */
package cl.cgs.rmes.ide.main.settings;

import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.historicCore.metricRf.MetricCounter;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoaderException;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.values.FractionProcessorTypeConverter;
import cl.cgs.rmes.properties.values.PropagationVersionConverter;
import cl.cgs.rmes.utilities.TitleGetter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public final class SettingsUtils { 

    private SettingsUtils() { 
    }
    
    public static String filter(String source) {
        
        // Only the Toquepala flavor is filtered; any other flavor, including none, gets the source
        // back unchanged.
        if (MainConfig.getInstance().getActualFlavor() == Flavor.Toquepala) {
            Set<String> allowedKpis = new HashSet<>(Arrays.asList(
                    "TCAL", "TCALEF", "TPOS", "TDISPM", 
                    "TDISPF", "TDISP", "TOPE", "TUSO", "TR", 
                    "A", "U", "UE", "AF", "AM", 
                    "MTBF", "MTTR", "MTBS", "MTTS"
            ));
            
            // Counts kept blank lines over the whole text and is never reset, so only the first
            // two blank lines survive, wherever they appear.
            int spaceCounter = 0;
            StringBuilder sb = new StringBuilder();
            
            String[] split = source.split("\n");
            
            for (String s: split) { 
                // Comment lines are kept as they are, without a kpi check.
                if (s.startsWith("//")) {
                    sb.append(s).append("\n");
                } else if (s.trim().isEmpty()) {
                    if (spaceCounter < 2) {
                        sb.append(s).append("\n");
                        spaceCounter++;
                    }
                } else {
                    // The kpi is the text before the first '=', trimmed. For example, 'MTBF = x'
                    // gives MTBF and is kept, while 'OEE=x' gives OEE and is dropped. A line with
                    // no '=' is checked whole.
                    String kpi = s.split("=")[0].trim();
                    
                    if (allowedKpis.contains(kpi)) { 
                        sb.append(s).append("\n");
                    }
                }
            }
        
            // Every kept line was followed by a newline, so the result ends with one even when the
            // source did not.
            return sb.toString();
            
        } else {
            return source;
        }
    }

    /**
     * Title of the kpi for the active flavor, or an empty string when TitleGetter has none.
     */
    public static String findTitle(String kpi) {
        try {
            String title = TitleGetter.getTitle(kpi);
            return title != null ? title : "";
        } catch (NullPointerException ex) {
            // TitleGetter has no entry for kpis outside its tables.
            return "";
        }
    }

    /**
     * Reads a configuration back from the JSON text written by toJson.
     */
    public static Configuration toConfiguration(String json) {
        Configuration conf = new Configuration();
        conf.loadFromJSON(new JSONObject(json));
        return conf;
    }

    /**
     * With withMetricSource false the JSON leaves out the metric source ("metricsource"), which
     * is then written on its own.
     */
    public static JSONObject toJson(Configuration buffer, boolean withMetricSource) {
        JSONObject json = toJson(buffer);
        if (!withMetricSource) {
            json.remove("metricsource");
        }
        return json;
    }

    public static JSONObject toJson(Configuration buffer) {
        // Starts from the configuration's flat map; each put below replaces any entry of the same
        // name with a formatted value.
        JSONObject json = new JSONObject(buffer.toMap());

        //custom properties
        //Propagation panel
        FractionProcessorTypeConverter fractionProcessorTypeConverter = new FractionProcessorTypeConverter();
        String fractionProcessorTypeFormatted = fractionProcessorTypeConverter.
                format(buffer.getConfigurationPropagation().getFractionProcessorType());
        json.put("propagation.fraction.processor.type", fractionProcessorTypeFormatted);
        PropagationVersionConverter propagationVersionConverter = new PropagationVersionConverter();
        String propagationVersionFormatted = propagationVersionConverter.
                format(buffer.getConfigurationPropagation().getPropagationVersion());
        json.put("propagation.version", propagationVersionFormatted);
        LinearHelperVersion linearHelperVersion = buffer.getConfigurationPropagation().getLinearHelperVersion();
        // The linear helper version is stored by its enum constant name.
        json.put("propagation.linear.helper.version", linearHelperVersion.name());

        //Metric panel
        MetricCounter counter = buffer.getConfigurationMetric().getCounter();
        // The counter is also stored by its enum constant name.
        json.put("metric.ope.def.eq.imp.for.threshold", counter.name());

        // aqui es preciso incorporar en el json la fuente de metricas actual (fuente rf, de local)
        try
        {
        	// Reads the local metric source file as text. On failure the key is left out and only
        	// a console message is printed, so the JSON is still returned.
        	json.put("metricsource", new MetricSourceLoader().loadAsString());
        }
        catch (MetricSourceLoaderException m)
        {
        	//El error sera mostrado en consola
        	System.err.println("En SettingsPanel, error al crear parametro 'metricsource': "+ m.getMessage());
        }

        return json;

    }
}
