package cl.cgs.rmes.imported.tupleManagment.repository.ui;

import java.io.Reader;

/**
 * One source of tuples for building or checking a repository: a name (usually the file path,
 * used in messages and error maps) and the reader with its CSV content.
 */
public class RmesRepositoryElement {

    private final String name;
    private final Reader reader;

    /**
     * The reader is stored as given; this class never reads or closes it.
     */
    public RmesRepositoryElement(String name, Reader reader) {
        this.name = name;
        this.reader = reader;
    }

    public String getName() {
        return name;
    }

    public Reader getReader() {
        return reader;
    }
}
