package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Indices de los subsistemas de una cadena por nick y alias.
 */
public class ChainHelper {

	/**
	 * Keeps no state. Every call walks the tree again and returns a new map.
	 */
	private static final ChainHelper instance = new ChainHelper();

	private ChainHelper() {
	}

	public static ChainHelper getInstance() {
		return instance;
	}

	/**
	 * Nick -> subsistema, para todo el arbol de la cadena.
	 */
	public Map<String, Subsystem> getNickMap(Chain chain) {
		Map<String, Subsystem> map = new HashMap<>();
		chain.getRootSubsystem().preOrden(new NickVisitor(map));
		return map;
	}

	/**
	 * Nick o alias -> subsistemas que lo usan.
	 */
	public Map<String, List<Subsystem>> getNickAliasMap(Chain chain) {
		Map<String, List<Subsystem>> map = new HashMap<>();
		chain.getRootSubsystem().preOrden(new NickAliasVisitor(map));
		return map;
	}

	/**
	 * Solo los nicks que usa mas de un subsistema, con los subsistemas que los comparten.
	 */
	public Map<String, List<Subsystem>> getDuplicatedNicksMap(Chain chain) {
		// LinkedHashMap keeps nicks in the order first met in preorder, and each list holds its
		// subsystems in preorder too.
		Map<String, List<Subsystem>> all = new LinkedHashMap<>();
		chain.getRootSubsystem().preOrden(new ISubsystemVisitor() {
			@Override
			public void visit(Subsystem ss) {
				// Subsystems with a null nickname are grouped under the null key, which
				// LinkedHashMap allows.
				all.computeIfAbsent(ss.getNickname(), k -> new ArrayList<>()).add(ss);
			}
		});
		Map<String, List<Subsystem>> duplicated = new LinkedHashMap<>();
		for (Map.Entry<String, List<Subsystem>> entry : all.entrySet()) {
			// Only shared nicks are kept, so the map is empty when every nick is unique.
			if (entry.getValue().size() > 1) {
				duplicated.put(entry.getKey(), entry.getValue());
			}
		}
		return duplicated;
	}
}
