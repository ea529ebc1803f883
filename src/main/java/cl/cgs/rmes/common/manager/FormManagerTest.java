/*
 * Keeps the same nick-to-DisplayData index as FormManager, with nicks sorted and dds aligned by
 * index, and both lists located and edited through Collections.binarySearch. It persists the same
 * versioned layout and restores both version 0 and version 1 data, but it has no accessors for the
 * lists and reports duplicate nicks found in version 0 data on standard error. It also writes
 * under the descriptor name "FormManager", so its elements carry the same name as those of
 * FormManager.
 */
package cl.cgs.rmes.common.manager;

import cl.cgs.rmes.common.DisplayData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.RmesRuntimeException;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FormManagerTest implements ODBPersistent {
	private List<String> nicks;
	private List<DisplayData> dds;
	
	/**
	 * The lists stay null until restore fills them.
	 */
	public FormManagerTest() {
	}
	
	/**
	 * Creates the empty lists that put and get need.
	 */
	public FormManagerTest(String dummy) {
		this.nicks = new ArrayList<String>();
		this.dds = new ArrayList<DisplayData>();
	}
	
	public void put(Subsystem ss, DisplayData dd) {
		String nick = ss.getNickname();
		int index = Collections.binarySearch(nicks, nick);
		if (index < 0) {
			// Converts the negative search result to the insertion point that keeps nicks sorted,
			// and dds is inserted at the same index so the two lists stay aligned.
			index = -index - 1;
			nicks.add(index, nick);
			dds.add(index, dd);
		} else {
			// An existing nick keeps its position and only its DisplayData is replaced.
			dds.set(index, dd);
		}
	}
	
	public DisplayData get(Subsystem ss) {
		String nick = ss.getNickname();
		int index = Collections.binarySearch(nicks, nick);
		if (index >= 0) {
			return dds.get(index);
		}
		return null;
	}
	
	public void remove(Subsystem ss) {
		String nick = ss.getNickname();
		int index = Collections.binarySearch(nicks, nick);
		if (index >= 0) {
			nicks.remove(index);
			dds.remove(index);
		}
	}
	
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		e.setAttribute("v", 1);
		e.addGroup("nicks", "nick", nicks, odbc);
		e.addReferencesGroup("dds", "dd", dds, odbc);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "FormManager";
	}
	
	@Override
	public void restore(ODBElement e, ODBContext odbc) throws ODBException {
		nicks = new ArrayList<String>();
		dds = new ArrayList<DisplayData>();
		int version = e.getAttributeAsInt("v", 0);
		if (version == 0) {
			Map<Subsystem, DisplayData> ssToData = new HashMap<Subsystem, DisplayData>();
			// Version 0 stored a map keyed by Subsystem; its entries arrive in hash order and are
			// sorted here by nick, keeping the first of any duplicates.
			e.getRefMap("ssToData", ssToData, odbc);
			Set<Map.Entry<Subsystem,DisplayData>> entrySet = ssToData.entrySet();
			for (Map.Entry<Subsystem,DisplayData> entry : entrySet) {
				Subsystem ss = entry.getKey();
				DisplayData dd = entry.getValue();
				String nick = ss.getNickname();
				int index = Collections.binarySearch(nicks, nick);
				if (index < 0) {
					index = -index - 1;
					nicks.add(index, nick);
					dds.add(index, dd);
				} else {
					System.err.println("DISPLAYDATAS CON MISMO NICK: " + nick);
				}
			}
		} else if (version == 1) {
			// Stored order is taken as is, since persist wrote the lists sorted and aligned.
			e.getGroup("nicks", nicks, String.class);
			e.getReferencesGroup("dds", dds, odbc);
		} else {
			throw new ODBException("Version no soportada: " + version);
		}
	}
	
	public void updateNick(Subsystem ss, String oldNick, String newNick) {
		int index = Collections.binarySearch(nicks, oldNick);
		if (index >= 0) {
			nicks.remove(index);
			DisplayData dd = dds.remove(index);
			
			// The search runs after the old nick is removed, so renaming a nick to itself finds no
			// clash and reinserts it at its former index.
			index = Collections.binarySearch(nicks, newNick);
			if (index < 0) {
				index = -index - 1;
				nicks.add(index, newNick);
				dds.add(index, dd);
			} else {
				// The old entry is put back at its sorted place before this throws.
				int oldIndex = -Collections.binarySearch(nicks, oldNick) - 1;
				nicks.add(oldIndex, oldNick);
				dds.add(oldIndex, dd);
				throw new RmesRuntimeException("El nick ya existe: " + newNick);
			}
		} else {
			throw new RmesRuntimeException("El nick no existe: " + oldNick);
		}
	}
	
}
