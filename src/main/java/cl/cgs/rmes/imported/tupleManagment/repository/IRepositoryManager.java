package cl.cgs.rmes.imported.tupleManagment.repository;

import cl.cgs.rmes.common.Chain;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.List;

/**
 * Repositorios de una cadena y su asociacion con los equipos de la planta.
 */
public interface IRepositoryManager extends ODBPersistent {

    /**
     * These are the repositories of the chain, each linked to subsystems only through
     * importToPlant.
     */
    List<IRepository> getRepositories();

    /**
     * Adding a repository does not link it to any subsystem.
     */
    void addRepository(IRepository repository);

    /**
     * Asocia el repositorio a cada subsistema de la cadena cuyo nick tiene datos en el.
     */
    void importToPlant(IRepository repository, Chain chain);

    /**
     * Quita el repositorio y lo desasocia de los subsistemas que lo usan.
     */
    void remove(IRepository repository, Chain chain);

    /**
     * Pone el repositorio nuevo en el lugar del viejo y lo asocia a la planta.
     */
    void replace(IRepository oldRepository, IRepository newRepository, Chain chain);
}
