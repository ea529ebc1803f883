package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTuple;

import java.io.File;
import java.util.List;

/**
 * Procesa las tuplas de una determinada fuente.
 * Tuplas validas o en conflicto son entregadas a una etapa posterior
 */
public interface ITupleProcessor
{

    /**
     * Must run before the tuple getters, which return what the read collected.
     */
    public void read() throws TupleReaderException;

    public List<BasicTuple> getNoConflictTuples();

    public List<BasicTuple> getConflictTuples();

    public File getFile();

    /**
     * Includes rows that ended up in conflict.
     */
    public int getLinesCount(); //incluidas las lineas de conflicto

    public boolean hasConflicts();

    public String getDescription();

    public String getFilename();
}
