package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTuple;

import java.io.File;
import java.io.Reader;
import java.util.List;

/**
 * Common source of imported tuples, whether file, reader or database; read() fills the conflict
 * and non-conflict lists.
 */
public interface ITupleProcessor
{
    public abstract void read() throws TupleReaderException;

    /**
     * @return the notConflictTuples
     */
    public abstract List<BasicTuple> getNoConflictTuples();

    /**
     * @return the conflictTuples
     */
    public abstract List<BasicTuple> getConflictTuples();

    /**
     * @return the file
     */
    public abstract File getFile();

    /**
     * @return the lineCount
     */
    public abstract int getLinesCount();

    /**
     * @return the hasConflicts
     */
    public abstract boolean hasConflicts();

    public abstract String getDescription();

    public abstract void setCharset(String charset);

    /**
     * Implementations without a file return an empty string rather than null.
     */
    public abstract String getFilename();
    /**
     * @return the absPath
     */
    public abstract String getAbsPath();
    
    /**
     * @return the reader
     */
    public abstract Reader getReader(); 
    
}
