/*
 * Builds stops from a delimited text file of tag, time and value rows. extractData reads every
 * line into a per-tag map sorted by time. It then walks each mapped tag's events in time order,
 * opening a stop at a value of 0 and closing it at the next non-zero value. Only stops that start
 * within [startTimestamp, endTimestamp) are added, each marked unregistered and of unconfigured
 * type. The whole file is read on every call, whatever the interval.
 */
package cl.cgs.rmesdata.datasource.sim_pisystem;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.datasource.base.source.ISource;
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
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Detenciones a partir de los eventos de estado del archivo que simula PI (tag;fecha;valor, fecha
 * yyyy-MM-dd HH:mm:ss): un valor 0 detiene el equipo del tag y el siguiente valor distinto de 0 lo
 * pone en marcha. Una detencion sin marcha posterior queda abierta.
 */
public class SimPIStopBasicExtractor extends AStopBasicExtractor {

	/**
	 * The pattern is parsed in the JVM's default time zone.
	 */
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public SimPIStopBasicExtractor(ISource source, List<RMDSubsystem> subsystems, Map<String, Double> filters,
			FieldSource fieldSource) {
		super(source, subsystems, filters, fieldSource);
	}

	@Override
	public int getSourceCode() {
		return 9;
	}

	@Override
	public void extractData(Date startTimestamp, Date endTimestamp) throws SQLException, FieldSourceException {
		checkFieldSource();
		// tag -> eventos (fecha -> valor) en orden de fecha
		Map<String, TreeMap<Date, Double>> events = new TreeMap<>();
		try (BufferedReader reader = Files.newBufferedReader(((SimPISource) source).getFile().toPath(),
				StandardCharsets.UTF_8)) {
			String line;
			while ((line = reader.readLine()) != null) {
				// The separator is a semicolon if the line contains one, otherwise a comma; the
				// limit -1 keeps trailing empty fields.
				String[] row = line.split(line.indexOf(';') >= 0 ? ";" : ",", -1);
				// Lines with fewer than three fields are skipped, and columns beyond the third are
				// ignored.
				if (row.length < 3) {
					continue;
				}
				try {
					Date date = format.parse(row[1].trim());
					// A decimal comma is turned into a point, so "1,5" reads as 1.5; this only
					// helps with semicolon lines, since a comma separator would split the number.
					double value = Double.parseDouble(row[2].trim().replace(',', '.'));
					events.computeIfAbsent(row[0].trim(), k -> new TreeMap<>()).put(date, value);
				} catch (ParseException | NumberFormatException ex) {
					// encabezado o linea no valida
				}
			}
		} catch (IOException ex) {
			// Read errors leave the method as SQLException, with the IOException as cause.
			throw new SQLException("No se pudo leer " + ((SimPISource) source).getFile() + ": " + ex.getMessage(), ex);
		}
		for (Map.Entry<String, TreeMap<Date, Double>> e : events.entrySet()) {
			// Tags that translate to no equipment are skipped.
			String nick = translateCode(e.getKey());
			if (nick == null) {
				continue;
			}
			Date stopStart = null;
			List<Date[]> stops = new ArrayList<>();
			for (Map.Entry<Date, Double> ev : e.getValue().entrySet()) {
				// Repeated zeros keep the first start, and non-zero values while running change
				// nothing: values 1, 0, 0, 1, 0 at t1 to t5 give a stop from t2 to t4 and an open
				// stop from t5.
				if (ev.getValue() == 0 && stopStart == null) {
					stopStart = ev.getKey();
				} else if (ev.getValue() != 0 && stopStart != null) {
					stops.add(new Date[] { stopStart, ev.getKey() });
					stopStart = null;
				}
			}
			if (stopStart != null) {
				stops.add(new Date[] { stopStart, null });
			}
			for (Date[] s : stops) {
				// Stops are filtered by start alone: one that starts before the window is dropped
				// even if it ends inside, and one that starts inside keeps an end after the
				// window.
				if (s[0].before(startTimestamp) || !s[0].before(endTimestamp)) {
					continue;
				}
				// The duration is in milliseconds, and an open stop gets 0.
				Long duration = s[1] != null ? s[1].getTime() - s[0].getTime() : 0L;
				IRMDStop stop = StopModeManager.create(s[0], s[1], duration, nick);
				stop.setDuracionDetencion(duration);
				stop.setAbierta(s[1] == null);
				stop.setTipoDetencion(Keys.NO_CONFIGURADO);
				stop.setRegistrada(false);
				addStop(nick, stop);
			}
		}
	}
}
