package cl.cgs.rmes.ide.main.settings.metric;

import cl.cgs.rmes.ide.main.settings.SettingsException;

/**
 * A step of the types wizard: it keeps its pending edits when the wizard asks, and checks that
 * what was chosen is consistent before the wizard moves on.
 */
public interface TypesWizardNotifier {

    /**
     * Implementations commit any open cell edit before writing their choices.
     */
    void stopAndSave();

    void check() throws SettingsException;
}
