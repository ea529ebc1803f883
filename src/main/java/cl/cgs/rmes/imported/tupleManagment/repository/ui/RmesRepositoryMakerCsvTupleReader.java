package cl.cgs.rmes.imported.tupleManagment.repository.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.CsvTypeManager;
import cl.cgs.rmes.imported.tupleIO.RmesCsvTupleReader;
import cl.cgs.rmes.imported.tupleIO.TupleGetterException;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.Conflict;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class will read a csv and will catch the raw tuples per each subsystem
 * nickname. The subsystem whose nickname matches the tuple keeps the tuple's
 * cost; every other alias receives a copy with zero cost.
 * 
 */
public class RmesRepositoryMakerCsvTupleReader extends RmesCsvTupleReader {
	/**
	 * Each field is read in its own try so that any failure, not only a duration one, follows the
	 * skip-invalid-duration setting: skip the line when it is on, abort the read when it is off.
	 */
	private Configuration conf;
	private Map<String, List<Subsystem>> nickAliasMap;
	private Map<String, List<Tuple>> nickToRawTuples;

	public RmesRepositoryMakerCsvTupleReader(Map<String, List<Subsystem>> nickAliasMap) {
		this(Configuration.getInstance(), nickAliasMap);
	}

	public RmesRepositoryMakerCsvTupleReader(Configuration conf, Map<String, List<Subsystem>> nickAliasMap) {
		super();
		this.nickToRawTuples = new HashMap<String, List<Tuple>>();
		this.conf = conf;
		this.nickAliasMap = nickAliasMap;
	}

	public void setNickAliasMap(Map<String, List<Subsystem>> nickAliasMap) {
		this.nickAliasMap = nickAliasMap;
	}

	public Map<String, List<Tuple>> getNickToRawTuples() {
		return nickToRawTuples;
	}

	/**
	 * Process the tuple at lineNumber
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void processLine(int lineNumber, String[] values,
			CsvTypeManager manager, Tiposconf tc) throws TupleReaderException {
		/**
		 * Process the tuple, by attemting to create an Internal Tuple that
		 * contains all information in a Tuple
		 */
		Date from;
		try {
			/**
			 * Get Time On
			 */
			from = manager.getDate(values);
		} catch (TupleGetterException ex) {
			// The TupleReaderException here carries only the message, not the cause or the file.
			if (!conf.getConfigurationDetention().isSkipInvalidDuration()) {
				throw new TupleReaderException(ex.getMessage());
			}
			return;
		}
		long durInMills = 0;
		try {
			/**
			 * Get Duration
			 */
			durInMills = manager.getDurInMills(values);
		} catch (TupleGetterException ex) {
			if (!conf.getConfigurationDetention().isSkipInvalidDuration()) {
				throw new TupleReaderException(ex.getMessage());
			}
			return;
		}
		TupleType tupleType;
		try {
			/**
			 * Get the Tipo de detencion (Buscar si existe entre los
			 * configurados)
			 */
			tupleType = manager.getTupleType(values, tc);
		} catch (TupleGetterException ex) {
			if (!conf.getConfigurationDetention().isSkipInvalidDuration()) {
				throw new TupleReaderException(ex.getMessage());
			}
			return;
		}
		double cost = 0;
		try {
			/**
			 * Get the centro de costo (tecnica analizada)
			 */
			cost = manager.getCost(values);
		} catch (TupleGetterException ex) {
			if (!conf.getConfigurationDetention().isSkipInvalidDuration()) {
				throw new TupleReaderException(ex.getMessage());
			}
			return;
		}
		String nick;
		try {
			/**
			 * Get the Nick Tag for this tuple (Subsystem identifier)
			 */
			nick = manager.getNick(values);
		} catch (TupleGetterException ex) {
			if (!conf.getConfigurationDetention().isSkipInvalidDuration()) {
				throw new TupleReaderException(ex.getMessage());
			}
			return;
		}
		String sintoma;
		try {
			/**
			 * Get the Symptom ID
			 */
			sintoma = manager.getSintoma(values);
		} catch (TupleGetterException ex) {
			if (!conf.getConfigurationDetention().isSkipInvalidDuration()) {
				throw new TupleReaderException(ex.getMessage());
			}
			return;
		}
		String modoFalla;
		try {
			/**
			 * Get the Failure Mode ID
			 */
			modoFalla = manager.getModoFalla(values);
		} catch (TupleGetterException ex) {
			if (!conf.getConfigurationDetention().isSkipInvalidDuration()) {
				throw new TupleReaderException(ex.getMessage());
			}
			return;
		}
		String causa;
		try {
			/**
			 * Get the Cause ID
			 */
			causa = manager.getCausa(values);
		} catch (TupleGetterException ex) {
			if (!conf.getConfigurationDetention().isSkipInvalidDuration()) {
				throw new TupleReaderException(ex.getMessage());
			}
			return;
		}
		String orden;
		try {
			/**
			 * Get the tag ID for this tuple (Orden)
			 */
			orden = manager.getOrden(values);
		} catch (TupleGetterException ex) {
			if (!conf.getConfigurationDetention().isSkipInvalidDuration()) {
				throw new TupleReaderException(ex.getMessage());
			}
			return;
		}
		double impact;
		try {
			/**
			 * Get the impact (no identifier)
			 */
			impact = manager.getImpact(values);
		} catch (TupleGetterException ex) {
			if (!conf.getConfigurationDetention().isSkipInvalidDuration()) {
				throw new TupleReaderException(ex.getMessage());
			}
			return;
		}
		boolean detention;
		try {
			/**
			 * Gets the system detention (Enable/Disable);
			 */
			detention = manager.getDetention(values);
		} catch (TupleGetterException ex) {
			if (!conf.getConfigurationDetention().isSkipInvalidDuration()) {
				throw new TupleReaderException(ex.getMessage());
			}
			return;
		}

		/**
		 * Verify range
		 */
		if(! RmesDateManager.isValid(from.getTime())) {
			if (!conf.getConfigurationDetention().isSkipInvalidDuration()) {
				throw new TupleReaderException(Conflict.FROM_OUT_OF_RANGE.getConflictMsg()+": "+Conflict.FROM_OUT_OF_RANGE.getSolutionMsg());
			}
			return;
		}

		// End = from plus whole seconds of duration; the int cast overflows for durations over
		// about 24.8 days.
		Calendar c = Calendar.getInstance();
		c.setTime(from);
		c.add(Calendar.SECOND, (int) (durInMills/1000));
		if(! RmesDateManager.isValid(c.getTime().getTime())) {
			if (!conf.getConfigurationDetention().isSkipInvalidDuration()) {
				throw new TupleReaderException(Conflict.TO_OUT_OF_RANGE.getConflictMsg()+": "+Conflict.TO_OUT_OF_RANGE.getSolutionMsg());
			}
			return;
		}


		// The tuple is built only after every field and both range checks have passed.
		Tuple tuple = new Tuple(from, durInMills);
		tuple.setTupleType(tupleType);
		tuple.setCost(cost);
		tuple.setNickTuple(nick);
		tuple.parseFailureModeSymptom(sintoma);
		tuple.parseFailureMode(modoFalla);
		tuple.parseFailureModeCause(causa);
		tuple.setOrder(orden);
		tuple.setImpact(impact);
		tuple.setSystemDetention(detention);

		/**
		 * Create the aliases for each nickname
		 */
		String key = tuple.getNickTuple();
		// A nick missing from the alias map, or a null map, drops the tuple without any error.
		if (nickAliasMap != null && nickAliasMap.containsKey(key)) {
			List<Subsystem> ssList = nickAliasMap.get(key);
			for (Subsystem ss : ssList) {
				// Only the subsystem with the matching nickname keeps the cost, so the cost is not
				// counted again across aliases.
				if (ss.getNickname().equals(key)) {
					addTuple(ss.getNickname(), tuple);
				} else {
					// Each alias gets its own copy so that zeroing its cost leaves the original
					// unchanged.
					Tuple dtuple = tuple.duplicate();
					dtuple.setCost(0);
					addTuple(ss.getNickname(), dtuple);
				}
			}

		}

	}

	/**
	 * Creates the list for a nickname when first seen; tuples keep the order of the lines.
	 */
	private void addTuple(String key, Tuple tuple) {
		List<Tuple> tuples = nickToRawTuples.get(key);
		if (tuples == null) {
			tuples = new ArrayList<Tuple>();
			nickToRawTuples.put(key, tuples);
		}
		tuples.add(tuple);
	}
}
