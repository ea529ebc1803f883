package cl.cgs.critialfailuremode.gui.wizard.template;

/**
 * A page of the root cause analysis wizard: its number, its title, whether it is included in
 * the report, and the saving of what was entered on it.
 */
public interface AcrWizardPanelPageInterface {

    int getPanelNumber();

    /**
     * The page number as shown to the user; the number itself unless the page says otherwise.
     */
    default String getPanelNumberAsString() {
        return Integer.toString(getPanelNumber());
    }

    String getTitulo();

    /**
     * Read by AcrWizardTemplatePanelMain.updateView; false leaves this page's template panel out
     * of the rebuilt view.
     */
    boolean showPanel();

    void setShowPanel(boolean show);

    /**
     * Keeps what was entered on the page in the wizard's context; pages without input keep
     * nothing.
     */
    default void saveData() {
    }
}
