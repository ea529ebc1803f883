package cl.cgs.rmes.imported.tupleManagment.repository.ui;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.ACsvReader;
import cl.cgs.rmes.imported.tupleIO.CsvTypeManager;
import cl.cgs.rmes.imported.tupleIO.TupleGetterException;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTuple;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * Reader created to read CSV file according to a schema
 * 
 */
public class RmesRepositoryCsvTupleReader extends ACsvReader {
	/**
	 * Reads CSV rows into plain tuples; it reports no conflicts and returns null for both conflict
	 * lists.
	 */
	private static final Logger logger = Logger
			.getLogger(RmesRepositoryCsvTupleReader.class);
	private List<Tuple> tuples;
	private boolean skipOnException = true;
	/**
	 * Sorted set of every start and end date seen; duplicates collapse, and initValues does not
	 * clear it.
	 */
	private TreeSet<Date> dates = new TreeSet<Date>();

	public RmesRepositoryCsvTupleReader(File file) throws TupleReaderException {
		this(file, true);
	}

	public RmesRepositoryCsvTupleReader(File file, boolean skipOnException)
			throws TupleReaderException {
		super(file);
		tuples = new ArrayList<Tuple>();
		this.skipOnException = skipOnException;
	}

	protected void initValues() {
		tuples = new ArrayList<Tuple>();
	}

	/** {@inheritDoc} */
	@Override
	public void readLine(int lineNumber, String[] values,
			CsvTypeManager manager, Tiposconf tc) throws TupleReaderException {
		/**
		 * Process the tuple, by attemting to create an Internal Tuple that
		 * contains all information in a Tuple
		 */
		try {
			Tuple iit = new Tuple(manager.getDate(values),
					manager.getDurInMills(values));
			iit.setTupleType(manager.getTupleType(values, tc));
			iit.setCost(manager.getCost(values));
			iit.setNickTuple(manager.getNick(values));
			iit.parseFailureModeSymptom(manager.getSintoma(values));
			iit.parseFailureMode(manager.getModoFalla(values));
			iit.parseFailureModeCause(manager.getCausa(values));
			iit.setOrder(manager.getOrden(values));
			iit.setImpact(manager.getImpact(values));
			iit.setSystemDetention(manager.getDetention(values));

			/**
			 * Adds this new Internal Tuple to the internal tuple's list and set
			 * in dates the from and to date;
			 */
			tuples.add(iit);
			dates.add(iit.getFromAsDate());
			dates.add(iit.getToAsDate());
		} catch (TupleGetterException ex) {
			// With skipOnException (the default) a bad line is logged and dropped; otherwise the
			// whole read fails.
			if (!skipOnException)
				throw new TupleReaderException(ex.getMessage(), file, ex);
			else
				logger.warn("Skip Line [" + lineNumber + "]: " + ex.getMessage());
		}

	}

	/**
	 * Retrieve an object of type List<Tuple> that contains all tuples in the
	 * current csv file
	 * 
	 * @return List<Tuple> a tuple list
	 */
	public List<Tuple> getTuples() {
		return tuples;
	}

	@Override
	public List<BasicTuple> getNoConflictTuples() {
		return null;
	}

	@Override
	public List<BasicTuple> getConflictTuples() {
		return null;
	}

	@Override
	public boolean hasConflicts() {
		return false;
	}
}
