package cl.cgs.rmes.imported.tupleManagment.repository.gui.warning;

import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;

/**
 * El procesamiento del repositorio termino con advertencias; lleva el resultado completo para que
 * quien llama decida si continuar.
 */
public class WarningException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * RepositoryPreUpdateTask takes the repository data from here, since no result is returned
	 * normally when this is thrown.
	 */
	private final BasicRepositoryData basicRepositoryData;

	public WarningException(BasicRepositoryData basicRepositoryData) {
		super("Datos con advertencias");
		this.basicRepositoryData = basicRepositoryData;
	}

	public BasicRepositoryData getBasicRepositoryData() {
		return basicRepositoryData;
	}
}
