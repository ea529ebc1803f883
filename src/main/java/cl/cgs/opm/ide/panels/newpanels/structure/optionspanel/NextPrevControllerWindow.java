package cl.cgs.opm.ide.panels.newpanels.structure.optionspanel;

/**
 * Ventana del asistente de OPM que avanza y retrocede entre sus pasos. Implementations are
 * windows, which the panels use as owner of their dialogs.
 */
public interface NextPrevControllerWindow {

    /** Shows the next step. */
    void siguiente();

    /** Shows the previous step. */
    void anterior();
}
