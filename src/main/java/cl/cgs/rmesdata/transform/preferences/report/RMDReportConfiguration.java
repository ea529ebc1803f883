/*
 * Holds a named PDF report's filter and layout settings and saves or restores them as an ODB
 * element. Eight String-to-Boolean maps record which subsystems (by nickname), tuple types, and
 * columns of the stop, performance and novelty tables and their top variants are shown. Two hour
 * ranges bound stop and performance durations, and vertical and letter choose orientation and page
 * size. The is...Included queries add a missing key on first lookup, so reading a setting changes
 * the maps that persist later writes. The filter methods run data lists through these checks, and
 * clone copies every map so that edits to a copy leave the original untouched.
 */
package cl.cgs.rmesdata.transform.preferences.report;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.load.pdf.catalogues.RMDCatalogues;
import cl.cgs.rmesdata.transform.core.data.novelty.IRMDNovelty;
import cl.cgs.rmesdata.transform.core.data.performance.IRMDPerformance;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.data.stops.RMDStop;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RMDReportConfiguration implements ODBPersistent, Cloneable {

	/**
	 * A nickname missing here is added as true the first time either isSubsystemIncluded overload
	 * sees it.
	 */
	private Map<String, Boolean> systemIncluded = new HashMap<String, Boolean>(); // nicknames
																					// equipo
	private Map<String, Boolean> tupleType = new HashMap<String, Boolean>(); // tipos
																				// de
																				// tuplas
	private Map<String, Boolean> columnsStop = new HashMap<String, Boolean>(); // columnas
																				// de
																				// la
																				// tabla
																				// de
																				// Detención
	private Map<String, Boolean> columnsPerformance = new HashMap<String, Boolean>(); // columnas
																						// de
																						// la
																						// tabla
																						// de
																						// Performance
	private Map<String, Boolean> columnsNovelty = new HashMap<String, Boolean>(); // columnas
																					// de
																					// la
																					// tabla
																					// de
																					// Novedad

	private Map<String, Boolean> columnsTopStop = new HashMap<String, Boolean>(); // columnas
																					// de
																					// la
																					// tabla
																					// de
																					// Top-
																					// Detención
	private Map<String, Boolean> columnsTopPerformance = new HashMap<String, Boolean>(); // columnas
																							// de
																							// la
																							// tabla
																							// de
																							// TopPerformance
	private Map<String, Boolean> columnsTopNovelty = new HashMap<String, Boolean>(); // columnas
																						// de
																						// la
																						// tabla
																						// de
																						// Top-
																						// Novedad

	private double minDuration = 0; // horas
	/**
	 * Both bounds are inclusive hours; the defaults 0 to 1000 admit any stop lasting up to 1000
	 * hours.
	 */
	private double maxDuration = 1000; // horas
	/**
	 * A separate range used only by filterPerformance, with the same defaults.
	 */
	private double minDurationPerformance = 0; // horas
	private double maxDurationPerformance = 1000; // horas
	private String name;
	private boolean vertical = true;
	/**
	 * false makes getPageSize return LEGAL.
	 */
	private boolean letter = false;

	/**
	 * setDefault runs for every new instance, so six stop columns start hidden.
	 */
	public RMDReportConfiguration(String name) {
		super();
		this.name = name;
		this.setDefault();
	}

	public RMDReportConfiguration() {
		// The default name is Keys.Completo, which toString also returns.
		this(Keys.Completo);
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public ODBElement persist(ODBContext odbc) throws ODBException {
		// The element is named after getDescriptorName, and each key written here must match the
		// key restore reads; stop columns are stored under "columnsIncluded".
		ODBElement e = odbc.createElement(this.getDescriptorName());
		e.addMap("tupleType", tupleType, odbc);
		e.addMap("systemIncluded", systemIncluded, odbc);

		// Columnas
		e.addMap("columnsIncluded", columnsStop, odbc);
		e.addMap("columnsPerformanceIncluded", columnsPerformance, odbc);
		e.addMap("columnsNoveltyIncluded", columnsNovelty, odbc);
		e.addMap("columnsTopStopIncluded", columnsTopStop, odbc, String.class,
				Boolean.class);
		e.addMap("columnsTopPerformanceIncluded", columnsTopPerformance, odbc,
				String.class, Boolean.class);
		e.addMap("columnsTopNoveltyIncluded", columnsTopNovelty, odbc,
				String.class, Boolean.class);
		// Duraciones
		e.setAttribute("minDuration", this.minDuration);
		e.setAttribute("maxDuration", this.maxDuration);

		e.setAttribute("minDurationPerformance", this.minDurationPerformance);
		e.setAttribute("maxDurationPerformance", this.maxDurationPerformance);

		e.setAttribute("name", this.name);
		e.setAttribute("vertical", this.vertical);
		e.setAttribute("letter", this.letter);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "RMDPdfReportConfiguration";
	}

	@Override
	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		// Reads back the same keys persist writes, each with the field's current value passed
		// alongside.
		tupleType = odbe.getMap("tupleType", tupleType, String.class,
				Boolean.class);
		systemIncluded = odbe.getMap("systemIncluded", systemIncluded,
				String.class, Boolean.class);
		columnsStop = odbe.getMap("columnsIncluded", columnsStop, String.class,
				Boolean.class);
		columnsPerformance = odbe.getMap("columnsPerformanceIncluded",
				columnsPerformance, String.class, Boolean.class);
		columnsNovelty = odbe.getMap("columnsNoveltyIncluded", columnsNovelty,
				String.class, Boolean.class);
		columnsTopStop = odbe.getMap("columnsTopStopIncluded", columnsTopStop,
				String.class, Boolean.class);
		columnsTopPerformance = odbe.getMap("columnsTopPerformanceIncluded",
				columnsTopPerformance, String.class, Boolean.class);
		columnsTopNovelty = odbe.getMap("columnsTopNoveltyIncluded",
				columnsTopNovelty, String.class, Boolean.class);

		minDuration = odbe.getAttributeAsDouble("minDuration", minDuration);
		maxDuration = odbe.getAttributeAsDouble("maxDuration", maxDuration);

		minDurationPerformance = odbe.getAttributeAsDouble(
				"minDurationPerformance", minDurationPerformance);
		maxDurationPerformance = odbe.getAttributeAsDouble(
				"maxDurationPerformance", maxDurationPerformance);

		name = odbe.getAttribute("name", name);
		vertical = odbe.getAttributeAsBoolean("vertical", vertical);
		letter = odbe.getAttributeAsBoolean("letter", letter);
	}

	public boolean isTupleTypeIncluded(TupleType tt) {
		// A null tuple type is tracked under Keys.NO_CONFIGURADO and starts as included.
		if (tt == null) {
			if (!tupleType.containsKey(Keys.NO_CONFIGURADO)) {
				tupleType.put(Keys.NO_CONFIGURADO, true);
			}
			return tupleType.get(Keys.NO_CONFIGURADO);
		} else {

			if (!tupleType.containsKey(tt.name())) {
				// An unseen tuple type takes its first value from the global tuple-type map held
				// by RMDDataManager and is then cached here, so later changes to the global map no
				// longer affect this configuration.
				boolean allowed = RMDDataManager.getInstance().getData()
						.getMapTupleType().get(tt.name());

				this.includeTupleType(tt, allowed);
			}
			return tupleType.get(tt.name());
		}
	}

	public boolean isSubsystemIncluded(Subsystem ss) {
		// The first query for a subsystem records it as included, so it appears in later persist
		// output.
		if (!systemIncluded.containsKey(ss.getNickname())) {
			this.includeSubsystem(ss, true);
		}
		return systemIncluded.get(ss.getNickname());
	}

	public boolean isColumnsStopIncluded(String columnName) {
		// The same lazy pattern applies to all six column maps: an unknown column becomes visible,
		// while columns set false in setDefault stay hidden.
		if (!columnsStop.containsKey(columnName)) {
			this.includeColumnStop(columnName, true);
		}
		return columnsStop.get(columnName);
	}

	public boolean isColumnsTopStopIncluded(String columnName) {
		if (!columnsTopStop.containsKey(columnName)) {
			this.includeColumnTopStop(columnName, true);
		}
		return columnsTopStop.get(columnName);
	}

	public boolean isColumnsPerformanceIncluded(String columnName) {
		if (!columnsPerformance.containsKey(columnName)) {
			this.includeColumnPerformance(columnName, true);
		}
		return columnsPerformance.get(columnName);
	}

	public boolean isColumnsTopPerformanceIncluded(String columnName) {
		if (!columnsTopPerformance.containsKey(columnName)) {
			this.includeColumnTopPerformance(columnName, true);
		}
		return columnsTopPerformance.get(columnName);
	}

	public boolean isColumnsNoveltyIncluded(String columnName) {
		if (!columnsNovelty.containsKey(columnName)) {
			this.includeColumnNovelty(columnName, true);
		}
		return columnsNovelty.get(columnName);
	}

	public boolean isColumnsTopNoveltyIncluded(String columnName) {
		if (!columnsTopNovelty.containsKey(columnName)) {
			this.includeColumnTopNovelty(columnName, true);
		}
		return columnsTopNovelty.get(columnName);
	}

	/**
	 * Inclusive on both ends; with 0 to 1000, 1000 hours passes and 1000.5 fails.
	 */
	public boolean isDurationAllowed(double durInHours) {
		return (durInHours >= minDuration && durInHours <= maxDuration);
	}

	public boolean isDurationPerformanceAllowed(double durInHours) {
		return (durInHours >= minDurationPerformance && durInHours <= maxDurationPerformance);
	}

	public String getName() {
		return name;
	}

	/**
	 * The check is strict against the current minimum; with min 2, setMaxDuration(2) returns false
	 * and leaves max unchanged. Moving both bounds above the old maximum needs setMaxDuration
	 * first.
	 */
	public boolean setMaxDuration(double maxDuration) {
		boolean allowed = maxDuration > minDuration;
		if (allowed) {
			this.maxDuration = maxDuration;
		}
		return allowed;
	}

	/**
	 * The new minimum is checked against the current maximum; with max 1000, setMinDuration(1000)
	 * is rejected.
	 */
	public boolean setMinDuration(double minDuration) {
		boolean allowed = maxDuration > minDuration;
		if (allowed) {
			this.minDuration = minDuration;
		}
		return allowed;
	}

	/**
	 * This is the performance counterpart, with the same strict ordering rule against
	 * minDurationPerformance.
	 */
	public boolean setMaxPerfomanceDuration(double maxDuration) {
		boolean allowed = maxDuration > minDurationPerformance;
		if (allowed) {
			this.maxDurationPerformance = maxDuration;
		}
		return allowed;
	}

	public boolean setMinPerformanceDuration(double minDuration) {
		boolean allowed = maxDurationPerformance > minDuration;
		if (allowed) {
			this.minDurationPerformance = minDuration;
		}
		return allowed;
	}

	public void includeSubsystem(Subsystem ss, boolean included) {
		systemIncluded.put(ss.getNickname(), included);
	}

	public void includeTupleType(TupleType tt, boolean included) {
		tupleType.put(tt.name(), included);
	}

	/**
	 * Stores the raw key, which lets callers set entries such as Keys.NO_CONFIGURADO that have no
	 * TupleType.
	 */
	public void includeTupleType(String tt, boolean included) {
		tupleType.put(tt, included);
	}

	public void includeColumnStop(String name, boolean included) {
		this.columnsStop.put(name, included);
	}

	public void includeColumnTopStop(String name, boolean included) {
		this.columnsTopStop.put(name, included);
	}

	public void includeColumnPerformance(String name, boolean included) {
		this.columnsPerformance.put(name, included);
	}

	public void includeColumnTopPerformance(String name, boolean included) {
		this.columnsTopPerformance.put(name, included);
	}

	public void includeColumnNovelty(String name, boolean included) {
		this.columnsNovelty.put(name, included);
	}

	public void includeColumnTopNovelty(String name, boolean included) {
		this.columnsTopNovelty.put(name, included);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// super.clone shares the map references, so each map is replaced below by a fresh copy;
		// the scalar assignments only repeat what super.clone already copied.
		RMDReportConfiguration cloned = (RMDReportConfiguration) super.clone();
		cloned.name = this.name;
		cloned.vertical = this.vertical;
		cloned.letter = this.letter;
		cloned.minDuration = this.minDuration;
		cloned.maxDuration = this.maxDuration;
		cloned.minDurationPerformance = this.minDurationPerformance;
		cloned.maxDurationPerformance = this.maxDurationPerformance;
		// Copia profunda de mapas
		cloned.columnsStop = copyMap(this.columnsStop);
		cloned.tupleType = copyMap(this.tupleType);
		cloned.systemIncluded = copyMap(this.systemIncluded);
		cloned.columnsPerformance = copyMap(this.columnsPerformance);
		cloned.columnsNovelty = copyMap(this.columnsNovelty);
		cloned.columnsTopStop = copyMap(this.columnsTopStop);
		cloned.columnsTopPerformance = copyMap(this.columnsTopPerformance);
		cloned.columnsTopNovelty = copyMap(this.columnsTopNovelty);
		return cloned;
	}

	/**
	 * Builds a new HashMap with the same keys and unboxed values, so the clone and the original no
	 * longer share entries.
	 */
	private Map<String, Boolean> copyMap(Map<String, Boolean> origen) {
		Map<String, Boolean> destino = new HashMap<String, Boolean>();
		for (Iterator<String> it = origen.keySet().iterator(); it.hasNext();) {
			String key = it.next();
			destino.put(key, origen.get(key).booleanValue());
		}
		return destino;
	}

	public double getMinDuration() {
		return minDuration;
	}

	public double getMaxDuration() {
		return maxDuration;
	}

	@Override
	public String toString() {
		return name;
	}

	public boolean isVertical() {
		return vertical;
	}

	public void setVertical(boolean isVertical) {
		this.vertical = isVertical;
	}

	public List<IRMDStop> filterStops(List<IRMDStop> incluidas) {
		ArrayList<IRMDStop> filtradas = new ArrayList<IRMDStop>();

		for (Iterator<IRMDStop> it = incluidas.iterator(); it.hasNext();) {
			IRMDStop stop = it.next();
			// Dividing by 3,600,000 (milliseconds per hour) turns the stop duration into hours.
			// The checks run as duration, then subsystem, then tuple type, so the lazy key
			// recording happens only for stops that pass the earlier checks.
			if (isDurationAllowed(stop.getDuracionDetencion() / 3600000)) {
				if (isSubsystemIncluded(stop.getCodigoEquipo())) {
					if (isTupleTypeIncluded(RMDCatalogues.getTupleType(stop
							.getTipoDetencion()))) {
						filtradas.add(stop);
					}
				}
			}

		}
		return filtradas;
	}

	public List<IRMDNovelty> filterNoveltys(List<IRMDNovelty> incluidas) {
		ArrayList<IRMDNovelty> filtradas = new ArrayList<IRMDNovelty>();

		for (Iterator<IRMDNovelty> it = incluidas.iterator(); it.hasNext();) {
			// Novelties are not filtered by duration, only by subsystem and tuple type.
			IRMDNovelty novelty = it.next();
			if (isSubsystemIncluded(novelty.getCodigoEquipo())) {
				if (isTupleTypeIncluded(RMDCatalogues.getTupleType(novelty
						.getTipo()))) {
					filtradas.add(novelty);
				}
			}

		}
		return filtradas;
	}

	public List<IRMDPerformance> filterPerformance(
			List<IRMDPerformance> incluidas) {
		ArrayList<IRMDPerformance> filtradas = new ArrayList<IRMDPerformance>();

		for (Iterator<IRMDPerformance> it = incluidas.iterator(); it.hasNext();) {
			IRMDPerformance performance = it.next();
			// 60 * 60 * 1000 equals 3,600,000, converting milliseconds to hours. Performances skip
			// the tuple-type check but must be registered.
			if (isDurationPerformanceAllowed(performance.getDuracion()
					/ (60 * 60 * 1000))) {
				if (isSubsystemIncluded(performance.getCodigoEquipo())) {
					if (performance.isRegistrada()) {
						filtradas.add(performance);
					}

				}
			}

		}
		return filtradas;
	}

	/**
	 * This overload shares the systemIncluded map with the Subsystem one, so a raw equipment code
	 * and a nickname with the same text share a setting.
	 */
	public boolean isSubsystemIncluded(String nick) {
		if (!systemIncluded.containsKey(nick)) {
			this.systemIncluded.put(nick, true);
		}
		return systemIncluded.get(nick);
	}

	public void setLetter(boolean letter) {
		this.letter = letter;

	}

	public boolean isLetter() {
		return this.letter;
	}

	public Rectangle getPageSize() {
		// Only the paper size is chosen here; the vertical flag is not applied in this method.
		return (letter ? PageSize.LETTER : PageSize.LEGAL);
	}

	private void setDefault() {
		// Por defecto no muestro estas columnas
		this.columnsStop.put(RMDStop.getKeyFromIndex(6), false);
		this.columnsStop.put(RMDStop.getKeyFromIndex(5), false);
		this.columnsStop.put(RMDStop.getKeyFromIndex(11), false);
		this.columnsStop.put(RMDStop.getKeyFromIndex(12), false);
		this.columnsStop.put(RMDStop.getKeyFromIndex(13), false);
		this.columnsStop.put(RMDStop.getKeyFromIndex(16), false);
	}

	/**
	 * Returns the live map, and the setters below keep the caller's map, so changes on either side
	 * show up in this configuration.
	 */
	public Map<String, Boolean> getColumnsTopStop() {
		return columnsTopStop;
	}

	public void setColumnsTopStop(Map<String, Boolean> columnsTopStop) {
		this.columnsTopStop = columnsTopStop;
	}

	public Map<String, Boolean> getColumnsTopPerformance() {
		return columnsTopPerformance;
	}

	public void setColumnsTopPerformance(
			Map<String, Boolean> columnsTopPerformance) {
		this.columnsTopPerformance = columnsTopPerformance;
	}

	public Map<String, Boolean> getColumnsTopNovelty() {
		return columnsTopNovelty;
	}

	public void setColumnsTopNovelty(Map<String, Boolean> columnsTopNovelty) {
		this.columnsTopNovelty = columnsTopNovelty;
	}

}
