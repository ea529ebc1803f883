/*
 * One line of a semicolon-separated node listing with five fields: node id, parent id, node type,
 * nick and name. The Subsystem constructor builds a line for writing through format(), and the
 * String constructor parses such a line back into the same fields.
 */
package cl.cgs.rmes.utilities.storage;

import cl.cgs.rmes.common.Subsystem;

/**
 * Una linea del archivo rmes_structure.csv: id del nodo, id del padre (-1 en la raiz), tipo,
 * nick y nombre, separados por ';'.
 */
public class RmesStructureData {

	private static final String SEPARATOR = ";";

	private final int id;
	private final int parentId;
	private final String type;
	private final String nick;
	private final String name;

	public RmesStructureData(int id, int parentId, Subsystem ss) {
		this.id = id;
		this.parentId = parentId;
		this.type = ss.getMesNodeType().name();
		// clean turns ';' into ',' and line breaks into spaces, so nick and name cannot add fields
		// or lines and format() always yields exactly five fields.
		this.nick = clean(ss.getNickname());
		this.name = clean(ss.getName());
	}

	/**
	 * Lee una linea escrita con format().
	 */
	public RmesStructureData(String line) {
		// The limit of -1 keeps trailing empty fields: "3;1;X;;" splits into five parts, with
		// empty nick and name, instead of three.
		String[] parts = line.split(SEPARATOR, -1);
		if (parts.length < 5) {
			throw new IllegalArgumentException("Linea de estructura no valida: " + line);
		}
		// Only the ids are trimmed; a non-numeric id throws NumberFormatException.
		this.id = Integer.parseInt(parts[0].trim());
		this.parentId = Integer.parseInt(parts[1].trim());
		this.type = parts[2];
		this.nick = parts[3];
		this.name = parts[4];
	}

	private static String clean(String text) {
		if (text == null) {
			return "";
		}
		return text.replace(SEPARATOR, ",").replace('\n', ' ').replace('\r', ' ');
	}

	public String format() {
		return id + SEPARATOR + parentId + SEPARATOR + type + SEPARATOR + nick + SEPARATOR + name;
	}

	public int getId() {
		return id;
	}

	public int getParentId() {
		return parentId;
	}

	public String getType() {
		return type;
	}

	public String getNick() {
		return nick;
	}

	public String getName() {
		return name;
	}
}
