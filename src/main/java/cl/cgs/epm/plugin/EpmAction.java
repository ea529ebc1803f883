package cl.cgs.epm.plugin;

import cl.cgs.epm.ui.EpmMainDialog;
import cl.cgs.rmes.calculators.epm.EpmContext;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Acción que muestra el diálogo del EPM.
 */
public class EpmAction extends AbstractAction {

    /** Log de plugin. */
    private static final transient PluginLogger logger
            = PluginServices.getLogger(EpmAction.class);
    /** Referencia al classloader. */
    private ClassLoader classloader;
    /** Iconos asociados al plugin. */
    private static final transient Icon icon = PluginServices.getInstance().
            getIcon("/icons", "plugin_epm.png", EpmAction.class);
    /** Nombre i18n. */
    private static final transient String name = Utilities.getString("EPM");
    /** Contexto del plugin. */
    private final PluginContext context;

    /**
     * Constructor.
     *
     * @param name Nombre de la acci&oacute;n.
     * @param context Contexto del plugin.
     */
    public EpmAction(String name, PluginContext context) {
        super(name, icon);
        this.context = context;
    }


    /**
     * Constructor de acci&oacute;n.
     *
     * @param context Context.
     */
    public EpmAction(PluginContext context) {
        super(name, icon);
        this.context = context;
    }

    /**
     * Constructor de acci&oacute;n.
     *
     * @param context Context.
     * @param classloader Cargador de clase.
     */
    public EpmAction(PluginContext context,
            ClassLoader classloader) {
        // This is the constructor used by EpmPlugin for both the menu and toolbar actions; the
        // other two leave the class loader null.
        super(name, icon);
        this.context = context;
        this.classloader = classloader;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The cast holds only if the main form is a Window; any other type throws
        // ClassCastException here, before the workspace check.
        Window window = (Window) this.context.getMainForm();


        Workspace ws = this.context.getSelectedWorkspace();
        // Without a selected workspace there is no chain to analyse, so a warning is shown instead
        // of the dialog.
        if (ws != null) {
            Chain chain = ws.getChain();
            EpmMainDialog dialog = new EpmMainDialog(window,
                    new EpmContext(chain));
            // The dialog is application-modal, so this call blocks until the user closes it.
            dialog.showMe();
        } else {
            Utilities.showWarn(window, Keys.Debe_seleccionar_un_espacio_de_trabajo);
        }

    }

    @Override
    public Object getValue(String key) {
        // The tooltip text is resolved on every read instead of being stored, so the action itself
        // holds no SHORT_DESCRIPTION value; a null key throws NullPointerException.
        if (key.equals(AbstractAction.SHORT_DESCRIPTION)) {
            return Utilities.getString("Efectividad_PM");
        }
        return super.getValue(key);
    }
}
