/*
 * A named category holding two ordered lists of strings, modos and tipos, which can be filled from
 * sets without repeats and written to or read back from an ODB element.
 */
package cl.cgs.rmes.common.categoriamodofalla;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CategoriaModoFalla
	implements CategoriaModoFallaPersistent{
	private String name;
	private List<String> modos = new ArrayList<String>();
	private List<String> tipos = new ArrayList<String>();
	
	public CategoriaModoFalla(){
	}
	public CategoriaModoFalla(String name) {
		this.name = name;
		this.modos = new ArrayList<String>();
		this.tipos = new ArrayList<String>();
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<String> getModos() {
		return modos;
	}
	public List<String> getTipos(){
		return tipos;
	}
	@Override
	public String toString(){
		return name;
	}
	
	/**
	 * Adds each tipo not already in the list, so the list never gains a repeat; new entries go at
	 * the end in the set's iteration order. Example: list [x] with set {x, y} gives [x, y].
	 */
	public void addAllTipos(Set<String> tipos) {
		for(String tipo : tipos) {
			if(this.tipos.contains(tipo)){
				continue;
			}
			this.tipos.add(tipo);
		}
		
	}
	public void addAllModos(Set<String> modos) {
		for(String modo :modos) {
			if(this.modos.contains(modo)){
				continue;
			}
			this.modos.add(modo);
		}
	}
	
	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.setAttribute("name", name);
		// restore reads the same keys "name", "modos" and "tipos", so any change here must be made
		// there too.
		e.addGroup("modos", "e", modos, ctx, String.class);
		e.addGroup("tipos", "e", tipos, ctx, String.class);
		return e;
	}
	@Override
	public String getDescriptorName() {
		// The fully qualified class name, so the descriptor written changes if the class is
		// renamed or moved.
		return CategoriaModoFalla.class.getName();
	}
	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		this.name = e.getAttribute("name", "");
		this.modos = new ArrayList<String>();
		e.getGroup("modos", modos, String.class);
		this.tipos = new ArrayList<String>();
		e.getGroup("tipos", tipos, String.class);
	}
	

}
