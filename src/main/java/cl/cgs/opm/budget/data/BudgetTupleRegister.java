/*
 * Records one change to a tuple's dates, with the tuple, its original and new dates, an id and the
 * moment the record was made, and converts it to and from an ODB element. persist writes the
 * tuple's fields under a "Tuple" prefix, plus the id and the dates as ints from RmesDateManager.
 * restore reads them back, rebuilding the tuple before the id.
 */
package cl.cgs.opm.budget.data;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class BudgetTupleRegister implements ODBPersistent {

	/**
	 * Shared pattern for getTupleId: day/month/year, then 24-hour time with seconds, so an id
	 * reads as the tuple's start date-time, a space, then its nick.
	 */
	public static final SimpleDateFormat df = new SimpleDateFormat(
			"dd/MM/yyyy HH:mm:ss");
	private Tuple tuple;
	private Date originalStartDate;
	private Date newStartDate;
	private Date stamp;
	private String id;
	private Date originalEndDate;
	private Date newEndDate;

	/**
	 * The stamp is not a parameter; it is always the current time when the register is built.
	 */
	public BudgetTupleRegister(Tuple tuple, Date originalStartDate,
			Date newStartDate, Date originalEndDate, Date newEndDate, String id) {
		super();
		this.tuple = tuple;
		this.originalStartDate = originalStartDate;
		this.newStartDate = newStartDate;
		this.newEndDate = newEndDate;
		this.originalEndDate = originalEndDate;
		this.id = id;
		this.stamp = GregorianCalendar.getInstance().getTime();
	}

	/**
	 * Derives the id through getTupleId, so the tuple must be non-null here.
	 */
	public BudgetTupleRegister(Tuple tuple, Date originalStartDate,
			Date newStartDate, Date originalEndDate, Date newEndDate) {
		this(tuple, originalStartDate, newStartDate, originalEndDate,
				newEndDate, getTupleId(tuple));
	}

	public Date getNewStartDate() {
		return newStartDate;
	}

	public Date getOriginalStartDate() {
		return originalStartDate;
	}

	public Tuple getTuple() {
		return tuple;
	}

	public String getId() {
		return id;
	}

	public Date getStamp() {
		return stamp;
	}

	public Date getNewEndDate() {
		return newEndDate;
	}

	public Date getOriginalEndDate() {
		return originalEndDate;
	}

	/**
	 * Dates go out as the int form of RmesDateManager.toDateInt, which restore turns back with
	 * toDate.
	 */
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		persistTuple(e, "Tuple", this.tuple);
		e.setAttribute("TupleRegisterId", this.id);
		e.setAttribute("originalStartDateRegister",
				RmesDateManager.toDateInt(this.originalStartDate));
		e.setReference("newStartDateRegister",
				RmesDateManager.toDateInt(this.newStartDate));
		e.setReference("newStartDateRegisterStamp",
				RmesDateManager.toDateInt(this.stamp));
		return e;
	}

	public String getDescriptorName() {
		return "BudgetTupleRegister";
	}

	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		int original = odbe.getAttributeAsInt("originalStartDateRegister", 0);
		int newStart = odbe.getAttributeAsInt("newStartDateRegister", 0);
		int st = odbe.getAttributeAsInt("newStartDateRegisterStamp", 0);
		this.newStartDate = RmesDateManager.toDate(newStart);
		this.originalStartDate = RmesDateManager.toDate(original);
		this.stamp = RmesDateManager.toDate(st);
		// The tuple is restored first because the id fallback below reads its start date and nick.
		this.tuple = this.restoreTuple(odbe, odbc, "Tuple");
		this.id = odbe.getAttribute("TupleRegisterId", this.tuple.getFromAsDate()
				+ " " + this.tuple.getNickTuple());
	}

	public static String getTupleId(Tuple tuple) {
		return df.format(tuple.getFromAsDate()) + " " + tuple.getNickTuple();
	}

	/**
	 * Reads the four attributes persistTuple wrote under the same prefix; a missing type falls
	 * back to MP before TupleType.parse.
	 */
	private Tuple restoreTuple(ODBElement odbe, ODBContext odbc, String prefix) {
		int from = odbe.getAttributeAsInt(prefix + "From", 0);
		int to = odbe.getAttributeAsInt(prefix + "To", 0);
		String nick = odbe.getAttribute(prefix + "Nick", "");
		String type = odbe.getAttribute(prefix + "Type", TupleType.MP.name());
		Tuple tuple = new Tuple(RmesDateManager.toDate(from),
				RmesDateManager.toDate(to));
		tuple.setNickTuple(nick);
		tuple.setTupleType(TupleType.parse(type));
		return tuple;
	}

	/**
	 * Prepends the prefix to each key, so prefix "Tuple" yields TupleFrom, TupleTo, TupleNick and
	 * TupleType; the tuple and its type must be non-null.
	 */
	private void persistTuple(ODBElement e, String prefix, Tuple tuple) {
		e.setAttribute(prefix + "From", tuple.getFrom());
		e.setAttribute(prefix + "To", tuple.getTo());
		e.setAttribute(prefix + "Nick", tuple.getNickTuple());
		e.setAttribute(prefix + "Type", tuple.getTupleType().name());
	}

}
