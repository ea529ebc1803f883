package cl.cgs.rmes.imported.tupleManagment.repository.gui.model;

/**
 * Estado del asistente de repositorios (START, CSV, DB, END, SAP...). Los administradores de
 * estado crean una instancia por estado y las comparan por identidad; el dialogo consulta el
 * nombre (p. ej. "CSV").
 */
public class RepositoryWizardState {

    private final String name;

    /**
     * equals is not overridden, so two states with the same name are still different; managers
     * compare them with ==.
     */
    public RepositoryWizardState(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
