/*
 * Swing action that opens the OPM plugin's main dialog. When a workspace is active, it builds an
 * OPMSystem from the root subsystem of the context's selected chain. It hands that system to the
 * dialog class, the data manager and the data controller, configures the manager, and shows a new
 * dialog. Without a workspace it only shows a message.
 */
package cl.cgs.opm.plugin;

import cl.cgs.opm.core.elements.config.options.OPMDataManager;
import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystemGenerator;
import cl.cgs.opm.ide.dialog.main.OpmNewMainDialog;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

public class OpmAction extends AbstractAction {

    /**
     * Name, icon and logger are static, so they are fetched once at class initialization and
     * shared by every instance.
     */
    private static PluginLogger logger = PluginServices.getLogger( OpmAction.class );
    private static final String name = Utilities.getString(   "PSIM" );
    private static final Icon icon = PluginServices.getInstance().getIcon( "/icons", "icon_gantt.png", OpmPlugin.class );
    private PluginContext context;
    private ClassLoader classLoader;

    /**
     * Uses the given text as the action name; classLoader stays null, as in the next constructor,
     * and actionPerformed passes that null to the manager.
     */
    public OpmAction( String des, PluginContext context ) {
        super( des, icon );
        this.context = context;
    }

    public OpmAction( PluginContext context ) {
        super( name, icon );
        this.context = context;
    }

    public OpmAction( PluginContext context, ClassLoader classLoader ) {
        super( name, icon );
        this.context = context;
        this.classLoader = classLoader;
    }

    @Override
    public void actionPerformed( ActionEvent e ) {
        if(MainSystem.getInstance().getActiveWorkspace() != null){
            try {
                OPMSystem original = OPMSystemGenerator.getOPMSystem(
                                    context.getSelectedChain().getRootSubsystem() );
                OpmNewMainDialog.setOriginal( original );

                OPMDataManager.initInstance( original );
                OpmDataController.initData(context.getSelectedChain(), original);
                // The manager is fetched after initInstance, and its class loader and context are
                // set before init() is called as the last step on it.
                OPMDataManager manager = OPMDataManager.getInstance();
                manager.setClassLoader( classLoader );
                manager.setContext( context );
                manager.init();

                
                OpmNewMainDialog dialog = new OpmNewMainDialog( context);
                dialog.showMe();
            } catch ( PluginContextException ex ) {
                logger.error( "Error en Plugin OPM", ex );
                Utilities.showException( MainSystem.getInstance().getMainForm(), ex );
            } catch( PluginException ex) {
                ex.printStackTrace();
            }
        }
        else {
            JOptionPane.showMessageDialog( context.getMainForm(), Keys.get("Debe_seleccionar_un_espacio_de_trabajo"));
        }
    }

    @Override
    public Object getValue( String key ) {
        // The tooltip is read again from the PSIM resource on every request, and all other keys
        // fall through to AbstractAction.
        if ( SHORT_DESCRIPTION.equals( key ) ) {
            return Utilities.getString(   "PSIM" );
        } else {
            return super.getValue( key );
        }
    }
}
