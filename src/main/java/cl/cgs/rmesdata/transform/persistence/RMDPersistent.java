/*
 * Holds RMESdata's saved preferences and moves them to and from an ODB element. The constructor
 * builds defaults. persist writes every field except silent, with the two dates only when set,
 * each under a fixed name. restore reads each name back and falls back when the element lacks one.
 * Getters hand out the stored collections themselves and setters keep the passed reference, so a
 * caller that edits a returned list or map changes what the next persist writes.
 */
package cl.cgs.rmesdata.transform.persistence;

import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.transform.core.manager.stop.StopModeManager;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;
import cl.cgs.rmesdata.transform.preferences.report.RMDReportConfiguration;
import cl.cgs.rmesdata.utilities.RMDShift;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Preferencias de RMESdata guardadas en la cadena: fuentes de datos y cuales se usan, las
 * configuraciones (PLANTA, PLANTA_PERFORMANCE, ...), campos minimos y editables, tipos de tupla
 * habilitados, columnas de las tablas, intervalo de la ultima extraccion, turnos y reportes.
 */
public class RMDPersistent implements ODBPersistent {

	private Map<String, ISource> mapDataSource = new HashMap<>();
	/**
	 * One flag per source kind saying whether that source is used; all start false, and restore
	 * also falls back to false for each.
	 */
	private boolean checkWarehouseDataSource;
	private boolean checkPIDataSource;
	private boolean checkMySQLDataSource;
	private boolean checkSQLServerDataSource;
	private boolean checkDispatchDataSource;
	private boolean checkEllipseDataSource;
	private boolean checkEllipseSOAPDataSource;
	private boolean checkSAPDataSource;
	private boolean checkCSVDataSource;
	private boolean checkSimPIDataSource;
	private boolean checkSimSAPDataSource;
	private boolean checkOracleDataSource;
	private boolean checkJigsawDataSource;
	/**
	 * Starts as the SQL Server warehouse label; restore keeps the current value when the element
	 * has none.
	 */
	private String dbmsWarehouse = ISource.LABEL_WAREHOUSE_SQLSERVER;
	/**
	 * Insertion-ordered, so the four defaults keep the constructor's order through restore, which
	 * merges into this map instead of replacing it.
	 */
	private Map<String, RMDConfiguration> configurations = new LinkedHashMap<>();
	/**
	 * Entry i says whether stop field i, by StopModeManager index, is required; the constructor
	 * adds one entry per field, 24 in all.
	 */
	private List<Boolean> stopMinFields = new ArrayList<>();
	/**
	 * Unlike the stop lists, both performance lists start empty, since the constructor fills
	 * neither.
	 */
	private List<Boolean> perfMinFields = new ArrayList<>();
	/**
	 * Keyed by each TupleType's getName().
	 */
	private Map<String, Boolean> mapTupleType = new HashMap<>();
	private List<Boolean> stopEditables = new ArrayList<>();
	private List<Boolean> perfEditables = new ArrayList<>();
	private Map<Integer, Integer> stopIndex = new HashMap<>();
	/**
	 * Column flags grouped under a string key; persist bundles this map with the performance and
	 * novelty ones into a single reference.
	 */
	private Map<String, Map<String, Boolean>> stopVisibleColumns = new HashMap<>();
	private Map<Integer, Integer> performanceIndex = new HashMap<>();
	private Map<String, Map<String, Boolean>> performanceVisibleColumns = new HashMap<>();
	private Map<Integer, Integer> noveltyIndex = new HashMap<>();
	private Map<String, Map<String, Boolean>> noveltyVisibleColumns = new HashMap<>();
	/**
	 * Interval of the last extraction; each end is written only when set and comes back as null
	 * when absent.
	 */
	private Date fromDateSave;
	private Date toDateSave;
	private List<RMDReportConfiguration> reportsConfiguration = new ArrayList<>();
	/**
	 * Starts true, and restore also falls back to true, so an element without the attribute still
	 * yields true.
	 */
	private boolean filterDeletedStops = true;
	private List<RMDShift> shifts = new ArrayList<>();
	private boolean splitStopsOnShiftChange;
	private boolean splitStopsOnShiftRestriction;
	private int sapZeros;
	private boolean retryUntrustedPI;
	/** Sin dialogos (servicios) */
	private final boolean silent;

	/**
	 * Non-silent preferences. silent is final and is neither persisted nor restored, so it comes
	 * only from the constructor used.
	 */
	public RMDPersistent() {
		this(false);
	}

	/**
	 * Preferencias por omision: las cuatro configuraciones vacias, todos los tipos de tupla
	 * habilitados, todos los campos editables y como campos minimos los de RMES (inicio, termino,
	 * duracion, equipo y tipo).
	 */
	public RMDPersistent(boolean silent) {
		this.silent = silent;
		// The order of this array becomes the configurations map's iteration order.
		for (String name : new String[] { RMDConfiguration.STOP_CONFIG, RMDConfiguration.PERF_CONFIG,
				RMDConfiguration.PRODVAR_CONFIG, RMDConfiguration.PRODSERVICE_CONFIG }) {
			configurations.put(name, new RMDConfiguration(name));
		}
		for (TupleType tt : TupleType.values()) {
			mapTupleType.put(tt.getName(), true);
		}
		for (int i = 0; i < StopModeManager.NUMBER_OF_FIELDS_REAL; i++) {
			// Precedence groups this as (1 <= i <= 4) or i == 7. Indices 1, 2, 3, 4 and 7 give
			// true (start, end, duration, equipment code, type). Index 0 (Validar), 5 (Costo) and
			// 6 through 23 other than 7 give false.
			stopMinFields.add(i >= 1 && i <= 4 || i == 7);
			stopEditables.add(true);
		}
		toDateSave = null;
	}

	/**
	 * Always the value given at construction.
	 */
	public boolean isSilent() {
		return silent;
	}

	/**
	 * Hands out the stored map itself; restore assigns a new map to the field, so a reference kept
	 * across restore no longer reflects the preferences.
	 */
	public Map<String, ISource> getMapDataSource() {
		return mapDataSource;
	}

	public void setMapDataSource(Map<String, ISource> mapDataSource) {
		this.mapDataSource = mapDataSource;
	}

	public boolean isCheckWarehouseDataSource() {
		return checkWarehouseDataSource;
	}

	public void setCheckWarehouseDataSource(boolean check) {
		this.checkWarehouseDataSource = check;
	}

	public boolean isCheckPIDataSource() {
		return checkPIDataSource;
	}

	public void setCheckPIDataSource(boolean check) {
		this.checkPIDataSource = check;
	}

	public boolean isCheckMySQLDataSource() {
		return checkMySQLDataSource;
	}

	public void setCheckMySQLDataSource(boolean check) {
		this.checkMySQLDataSource = check;
	}

	public boolean isCheckSQLServerDataSource() {
		return checkSQLServerDataSource;
	}

	public void setCheckSQLServerDataSource(boolean check) {
		this.checkSQLServerDataSource = check;
	}

	public boolean isCheckDispatchDataSource() {
		return checkDispatchDataSource;
	}

	public void setCheckDispatchDataSource(boolean check) {
		this.checkDispatchDataSource = check;
	}

	public boolean isCheckEllipseDataSource() {
		return checkEllipseDataSource;
	}

	public void setCheckEllipseDataSource(boolean check) {
		this.checkEllipseDataSource = check;
	}

	public boolean isCheckEllipseSOAPDataSource() {
		return checkEllipseSOAPDataSource;
	}

	public void setCheckEllipseSOAPDataSource(boolean check) {
		this.checkEllipseSOAPDataSource = check;
	}

	public boolean isCheckSAPDataSource() {
		return checkSAPDataSource;
	}

	public void setCheckSAPDataSource(boolean check) {
		this.checkSAPDataSource = check;
	}

	public boolean isCheckCSVDataSource() {
		return checkCSVDataSource;
	}

	public void setCheckCSVDataSource(boolean check) {
		this.checkCSVDataSource = check;
	}

	public boolean isCheckSimPIDataSource() {
		return checkSimPIDataSource;
	}

	public void setCheckSimPIDataSource(boolean check) {
		this.checkSimPIDataSource = check;
	}

	public boolean isCheckSimSAPDataSource() {
		return checkSimSAPDataSource;
	}

	public void setCheckSimSAPDataSource(boolean check) {
		this.checkSimSAPDataSource = check;
	}

	public boolean isCheckOracleDataSource() {
		return checkOracleDataSource;
	}

	public void setCheckOracleDataSource(boolean check) {
		this.checkOracleDataSource = check;
	}

	public boolean isCheckJigsawDataSource() {
		return checkJigsawDataSource;
	}

	public void setCheckJigsawDataSource(boolean check) {
		this.checkJigsawDataSource = check;
	}

	/**
	 * Clave en el mapa de fuentes del almacen elegido (motor).
	 */
	public String getDbmsWarehouse() {
		return dbmsWarehouse;
	}

	public void setDbmsWarehouse(String dbmsWarehouse) {
		this.dbmsWarehouse = dbmsWarehouse;
	}

	/**
	 * Unlike most collections here, restore never reassigns this field and only adds to the map,
	 * so a reference obtained earlier stays current; a map passed to the setter becomes that
	 * target.
	 */
	public Map<String, RMDConfiguration> getConfigurations() {
		return configurations;
	}

	public void setConfigurations(Map<String, RMDConfiguration> configurations) {
		this.configurations = configurations;
	}

	/**
	 * Campos exigidos a una detencion, por indice de campo (StopModeManager).
	 */
	public List<Boolean> getStopMinFields() {
		return stopMinFields;
	}

	/**
	 * The passed list is kept as is; entries are read by field index, so its order has to follow
	 * StopModeManager.
	 */
	public void setStopMinFields(List<Boolean> stopMinFields) {
		this.stopMinFields = stopMinFields;
	}

	public List<Boolean> getPerfMinFields() {
		return perfMinFields;
	}

	public void setPerfMinFields(List<Boolean> perfMinFields) {
		this.perfMinFields = perfMinFields;
	}

	/**
	 * Tipo de tupla (nombre) -&gt; habilitado.
	 */
	public Map<String, Boolean> getMapTupleType() {
		return mapTupleType;
	}

	public void setMapTupleType(Map<String, Boolean> mapTupleType) {
		this.mapTupleType = mapTupleType;
	}

	public List<Boolean> getStopEditables() {
		return stopEditables;
	}

	public void setStopEditables(List<Boolean> stopEditables) {
		this.stopEditables = stopEditables;
	}

	public List<Boolean> getPerfEditables() {
		return perfEditables;
	}

	public void setPerfEditables(List<Boolean> perfEditables) {
		this.perfEditables = perfEditables;
	}

	public Map<Integer, Integer> getStopIndex() {
		return stopIndex;
	}

	public void setStopIndex(Map<Integer, Integer> stopIndex) {
		this.stopIndex = stopIndex;
	}

	public Map<String, Map<String, Boolean>> getStopVisibleColumns() {
		return stopVisibleColumns;
	}

	public void setStopVisibleColumns(Map<String, Map<String, Boolean>> stopVisibleColumns) {
		this.stopVisibleColumns = stopVisibleColumns;
	}

	public Map<Integer, Integer> getPerformanceIndex() {
		return performanceIndex;
	}

	public void setPerformanceIndex(Map<Integer, Integer> performanceIndex) {
		this.performanceIndex = performanceIndex;
	}

	public Map<String, Map<String, Boolean>> getPerformanceVisibleColumns() {
		return performanceVisibleColumns;
	}

	public void setPerformanceVisibleColumns(Map<String, Map<String, Boolean>> performanceVisibleColumns) {
		this.performanceVisibleColumns = performanceVisibleColumns;
	}

	public Map<Integer, Integer> getNoveltyIndex() {
		return noveltyIndex;
	}

	public void setNoveltyIndex(Map<Integer, Integer> noveltyIndex) {
		this.noveltyIndex = noveltyIndex;
	}

	public Map<String, Map<String, Boolean>> getNoveltyVisibleColumns() {
		return noveltyVisibleColumns;
	}

	public void setNoveltyVisibleColumns(Map<String, Map<String, Boolean>> noveltyVisibleColumns) {
		this.noveltyVisibleColumns = noveltyVisibleColumns;
	}

	public Date getFromDateSave() {
		return fromDateSave;
	}

	public void setFromDateSave(Date fromDateSave) {
		this.fromDateSave = fromDateSave;
	}

	/**
	 * Termino de la ultima extraccion; la siguiente parte de aqui.
	 */
	public Date getToDateSave() {
		return toDateSave;
	}

	public void setToDateSave(Date toDateSave) {
		this.toDateSave = toDateSave;
	}

	public List<RMDReportConfiguration> getReportsConfigurations() {
		return reportsConfiguration;
	}

	public void setReportsConfiguration(List<RMDReportConfiguration> reportsConfiguration) {
		this.reportsConfiguration = reportsConfiguration;
	}

	public boolean isFilterDeletedStops() {
		return filterDeletedStops;
	}

	public void setFilterDeletedStops(boolean filterDeletedStops) {
		this.filterDeletedStops = filterDeletedStops;
	}

	public List<RMDShift> getShifts() {
		return shifts;
	}

	public void setShifts(List<RMDShift> shifts) {
		this.shifts = shifts;
	}

	public boolean getSplitStopsOnShiftChange() {
		return splitStopsOnShiftChange;
	}

	public void setSplitStopsOnShiftChange(boolean split) {
		this.splitStopsOnShiftChange = split;
	}

	public boolean getSplitStopsOnShiftRestriction() {
		return splitStopsOnShiftRestriction;
	}

	public void setSplitStopsOnShiftRestriction(boolean split) {
		this.splitStopsOnShiftRestriction = split;
	}

	public int getSapZeros() {
		return sapZeros;
	}

	public void setSapZeros(int sapZeros) {
		this.sapZeros = sapZeros;
	}

	/**
	 * Si una conexion PI rechazada por confianza se reintenta.
	 */
	public boolean getRetryUntrustedPI() {
		return retryUntrustedPI;
	}

	public void setRetryUntrustedPI(boolean retryUntrustedPI) {
		this.retryUntrustedPI = retryUntrustedPI;
	}

	@Override
	public String getDescriptorName() {
		// Used as the element name when persisting.
		return "RMDPersistent";
	}

	@Override
	public ODBElement persist(ODBContext odbc) throws ODBException {
		// Each name written below has to match the one restore reads; renaming it on one side
		// leaves restore with its fallback.
		ODBElement e = odbc.createElement(getDescriptorName());
		e.addRefValueMap("mapDataSource", mapDataSource, odbc);
		e.setAttribute("checkWarehouseDataSource", checkWarehouseDataSource);
		e.setAttribute("checkPIDataSource", checkPIDataSource);
		e.setAttribute("checkMySQLDataSource", checkMySQLDataSource);
		e.setAttribute("checkSQLServerDataSource", checkSQLServerDataSource);
		e.setAttribute("checkDispatchDataSource", checkDispatchDataSource);
		e.setAttribute("checkEllipseDataSource", checkEllipseDataSource);
		e.setAttribute("checkEllipseSOAPDataSource", checkEllipseSOAPDataSource);
		e.setAttribute("checkSAPDataSource", checkSAPDataSource);
		e.setAttribute("checkCSVDataSource", checkCSVDataSource);
		e.setAttribute("checkSimPIDataSource", checkSimPIDataSource);
		e.setAttribute("checkSimSAPDataSource", checkSimSAPDataSource);
		e.setAttribute("checkOracleDataSource", checkOracleDataSource);
		e.setAttribute("checkJigsawDataSource", checkJigsawDataSource);
		e.setAttribute("dbmsWarehouse", dbmsWarehouse);
		e.addRefValueMap("configurations", configurations, odbc);
		// Each Boolean list goes out as a group of "field" items, and its position carries the
		// field index.
		e.addGroup("stopMinFields", "field", stopMinFields, odbc, Boolean.class);
		e.addGroup("perfMinFields", "field", perfMinFields, odbc, Boolean.class);
		// Tuple types are written as a String to Boolean map keyed by type name.
		e.addMap("mapTupleType", mapTupleType, odbc, String.class, Boolean.class);
		e.addGroup("stopEditables", "field", stopEditables, odbc, Boolean.class);
		e.addGroup("perfEditables", "field", perfEditables, odbc, Boolean.class);
		e.addMap("stopIndex", stopIndex, odbc, Integer.class, Integer.class);
		e.addMap("performanceIndex", performanceIndex, odbc, Integer.class, Integer.class);
		e.addMap("noveltyIndex", noveltyIndex, odbc, Integer.class, Integer.class);
		// The three visible-column maps travel as one map under the keys stop, performance and
		// novelty; restore unpacks them with the same keys.
		HashMap<String, Map<String, Map<String, Boolean>>> visible = new HashMap<>();
		visible.put("stop", stopVisibleColumns);
		visible.put("performance", performanceVisibleColumns);
		visible.put("novelty", noveltyVisibleColumns);
		e.setReference("visibleColumns", visible, odbc);
		// A null date writes no attribute, and restore then reads it back as null.
		if (fromDateSave != null) {
			e.setAttribute("fromDateSave", fromDateSave);
		}
		if (toDateSave != null) {
			e.setAttribute("toDateSave", toDateSave);
		}
		// Reports and shifts go out as reference groups of "report" and "shift" items.
		e.addReferencesGroup("reportsConfiguration", "report", reportsConfiguration, odbc);
		e.setAttribute("filterDeletedStops", filterDeletedStops);
		e.addReferencesGroup("shifts", "shift", shifts, odbc);
		e.setAttribute("splitStopsOnShiftChange", splitStopsOnShiftChange);
		e.setAttribute("splitStopsOnShiftRestriction", splitStopsOnShiftRestriction);
		e.setAttribute("sapZeros", sapZeros);
		e.setAttribute("retryUntrustedPI", retryUntrustedPI);
		return e;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void restore(ODBElement e, ODBContext odbc) throws ODBException {
		// Replaces the source map, so sources set before restore are dropped.
		mapDataSource = e.getRefValueMap("mapDataSource", new HashMap<String, ISource>(), String.class, odbc);
		checkWarehouseDataSource = e.getAttributeAsBoolean("checkWarehouseDataSource", false);
		checkPIDataSource = e.getAttributeAsBoolean("checkPIDataSource", false);
		checkMySQLDataSource = e.getAttributeAsBoolean("checkMySQLDataSource", false);
		checkSQLServerDataSource = e.getAttributeAsBoolean("checkSQLServerDataSource", false);
		checkDispatchDataSource = e.getAttributeAsBoolean("checkDispatchDataSource", false);
		checkEllipseDataSource = e.getAttributeAsBoolean("checkEllipseDataSource", false);
		checkEllipseSOAPDataSource = e.getAttributeAsBoolean("checkEllipseSOAPDataSource", false);
		checkSAPDataSource = e.getAttributeAsBoolean("checkSAPDataSource", false);
		checkCSVDataSource = e.getAttributeAsBoolean("checkCSVDataSource", false);
		checkSimPIDataSource = e.getAttributeAsBoolean("checkSimPIDataSource", false);
		checkSimSAPDataSource = e.getAttributeAsBoolean("checkSimSAPDataSource", false);
		checkOracleDataSource = e.getAttributeAsBoolean("checkOracleDataSource", false);
		checkJigsawDataSource = e.getAttributeAsBoolean("checkJigsawDataSource", false);
		// Falls back to the current value, which on a fresh object is the SQL Server warehouse
		// label.
		dbmsWarehouse = e.getAttribute("dbmsWarehouse", dbmsWarehouse);
		Map<String, RMDConfiguration> confs = e.getRefValueMap("configurations",
				new LinkedHashMap<String, RMDConfiguration>(), String.class, odbc);
		// Merged into the existing map. A stored entry replaces the default of the same name,
		// defaults not stored remain, and existing keys keep their position while new ones go
		// last. For example, stored entries for STOP_CONFIG's name and one other name give the
		// four defaults in their order, with the stop one replaced, followed by the other.
		configurations.putAll(confs);
		// The stored group replaces the field, with a fresh empty list as the fallback.
		stopMinFields = e.getGroup("stopMinFields", new ArrayList<Boolean>(), Boolean.class);
		perfMinFields = e.getGroup("perfMinFields", new ArrayList<Boolean>(), Boolean.class);
		// Unlike the lists around it, the fallback here is the current map, so the all-enabled
		// tuple types from the constructor stand when the element has none.
		mapTupleType = e.getMap("mapTupleType", mapTupleType, String.class, Boolean.class);
		stopEditables = e.getGroup("stopEditables", new ArrayList<Boolean>(), Boolean.class);
		perfEditables = e.getGroup("perfEditables", new ArrayList<Boolean>(), Boolean.class);
		stopIndex = e.getMap("stopIndex", new HashMap<Integer, Integer>(), Integer.class, Integer.class);
		performanceIndex = e.getMap("performanceIndex", new HashMap<Integer, Integer>(), Integer.class, Integer.class);
		noveltyIndex = e.getMap("noveltyIndex", new HashMap<Integer, Integer>(), Integer.class, Integer.class);
		// A missing reference leaves all three visible-column maps as they were; a missing key
		// inside it gives that kind a fresh empty map.
		Map<String, Map<String, Map<String, Boolean>>> visible = e.getReference("visibleColumns", odbc, true);
		if (visible != null) {
			stopVisibleColumns = visible.getOrDefault("stop", new HashMap<>());
			performanceVisibleColumns = visible.getOrDefault("performance", new HashMap<>());
			noveltyVisibleColumns = visible.getOrDefault("novelty", new HashMap<>());
		}
		fromDateSave = e.getAttributeAsDate("fromDateSave", null);
		toDateSave = e.getAttributeAsDate("toDateSave", null);
		// Reports and shifts are rebuilt from their reference groups, replacing the current lists.
		reportsConfiguration = e.getReferencesGroup("reportsConfiguration", new ArrayList<RMDReportConfiguration>(), odbc);
		// The fallback true matches the field's initial value.
		filterDeletedStops = e.getAttributeAsBoolean("filterDeletedStops", true);
		shifts = e.getReferencesGroup("shifts", new ArrayList<RMDShift>(), odbc);
		// These fallbacks match the fields' initial values: false, false, 0 and false.
		splitStopsOnShiftChange = e.getAttributeAsBoolean("splitStopsOnShiftChange", false);
		splitStopsOnShiftRestriction = e.getAttributeAsBoolean("splitStopsOnShiftRestriction", false);
		sapZeros = e.getAttributeAsInt("sapZeros", 0);
		retryUntrustedPI = e.getAttributeAsBoolean("retryUntrustedPI", false);
	}
}
