/*
 * Swing action that opens the POS module window for the currently selected workspace chain. When
 * triggered, it first checks that the chain's root subsystem has at least one child and shows a
 * warning otherwise. It then hands its class loader and plugin context to the POSMainSystem
 * singleton before building the frame. The frame's context wraps the shared MainSystem instance.
 */
package cl.cgs.pos.plugin;

import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.module.POSModuleMainFrame;
import cl.cgs.pos.module.MPOSContext;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class POSAction extends AbstractAction          
{       
    private static final String ICONS = "/icons";
    private static final String ICON_NAME = "inf_probab_montecarlo.png";
    /**
     * Resolved once at class load, with the path taken relative to POSPlugin rather than this
     * class.
     */
    private static final Icon ICON = PluginServices.getInstance().getIcon(POSAction.ICONS, POSAction.ICON_NAME, POSPlugin.class); 
    
    private final PluginContext context;
    private final ClassLoader classLoader;
    
    public POSAction(PluginContext context, ClassLoader classLoader) 
    {
        super("RMES Project", ICON);
        this.context = context;
        this.classLoader = classLoader;
    }
    
    public void actionPerformed(ActionEvent evt) 
    {
        try 
        {
            // A PluginContextException thrown here skips all later steps and goes to the catch,
            // which asks the user to select a workspace.
            Chain chain = context.getSelectedChain();
            if(chain.getRootSubsystem().getChilds().isEmpty()){
                Utilities.showWarn(context.getMainForm(), 
                        Utilities.getString("Su_espacio_de_trabajo_debe_tener_al_menos_un_equipo"));
            }else{
                POSMainSystem ms = POSMainSystem.getInstance();
                // Both setters run before the frame is constructed, so the singleton already holds
                // this action's loader and context when the frame is built.
                ms.setClassLoader(classLoader);
                ms.setPluginContext(context);
                MainSystem mainSystem = MainSystem.getInstance();
                        
                POSModuleMainFrame dialog = new POSModuleMainFrame(new MPOSContext(mainSystem));
                dialog.showMe();
            }
        
        }
        catch (PluginContextException e) 
        {
            Utilities.showWarn(context.getMainForm(), 
                                Utilities.getString("Debe_seleccionar_un_espacio_de_trabajo"));
        }
    }
    
    @Override
    public Object getValue(String key)
    {
        // An exact match on the tooltip key returns the fixed label; every other key falls through
        // to the values stored by AbstractAction.
        if(key.compareTo(AbstractAction.SHORT_DESCRIPTION) == 0) return "RMES Project";        
        return super.getValue(key);
    }
}
