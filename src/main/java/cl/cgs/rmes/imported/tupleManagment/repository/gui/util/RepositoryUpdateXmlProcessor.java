/*
 * Builds repository data from XML files, always for a new repository named at construction.
 * processFiles reads each file with a BasicTupleXmlReader and sorts the readers by whether they
 * have conflicts. Any conflict stops processing with a ConflictException that lists every
 * conflicting reader. Otherwise BasicRepositoryImpl turns the conflict-free readers into data for
 * the new repository. When that data has warnings it is not returned but thrown inside a
 * WarningException.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.util;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryImpl;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTupleXmlReader;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.ConflictException;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.WarningException;
import cl.cgs.rmes.properties.Configuration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RepositoryUpdateXmlProcessor implements IRepositoryUpdateProcessor {
    private List<File> files;
    private Chain chain;
    /**
     * The repository being built, always a new Repository created from the name given to the
     * constructor.
     */
    private Repository abstractEventDataBase;

    private boolean newRep;

    public RepositoryUpdateXmlProcessor(List<File> files, Chain chain,
            String newRepName) {
        this.files = files;
        this.chain = chain;
        this.abstractEventDataBase = new Repository(newRepName);
        // The only constructor creates a new repository, so this is always true.
        this.newRep = true;
    }

    public BasicRepositoryData createBasicRepository()
            throws TupleReaderException, ConflictException,
            WarningException {
        // The configured flag is read on each call and then handed to the overload.
        boolean checkFullWarnings = Configuration.getInstance()
                .getConfigurationDetention().isCheckFullWarnings();
        return createBasicRepository(checkFullWarnings);
    }

    public BasicRepositoryData createBasicRepository(boolean checkFullWarnings)
            throws TupleReaderException, ConflictException,
            WarningException {
        List<ITupleProcessor> ncList = processFiles();
        BasicRepository br = new BasicRepositoryImpl(ncList, chain);
        BasicRepositoryData brDataProcess = br.process(this.abstractEventDataBase);
        // Data with warnings still reaches the caller, but only through the WarningException.
        if (!brDataProcess.hasWarnings()) {
            return brDataProcess;
        }
        throw new WarningException(brDataProcess);
    }

    public Chain getChain() {
        return chain;
    }

    public boolean isNewRep() {
        return newRep;
    }

    /**
     * All files are read before the check, so one exception lists every conflicting file. An empty
     * file list returns an empty list and raises no conflict.
     */
    private List<ITupleProcessor> processFiles() throws TupleReaderException, ConflictException {
        List<ITupleProcessor> noConflictList = new ArrayList<ITupleProcessor>();
        List<ITupleProcessor> conflictList = new ArrayList<ITupleProcessor>();
        for (File file : this.files) {
            ITupleProcessor reader = new BasicTupleXmlReader(file);
            reader.read();
            if (reader.hasConflicts()) {
                conflictList.add(reader);
            } else {
                noConflictList.add(reader);
            }
        }
        if (conflictList.isEmpty()) {
            return noConflictList;
        } else {
            throw new ConflictException(conflictList);
        }
    }

}
