/*
 * Builds repository data from one or more CSV files, either for a new repository created from a
 * name or for an existing repository passed in. processFiles reads each file with a
 * BasicTupleReader configured by the optional tiposconf and filterNicks, then splits the readers
 * into conflict-free and conflicting ones. If any file has conflicts, processing stops with a
 * ConflictException. Otherwise BasicRepositoryImpl processes the conflict-free readers with the
 * newRep flag, and the result is returned or, if it has warnings, wrapped in a WarningException.
 * The setters must run before createBasicRepository for their values to take effect.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.util;

import cl.cgs.rmes.common.Chain;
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

	/**
	 * True for the three name-based constructors, which create a new Repository, and false when an
	 * existing repository is passed in.
	 */
	private boolean newRep;

	/**
	 * Only the four-argument name-based constructor sets this, so every other construction leaves
	 * it false.
	 */
	private boolean isFilterCharacters = false;

	/**
	 * The single file is wrapped in a one-element list so processFiles treats both constructor
	 * forms the same way.
	 */
	public RepositoryUpdateCsvProcessor(File files, Chain chain,
			String repName) {
		this.files = new ArrayList<File>();
		this.files.add(files);
		this.chain = chain;
		this.repository = new Repository(repName);
		this.newRep = true;
	}

	public RepositoryUpdateCsvProcessor(List<File> files, Chain chain,
			String repName) {
		this.files = files;
		this.chain = chain;
		this.repository = new Repository(repName);
		this.newRep = true;
	}

	public RepositoryUpdateCsvProcessor(List<File> files, Chain chain,
			String repName, boolean isFilterCharacters) {
		this.files = files;
		this.chain = chain;
		this.repository = new Repository(repName);
		this.newRep = true;
		this.isFilterCharacters = isFilterCharacters;
	}

	public RepositoryUpdateCsvProcessor(List<File> files, Chain chain,
			IRepository repository) {
		this.files = files;
		this.chain = chain;
		this.repository = repository;
		this.newRep = false;
	}

	public IRepository getRepository() {
		return this.repository;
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

	public List<File> getFiles() {
		return files;
	}

	public void setFiles(List<File> files) {
		this.files = files;
	}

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

	public BasicRepositoryData createBasicRepository()
			throws TupleReaderException, ConflictException,
			WarningException {
		// The configuration is read on each call, so a changed setting applies to the next run.
		boolean checkFullWarnings = Configuration.getInstance()
				.getConfigurationDetention().isCheckFullWarnings();
		return createBasicRepository(checkFullWarnings);
	}

	public BasicRepositoryData createBasicRepository(boolean checkFullWarnings)
			throws TupleReaderException, ConflictException,
			WarningException {
		List<ITupleProcessor> ncList = processFiles();
		BasicRepository br = new BasicRepositoryImpl(ncList, chain, this.isFilterCharacters);
		// newRep is passed through as it stands, so setNewRep changes how the repository is
		// processed.
		BasicRepositoryData brDataProcess = br.process(this.repository, this.newRep);
		brDataProcess.setCheckFullWarnings(checkFullWarnings);
		if (!brDataProcess.hasWarnings()) {
			return brDataProcess;
		}
		throw new WarningException(brDataProcess);
	}

	/**
	 * Every file is read before the decision, so the exception lists all conflicting files at
	 * once. For example, with three files where only the second has conflicts, a ConflictException
	 * holding that one reader is thrown and nothing is processed. An empty file list returns an
	 * empty list.
	 */
	public List<ITupleProcessor> processFiles() throws TupleReaderException, ConflictException {
		List<ITupleProcessor> ncList = new ArrayList<ITupleProcessor>();
		List<ITupleProcessor> cList = new ArrayList<ITupleProcessor>();
		for (File file : this.files) {
			// tiposconf and filterNicks are still null here if their setters were never called.
			ITupleProcessor reader = new BasicTupleReader(file, this.tiposconf, this.filterNicks);
			reader.read();
			if (reader.hasConflicts()) {
				cList.add(reader);
			} else {
				ncList.add(reader);
			}
		}
		if (cList.isEmpty()) {
			return ncList;
		} else {
			throw new ConflictException(cList);
		}
	}

}
