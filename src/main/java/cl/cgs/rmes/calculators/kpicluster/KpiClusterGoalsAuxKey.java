/*
 * Identifies a goal entry by a list of subsystems and a LOS node name, and saves both through the
 * ODB persistence API, the name as an attribute and the list as a reference.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

public class KpiClusterGoalsAuxKey implements ODBPersistent{
	
	
	private ListOfSubsystems    losList; 
	private String              nameLosNode;
	
	/**
	 * @return the los
	 */
	public ListOfSubsystems getLos() {
		return losList;
	}
	/**
	 * @param los the los to set
	 */
	public void setLos(ListOfSubsystems los) {
		this.losList = los;
	}
	
	
	/**
	 * @return the nameLosNode
	 */
	public String getLosNodeName() {
		return nameLosNode;
	}
	/**
	 * @param losName the nameLosNode to set
	 */
	public void setLosName(String losName) {
		this.nameLosNode = losName;
	}
	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.setAttribute("nameLosNode", nameLosNode);
		e.setReference("losList", losList, ctx);
		
		return e;
	}
	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// Passes an empty string as the default for a missing name attribute, so the restored name
		// is not null.
		nameLosNode  = e.getAttribute("nameLosNode", "");
		// The stored reference is cast to ListOfSubsystems, so whatever was saved under "losList"
		// must be one.
		losList      = (ListOfSubsystems) e.getReference("losList", ctx);
	}
	@Override
	public String getDescriptorName() {
		return "KpiClusterGoalsAuxKey";
	}
	

}
