/*
 * Keeps one FieldSource per source number in a list that grows on demand, so any non-negative
 * source index returns a usable entry. clone copies every entry, and persist and restore write and
 * read the entries as a references group.
 */
package cl.cgs.rmesdata.transform.preferences.fieldsource.base;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

/**
 * Lista de campos de cada fuente de datos, por numero de fuente. Una fuente sin campos definidos
 * recibe una lista de campos vacia al pedirla.
 */
public class FieldSourceList implements ODBPersistent, Cloneable {

	private List<FieldSource> fieldSources = new ArrayList<>();

	public FieldSourceList() {
	}

	public FieldSource get(int sourceIndex) {
		// Pads with new, unconfigured entries up to the index. For example, with 2 entries, get(4)
		// appends three and returns the last. A negative index adds nothing and then fails in
		// List.get.
		while (fieldSources.size() <= sourceIndex) {
			fieldSources.add(new FieldSource());
		}
		return fieldSources.get(sourceIndex);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		FieldSourceList cloned = (FieldSourceList) super.clone();
		// Each FieldSource is cloned so that editing the copy's fields does not change the
		// original's lists.
		cloned.fieldSources = new ArrayList<>(fieldSources.size());
		for (FieldSource fs : fieldSources) {
			cloned.fieldSources.add((FieldSource) fs.clone());
		}
		return cloned;
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.addReferencesGroup("fieldSources", "fieldSource", fieldSources, ctx);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "FieldSourceList";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		fieldSources = new ArrayList<>();
		e.getReferencesGroup("fieldSources", fieldSources, ctx);
	}
}
