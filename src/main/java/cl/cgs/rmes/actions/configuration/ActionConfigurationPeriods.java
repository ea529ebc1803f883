/*
 * Swing action that opens the period setter dialog for the current workspace's periods manager.
 * When the root subsystem has a data interval, its bounds limit the dates the dialog offers.
 * Without an open workspace form it shows a warning instead.
 */
package cl.cgs.rmes.actions.configuration;

import cl.cgs.rmes.actions.ControlledAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.common.manager.PeriodsManager;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.main.WorkspaceForm;
import cl.cgs.rmes.ide.main.WorkspaceFormConnectorContext;
import cl.cgs.rmes.ide.periods.periodssetter.PeriodsSetterDialog;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class ActionConfigurationPeriods extends ControlledAction {

	/**
	 * The label and icon are static, so they are resolved once when the class loads.
	 */
	private static final String name = Utilities.getString("Administrador_de_periodos");
	private static final Icon icon  = 
		IconManagerFactory
			.getIconManager()
				.getIcon("listReportSelector.png");
	
	private WorkspaceFormConnectorContext connector;
	
	public ActionConfigurationPeriods(WorkspaceFormConnectorContext connector) {
		super (name, icon);		
		this.connector = connector;
	}
	
	@Override
	public String getName() {
		// Returns the same name as ActionConfigurationPeriodsSuite.
		return "defaultconfiguration";
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Window window = connector.getWindow();
		WorkspaceForm wsf = connector.getWorkspaceForm ();
		// A null form means no workspace is open, so a warning is shown and no dialog is created.
		if (wsf != null) {
			Workspace ws = wsf.getWorkspace ();
			Chain chain = ws.getChain ();	
			
			IInterval limits = Utilities.getDataInterval(chain.getRootSubsystem());		
			PeriodsManager manager = chain.getPeriodsManager();		
			PeriodsSetterDialog dialog = new PeriodsSetterDialog (window, manager);
			
			// Without a data interval the dialog's date limits are left as they are.
			if (limits != null)
				dialog.setDateLimits (limits.getFromAsDate(), limits.getToAsDate());
			
			dialog.showMe();
		} else {
			Utilities.showWarn(window, Keys.Sin_espacio_de_trabajo);
		}
	}
		
	@Override
	public Object getValue(String key) {
		// Only the tooltip is overridden; every other key goes to the base action.
		if (key.equals (Action.SHORT_DESCRIPTION))
			return Utilities.getString("Administrador_de_periodos");
		else
			return super.getValue(key);
	}
}
