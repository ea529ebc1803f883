/*
 * Serializable holder for the list of failures produced by one propagation step. add rejects null,
 * while setFailures replaces the whole list with whatever it is given.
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
	
	public PropagationData() {
		super();
	}

	/**
	 * Returns the live list, not a copy, so callers such as transform add failures to it directly.
	 */
	public List<IFailure> getFailures() {
		return failures;
	}
	
	public void setFailures(List<IFailure> fails) {
		this.failures = fails;
	}
	
	public void add(IFailure unit){
		if(unit==null){throw new IllegalArgumentException("falla nula");}
		failures.add(unit);
	}
		
	@Deprecated
	public List<IFailure> getFailList(){
		return getFailures();
	}

	@Override
	public void print(PrintStream ps) {
		for (IFailure f: failures) {
			f.print(ps);
		}
	}
}
