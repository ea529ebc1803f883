package cl.cgs.rmes.imported.tupleManagment.repository;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleIO.CsvExporterException;
import cl.cgs.rmes.imported.tupleIO.DBTupleProcessor;
import cl.cgs.rmes.imported.tupleIO.DBTupleProcessorReader;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.DBTupleReader;
import cl.cgs.rmes.imported.tupleManagment.TupleParseException;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryImpl;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryUpdateTask;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.common.Workspace;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

/**
 * Repositorio creado desde una base de datos: lee las detenciones de la tabla de detenciones de la
 * base indicada (columnas en el mismo orden que una linea CSV de RMES) y agrega el repositorio a
 * la cadena del espacio de trabajo activo.
 */
public class DBRepository implements DBTupleProcessorReader {

	private static final Logger LOG = Logger.getLogger(DBRepository.class);

	/** Tabla que guarda las detenciones, una fila por linea de repositorio. */
	public static final String TABLE = "detenciones";

	private final DBTupleReader.DataBaseType dataType;
	private final String name;
	/**
	 * When set, this chain is used by createRepository instead of the active workspace's chain.
	 */
	private Chain chain;

	public DBRepository(DBTupleReader.DataBaseType dataType, String name) {
		this.dataType = dataType;
		this.name = name;
	}

	public void setChain(Chain chain) {
		this.chain = chain;
	}

	/**
	 * Lee las detenciones y crea el repositorio. Devuelve false si la base no tiene detenciones o
	 * no hay cadena activa.
	 */
	public boolean createRepository() throws CsvExporterException, TupleParseException {
		DBTupleProcessor processor = new DBTupleProcessor(this);
		try {
			processor.read();
		} catch (TupleReaderException e) {
			throw new CsvExporterException(e.getMessage(), e);
		}
		// Any conflicting tuple aborts the whole import before anything is stored, and the message
		// carries only their count.
		if (!processor.getConflictTuples().isEmpty()) {
			throw new TupleParseException(processor.getConflictTuples().size() + " detenciones con conflictos");
		}
		if (processor.getNoConflictTuples().isEmpty()) {
			return false;
		}
		// An explicit chain wins. Otherwise the active workspace's chain is used, and it may be
		// absent.
		Chain target = chain != null ? chain : activeChain();
		if (target == null) {
			return false;
		}
		BasicRepositoryData data = new BasicRepositoryImpl(processor, target).process(new Repository(name), true);
		// run() is called directly, so the update finishes on this thread before the log line and
		// the true result.
		new RepositoryUpdateTask(target, data, false).run();
		LOG.info("Repositorio " + name + " creado desde " + dataType.getUrl());
		return true;
	}

	private static Chain activeChain() {
		Workspace ws = MainSystem.getInstance().getActiveWorkspace();
		return ws == null ? null : ws.getChain();
	}

	@Override
	public Connection getConnection() throws TupleReaderException {
		try {
			// A missing class is only logged. If no driver answers the URL, DriverManager fails
			// below and that error is what the caller sees.
			Class.forName(dataType.getDriver());
		} catch (ClassNotFoundException e) {
			// the driver may still be registered by the service loader
			LOG.debug("Driver no encontrado: " + dataType.getDriver());
		}
		try {
			return DriverManager.getConnection(dataType.getUrl(), dataType.getLogin(), dataType.getPassword());
		} catch (SQLException e) {
			// The URL goes into the exception so the failing source can be named.
			throw new TupleReaderException(e.getMessage(), e, dataType.getUrl());
		}
	}

	@Override
	public String getQueryString() {
		return "SELECT * FROM " + TABLE;
	}

	@Override
	public String[] createValues(ResultSet rs) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		String[] values = new String[md.getColumnCount()];
		// JDBC columns start at 1, so column i+1 fills slot i. The table's column order must match
		// a RMES CSV line.
		for (int i = 0; i < values.length; i++) {
			String v = rs.getString(i + 1);
			// Null cells become empty strings and every value is trimmed, as a CSV field would
			// read.
			values[i] = v == null ? "" : v.trim();
		}
		return values;
	}

	@Override
	public void closeConnection(Connection connection) {
		try {
			// A null or already closed connection is skipped, and a close error is logged rather
			// than thrown.
			if (connection != null && !connection.isClosed()) {
				connection.close();
			}
		} catch (SQLException e) {
			LOG.error("Error al cerrar la conexion", e);
		}
	}

	@Override
	public SimpleDateFormat getSimpleDateFormat() {
		// A new instance is made on each call because SimpleDateFormat is not thread-safe. Dates
		// must read as day/month/year, then a comma and a space, then 24-hour time.
		return new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss");
	}
}
