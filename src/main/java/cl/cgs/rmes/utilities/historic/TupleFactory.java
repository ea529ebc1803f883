/*
 * Builds Tuple objects either from scratch or as copies of an existing tuple, and prints tuples to
 * standard output. The interval and string overloads lead through create(Date, Date, TupleType)
 * into create(Date, long, TupleType), which fills fixed defaults: "-1" identifiers, cost 0, impact
 * 1 and system detention true. The copy overloads carry every attribute over from the source,
 * either with new Date bounds or with its own integer bounds.
 */
package cl.cgs.rmes.utilities.historic;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.text.ParseException;
import java.util.Date;

public class TupleFactory {
	public static Tuple create(IInterval i, TupleType tt) {
		return create(i.getFromAsDate(), i.getToAsDate(), tt);
	}
	
	/**
	 * Dates are parsed with DateFormatRmes and the type with TupleType.parse; an unparseable date
	 * throws ParseException.
	 */
	public static Tuple create(String from, String to, String type) throws ParseException {
		DateFormatRmes df = DateFormatRmes.getInstance();
		Date f = df.parse(from);
		Date t = df.parse(to);
		TupleType tt = TupleType.parse(type); 
		
		return create(f,t, tt);
	}

	public static Tuple create(Date from, Date to, TupleType tt) {
		// Duration in milliseconds: 10:00 to 11:30 gives 5,400,000. An end before the start gives
		// a negative value.
		long durInMills = to.getTime()-from.getTime();
		return create(from, durInMills, tt);
	}

	public static Tuple create(Date from, long durInMills, TupleType tt) {
		
		Tuple tuple = new Tuple(from, durInMills);
		// A fresh tuple's origin date and original duration are its own start and length.
		tuple.setOrDateAsDate(from);
		tuple.setOriginalDuration(durInMills);	
		tuple.setCost(0.0);
		tuple.setTupleType(tt);
		tuple.setNickTuple("null");
		tuple.setFailureModeId("-1");
		tuple.setSymptomId("-1");
		tuple.setCauseId("-1");
		tuple.setOrder("-1");
		tuple.setSystemDetention(true);
		tuple.setImpact(1.0);
		tuple.setComment(tuple.getComment());
		return tuple;
	}

	/**
	 * The origin date and original duration come from t, not from the new bounds, so clipped
	 * copies still record the unclipped origin.
	 */
	public static Tuple create(Tuple t, Date from, Date to) {
		long durInMills = to.getTime()-from.getTime();
		Tuple tuple = new Tuple(from, durInMills);
		tuple.setOrDateAsDate(t.getOrDateAsDate());
		tuple.setOriginalDuration(t.getOriginalDuration());	
		tuple.setCost(t.getCost());
		tuple.setTupleType(t.getTupleType());
		tuple.setNickTuple(t.getNickTuple());
		tuple.setFailureModeId(t.getFailureModeId());
		tuple.setSymptomId(t.getSymptomId());
		tuple.setCauseId(t.getCauseId());
		tuple.setOrder(t.getOrder());
		tuple.setSystemDetention(t.getSystemDetention());
		tuple.setImpact(t.getImpact());
		tuple.setComment(t.getComment());
		return tuple;
	}

	public static Tuple create(Tuple tuple) {
		// Rebuilt from the integer start and the duration in seconds, unlike the Date and
		// millisecond path above.
		Tuple clon = new Tuple(tuple.getFrom(), tuple.getDurInSecs());
		clon.setOrDate(tuple.getOrDate());
		clon.setOriginalDurInSecs(tuple.getOriginalDurInSecs());	
		clon.setCost(tuple.getCost());
		clon.setTupleType(tuple.getTupleType());
		clon.setNickTuple(tuple.getNickTuple());
		clon.setFailureModeId(tuple.getFailureModeId());
		clon.setSymptomId(tuple.getSymptomId());
		clon.setCauseId(tuple.getCauseId());
		clon.setOrder(tuple.getOrder());
		clon.setSystemDetention(tuple.getSystemDetention());
		clon.setImpact(tuple.getImpact());
		clon.setComment(tuple.getComment());
		return clon;
	}
	
	public static void printTuple(Tuple tuple) {
		printTuple(tuple, "", false);
	}
	
	public static void printTuple(Tuple tuple, String indent) {
		printTuple(tuple, indent, false);
	}
	
	public static void printTuple(Tuple tuple, String indent, boolean printOrigin) {
		StringBuilder sb = new StringBuilder();
		// Output is the indent, then "T: ", then the tuple's toString.
		sb.append(indent).append("T: ").append(tuple.toString());
		System.out.println(sb.toString());
	}

	/**
	 * i and j are the integer start and end, so the duration is j − i (100 and 400 give 300). Only
	 * the type and failure mode are set here.
	 */
	public static Tuple create(int i, int j, TupleType type, String failureMode) {
		Tuple t = new Tuple(i, j-i);
		t.setTupleType(type);
		t.setFailureModeId(failureMode);
		return t;
	}

}
