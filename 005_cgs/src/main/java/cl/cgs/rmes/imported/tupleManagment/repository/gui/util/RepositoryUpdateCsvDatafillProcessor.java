/*
 * Reads one CSV datafill from a Reader (or from a file opened into one) and processes it against
 * the repository given to the constructor, never a new one. The no-argument createBasicRepository
 * takes the full-warnings flag from configuration and delegates to the overload. The overload
 * reads the input into a SimpleTupleReader, processes it through BasicRepositoryDatafill, and
 * stores the flag on the result. It returns the data when there are no warnings and otherwise
 * throws a WarningException that carries the data.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.util;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleIO.SimpleTupleReader;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryDatafill;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.ConflictException;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.WarningException;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;
import java.util.List;

public class RepositoryUpdateCsvDatafillProcessor implements
		IRepositoryUpdateProcessor {
	private Reader reader;
	private Chain chain;
	private IRepository repository;

	private Tiposconf tiposconf = null;
	private List<String> filterNicks = null;
	private boolean isFilterCharacters = false;

	public RepositoryUpdateCsvDatafillProcessor(File file, Chain chain,
			IRepository repository) throws FileNotFoundException {
		// The FileReader is opened here, so a missing file fails the constructor with
		// FileNotFoundException before any processing.
		this(new FileReader(file), chain, repository);
	}

	public RepositoryUpdateCsvDatafillProcessor(Reader reader, Chain chain,
			IRepository repository) {
		this.reader = reader;
		this.chain = chain;
		this.repository = repository;
	}

	public IRepository getRepository() {
		return repository;
	}

	public void setAedb(Repository aedb) {
		this.repository = aedb;
	}

	public Chain getChain() {
		return chain;
	}

	public void setChain(Chain chain) {
		this.chain = chain;
	}

	/**
	 * Always false, matching the false newRep argument passed to process below.
	 */
	public boolean isNewRep() {
		return false;
	}

	public List<String> getFilterNicks() {
		return filterNicks;
	}

	public void setFilterNicks(List<String> filterNicks) {
		this.filterNicks = filterNicks;
	}

	public Tiposconf getTiposconf() {
		return tiposconf;
	}

	public void setTiposconf(Tiposconf tiposconf) {
		this.tiposconf = tiposconf;
	}

	@Override
	public BasicRepositoryData createBasicRepository()
	throws TupleReaderException, ConflictException,
	WarningException {
		// The flag ends up on the result, where RepositoryUtilities.showWarningDialog uses it to
		// choose between the full dialog and the summary dialog.
		boolean checkFullWarnings = Configuration.getInstance()
		.getConfigurationDetention().isCheckFullWarnings();
		return createBasicRepository(checkFullWarnings);
	}


	public BasicRepositoryData createBasicRepository(boolean checkFullWarnings)
	throws TupleReaderException, ConflictException,
	WarningException {
		SimpleTupleReader strReader = new SimpleTupleReader();
		// The input arrives as a Reader with no file name of its own, so the tuple reader is given
		// a fixed name.
		strReader.setFilename("datafill.temp");
		strReader.read(reader);
		
		BasicRepository br = new BasicRepositoryDatafill(strReader, chain, isFilterCharacters);
		// false is passed as newRep, so the data is processed against the existing repository.
		BasicRepositoryData brDataProcess = br.process(this.repository, false);
		// The flag is set before the warning check so that a thrown WarningException also carries
		// it.
		brDataProcess.setCheckFullWarnings(checkFullWarnings);
		// With warnings the whole result goes out inside the exception, so a caller can still show
		// it and accept it.
		if (!brDataProcess.hasWarnings()) {
			return brDataProcess;
		}
		throw new WarningException(brDataProcess);
	}

}
