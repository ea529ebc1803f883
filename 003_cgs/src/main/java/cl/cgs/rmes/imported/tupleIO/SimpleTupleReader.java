/*
 * Turns each CSV line passed to readLine into a Tuple through a CsvTypeManager, filters it by
 * tuple type and by an optional from/to window, and collects the tuples that pass into one list.
 * The filters are plain fields set before reading, and getTuples returns the live list. Lines
 * whose getters throw TupleGetterException are logged and skipped, or end the read when
 * skipOnException is false.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTuple;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class SimpleTupleReader extends ACsvReader {
	private static final Logger logger = Logger.getLogger(SimpleTupleReader.class);
	
	private List<Tuple> tuples;
	/**
	 * True by default; false makes the first bad line end the read with a TupleReaderException.
	 */
	private boolean skipOnException = true;
	private Date from;
	private Date to;
	/**
	 * Null keeps any type; an empty array, as from setTupleTypes() with no arguments, keeps
	 * nothing.
	 */
	private TupleType[] types;
	
	public SimpleTupleReader() throws TupleReaderException {
		this(null, true);
	}
	
	public SimpleTupleReader(File file) throws TupleReaderException {
		this(file, true);
	}
	
	public SimpleTupleReader(File file, boolean skipOnException)
			throws TupleReaderException {
		super(file);
		this.tuples = new ArrayList<Tuple>();
		this.skipOnException = skipOnException;
	}

	/**
	 * Replaces the list rather than clearing it, so a list already taken from getTuples keeps its
	 * contents.
	 */
	protected void initValues() {
		this.tuples = new ArrayList<Tuple>();
	}

	public void setFrom(Date from) {
		this.from = from;
	}

	public void setTo(Date to) {
		this.to = to;
	}
	
	public void setTupleTypes(TupleType... types) {
		this.types = types;
	}

	@Override
	public void readLine(int lineNumber, String[] values, CsvTypeManager manager, Tiposconf tc)
			throws TupleReaderException {
		try {
			Tuple t = new Tuple(manager.getDate(values), manager.getDurInMills(values));
			t.setTupleType(manager.getTupleType(values, tc));
			t.setCost(manager.getCost(values));
			t.setNickTuple(manager.getNick(values));
			t.parseFailureModeSymptom(manager.getSintoma(values));
			t.parseFailureMode(manager.getModoFalla(values));
			t.parseFailureModeCause(manager.getCausa(values));
			t.setOrder(manager.getOrden(values));
			t.setImpact(manager.getImpact(values));
			t.setSystemDetention(manager.getDetention(values));
			
			if (types != null) {
				if (!Arrays.asList(types).contains(t.getTupleType())) {
					return;
				}
			}
			
			// Clip the tuple to the configured [from, to] range
			Date auxFrom = from != null ? from : t.getFromAsDate();
			Date auxTo = to != null ? to : t.getToAsDate();
			// A missing window bound is replaced by the tuple's own bound, so that side never
			// narrows the tuple; a null cut drops the line.
			IInterval cut = IntervalUtilities.cut(t.getFromAsDate(), t.getToAsDate(), auxFrom, auxTo);
			if (cut == null) {
				return;
			}
			
			// Bounds are rewritten only when clipping changed the length in seconds; otherwise the
			// tuple keeps its original dates.
			if (cut.getDurInSecs() != t.getDurInSecs()) {
				t.setFromAsDate(cut.getFromAsDate());
				t.setToAsDate(cut.getToAsDate());
			}
			
			t.setComment(manager.getComment(values));
			tuples.add(t);
		} catch (TupleGetterException ex) {
			// Only TupleGetterException is caught; any other exception from the manager or Tuple
			// leaves readLine unchanged.
			if (!skipOnException) {
				throw new TupleReaderException(ex.getMessage(), file, ex);
			}
			logger.warn("Skip Line [" + lineNumber + "]: " + ex.getMessage());
		}
	}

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
