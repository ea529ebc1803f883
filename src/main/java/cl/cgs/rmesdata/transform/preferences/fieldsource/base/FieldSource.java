package cl.cgs.rmesdata.transform.preferences.fieldsource.base;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

/**
 * Campos que se leen de una fuente para completar las detenciones: el campo de union (join) con
 * que se relacionan las detenciones con la fuente y los campos que se copian, como indices de
 * campo de detencion (StopModeManager).
 */
public class FieldSource implements ODBPersistent, Cloneable {

	/** Sin campo de union */
	public static final int NO_JOIN = -1;

	private List<Integer> fields = new ArrayList<>();
	private int join = NO_JOIN;

	public FieldSource() {
	}

	public List<Integer> getFields() {
		return fields;
	}

	public void setFields(List<Integer> fields) {
		// Null becomes an empty list so isValid and isWrong never see a null list; a given list is
		// kept, not copied.
		this.fields = fields != null ? fields : new ArrayList<>();
	}

	public int getJoin() {
		return join;
	}

	public void setJoin(int join) {
		this.join = join;
	}

	/**
	 * Valida: tiene campo de union y al menos un campo a copiar distinto de la union.
	 */
	public boolean isValid() {
		if (join == NO_JOIN || fields.isEmpty()) {
			return false;
		}
		for (Integer field : fields) {
			// The null check comes first because comparing a null Integer with join would unbox it
			// and throw. With join 2, the fields [3] pass and [2, 3] fail.
			if (field == null || field == join) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Mal configurada: se empezo a configurar (union o campos) pero no es valida. Sin configurar no
	 * esta mal.
	 */
	public boolean isWrong() {
		// With join NO_JOIN and no fields the source is just unused; a join with no fields counts
		// as wrong.
		boolean configured = join != NO_JOIN || !fields.isEmpty();
		return configured && !isValid();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		FieldSource cloned = (FieldSource) super.clone();
		cloned.fields = new ArrayList<>(fields);
		return cloned;
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.setAttribute("join", join);
		e.addGroup("fields", "field", fields, ctx, Integer.class);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "FieldSource";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// A stored element without a join attribute restores as NO_JOIN.
		join = e.getAttributeAsInt("join", NO_JOIN);
		fields = new ArrayList<>();
		e.getGroup("fields", fields, Integer.class);
	}
}
