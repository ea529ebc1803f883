package cl.cgs.rmesdata.module;

import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModuleContextAbstract;

/**
 * Contexto del modulo de datos (RMD) dentro de la suite.
 */
public class RMDSuiteContext extends ModuleContextAbstract {

	/**
	 * Only passes the parent context up; this class adds no state of its own.
	 */
	public RMDSuiteContext(ModuleContext contextParent) {
		super(contextParent);
	}
}
