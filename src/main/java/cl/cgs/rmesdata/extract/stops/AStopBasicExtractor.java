package cl.cgs.rmesdata.extract.stops;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.preferences.base.CodeMapping;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base de los extractores de detenciones: guarda lo leido por codigo de equipo y aplica los
 * filtros de la configuracion (filtro por duracion antes de agrupar, agrupacion de detenciones
 * seguidas de un mismo equipo y filtro final por duracion).
 */
public abstract class AStopBasicExtractor implements IStopBasicExtractor {

	protected ISource source;
	protected List<RMDSubsystem> subsystems;
	protected Map<String, Double> filters;
	protected FieldSource fieldSource;

	/** Detenciones leidas, por codigo de equipo */
	protected Map<String, List<IRMDStop>> rDataMap = new HashMap<>();
	/** Detenciones leidas que quedan como historial, por codigo de equipo */
	protected Map<String, List<IRMDStop>> hDataMap = new HashMap<>();
	/** Detenciones para exportar */
	protected List<IRMDStop> dataToExport = new ArrayList<>();
	/** Si las detenciones DNC finales se guardan como historial */
	protected boolean DNCActive;

	/** Codigo de equipo en la fuente -> nick en RMES (se arma al primer uso) */
	private Map<String, String> codeToNick;
	/** Ultima detencion guardada de cada equipo, para agrupar la siguiente */
	private final Map<String, IRMDStop> lastStop = new HashMap<>();

	protected AStopBasicExtractor(ISource source, List<RMDSubsystem> subsystems, Map<String, Double> filters,
			FieldSource fieldSource) {
		this.source = source;
		this.subsystems = subsystems;
		this.filters = filters;
		this.fieldSource = fieldSource;
		// A positive AdvancedEnableDNC turns it on. A missing filter counts as 0.
		this.DNCActive = getFilter("AdvancedEnableDNC") > 0;
	}

	protected void checkFieldSource() throws FieldSourceException {
		// A null field source passes the check.
		if (fieldSource != null && fieldSource.isWrong()) {
			throw new FieldSourceException(
					Keys.get("Los_campos_a_extraer_desde_la_fuente_de_datos_no_estan_correctamente_configurados"));
		}
	}

	/**
	 * Detencion leida con ese codigo (entre las mostradas y el historial); null si no esta.
	 */
	public IRMDStop getStoredStop(String codigoDetencion) {
		// Shown stops are searched before the history, and the first match wins. A null code never
		// matches.
		for (Map<String, List<IRMDStop>> map : java.util.Arrays.asList(rDataMap, hDataMap)) {
			for (List<IRMDStop> stops : map.values()) {
				for (IRMDStop stop : stops) {
					if (codigoDetencion != null && codigoDetencion.equals(stop.getCodigoDetencion())) {
						return stop;
					}
				}
			}
		}
		return null;
	}

	@Override
	public Map<String, List<IRMDStop>> getData() {
		return rDataMap;
	}

	@Override
	public void setData(Map<String, List<IRMDStop>> rDataMap) {
		this.rDataMap = rDataMap;
	}

	@Override
	public Map<String, List<IRMDStop>> getHiddenData() {
		return hDataMap;
	}

	@Override
	public List<IRMDStop> getDataToExport() {
		return dataToExport;
	}

	/**
	 * Antes de agrupar: se descarta la detencion cuya duracion cae en el intervalo de filtro
	 * (IntervalStopFilterFROM..TO).
	 */
	protected boolean isFilteredDetention(IRMDStop stop) {
		return inRange(stop, "IntervalStopFilter");
	}

	/**
	 * Despues de agrupar: se descarta la detencion cuya duracion cae en el segundo intervalo de
	 * filtro (IntervalStopFilter2FROM..TO).
	 */
	protected boolean isFinalFilteredDetention(IRMDStop stop) {
		return inRange(stop, "IntervalStopFilter2");
	}

	/**
	 * Dos detenciones seguidas de un mismo equipo se agrupan si la segunda comienza a lo mas
	 * IntervalStopGroup despues del termino de la primera.
	 */
	protected boolean isGroupedDetention(IRMDStop previous, IRMDStop stop) {
		// Grouping is off when IntervalStopGroup is missing or not positive. For example, 5 with
		// unit 1 allows a gap of up to 300 s.
		double gap = toSeconds(getFilter("IntervalStopGroup"), getFilter("IntervalStopGroupUNIT"));
		if (previous == null || gap <= 0 || previous.getFechaTerminoDetencion() == null
				|| stop.getFechaInicioDetencion() == null) {
			return false;
		}
		if (!previous.getCodigoEquipo().equals(stop.getCodigoEquipo())) {
			return false;
		}
		// Whole seconds, truncated. A stop that starts before the previous one ends gives a
		// negative gap and is not grouped.
		long diff = (stop.getFechaInicioDetencion().getTime() - previous.getFechaTerminoDetencion().getTime()) / 1000;
		return diff >= 0 && diff <= gap;
	}

	private boolean inRange(IRMDStop stop, String filter) {
		double from = toSeconds(getFilter(filter + "FROM"), getFilter(filter + "UNIT"));
		double to = toSeconds(getFilter(filter + "TO"), getFilter(filter + "UNIT"));
		// A missing or non-positive TO turns the filter off, and a missing FROM counts as 0. Both
		// bounds are inclusive: with FROM 0, TO 2 and unit 1, a 120 s stop is dropped and a 121 s
		// stop is kept.
		if (to <= 0 || stop.getDuracionDetencion() == null) {
			return false;
		}
		double duration = stop.getDuracionDetencion() / 1000.0;
		return duration >= from && duration <= to;
	}

	private double getFilter(String key) {
		Double value = filters != null ? filters.get(key) : null;
		return value != null ? value : 0.0;
	}

	/**
	 * Unidad: 0 segundos, 1 minutos, 2 horas.
	 */
	private static double toSeconds(double value, double unit) {
		// Any other unit value counts as seconds.
		if (unit == 1) {
			return value * 60;
		}
		if (unit == 2) {
			return value * 3600;
		}
		return value;
	}

	/**
	 * Nick en RMES del codigo de equipo de la fuente, segun el mapeo de codigos; null si el codigo
	 * no esta mapeado.
	 */
	protected String translateCode(String sourceCode) {
		// Built once, so later changes to subsystems are not seen. If two subsystems map to the
		// same code, the last one wins.
		if (codeToNick == null) {
			codeToNick = new HashMap<>();
			if (subsystems != null) {
				for (RMDSubsystem rss : subsystems) {
					String code = CodeMapping.findAndTranslateStopCode(subsystems, rss.getNickname(), 0, getSourceCode());
					if (code != null && !code.isEmpty()) {
						codeToNick.put(code, rss.getNickname());
					}
				}
			}
		}
		// The source code is trimmed before lookup, and a null code gives null.
		return sourceCode != null ? codeToNick.get(sourceCode.trim()) : null;
	}

	/**
	 * Agrega una detencion leida del equipo: se descarta si cae en el primer filtro; si se agrupa
	 * con la anterior del equipo, la alarga; si no, queda guardada salvo que caiga en el filtro
	 * final. Las detenciones de cada equipo deben llegar en orden de inicio.
	 */
	protected void addStop(String nick, IRMDStop stop) {
		// A dropped stop does not become lastStop, so it neither joins a group nor breaks one.
		if (isFilteredDetention(stop)) {
			return;
		}
		IRMDStop previous = lastStop.get(nick);
		if (isGroupedDetention(previous, stop)) {
			// The earlier stop absorbs the later one, taking its end, duration and open state, and
			// the later stop is never stored. If the later stop is open, the end becomes null and
			// the earlier duration stays as it was.
			previous.setFechaTerminoDetencion(stop.getFechaTerminoDetencion());
			if (previous.getFechaTerminoDetencion() != null) {
				previous.setDuracionDetencion(previous.getFechaTerminoDetencion().getTime()
						- previous.getFechaInicioDetencion().getTime());
			}
			previous.setAbierta(stop.isAbierta());
			List<IRMDStop> stored = rDataMap.get(nick);
			// The earlier stop may have been held back by the final filter when first read. It is
			// added once its longer duration passes that filter, and it is not removed if the new
			// duration falls inside it.
			if ((stored == null || !stored.contains(previous)) && !isFinalFilteredDetention(previous)) {
				rDataMap.computeIfAbsent(nick, k -> new ArrayList<>()).add(previous);
			}
			return;
		}
		// Becomes the stop to group with even when the final filter holds it back.
		lastStop.put(nick, stop);
		if (!isFinalFilteredDetention(stop)) {
			rDataMap.computeIfAbsent(nick, k -> new ArrayList<>()).add(stop);
		}
	}
}
