/*
 * Module context that holds one settable workspace reference on top of a parent context passed to
 * the superclass; the selected machine is never tracked.
 */
package cl.cgs.opm.budget.ide.module;

import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModuleContextAbstract;

/**
 * Contexto del modulo de presupuesto; guarda el workspace activo.
 */
public class BudgetContext extends ModuleContextAbstract {
 	private final ILogger log = UtilServiceLog.getLogger(BudgetContext.class);
 	
	/**
	 * Null until setActiveWorkspace is called.
	 */
	private Workspace activeWorkspace;
	
	public BudgetContext(ModuleContext contextParent) {
		super(contextParent);
	}
	
	public Workspace getActiveWorkspace() {
		return activeWorkspace;
	}
	
	public void setActiveWorkspace(Workspace ws) {
		this.activeWorkspace = ws;
	}

	/**
	 * Returns null in every case, so callers must handle an absent machine.
	 */
	public Subsystem getSelectedMachine() {
		return null;
	}
}
