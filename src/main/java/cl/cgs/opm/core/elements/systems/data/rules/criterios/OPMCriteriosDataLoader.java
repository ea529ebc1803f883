/*
 * Loads downtime records for one OPM system, either from the tuples of its original system or from
 * a semicolon-separated CSV whose header must match the eleven expected column names, and turns
 * each record into an OPMTupleCase sorted by start time. All state is static and shared: setFile
 * and setSystem must be called before the getData methods, and loadFailmodes reads the same file
 * to collect the failure modes of one stop type. Problems found while loading pile up in warning
 * flags and lists. validLine records rejected rows in tupleFails through addInvalid, and showWarn
 * reports everything collected in one dialog and then resets it for the next load.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criterios;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTupleCase;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.data.rules.OPMTupleFailed;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.dialog.asignar.OPMDataLoaderWarnDialog;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.awt.Dialog;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Cannot be instantiated; every member is static, so the loader's state is shared by all callers
 * and lasts until showWarn clears it.
 */
public final class OPMCriteriosDataLoader {

  /**
   * Expected header, compared in order and case-sensitively with the first line split on
   * semicolons. Its order defines the column indexes below, and its length (11) is the minimum
   * column count validLine accepts for a data row.
   */
  private static final String[] CSV_FORMAT = new String[] { "Fecha", "Hora", "Duracion", "Tipo",
      "Costo {$}", "Equipo", "Actividad", "Frecuencia", "Desfase_Fecha {h}", "Desfase_Frecuencia {h}", "Recursos" };

  /**
   * Positions within a split row, following the order of CSV_FORMAT; FECHA and HORA are joined
   * with a space to build a case's start time.
   */
  public final static int FECHA = 0;
  public final static int HORA = 1;
  public final static int DURACION = 2;
  public final static int TIPO = 3;
  public final static int COSTO = 4;
  public final static int EQUIPO = 5;
  public final static int ACTIVIDAD = 6;
  public final static int FRECUENCIA = 7;
  public final static int DESFASE_FECHA = 8;
  public final static int DESFASE_FRECUENCIA = 9;
  public final static int RECURSOS = 10;

  /**
   * Shared by getData and loadFailmodes; it stays null until setFile, and fileIsSet lets callers
   * check that before loading.
   */
  private static File file = null;
  /**
   * getData keeps only rows whose EQUIPO equals this system's nickname, and its repository branch
   * reads this system's original tuples.
   */
  private static OPMSystem system;
  /**
   * Parses the joined FECHA and HORA text as day-month-year followed by hours:minutes:seconds. A
   * SimpleDateFormat keeps parse state, so this shared instance must not be used from several
   * threads at once.
   */
  private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
  /**
   * The warning flags are set during loading and read by showWarn, which resets them; until then
   * they accumulate across several loads.
   */
  private static boolean warnHeaderFormat = false;
  private static boolean warnNodata = false;
  private static boolean warnInvalidData = false;
  /**
   * Names of equipment for which nothing was loaded; addDataless keeps it free of duplicates.
   */
  private static List<String> dataLess = new ArrayList<>();
  private static List<String> missFails = new ArrayList<>();
  private static List<String> multipleFails = new ArrayList<>();
  /**
   * Rejected rows, each with one cause text per column. addInvalid allows one entry per line
   * number, while loadFailmodes also appends directly.
   */
  public static List<OPMTupleFailed> tupleFails = new ArrayList<>();

  private OPMCriteriosDataLoader() {
  }

  public static void setFile(File sourcefile) {
    file = sourcefile;
  }

  /**
   * Returns the invalid-file text when no file is set (the null dereference is caught) or when the
   * canonical path cannot be resolved.
   */
  public static String getFilePath() {
    try {
      return file.getCanonicalPath();
    } catch (Exception e) {
      return OPMKeys.Archivo_Invalido;
    }
  }

  public static boolean fileIsSet() {
    return file != null;
  }

  public static void setSystem(OPMSystem sys) {
    system = sys;
  }

  /**
   * Sorting the tuples to ensure them to be sorted by date. Let's use the java
   * comparator to sort a list of Cases
   *
   * @param toSort the cases to sort in place
   * @return The list but sorted by date
   */
  private static List<OPMTupleCase> caseSorter(List<OPMTupleCase> toSort) {
// Sorting
    Collections.sort(toSort, new Comparator<OPMTupleCase>() {
      @Override
      public int compare(OPMTupleCase t1, OPMTupleCase t2) {
        // Collections.sort is stable, so cases with the same start time keep the order in which
        // they were read.
        return t1.getFromAsDate().compareTo(t2.getFromAsDate());
      }
    });
    // The argument list is sorted in place and then returned, so a caller holding it sees the new
    // order.
    return toSort;
  }

  /**
   * Turns text like "[A:2, B:3]" into {"A","2"} and {"B","3"}. Brackets and all spaces are
   * removed, the entries are split on commas, and each entry is split on colons. An entry without
   * a colon gives a one-element array, and an empty string gives a single array holding an empty
   * string.
   */
  private static List<String[]> parseResources(String data) {
    List<String[]> resources = new ArrayList<>();
    data = data.replace("[", "");
    data = data.replace("]", "");
    data = data.replace(" ", "");
    String[] recursos = data.split(",");
    for (String recurso : recursos) {
      String[] resData = recurso.split(":");
      resources.add(resData);
    }
    return resources;
  }

  private static void addDataless(String nickName) {
    if (!dataLess.contains(nickName)) {
      dataLess.add(nickName);
    }
  }

  /**
   * Keeps only the first failure reported for a line number; later reports for the same line are
   * dropped even when their causes differ.
   */
  private static void addInvalid(OPMTupleFailed tpfail) {
    boolean found = false;
    for (OPMTupleFailed buff : tupleFails) {
      if (tpfail.getLine() == buff.getLine()) {
        found = true;
      }
    }
    if (!found) {
      tupleFails.add(tpfail);
    }
  }

  /**
   * Returns true only when the row has at least eleven columns and every checked field parses.
   * Otherwise it sets warnInvalidData and records the row, with one cause per column, through
   * addInvalid. EQUIPO and ACTIVIDAD are not checked, and rows with more than eleven columns pass
   * the length test.
   */
  private static boolean validLine(int lineNumber, String[] dataLine) {
    boolean failed = false;
    // An empty cause means no problem was found in that column.
    String[] causas = new String[11];
    for (int i = 0; i < causas.length; i++) {
      causas[i] = "";
    }
    //valid column count
    if (dataLine.length < CSV_FORMAT.length) {
      warnInvalidData = true;
      failed = true;
      String[] dataLine2 = new String[11];
      for (int i = 0; i < dataLine.length; i++) {
        dataLine2[i] = dataLine[i];
        causas[i] = OPMKeys.Linea_Incompleta;
      }
      for (int i = dataLine.length; i < dataLine2.length; i++) {
        dataLine2[i] = "";
        causas[i] = OPMKeys.Linea_Incompleta;
      }
      OPMTupleFailed tpFail = new OPMTupleFailed(lineNumber, dataLine2);
      for (int i = 0; i < 11; i++) {
        tpFail.setCausa(i, causas[i]);
      }
      addInvalid(tpFail);
      return false;
    } else {
      // Only the format is checked and the parsed values are discarded. Every check runs even
      // after an earlier one failed, so each bad column gets its own cause.
      try {
        SimpleDateFormat dFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date fecha = dFormat.parse(dataLine[FECHA]);
      } catch (Exception e) {
        failed = true;
        causas[FECHA] = OPMKeys.Error_de_Formato;
      }
      try {
        SimpleDateFormat dFormat = new SimpleDateFormat("HH:mm:ss");
        Date hh = dFormat.parse(dataLine[HORA]);
      } catch (Exception e) {
        failed = true;
        causas[HORA] = OPMKeys.Error_de_Formato;
      }
      try {
        // A decimal comma is accepted, so "2,5" is checked as 2.5; COSTO follows the same rule.
        double duration = Double.parseDouble(dataLine[DURACION].replace(",", "."));
      } catch (Exception e) {
        failed = true;
        causas[DURACION] = OPMKeys.Error_de_Formato;
      }
      try {
        TupleType.parse(dataLine[TIPO]);
      } catch (Exception e) {
        failed = true;
        causas[TIPO] = OPMKeys.Tipo_de_Detencion_Invalido;
      }
      try {
        double cost = Double.parseDouble(dataLine[COSTO].replace(",", "."));
      } catch (Exception e) {
        failed = true;
        causas[COSTO] = OPMKeys.Error_de_Formato;
      }
      try {
        // Besides an integer, the unassigned marker is accepted; both offset columns below follow
        // the same rule.
        int frec = Integer.parseInt(dataLine[FRECUENCIA]);
      } catch (Exception e) {
        if (!dataLine[FRECUENCIA].equals(OPMKeys.Sin_asignar)) {
          failed = true;
          causas[FRECUENCIA] = OPMKeys.Error_de_Formato;
        }
      }
      try {
        int desFecha = Integer.parseInt(dataLine[DESFASE_FECHA]);
      } catch (Exception e) {
        if (!dataLine[DESFASE_FECHA].equals(OPMKeys.Sin_asignar)) {
          failed = true;
          causas[DESFASE_FECHA] = OPMKeys.Error_de_Formato;
        }
      }
      try {
        int desFrec = Integer.parseInt(dataLine[DESFASE_FRECUENCIA]);
      } catch (Exception e) {
        if (!dataLine[DESFASE_FRECUENCIA].equals(OPMKeys.Sin_asignar)) {
          failed = true;
          causas[DESFASE_FRECUENCIA] = OPMKeys.Error_de_Formato;
        }
      }
      try {
        List<OPMResource> resources = new ArrayList<>();
        // Only the name before each colon is looked up in the restrictions; the quantity after it
        // is parsed later by getData.
        if (!dataLine[RECURSOS].equals(OPMKeys.Sin_asignar)) {
          for (String[] recurso : parseResources(dataLine[RECURSOS])) {
            if (!OpmDataController.getRestrictions().contains(recurso[0])) {
              failed = true;
              causas[RECURSOS] = OPMKeys.Recurso_Inexistente;
            }
          }
        }
      } catch (Exception e) {
        // An exception while parsing or looking up resources marks the column as a format error,
        // unless the column holds the unassigned marker.
        if (!OPMKeys.Sin_asignar.equals(dataLine[RECURSOS])) {
          failed = true;
          causas[RECURSOS] = OPMKeys.Error_de_Formato;
        }
      }

      if (failed) {
        warnInvalidData = true;
        // The row is stored as read, without padding, since it already has at least eleven
        // columns.
        OPMTupleFailed tpFail = new OPMTupleFailed(lineNumber, dataLine);
        for (int i = 0; i < causas.length; i++) {
          tpFail.setCausa(i, causas[i]);
        }
        addInvalid(tpFail);
        return false;
      } else {
        return true;
      }

    }
  }

  /**
   * Older loader with no failure-mode filter. CSV rows for the current system are converted
   * without going through validLine, so the first row that fails to parse ends the read and the
   * cases built before it are kept. An empty result marks the system as having no data.
   */
  @Deprecated
  public static List<OPMTupleCase> getData(OPMSource source) {
    List<OPMTupleCase> data = new ArrayList<>();
// if source is data repository
    if (source.isRepository()) {
      // The system must be set before this call; every tuple is wrapped without filtering and
      // returned in stored order, skipping the sort.
      List<Tuple> bufferedList = system.getOriginalSystem().getTuples();
// Validating 
      if (bufferedList != null) {
        for (Tuple tupla : bufferedList) {
          OPMTupleCase tupleCase = new OPMTupleCase(tupla);
          data.add(tupleCase);
        }
        return data;
      } else {
        addDataless(system.getNickName());
        warnNodata = true;
      }
    } else if (source.isCsv()) { // If source is CSV file
      try {
        BufferedReader bufferReader = new BufferedReader(new FileReader(file));
        String stringReader;
        String delimitator = ";";
        boolean isFirsLine = true;
        boolean isFormatted = false;
        while ((stringReader = bufferReader.readLine()) != null) {
// Format validation							
          if (isFirsLine) {
            isFirsLine = false;
            String[] dataLine = stringReader.split(delimitator);
            // The header is accepted only if it has eleven fields equal to CSV_FORMAT in order.
            // Otherwise the first data line sets warnHeaderFormat and stops reading.
            if (dataLine.length == CSV_FORMAT.length) {
              if (Arrays.equals(dataLine, CSV_FORMAT)) {
                isFormatted = true;
              }
            }
            continue;
          }
          if (isFormatted) {
            // Reading stops at the first row made only of eight semicolons.
            if (stringReader.equals(";;;;;;;;")) {
              break;
            }
            String[] dataLine = stringReader.split(delimitator);
            // load the correcto equip
            if (dataLine[5].equals(system.getNickName())) {
              // Only a duration that is exactly the text "0" is skipped; "0,0" or "0.0" still
              // produce a case.
              if (!dataLine[2].equals("0")) {
                String fechaString = dataLine[0] + " " + dataLine[1];
                Date fecha = dateFormat.parse(fechaString);
                double duration = Double.parseDouble(dataLine[2].replace(",", "."));
                // Duration is in hours: 1.5 gives 1.5 × 3,600,000 = 5,400,000 ms. Double.intValue
                // truncates and saturates, so durations above about 596.5 hours become
                // Integer.MAX_VALUE.
                Number durationInMillis = (duration * 60.0 * 60.0 * 1000.0);
                OPMTupleCase newCase = new OPMTupleCase(fecha, durationInMillis.intValue());
                newCase.setTupleType(TupleType.parse(dataLine[TIPO]));
                newCase.setCost(Double.parseDouble(dataLine[COSTO].replace(",", ".")));
                newCase.setNickTuple(dataLine[EQUIPO]);
                newCase.setFailureModeId(dataLine[ACTIVIDAD]);

                //Frecuencia
                if (!OPMKeys.Sin_asignar.equals(dataLine[FRECUENCIA])) {
                  newCase.setFrecuencia(Integer.parseInt(dataLine[FRECUENCIA]));
                } else {
                  newCase.setFrecuencia(-1);
                }
                //Holgura
                if (!OPMKeys.Sin_asignar.equals(dataLine[DESFASE_FECHA])) {
                  newCase.setHolgura(Integer.parseInt(dataLine[DESFASE_FECHA]));
                } else {
                  // With no offset given, the slack is half the frequency in integer division: 720
                  // gives 360, 25 gives 12, and an unassigned frequency (-1) gives 0.
                  newCase.setHolgura(newCase.getFrecuencia() / 2);
                }
                //Desface Frecuencia
                if (!OPMKeys.Sin_asignar.equals(dataLine[DESFASE_FRECUENCIA])) {
                  newCase.setDesfaceFrecuencia(Integer.parseInt(dataLine[DESFASE_FRECUENCIA]));
                } else {
                  newCase.setDesfaceFrecuencia(-1);
                }
                //Recurso
                if (!OPMKeys.Sin_asignar.equals(dataLine[RECURSOS])) {
                  List<OPMResource> resources = new ArrayList<>();
                  for (String[] recurso : parseResources(dataLine[RECURSOS])) {
                    // Resources are built from the row alone, with fixed placeholder code texts,
                    // and their names are not checked against the restrictions.
                    OPMResource resource = new OPMResource(recurso[0], Integer.parseInt(recurso[1]), "Codigo Recurso", "Codigo tipo Equipo", "Tipo Equipo");
                    resources.add(resource);
                  }
                  newCase.setRecursos(resources);
                }
                data.add(newCase);
              }
            }
          } else {
            warnHeaderFormat = true;
            break;
          }
        }
      } catch (IOException | ParseException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
        // Any of these exceptions ends the read for the whole file; the cases already added are
        // still sorted and returned.
        System.out.println(e);
      }
    }
    if (data.isEmpty()) {
      addDataless(system.getNickName());
      warnNodata = true;
    }
    data = caseSorter(data);
    return data;
  }

  /**
   * Loads the system's cases whose failure-mode code matches one in failureModeFilter. Each filter
   * match adds a case, so a code listed twice in the filter yields two copies of the row. Unlike
   * the deprecated version, an empty CSV result does not mark the system as dataless, and
   * unassigned slack stays -1 instead of half the frequency.
   */
  public static List<OPMTupleCase> getData(OPMSource source, List<FailureModeRf> failureModeFilter) {
    List<OPMTupleCase> data = new ArrayList<>();
    int lineNumber = 1;
// if source is data repository
    if (source.isRepository()) {
      List<Tuple> bufferedList = system.getOriginalSystem().getTuples();
// Validating 
      if (bufferedList != null) {
        for (Tuple tupla : bufferedList) {
          for (FailureModeRf failmode : failureModeFilter) {
            if (tupla.getFailureModeId().equals(failmode.getCode())) {
              OPMTupleCase tupleCase = new OPMTupleCase(tupla);
              data.add(tupleCase);
            }
          }
        }
        // Returns before caseSorter, so repository cases keep their stored order.
        return data;
      } else {
        addDataless(system.getNickName());
        warnNodata = true;
      }
    } else if (source.isCsv()) { // If source is CSV file
      try {
        BufferedReader bufferReader = new BufferedReader(new FileReader(file));
        String stringReader;
        String delimitator = ";";
        boolean isFirsLine = true;
        boolean isFormatted = false;
        while ((stringReader = bufferReader.readLine()) != null) {
// Format validation							
          if (isFirsLine) {
            isFirsLine = false;
            String[] dataLine = stringReader.split(delimitator);
            if (dataLine.length == CSV_FORMAT.length) {
              if (Arrays.equals(dataLine, CSV_FORMAT)) {
                isFormatted = true;
              }
            }
            continue;
          }
          if (isFormatted) {
            if (stringReader.equals(";;;;;;;;")) {
              break;
            }
            lineNumber++;
            String[] dataLine = stringReader.split(delimitator);
            // load the correcto equip
            if (dataLine[5].equals(system.getNickName())) {
              if (!dataLine[2].equals("0")) {
                for (FailureModeRf failmode : failureModeFilter) {
                  // Index 6 is ACTIVIDAD, the failure-mode code compared with the filter.
                  if (dataLine[6].equals(failmode.getCode())) {
                    String fechaString = dataLine[0] + " " + dataLine[1];
                    Date fecha = dateFormat.parse(fechaString);
                    double duration = Double.parseDouble(dataLine[2].replace(",", "."));
                    Number durationInMillis = (duration * 60.0 * 60.0 * 1000.0);
                    OPMTupleCase newCase = new OPMTupleCase(fecha, durationInMillis.intValue());
                    newCase.setTupleType(TupleType.parse(dataLine[TIPO]));
                    newCase.setCost(Double.parseDouble(dataLine[COSTO].replace(",", ".")));
                    newCase.setNickTuple(dataLine[EQUIPO]);
                    newCase.setFailureModeId(dataLine[ACTIVIDAD]);

                    //Frecuencia
                    if (!OPMKeys.Sin_asignar.equals(dataLine[FRECUENCIA])) {
                      newCase.setFrecuencia(Integer.parseInt(dataLine[FRECUENCIA]));
                    } else {
                      newCase.setFrecuencia(-1);
                    }
                    //Holgura
                    if (!OPMKeys.Sin_asignar.equals(dataLine[DESFASE_FECHA])) {
                      newCase.setHolgura(Integer.parseInt(dataLine[DESFASE_FECHA]));
                    } else {
                      newCase.setHolgura(-1);
                    }
                    //Desface Frecuencia
                    if (!OPMKeys.Sin_asignar.equals(dataLine[DESFASE_FRECUENCIA])) {
                      newCase.setDesfaceFrecuencia(Integer.parseInt(dataLine[DESFASE_FRECUENCIA]));
                    } else {
                      newCase.setDesfaceFrecuencia(-1);
                    }
                    //Recurso
                    if (!OPMKeys.Sin_asignar.equals(dataLine[RECURSOS])) {
                      List<OPMResource> resources = new ArrayList<>();
                      for (String[] recurso : parseResources(dataLine[RECURSOS])) {
                        //Fetching the real deal
                        if (OpmDataController.getRestrictions().contains(recurso[0])) {
                          OPMResource trueResource = OpmDataController.getRestrictions().getResource(recurso[0]);
                          OPMResource resource = new OPMResource(trueResource.getName(), Integer.parseInt(recurso[1]), trueResource.getCodigo(),
                                  trueResource.getCodigoTipoEquipo(), trueResource.getTipoEquipo());
                          resources.add(resource);
                        }

                      }
                      newCase.setRecursos(resources);
                    }
                    data.add(newCase);
                  }
                }
              }
            }
          } else {
            warnHeaderFormat = true;
            break;
          }
        }
      } catch (IOException | ParseException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
        // Any of these exceptions ends the read; the matches found so far are sorted and returned.
        System.out.println(e);
      }
    }
    data = caseSorter(data);
    return data;
  }

  /**
   * Collects the failure modes of sys for stop type tt from the CSV, reading the shared file
   * rather than the stored system. Each ACTIVIDAD is looked up in the chain's SimocaManagerNew,
   * and a mode is added once per matching row, so repeats are possible. Rows that fail validLine
   * are skipped. When nothing matched, sys.getName(), not its nickname, is added to dataLess.
   */
  public static List<FailureModeRf> loadFailmodes(OPMSystem sys, TupleType tt) {
    List<FailureModeRf> failList = new ArrayList<>();
    int lineNumber = 1;
    boolean withData = false;
    try {
      BufferedReader bufferReader = new BufferedReader(new FileReader(file));
      String stringReader;
      String delimitator = ";";
      boolean isFirsLine = true;
      boolean isFormatted = false;
      while ((stringReader = bufferReader.readLine()) != null) {
// Format validation							
        if (isFirsLine) {
          isFirsLine = false;
          String[] dataLine = stringReader.split(delimitator);
          if (dataLine.length == CSV_FORMAT.length) {
            if (Arrays.equals(dataLine, CSV_FORMAT)) {
              isFormatted = true;
            }
          }
          continue;
        }
        if (isFormatted) {
          // empty rows are skipped here, not treated as end of data
          if (stringReader.equals(";;;;;;;;")) {
            continue;
          }
          String[] dataLine = stringReader.split(delimitator);
          lineNumber++;
          if (validLine(lineNumber, dataLine)) {
            // validLine only catches exceptions from TupleType.parse, so a type that parses to
            // null passes it and is reported here instead.
            if (TupleType.parse(dataLine[TIPO]) != null) {
              if (TupleType.parse(dataLine[TIPO]).equals(tt)) {
                if (dataLine[EQUIPO].equals(sys.getNickName())) {
                  String failName = dataLine[ACTIVIDAD];
                  Chain chain = OpmDataController.getChain();
                  SimocaManagerNew simoca = chain.getSimocaManager();
                  // A null result means the activity is unknown, and the row is appended directly
                  // to tupleFails, bypassing addInvalid's line-number check.
                  if (simoca.getFailureMode(failName) != null) {
                    FailureModeRf failModeRf = simoca.getFailureMode(failName);
                    failList.add(failModeRf);
                    withData = true;
                  } else {
                    warnInvalidData = true;
                    OPMTupleFailed tpFail = new OPMTupleFailed(lineNumber, dataLine);
                    tpFail.setCausa(ACTIVIDAD, OPMKeys.Actividad_Inexistente);
                    tupleFails.add(tpFail);
                  }
                }
              }
            } else {
              warnInvalidData = true;
              OPMTupleFailed tpFail = new OPMTupleFailed(lineNumber, dataLine);
              tpFail.setCausa(TIPO, OPMKeys.Tipo_de_Detencion_Invalido);
              tupleFails.add(tpFail);
            }
          }
        } else {
          warnHeaderFormat = true;
          break;
        }
      }
    } catch (Exception e) {
      System.out.println(e);
    }
    if (!withData) {
      warnNodata = true;
      dataLess.add(sys.getName());
    }

    return failList;
  }

  /**
   * Builds one HTML message, one <br>-separated line per kind of warning, and shows the dialog
   * only when at least one warning applies; otherwise the dialog is disposed without being shown.
   * In both cases the flags and lists are cleared afterwards, so each call reports what piled up
   * since the previous one.
   */
  public static void showWarn(Dialog parent) {
    OPMDataLoaderWarnDialog dialog = new OPMDataLoaderWarnDialog(parent, true);
    String newLine = "<br>";
    String mainMsg = "<html>";

    if (warnHeaderFormat) {
      mainMsg += OPMKeys.Cabecera_de_archivo_invalida + newLine;
    }
    // Equipment names are listed in the details only when some were collected.
    if (warnNodata && dataLess.size() > 0) {
      mainMsg += OPMKeys.Equipo_Primario_Sin_Datos + newLine;
      dialog.setDetails();
      for (String equipo : dataLess) {
        dialog.addEquipo(equipo);
      }
    }
    if (missFails.size() > 0) {
      for (String msg : missFails) {
        mainMsg += OPMKeys.Actividad_Inexistente + ": " + msg + newLine;
      }
    }
    if (warnInvalidData) {
      mainMsg += OPMKeys.Datos_invalidos + newLine;
      dialog.setDetails();
    }
    if (!warnHeaderFormat && !warnNodata && missFails.size() <= 0 && !warnInvalidData) {
      dialog.dispose();
    } else {
      dialog.setMainMsg(mainMsg);
      dialog.setVisible(true);
    }

    // The reset runs after the dialog call, whether the dialog was shown or disposed.
    warnHeaderFormat = false;
    warnNodata = false;
    warnInvalidData = false;
    dataLess.clear();
    missFails.clear();
    tupleFails.clear();
  }

}
