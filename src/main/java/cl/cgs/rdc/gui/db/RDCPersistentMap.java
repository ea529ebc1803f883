/*
 * Saves a map from integer keys to RDCExtraFieldsMap entries as one ODB element with descriptor
 * "RceData". persist writes the whole map as a reference map under "objPersistent", and restore
 * reads it back under that same name, with the keys typed as Integer.
 */
package cl.cgs.rdc.gui.db;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.HashMap;
import java.util.Map;

public class RDCPersistentMap implements ODBPersistent {
	/**
	 * Starts as an empty map, so persist has something to write even if neither restore nor the
	 * setter has run; the setter stores the given map itself.
	 */
	private Map<Integer, RDCExtraFieldsMap> objPersistent = new HashMap<Integer, RDCExtraFieldsMap>();

	public Map<Integer, RDCExtraFieldsMap> getObjPersistent() {
		return objPersistent;
	}

	public void setObjPersistent(Map<Integer, RDCExtraFieldsMap> objPersistent) {
		this.objPersistent = objPersistent;
	}
	
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		e.addRefValueMap("objPersistent", objPersistent, odbc);
		return e;
	}

	public String getDescriptorName() {
		return "RceData";
	}


	public void restore(ODBElement e, ODBContext odbc) throws ODBException {
		// A new empty map is passed to the read, and objPersistent is then reassigned to the
		// result, so entries held before restore are dropped rather than merged.
		Map<Integer, RDCExtraFieldsMap> objNew = new HashMap<Integer, RDCExtraFieldsMap>();
		// Keys are read back as Integer; the unchecked map read relies on every stored value being an
		// RDCExtraFieldsMap.
		objPersistent = e.getRefValueMap("objPersistent", objNew,Integer.class,odbc);
	}
}
