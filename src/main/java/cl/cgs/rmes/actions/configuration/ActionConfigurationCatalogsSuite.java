/*
 * Builds the catalog administration panel for the open workspace's chain and publishes it through
 * a CATALOGS property change rather than showing it. A missing workspace yields an alert and user
 * profile 1 a warning; both end the action without creating a panel. getValue answers the tooltip
 * and both icon keys itself and leaves other keys to the superclass.
 */
package cl.cgs.rmes.actions.configuration;

import cl.cgs.rmes.actions.ControlledAction;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.common.simocarf.gui.SimocaCatalogsMainPanel;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class ActionConfigurationCatalogsSuite extends ControlledAction {
    private static final String name = Utilities.getString("Catalogs");
    private static final Icon icon = IconManagerFactory.getIconManager().getIcon("listReportSelector.png");
    
    /**
     * May be null; actionPerformed checks it before anything else.
     */
    private final Workspace ws;
    
    public ActionConfigurationCatalogsSuite(Workspace ws) {
        super(name, icon);
        this.ws = ws;
    }
    
    public String getName() {
        // Same fixed key that ActionConfigurationPeriodsSuite returns.
        return "defaultconfiguration";
    }
    
    public void actionPerformed(ActionEvent e) {
        if(ws!=null) {
            LoginSuite login = LoginSuiteManager.getInstance().getLoginRmes();
            if (login.getUserPerfil() == 1) {
                ModalSuite.showWarn(null, Keys.get("No_posee_los_permisos_necesarios_para_realizar_esta_accion"));
                return;
            }
            SimocaCatalogsMainPanel panel = new SimocaCatalogsMainPanel(null, ws.getChain());
            // The close button is hidden and the suite setup applied before listeners receive the
            // panel, so they get it already configured.
            panel.getButtonClose().setVisible(false);
            panel.hideButtonsForSuite();
            panel.setSuite();
			// A null old value keeps AbstractAction from suppressing the event, so every click
			// reaches listeners with a new panel.
			firePropertyChange("CATALOGS", null, panel);
        }
        else {
            ModalSuite.showAlert(Utilities.getString("Debe_abrir_un_espacio_de_trabajo"));
        }
    }
	
    public Object getValue(String key) {
        if (key.equals(AbstractAction.SHORT_DESCRIPTION)) {
            return Utilities.getString("Administrar_catalogos");
        } if (key.equals(AbstractAction.SMALL_ICON)) {
            return IconManagerFactory.getIconManager(1).getIcon("catalogs64f.png");
        } if (key.equals(AbstractAction.LARGE_ICON_KEY)) {
            return IconManagerFactory.getIconManager(1).getIcon("catalogs64f.png");
        } else {
            return super.getValue(key);
        }
    }
}
