/*
 * Swing action that builds a ParetoMainPanelOld for the selected workspace's chain and publishes
 * it to listeners as the new value of a PARETO property change. With no workspace it creates an
 * alert. Unlike ParetoModuleAction, it neither calls setSuite nor changes the cursor.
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

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * Plugin Acción
 */
@SuppressWarnings("serial")
public class ParetoReportAction extends AbstractAction {
  private static PluginLogger log = PluginServices.getLogger(ParetoReportAction.class);
  private static final String name = Utilities.getString("STOPS");
  private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons", "pareto.png", ParetoReportAction.class);
  private final PluginContext context;

  /**
   * Constructor
   * @param ctx instancia PluginContext
   */
  public ParetoReportAction(PluginContext ctx) {
    super(name, icon);
    this.context = ctx;
  }

  /**
   * Constructor
   * @param name nombre
   * @param ctx instancia PluginContext
   */
  public ParetoReportAction(String name, PluginContext ctx) {
    this(ctx);
    this.putValue(Action.NAME, name);
    this.putValue(Action.SMALL_ICON, icon);
    // Stored as a literal. Since this class does not override getValue, this is the tooltip text
    // the action returns.
    this.putValue(Action.SHORT_DESCRIPTION, "STOPS");
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    Window mainFrame = context.getMainForm();
    Workspace ws = context.getSelectedWorkspace();
    if (ws != null) {
      ParetoMainPanelOld panel = new ParetoMainPanelOld(mainFrame, new ParetoContext(ws.getChain()));
      // A null old value guarantees the change is fired to any registered listener.
      firePropertyChange("PARETO", null, panel);
    } else {
      new ModalAlert(null, false);
    }
  }

}
