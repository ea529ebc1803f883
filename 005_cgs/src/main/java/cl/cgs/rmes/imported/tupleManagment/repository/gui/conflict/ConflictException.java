/*
 * Checked exception that carries a list of tuple processors and reports how many there are in its
 * message.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict;

import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;

import java.util.List;

public class ConflictException extends Exception {
    
    private List<ITupleProcessor> confReaderList;
    
    public ConflictException(List<ITupleProcessor> confReaderList) {
        this.confReaderList = confReaderList;
    }
    
    public List<ITupleProcessor> getConfReaderList() {
        return confReaderList;
    }
    
    @Override
    public String getMessage() {
        // A null list is reported as 0 files.
        int n = confReaderList != null ? confReaderList.size() : 0;
        return "Archivo(s) con advertencias: " + n;
    }
}
