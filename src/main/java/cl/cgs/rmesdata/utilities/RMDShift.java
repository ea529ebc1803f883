package cl.cgs.rmesdata.utilities;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * Turno de trabajo: nombre y hora de inicio (0 a 23). El turno dura hasta el inicio del siguiente.
 */
public class RMDShift implements ODBPersistent {

	private String name;
	private int start;

	/**
	 * Requerido para restore.
	 */
	public RMDShift() {
	}

	/**
	 * The start is stored as given, with no range check.
	 */
	public RMDShift(String name, int start) {
		this.name = name;
		this.start = start;
	}

	public String getName() {
		return name;
	}

	public int getStart() {
		return start;
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		// These attribute names must match the ones read in restore.
		ODBElement e = ctx.createElement(getDescriptorName());
		e.setAttribute("name", name);
		e.setAttribute("start", start);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "RMDShift";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// Missing attributes restore to an empty name and start hour 0.
		name = e.getAttribute("name", "");
		start = e.getAttributeAsInt("start", 0);
	}
}
