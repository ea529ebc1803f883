/*
 * Builds repository data from datafill text supplied through a Reader, instead of from CSV files
 * on disk. createBasicRepository parses the reader with a SimpleTupleReader, wraps the tuples in a
 * BasicRepositoryDatafill together with the chain, and processes them against the held repository.
 * The no-argument overload reads the full-warnings flag from the global Configuration and
 * delegates to the flag overload. Data with no warnings is returned; otherwise the same data is
 * delivered inside a WarningException.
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
	private boolean isNew = false;

	/**
	 * Opens the file with a FileReader, which decodes with the platform default charset, and
	 * throws FileNotFoundException before any field is set if the file cannot be opened.
	 */
	public RepositoryUpdateCsvDatafillProcessor(File file, Chain chain, IRepository repository) throws FileNotFoundException {
		this(new FileReader(file), chain, repository);
	}

	/**
	 * Delegates with isNew set to false, so by default the held repository is processed as an
	 * existing one.
	 */
	public RepositoryUpdateCsvDatafillProcessor(Reader reader, Chain chain, IRepository repository) {
		this(reader, chain, repository, false);
	}

	/**
	 * isNew is the flag that createBasicRepository later passes to process().
	 */
	public RepositoryUpdateCsvDatafillProcessor(Reader reader, Chain chain, IRepository repository, boolean isNew) {
		this.reader = reader;
		this.chain = chain;
		this.repository = repository;
		this.isNew = isNew;
	}

	public IRepository getRepository() {
		return repository;
	}

	public void setAedb(Repository aedb) {
		this.repository = aedb;
	}

	/** {@inheritDoc} */
	@Override
	public Chain getChain() {
		return chain;
	}

	public void setChain(Chain chain) {
		this.chain = chain;
	}

	/** {@inheritDoc} */
	@Override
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
	
	public boolean isIsNew() {
		return isNew;
	}
	
	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}

	@Override
	public BasicRepositoryData createBasicRepository()
			throws TupleReaderException, ConflictException, WarningException {
		// The flag comes from the global configuration, so callers of this overload cannot choose
		// it per call.
		boolean checkFullWarnings = Configuration.getInstance()
				.getConfigurationDetention().isCheckFullWarnings();
		return createBasicRepository(checkFullWarnings);
	}	
	
	@Override
	public BasicRepositoryData createBasicRepository(boolean checkFullWarnings)
			throws TupleReaderException, ConflictException, WarningException {
		SimpleTupleReader strReader = new SimpleTupleReader();
		// The text comes from a Reader with no file of its own, so the tuple reader is given a
		// fixed name.
		strReader.setFilename("datafill.temp");		
		strReader.read(reader);

		/**
		 * Create the Basic Repository
		 */
		BasicRepository br = new BasicRepositoryDatafill(strReader, chain, isFilterCharacters);
		// The result depends on both the tuples and the current repository, so repository must be
		// set by a constructor or setAedb before this call.
		BasicRepositoryData brDataProcess = br.process(repository, isNew);
		// The flag is stored on the result before the warning check, so callers get it whether the
		// data is returned or arrives inside the WarningException.
		brDataProcess.setCheckFullWarnings(checkFullWarnings);
		// Check and parse errors + warnings
		if (!brDataProcess.hasWarnings())
			return brDataProcess;
		// With warnings, the processed data is not lost: the exception carries it for the caller
		// to inspect.
		throw new WarningException(brDataProcess);
	}

}
