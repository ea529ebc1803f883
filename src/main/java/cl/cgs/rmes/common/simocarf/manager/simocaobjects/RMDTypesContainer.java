/*
 * Wraps a set of type names so it can be persisted as an ODB element. persist writes the set as a
 * group of String tuples under "setTypes", and restore reads that group into a fresh HashSet.
 */
package cl.cgs.rmes.common.simocarf.manager.simocaobjects;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.HashSet;
import java.util.Set;

public class RMDTypesContainer implements ODBPersistent{

	private Set<String> setTypes;
	
	public RMDTypesContainer(){
		this.setTypes = new HashSet<>();
	}

	public Set<String> getTypes(){
		return this.setTypes;
	}
	
	/**
	 * Stores the given set by reference, so the caller and this container share it.
	 */
	public void setTypes(Set<String> setTypes) {
		this.setTypes = setTypes;
	}
	
	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.addGroup("setTypes","tupleType",setTypes,ctx,String.class);
		return e;
	}
	@Override
	public String getDescriptorName() {
		return "RMDTypesContainer";
	}
	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		setTypes = new HashSet<>();
		e.getGroup("setTypes",setTypes,String.class);
	}

}
