package cl.cgs.rmesdata.transform.core;

import cl.cgs.rmesdata.transform.preferences.codemapping.base.MapCode;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * Equipo de la cadena tal como lo ve RMESdata: su nick en RMES, sus codigos en cada fuente de
 * detenciones (getMapCode) y sus tags de produccion (getProdServCode). El indice 0 de ambos
 * mapeos es el nick.
 */
public class RMDSubsystem implements ODBPersistent, Cloneable {

	private String nickname;
	private MapCode mapCode;
	private MapCode prodServCode;

	public RMDSubsystem() {
		// An empty nick also becomes index 0 of both new mappings.
		this("");
	}

	public RMDSubsystem(String nickname) {
		this.nickname = nickname;
		this.mapCode = new MapCode(nickname);
		this.prodServCode = new MapCode(nickname);
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * Cambia el nick, tambien en el indice 0 de los mapeos.
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
		// Only the mappings held now are updated. A MapCode later passed to setMapCode or
		// setProdServCode keeps its own index 0 until the next setNickname.
		mapCode.setValueAt(nickname, 0);
		prodServCode.setValueAt(nickname, 0);
	}

	public MapCode getMapCode() {
		return mapCode;
	}

	public void setMapCode(MapCode mapCode) {
		this.mapCode = mapCode;
	}

	public MapCode getProdServCode() {
		return prodServCode;
	}

	public void setProdServCode(MapCode prodServCode) {
		this.prodServCode = prodServCode;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The nick string is shared, but the mappings are cloned, so edits to the copy's codes
		// leave this subsystem unchanged.
		RMDSubsystem cloned = (RMDSubsystem) super.clone();
		cloned.mapCode = (MapCode) mapCode.clone();
		cloned.prodServCode = (MapCode) prodServCode.clone();
		return cloned;
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.setAttribute("nickname", nickname);
		e.setReference("mapCode", mapCode, ctx);
		e.setReference("prodServCode", prodServCode, ctx);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "RMDSubsystem";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		nickname = e.getAttribute("nickname", "");
		// A stored element without this reference gets a fresh mapping seeded with the nick just
		// restored, which is why nickname is read first.
		mapCode = e.getReference("mapCode", ctx);
		if (mapCode == null) {
			mapCode = new MapCode(nickname);
		}
		prodServCode = e.getReference("prodServCode", ctx, true);
		if (prodServCode == null) {
			prodServCode = new MapCode(nickname);
		}
	}

	@Override
	public String toString() {
		return nickname;
	}
}
