package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

/**
 * Maquina lineal (serie): funciona solo si funcionan todos sus hijos.
 */
public class LinearMachine extends MultipleMachine {

	static final long serialVersionUID = 1L;

	/**
	 * This flag is not persisted. After restore it is false, and isRoot falls back to having no
	 * parent.
	 */
	private boolean root = false;

	@Deprecated
	public LinearMachine() {
	}

	public LinearMachine(String name) {
		this(name, name);
	}

	public LinearMachine(String name, String nick) {
		super(name, nick);
	}

	/**
	 * @param root verdadero si la maquina es la raiz de una cadena
	 */
	public LinearMachine(String name, String nick, boolean root) {
		this(name, nick);
		this.root = root;
	}

	@Override
	public MesNodeType getMesNodeType() {
		return MesNodeType.LINEAR;
	}

	@Override
	public String getDescriptorName() {
		return "LinearMachine";
	}

	@Override
	public boolean isRoot() {
		return root || super.isRoot();
	}

	/**
	 * La maquina pasa a ser la raiz de la cadena dada (o deja de serlo con null).
	 */
	public void setChain(Chain chain) {
		// Only the flag is kept; the chain object itself is not stored.
		this.root = chain != null;
	}

	/**
	 * Numero de subsistemas bajo esta maquina (todos los niveles).
	 */
	public int getSubsystemsCount() {
		return getChildrenAll().size();
	}
}
