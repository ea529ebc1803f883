package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Corta las fallas de un nodo en tramos de resolucion: entre dos bordes consecutivos (inicio o
 * termino de alguna falla) el conjunto de fallas activas no cambia. Devuelve, en orden, un grupo
 * por tramo con los cortes de las fallas que lo cubren, y vacia la lista original: quien llama
 * agrega despues la falla resultante de cada grupo.
 */
public class SplitterProcessor {

	public List<List<IFailure>> process(IMesNode node, List<IFailure> failList) {
		List<List<IFailure>> groups = new ArrayList<List<IFailure>>();
		// A null or empty input returns an empty list, and the input is left untouched.
		if (failList == null || failList.isEmpty()) {
			return groups;
		}
		TreeSet<Integer> borders = new TreeSet<Integer>();
		for (IFailure fail : failList) {
			borders.add(fail.getFrom());
			borders.add(fail.getTo());
		}
		Integer from = null;
		// The borders are sorted and unique, so each consecutive pair gives a segment with from <
		// to.
		for (Integer to : borders) {
			if (from != null) {
				List<IFailure> group = new ArrayList<IFailure>();
				Interval segment = new Interval(from, to);
				for (IFailure fail : failList) {
					// Every start and end is a border, so a failure either covers a segment fully
					// or not at all.
					if (fail.getFrom() <= from && fail.getTo() >= to) {
						group.add(fail.cut(segment));
					}
				}
				// A gap with no active failure produces no group.
				if (!group.isEmpty()) {
					groups.add(group);
				}
			}
			from = to;
		}
		failList.clear();
		return groups;
	}
}
