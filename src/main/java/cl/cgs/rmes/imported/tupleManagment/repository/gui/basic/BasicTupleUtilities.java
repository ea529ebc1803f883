/*
 * Converts a conflict-free BasicTuple into a Tuple, copying its date, duration, type and failure
 * data; every getter used throws if the matching field has a conflict.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.imported.Tuple;

public class BasicTupleUtilities {

	public static Tuple createTuple(BasicTuple bt) {
		return createTuple(bt, bt.getNick());
	}

	/**
	 * Cost is copied only when nick equals the tuple's own nick, so a copy filed under another
	 * nick does not carry the cost.
	 */
	public static Tuple createTuple(BasicTuple bt, String nick) {
		Tuple iit = new Tuple(bt.getDate(), bt.getDurInMills());
		iit.setTupleType(bt.getTupleType());
		if (bt.getNick().equals(nick)) {
			iit.setCost(bt.getCost());
		}
		iit.setNickTuple(nick);
		iit.parseFailureModeSymptom(bt.getSymptom());
		iit.parseFailureMode(bt.getModoFalla());
		iit.parseFailureModeCause(bt.getCausa());
		iit.setOrder(bt.getOrden());
		iit.setImpact(bt.getImpact());
		iit.setSystemDetention(bt.getDetention());

		// Comments are trimmed and lowercased, and a literal null becomes empty: "  NULL " gives
		// "", and a missing comment also gives "".
		String comment = bt.getComment();
		if (comment != null) {
			comment = comment.trim().toLowerCase();
			comment = comment.equals("null") ? "" : comment;
			iit.setComment(comment);
		} else {
			iit.setComment("");
		}

		return iit;
	}

}
