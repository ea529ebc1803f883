/*
 * Opens the period setter for the open workspace's chain and hands the built panel to
 * property-change listeners instead of showing it. actionPerformed first requires a workspace,
 * then refuses user profile 1, then builds a PeriodsSetterPanel over the chain's PeriodsManager,
 * bounds it by the root subsystem's data interval and restyles its buttons. getValue computes the
 * tooltip and icons for the description and icon keys on every call and defers every other key to
 * the superclass.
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

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class ActionConfigurationPeriodsSuite extends ControlledAction {
    /**
     * Both values are resolved once, when the class is loaded, and passed to the superclass
     * constructor.
     */
    private static final String name = Utilities.getString("Periods");
    private static final Icon icon = IconManagerFactory.getIconManager().getIcon("listReportSelector.png");
    
    /**
     * Kept as given; ws may be null, and actionPerformed then only shows an alert.
     */
    private Workspace ws;
    private StorageManager sm;
    
    public ActionConfigurationPeriodsSuite(Workspace ws, StorageManager sm) {
        super(name, icon);
        this.ws = ws;
        this.sm = sm;
    }
    
    public String getName() {
        // Fixed key, the same one ActionConfigurationCatalogsSuite returns.
        return "defaultconfiguration";
    }
    
    public void actionPerformed(ActionEvent e) {
        
        // The workspace test comes before the login lookup, so with no workspace open the user
        // sees the alert, not a permission message.
        if(ws!=null) {
            LoginSuite login = LoginSuiteManager.getInstance().getLoginRmes();
            if (login.getUserPerfil() == 1) {
                ModalSuite.showWarn(null, Keys.get("No_posee_los_permisos_necesarios_para_realizar_esta_accion"));
                return;
            }
            Chain chain = ws.getChain();
            // When getDataInterval returns null, setDateLimits is skipped and the panel keeps its
            // own date bounds.
            IInterval limits = Utilities.getDataInterval(chain.getRootSubsystem());
            PeriodsManager manager = chain.getPeriodsManager();
            PeriodsSetterPanel panel = new PeriodsSetterPanel(manager, -1);
            if(limits!=null) {
                panel.setDateLimits(limits.getFromAsDate(), limits.getToAsDate());
            }
            panel.getButtonClose().setVisible(false);
            // The added save button works on the same workspace and storage manager this action
            // was built with.
            panel.getSaveButtonPanel().add(new StorageSaveButton(null, ws, sm));
            ButtonSuite style = new ButtonSuite();
            style.paintBasicButton(panel.getButtonOk());
            panel.showAcceptButton();
            style.setPanelButtonsDimension(panel.getButtonsPanel());
			// With a null old value AbstractAction fires the event whenever listeners exist, so
			// each click delivers a fresh panel.
			firePropertyChange("PERIODS", null, panel);
        }
        else {
            ModalSuite.showAlert(Utilities.getString("Debe_abrir_un_espacio_de_trabajo"));
        }
    }
	
    public Object getValue(String key) {
        if (key.equals(AbstractAction.SHORT_DESCRIPTION)) {
            return Utilities.getString("Administrar_Periodos");
        } if (key.equals(AbstractAction.SMALL_ICON)) {
            return IconManagerFactory.getIconManager(1).getIcon("periods64f.png");
        } if (key.equals(AbstractAction.LARGE_ICON_KEY)) {
            return IconManagerFactory.getIconManager(1).getIcon("periods64f.png");
        } else {
            return super.getValue(key);
        }
    }
}
