/*
 * Reads the whole file of a CSVSource into rows, turns each valid row into a stop, keeps those
 * starting inside the requested interval and hands them to the base extractor in start order.
 * toStop does the parsing with the shared date format, and column fills the optional columns with
 * defaults.
 */
package cl.cgs.rmesdata.datasource.csv.stops;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.csv.CSVSource;
import cl.cgs.rmesdata.extract.stops.AStopBasicExtractor;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.stop.StopModeManager;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Detenciones de un archivo CSV (separado por ';' o ','), una por linea: codigo de equipo, inicio,
 * termino (yyyy-MM-dd HH:mm:ss; vacio si sigue abierta), tipo, sintoma, modo, causa, orden,
 * detiene sistema (1/0) y comentario; desde el tipo las columnas son opcionales. Una primera linea
 * que no tenga fecha valida se toma como encabezado.
 */
public class CSVStopBasicExtractor extends AStopBasicExtractor {

	/**
	 * Shared by every row parse in this extractor; the start and any non-empty end must match this
	 * pattern exactly or the row is dropped.
	 */
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public CSVStopBasicExtractor(ISource source, List<RMDSubsystem> subsystems, Map<String, Double> filters,
			FieldSource fieldSource) {
		super(source, subsystems, filters, fieldSource);
	}

	@Override
	public int getSourceCode() {
		return 7;
	}

	@Override
	public void extractData(Date startTimestamp, Date endTimestamp) throws SQLException, FieldSourceException {
		checkFieldSource();
		List<String[]> rows = new ArrayList<>();
		try (BufferedReader reader = Files.newBufferedReader(((CSVSource) source).getFile().toPath(),
				StandardCharsets.UTF_8)) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (!line.trim().isEmpty()) {
					// The separator is chosen per line: any ';' in the line makes ';' the
					// separator, otherwise ','. The -1 limit keeps trailing empty fields, so
					// "EQ1;start;" yields three fields with an empty end and is read as an open
					// stop instead of being rejected for having two.
					rows.add(line.split(line.indexOf(';') >= 0 ? ";" : ",", -1));
				}
			}
		} catch (IOException ex) {
			// Read failures surface as SQLException with the IOException as cause, matching the
			// declared signature.
			throw new SQLException("No se pudo leer " + ((CSVSource) source).getFile() + ": " + ex.getMessage(), ex);
		}
		List<IRMDStop> stops = new ArrayList<>();
		for (String[] row : rows) {
			IRMDStop stop = toStop(row);
			// Keeps stops whose start lies in the half-open interval [startTimestamp,
			// endTimestamp).
			if (stop != null && !stop.getFechaInicioDetencion().before(startTimestamp)
					&& stop.getFechaInicioDetencion().before(endTimestamp)) {
				stops.add(stop);
			}
		}
		// Sorting before addStop means each equipment's stops are added in chronological order,
		// whatever the file order.
		stops.sort(Comparator.comparing(IRMDStop::getFechaInicioDetencion));
		for (IRMDStop stop : stops) {
			addStop(stop.getCodigoEquipo(), stop);
		}
	}

	/**
	 * Detencion de la linea; null si no es una detencion valida de un equipo mapeado.
	 */
	private IRMDStop toStop(String[] row) {
		if (row.length < 3) {
			return null;
		}
		String nick = translateCode(row[0]);
		if (nick == null) {
			return null;
		}
		Date start;
		Date end;
		try {
			start = format.parse(row[1].trim());
			end = row[2].trim().isEmpty() ? null : format.parse(row[2].trim());
		} catch (ParseException ex) {
			// A header line, or any line whose start or non-empty end doesn't parse, is skipped
			// this way.
			return null;
		}
		// Milliseconds; an open stop gets 0. Start 10:00:00 and end 10:30:00 give 1800000.
		Long duration = end != null ? end.getTime() - start.getTime() : 0L;
		IRMDStop stop = StopModeManager.create(start, end, duration, nick);
		stop.setDuracionDetencion(duration);
		stop.setAbierta(end == null);
		stop.setTipoDetencion(column(row, 3, Keys.NO_CONFIGURADO));
		stop.setSintomaFalla(column(row, 4, Keys.NO_CONFIGURADO));
		stop.setModoFalla(column(row, 5, Keys.NO_CONFIGURADO));
		stop.setCausaFalla(column(row, 6, Keys.NO_CONFIGURADO));
		stop.setOrden(column(row, 7, Keys.NO_CONFIGURADO));
		// Only an explicit 0 marks the stop as not stopping the system; a missing or blank column
		// defaults to "1".
		stop.setDetieneSistema(!column(row, 8, "1").equals("0"));
		stop.setComentario(column(row, 9, ""));
		stop.setRegistrada(false);
		return stop;
	}

	/**
	 * Trimmed value at index, or def when the row is shorter or the cell is blank.
	 */
	private static String column(String[] row, int index, String def) {
		return index < row.length && !row[index].trim().isEmpty() ? row[index].trim() : def;
	}
}
