/*
 * Holds a persistable snapshot of a Tuple. The constructor copies the tuple's fields, persist and
 * restore move them through an ODB element under fixed attribute names, and getTuple builds a new
 * Tuple from them.
 */
package cl.cgs.pos.core.tools;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

public class POSTuple implements ODBPersistent {

	/**
	 * These are the integer start and the duration in seconds that getTuple passes to the Tuple
	 * constructor.
	 */
	private int from, durInSecs;
	private double cost;
	private TupleType tupleType;
	private String order, nickTuple;
	private double impact;
	private String syntomId;
	private String failureModeId;
	private String causeId;
	private boolean systemDetention;
	private String comment;
	
	public POSTuple(Tuple tuple) {
		
		this.from = tuple.getFrom();
		this.durInSecs = tuple.getDurInSecs();
		this.cost = tuple.getCost();
		this.tupleType = tuple.getTupleType();
		this.order = tuple.getOrder();
		this.nickTuple = tuple.getNickTuple();
		this.impact = tuple.getImpact();
		this.syntomId = tuple.getSymptomId();
		this.failureModeId = tuple.getFailureModeId();
		this.causeId = tuple.getCauseId();
		this.systemDetention = tuple.getSystemDetention();
		this.comment = tuple.getComment();
		
	}

	public POSTuple() {
    }

	/**
	 * tupleType must be set, since its name() is written; the other fields are written as they
	 * are.
	 */
	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		
		ODBElement e = ctx.createElement(getDescriptorName());
		e.setAttribute("posTupleFrom", from);
		e.setAttribute("posTupleDur", durInSecs);
		e.setAttribute("posTupleCost", cost);
		e.setAttribute("posTupleType", tupleType.name());
		e.setAttribute("posTupleOrder", order);
		e.setAttribute("posTupleNick", nickTuple);
		e.setAttribute("posTupleImpact", impact);
		e.setAttribute("posTupleSyntom", syntomId);
		e.setAttribute("posTupleFailure",failureModeId);
		e.setAttribute("posTupleCause", causeId);
		e.setAttribute("posTupleDetention", systemDetention);
		e.setAttribute("posTupleComment", comment);
		return e;
		
	}

	@Override
	public String getDescriptorName() {
		return "PosTuple";
	}

	/**
	 * Missing attributes get defaults: from becomes Integer.MIN_VALUE, duration 1, cost 0, type MP
	 * and impact 1.0, while ids and order become null. Detention and comment keep the object's
	 * current values, which are false and null on a new instance.
	 */
	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		
		from = e.getAttributeAsInt("posTupleFrom", Integer.MIN_VALUE);
		durInSecs = e.getAttributeAsInt("posTupleDur", 1);
		cost = e.getAttributeAsDouble("posTupleCost", 0.0);
		tupleType = TupleType.parse(e.getAttribute("posTupleType", TupleType.MP.name()));
		order = e.getAttribute("posTupleOrder", null);
		nickTuple = e.getAttribute("posTupleNick", null);
		impact = e.getAttributeAsDouble("posTupleImpact", 1.0);
		syntomId = e.getAttribute("posTupleSyntom", null);
		failureModeId = e.getAttribute("posTupleFailure", null);
		causeId = e.getAttribute("posTupleCause",null);
		systemDetention = e.getAttributeAsBoolean("posTupleDetention", systemDetention);
		comment = e.getAttribute("posTupleComment", comment);
	}
	
	/**
	 * Builds a new Tuple on each call, so changing it leaves this snapshot's fields unchanged.
	 */
	public Tuple getTuple() {
		
		Tuple tuple = new Tuple(from, durInSecs);
		tuple.setCost(cost);
		tuple.setNickTuple(nickTuple);
		tuple.setTupleType(tupleType);
		tuple.setOrder(order);
		tuple.setFailureModeId(failureModeId);
		tuple.setImpact(impact);
		tuple.setSymptomId(syntomId);
		tuple.setCauseId(causeId);
		tuple.setSystemDetention(systemDetention);
		tuple.setComment(comment);
		return tuple;
		
	}

}
