package cl.cgs.rmes.ide.treeTableRefactor.model;

/**
 * Datos de un nodo en el tree table: nivel en el arbol, si esta expandido, si esta chequeado y si
 * es el ultimo hijo de su padre. Nodes start expanded and unchecked.
 */
public class TTData {

	private int level;
	private boolean expanded = true;
	private boolean checked;
	private boolean lastChild;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/** Collapses an expanded node and expands a collapsed one. */
	public void updateExpand() {
		this.expanded = !this.expanded;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isLastChild() {
		return lastChild;
	}

	public void setLastChild(boolean lastChild) {
		this.lastChild = lastChild;
	}
}
