/*
 * Menu and toolbar action that opens the critical-analysis dialog for the chain of the currently
 * selected workspace, or shows a warning when no workspace is selected. The tooltip is supplied by
 * overriding getValue, not by a stored value.
 */
package cl.cgs.criticalanalysis.plugin;

import cl.cgs.criticalanalysis.ui.CAPMainDialog;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContext;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class CriticalAnalysisAction extends AbstractAction {

  private PluginContext context;
  /**
   * Loaded once at class initialisation and shared by every instance.
   */
  private static final Icon icon = PluginServices.getInstance().getIcon("/icons", "crit_analysis.png", CriticalAnalysisPlugin.class);

    public CriticalAnalysisAction( PluginContext ctx, ClassLoader loader) {
        super(Keys.get("A._Crit."), icon);
        context = ctx;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        Window mf = context.getMainForm();
        // The workspace is read when the action fires, not at construction, so a new CAPContext
        // reflects the current selection each time.
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            CAPContext capContext = new CAPContext(ws.getChain());
            CAPMainDialog dialog = new CAPMainDialog(mf, capContext);
            dialog.showMe();
        } else {
            Utilities.showWarn(mf, Keys.get("Su_espacio_de_trabajo_debe_tener_al_menos_un_equipo"));
        }
    }

    @Override
    public Object getValue(String key) {
        // The localized string is looked up on every call, and any stored SHORT_DESCRIPTION is
        // ignored; other keys fall through to the stored values.
        if (Action.SHORT_DESCRIPTION.equals(key)) {
            return Utilities.getString("Analisis_de_Criticidad");
        } else {
            return super.getValue(key);
        }
    }
}
