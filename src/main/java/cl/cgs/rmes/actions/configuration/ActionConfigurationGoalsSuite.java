/*
 * Loads the goals of the open workspace's chain into an RmesGoalManager, wraps them in a goal
 * management panel and passes that panel to listeners through a GOALS property change. The
 * workspace check precedes the permission check, which turns away user profile 1. getValue returns
 * the goals tooltip and the same goals icon for both icon keys.
 */
package cl.cgs.rmes.actions.configuration;

import cl.cgs.rmes.actions.ControlledAction;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.goals.RmesGoalManager;
import cl.cgs.rmes.ide.goals.RmesGoalManagerLoader;
import cl.cgs.rmes.ide.goals.RmesGoalManagerPanel;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class ActionConfigurationGoalsSuite extends ControlledAction {
	private static final String name = Utilities.getString("Goals");
	private static final Icon icon = IconManagerFactory.getIconManager().getIcon("configuracion_metas.png");
	/**
	 * Kept as given; ws may be null and is checked first in actionPerformed.
	 */
	private Workspace ws;
	private StorageManager sm;

	public ActionConfigurationGoalsSuite(Workspace ws, StorageManager sm) {
		super(name, icon);
		this.ws = ws;
		this.sm = sm;
	}


	public String getName() {
		return "goalconfiguration";
	}

	public void actionPerformed(ActionEvent e) {
		if (ws != null) {
			LoginSuite login = LoginSuiteManager.getInstance().getLoginRmes();
	              if (login.getUserPerfil() == 1) {
	                  ModalSuite.showWarn(null, Keys.get("No_posee_los_permisos_necesarios_para_realizar_esta_accion"));
	                  return;
	              } 
	         RmesGoalManagerLoader loader = new RmesGoalManagerLoader();
	         // Goals are loaded again on every click, so each panel starts from what the loader
	         // returns at that moment; the same chain is given to both loader and panel.
	         RmesGoalManager manager = loader.loadGoals(ws.getChain());
	         RmesGoalManagerPanel panel = new RmesGoalManagerPanel(null, ws.getChain(), manager);
	         panel.setSuite();
			 // Old value null means the event fires whenever listeners are registered.
			 firePropertyChange("GOALS", null, panel);
		} else {
			ModalSuite.showAlert(Utilities.getString("Debe_abrir_un_espacio_de_trabajo"));
		}
	}

	public Object getValue(String key) {
		// Separate ifs that each return, so only one branch answers; any other key falls to the
		// superclass.
		if (key.equals(AbstractAction.SHORT_DESCRIPTION)) {
			return Utilities.getString("Administrar_Metas");
		}
		if (key.equals(AbstractAction.SMALL_ICON)) {
			return IconManagerFactory.getIconManager(1).getIcon("goals64f.png");
		}
		if (key.equals(AbstractAction.LARGE_ICON_KEY)) {
			return IconManagerFactory.getIconManager(1).getIcon("goals64f.png");
		}
		else
			return super.getValue(key);
	}
}
