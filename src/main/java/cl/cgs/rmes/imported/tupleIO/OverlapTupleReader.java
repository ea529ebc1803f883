/*
 * A deprecated CSV reader that builds a full Tuple from every row and hands it to OverlapFilter,
 * which keeps the collected tuples with a date comparator instead of sorting rows into conflict
 * lists. Any field getter failure turns into a TupleReaderException carrying the file.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.IITDateComparator;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTuple;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@Deprecated
public class OverlapTupleReader extends ACsvReader {

    /**
     * Filled only through OverlapFilter.addTuple, which receives this list and the comparator.
     */
    private List<Tuple> tuples;
    private Comparator<Tuple> comparator;

    public OverlapTupleReader(File file) throws TupleReaderException {
        super(file);
    }

    protected void initValues() {
        tuples = new ArrayList<>();
        comparator = IITDateComparator.getInstance();
    }

    @Override
    public void readLine(int lineNumber, String[] values, CsvTypeManager manager, Tiposconf tc) throws TupleReaderException {
        try {
            // Date and duration must parse before the Tuple exists; the setters then run in order,
            // and since addTuple comes last, a failing getter leaves no tuple added.
            Tuple iit = new Tuple(manager.getDate(values), manager.getDurInMills(values));
            iit.setTupleType(manager.getTupleType(values, tc));
            iit.setCost(manager.getCost(values));
            iit.setNickTuple(manager.getNick(values));
            iit.parseFailureModeSymptom(manager.getSintoma(values));
            iit.parseFailureMode(manager.getModoFalla(values));
            iit.parseFailureModeCause(manager.getCausa(values));
            iit.setOrder(manager.getOrden(values));
            iit.setImpact(manager.getImpact(values));
            iit.setSystemDetention(manager.getDetention(values));
            OverlapFilter.addTuple(iit, tuples, comparator);
        } catch (TupleGetterException ex) {
            throw new TupleReaderException(ex.getMessage(), file, ex);
        }
    }

    public List<Tuple> getTuples() {
        return tuples;
    }

    @Override
    public List<BasicTuple> getNoConflictTuples() {
        // This reader keeps no conflict lists, so both getters return null and hasConflicts is
        // false.
        return null;
    }

    @Override
    public List<BasicTuple> getConflictTuples() {
        return null;
    }

    @Override
    public boolean hasConflicts() {
        return false;
    }
}
