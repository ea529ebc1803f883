/*
 * Runs the query supplied by a DBTupleProcessorReader and turns each result row into a String
 * array through that reader. It then sorts the rows into conflict and non-conflict BasicTuple
 * lists. Every row is interpreted with the fixed CsvType.WORLD layout and a Tiposconf loaded once
 * in the constructor. read() must run before the list and count getters hold anything; the
 * connection is taken from and returned to the same reader.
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

public class DBTupleProcessor implements ITupleProcessor
{

    private List<BasicTuple> notConflictTuples = new ArrayList<BasicTuple>();
    private List<BasicTuple> conflictTuples = new ArrayList<BasicTuple>();
    private int lineCount = 0;
    private boolean hasConflicts = false;
    private CsvType csvType = CsvType.WORLD;
    private Tiposconf tc;
    private DBTupleProcessorReader reader;
    

    public DBTupleProcessor(DBTupleProcessorReader reader)
    {
        this.reader = reader;
        this.tc = CsvReaderUtilities.reloadTupleTypeMaps(); 
    }

    @Override
    public void read() throws TupleReaderException
    {
        Connection conn = reader.getConnection();
        try
        {
            Statement statement = conn.createStatement();
            ResultSet rs = statement.executeQuery(reader.getQueryString());
            // Row numbers start at 1 and become the BasicTuple line number; lineCount counts every
            // fetched row, including rows dropped by the duration gate.
            int lineNumber = 1;
            while (rs.next())
            {
                String[] values = reader.createValues(rs);
                processRow(lineNumber, values);
                ++lineNumber;
                ++lineCount;
            }
            reader.closeConnection(conn);
        } catch (SQLException ex)
        {
            // With no file behind this source, SQL failures are wrapped with a null file.
            throw new TupleReaderException("Error", null, ex);
        } finally
        {
            reader.closeConnection(conn);            
        }

    }

    /**
     * A row that passes the duration gate becomes a BasicTuple with every TupleField checked; any
     * recorded conflict sends it to conflictTuples and sets hasConflicts, otherwise it goes to
     * notConflictTuples.
     */
    private void processRow(int lineNumber, String[] values)
    {
        if (canReadLineCheckingDuration(this.csvType, values))
        {
            BasicTuple bt = new BasicTuple(lineNumber, values, csvType, tc);            
            TupleField[] fields = TupleField.values();
            for (TupleField field : fields)
            {
                bt.checkField(field);
            }

            if (bt.gotConflicts())
            {
                conflictTuples.add(bt);
                hasConflicts = true;
            } else
            {
                notConflictTuples.add(bt);
            }
        }
    }


    /**
     * Parses with the reader's SimpleDateFormat, so the date pattern depends on the reader; a
     * parse failure becomes a DATE_FORMAT conflict.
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
     * Only a DURATION_VALUE failure can drop a row, and only when the detention configuration asks
     * to skip invalid durations; a valid duration or any other failure lets the row through, so
     * BasicTuple records that failure as a conflict.
     */
    private boolean canReadLineCheckingDuration(CsvType csvType, String[] values)
    {
        try
        {
            csvType.getDurInMills(values);
            return true;
        } catch (TupleGetterException ex)
        {
            Conflict c = ex.getConflict();
            if (c == Conflict.DURATION_VALUE)
            {
                return !Configuration.getInstance().getConfigurationDetention().isSkipInvalidDuration();
            }
            return true;
        }
    }

    @Override
    public List<BasicTuple> getNoConflictTuples()
    {
        return notConflictTuples;
    }

    @Override
    public List<BasicTuple> getConflictTuples()
    {
        return conflictTuples;        
    }

    @Override
    public File getFile()
    {
        return null;
    }

    @Override
    public int getLinesCount()
    {
        return lineCount;
    }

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

    @Override
    public String getFilename()
    {
        return "";
    }
}
