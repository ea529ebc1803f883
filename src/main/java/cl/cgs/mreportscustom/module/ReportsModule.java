/*
 * Plugs the custom reports into the suite as a module. It keeps the SuiteContext it is handed and
 * builds a new ReportsAction on each getActionModule call.
 */
package cl.cgs.mreportscustom.module;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.lib.suitermes.util.modules.IModule;

import javax.swing.AbstractAction;

public class ReportsModule implements IModule {

	private static final ILogger LOG = UtilServiceLog.getLogger(ReportsModule.class);

	private SuiteContext suiteContext;

	@Override
	public String getId() {
		return "cl.cgs.mreportscustom";
	}

	@Override
	public void setSuiteContext(SuiteContext suiteContext) {
		this.suiteContext = suiteContext;
	}

	@Override
	public AbstractAction getActionModule() {
		return new ReportsAction(suiteContext);
	}

}
