/*
 * Keeps an ordered list of categories and offers lookup by name, lookup by modo or tipo, removal,
 * adding and reordering. The list order is what persist writes and what the move methods change.
 * restore replaces the whole list with the one read back as references.
 */
package cl.cgs.rmes.common.categoriamodofalla;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CategoriaModoFallaManager
	implements CategoriaModoFallaPersistent{
	private List<CategoriaModoFalla> categorias;

	public CategoriaModoFallaManager(){
		this.categorias = new ArrayList<CategoriaModoFalla>();
	}
	public List<CategoriaModoFalla> getCategorias() {
		return categorias;
	}
	
	public CategoriaModoFalla find(String name) {
		for(CategoriaModoFalla cat : categorias) {
			if(cat.getName().equals(name)) {
				return cat;
			}
		}
		return null;
	}
	/**
	 * Returns the first category, in list order, whose modos contain modo or whose tipos contain
	 * tipo. A match on either is enough and earlier categories win. Returns null when none
	 * matches.
	 */
	public CategoriaModoFalla search(String modo, String tipo) {
		for(CategoriaModoFalla cat : categorias) {
			if(cat.getModos().contains(modo)) {
				return cat;
			}
			if(cat.getTipos().contains(tipo)) {
				return cat;
			}
		}
		return null;
	}
	/**
	 * Removes only the first category with that name; the break ends the loop right after the
	 * iterator removal.
	 */
	public void remove(String name) {
		Iterator<CategoriaModoFalla> iterator = categorias.iterator();
		while(iterator.hasNext()) {
			CategoriaModoFalla next = iterator.next();
			if(next.getName().equals(name)) {
				iterator.remove();
				break;
			}
		}
	}
	/**
	 * Does not check for an existing category of the same name, so find and remove then act on the
	 * earliest one.
	 */
	public void addCategoria(String name) {
		categorias.add(new CategoriaModoFalla(name));
	}

	public void addModos(CategoriaModoFalla em, Set<String> modos) {		
		em.addAllModos(modos);
	}
	public void addTipos(CategoriaModoFalla em, Set<String> tipos) {
		em.addAllTipos(tipos);
	}
	
	public void moveUpCategoria(CategoriaModoFalla cat) {
		int index = categorias.indexOf(cat);
		if(index == 0) {
			return;
		}
		int up = index - 1;
		Collections.swap(categorias, index, up);
	}
	public void moveDownCategoria(CategoriaModoFalla cat) {
		int index = categorias.indexOf(cat);
		if(index == (categorias.size() - 1) ) {
			return;
		}
		int down = index + 1;
		Collections.swap(categorias, index, down);
	}
	
	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.addReferencesGroup("categorias", "e", categorias, ctx);
		return(e);
	}
	@Override
	public String getDescriptorName() {
		return CategoriaModoFallaManager.class.getName();
	}
	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		categorias = new ArrayList<CategoriaModoFalla>();
		e.getReferencesGroup("categorias", categorias, ctx);
	}

}
