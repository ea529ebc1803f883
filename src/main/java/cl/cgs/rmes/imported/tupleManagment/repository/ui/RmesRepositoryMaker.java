/*
 * Builds a repository of tuples grouped by nickname from one or more CSV sources. Callers set the
 * name, the sources and the nickname-to-subsystem map, then call create, which parses every source
 * with one shared reader, makes a Repository under the set name, and stores each nickname's tuples
 * after filtering. getRepository returns null until create has succeeded.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.AutoIntersectionFilterDelegate;
import cl.cgs.rmes.imported.filter.AutoIntersectionFilterDelegatePro;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.utilities.Keys;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class RmesRepositoryMaker {

    private String repositoryName;
    private List<RmesRepositoryElement> elements;
    private Map<String, List<Subsystem>> nickAliasMap;
    /**
     * Shared by create and AutoRunnable, so both pass tuples through the same filter instance.
     */
    private AutoIntersectionFilterDelegate filter = new AutoIntersectionFilterDelegatePro();
    /**
     * Replaced on each successful create; it keeps its earlier value if reading fails.
     */
    private IRepository repo;

    public void setRepositoryName(String repositoryName) {
        this.repositoryName = repositoryName;
    }

    /**
     * Each element is named by the file's absolute path, and its FileReader is opened here rather
     * than in create.
     */
    public void setElements(List<File> files) throws RmesRepositoryMakerException {
        try {
            elements = new ArrayList();
            for (File file : files) {
                elements.add(new RmesRepositoryElement(file.getAbsolutePath(), new FileReader(file)));
            }
        } catch (FileNotFoundException ex) {
            // A missing file aborts the whole call with a message keyed by
            // Keys.Archivo_no_encontrado.
            throw new RmesRepositoryMakerException(Keys.Archivo_no_encontrado, ex);
        }

    }

    public void setElements(Reader reader) throws RmesRepositoryMakerException {
        this.elements = new ArrayList();
        // A lone reader is registered under the fixed name "tmpRepo".
        elements.add(new RmesRepositoryElement("tmpRepo", reader));
    }

    public void setElements(RmesRepositoryElement... array) {
        elements = new ArrayList();
        elements.addAll(Arrays.asList(array));
    }

    public void setNickAliasMap(Map<String, List<Subsystem>> nickAliasMap) {
        this.nickAliasMap = nickAliasMap;
    }

    public void create() throws RmesRepositoryMakerException {
        // One reader accumulates tuples across all elements, so tuples for the same nickname from
        // different sources end up in one list.
        RmesRepositoryMakerCsvTupleReader reader = new RmesRepositoryMakerCsvTupleReader(nickAliasMap);
        try {
            for (RmesRepositoryElement re : elements) {
                reader.read(re.getName(), re.getReader());
            }
        } catch (TupleReaderException ex) {
            throw new RmesRepositoryMakerException(ex.getMessage(), ex);
        }
        // The repository is built only after every element has been read.
        repo = new Repository(repositoryName);
        Map<String, List<Tuple>> nickToRawTuples = reader.getNickToRawTuples();
        // store each nickname's tuples after running them through the filter
        for (Map.Entry<String, List<Tuple>> e : nickToRawTuples.entrySet()) {
            String nick = e.getKey();
            repo.put(nick, 
                    filter.censuratedFilter(e.getValue())
                    );
        }
    }

    private class AutoRunnable implements Runnable {

        private Subsystem ssFound;
        private List<Tuple> tuples;

        public AutoRunnable(Subsystem ssFound, List<Tuple> tuples) {
            this.ssFound = ssFound;
            this.tuples = tuples;
        }

        @Override
        public void run() {
            // Stores the filtered tuples under the subsystem's nickname, matching the body of
            // create's storing loop.
            repo.put(ssFound.getNickname(),
                    filter.censuratedFilter(tuples)
            );
        }
    }

    public IRepository getRepository() {
        return repo;
    }
}
