/*
 * Reads a CSV file into BasicTuple objects, putting each accepted line into either a conflict list
 * or a conflict-free list. For each line handed to readLine, the nick filter is applied first,
 * then the duration check. A line that passes both has every TupleField parsed, and any field that
 * fails marks the tuple as conflicting. Callers read the two lists afterwards, and hasConflicts
 * tells whether any accepted line had a conflict.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.imported.tupleIO.ACsvReader;
import cl.cgs.rmes.imported.tupleIO.CsvTypeManager;
import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleIO.TupleGetterException;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.Conflict;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BasicTupleReader extends ACsvReader implements ITupleProcessor {

	protected List<BasicTuple> notConflictTuples;
	protected List<BasicTuple> conflictTuples;
	protected List<String> filterNicks;
	/**
	 * Count the lines dropped by the nick filter and by the duration rule.
	 */
	private int tupleNotReaded_NickFiltered = 0;
	private int tupleNotReaded_DurationValue = 0;

	public BasicTupleReader(File file) {
		this(file, null, null);
	}

	public BasicTupleReader(File file, Tiposconf tc, List<String> filterNicks) {
		super(file, tc);
		notConflictTuples = new ArrayList<BasicTuple>();
		conflictTuples = new ArrayList<BasicTuple>();
		this.filterNicks = filterNicks;
	}

	@Override
	protected void readLine(int lineNumber, String[] values, CsvTypeManager manager, Tiposconf tc)
			throws TupleReaderException {
		if (canReadLineCheckinNick(manager, values)) {
			if (canReadLineCheckingDuration(manager, values)) {
				BasicTuple bt = new BasicTuple(lineNumber, values, manager, tc);
				// Every field is checked, so the conflict mask covers all failing fields and not
				// only the first.
				TupleField[] fields = TupleField.values();
				for (TupleField field : fields) {
					bt.checkField(field);
				}

				if (bt.gotConflicts()) {
					conflictTuples.add(bt);
				} else {
					notConflictTuples.add(bt);
				}
			} else {
				tupleNotReaded_DurationValue++;
			}
		} else {
			tupleNotReaded_NickFiltered++;
		}

	}

	private boolean canReadLineCheckinNick(CsvTypeManager manager, String[] values) throws TupleReaderException {
		// A null or empty filter accepts every line. Otherwise the line's nick must be in the
		// list, and a nick that cannot be read stops the read with a TupleReaderException.
		if (filterNicks != null && !filterNicks.isEmpty()) {
			try {
				String nick = manager.getNick(values);
				return filterNicks.contains(nick);
			} catch (TupleGetterException ex) {
				throw new TupleReaderException("Error al leer el nick", file, ex);
			}
		} else {
			return true;
		}

	}

	/**
	 * Only a DURATION_VALUE conflict can drop a line, and only when the configuration asks to skip
	 * invalid durations. Any other duration failure lets the line through, and checkField later
	 * records that conflict.
	 */
	private boolean canReadLineCheckingDuration(CsvTypeManager manager, String[] values) {
		try {
			manager.getDurInMills(values);
			return true;
		} catch (TupleGetterException ex) {
			Conflict c = ex.getConflict();
			if (c == Conflict.DURATION_VALUE) {
				return !Configuration.getInstance().getConfigurationDetention().isSkipInvalidDuration();
			} else {
				return true;
			}

		}
	}

	@Override
	public List<BasicTuple> getNoConflictTuples() {
		return notConflictTuples;
	}

	@Override
	public List<BasicTuple> getConflictTuples() {
		return conflictTuples;
	}

	@Override
	public boolean hasConflicts() {
		return !this.conflictTuples.isEmpty();
	}

	@Override
	public String toString() {
		return this.file.getName();
	}

	/**
	 * Times 5000000 calls of Utilities.getFieldValues on a short semicolon-separated line and
	 * prints the elapsed milliseconds.
	 */
	public static void main(String[] args) {
		String line = "a;b;;d;";
		long time = System.currentTimeMillis();
		int n = 5000000;
		for (int i = 0; i < n; i++) {
			Utilities.getFieldValues(line, ';');
		}
		time = System.currentTimeMillis() - time;

		System.out.println("time:" + time);
	}
}
