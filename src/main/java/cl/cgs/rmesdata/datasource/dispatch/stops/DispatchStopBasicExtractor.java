package cl.cgs.rmesdata.datasource.dispatch.stops;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.extract.stops.ASQLTableStopExtractor;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Detenciones de equipos registradas en la base del sistema de despacho.
 */
public class DispatchStopBasicExtractor extends ASQLTableStopExtractor {

	/** Cuanto antes del intervalo se busca el comienzo de una detencion agrupada: un dia. */
	private static final long BACKTRACK_MS = 24L * 3600 * 1000;

	/**
	 * Kept only so backTrackGroupedStop can build a second extractor with the same settings.
	 */
	private final List<RMDSubsystem> subsystemList;
	private final Map<String, Double> filterMap;
	private final FieldSource fields;

	public DispatchStopBasicExtractor(ISource source, List<RMDSubsystem> subsystems, Map<String, Double> filters,
			FieldSource fieldSource) {
		super(source, subsystems, filters, fieldSource);
		this.subsystemList = subsystems;
		this.filterMap = filters;
		this.fields = fieldSource;
	}

	@Override
	public int getSourceCode() {
		return 4;
	}

	@Override
	protected String getQualifiedTableName() {
		return SCHEMA_NAME + ".dbo." + TABLE_NAME;
	}

	/**
	 * La primera detencion de cada equipo en el intervalo puede ser la continuacion de una que
	 * empezo antes (se habrian agrupado): en ese caso toma el comienzo de la anterior.
	 */
	public void backTrackGroupedStop(Map<String, List<IRMDStop>> data, Date start, Date end)
			throws SQLException, NoMappingException, FieldSourceException {
		// A separate extractor, so the earlier window's rows never enter the data being corrected.
		DispatchStopBasicExtractor previous = new DispatchStopBasicExtractor(source, subsystemList,
				filterMap, fields);
		// Reads the day that ends at start, e.g. start 10:00 looks back to 10:00 of the previous
		// day.
		previous.extractData(new Date(start.getTime() - BACKTRACK_MS), start);
		Map<String, List<IRMDStop>> before = previous.getData();
		for (Map.Entry<String, List<IRMDStop>> e : data.entrySet()) {
			List<IRMDStop> prevStops = before.get(e.getKey());
			// Equipment with no stops in either window is left untouched.
			if (e.getValue().isEmpty() || prevStops == null || prevStops.isEmpty()) {
				continue;
			}
			IRMDStop first = e.getValue().get(0);
			// Only the latest earlier stop and the first current one are compared; other stops
			// keep their dates.
			IRMDStop last = prevStops.get(prevStops.size() - 1);
			if (isGroupedDetention(last, first)) {
				// Only the start moves back. An open stop, with no end, keeps its old duration;
				// e.g. an earlier start of 08:00 and an end of 12:00 give 14,400,000 ms.
				first.setFechaInicioDetencion(last.getFechaInicioDetencion());
				if (first.getFechaTerminoDetencion() != null) {
					first.setDuracionDetencion(first.getFechaTerminoDetencion().getTime()
							- first.getFechaInicioDetencion().getTime());
				}
			}
		}
	}
}
