/*
 * Swing action that opens the sheet loader dialog for the workspace selected in the plugin
 * context, or shows a warning when none is selected. The three constructors differ only in the
 * label passed to AbstractAction and in whether a class loader is kept, and all of them share one
 * icon. The tooltip is computed on demand in getValue rather than stored.
 */
package cl.cgs.mrbd.sheetloader.plugin;

import cl.cgs.mrbd.sheetloader.ui.SheetLoaderMainDialog;
import cl.cgs.mrbd.sheetloader.ui.SheetLoaderMainPanel;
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

public class SheetLoaderAction extends AbstractAction {

    private static transient PluginLogger logger = PluginServices.getLogger(SheetLoaderAction.class);
    private ClassLoader classloader;
    /**
     * Loaded once through PluginServices when the class is initialized, and shared by every
     * instance.
     */
    private static final transient Icon icon = PluginServices.getInstance().getIcon("/icons", "sheetloader.png", SheetLoaderAction.class);
    private static final transient String name = Utilities.getString("SheetLoader");
    private static final transient String title = Utilities.getString("Sheet_Loader");
    private PluginContext context;

    /**
     * Uses the caller's label in place of a looked-up string.
     */
    public SheetLoaderAction(String title, PluginContext ctx) {
        // Llamar al constructor padre.
        super(title, SheetLoaderAction.icon);
        context = ctx;

    }

    public SheetLoaderAction(PluginContext ctx) {
        // Llamar al constructor padre.
        super(SheetLoaderAction.title, SheetLoaderAction.icon);
        context = ctx;
    }

    /**
     * Labels the action with the SheetLoader string and keeps the loader; SheetLoaderPlugin
     * creates its menu and toolbar actions with this form.
     */
    public SheetLoaderAction(PluginContext ctx, ClassLoader loader) {
        // Llamar al constructor padre.
        super(SheetLoaderAction.name, SheetLoaderAction.icon);
        context = ctx;
        this.classloader = loader;

    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // obtener la ventana principal desde el contexto del plugin.
        Window mf = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            // The dialog is created only when a workspace exists; the panel gets the dialog and
            // the workspace and must be added before showMe.
            SheetLoaderMainDialog dialog = new SheetLoaderMainDialog(mf);
            SheetLoaderMainPanel panel = new SheetLoaderMainPanel(dialog, ws);
            dialog.add(panel);
            dialog.showMe();

        } else {
            Utilities.showWarn(mf, Keys.Sin_espacio_de_trabajo);
        }

    }

    @Override
    public Object getValue(String key) {
        // Each request for SHORT_DESCRIPTION returns the Sheet_Loader string again, overriding any
        // value stored with putValue; other keys fall through to AbstractAction.
        if (key.equals(SHORT_DESCRIPTION)) {
            return Utilities.getString("Sheet_Loader");
        }
        return super.getValue(key);
    }
}
