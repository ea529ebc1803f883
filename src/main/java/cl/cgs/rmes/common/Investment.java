/*
 * Writes an empty element named Investment and reads nothing back, so an instance holds no state
 * across saving and loading.
 */
package cl.cgs.rmes.common;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * Datos de inversion de la cadena; se guarda con ella.
 */
public class Investment implements ODBPersistent {

	public Investment() {
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		return ctx.createElement(getDescriptorName());
	}

	@Override
	public String getDescriptorName() {
		return "Investment";
	}

	/**
	 * Nothing to read: the element carries no attributes.
	 */
	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
	}
}
