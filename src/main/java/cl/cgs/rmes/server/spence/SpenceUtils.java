/*
 * Static helpers that mirror a Subsystem hierarchy as a SpenceDlf tree of SpenceNodes and that
 * narrow data to SpenceTuple. Both builders walk the hierarchy in preorder, give each visited
 * subsystem the next integer id and attach its node under the parent's node. Preorder means a
 * parent is indexed before any of its children are visited.
 */
package cl.cgs.rmes.server.spence;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IMesData;
import cl.cgs.rmes.imported.Tuple;

import java.util.HashMap;
import java.util.Map;

public final class SpenceUtils {
	
	private SpenceUtils() {
		
	}

	/**
	 * Construye un arbol Dlf de SpenceNode's, numerados en preorden desde 0
	 */
	public static SpenceDlf buildDlf(Subsystem root, Integer idPlanta) {
		// A one-element array, because the anonymous visitor can only capture effectively final
		// locals but must still increment the counter.
		final int[] idNode = { 0 };
		final Map<Integer, SpenceNode>		mapNodes 	= new HashMap<>();
		// Lets a child find its parent's node id from the parent Subsystem.
		final Map<Subsystem, Integer>		mapIndex 	= new HashMap<>();
		root.preOrden(new ISubsystemVisitor() {
			@Override
			public void visit(Subsystem ss) {
				SpenceNode spenceNode = SpenceNode.build(idNode[0]++, ss);
				mapNodes.put(spenceNode.getId(), spenceNode);
				mapIndex.put(ss, spenceNode.getId());
				Subsystem parent = ss.getParent();
				if(parent != null) {
					Integer idParent = mapIndex.get(parent);
					// The parent was visited earlier in preorder, so its id is already in
					// mapIndex.
					mapNodes.get(idParent).addChild(spenceNode);
				}
			}
		});
		// The first subsystem visited is root, so its node has id 0; for example, root gets 0, its
		// first child 1 and that child's first child 2.
		return new SpenceDlf(idPlanta, mapNodes.get(0));
	}

	/**
	 * Construye un arbol Dlf de SpenceNode's, numerados en preorden desde 0,
	 * copiando las tuplas de cada subsistema
	 */
	public static SpenceDlf buildDlfWithTuples(Subsystem root, Integer idPlanta) {
		final int[] idNode = { 0 };
		final Map<Integer, SpenceNode>		mapNodes 	= new HashMap<>();
		final Map<Subsystem, Integer>		mapIndex 	= new HashMap<>();
		root.preOrden(new ISubsystemVisitor() {
			@Override
			public void visit(Subsystem ss) {
				SpenceNode spenceNode = SpenceNode.build(idNode[0]++, ss);
				mapNodes.put(spenceNode.getId(), spenceNode);
				mapIndex.put(ss, spenceNode.getId());
				Subsystem parent = ss.getParent();
				if(parent != null) {
					Integer idParent = mapIndex.get(parent);
					mapNodes.get(idParent).addChild(spenceNode);
				}
				// Copia
				for(Tuple tuple : ss.getTuples()) {
					// Each copy is a new SpenceTuple, so later changes to it leave the subsystem's
					// own tuple objects untouched.
					spenceNode.getTuples().add(SpenceTuple.build(tuple, ss.getNickname()));
				}
			}
		});
		return new SpenceDlf(idPlanta, mapNodes.get(0));
	}

	/**
	 * Verifica si es del tipo Spence, sino error
	 */
	public static SpenceTuple toSpenceTuple(IMesData data) {
		// Data that is not a Tuple becomes null, which fails the check below and throws.
		return toSpenceTuple(data instanceof Tuple ? (Tuple) data : null);
	}

	public static SpenceTuple toSpenceTuple(Tuple tuple) {
		// instanceof is false for null, so a null tuple also reaches the exception.
		if(tuple instanceof SpenceTuple) {
			return (SpenceTuple)tuple;
		} else {
			throw new RuntimeException("Error, se espera que todas las detenciones propagadas al root sean SpenceTuple");
		}
	}
	
}
