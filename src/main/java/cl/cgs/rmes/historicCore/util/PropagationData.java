/*
 * Serializable holder of the failure list for one node, optionally tied to that node. getFailures
 * hands out the list itself, so callers such as transform add to it directly. add rejects null,
 * while setFailures replaces the whole list. print writes each failure to the given stream in list
 * order.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropagationData implements Serializable, PropagationDataInterface<IFailure>{
	static final long serialVersionUID = 1l;
	
	private IMesNode node;
	
	
	private List<IFailure>failures=new ArrayList<>();
	
	public PropagationData(){
		
	}
	
	public PropagationData(IMesNode node){
		this.node=node;
	}

	@Override
	public List<IFailure> getFailures() {
		return failures;
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to fails are seen here.
	 */
	public void setFailures(List<IFailure> fails){
		this.failures=fails; 
	}
	
	public void add(IFailure unit){
		// Only this method checks for null; failures added straight to the list from getFailures,
		// or passed in through setFailures, are not checked.
		if(unit == null) {
			throw new IllegalArgumentException("falla nula");
		}
		
		failures.add(unit);
	}

	/**
	 * use getFailures()
	 */
	@Deprecated
	public List<IFailure>getFailList(){
		return getFailures();
	}

	
	@Override
	public void print(PrintStream ps){
		for(IFailure f:failures){
			f.print(ps);
		}
	}

	@Override
	public IMesNode getNode() {
		return node;
	}

	public void setNode(IMesNode node) {
		this.node = node;
	}
	
}
