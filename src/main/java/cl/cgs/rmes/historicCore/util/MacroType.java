package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;

import java.util.ArrayList;
import java.util.List;

/**
 * Cada macro tipo es una lista de tipos de fallas simples donde los nombres de
 * los modulos son especificados como texto.
 */
public class MacroType {

	/**
	 * Has no types, so contains always returns false for it.
	 */
	public static final MacroType UNDEFINED = new MacroType();
	
	private List<String> types = new ArrayList<String>();

	public MacroType() {
		super();
	}

	public void add(String type) {
		types.add(type);
	}

	public List<String> getTypes() {
		return types;
	}

	/**
	 * Pregunta al macro tipo si contiene al tipo de falla indicado.
	 * <p>
	 * Si el tipo es de mantencion (mc), se pregunta si esta la palabra "MC" en
	 * la lista de tipos del macro tipo.
	 * <p>
	 * En otro caso se pregunta si la lista contiene al nombre textual del tipo de
	 * falla.
	 */
	public boolean contains(FailureType ft) {
		if (types.isEmpty())
			return false;
		// All maintenance types match through the single entry "MC", whatever their own name.
		if (ft.isMc()) {
			return types.contains("MC");
		}
		// Matching uses the exact enum name and is case-sensitive.
		return types.contains(ft.name());
	}

	/**
	 * Este metodo pregunta directamente por el nombre textual del tipo dentro del
	 * macro tipo. El texto debe escribirse tal como el nombre del tipo de falla.
	 */
	public boolean contains(String stype) {
		return types.contains(stype);
	}

	@Override
	public String toString() {
		return types.toString();
	}
}
