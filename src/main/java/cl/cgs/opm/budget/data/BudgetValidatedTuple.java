/*
 * Pairs a forecast tuple with a real tuple and stores both in one ODB element, each under its own
 * prefix, Forecast or Real, for From, To, Nick and Type. hasTupleValidated lets a caller check
 * whether a given tuple is either side of the pair.
 */
package cl.cgs.opm.budget.data;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

public class BudgetValidatedTuple implements ODBPersistent {

	private Tuple forecastTuple;
	private Tuple realTuple;

	public BudgetValidatedTuple(Tuple forecastTuple, Tuple realTuple) {
		super();
		this.forecastTuple = forecastTuple;
		this.realTuple = realTuple;
	}

	/**
	 * Leaves both tuples null until restore fills them; persist needs both set, since persistTuple
	 * calls their getters.
	 */
	public BudgetValidatedTuple() {
	}

	public Tuple getRealTuple() {
		return realTuple;
	}

	public Tuple getForecastTuple() {
		return forecastTuple;
	}

	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		persistTuple(e,"Forecast",forecastTuple);
		persistTuple(e,"Real",realTuple);
		return e;
	}

	public String getDescriptorName() {
		return "BudgetValidatedTupleObject";
	}

	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		this.forecastTuple = restoreTuple(odbe, odbc, "Forecast");
		this.realTuple = restoreTuple(odbe, odbc, "Real");
	}
	
	/**
	 * Matches through equals on the given tuple, so it must be non-null; a match on either the
	 * real or the forecast side counts.
	 */
	public boolean hasTupleValidated(Tuple tuple) {
		if (tuple.equals(realTuple) || tuple.equals(forecastTuple))
			return true;
		return false;
	}

	private void persistTuple(ODBElement e, String prefix, Tuple tuple) {
		e.setAttribute(prefix + "From", tuple.getFrom());
		e.setAttribute(prefix + "To", tuple.getTo());
		e.setAttribute(prefix + "Nick", tuple.getNickTuple());
		e.setAttribute(prefix + "Type", tuple.getTupleType().name());
	}

	private Tuple restoreTuple(ODBElement odbe, ODBContext odbc, String prefix) {
		int from = odbe.getAttributeAsInt(prefix + "From", 0);
		int to = odbe.getAttributeAsInt(prefix + "To", 0);
		String nick = odbe.getAttribute(prefix + "Nick", "");
		// A missing type falls back to MP's name before TupleType.parse, and From and To default
		// to 0 before conversion with RmesDateManager.toDate.
		String type = odbe.getAttribute(prefix + "Type", TupleType.MP.name());
		Tuple tuple = new Tuple(RmesDateManager.toDate(from),
				RmesDateManager.toDate(to));
		tuple.setNickTuple(nick);
		tuple.setTupleType(TupleType.parse(type));
		return tuple;
	}
	
	

}
