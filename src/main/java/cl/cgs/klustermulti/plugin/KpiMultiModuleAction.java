/*
 * Runs the multiple-cluster report as a module rather than a dialog. It requests "multiplesuite"
 * from the "mes.kpi.cluster" service, passing the main window and selected workspace. A panel from
 * a successful reply is handed to whoever listens for property changes on this action, who must
 * place it. An "exception" reply shows its message, a missing workspace shows a fixed warning, and
 * PluginException is printed.
 */
package cl.cgs.klustermulti.plugin;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * Acción que pide al servicio de cluster el panel de cluster múltiple y lo
 * publica como cambio de la propiedad "KLUSTERMULTI".
 */
public class KpiMultiModuleAction extends AbstractAction {

    private static PluginLogger log 
            = PluginServices.getLogger(KpiMultiModuleAction.class);
    private static final String name = Utilities.getString("RCMU");
    private static final Icon icon = PluginServices.getInstance().getIconSuite(
            "/icons", "klustermulti.png", KpiMultiModuleAction.class);
    private final PluginContext context;

    public KpiMultiModuleAction(PluginContext context) {
        super(name, icon);
        this.context = context;
    }

    /**
     * Replaces the label with the given name. The stored tooltip is never returned, because
     * getValue answers SHORT_DESCRIPTION itself.
     */
    public KpiMultiModuleAction(String name, PluginContext context) {
        this(context);
        putValue(Action.NAME, name);
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.SHORT_DESCRIPTION, Utilities.getString("RCMU"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            Workspace ws = context.getSelectedWorkspace();
            Window parent = context.getMainForm();
            if (ws != null) {
                //nos conectamos con el plugin.
                IPluginService plugin = PluginServicesUtils
                        .getPluginService("mes.kpi.cluster");
                // Here the main form, not a new dialog, is sent as the "window" entry.
                Map<String, Object> map = plugin.serve("multiplesuite",
                        PluginServicesUtils.createMap(new Object[]{"window", parent, "ws", ws}));
                //validamos el estado
                String status = (String) map.get("status");
                String mensaje = (String) map.get("message");
                if (status.equals("exception")) {
                    Utilities.showWarn(parent, mensaje);
                } else {
                    JPanel panel = (JPanel) map.get("panelmulti");
                    // With a null old value, AbstractAction fires the event on every run, even
                    // when the same panel comes back, provided a listener is registered.
                    firePropertyChange("KLUSTERMULTI", null, panel);
                }
            } else {
                Utilities.showWarn(parent, Keys.Sin_espacio_de_trabajo);
            }
        } catch (PluginException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Object getValue(String key) {
        // With the constant first, a null key falls through to super instead of throwing.
        if (Action.SHORT_DESCRIPTION.equals(key)) {
            return Utilities.getString("<html>Reporte_Automatico_<br>Cluster_Multiples</html>");
        } else {
            return super.getValue(key);
        }
    }
}
