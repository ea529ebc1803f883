/*
 * Writes a metric source to disk as a JSON array that holds one string per line of the source's
 * text form. export loads the source from a file and passes it to exportMetric, which can also be
 * called directly with a source that is already loaded.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.engine.org.json.JSONArray;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoaderException;

import java.io.File;
import java.io.FileWriter;

public class JsonMetricExporter {

    public void export(File fileMetric, File fileOutput) throws RmesException {
        MetricSourceLoader loader = new MetricSourceLoader();

        MetricSource ms;
        try {
            // Loader failures are wrapped so callers only handle RmesException.
            ms = loader.load(fileMetric);
        } catch (MetricSourceLoaderException ex) {
            throw new RmesException("Error", ex);
        }
        exportMetric(ms, fileOutput);
    }

    public void exportMetric(MetricSource metricSource, File fileOutput) throws RmesException {
        String msStr = metricSource.toString();

        JSONArray array = new JSONArray();
        // split drops trailing empty strings, so "a\nb\n" gives ["a","b"], while a blank line in
        // the middle stays as "".
        String[] lines = msStr.split("\n");
        for (String line : lines) {
            array.put(line);
        }

        try (FileWriter fw = new FileWriter(fileOutput)) {
            // Any failure while opening or writing the file is wrapped as RmesException.
            fw.write(array.toString());
        } catch (Exception ex) {
            throw new RmesException("Error", ex);
        }
    }

}
