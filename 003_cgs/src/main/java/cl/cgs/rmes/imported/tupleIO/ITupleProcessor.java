/*
 * Contract for a tuple source: read() loads its rows, after which the getters give the
 * conflict-free and conflicting BasicTuple lists, line count, description and file name.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTuple;

import java.io.File;
import java.util.List;

public interface ITupleProcessor {

	public void read() throws TupleReaderException;
	public List<BasicTuple> getNoConflictTuples();
	public List<BasicTuple> getConflictTuples();
	public File getFile();
	public int getLinesCount();
	public boolean hasConflicts();
	public String getDescription();
	public String getFilename();
	
	public void setCharset(String charset);
}
