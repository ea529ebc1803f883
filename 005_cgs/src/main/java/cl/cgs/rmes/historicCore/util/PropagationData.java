/*
 * Holds the list of failures computed for one node during propagation. It is serializable, so it
 * can be kept or passed along with the rest of a run's results.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropagationData implements Serializable, PropagationDataInterface<IFailure> {

	static final long serialVersionUID = 1L;
	
	private List<IFailure> failures = new ArrayList<IFailure>();
	
	@Override
	public List<IFailure> getFailures() {
		return failures;
	}

	/**
	 * Replaces the list reference itself, so later add calls append to the list the caller passed
	 * in.
	 */
	public void setFailures(List<IFailure> fails) {
		this.failures = fails;
	}
	
	public void add(IFailure unit) {
		// Nulls are rejected here, but setFailures can still install a list that contains them.
		if (unit == null) throw new IllegalArgumentException("falla nula");
		this.failures.add(unit);
	}
	
	@Deprecated
	public List<IFailure> getFailList() {
		return getFailures();
	}

	public void print(PrintStream ps) {
		for (IFailure f : failures)
			f.print(ps);
	}
	
}
