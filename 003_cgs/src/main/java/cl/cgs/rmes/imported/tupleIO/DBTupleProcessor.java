/*
 * Runs a database query through a DBTupleProcessorReader and turns each result row into a
 * BasicTuple, reading the row's string values with the default CSV column layout. read() must run
 * first; it fills the two lists that the getters then hand out. Each row first passes a duration
 * screen that may drop it. Then every TupleField is checked, and the tuple lands in either the
 * conflict list or the conflict-free list, with hasConflicts raised by the first conflicting row.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTuple;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.Conflict;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DBTupleProcessor implements ITupleProcessor {

    private List<BasicTuple> notConflictTuples = new ArrayList<>();
    private List<BasicTuple> conflictTuples = new ArrayList<>();
    private int lineCount = 0;
    private boolean hasConflicts = false;
    /**
     * Fixed to the default layout, so createValues must yield columns in that order: date, time,
     * duration, type, GPlan, cost and so on, with the comment column optional.
     */
    private CsvTypeManager manager = CsvTypeManagerFactory.get(CsvType.DEFAULT);
    private Tiposconf tc;
    private DBTupleProcessorReader reader;
    private String charset = "UTF-8";

    public DBTupleProcessor(DBTupleProcessorReader reader) {
        this.reader = reader;
        this.tc = CsvReaderUtilities.reloadTupleTypeMaps();
    }

    @Override
    public void read() throws TupleReaderException {
        Connection conn = reader.getConnection();
        try {
            Statement statement = conn.createStatement();
            ResultSet rs = statement.executeQuery(reader.getQueryString());
            // Row numbers start at 1 and become each BasicTuple's line number.
            int lineNumber = 1;

            while (rs.next()) {
                String[] values = reader.createValues(rs);
                processRow(lineNumber, values);
                lineNumber++;
            }
            reader.closeConnection(conn);
        } catch (SQLException ex) {
            // Any SQL failure, in the query or while iterating, aborts the whole read; tuples
            // already added from earlier rows stay in the lists.
            throw new TupleReaderException("Error", null, ex);
        } finally {
            reader.closeConnection(conn);
        }
    }

    /**
     * A row dropped by the duration screen is added to neither list; for a kept row every
     * TupleField is checked before gotConflicts is asked.
     */
    private void processRow(int lineNumber, String[] values) {
        if (canReadLineCheckingDuration(manager, values)) {
            BasicTuple bt = new BasicTuple(lineNumber, values, manager, tc);
            TupleField[] fields = TupleField.values();
            for (TupleField field : fields) {
                bt.checkField(field);
            }
            if (bt.gotConflicts()) {
                hasConflicts = true;
                conflictTuples.add(bt);
            } else {
                notConflictTuples.add(bt);
            }
        }
    }

    /**
     * Parses with the reader's date format; a ParseException becomes a DATE_FORMAT conflict rather
     * than a plain error.
     */
    protected Date getDate(String strDate) throws TupleGetterException {
        try {
            SimpleDateFormat sdf = reader.getSimpleDateFormat();
            return sdf.parse(strDate);
        } catch (ParseException ex) {
            throw new TupleGetterException(Conflict.DATE_FORMAT);
        }
    }

    /**
     * Returns false only when the duration fails with DURATION_VALUE and the configuration says to
     * skip invalid durations. For example, an unparseable duration with skipping enabled drops the
     * row, while with skipping off the row is kept and its fields are checked as usual.
     */
    private boolean canReadLineCheckingDuration(CsvTypeManager manager, String[] values) {
        try {
            manager.getDurInMills(values);
            return true;
        } catch (TupleGetterException ex) {
            Conflict c = ex.getConflict();
            if (c == Conflict.DURATION_VALUE) {
                // Sólo la falla en la duración podría dar falla en la lectura.
                // En ese caso específico ignoro si hay que leer la línea o no
                // de lo contrario, siempre se lee y se deja que lea el resto
                // de los conflictos
                return !Configuration.getInstance().getConfigurationDetention().isSkipInvalidDuration();
            }
            return true;
        }
    }

    @Override
    public List<BasicTuple> getNoConflictTuples() {
        // Returns the live list, which is never cleared, so a later read() appends to the same
        // instance.
        return notConflictTuples;
    }

    @Override
    public List<BasicTuple> getConflictTuples() {
        return conflictTuples;
    }

    @Override
    public File getFile() {
        // No file backs this source, so the file is null and the filename is empty.
        return null;
    }

    @Override
    public int getLinesCount() {
        return lineCount;
    }

    @Override
    public boolean hasConflicts() {
        return hasConflicts;
    }

    @Override
    public String getDescription() {
        return "DB";
    }

    public String getCharset() {
        return charset;
    }

    @Override
    public void setCharset(String charset) {
        this.charset = charset;
    }

    @Override
    public String getFilename() {
        return "";
    }
}
