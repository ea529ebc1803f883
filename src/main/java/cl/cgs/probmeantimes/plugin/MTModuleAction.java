/*
 * Action that builds a mean-times panel for the selected workspace's chain and hands it to
 * listeners instead of opening a window. It makes the same checks as MTAction: a workspace must be
 * selected, and the selected chain's root must have at least one child. The panel receives the
 * main form and an MTContext wrapping the workspace chain, is prepared with setSuite, and is
 * published as the new value of a MEANTIMES property change. A missing workspace or a failed
 * context lookup creates a ModalAlert instead.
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
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

public class MTModuleAction extends AbstractAction {
  private static transient PluginLogger logger = PluginServices.getLogger(MTModuleAction.class
      .getName());
  private PluginContext context;

  private static final transient String ICON_PATH = "/icons";
  private static final transient String ICON_FILE = "plugins.png";

  /**
   * Loaded through getIconSuite from its own image. The boolean constructor stores this icon again
   * under SMALL_ICON.
   */
  private static final Icon ICON = PluginServices.getInstance().getIconSuite(ICON_PATH,
      "mtprob.png", MTModuleAction.class);

  private static final transient String PLUGIN_NAME = Utilities.getString("Mean_Times");
  /**
   * Two-line HTML text used both as the NAME set by the boolean constructor and as the tooltip
   * returned by getValue.
   */
  private static final transient String PLUGIN_TOOLTIP =
      Keys.get2("<html> Estimacion de <br> Tiempos Medios </html>");

  public MTModuleAction(String title, PluginContext ctx) {
    super(title, ICON);
    this.context = ctx;
  }

  public MTModuleAction(PluginContext ctx) {
    super(PLUGIN_NAME, ICON);
    this.context = ctx;
  }

  /**
   * After delegating, NAME is replaced with the HTML label, so the name chosen from the boolean is
   * overwritten. The stored SHORT_DESCRIPTION is still masked by getValue.
   */
  public MTModuleAction(boolean title, PluginContext ctx) {
    this(title ? PLUGIN_NAME : "", ctx);
    putValue(NAME, PLUGIN_TOOLTIP);
    putValue(SMALL_ICON, ICON);
    putValue(SHORT_DESCRIPTION, Utilities.getString("Mean_Times"));
  }

  public MTModuleAction(PluginContext ctx, ClassLoader loader) {
    super(PLUGIN_NAME, ICON);
    this.context = ctx;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    Workspace ws = this.context.getSelectedWorkspace();
    if (ws != null) {
      try {
        List<Subsystem> subsystems = context.getSelectedChain().getRootSubsystem().getChilds();
        if (subsystems.isEmpty()) {
          JOptionPane.showMessageDialog(context.getMainForm(),
              Utilities.getString("Su_espacio_de_trabajo_debe_tener_al_menos_un_equipo"));
        } else {
          MTMainPanel panel = new MTMainPanel(this.context.getMainForm(), new MTContext(ws
              .getChain()));
          panel.setSuite();
          
          // Listeners on this action receive the panel as the event's new value. Because the old
          // value is null, the change is never suppressed as unchanged.
          firePropertyChange("MEANTIMES", null, panel);
        }
      } catch (PluginContextException e) {
        // A PluginContextException from the chain lookup is handled the same way as having no
        // workspace.
        new ModalAlert(null, false);
      }
    } else
      new ModalAlert(null, false);

  }

  @Override
  public Object getValue(String key) {
    // Returns the HTML tooltip for SHORT_DESCRIPTION and defers every other key to AbstractAction.
    // A null key throws NullPointerException.
    if (key.equals(SHORT_DESCRIPTION)) {
      return PLUGIN_TOOLTIP;
    }
    return super.getValue(key);
  }
}
