/*
 * Test helpers that build dates, intervals and typed tuples from text, attach tuple lists to
 * subsystems and open a stored workspace. Date parse failures are rethrown as unchecked
 * exceptions, so tests need no throws clauses for them. The loading methods wrap a subsystem's
 * tuples in a repository named after its nickname and hand it to the subsystem's historic data for
 * processing. For equipment they then copy the computed MTBF and operation time into the user
 * values.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.EquipmentDataSourceType;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepositoryManager;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.main.storage.RMESOpenFileException;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class RmesTestUtils {

  private RmesTestUtils() {
  }

  /**
   * Uses the application's shared date format; a ParseException becomes a RuntimeException that
   * carries the text but not the cause.
   */
  public static Date parseDate(String fullDate) {
    try {
      DateFormatRmes dFormat = DateFormatRmes.getInstance();
      return dFormat.parse(fullDate);
    } catch (ParseException ex) {
      throw new RuntimeException("No se pudo parsear la fecha: " + fullDate);
    }
  }

  public static Date toDate(String strDate) {
    return toDateWithFormat(strDate, "dd-MM-yy, HH:mm:ss");
  }

  public static Date toDateWithFormat(String strDate, String strFormat) {
    // A new SimpleDateFormat per call, lenient by default and in the JVM default time zone, so
    // out-of-range fields such as day 32 roll over instead of failing.
    SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
    try {
      return sdf.parse(strDate);
    } catch (ParseException ex) {
      throw new RuntimeException(ex);
    }
  }

  public static String formatDate(Date date) {
    return DateFormatRmes.getInstance().formatB(date);
  }

  /**
   * Both ends are read with createDate's 'dd/MM/yy HH:mm:ss' pattern, and a parse failure is
   * wrapped with the cause kept.
   */
  public static IInterval createInterval(String fromStr, String toStr) {
    try {
      Date from = createDate(fromStr);
      Date to = createDate(toStr);
      return IntervalFactory.create(from, to);
    } catch (ParseException ex) {
      throw new RuntimeException(
        "formato de fecha invalido, debe ser 'dd/MM/yy HH:mm:ss'",
        ex
      );
    }
  }

  public static Date createDate(String strShort) throws ParseException {
    SimpleDateFormat sdf_short = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
    return sdf_short.parse(strShort);
  }

  public static Tuple tuple(String fromStr, String toStr, TupleType tt) {
    IInterval interval = createInterval(fromStr, toStr);
    return tuple(interval, tt);
  }

  public static Tuple tuple(IInterval interval, TupleType tt) {
    Tuple tuple = new Tuple(interval);
    tuple.setTupleType(tt);
    return tuple;
  }

  public static void load(Subsystem ss, Chain chain, Tuple... tuples) {
    List<Tuple> list = new ArrayList<>();
    // Copied into an ArrayList so the list handed on is resizable, unlike the fixed-size array
    // view.
    list.addAll(Arrays.asList(tuples));
    load(ss, list, chain);
  }

  public static void load(Subsystem ss, Chain chain, String mdf, Tuple... tuples) {
    // Fixed-size view backed by the varargs array; every tuple gets the failure mode id before
    // loading.
    List<Tuple> list = Arrays.asList(tuples);
    for (Tuple t : list) {
      t.setFailureModeId(mdf);
    }
    load(ss, list, chain);
  }

  public static void load(Subsystem ss, List<Tuple> tuples, Chain chain) {
    // Nothing happens when tuples is null; otherwise chain must be non-null, since its repository
    // manager receives the new repository.
    if (tuples != null) {
      String nick = ss.getNickname();
      Repository aedb = new Repository(nick);
      // Each tuple is stamped with the subsystem's nickname, and the list is stored under that
      // same key in a repository of that name, so all three names agree.
      updateNickForTuples(tuples, nick);
      aedb.put(nick, tuples);
      IRepositoryManager repositoryManager = chain.getRepositoryManager();
      repositoryManager.addRepository(aedb);
      IHistoricData hd = ss.getImportedData();
      hd.setRepository(aedb);
      // Processing runs after the repository is attached, and the distribution is set after
      // processing; every loader here keeps this order.
      hd.processTuples();
      hd.setDistribution();
      if (ss.isEquipment()) {
        Equipment eq = (Equipment) ss;
        eq.setDataSourceType(EquipmentDataSourceType.DATA);
        // MTBF and operation time are read after processing, so the equipment's user values
        // reflect the loaded tuples, and its data source becomes DATA.
        double ot = hd.getOperationTime();
        eq.setUserMtbf(hd.getMtbf());
        eq.setUserOperationTime(ot);
      }
    }
  }

  public static void updateNickForTuples(List<Tuple> tuples, String nick) {
    for (Tuple iit : tuples) {
      iit.setNickTuple(nick);
    }
  }

  public static Workspace loadTestWorkspaceNewStorageFormat(File dirParent, String rmesFileProyectDirectoryName) throws RMESOpenFileException, StorageManagerException {
    // The directory must exist; reload runs before the project lookup, and the project is opened
    // before its workspace is returned.
    if (dirParent.exists()) {
      StorageManager storageManager = new StorageManager(dirParent);
      storageManager.reload();
      RmesProject project = storageManager.getProject(rmesFileProyectDirectoryName);
      storageManager.openProject(project);
      return project.getWorkspace();
    } else {
      throw new RMESOpenFileException("Archivo no encontrado: " + dirParent.getAbsolutePath());
    }
  }

  public static IInterval interval(String fromStr, String toStr) {
    return createInterval(fromStr, toStr);
  }

  public static void addSubsystem(Subsystem ss, Subsystem parent) {
    parent.addSubsystem(ss);
  }

  public static void addSubsystem(Subsystem ss, double impact, Subsystem parent) {
    parent.addSubsystem(ss);
    ss.setImpact(impact);
  }

  /**
   * Without a chain the tuples' repository is set on the subsystem's historic data only, not
   * registered with a repository manager; a null list loads nothing.
   */
  public static void addSubsystem(Subsystem ss, double impact, List<Tuple> tuples, Subsystem parent) {
    // The subsystem is attached to the parent before its impact is set.
    parent.addSubsystem(ss);
    ss.setImpact(impact);
    if (tuples != null) {
      String nick = ss.getNickname();
      Repository aedb = new Repository(nick);
      updateNickForTuples(tuples, nick);
      aedb.put(nick, tuples);
      IHistoricData hd = ss.getImportedData();
      hd.setRepository(aedb);
      hd.processTuples();
      hd.setDistribution();
    }
  }

  public static IInterval parseInterval(String intervalString) {
    try {
      // Split on every comma: the first two pieces are joined back with a comma as the start date
      // and the third is the duration in hours, so 'A,B,12.5' gives start text 'A,B' and 12.5
      // hours.
      String[] split = intervalString.split(",");
      String dateString = split[0] + "," + split[1];
      Date from = parseDate(dateString);
      double durInHours = Double.parseDouble(split[2]);
      return IntervalFactory.create(from, durInHours);
    } catch (NumberFormatException ex) {
      throw new RuntimeException("No se pudo parsear el intervalo: " + intervalString);
    }
  }

  /**
   * Runs the same steps as the list form of load.
   */
  public static void setTuples(Subsystem ss, List<Tuple> tuples, Chain chain) {
    if (tuples != null) {
      String nick = ss.getNickname();
      Repository aedb = new Repository(nick);
      updateNickForTuples(tuples, nick);
      aedb.put(nick, tuples);
      IRepositoryManager repositoryManager = chain.getRepositoryManager();
      repositoryManager.addRepository(aedb);
      IHistoricData hd = ss.getImportedData();
      hd.setRepository(aedb);
      hd.processTuples();
      hd.setDistribution();
      if (ss.isEquipment()) {
        Equipment eq = (Equipment) ss;
        eq.setDataSourceType(EquipmentDataSourceType.DATA);
        double ot = hd.getOperationTime();
        eq.setUserMtbf(hd.getMtbf());
        eq.setUserOperationTime(ot);
      }
    }
  }
}
