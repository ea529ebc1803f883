/*
 * Collects parsed tuples from a CSV file into a plain list rather than conflict lists. It can keep
 * only given tuple types and clip each tuple to a from/to window. ACsvReader drives the reading
 * and calls readLine for each data line, so the type, from and to filters must be set before
 * read() to take effect. A line that fails to parse is logged and skipped, or it aborts the read
 * when skipOnException is false.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTuple;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class SimpleTupleReader extends ACsvReader {

    private static final Logger logger = Logger.getLogger(SimpleTupleReader.class);
    private List<Tuple> tuples;
    /**
     * The no-argument and file-only constructors pass true.
     */
    private boolean skipOnException = true;
    private Date from;
    private Date to;
    private TupleType[] types;

    public SimpleTupleReader() throws TupleReaderException {
        this(null, true);
    }

    public SimpleTupleReader(File file) throws TupleReaderException {
        this(file, true);
    }

    public SimpleTupleReader(File file, boolean skipOnException) throws TupleReaderException {
        super(file);
        tuples = new ArrayList<Tuple>();
        this.skipOnException = skipOnException;
    }

    /**
     * Replaces the list with an empty one so that a following read starts without earlier tuples;
     * the counters in ACsvReader keep their values.
     */
    protected void initValues() {
        tuples = new ArrayList<Tuple>();
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public void setTo(Date to) {
        this.to = to;
    }

    public void setTupleTypes(TupleType... types) {
        this.types = types;
    }

    @Override
    public void readLine(int lineNumber, String[] values, CsvType csvType, Tiposconf tc) throws TupleReaderException {

        try {
            //obtiene los datos crudos que vienen el csv
            Tuple iit = new Tuple(csvType.getDate(values), csvType.getDurInMills(values));
            iit.setTupleType(csvType.getTupleType(values, tc));
            iit.setCost(csvType.getCost(values));
            iit.setNickTuple(csvType.getNick(values));

            iit.parseFailureModeSymptom(csvType.getSintoma(values));
            iit.parseFailureMode(csvType.getModoFalla(values));
            iit.parseFailureModeCause(csvType.getCausa(values));
            iit.setOrder(csvType.getOrden(values));
            iit.setImpact(csvType.getImpact(values));
            iit.setSystemDetention(csvType.getDetention(values));
            
            

            // With types set, a tuple whose type is not among them is dropped silently, before any
            // clipping.
            if (types != null && !Arrays.asList(types).contains(iit.getTupleType())) {
                return;
            }

            // An unset bound falls back to the tuple's own endpoint, so only the bounds that were
            // set can limit the interval.
            Date auxFrom = (from != null) ? from : iit.getFromAsDate();
            Date auxTo = (to != null) ? to : iit.getToAsDate();

            IInterval cut = IntervalUtilities.cut(iit.getFromAsDate(), iit.getToAsDate(), auxFrom, auxTo);

            // A null cut drops the tuple.
            if (cut == null) {
                return;
            }

            // Endpoints are replaced only when the cut's length in seconds differs from the
            // tuple's own length, so an unclipped tuple keeps its original dates.
            if (cut.getDurInSecs() != iit.getDurInSecs()) {

                iit.setFromAsDate(cut.getFromAsDate());
                iit.setToAsDate(cut.getToAsDate());
            }


            tuples.add(iit);



        } catch (TupleGetterException ex) {

            // The logged line number counts from the first physical line of the file, header
            // included.
            if (skipOnException) {
                logger.warn("Skip Line [" + lineNumber + "]: " + ex.getMessage());
            } else {
                throw new TupleReaderException(ex.getMessage(), file, ex);
            }
        }
    }

    public List<Tuple> getTuples() {

        return this.tuples;
    }

    @Override
    public List<BasicTuple> getNoConflictTuples() {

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
