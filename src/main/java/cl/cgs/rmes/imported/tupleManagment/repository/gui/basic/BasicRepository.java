package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;

/**
 * Un repositorio basico devuelve (procesa) un objeto que tiene tuplas
 * datafilleadas y "procesadas" (por ejemplo aplicando ordering, etc) y
 * estadisticas de cuantas veces detecto determinados mensajes de warning.
 * 
 * 
 * Contiene metodos para crear a un repositorio a partir de un AEDB (para hacer
 * datafill) o desde cero.
 * 
 * 
 */
public interface BasicRepository {

	/**
	 * Builds a new repository from the given string and processes it as new.
	 */
	BasicRepositoryData process(String string);

	/**
	 * Processes an existing repository, which is kept as the original.
	 */
	BasicRepositoryData process(Repository aedb);

	/**
	 * The flag marks the repository as new, so no original is kept in the result.
	 */
	BasicRepositoryData process(IRepository repo, boolean b);
}
