/*
 * Reads a metric definition text with one KPI formula per line, in the form KEY = numerator /
 * denominator | indefinition. It checks each formula against the Kpi and FailureType enums and
 * turns it into a MetricSourceEquation stored in a new MetricSource. Every load overload ends in
 * load(InputStream), which runs read, then createValidationsSet, then parseFormulas; parsing
 * depends on the key and line maps that read fills and on the token set built just before it. The
 * working copy is conf/metric.txt, which is seeded from a classpath resource when absent, can be
 * read back as raw text, and can be replaced after the old copy is set aside.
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
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MetricSourceLoader
{

  /**
   * Raw formula text per KPI name, filled by read; a repeated key keeps the value of its last
   * line. These maps and the set below belong to the instance and are not cleared between loads.
   */
  private final Map<String, String> mapContent = new HashMap<>();
  /**
   * Line where each key was last defined, so that parse errors can point at the source line.
   */
  private final Map<String, Integer> mapLineNumber = new HashMap<>();
  /**
   * Signed variable tokens accepted in formulas, such as "+TCAL" or "-#" followed by a failure
   * type name; any other term must be a signed number.
   */
  private final Set<String> variablesValidationSet = new HashSet<>();

  public MetricSourceLoader()
  {
  }

  public MetricSource load()
  {
    // Relative path, resolved against the working directory of the process.
    File file = new File("conf/metric.txt");
    if (!file.exists())
    {
      // When the working file does not exist yet, it is seeded from the copy bundled on the
      // classpath, line by line, with each line ending in a newline.
      InputStream is = this.getClass().getResourceAsStream("/metric/metric.txt");
      if (is == null)
      {
        throw new RuntimeException("\'metric/metric.txt\' no encontrado dentro de \'project-rmes.jar\'");
      }
      FileWriter writer = null;
      try
      {
        // FileWriter fails when the conf directory does not exist, and that failure surfaces as
        // the RuntimeException below.
        writer = new FileWriter(file);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String line = "";
        while ((line = reader.readLine()) != null)
        {
          writer.write(line);
          writer.write("\n");
        }
      }
      catch (Exception e)
      {
        throw new RuntimeException("Error al copiar \'metric/metric.txt\' a directorio \'conf\'");
      }
      finally
      {
        if (writer != null)
        {
          try
          {
            writer.close();
          }
          catch (IOException e)
          {
            // Ojala no pase por acá
          }
        }
      }
    }
    try
    {
      // Checked loader errors are wrapped here, so callers of the no-argument load see only
      // RuntimeException.
      return load(new FileInputStream(file));
    }
    catch (Exception ex)
    {
      throw new RuntimeException("Error al procesar archivo de metrica: \'conf/metric.txt\'", ex);
    }
  }

  public MetricSource load(File file) throws MetricSourceLoaderException
  {
    try
    {
      return load(new FileInputStream(file));
    }
    catch (FileNotFoundException ex)
    {
      throw new MetricSourceLoaderException("Archivo no encontrado: " + file);
    }
  }

  public MetricSource load(String str) throws MetricSourceLoaderException
  {
    // The text is encoded as UTF-8 bytes so that it goes through the same stream parser as files
    // do.
    return load(new ByteArrayInputStream(str.getBytes(Charset.forName("UTF-8"))));
  }

  public MetricSource load(InputStream is) throws MetricSourceLoaderException
  {
    // The order matters: read fills mapContent and mapLineNumber, createValidationsSet builds the
    // allowed tokens, and only after that can parseFormulas check each formula.
    read(is);
    createValidationsSet();
    // se agregan las variables usadas en cada kpi
    MetricSource metric = new MetricSource();
    parseFormulas(metric);
    return metric;
  }

  public void read(InputStream is) throws MetricSourceLoaderException
  {
    // The allowed keys are exactly the names of the Kpi enum; any other key stops the load.
    Set<String> kpisValidationSet = new HashSet<>();
    for (Kpi kpi : Kpi.values())
    {
      kpisValidationSet.add(kpi.name());
    }
    BufferedReader br = null;
    try
    {
      int lineNumber = 0;
      br = new BufferedReader(new InputStreamReader(is));
      String line = "";
      while ((line = br.readLine()) != null)
      {
        lineNumber++;
        // A line counts as a comment only when // are its very first characters; this test runs
        // before trimming, so an indented // line is parsed as data.
        if (line.startsWith("//"))
        {
          continue;
        }
        line = line.trim();
        if (line.isEmpty())
        {
          continue;
        }

        // A line without '=', or with a second '=' in its value, does not split into exactly two
        // parts and is rejected.
        String[] split = line.split("=");
        if (split.length != 2)
        {
          throw new MetricSourceLoaderException(lineNumber, "Formato erroneo, se esperaba patron [key] = [value]");
        }

        String key = split[0].trim();
        String value = split[1].trim();

        if (!kpisValidationSet.contains(key))
        {
          throw new MetricSourceLoaderException(lineNumber, "Clave no soportada : " + key);
        }
        mapContent.put(key, value);
        mapLineNumber.put(key, lineNumber);
      }
      // Every Kpi except TCAL must appear; TCAL has no formula and may be left out.
      for (Kpi kpi : Kpi.values())
      {
        if (!kpi.name().equals("TCAL") && !mapContent.keySet().contains(kpi.name()))
        {
          throw new MetricSourceLoaderException("Se deben definir todos los kpis, falta \'" + kpi.name() + "\'");
        }
      }
    }
    catch (IOException ex)
    {
      throw new MetricSourceLoaderException("Error de lectura I/O", ex);
    }
    finally
    {
      Utilities.close(br);
    }
  }

  /**
   * Builds each token in both signs: each basic KPI name, TMC and #MC, and, for every FailureType,
   * its name prefixed with T or with #.
   */
  private void createValidationsSet()
  {
    Kpi[] basicKpis =
    {
      Kpi.TCAL, Kpi.TCALEF, Kpi.TPOS, Kpi.TDISPM, Kpi.TDISPF, Kpi.TDISP, Kpi.TOPE, Kpi.TUSO, Kpi.TR
    };

    for (Kpi basicKpi : basicKpis)
    {
      String key = basicKpi.name();
      variablesValidationSet.add("+" + key);
      variablesValidationSet.add("-" + key);
    }
    // Variables basicas
    variablesValidationSet.add("+TMC");
    variablesValidationSet.add("-TMC");
    variablesValidationSet.add("+#MC");
    variablesValidationSet.add("-#MC");

    for (FailureType type : FailureType.values())
    {
      variablesValidationSet.add("-T" + type.name());
      variablesValidationSet.add("+T" + type.name());
      variablesValidationSet.add("+#" + type.name());
      variablesValidationSet.add("-#" + type.name());
    }
  }

  /**
   * Runs after read; TCAL is skipped because it has no formula.
   */
  private void parseFormulas(MetricSource metric) throws MetricSourceLoaderException
  {
    for (Kpi kpi : Kpi.values())
    {
      if (kpi.equals(Kpi.TCAL))
      {
        continue;//TCAL no tiene formula
      }
      parseFormula(kpi, metric);
    }
  }

  private void parseFormula(Kpi kpi, MetricSource metric) throws MetricSourceLoaderException
  {
    String key = kpi.name();

    if (!mapContent.containsKey(key))
    {
      return;
    }
    String str = mapContent.get(key).trim();
    // Example: "+TCAL ; -TNP / +TCALEF | +0" splits into the equation "+TCAL ; -TNP / +TCALEF" and
    // the indefinition "+0". No '|' or a second '|' makes the length differ from 2.
    String[] split = str.split("\\|");

    /* La división solo puede traer 2 partes
     * <formula a calcular> y <indefinicion>
     */
    if (split.length != 2)
    {
      throw new MetricSourceLoaderException(mapLineNumber.get(key), "patron para '" + key + "' debe ser '" + key + " = <numerator> / <denominator> | <indefinition>'");
    }
    String equation = split[0].trim();
    String indefinitionPart = split[1].trim();

    // Exactly one '/' is allowed, so no part can contain a fraction.
    String[] equationSplit = equation.split("/");
    if (equationSplit.length != 2)
    {
      throw new MetricSourceLoaderException(mapLineNumber.get(key), "patron para '" + key + "' debe ser '" + key + " = <numerator> / <denominator> | <indefinition>'");
    }

    String numeratorPart = equationSplit[0].trim();
    String denominatorPart = equationSplit[1].trim();

    String[] numSplit = numeratorPart.split(";");
    String[] denSplit = denominatorPart.split(";");

    // These arrays are empty only when a part is made of ';' alone, because split drops trailing
    // empty strings. A blank part instead yields one empty element, which parseFormulaPart
    // rejects.
    checkEmpty(key, numSplit, "<numerator> vacio");
    checkEmpty(key, denSplit, "<denominator> vacio");

    // Validacion indefinition
    if (!variablesValidationSet.contains(indefinitionPart))
    {
      // An indefinition that is not a known token must be a sign followed by text that parses as a
      // double, for example "+0" or "-1.5".
      if (indefinitionPart.charAt(0) == '+' || indefinitionPart.charAt(0) == '-')
      {
        String number = indefinitionPart.substring(1);
        try
        {
          Double.parseDouble(number);
        }
        catch (NumberFormatException e)
        {
          throw new MetricSourceLoaderException(mapLineNumber.get(key), key, "patron para <indefinition> no valido, debe ser un numero: " + indefinitionPart);
        }
      }
      else
      {
        throw new MetricSourceLoaderException(mapLineNumber.get(key), key, "patron para <indefinition> no valido, debe comenzar con \'+\' o \'-\': " + indefinitionPart);
      }
    }

    // Both parts are validated and collected into sets, so a term repeated within one part is kept
    // only once.
    Set<String> numSet = parseFormulaPart(key, numSplit, "error de formato en <numerator>", metric);
    Set<String> denSet = parseFormulaPart(key, denSplit, "error de formato en <denominator>", metric);

    MetricSourceEquation me = new MetricSourceEquation();
    me.setKpi(key);
    me.setNumSet(numSet);
    me.setDenSet(denSet);
    me.setIndefinition(indefinitionPart);
    // Keyed by the KPI name, the same name under which MetricSourceEquation.calculate later stores
    // the result.
    metric.getKpiToEquation().put(key, me);
  }

  private void checkEmpty(String key, String[] strs, String msg) throws MetricSourceLoaderException
  {
    if (strs.length <= 0)
    {
      throw new MetricSourceLoaderException(mapLineNumber.get(key), key, msg);
    }
  }

  /**
   * Each term is either a known signed token, which is also recorded on the MetricSource as used
   * by this KPI, or a scalar. For a scalar, the first character is taken as the sign and the rest
   * must parse as a double; for example "+1" gives 1.
   */
  private Set<String> parseFormulaPart(String key, String[] split, String errorMsg, MetricSource metric) throws MetricSourceLoaderException
  {
    Set<String> vars = new HashSet<>();

    for (String s : split)
    {
      String tval = s.trim();
      if (variablesValidationSet.contains(tval)) // es kpi o variable
      {
        vars.add(tval);
        metric.addTypeToKpi(key, tval); // ver tipos usados para un kpi
      }
      else  // escalar
      {
        // An empty term, as from "a;;b", becomes an empty string, which fails to parse and raises
        // the format error.
        String number = tval.isEmpty() ? "" : tval.substring(1);
        try
        {
          Double.parseDouble(number);
          vars.add(tval);
        }
        catch (NumberFormatException e)
        {
          throw new MetricSourceLoaderException(mapLineNumber.get(key), key, errorMsg + ", variable no valida: " + tval);
        }
      }
    }
    return vars;
  }

  /**
   * Returns the file text unparsed, with each line ending in a newline.
   */
  public String loadAsString() throws MetricSourceLoaderException
  {
    try
    {
      return loadAsString(new FileInputStream(new File("conf/metric.txt")));
    }
    catch (FileNotFoundException ex)
    {
      throw new MetricSourceLoaderException("Archivo \'conf/metric.txt\' no encontrado");
    }
  }

  public String loadAsString(File file) throws MetricSourceLoaderException
  {
    try
    {
      return loadAsString(new FileInputStream(file));
    }
    catch (FileNotFoundException ex)
    {
      throw new MetricSourceLoaderException("Archivo \'" + file + "\' no encontrado");
    }
  }

  public String loadAsString(InputStream is) throws MetricSourceLoaderException
  {
    BufferedReader br = null;
    try
    {
      br = new BufferedReader(new InputStreamReader(is));
      StringBuilder sb = new StringBuilder();
      String line = "";
      while ((line = br.readLine()) != null)
      {
        sb.append(line).append("\n");
      }
      return sb.toString();
    }
    catch (IOException ex)
    {
      throw new MetricSourceLoaderException("Error de lectura I/O", ex);
    }
    finally
    {
      Utilities.close(br);
    }
  }

  /**
   * If the current file exists, it is renamed to metric_old.txt before writing, so the previous
   * definition stays beside the new one.
   */
  public void saveFromString(String metricSourceStr) throws MetricSourceLoaderException
  {
    File dir = new File("conf");

    // Mover actual metric.txt a metric_old.txt
    File file = new File(dir, "metric.txt");
    if (file.exists())
    {
      file.renameTo(new File(dir, "metric_old.txt"));
    }
    // Guardar metric.txt
    saveFromString(metricSourceStr, new File("conf/metric.txt"));
  }

  public void saveFromString(String metricSourceStr, File file) throws MetricSourceLoaderException
  {
    FileWriter writer = null;
    try
    {
      // The string is written as given, without parsing, so an invalid definition can be saved and
      // only fails on the next load.
      writer = new FileWriter(file);
      writer.write(metricSourceStr);
    }
    catch (IOException ex)
    {
      throw new MetricSourceLoaderException("Error al guardar archivo \'" + file + "\'", ex);
    }
    finally
    {
      Utilities.close(writer);
    }
  }

  /**
   * Manual check that parses one definition file from a fixed local path and prints OK if it
   * validates, or the stack trace if it does not.
   */
  public static void main(String[] args)
  {
    MetricSourceLoader loader = new MetricSourceLoader();
    try
    {
      File file = new File("D:\\trabajo\\ejemplo\\desarrollogit\\products\\rmes\\home\\conf-custom");
      file = new File(file, "ClienteDemo");
      file = new File(file, "metric.txt");
      MetricSource metric = loader.load(file);
      metric.getKpiToEquation().entrySet();
      System.out.println("OK!");
    }
    catch (MetricSourceLoaderException ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Copies the working conf/metric.txt to the given destination.
   */
  public void copyTo(File file) throws IOException
  {
    FileUtils.copyFile(new File("conf/metric.txt"), file);
  }

  /**
   * Uses the definition text in the JSON property metricsource. If that property is missing or its
   * text does not validate, it falls back to conf/metric.txt through a fresh loader whose maps
   * start empty.
   */
  public MetricSource loadFromJson(JSONObject json)
  {
    try
    {
      String metricSourceStr = json.getString("metricsource");
      try
      {
        return load(metricSourceStr);
      }
      catch (MetricSourceLoaderException ex)
      {
        System.err.println("Error al leer propiedad \'metricsource\'. Cargando metric-source desde archivo \'conf/metric.txt\'");
        return new MetricSourceLoader().load();
      }
    }
    catch (JSONException ex)
    {
      System.err.println("Propiedad \'metricsource\' no existe. Cargando metric-source desde archivo \'conf/metric.txt\'");
      return new MetricSourceLoader().load();
    }
  }

  /**
   * Parses the default definition bundled on the classpath without touching conf/metric.txt; a
   * missing resource or invalid content ends in a RuntimeException.
   */
  public MetricSource reloadDefaults()
  {
    InputStream is = this.getClass().getResourceAsStream("/metricdefault/metric_default.txt");
    if (is != null)
    {
      try
      {
        return load(is);
      }
      catch (MetricSourceLoaderException ex)
      {
        throw new RuntimeException("Error al leer metrica \'/metricdefault/metric_default.txt\'", ex);
      }
    }
    throw new RuntimeException("\'/metricdefault/metric_default.txt\' no encontrado dentro de \'project-rmes.jar\'");
  }
}
