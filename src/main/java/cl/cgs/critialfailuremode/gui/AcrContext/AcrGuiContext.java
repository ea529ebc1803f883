/*
 * Holds the shared state of one critical-failure GUI session: the parent window, the chain, a
 * CriticalFailureManager built for that chain, and two type sets read at construction from the
 * global Configuration and UtilitiesTypes. Panels read and write the consequence option, ordering
 * and updated flag through its accessors. setCfmMainPanel must be called once the main panel
 * exists, because it ties the parent window's closing to that panel's save.
 */
package cl.cgs.critialfailuremode.gui.AcrContext;

import cl.cgs.critialfailuremode.gui.CfmMainPanel;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.UtilitiesTypes;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Set;

public class AcrGuiContext {
    private static PluginLogger LOG = PluginServices.getLogger(AcrGuiContext.class);

    private Chain chain;

    private Window directParent;

    private CfmMainPanel cfmMainPanel;

    private CriticalFailureManager cfmManager;

    private Set<String> possibleTypesForConsecuence;

    private Set<String> setTypes;

    private int consecuenceOption = 0;

    private int orderBy = 0;

    //Flag usados por los paneles de los wizard.
    private transient boolean updated = false;

    /**
     * The window is checked for null here because setCfmMainPanel later registers a close listener
     * on it, while the chain is passed on unchecked.
     */
    public AcrGuiContext(Window directParent, Chain chain) {
        if (directParent == null) {
            throw new RuntimeException("directParent null!!");
        }
        this.directParent = directParent;
        this.chain = chain;

        // The manager is bound to the chain given here, and setChain later does not rebuild it.
        cfmManager = new CriticalFailureManager(chain);

        /**
         * Para obtener los tipos de consecuencias posibles
         */
        Configuration conf = Configuration.getInstance();
        possibleTypesForConsecuence = conf.getMetricSource().getTypes(Kpi.TPOS);
        setTypes = UtilitiesTypes.getMcTypes();
    }


    /**
     * Administrador de fallas críticas
     *
     * @return
     */
    public CriticalFailureManager getCfmManager() {
        return cfmManager;
    }

    public void setCfmMainPanel(CfmMainPanel cfmMainPanel) {
        this.cfmMainPanel = cfmMainPanel;

        // Each call adds one more listener, so calling this twice makes a closing window call
        // saveAndClose on both panels given; the listener uses the parameter captured here, not
        // the field.
        directParent.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                cfmMainPanel.saveAndClose();
            }
        });
    }

    public Chain getChain() {
        return chain;
    }

    public void setChain(Chain chain) {
        this.chain = chain;
    }

    public Window getDirectParent() {
        return directParent;
    }

    public Set<String> getPossibleTypesForConsecuence() {
        return possibleTypesForConsecuence;
    }

    public Set<String> getSetTypes() {
        return setTypes;
    }

    public void setSetTypes(Set<String> setTypes) {
        this.setTypes = setTypes;
    }

    public int getConsecuenceOption() {
        return consecuenceOption;
    }

    public void setConsecuenceOption(int consecuenceOption) {
        this.consecuenceOption = consecuenceOption;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }
}
