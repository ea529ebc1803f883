/*
 * Checked exception that carries the tuple processors whose files produced warnings. getMessage
 * gives just their count, and getDetails builds a report for each file of its conflicting tuples'
 * line numbers and conflicts.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict;

import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTuple;

import java.util.List;

/**
 * Excepcion de conflictos.
 */
public class ConflictException extends Exception
{

    private List<ITupleProcessor> confReaderList;

    public ConflictException (List<ITupleProcessor> confReaderList)
    {
        this.confReaderList = confReaderList;
    }

    public List<ITupleProcessor> getConfReaderList ()
    {
        return confReaderList;
    }

    public String getMessage ()
    {
        // A null list counts as zero files, so getMessage never dereferences it.
        int n = confReaderList != null ? confReaderList.size() : 0;
        return "Archivo(s) con advertencias: " + n;
    }

    public String getDetails ()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("\n==============================================");
        sb.append("\nFICHEROS CON CONFLICTOS");
        // For each processor the report shows the absolute file path, then each conflicting
        // tuple's line number, then its conflicts indented beneath it.
        for (ITupleProcessor btr : confReaderList)
        {
            sb.append("\n==============================================");
            sb.append("\nFichero: ");
            sb.append(btr.getFile().getAbsolutePath());
            List<BasicTuple> conflictTuples = btr.getConflictTuples();
            for (BasicTuple bt : conflictTuples)
            {
                sb.append("\n    Linea: ");
                sb.append(bt.getLineNumber());
                List<Conflict> conflicts = bt.getConflicts();
                for (Conflict c : conflicts)
                {
                    sb.append("\n        ");
                    // Conflict does not override toString, so each conflict prints as its enum
                    // constant name, such as COST_VALUE.
                    sb.append(c);
                }
            }
            sb.append("\n==============================================");
        }
        return sb.toString();
    }
}
