package cl.cgs.opm.core.elements.estocastico.visitor;

import cl.cgs.opm.core.elements.estocastico.logger.EstocasticoLogger;
import cl.cgs.opm.core.elements.estocastico.systems.AliasSystem;
import cl.cgs.opm.core.elements.estocastico.systems.RedundantBlocked;
import cl.cgs.opm.core.elements.estocastico.tbf.TBF;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Genera las reservas en los tbf de los equipos afectados por los delay
 * lineales.
 * 
 * 
 */
public class DelayVisitor implements IOPMVisitor<OPMSystem> {

	private final HashMap<String, List<TBF>> tbfMap;
	private final HashMap<String, Integer> afectados;
	private final RedundantBlocked bloqueado;

	private final Map<String, AliasSystem> aliasMap;
	private final List<OPMSystem> aliasList;

	public DelayVisitor(HashMap<String, List<TBF>> tbfs,
			HashMap<String, Integer> afectados,
			Map<String, AliasSystem> aliasMap, List<OPMSystem> aliasList,
			RedundantBlocked bloqueados) {

		this.tbfMap = tbfs;
		this.afectados = afectados;
		this.aliasMap = aliasMap;
		this.aliasList = aliasList;
		this.bloqueado = bloqueados;

		EstocasticoLogger.log("Generando Delay", DelayVisitor.class.getName());
	}

	@Override
	public void visit(OPMSystem node) {
		// All of these must hold: the node is blocked equipment, has a recorded delay and its own
		// TBFs, and belongs to no alias group. Any other node gets no reserve.
		if (node.getMesNodeType().isEquipment()
				// Si ha sido afectado por el equipo anterior
				&& afectados.get(node.getNickName()) != null
				// Si posee tbf
				&& tbfMap.containsKey(node.getNickName())
				// Si no pertenece a una lista de Alias
				&& !aliasList.contains(node)
				//Si no es alias
				&& !aliasMap.containsKey(node.getNickName()) 
				//Si esta bloqueado
				&& bloqueado.isBlocked(node)) {

			List<TBF> tbf = tbfMap.get(node.getNickName());

			for (final TBF t : tbf) {
				// Only MC-type TBFs receive the reserve; TBFs of other types are left unchanged.
				if (t.getTupleType().isMc())
					t.generarReserva(afectados.get(node.getNickName()));
			}
		}
	}
}
