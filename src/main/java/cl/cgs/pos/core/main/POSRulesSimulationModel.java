/*
 * Holds the rule list for the rules simulation mode and saves it through the ODB layer as a group
 * of references.
 */
package cl.cgs.pos.core.main;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class POSRulesSimulationModel implements ODBPersistent {

	private List<POSRule> rules;

	public POSRulesSimulationModel() {
		this.rules = new ArrayList<POSRule>();
	}

	/**
	 * Copies the given list into a fresh ArrayList, so later adds or removes on either list do not
	 * affect the other; the POSRule objects themselves are shared.
	 */
	public POSRulesSimulationModel(final List<POSRule> rules) {
		this.rules = new ArrayList<POSRule>(rules);
		Collections.copy(this.rules,rules);
	}

	public List<POSRule> getRules(){
		return this.rules;
	}

	public POSRulesSimulationModel duplicate() {
		return new POSRulesSimulationModel(this.rules);
	}

	@Override
	public ODBElement persist(final ODBContext ctx) throws ODBException {
		final ODBElement e = ctx.createElement(getDescriptorName());

		e.addReferencesGroup("rules", "rule", this.rules, ctx);
		
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "POSSimulationModel";
	}

	@Override
	public void restore(final ODBElement e, final ODBContext ctx) throws ODBException {
		// Starts from an empty list so restore replaces, rather than appends to, any rules already
		// held.
		this.rules = new ArrayList<POSRule>();
		
		e.getReferencesGroup("rules", this.rules, ctx);
	}

}
