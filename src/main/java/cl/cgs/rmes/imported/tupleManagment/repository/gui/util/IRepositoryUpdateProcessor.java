/*
 * The CSV, datafill and XML update processors share this contract, so callers can build repository
 * data without knowing the source format. In each implementation shown, the no-argument
 * createBasicRepository reads the full-warnings setting from configuration. The overload lets the
 * caller choose that setting.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.util;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.ConflictException;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.WarningException;

public interface IRepositoryUpdateProcessor {

	Chain getChain();

	boolean isNewRep();

	BasicRepositoryData createBasicRepository() throws TupleReaderException,
			ConflictException, WarningException;

	BasicRepositoryData createBasicRepository(boolean checkFullWarnings) throws TupleReaderException,
			ConflictException, WarningException;

}
