/*
 * Builds repository data from one or more CSV files in two stages. processFiles reads each file
 * with its own BasicTupleReader, using the configured Tiposconf, nickname filter and charset. If
 * any reader reports conflicts, the whole batch fails with a ConflictException. Otherwise the
 * conflict-free readers go to a BasicRepositoryImpl with the chain and character-filter flag, and
 * are processed against the repository. Constructors that take a name create a fresh Repository
 * with newRep true, while the one taking an IRepository updates it with newRep false. Tiposconf,
 * filter nicks and charset are read only when the readers are built, so set them before calling
 * createBasicRepository or processFiles.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.util;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.RmesCharset;
import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryImpl;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTupleReader;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.ConflictException;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.WarningException;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RepositoryUpdateCsvProcessor implements IRepositoryUpdateProcessor {
	private List<File> files;
	private Chain chain;
	private IRepository repository;
	private Tiposconf tiposconf = null;
	private List<String> filterNicks = null;
	private boolean newRep;
	private boolean isFilterCharacters = false;
	/**
	 * Default encoding for every file. processFiles hands it to each reader, and setCharset can
	 * change it.
	 */
	private String charset = RmesCharset.WINDOWS_1252.getCode();

	/**
	 * Construct the processor
	 * @param file
	 * @param chain
	 * @param name
	 */
	public RepositoryUpdateCsvProcessor(File file, Chain chain, String name) {
		// A single file is wrapped in a new list so that processFiles handles one file and many
		// files the same way.
		files = new ArrayList<File>();
		files.add(file);
		this.chain = chain;
		this.repository = new Repository(name);
		this.newRep = true;
	}

	/**
	 * Construct the processor
	 * @param files
	 * @param chain
	 * @param name
	 */
	public RepositoryUpdateCsvProcessor(List<File> files, Chain chain, String name) {
		// The caller's list is kept, not copied, so changes to it before processing change which
		// files are read.
		this.files = files;
		this.chain = chain;
		this.repository = new Repository(name);
		this.newRep = true;
	}
	
	/**
	 * Construct the processor
	 * @param files
	 * @param chain
	 * @param name
	 */
	public RepositoryUpdateCsvProcessor(List<File> files, Chain chain, String name, boolean isFilterCharacters) {
		this.files = files;
		this.chain = chain;
		this.repository = new Repository(name);
		this.newRep = true;
		// This is the only constructor that sets the character-filter flag; the others leave it
		// false.
		this.isFilterCharacters = isFilterCharacters;
	}

	/**
	 * Construct the processor
	 * @param files
	 * @param chain
	 * @param repository
	 */
	public RepositoryUpdateCsvProcessor(List<File> files, Chain chain, IRepository repository) {
		this.files = files;
		this.chain = chain;
		this.repository = repository;
		// An existing repository is updated, so newRep is false and the tuples are merged into it
		// rather than starting a new one.
		this.newRep = false;
	}

	public IRepository getRepository() {
		return repository;
	}

	/**
	 * Replacing the repository leaves newRep unchanged, so callers switching between new and
	 * existing repositories must also call setNewRep.
	 */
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

	public List<File> getFiles() {
		return files;
	}

	public void setFiles(List<File> files) {
		this.files = files;
	}

	/** {@inheritDoc} */
	@Override
	public boolean isNewRep() {
		return newRep;
	}

	public void setNewRep(boolean newRep) {
		this.newRep = newRep;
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

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	@Override
	public BasicRepositoryData createBasicRepository()
			throws TupleReaderException, ConflictException, WarningException {
		boolean checkFullWarnings = Configuration.getInstance()
				.getConfigurationDetention().isCheckFullWarnings();
		return createBasicRepository(checkFullWarnings);
	}

	@Override
	public BasicRepositoryData createBasicRepository(boolean checkFullWarnings)
			throws TupleReaderException, ConflictException, WarningException {
		// Conflicts abort here with ConflictException, before any repository processing or warning
		// check runs.
		List<ITupleProcessor> ncList = processFiles();
		BasicRepository br = new BasicRepositoryImpl(ncList, chain, isFilterCharacters);
		BasicRepositoryData brDataProcess = br.process(repository, newRep);
		// Setting the flag before the check means the data inside a thrown WarningException also
		// carries it.
		brDataProcess.setCheckFullWarnings(checkFullWarnings);
		// Check and parse errors + warnings
		if (!brDataProcess.hasWarnings())
			return brDataProcess;
		throw new WarningException(brDataProcess);
	}
	
	/**
	 * Every file is read fully before any decision is made, so one call reports all conflicting
	 * files at once. Example: with three files where only the second conflicts, the exception
	 * carries a list of one reader and the other two are dropped. An empty file list returns an
	 * empty list.
	 */
	public List<ITupleProcessor> processFiles() throws TupleReaderException,
			ConflictException {
		List<ITupleProcessor> ncList = new ArrayList<ITupleProcessor>();
		List<ITupleProcessor> cList = new ArrayList<ITupleProcessor>();
		for (File file : files) {
			ITupleProcessor reader = new BasicTupleReader(file, tiposconf,
					filterNicks);
			// The charset must be set before read(), because reading decodes the file.
			reader.setCharset(charset);
			reader.read();
			// A reader is sorted as a whole by hasConflicts after reading, so a file with any
			// conflicting line goes entirely into the conflict list.
			if (reader.hasConflicts()) {
				cList.add(reader);
			} else {
				ncList.add(reader);
			}
		}
		if (cList.isEmpty())
			return ncList;
		throw new ConflictException(cList);
	}
}
