/*
 * Builds a ListAdminPanel on the open workspace, hides its close button, styles its update,
 * create, remove and save buttons and publishes it through a LIST property change. With no
 * workspace an alert is shown; user profile 1 gets a permission warning instead of a panel.
 * getValue returns an HTML tooltip and the lists icon for both icon keys.
 */
package cl.cgs.rmes.actions.configuration;

import cl.cgs.rmes.actions.ControlledAction;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.listReportSelector.ide.ListAdminPanel;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JPanel;

public class ActionConfigurationListSelectorSuite extends ControlledAction {
	private static final String name = Utilities.getString("Lists");
	private static final Icon icon = IconManagerFactory.getIconManager().getIcon("listReportSelector.png");
	/**
	 * Set by the constructor; ws may be null and actionPerformed checks it before anything else.
	 */
	private Workspace ws;
	private StorageManager sm;
	private JPanel parent;
        
	public ActionConfigurationListSelectorSuite(JPanel panel, Workspace ws, StorageManager sm) {
		super(name, icon);
		this.parent = panel;
		this.ws = ws;
		this.sm = sm;
	}
        
	public String getName() {
		return "listselector";
	}
        
	public void actionPerformed(ActionEvent e) {
                
		if (ws != null) {
                    LoginSuite login = LoginSuiteManager.getInstance().getLoginRmes();
                    if (login.getUserPerfil() == 1) {
                        ModalSuite.showWarn(null, Keys.get("No_posee_los_permisos_necesarios_para_realizar_esta_accion"));
                        return;
                    }
                    
                    ListAdminPanel laPanel = new ListAdminPanel(ws);
                    laPanel.getCloseButton().setVisible(false);
                    // Three buttons get the basic style and the save button the save style; the
                    // close button is hidden, not removed.
                    ButtonSuite style = new ButtonSuite();
                    style.paintBasicButton(laPanel.getUpdateToListButton());
                    style.paintBasicButton(laPanel.getCreatListButton());
                    style.paintBasicButton(laPanel.getRemoveListbButton());
                    style.paintSaveButton(laPanel.getButtonSave());
			// A null old value keeps AbstractAction from suppressing the event, so every click
			// reaches the listeners with a new panel.
			firePropertyChange("LIST", null, laPanel);
		} else {
			ModalSuite.showAlert(Utilities.getString("Debe_abrir_un_espacio_de_trabajo"));
		}
	}

	public Object getValue(String key) {
		if (key.equals(AbstractAction.SHORT_DESCRIPTION)) {
			// The key given to Keys.get2 starts with an html tag; as tooltip text Swing renders
			// such a string as HTML, with br breaking it onto two lines.
			return Keys.get2("<html>Administrar listas <br> de Equipos");
		} else if (key.equals(AbstractAction.SMALL_ICON)) {
			return IconManagerFactory.getIconManager(1).getIcon("lists64f.png");
		} else if (key.equals(AbstractAction.LARGE_ICON_KEY)) {
			return IconManagerFactory.getIconManager(1).getIcon("lists64f.png");
		} else {
			return super.getValue(key);
		}
	}
}
