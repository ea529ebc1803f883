package cl.cgs.mrbd.sheetloader.plugin;

import cl.cgs.mrbd.sheetloader.ui.SheetLoaderMainPanel;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/** Accion de lanzamiento del módulo sheetloader.
 *
 */
public class SheetLoaderModuleAction extends AbstractAction {
    private static PluginLogger log = PluginServices.getLogger(SheetLoaderModuleAction.class);

    private static final Icon icon = PluginServices.getInstance().  getIconSuite("/icons", "sheetloader.png", SheetLoaderModuleAction.class);
    private static final transient String name = Utilities.getString("SheetLoader");
    private static final transient String title = Utilities.getString("Sheet_Loader");
    private final PluginContext context;

    /** Constructor
     *
     * @param ctx Objeto con el contexto del plugin.
     */
    public SheetLoaderModuleAction (PluginContext ctx) {
        // Llamar al constructor padre.
        super (name, icon);
        context= ctx;

    }

    /**
     * Overrides the name and stored short description. getValue still returns its own text for
     * SHORT_DESCRIPTION, so the stored one is never read through this class.
     */
    public SheetLoaderModuleAction(String name, PluginContext ctx) {
       this(ctx);
       putValue(AbstractAction.NAME, name);
       putValue(AbstractAction.SMALL_ICON, icon);
       putValue(AbstractAction.SHORT_DESCRIPTION, Utilities.getString("Cluster_Multiple"));
    }
        /** Metodo que sera invocado cuando se realice la accion.
         * @param e Objeto con la informacion del evento producido.
         */
        @Override
        public void actionPerformed (ActionEvent e) {
            // obtener la ventana principal desde el contexto del plugin.
            Window frame = context.getMainForm();
            Workspace ws=context.getSelectedWorkspace();

            if (ws!=null){
                SheetLoaderMainPanel panel = new SheetLoaderMainPanel(frame,ws);
                panel.setSuite();
                // The panel is handed to listeners through a property change named "SHEETLOADER"
                // instead of being shown here. The module host must listen for that name.
                firePropertyChange("SHEETLOADER", null,panel);

            } else
            ModalSuite.showAlert(Utilities.getString("Debe_abrir_un_espacio_de_trabajo"));

        }

    @Override
    public Object getValue(String key) {
        // The tooltip text is looked up with the HTML tags as part of the key.
        if (AbstractAction.SHORT_DESCRIPTION.equals(key))
        return Utilities.getString("<html>Importacion_y_Exportacion_de_Datos_de_Equipo</html>");
        else return super.getValue(key);
        }
    }
