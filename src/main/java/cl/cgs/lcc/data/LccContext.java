/*
 * Holds the chain under analysis, a base scenario created with type 0 and the current date, and a
 * separate list of further scenarios that callers fill through the returned reference.
 */
package cl.cgs.lcc.data;

import cl.cgs.rmes.common.Chain;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LccContext
{
	private final Chain chain;
	private final LccEscenario escenarioBase;
	private List<LccEscenario> listEscenarios;

	public LccContext(Chain chain)
	{
		this.chain = chain;
		
		escenarioBase = new LccEscenario();
		escenarioBase.setEscenarioTipo(0);
		escenarioBase.setDateCreation(new Date());
		
		// Starts empty, and the base scenario is not part of this list.
		listEscenarios = new ArrayList<LccEscenario>();
	}

	public LccEscenario getEscenarioBase() {
		return escenarioBase;
	}
	
	public List<LccEscenario> getDataListEscenarios() {
		return listEscenarios;
	}

	public Chain getChain() {
		return chain;
	}
}
