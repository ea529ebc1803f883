/*
 * Reads tuples from a database instead of a file, using a DBTupleProcessorReader for the
 * connection, query, row-to-values conversion, date format and closing. read() turns every result
 * row into string values and processes it. Rows whose duration is invalid can be skipped,
 * depending on the detention configuration. Each row that is kept becomes a BasicTuple, which is
 * checked on every TupleField and then added to the conflict list or the no-conflict list. The
 * file-related accessors return null or empty values, because there is no file behind these
 * tuples.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTuple;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.Conflict;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.io.File;
import java.io.Reader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DBTupleProcessor implements ITupleProcessor
{
    private List<BasicTuple> notConflictTuples = new ArrayList<BasicTuple>();
    private List<BasicTuple> conflictTuples = new ArrayList<BasicTuple>();

    private int lineCount = 0;

    private boolean hasConflicts = false;

    /**
     * Every row is read with the DEFAULT CSV layout's manager.
     */
    private CsvTypeManager manager = CsvTypeManagerFactory
            .get(CsvType.DEFAULT);

    private Tiposconf tc;
    private DBTupleProcessorReader reader;
    
    private String charset = "UTF-8";

    public DBTupleProcessor(DBTupleProcessorReader reader)
    {
        this.reader = reader;
        // Tuple type maps are loaded once here and reused for every row.
        tc = CsvReaderUtilities
                .reloadTupleTypeMaps();
    }

    @Override
    public void read() throws TupleReaderException
    {
        Connection conn = reader.getConnection();

        try
        {
            Statement statement = conn.createStatement();
            ResultSet rs = statement.executeQuery(reader.getQueryString());

            // Row numbers start at 1 for the first result row, because there is no header line to
            // skip.
            int lineNumber = 1;
            while (rs.next())
            {
                String[] values = reader.createValues(rs);
                processRow(lineNumber, values);
                lineNumber++;
                // lineCount includes skipped rows and keeps growing over repeated read() calls.
                lineCount++;
            }
            reader.closeConnection(conn);
        } catch (SQLException ex)
        {
            // SQL failures are wrapped with a generic message and no file.
            throw new TupleReaderException("Error", null, ex);
        } finally
        {
            // The connection is handed back to the reader on both the normal and the failing path.
            reader.closeConnection(conn);
        }
    }

    /**
     * @param lineNumber
     * @param values
     */
    private void processRow(int lineNumber, String[] values)
    {
        // A row that fails this check is dropped: it is not counted as a conflict and does not
        // appear in either list.
        if (canReadLineCheckingDuration(manager, values))
        {
            BasicTuple bt = new BasicTuple(lineNumber, values, manager, tc);
            // Runs checkField on every TupleField, so that the tuple's conflicts are fully
            // recorded before it is sorted.
            TupleField[] fields = TupleField.values();
            for (TupleField field : fields)
            {
                bt.checkField(field);
            }

            if (bt.gotConflicts())
            {
                // Once any row has a conflict, the flag stays true for the rest of this
                // processor's life.
                hasConflicts = true;
                conflictTuples.add(bt);
            } else
            {
                notConflictTuples.add(bt);
            }

        }
    }

    /**
     * Parses with the reader's SimpleDateFormat. A parse failure becomes a DATE_FORMAT conflict
     * instead of a ParseException.
     */
    protected Date getDate(String strDate) throws TupleGetterException
    {
        try
        {
            SimpleDateFormat sdf = reader.getSimpleDateFormat();
            return sdf.parse(strDate);
        } catch (ParseException ex)
        {
            throw new TupleGetterException(Conflict.DATE_FORMAT);
        }
    }

    /**
     * Only decides whether the row is kept. If the duration parses, the row is kept. If the
     * failure is a DURATION_VALUE conflict, the row is kept only while skipInvalidDuration is off.
     */
    private boolean canReadLineCheckingDuration(CsvTypeManager manager,
            String[] values)
    {
        try
        {
            manager.getDurInMills(values);
            return true;
        } catch (TupleGetterException ex)
        {
            Conflict c = ex.getConflict();
            if (c == Conflict.DURATION_VALUE)
            {
                return !Configuration.getInstance()
                        .getConfigurationDetention().isSkipInvalidDuration();
            }
            // Any other conflict from the duration getter still lets the row through, and it is
            // then processed like any other row.
            return true;
        }
    }

    /**
     * @return the notConflictTuples
     */
    @Override
    public List<BasicTuple> getNoConflictTuples()
    {
        return notConflictTuples;
    }

    /**
     * @return the conflictTuples
     */
    @Override
    public List<BasicTuple> getConflictTuples()
    {
        return conflictTuples;
    }

    /**
     * @return the file
     */
    @Override
    public File getFile()
    {
        // There is no backing file, so callers must handle null here and null from getReader.
        return null;
    }

    /**
     * @return the lineCount
     */
    @Override
    public int getLinesCount()
    {
        return lineCount;
    }

    /**
     * @return the hasConflicts
     */
    @Override
    public boolean hasConflicts()
    {
        return hasConflicts;
    }

    @Override
    public String getDescription()
    {
        return "DB";
    }

    /**
     * @return the charset
     */
    public String getCharset()
    {
        return charset;
    }

    /**
     * @param charset the charset to set
     */
    @Override
    public void setCharset(String charset)
    {
        this.charset = charset;
    }

    /* (non-Javadoc)
     * @see cl.cgs.rmes.imported.tupleIO.ITupleProcessor#getAbsPath()
     */
    @Override
   public String getAbsPath()
    {
        // TODO inconsistente
        return "";
    }

    /* (non-Javadoc)
     * @see cl.cgs.rmes.imported.tupleIO.ITupleProcessor#getReader()
     */
    @Override
    public Reader getReader()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see cl.cgs.rmes.imported.tupleIO.ITupleProcessor#getFilename()
     */
    @Override
    public String getFilename()
    {
        // TODO inconsistente
        return "";
    }
}
