/*
 * Action that builds a PeriodsSetterPanel for the workspace's periods manager and hands it to
 * listeners through a "PERIODS" property change, so the caller decides where it is shown. Before
 * building, it checks that a workspace is open and that the logged-in user's profile is not 1. The
 * panel gets date limits from the root subsystem's data interval, a save button tied to the
 * storage manager, and suite button styling.
 */
package cl.cgs.rmes.actions.configuration;

import cl.cgs.rmes.actions.ControlledAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.common.manager.PeriodsManager;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.periods.periodssetter.PeriodsSetterPanel;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.storage.StorageSaveButton;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class ActionConfigurationPeriodsSuite extends ControlledAction {

	private static final String name = Utilities.getString("Periods");
	private static final Icon icon  = 
		IconManagerFactory
			.getIconManager ()
				.getIcon ("listReportSelector.png");
	
	/**
	 * Either field may be null; only ws is checked, and only when the action runs.
	 */
	private Workspace ws;
	private StorageManager sm;

	public ActionConfigurationPeriodsSuite(Workspace ws, StorageManager sm) {
		super (name, icon);		
		this.ws = ws;
		this.sm = sm;
	}
	
	@Override
	public String getName() {
		return "defaultconfiguration";
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (ws == null) {
			ModalSuite.showAlert (Utilities.getString("Debe_abrir_un_espacio_de_trabajo"));
			return;
		}
		
		LoginSuite login = LoginSuiteManager.getInstance().getLoginRmes();
		// The check runs after the workspace check, so a missing workspace is reported first.
		if (login.getUserPerfil() == 1) {
			ModalSuite.showWarn (null, Keys.get("No_posee_los_permisos_necesarios_para_realizar_esta_accion"));
			return;		
		} 
		
		Chain chain = ws.getChain ();	
			
		IInterval limits = Utilities.getDataInterval (chain.getRootSubsystem());			
		PeriodsManager manager = chain.getPeriodsManager ();		
		PeriodsSetterPanel panel = new PeriodsSetterPanel (manager, -1);
		
		if (limits != null)
			panel.setDateLimits (limits.getFromAsDate(), limits.getToAsDate());
			
		// The close button is hidden and a save button for this workspace and storage manager is
		// added.
		panel.getButtonClose().setVisible(false);
		panel.getSaveButtonPanel ().add (new StorageSaveButton (null, ws, sm));
		
		ButtonSuite style = new ButtonSuite ();
		style.paintBasicButton (panel.getButtonOk());
		panel.showAcceptButton();

		style.setPanelButtonsDimension (panel.getButtonsPanel ());
		
		// The old value is null, so the change event fires for the non-null panel.
		firePropertyChange ("PERIODS", null, panel);
	}
		
	@Override
	public Object getValue(String key) {
		// SMALL_ICON and LARGE_ICON_KEY both return the same image from icon manager 1.
		if (key.equals (Action.SHORT_DESCRIPTION))
			return Utilities.getString("Administrar_Periodos");
		else if (key.equals (Action.SMALL_ICON))
			return IconManagerFactory.getIconManager (1).getIcon ("periods64f.png");
		else if (key.equals (Action.LARGE_ICON_KEY))
			return IconManagerFactory.getIconManager (1).getIcon ("periods64f.png");
		else
			return super.getValue (key);
	}
}
