/*
 * Swing action that opens the mean-times dialog for the selected workspace. On activation it
 * requires a selected workspace and at least one child under the selected chain's root, and shows
 * a message when either is missing. When both hold, it builds an MTMainDialog owned by the main
 * form from the workspace's chain and shows it. Calculation errors are shown with their localized
 * message, and a failed context lookup is reported the same way as having no workspace. The
 * tooltip is supplied by overriding getValue.
 */
package cl.cgs.probmeantimes.plugin;

import cl.cgs.probmeantimes.ui.MTMainDialog;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.probabilistic.ProbabilisticException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

public class MTAction extends AbstractAction {
    private static transient PluginLogger logger = PluginServices.getLogger(MTAction.class.getName());
    private PluginContext context;

    private static final transient String ICON_PATH = "/icons";
    private static final transient String ICON_FILE = "plugins.png";

    private static final transient Icon ICON = PluginServices.getInstance().getIcon(
            ICON_PATH, ICON_FILE, MTAction.class );

    private static final transient String PLUGIN_NAME = Utilities.getString("T._Medios");
    private static final transient String PLUGIN_TOOLTIP = Utilities.getString("Tiempos_Medios");

    public MTAction(String title, PluginContext ctx) {
        super(title, ICON);
        this.context = ctx;
    }

    public MTAction(PluginContext ctx) {
        super(PLUGIN_NAME, ICON);
        this.context = ctx;
    }

    /**
     * True labels the action with the localized plugin name, while false gives it an empty name,
     * which is how MTPlugin builds the toolbar button.
     */
    public MTAction(boolean title, PluginContext ctx) {
        this(title ? PLUGIN_NAME : "", ctx );
    }

    /**
     * Produces the same name, icon and context as the single-argument constructor.
     */
    public MTAction(PluginContext ctx, ClassLoader loader) {
        super(PLUGIN_NAME, ICON);
        this.context = ctx;
    }

    @Override
    public void actionPerformed(ActionEvent evt)  { 
        Workspace ws = this.context.getSelectedWorkspace();
        if (ws != null) {
            try {
                // The emptiness check reads the context's selected chain, while the dialog below
                // is built from the workspace's chain.
                List<Subsystem> subsystems = context.getSelectedChain().getRootSubsystem().getChilds();
                if( subsystems.isEmpty() ) {
                    JOptionPane.showMessageDialog( 
                            context.getMainForm(),
                            Utilities.getString("Su_espacio_de_trabajo_debe_tener_al_menos_un_equipo") );
                }
                else{
                    MTMainDialog dialog = new MTMainDialog(this.context.getMainForm(),
                        ws.getChain());
                    dialog.showMe();
                }
            } catch (ProbabilisticException e) {
                    Utilities.showError(this.context.getMainForm(), e.getI18NMessage());
            } catch (PluginContextException e) {
                Utilities.showWarn(this.context.getMainForm(),
                        Keys.Debe_seleccionar_un_espacio_de_trabajo);
            }
        }
        else
            Utilities.showWarn(this.context.getMainForm(), 
                    Keys.Debe_seleccionar_un_espacio_de_trabajo);

    }

    @Override
    public Object getValue( String key ) {
        if( key.equals( SHORT_DESCRIPTION ) ) {
            return PLUGIN_TOOLTIP;
        }
        return super.getValue(key);
    }

}
