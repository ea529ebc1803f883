/*
 * Parses each CSV line passed to readLine into a Tuple with a CsvTypeManager. The tuple is kept
 * only if its type is allowed and it overlaps the optional from/to window, and it is then filed
 * under its nick in a map of lists. The filters are fields set before reading, and getTuples
 * returns the live map. A TupleGetterException skips the line with a warning, unless
 * skipOnException is false, in which case it ends the read as a TupleReaderException.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SimpleTupleMapReader extends ACsvReader {
	private static final Logger logger = Logger.getLogger(SimpleTupleMapReader.class);
	
	private Map<String, List<Tuple>> map;
	private boolean skipOnException = true;
	private Date from;
	private Date to;
	/**
	 * Defaults to every TupleType, so nothing is filtered until setTupleTypes narrows it; calling
	 * it with no arguments leaves an empty array and drops every line.
	 */
	private TupleType[] types = TupleType.values();
	
	public SimpleTupleMapReader(File file) throws TupleReaderException {
		this(file, true);
	}
	
	public SimpleTupleMapReader(File file, boolean skipOnException) throws TupleReaderException {
		super(file);
		this.map = new HashMap<>();
		this.skipOnException = skipOnException;
	}

	/**
	 * Swaps in a new map, so a map already returned by getTuples keeps its entries.
	 */
	protected void initValues() {
		this.map = new HashMap<>();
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
	public void readLine(int lineNumber, String[] values, CsvTypeManager manager, Tiposconf tc) throws TupleReaderException {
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
			
			if (!Arrays.asList(types).contains(t.getTupleType())) {
				return;
			}
			
			// Clip the tuple to the configured [from, to] range
			Date auxFrom = from != null ? from : t.getFromAsDate();
			Date auxTo = to != null ? to : t.getToAsDate();
			// A null from or to is replaced by the tuple's own start or end, which leaves that
			// side unclipped; a null cut drops the line.
			IInterval cut = IntervalUtilities.cut(t.getFromAsDate(), t.getToAsDate(), auxFrom, auxTo);
			if (cut == null) {
				return;
			}
			
			// Dates change only when clipping altered the duration in seconds.
			if (cut.getDurInSecs() != t.getDurInSecs()) {
				t.setFromAsDate(cut.getFromAsDate());
				t.setToAsDate(cut.getToAsDate());
			}
			
			// HashMap accepts a null key, so tuples without a nick are grouped under null rather
			// than rejected.
			String nick = t.getNickTuple();
			List<Tuple> list = map.get(nick);
			if (list == null) {
				list = new ArrayList<>();
				map.put(nick, list);
			}
			
			list.add(t);
		} catch (TupleGetterException ex) {
			if (!skipOnException) {
				throw new TupleReaderException(ex.getMessage(), file, ex);
			}
			logger.warn("Skip Line [" + lineNumber + "]: " + ex.getMessage());
		}		
	}

	public Map<String, List<Tuple>> getTuples() {
		return map;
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
