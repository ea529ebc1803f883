/*
 * Swing action that builds a ParetoMainPanelOld for the selected workspace's chain and hands it to
 * listeners through a PARETO property change rather than showing it itself. The main window shows
 * a wait cursor while the panel is built and set up. Without a workspace, an alert is created
 * instead.
 */
package cl.cgs.pareto.plugin;

import cl.cgs.pareto.context.ParetoContext;
import cl.cgs.pareto.ui.ParetoMainPanelOld;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * Plugin Acción
 */
@SuppressWarnings("serial")
public class ParetoModuleAction extends AbstractAction {
  private static PluginLogger log = PluginServices.getLogger(ParetoModuleAction.class);
  private static final String name = Keys.get("Stops_Pareto");
  private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons", "pareto.png", ParetoModuleAction.class);
  private final PluginContext context;

  /**
   * Constructor
   * @param ctx instancia PluginContext
   */
  public ParetoModuleAction(PluginContext ctx) {
    super(name, icon);
    this.context = ctx;
  }

  /**
   * Constructor
   * @param name nombre
   * @param ctx instancia PluginContext
   */
  public ParetoModuleAction(String name, PluginContext ctx) {
    // Chains to the one-argument constructor to set the context, then overwrites the name and
    // stores the icon and description in the action's own table. The description stored here is
    // not what getValue returns for that key.
    this(ctx);
    this.putValue(Action.NAME, name);
    this.putValue(Action.SMALL_ICON, icon);
    this.putValue(Action.SHORT_DESCRIPTION, Keys.get("Stops_Pareto"));
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    Window mainFrame = context.getMainForm();
    Workspace ws = context.getSelectedWorkspace();
    if (ws != null) {
      // The wait cursor on the main window covers panel construction and setSuite. It is reset
      // only after the listeners have received the panel.
      mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      ParetoMainPanelOld panel = new ParetoMainPanelOld(mainFrame, new ParetoContext(ws.getChain()));
      panel.setSuite();
      // A null old value means the event fires whenever listeners are registered, and they get the
      // new panel as the new value.
      firePropertyChange("PARETO", null, panel);
      mainFrame.setCursor(Cursor.getDefaultCursor());
    } else {
      new ModalAlert(null, false);
    }
  }

  @Override
  public Object getValue(String key) {
    if (Action.SHORT_DESCRIPTION.equals(key)) {
      return Utilities.getString("Pareto_de_Detenciones_por_Equipo");
    }
    return super.getValue(key);
  }

}
