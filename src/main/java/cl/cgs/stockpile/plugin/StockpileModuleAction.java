/*
 * Builds a StockpilePanel for the selected workspace's chain and switches it to suite mode. It
 * does not display the panel; it hands it to listeners through a STOCKPILE property change. With
 * no workspace selected, it creates a ModalAlert instead. The label comes from the BUFFER resource
 * string, and the getValue override always replaces the tooltip.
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
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class StockpileModuleAction extends AbstractAction {

    private static PluginLogger log = PluginServices.getLogger(StockpileModuleAction.class);
    private static final String name = Utilities.getString("BUFFER");
    private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons", "stockpile.png", StockpileModuleAction.class);
    private final PluginContext context;

    public StockpileModuleAction(PluginContext ctx) {
        super(name, icon);
        context = ctx;
    }

    /**
     * Runs the one-argument constructor for the default name and icon, then overrides the name.
     * The SHORT_DESCRIPTION stored here is never returned, because getValue intercepts that key.
     */
    public StockpileModuleAction(String name, PluginContext ctx) {
        this(ctx);
        putValue(Action.NAME, name);
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.SHORT_DESCRIPTION, Utilities.getString("Reporte_Stockpile"));
    }

    /**
     * Passing null as the old value makes AbstractAction fire the event to registered listeners
     * even though no earlier panel is tracked. Listeners must already be attached to receive the
     * panel.
     */
    public void actionPerformed(ActionEvent e) {
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            StockpilePanel sp = new StockpilePanel(context.getMainForm(), new StockPileContext(ws.getChain()));
            sp.setSuite();
            this.firePropertyChange("STOCKPILE", null, sp);
        } else {
            new ModalAlert(null, false);
        }
    }

    /**
     * The null test keeps a null key from throwing. Only the tooltip key is translated through
     * Keys.get2; every other key reads the stored values.
     */
    @Override
    public Object getValue(String key) {
        if (key == null ? Action.SHORT_DESCRIPTION == null : key.equals(Action.SHORT_DESCRIPTION)) {
            return Keys.get2("<html> Analisis de Evolucion<br> de Stockpile & Buffer </html>");
        }
        return super.getValue(key);
    }
}
