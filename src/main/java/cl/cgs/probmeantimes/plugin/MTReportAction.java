/*
 * Report action that builds a mean-times panel for the selected workspace's chain and passes it to
 * listeners through a MEANTIMES property change. It requires a selected workspace and at least one
 * child under the selected chain's root, and shows a message when the root has no children. Unlike
 * MTModuleAction it does not call setSuite on the panel. A missing workspace or a
 * PluginContextException creates a ModalAlert.
 */
package cl.cgs.probmeantimes.plugin;

import cl.cgs.probmeantimes.ide.dialog.MTContext;
import cl.cgs.probmeantimes.ui.MTMainPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

public class MTReportAction extends AbstractAction {
  private static transient PluginLogger logger = PluginServices.getLogger(MTReportAction.class
      .getName());
  private PluginContext context;

  private static final transient String ICON_PATH = "/icons";
  private static final transient String ICON_FILE = "plugins.png";

  /**
   * Looked up with the same path, file and anchor class as MTAction's icon.
   */
  private static final transient Icon ICON = PluginServices.getInstance().getIcon(ICON_PATH,
      ICON_FILE, MTAction.class);

  private static final transient String PLUGIN_NAME = Utilities.getString("MTBF_MTTR");
  /**
   * The literal HTML text is passed as the lookup key, and the result serves both as the two-line
   * name and as the tooltip.
   */
  private static final transient String PLUGIN_TOOLTIP =
      Utilities.getString("<html> Estimaci\u00f3n de <br> Tiempos Medios </html>");

  public MTReportAction(String title, PluginContext ctx) {
    super(title, ICON);
    this.context = ctx;
  }

  public MTReportAction(PluginContext ctx) {
    super(PLUGIN_NAME, ICON);
    this.context = ctx;
  }

  /**
   * NAME ends up as the HTML tooltip text whatever the boolean was. The stored SHORT_DESCRIPTION
   * is still masked by getValue.
   */
  public MTReportAction(boolean title, PluginContext ctx) {
    this(title ? PLUGIN_NAME : "", ctx);
    putValue(NAME, PLUGIN_TOOLTIP);
    putValue(SMALL_ICON, ICON);
    putValue(SHORT_DESCRIPTION, Utilities.getString("MTBF_MTTR"));
  }

  public MTReportAction(PluginContext ctx, ClassLoader loader) {
    super(PLUGIN_NAME, ICON);
    this.context = ctx;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    // The main form is fetched once and used as the panel's owner.
    Window mf = this.context.getMainForm();
    Workspace ws = this.context.getSelectedWorkspace();
    if (ws != null) {
      try {
        List<Subsystem> subsystems = this.context.getSelectedChain().getRootSubsystem().getChilds();
        if (subsystems.isEmpty()) {
          JOptionPane.showMessageDialog(this.context.getMainForm(),
              Utilities.getString("Su_espacio_de_trabajo_debe_tener_al_menos_un_equipo"));
        } else {
            MTContext mtContext = new MTContext(ws.getChain());
            MTMainPanel panel = new MTMainPanel(mf, mtContext);
            
            // Listeners receive the panel as the new value. The null old value keeps the event
            // from being dropped as unchanged.
            firePropertyChange("MEANTIMES", null, panel);
        }
      } catch (PluginContextException e) {
        // A failed context lookup is handled exactly like having no workspace selected.
        new ModalAlert(null, false);
      }
    } else
      new ModalAlert(null, false);

  }

  @Override
  public Object getValue(String key) {
    // SHORT_DESCRIPTION always yields the HTML tooltip, and other keys go to AbstractAction. A
    // null key throws NullPointerException.
    if (key.equals(SHORT_DESCRIPTION)) {
      return PLUGIN_TOOLTIP;
    }
    return super.getValue(key);
  }
}
