package cl.cgs.rmes.imported.tupleManagment.repository.ui;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.imported.tupleIO.CsvTypeManager;
import cl.cgs.rmes.imported.tupleIO.RmesCsvTupleReader;
import cl.cgs.rmes.imported.tupleIO.TupleGetterException;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.Conflict;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.io.Reader;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Validates CSV rows without building tuples, recording one message per bad line in errorMap.
 */
public class RmesRepositoryAnalizerCsvTupleReader extends RmesCsvTupleReader {
	private Configuration conf;
	private Map<Integer, String> errorMap;

	
	public RmesRepositoryAnalizerCsvTupleReader() {
		this(Configuration.getInstance());
	}

	public RmesRepositoryAnalizerCsvTupleReader(Configuration conf) {
		super();
		this.conf = conf;
	}
	
	/** {@inheritDoc} */
	@Override
    public void read(String rname, final Reader reader) throws TupleReaderException {
		// The map is reset on each read, so errors from an earlier file never remain.
		errorMap = new HashMap<Integer, String>();
		super.read(rname, reader);
	}

	/**
	 * Process the tuple at lineNumber
	 */
	@Override
	protected void processLine(int lineNumber, String[] values,
			CsvTypeManager manager, Tiposconf tc) throws TupleReaderException {
		/**
		 * Process the tuple, by attemting to create an Internal Tuple that
		 * contains all information in a Tuple
		 */
		boolean ok = true;
		// Only the first failing field of a line is recorded, because the first exception ends the
		// try.
		String errorInfo = "";
		try {
			/**
			 * Get Time On
			 */
			Date from = manager.getDate(values);

			/**
			 * Get Duration
			 */
			long durInMills = manager.getDurInMills(values);
			
			/**
			 * Get the centro de costo
			 */
			manager.getCost(values);

			/**
			 * Get the Tipo de detencion (Buscar si existe entre los
			 * configurados)
			 */
			manager.getTupleType(values, tc);

			/**
			 * Get the tag ID for this tuple (Orden)
			 */
			manager.getOrden(values);

			/**
			 * Get the Nick Tag for this tuple (Subsystem identifier)
			 */
			manager.getNick(values);

			/**
			 * Get the impact (no identifier)
			 */
			manager.getImpact(values);

			/**
			 * Get the Symptom ID
			 */
			manager.getSintoma(values);

			/**
			 * Get the Failure Mode ID
			 */
			manager.getModoFalla(values);

			/**
			 * Get the Cause ID
			 */
			manager.getCausa(values);

			/**
			 * Gets the system detention (Enable/Disable);
			 */
			manager.getDetention(values);

			/**
			 * Verify range
			 */
			if(! RmesDateManager.isValid(from.getTime()))
				throw new TupleGetterException(Conflict.FROM_OUT_OF_RANGE);

			// The end time is from plus the duration, truncated to whole seconds, e.g. 90500 ms
			// adds 90 s.
			Calendar c = Calendar.getInstance();
			c.setTime(from);
			c.add(Calendar.SECOND, (int) (durInMills/1000));
			if(! RmesDateManager.isValid(c.getTime().getTime()))
				throw new TupleGetterException(Conflict.TO_OUT_OF_RANGE);
			
			/**
			 * Reject durations under one second when configured
			 */
			if((durInMills < 1000) && conf.getConfigurationDetention().isSkipInvalidDuration()) {
				// When the setting is off, sub-second durations pass.
				throw new TupleGetterException(Conflict.DURATION_VALUE);
			}		
		} catch(TupleGetterException ex) {
			ok = false;
			errorInfo = ex.getConflict().getConflictMsg() + ": " + ex.getConflict().getSolutionMsg();
		}
		if(!ok) {
			errorMap.put(lineNumber, errorInfo);
		}
	}

	/**
	 * Null until read() has been called.
	 */
	public Map<Integer, String> getErrorMap() {
		return errorMap;
	}

}
