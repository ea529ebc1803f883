package cl.cgs.rmes.imported.tupleManagment.repository;

/**
 * Manager de repositorios de las cadenas actuales. Se crea vacio o a partir del manager de un
 * proyecto de version 0, del que toma sus repositorios.
 */
public class DefaultRepositoryManager extends RepositoryManager {

    public DefaultRepositoryManager() {
        this("");
    }

    public DefaultRepositoryManager(String name) {
        super(name);
    }

    public DefaultRepositoryManager(RepositoryManager old) {
        // A null old manager gives an empty manager with an empty name.
        super(old != null ? old.name : "");
        if (old != null) {
            // The same repository instances are shared with the old manager, not copied.
            repositories.addAll(old.getRepositories());
        }
    }

    @Override
    public String getDescriptorName() {
        // This differs from RepositoryManager's descriptor, so persisted data tells the two apart.
        return "DefaultRepositoryManager";
    }
}
