/*
 * Reads a metric definition text of KPI formulas, checks it and turns it into a MetricSource with
 * one MetricSourceEquation per KPI, and also reads, writes, copies and seeds the conf/metric.txt
 * file the text comes from. Every load path ends in load(Reader), which first fills mapContent and
 * mapLineNumber from the key = value lines in read, then builds the allowed variable tokens in
 * createValidationsSet, and then parses each stored formula. These three fields are instance state
 * that is never cleared, so a reused instance keeps keys and tokens from earlier loads. Relative
 * paths such as conf/metric.txt resolve against the working directory.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.resources.Utilities;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MetricSourceLoader {

    /**
     * Raw formula text by KPI name as read from the file; a key given twice keeps its last value.
     */
    private final Map<String, String> mapContent = new HashMap<>();

    /**
     * Line where each key was last defined, so parse errors can point at the right line.
     */
    private final Map<String, Integer> mapLineNumber = new HashMap<>();

    /**
     * Tokens accepted as formula variables or as a pure-variable indefinition;
     * createValidationsSet fills it before any formula is parsed.
     */
    private final Set<String> variablesValidationSet = new HashSet<>();

    /**
     * Seeds conf/metric.txt from the /metric/metric.txt classpath resource when the file is
     * missing, then parses it; every failure surfaces as an unchecked RuntimeException rather than
     * MetricSourceLoaderException.
     */
    public MetricSource load() {
        File file = new File("conf/metric.txt");
        if (!file.exists()) {
            InputStream is = getClass().getResourceAsStream("/metric/metric.txt");
            if (is == null) {
                throw new RuntimeException("'metric/metric.txt' no encontrado dentro de 'project-rmes.jar'");
            } else {
                FileWriter writer = null;
                try {
                    // The conf directory is not created here, so when it is missing the FileWriter
                    // fails and the copy error below is thrown.
                    writer = new FileWriter(file);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String line = "";
                    // Copying line by line rewrites every line ending as \n and ends the file with
                    // one.
                    while ((line = reader.readLine()) != null) {
                        writer.write(line);
                        writer.write("\n");
                    }

                } catch (Exception e) {
                    throw new RuntimeException("Error al copiar 'metric/metric.txt' a directorio 'conf'");
                } finally {
                    // Closing flushes the copied text before the file is read back below; a
                    // failure to close is ignored.
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }

        try {
            // Reads the file whether it already existed or was just copied.
            return load(new FileInputStream(file));
        } catch (Exception ex) {
            throw new RuntimeException("Error al procesar archivo de metrica: 'conf/metric.txt'", ex);
        }
    }

    public MetricSource load(File file) throws MetricSourceLoaderException {
        try {
            // A missing file becomes a checked MetricSourceLoaderException carrying the path.
            return load(new FileInputStream(file));
        } catch (FileNotFoundException ex) {
            throw new MetricSourceLoaderException("Archivo no encontrado: " + file);
        }
    }

    public MetricSource load(String content) throws MetricSourceLoaderException {
        return load(new ByteArrayInputStream(content.getBytes(Charset.forName("UTF-8"))));
    }

    public MetricSource load(InputStream is) throws MetricSourceLoaderException {
        // InputStreamReader without a charset decodes with the platform default charset.
        return load(new InputStreamReader(is));
    }

    public MetricSource load(Reader reader) throws MetricSourceLoaderException {
        // Order matters: read must fill mapContent before parsing, and createValidationsSet must
        // fill the token set that parseFormula checks against.
        read(reader);
        createValidationsSet();

        MetricSource metric = new MetricSource();
        parseFormulas(metric);
        return metric;
    }

    /**
     * Fails on the first bad line, so later lines are not checked.
     */
    public void read(Reader reader) throws MetricSourceLoaderException {

        // Only names of Kpi constants are accepted as keys.
        Set<String> kpisValidationSet = new HashSet<>();
        for (Kpi kpi : Kpi.values()) {
            kpisValidationSet.add(kpi.name());
        }

        BufferedReader br = null;
        try {
            int lineNumber = 0;
            String key, value;

            br = new BufferedReader(reader);
            String line = "";
            while ((line = br.readLine()) != null) {
                lineNumber++;

                // The comment test runs before trim, so an indented // line is not skipped and
                // then fails the key = value check.
                if (line.startsWith("//")) {
                    continue;
                }

                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }

                // Exactly one = is allowed: 'TPOS = a = b' gives three parts and 'TPOS =' gives
                // one, since split drops trailing empty strings, and both are rejected.
                String[] split = line.split("=");
                if (split.length != 2) {
                    throw new MetricSourceLoaderException(lineNumber, "Formato erroneo, se esperaba patron [key] = [value]");
                }

                key = split[0].trim();
                value = split[1].trim();

                if (!kpisValidationSet.contains(key)) {
                    throw new MetricSourceLoaderException(lineNumber, "Clave no soportada : " + key);
                }

                // A repeated key silently replaces the earlier value and line number.
                mapContent.put(key, value);
                mapLineNumber.put(key, lineNumber);
            }

            // Completeness is checked only after the whole text is read, so the error names the
            // first missing KPI in enum order rather than a line.
            for (Kpi kpi : Kpi.values()) {
                if (kpi.name().equals("TCAL")) {
                    // TCAL is computed, it is not mandatory
                } else {
                    if (!mapContent.keySet().contains(kpi.name())) {
                        throw new MetricSourceLoaderException("Se deben definir todos los kpis, falta '" + kpi.name() + "'");
                    }
                }
            }
        } catch (IOException ex) {
            throw new MetricSourceLoaderException("Error de lectura I/O", ex);
        } finally {
            Utilities.close(br);
        }
    }

    private void createValidationsSet() {
        // Builds sign-prefixed tokens: each of these nine KPIs and TMC gets a +name and a -name
        // form, plus +#MC and -#MC.
        Kpi[] basicKpis = new Kpi[]{Kpi.TCAL, Kpi.TCALEF, Kpi.TPOS, Kpi.TDISPM, Kpi.TDISPF, Kpi.TDISP, Kpi.TOPE, Kpi.TUSO, Kpi.TR};

        for (Kpi basicKpi : basicKpis) {
            String key = basicKpi.name();
            variablesValidationSet.add("+" + key);
            variablesValidationSet.add("-" + key);
        }

        // The TMC is special
        variablesValidationSet.add("+TMC");
        variablesValidationSet.add("-TMC");

        variablesValidationSet.add("+#MC");
        variablesValidationSet.add("-#MC");

        // Each failure type adds a T-prefixed pair and a #-prefixed pair; a type named ABC would
        // give +TABC, -TABC, +#ABC and -#ABC.
        for (FailureType type : FailureType.values()) {
            variablesValidationSet.add("-T" + type.name()); 
            variablesValidationSet.add("+T" + type.name());

            variablesValidationSet.add("+#" + type.name()); 
            variablesValidationSet.add("-#" + type.name());
        }
    }

    private void parseFormulas(MetricSource metric) throws MetricSourceLoaderException {
        // TCAL is skipped even when the file defines it, so a TCAL formula is read and stored but
        // never parsed or validated.
        for (Kpi kpi : Kpi.values()) {
            if (kpi.equals(Kpi.TCAL)) {
                // Se determina internamente
                continue;
            }

            parseFormula(kpi, metric);
        }
    }

    /**
     * For 'TDISP = +TOPE;-TR / +TCAL | +0' the stored value splits at | into the equation and the
     * indefinition +0, then at / into +TOPE;-TR and +TCAL, giving the numerator set {+TOPE, -TR}
     * and the denominator set {+TCAL}.
     */
    private void parseFormula(Kpi kpi, MetricSource metric) throws MetricSourceLoaderException {
        String key = kpi.name();

        // After read succeeds, only TCAL can be missing here, and parseFormulas already skips it.
        if (!mapContent.containsKey(key)) {
            return;
        }
        
        String formula = mapContent.get(key).trim();
        // A second | anywhere in the formula gives more than two parts and is rejected.
        String[] split = formula.split("\\|");
        if (split.length != 2) {
            throw new MetricSourceLoaderException(mapLineNumber.get(key), "patron para '" + key + "' debe ser '" + key + " = <numerator> / <denominator> | <indefinition>'");
        }
        
        String equation = split[0].trim();
        String indefinitionPart = split[1].trim();

        // Likewise a second /, so a number written as a fraction cannot appear in a term.
        split = equation.split("/");
        if (split.length != 2) {
            throw new MetricSourceLoaderException(mapLineNumber.get(key), "patron para '" + key + "' debe ser '" + key + " = <numerator> / <denominator> | <indefinition>'");
        }
        String numeratorPart = split[0].trim();
        String denominatorPart = split[1].trim();

        String[] numSplit = numeratorPart.split(";");
        String[] denSplit = denominatorPart.split(";");

        // checkEmpty catches only parts made solely of separators: ';' splits to an empty array,
        // while the empty numerator in '/ +TR' splits to one empty token and is caught later in
        // parseFormulaPart.
        checkEmpty(key, numSplit, "<numerator> vacio");
        checkEmpty(key, denSplit, "<denominator> vacio");

        // The indefinition is either one allowed variable token or a sign followed by a number,
        // such as -1 or +0.5.
        if (!variablesValidationSet.contains(indefinitionPart)) {
            // An empty indefinition part, e.g. "... | " with only blanks after the bar, is
            // reported as a format error.
            if (indefinitionPart.startsWith("+") || indefinitionPart.startsWith("-")) {

                // A lone sign leaves an empty string here, which fails to parse.
                String number = indefinitionPart.substring(1);
                try {
                    Double.parseDouble(number);
                } catch (NumberFormatException e) {
                    throw new MetricSourceLoaderException(
                        mapLineNumber.get(key),
                        key,
                        "patron para <indefinition> no valido, debe ser un numero: " + indefinitionPart
                    );
                }

            } else {
                throw new MetricSourceLoaderException(
                    mapLineNumber.get(key),
                    key,
                    "patron para <indefinition> no valido, debe comenzar con '+' o '-': " + indefinitionPart
                );
            }
        }

        // The numerator and denominator are parsed only after the indefinition passes; each
        // variable found is also registered on the metric through addTypeToKpi.
        Set<String> numSet = parseFormulaPart(key, numSplit, "error de formato en <numerator>", metric);
        Set<String> denSet = parseFormulaPart(key, denSplit, "error de formato en <denominator>", metric);

        MetricSourceEquation me = new MetricSourceEquation();
        me.setKpi(key);
        me.setNumSet(numSet);
        me.setDenSet(denSet);
        me.setIndefinition(indefinitionPart);

        // Each KPI is parsed once per load, so the map gets one entry per KPI other than TCAL.
        metric.getKpiToEquation().put(key, me);
    }

    private void checkEmpty(String key, String[] parts, String msg) throws MetricSourceLoaderException {
        if (parts.length <= 0) {
            throw new MetricSourceLoaderException(mapLineNumber.get(key), key, msg);
        }
    }

    /**
     * Returns the distinct tokens of one side; the HashSet drops repeats, so '+TR;+TR' counts
     * once, and it does not keep their written order.
     */
    private Set<String> parseFormulaPart(String key, String[] split, String errorMsg, MetricSource metric) throws MetricSourceLoaderException {

        Set<String> vars = new HashSet<>();
        for (String s : split) {
            String tval = s.trim();
            if (variablesValidationSet.contains(tval)) {
                vars.add(tval);
                metric.addTypeToKpi(key, tval);
            } else {
                // A non-variable token is taken as a one-character prefix plus a number, so "+2.5"
                // passes. The prefix character itself is not checked, and an empty token is
                // reported as a format error.
                String number = tval.isEmpty() ? tval : tval.substring(1);
                try {
                    // The whole token, sign included, is stored; a one-character token such as '5'
                    // fails because nothing is left after its first character.
                    Double.parseDouble(number);
                    vars.add(tval);
                } catch (NumberFormatException e) {
                    throw new MetricSourceLoaderException(mapLineNumber.get(key), key, errorMsg + ", variable no valida: " + tval);
                }
            }
        }

        return vars;
    }

    /**
     * Reads the raw text of conf/metric.txt without parsing or validating it.
     */
    public String loadAsString() throws MetricSourceLoaderException {
        try {
            return loadAsString(new FileInputStream(new File("conf/metric.txt")));
        } catch (FileNotFoundException ex) {
            throw new MetricSourceLoaderException("Archivo 'conf/metric.txt' no encontrado");
        }
    }

    public String loadAsString(File file) throws MetricSourceLoaderException {
        try {
            return loadAsString(new FileInputStream(file));
        } catch (FileNotFoundException ex) {
            throw new MetricSourceLoaderException("Archivo '" + file + "' no encontrado");
        }
    }

    /**
     * Every line, the last included, ends with \n in the result, so \r\n endings become \n; an
     * empty stream gives an empty string.
     */
    public String loadAsString(InputStream is) throws MetricSourceLoaderException {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();

            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }

            return sb.toString();
        } catch (IOException ex) {
            throw new MetricSourceLoaderException("Error de lectura I/O", ex);
        } finally {
            Utilities.close(br);
        }
    }

    /**
     * Keeps the previous file as conf/metric_old.txt before writing; the text is written as given,
     * without parsing it first.
     */
    public void saveFromString(String metricSourceStr) throws MetricSourceLoaderException {
        File dir = new File("conf");
        File file = new File(dir, "metric.txt");
        if (file.exists()) {
            file.renameTo(new File(dir, "metric_old.txt"));
        }
        saveFromString(metricSourceStr, new File("conf/metric.txt"));
    }

    public void saveFromString(String metricSourceStr, File file) throws MetricSourceLoaderException {
        FileWriter writer = null;
        try {
            // FileWriter truncates an existing file and encodes with the platform default charset.
            writer = new FileWriter(file);
            writer.write(metricSourceStr);
        } catch (IOException ex) {
            throw new MetricSourceLoaderException("Error al guardar archivo '" + file + "'", ex);
        } finally {
            Utilities.close(writer);
        }
    }

    /**
     * Parses a metric file from a fixed local path and prints OK! when it loads without error.
     */
    public static void main(String[] args) {
        MetricSourceLoader loader = new MetricSourceLoader();
        try {
            File file = new File("D:\\work\\sample\\home\\conf-custom");
            file = new File(file, "SampleClient");
            file = new File(file, "metric.txt");

            MetricSource metric = loader.load(file);
            Set<Map.Entry<String, MetricSourceEquation>> entrySet = metric.getKpiToEquation().entrySet();
            System.out.println("OK!");

        } catch (MetricSourceLoaderException ex) {
            ex.printStackTrace();
        }
    }

    public void copyTo(File file) throws IOException {
        // Copies the current conf/metric.txt to the given file, replacing any content it had.
        FileUtils.copyFile(new File("conf/metric.txt"), file);
    }

    /**
     * Uses the metricsource string property when present and valid, otherwise falls back to
     * conf/metric.txt; failures of that fallback surface as RuntimeException.
     */
    public MetricSource loadFromJson(JSONObject json) {
        try {
            // getString throws JSONException when the key is absent, which leads to the file
            // fallback below.
            String metricSourceStr = json.getString("metricsource");

            try {
                return load(metricSourceStr);
            } catch (MetricSourceLoaderException ex) {
                // The fallback uses a fresh loader because this one may already hold keys from the
                // failed parse.
                System.err.println("Error al leer propiedad 'metricsource'. Cargando metric-source desde archivo 'conf/metric.txt'");

                // Load metric source from file
                return new MetricSourceLoader().load();
            }
        } catch (JSONException ex) {
            System.err.println("Propiedad 'metricsource' no existe. Cargando metric-source desde archivo 'conf/metric.txt'");
            // Load metric source from file
            return new MetricSourceLoader().load();
        }
    }

    public MetricSource reloadDefaults() {
        // Parses the bundled default metric from the classpath without touching conf/metric.txt;
        // it runs on this instance, so keys from earlier loads remain.
        InputStream is = getClass().getResourceAsStream("/metricdefault/metric_default.txt");
        if (is != null) {
            try {                
                return load(is);
            } catch (MetricSourceLoaderException ex) {
                throw new RuntimeException("Error al leer metrica '/metricdefault/metric_default.txt'", ex);
            }

        } else {
            throw new RuntimeException("'/metricdefault/metric_default.txt' no encontrado dentro de 'project-rmes.jar'"); 
        }
    }
    
    public static boolean checkStandalone() {
        File dir = new File("conf");
        // True only when conf/metric.txt exists under the working directory.
        return new File(dir, "metric.txt").exists();
    }
    
    /**
     * This overwrites any existing conf/metric.txt without keeping a metric_old.txt copy; the
     * conf directory is made when missing.
     */
    public static void createDefault() {
        // Unlike load(), this seeds from the metricdefault resource, not from metric/metric.txt.
        InputStream is = MetricSourceLoader.class.getResourceAsStream("/metricdefault/metric_default.txt");
        if (is == null) {
            throw new RuntimeException("'metricdefault/metric_default.txt' no encontrado dentro de 'project-rmes.jar'");
        }
        
        File dir = new File("conf");
        dir.mkdirs();
        File file = new File(dir, "metric.txt");
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = "";
            // Copying line by line rewrites every line ending as \n.
            while ((line = reader.readLine()) != null) {
                writer.write(line);
                writer.write("\n");
            }
        } catch (Exception e) {
            throw new RuntimeException("Error al copiar 'metricdefault/metric_default.txt' a directorio 'conf'");
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e){}
            }
        }        
    }
    
}
