/*
 * Report-area action that wraps the selected workspace's chain in a StockPileContext and builds a
 * StockpilePanel. It publishes the panel through a STOCKPILE property change for whoever listens,
 * rather than displaying it. With no workspace selected, it creates a ModalAlert. Unlike
 * StockpileModuleAction, it does not switch the panel to suite mode and keeps the stored tooltip.
 */
package cl.cgs.stockpile.plugin;

import cl.cgs.rmes.calculators.stockpile.StockPileContext;
import cl.cgs.rmes.calculators.stockpile.StockpilePanel;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class StockpileReportAction extends AbstractAction {

    private static PluginLogger log = PluginServices.getLogger(StockpileReportAction.class);
    private static final String name = Utilities.getString("BUFFER");
    private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons", "stockpile.png", StockpileReportAction.class);
    private final PluginContext context;

    public StockpileReportAction(PluginContext ctx) {
        super(name, icon);
        context = ctx;
    }

    /**
     * Delegates to the one-argument constructor for the defaults, then replaces the name with the
     * caller's and sets the tooltip from the Reporte_Stockpile resource string.
     */
    public StockpileReportAction(String name, PluginContext ctx) {
        this(ctx);
        putValue(Action.NAME, name);
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.SHORT_DESCRIPTION, Utilities.getString("Reporte_Stockpile"));
    }

    /**
     * A fresh panel is made on each call. The null old value makes AbstractAction fire the event
     * to every registered listener.
     */
    public void actionPerformed(ActionEvent e) {
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            StockpilePanel sp = new StockpilePanel(context.getMainForm(), new StockPileContext(ws.getChain()));
            this.firePropertyChange("STOCKPILE", null, sp);
        } else {
            new ModalAlert(null, false);
        }
    }
}
