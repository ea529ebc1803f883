/*
 * Synthetic tuple created during propagation that carries only an origin date, a failure type and
 * a failure-mode id, which defaults to FMID_VARIOS when none is given. Every other Tuple query
 * returns a fixed value: null dates, Integer.MIN_VALUE bounds, an empty comment, an impact of 1
 * and a system detention flag of true. The tuple type is taken from the failure type, so type must
 * not be null when getMesTupleType is called.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.Tuple;

import java.util.Date;

public class RmesPropagationTuple extends Tuple {

	public static final String FMID_VARIOS = "varios";

	private int orDate;
	private FailureType type;
	private String failureModeId;

	public RmesPropagationTuple(int orDate, FailureType type) {
		this(orDate, type, FMID_VARIOS);
	}

	public RmesPropagationTuple(int orDate, FailureType type, String failureModeId) {
		this.orDate = orDate;
		this.type = type;
		this.failureModeId = failureModeId;
	}

	@Override
	public String getFailureModeId() {
		return failureModeId;
	}

	@Override
	public void setFailureModeId(String failureModeId) {
		this.failureModeId = failureModeId;
	}

	@Override
	public boolean getSystemDetention() {return true;}

	@Override
	public Date getOrDateAsDate() {return null;}

	@Override
	public String getComment() {return "";}

	@Override
	public int getOrDate() {return orDate;}

	@Override
	public Date getFromAsDate() {return null;}

	@Override
	public int getFrom() {return Integer.MIN_VALUE;}

	@Override
	public Date getToAsDate() {return null;}

	@Override
	public int getTo() {return Integer.MIN_VALUE;}

	@Override
	public MesTupleType getMesTupleType() {return type.getMesTupleType();}

	@Override
	public double getImpact() {return 1d;}
}
