/*
 * Holds one mayor's list of menor nicknames, which add keeps without repeats, and saves or
 * restores it as an ODB string group.
 */
package cl.cgs.rmes.common.equipomayor;

import cl.cgs.rmes.common.Subsystem;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.List;

public class EquipoMayorData 
	implements EquipoMayorPersistent{
	public List<String> menores;
	
	public EquipoMayorData() {
		this.menores = new ArrayList<String>();
	}
	public List<String> getMenores() {
		return menores;
	}
	/**
	 * Takes the given list as is, without removing repeats.
	 */
	public void setMenores(List<String> menores) {
		this.menores = menores;
	}
	public void add(String code)
	{
		if(!this.menores.contains(code)){
			this.menores.add(code);
		}
	}
	/**
	 * Removes each subsystem's nickname once. Since add never stores a repeat, one removal clears
	 * it, and nicknames not present are ignored.
	 */
	public void remove(List<Subsystem> ssList) {
		for(Subsystem ss : ssList){
			this.menores.remove(ss.getNickname());
		}
	}
	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.addGroup("menores", "e", menores, ctx, String.class);
		return e;
	}
	@Override
	public String getDescriptorName() {
		return EquipoMayorData.class.getName();
	}
	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		this.menores = new ArrayList<String>();
		e.getGroup("menores", menores, String.class);
	}

}
