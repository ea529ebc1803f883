/*
 * Test helpers that turn date strings into dates, intervals and typed tuples, then load those
 * tuples into a subsystem's historic data. Loading builds a repository keyed by the subsystem's
 * nickname and renames every tuple to that nickname. It optionally registers the repository with a
 * chain's repository manager, then has the historic data process the tuples and set its
 * distribution. Equipment then takes its MTBF and operation time from that result. A workspace
 * loader opens a stored project by directory name, and addSubsystem overloads attach children with
 * an optional impact and tuples.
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
	 * Parses with the shared DateFormatRmes instance; a ParseException becomes an unchecked
	 * RuntimeException whose message includes the input text, and the original cause is dropped.
	 */
	public static Date parseDate(String fullDate) {
		try {

			DateFormatRmes dFormat = DateFormatRmes.getInstance();
			return dFormat.parse(fullDate);
		} catch (ParseException ex) {
			throw new RuntimeException("No se pudo parsear la fecha: "
					+ fullDate);
		}
	}

	public static Date toDate(String strDate) {
		// Example: "05-03-21, 14:30:00" reads as day 5, month 3, two-digit year 21, at 14:30:00 in
		// the default time zone.
		return toDateWithFormat(strDate, "dd-MM-yy, HH:mm:ss");
	}

	public static Date toDateWithFormat(String strDate, String strFormat) {
		// A new formatter is built on each call, so no formatter state is shared between callers;
		// a parse failure is rethrown unchecked with the ParseException as its cause.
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
	 * Both ends use createDate's pattern; for example "01/03/21 08:00:00" to "01/03/21 20:00:00"
	 * spans twelve hours. If either end fails to parse, a RuntimeException carrying the expected
	 * pattern is thrown.
	 */
	public static IInterval createInterval(String fromStr, String toStr) {
		try {
			Date from = createDate(fromStr);
			Date to = createDate(toStr);
			return IntervalFactory.create(from, to);
		} catch (ParseException ex) {
			throw new RuntimeException(
					"formato de fecha invalido, debe ser 'dd/MM/yy HH:mm:ss'",
					ex);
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
		// The varargs are copied into an ArrayList because Arrays.asList is fixed-size and backed
		// by the varargs array; the list overload then does the loading, with its list and chain
		// arguments in swapped order.
		list.addAll(Arrays.asList(tuples));
		load(ss, list, chain);
	}

	public static void load(Subsystem ss, List<Tuple> tuples, Chain chain) {
		// A null list does nothing at all; a non-null list also needs a non-null chain, because
		// its repository manager is dereferenced.
		if (tuples != null) {
			String nick = ss.getNickname();
			Repository aedb = new Repository(nick);
			// Tuples are renamed in place before they are stored, so the repository key and every
			// tuple's nickname agree.
			updateNickForTuples(tuples, nick);
			aedb.put(nick, tuples);
			IRepositoryManager repositoryManager = chain
					.getRepositoryManager();
			// The same repository is registered with the chain's manager and also set on the
			// historic data, which then processes the tuples and sets its distribution, in that
			// order.
			repositoryManager.addRepository(aedb);
			IHistoricData hd = ss.getImportedData();
			hd.setRepository(aedb);
			hd.processTuples();
			hd.setDistribution();
			// Only equipment gets the derived values: its data source switches to DATA, and the
			// historic data's MTBF and operation time become the user values.
			if (ss.isEquipment()) {
				Equipment eq = (Equipment) ss;
				eq.setDataSourceType(EquipmentDataSourceType.DATA);
				double ot = hd.getOperationTime();
				eq.setUserMtbf(hd.getMtbf());
				eq.setUserOperationTime(ot);
			}
		}
	}

	/**
	 * Overwrites each tuple's nickname in place; an empty list changes nothing and a null list
	 * throws.
	 */
	public static void updateNickForTuples(List<Tuple> tuples, String nick) {
		for (Tuple tuple : tuples) {
			tuple.setNickTuple(nick);
		}
	}

        public static Workspace loadTestWorkspaceNewStorageFormat(File dirParent, String rmesFileProyectDirectoryName) throws RMESOpenFileException, StorageManagerException {
            // A missing directory fails with RMESOpenFileException carrying its absolute path.
            // Otherwise the storage manager reloads before the project is looked up by directory
            // name, and the project is opened before its workspace is returned.
            if(dirParent.exists()){
                StorageManager storageManager = new StorageManager(dirParent);
                storageManager.reload();            
                RmesProject project = storageManager.getProject(rmesFileProyectDirectoryName);
                storageManager.openProject(project);                
                Workspace ws = project.getWorkspace();
                return ws;

            }else{
                throw new RMESOpenFileException("Archivo no encontrado: " + dirParent.getAbsolutePath());
            }
        }
    
    public static IInterval interval(String fromStr, String toStr) {
        return createInterval(fromStr, toStr);
    }
    
    public static void addSubsystem (Subsystem ss, Subsystem parent ) {
        parent.addSubsystem(ss);
    }
    
    
    /**
     * The child is attached before its impact is set, and the impact value is not range-checked
     * here.
     */
    public static void addSubsystem (Subsystem ss, double impact, Subsystem parent ) {
        parent.addSubsystem( ss);
        ss.setImpact(impact);
    }
    
    /**
     * Without a chain the tuples' repository is set on the subsystem's historic data only, not
     * registered with a repository manager; a null list loads nothing.
     */
    public static void addSubsystem (Subsystem ss, double impact, List<Tuple> tuples, Subsystem parent ) {
        parent.addSubsystem( ss);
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
    
    
    /**
     * Splits on commas and rejoins the first two pieces as the start date, so the date text must
     * hold exactly one comma; the third piece is a duration in hours. Only a bad number is
     * rewrapped here, a bad date already fails inside parseDate, and fewer than three pieces
     * throws ArrayIndexOutOfBoundsException.
     */
    public static IInterval parseInterval(String intervalString) {
        try {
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
     * Follows the same steps as the list overload of load: the repository is named after the
     * subsystem, registered with the chain and processed by the historic data, and for equipment
     * the results are copied into its settings.
     */
    public static void setTuples(Subsystem ss, List<Tuple>tuples, Chain chain ){
        if (tuples != null) {
			String nick = ss.getNickname();
			Repository aedb = new Repository(nick);
			updateNickForTuples(tuples, nick);
			aedb.put(nick, tuples);
			IRepositoryManager repositoryManager = chain
					.getRepositoryManager();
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
