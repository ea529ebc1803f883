/*
 * Swing action that opens the Pareto dialog for the workspace currently selected in the host. It
 * builds a fresh ParetoContext from that workspace's chain on every click, so no selection carries
 * over between openings. With no workspace selected it shows a warning instead. Its label and icon
 * are loaded once into static fields.
 */
package cl.cgs.pareto.plugin;

import cl.cgs.pareto.context.ParetoContext;
import cl.cgs.pareto.ui.ParetoMainDialog;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * Plugin Acción
 */
@SuppressWarnings("serial")
public class ParetoAction extends AbstractAction {
  private final PluginContext context;
  /**
   * These are static, so the icon and localized name are looked up once when the class loads and
   * shared by every instance.
   */
  private static final transient Icon icon = PluginServices.getInstance().getIcon("/icons", "plugin_pareto.png", ParetoAction.class);
  private static final transient String name = Utilities.getString("Pareto");
  private ClassLoader classloader = null; 

  /**
   * Constructor
   * @param title accion
   * @param ctx instancia PluginContext
   */
  public ParetoAction(String title, PluginContext ctx) {
    // Uses the caller's title instead of the localized name.
    super(title, icon);
    this.context = ctx;
  }
 
  /**
   * Constructor
   * @param ctx instancia PluginContext
   */
  public ParetoAction(PluginContext ctx) {
    super(name, icon);
    this.context = ctx;
  }

  /**
   * Constructor
   * @param ctx instancia PluginContext
   * @param classloader class loader del plugin
   */
  public ParetoAction(PluginContext ctx, ClassLoader classloader) {
    super(name, icon);
    this.context = ctx;
    this.classloader = classloader;
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    Workspace ws = context.getSelectedWorkspace();
    Window mainForm = context.getMainForm();
    if (ws != null) {
      ParetoContext ctx = new ParetoContext(ws.getChain());
      ParetoMainDialog dialog = new ParetoMainDialog(mainForm, ctx);
      dialog.showMe();
    } else {
      ModalSuite.showWarn(mainForm, Keys.Debe_seleccionar_un_espacio_de_trabajo);
    }
  }

  /**
   * Answers the tooltip key itself with a localized text, so a short description stored through
   * putValue is never returned. Other keys fall through to the stored values.
   */
  @Override
  public Object getValue(String key) {
    if (Action.SHORT_DESCRIPTION.equals(key)) {
      return Utilities.getString("Diagramas_de_Pareto");
    }
    return super.getValue(key);
  }

}
