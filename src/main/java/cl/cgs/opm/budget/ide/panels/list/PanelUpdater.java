package cl.cgs.opm.budget.ide.panels.list;

import cl.cgs.rmes.common.Subsystem;

/**
 * Interface ventana que permite reutilizar el panel.
 */
public interface PanelUpdater {

    /**
     * Called when the selected subsystem changes in the tree.
     */
    void updateTabsSubsystem(Subsystem sys);

    /**
     * Called from the update buttons after the indicator settings have changed.
     */
    void updateTabs();

    void adminColumns();

    /**
     * True checks all rows and false unchecks all rows.
     */
    void setSelection(boolean b);
}
