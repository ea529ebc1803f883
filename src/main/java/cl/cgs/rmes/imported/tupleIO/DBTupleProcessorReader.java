package cl.cgs.rmes.imported.tupleIO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;

/**
 * Source of the rows a database tuple processor reads: it opens the connection, gives the query,
 * turns each row of the result into the values of a repository line (same fields and order as a
 * CSV line) and tells how dates are written.
 */
public interface DBTupleProcessorReader {

    /**
     * An open connection to the database.
     */
    Connection getConnection() throws TupleReaderException;

    /**
     * The query whose rows are the tuples.
     */
    String getQueryString();

    /**
     * The values of one repository line taken from the current row.
     */
    String[] createValues(ResultSet rs) throws SQLException;

    /**
     * Closes the connection; a connection already closed, or null, is ignored.
     */
    void closeConnection(Connection connection);

    /**
     * Format of the date values given by createValues.
     */
    SimpleDateFormat getSimpleDateFormat();
}
