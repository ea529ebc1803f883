/*
 * Turns each CSV line read through ACsvReader into a Tuple using the CsvTypeManager getters, keeps
 * it only if its type is among the selected types and it overlaps the optional from/to window, and
 * collects kept tuples for getTuples. Set the types and window before reading. A getter failure
 * either skips the line with a warning or stops the read, depending on skipOnException.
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

public class SimpleTupleReader extends ACsvReader{

	private static final Logger LOG = Logger.getLogger(SimpleTupleReader.class);

	private List<Tuple> tuples;
	private boolean skipOnException = true;
	private Date from, to;
	private TupleType[] types;
	
	public SimpleTupleReader() throws TupleReaderException {
		this(null, true);
	}
	
	public SimpleTupleReader(File file) throws TupleReaderException {
		this(file, true);
	}

	public SimpleTupleReader(File file, boolean skipOnException) throws TupleReaderException {
		super(file);
		this.tuples = new ArrayList<>();
		this.skipOnException = skipOnException;
	}

	protected void initValues() {
		this.tuples				= new ArrayList<Tuple>();					
	}
	
	public void setFrom(Date from) {
		this.from = from;
	}

	public void setTo(Date to) {
		this.to = to;
	}

	public void setTupleTypes(TupleType ... types) {
		this.types = types;
	}
	
	@Override
	public void readLine(int lineNumber, String[] values, CsvTypeManager manager, Tiposconf tc) throws TupleReaderException {		
		try {
			
			Tuple iit = new Tuple(manager.getDate(values), manager.getDurInMills(values));			
			iit.setTupleType(manager.getTupleType(values, tc));		
			iit.setCost(manager.getCost(values));
			iit.setNickTuple(manager.getNick(values));
			iit.parseFailureModeSymptom(manager.getSintoma(values));
			iit.parseFailureMode(manager.getModoFalla(values));
			iit.parseFailureModeCause(manager.getCausa(values));	
			iit.setOrder(manager.getOrden(values));
			iit.setImpact(manager.getImpact(values));
			iit.setSystemDetention(manager.getDetention(values));
			
			// A null types array accepts every type; setTupleTypes() with no arguments gives an
			// empty array, which rejects every line.
			if (types != null && !Arrays.asList(types).contains(iit.getTupleType())) {
				return;
			}
			
			// An unset bound falls back to the tuple's own start or end, so that side does not
			// limit the cut.
			Date auxFrom = (from != null)? from: iit.getFromAsDate();
			Date auxTo = (to != null)? to: iit.getToAsDate();
			
			IInterval cut = IntervalUtilities.cut(iit.getFromAsDate(), iit.getToAsDate(), auxFrom, auxTo);
			
			// A null cut means the tuple lies outside the window, so the line is dropped without
			// error.
			if (cut == null) {    
				return;
			}
			
			// When the cut interval's duration differs from the tuple's, its bounds replace the
			// tuple's; otherwise the original dates stay.
			if (cut.getDurInSecs() != iit.getDurInSecs()) {
				iit.setFromAsDate(cut.getFromAsDate());
				iit.setToAsDate(cut.getToAsDate());
			}
			
			// The comment is read only for tuples that passed both filters.
			iit.setComment(manager.getComment(values));
						
			tuples.add(iit);
			
		} catch (TupleGetterException ex) {
			// With skipping off the error is rethrown along with the file; otherwise only this
			// line is lost.
			if (!skipOnException) {
				throw new TupleReaderException(ex.getMessage(), this.file, ex);
			} 			
			LOG.warn("Skip Line [" + lineNumber + "]: " + ex.getMessage());			
		}				
	}
	
	public List<Tuple> getTuples() {
		return tuples;
	}

	@Override
	public List<BasicTuple> getNoConflictTuples() {
		// Plain reading tracks no conflicts, so both conflict lists are null and hasConflicts is
		// false.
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
