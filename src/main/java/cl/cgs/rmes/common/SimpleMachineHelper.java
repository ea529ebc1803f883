package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;

/**
 * Provee una manera de procesar una maquina simple para generar
 * una lista de tuplas.
 */
public interface SimpleMachineHelper {
	/**
	 * Dada una lista de tuplas dice si las tuplas eran compatibles con la visita
	 * 
	 * @param tuples
	 * @return true si las tuplas son compatibles
	 */
	public boolean check(List<Tuple> tuples);
	
	/**
	 * Builds the tuples of the subtree under ss that fall inside intv; a version may throw when
	 * the tuples overlap.
	 */
	public List<Tuple> process(IMesNode ss, IInterval intv) throws VisitException;
}
