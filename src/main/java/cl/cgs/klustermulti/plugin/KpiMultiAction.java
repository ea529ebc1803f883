/*
 * Opens the multiple-cluster view in its own window. When a workspace is selected, it asks the
 * "mes.kpi.cluster" plugin service for the "multiple" panel and shows it in an application-modal
 * 800×600 dialog, titled with the chain's root subsystem name. If the reply's status is
 * "exception", only its message is shown as a warning. With no workspace a fixed warning appears.
 * Any PluginException is printed and swallowed.
 */
package cl.cgs.klustermulti.plugin;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class KpiMultiAction extends AbstractAction {

    /**
     * Icon and label are static, so they are resolved once when the class loads and shared by
     * every instance; transient has no effect on static fields.
     */
    private static final transient Icon icon
            = PluginServices.getInstance().getIcon("/icons", "plugin-klustermulti.png", KpiMultiAction.class);
    private static final transient String name
            = Utilities.getString("Cluster_Multiple");
    private final PluginContext context;
    /**
     * Set only by the three-argument constructor and null otherwise.
     */
    private ClassLoader classloader;

    /**
     * Uses the caller's label instead of the static one, but keeps the shared icon.
     */
    public KpiMultiAction(String name, PluginContext context) {
        super(name, icon);
        this.context = context;
    }

    public KpiMultiAction(PluginContext context) {
        super(name, icon);
        this.context = context;
    }
    
    public KpiMultiAction(PluginContext context, ClassLoader cl) {
        super(name, icon);
        this.context = context;
        this.classloader = cl;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            Workspace ws = context.getSelectedWorkspace();
            Window parent = context.getMainForm();
            if (ws != null) {
                // The dialog is built before the service call because it is sent as the "window"
                // entry; on an "exception" reply it is never shown.
                JDialog dialog = new JDialog(parent, Dialog.ModalityType.APPLICATION_MODAL);
                //nos conectamos con el plugin.
                IPluginService plugin = PluginServicesUtils.getPluginService("mes.kpi.cluster");
                Map<String, Object> map = plugin.serve("multiple",
                        PluginServicesUtils.createMap(new Object[]{"window", dialog, "ws", ws}));
                //validamos el estado
                String status = (String) map.get("status");
                String mensaje = (String) map.get("message");
                // The reply must carry a "status" string, since a missing one throws
                // NullPointerException here and only PluginException is caught.
                if (status.equals("exception")) {
                    Utilities.showWarn(parent, mensaje);
                } else {
                    JPanel panel = (JPanel) map.get("panelmulti");
                    dialog.add(panel);
                    Container container = dialog.getContentPane();
                    // A page-axis BoxLayout stacks the content pane's children top to bottom.
                    container.setLayout(new BoxLayout(container, BoxLayout.PAGE_AXIS));
                    container.add(panel);
                    dialog.setSize(800, 600);
                    dialog.setTitle(Keys.get("Cluster_Multiple")
                            + " - "
                            + ws.getChain().getRootSubsystem().getName());
                    // A null reference component centres the dialog on the screen.
                    dialog.setLocationRelativeTo(null);
                    // Because the dialog is application-modal, this call blocks until the dialog
                    // is closed.
                    dialog.setVisible(true);
                }
            } else {
                Utilities.showWarn(parent, Keys.Sin_espacio_de_trabajo);
            }
        } catch (PluginException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The tooltip is always the current "Cluster_Multiple" text, whatever SHORT_DESCRIPTION is
     * stored; a null key throws NullPointerException.
     */
    @Override
    public Object getValue(String key) {
        if (key.equals(Action.SHORT_DESCRIPTION)) {
            return Utilities.getString("Cluster_Multiple");
        } else {
            return super.getValue(key);
        }
    }
}
