/*
 * For each visited node that declares aliases, runs a nested AliasSystemVisitor over the whole
 * tree from root in pre-order. It stores the resulting AliasSystem under that node's nickname and
 * merges the matched systems into a single list without repeats. The map and list are fields
 * returned by reference and keep growing across visits.
 */
package cl.cgs.opm.core.elements.estocastico.visitor;

import cl.cgs.opm.core.elements.estocastico.systems.AliasSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Encuentra todos los 'Alias' en el sistema.
 * 
 * 
 */
public class AliasVisitor implements IOPMVisitor<OPMSystem> {

	private Map<String, AliasSystem> aliasMap = new HashMap<String, AliasSystem>();
	private final OPMSystem root;
	private List<OPMSystem> aliasList = new ArrayList<OPMSystem>();

	public AliasVisitor(OPMSystem root) {
		this.root = root;
	}

	@Override
	public void visit(OPMSystem node) {
		if (node.getAlias().size() > 0) {
			AliasSystemVisitor visitor = new AliasSystemVisitor(node);
			// Each aliased node triggers a full traversal from root, so the cost is the number of
			// aliased nodes times the tree size.
			root.preOrden(visitor);
			// A later node with the same nickname replaces the earlier map entry.
			aliasMap.put(node.getNickname(), visitor.getAlias());
			for (final OPMSystem sys : visitor.getAlias().getAlias()) {
				// contains uses equals, so a system matched by several alias owners is listed
				// once.
				if (!aliasList.contains(sys))
					aliasList.add(sys);
			}
		}
	}

	public Map<String, AliasSystem> getAliasMap() {
		return aliasMap;
	}

	public List<OPMSystem> getAliasList() {
		return aliasList;
	}
}
