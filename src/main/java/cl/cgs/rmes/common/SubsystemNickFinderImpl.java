package cl.cgs.rmes.common;

import java.util.Map;

/**
 * Busca por nick en un indice de la cadena tomado al crearlo; no ve cambios posteriores.
 */
public class SubsystemNickFinderImpl implements SubsystemNickFinder {

	private final Map<String, Subsystem> nickMap;

	public SubsystemNickFinderImpl(Chain chain) {
		this.nickMap = ChainHelper.getInstance().getNickMap(chain);
	}

	@Override
	public Subsystem find(String nick) {
		// A nick missing from the snapshot returns null, as the interface promises.
		return nickMap.get(nick);
	}
}
