package cl.cgs.rmes.imported.tupleManagment.repository.gui.stateManager;

import cl.cgs.rmes.imported.tupleManagment.repository.gui.model.RepositoryWizardState;

/**
 * Maneja los pasos del asistente de creacion de repositorios segun los botones Siguiente y Atras.
 */
public interface RepositoryWizardStateManagerI {

    void nextButton();

    void backButton();

    RepositoryWizardState getState();

    /**
     * Stores whether the CSV import filters characters; the flag is read when the next CSV
     * processor is built.
     */
    void filterCharacters(boolean filter);
}
