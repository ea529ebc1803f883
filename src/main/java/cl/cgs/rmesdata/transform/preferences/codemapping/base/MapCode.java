package cl.cgs.rmesdata.transform.preferences.codemapping.base;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

/**
 * Codigos de un equipo, por indice: 0 es su nombre (nick) en RMES y cada otro indice el codigo
 * del equipo en una fuente (numero de fuente) o columna de mapeo. Un indice sin codigo da "".
 */
public class MapCode implements ODBPersistent, Cloneable {

	private List<String> codes = new ArrayList<>();

	public MapCode() {
	}

	public MapCode(String nickname) {
		setValueAt(nickname, 0);
	}

	public String get(int index) {
		if (index < 0 || index >= codes.size() || codes.get(index) == null) {
			return "";
		}
		return codes.get(index);
	}

	public void setValueAt(String value, int index) {
		// Pads with "" up to the index, so setValueAt("x", 3) on an empty list gives ["", "", "",
		// "x"].
		while (codes.size() <= index) {
			codes.add("");
		}
		codes.set(index, value != null ? value : "");
	}

	public int size() {
		return codes.size();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		MapCode cloned = (MapCode) super.clone();
		// The list is copied so edits to the clone's codes do not reach this object.
		cloned.codes = new ArrayList<>(codes);
		return cloned;
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.addGroup("codes", "code", codes, ctx, String.class);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "MapCode";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// Starts from an empty list so no codes from the previous state survive a restore.
		codes = new ArrayList<>();
		e.getGroup("codes", codes, String.class);
	}
}
