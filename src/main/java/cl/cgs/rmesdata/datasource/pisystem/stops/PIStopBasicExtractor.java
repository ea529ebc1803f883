package cl.cgs.rmesdata.datasource.pisystem.stops;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.datasource.base.datatype.stops.IEventData;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.extract.stops.AJDBCStopBasicExtractor;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.stop.StopModeManager;
import cl.cgs.rmesdata.transform.core.manager.stop.StopPropertiesManager;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stops from the state tags of PI System (source code 1): every row is a tag, a time and a value;
 * a value 0 stops the equipment mapped to the tag and the next value other than 0 starts it again.
 * A stop with no later start stays open. The rows are read into sDataMap (by tag) by
 * loadSDataMap, which the HTTP variant replaces.
 */
public class PIStopBasicExtractor extends AJDBCStopBasicExtractor {

    private static final PluginLogger log = PluginServices.getLogger(PIStopBasicExtractor.class);

    protected final String FIELD_TAG = StopPropertiesManager.getValue(getSourceCode(), "FIELD_TAG");
    protected final String FIELD_FECHA = StopPropertiesManager.getValue(getSourceCode(), "FIELD_FECHA");
    protected final String FIELD_VALOR = StopPropertiesManager.getValue(getSourceCode(), "FIELD_VALOR");

    /** Events read, by tag */
    protected Map<String, List<IEventData>> sDataMap = new HashMap<>();

    /**
     * Grouping gap of the configuration in milliseconds: an event this recent may still be
     * grouped with the next one, so the HTTP reading leaves it for the next extraction.
     */
    protected long minValueGrouped;

    public PIStopBasicExtractor(ISource source, List<RMDSubsystem> subsystems, Map<String, Double> filters,
            FieldSource fieldSource) {
        super(source, subsystems, filters, fieldSource);
        // Example: IntervalStopGroup 5 with unit 1 gives 5 * 60 * 1000 = 300000 ms. A missing
        // filter counts as 0, which makes the gap 0.
        minValueGrouped = (long) (toSeconds(filter("IntervalStopGroup"), filter("IntervalStopGroupUNIT")) * 1000);
    }

    @Override
    public int getSourceCode() {
        return 1;
    }

    @Override
    public String buildQuery(String start, String end) throws NoMappingException {
        if (TABLE_NAME == null || FIELD_TAG == null || FIELD_FECHA == null || FIELD_VALOR == null) {
            throw new NoMappingException(Keys.get("Los_campos_a_extraer_desde_la_fuente_de_datos_no_estan_correctamente_configurados"));
        }
        // The interval goes as the two parameters (start, end) that extractData's query passes.
        return "SELECT " + FIELD_TAG + ", " + FIELD_FECHA + ", " + FIELD_VALOR + " FROM " + TABLE_NAME
                + " WHERE " + FIELD_FECHA + " >= ? AND " + FIELD_FECHA + " < ? ORDER BY " + FIELD_TAG + ", " + FIELD_FECHA;
    }

    /**
     * cerrarDetencionesAbiertas must run after buildStops, once this interval's stops have been
     * added. Clearing sDataMap first keeps the events of an earlier interval out.
     */
    @Override
    public void extractData(Date startTimestamp, Date endTimestamp) throws SQLException, NoMappingException,
            FieldSourceException {
        checkFieldSource();
        sDataMap.clear();
        loadSDataMap(startTimestamp, endTimestamp);
        buildStops(startTimestamp, endTimestamp);
        cerrarDetencionesAbiertas(endTimestamp);
    }

    /**
     * Reads the events of the interval into sDataMap.
     */
    public void loadSDataMap(Date startTimestamp, Date endTimestamp) throws SQLException, NoMappingException {
        // The formatted strings are not placed in the SQL text.
        String sql = buildQuery(DATETIME_FORMATTER.format(startTimestamp), DATETIME_FORMATTER.format(endTimestamp));
        log.debug("QUERY [" + sql + "]");
        query.initQuery(sql);
        ResultSet resultSet = query.executeQuery(sql, startTimestamp, endTimestamp);
        try {
            while (resultSet.next()) {
                loadSourceData(resultSet);
            }
        } finally {
            // The result set and the query are closed even when loading a row throws.
            resultSet.close();
            query.close();
        }
    }

    /**
     * Adds the event of the current row to sDataMap under its tag; the time is moved to the
     * server's zone as the HTTP reading does.
     */
    @Override
    public void loadSourceData(ResultSet resultSet) throws SQLException {
        String tag = resultSet.getString(FIELD_TAG);
        Timestamp ts = resultSet.getTimestamp(FIELD_FECHA);
        if (tag == null || ts == null) {
            return;
        }
        String strTime = PITimeZoneConverter.getPiDateConvertedToServer(DATETIME_FORMATTER.format(ts), DATETIME_FORMATTER.toPattern());
        Date time;
        try {
            time = DATETIME_FORMATTER.parse(strTime);
        } catch (ParseException ex) {
            log.error("PIStopBasicExtractor: fecha no valida " + strTime);
            return;
        }
        // A null value reads as 0 through getDouble, which counts as stopped. Rounding maps 0.4 to
        // 0 and 0.6 to 1.
        int value = (int) Math.round(resultSet.getDouble(FIELD_VALOR));
        // The tag is trimmed for both the key and the event, so "T1 " and "T1" share one list.
        sDataMap.computeIfAbsent(tag.trim(), k -> new ArrayList<>()).add(new PIStopData(tag.trim(), time, value));
    }

    /**
     * Turns the events of each mapped tag into stops of its equipment; the stops that start
     * outside [start, end) are left out.
     */
    protected void buildStops(Date startTimestamp, Date endTimestamp) {
        for (Map.Entry<String, List<IEventData>> entry : sDataMap.entrySet()) {
            // A tag with no translation produces no stops.
            String nick = translateCode(entry.getKey());
            if (nick == null) {
                continue;
            }
            // Sorting a copy keeps the lists in sDataMap in load order.
            List<IEventData> events = new ArrayList<>(entry.getValue());
            Collections.sort(events, new Comparator<IEventData>() {
                @Override
                public int compare(IEventData a, IEventData b) {
                    return a.getTime().compareTo(b.getTime());
                }
            });
            Date stopStart = null;
            for (IEventData event : events) {
                if (event.getTime() == null) {
                    continue;
                }
                // Repeated 0 values keep the first start, and values other than 0 while running
                // change nothing. Example: values 1, 0, 0, 5, 0 give one stop from the first 0 to
                // the 5, and an open stop from the last 0.
                if (event.getValue() == 0 && stopStart == null) {
                    stopStart = event.getTime();
                } else if (event.getValue() != 0 && stopStart != null) {
                    addPIStop(nick, stopStart, event.getTime(), startTimestamp, endTimestamp);
                    stopStart = null;
                }
            }
            if (stopStart != null) {
                addPIStop(nick, stopStart, null, startTimestamp, endTimestamp);
            }
        }
    }

    /**
     * Only the start decides inclusion, so a stop that starts inside [startTimestamp,
     * endTimestamp) is kept even if it ends after endTimestamp. A stop ending 15 minutes after its
     * start gets 900000 ms, and an open stop gets 0.
     */
    private void addPIStop(String nick, Date start, Date end, Date startTimestamp, Date endTimestamp) {
        if (start.before(startTimestamp) || !start.before(endTimestamp)) {
            return;
        }
        Long duration = end != null ? end.getTime() - start.getTime() : 0L;
        IRMDStop stop = StopModeManager.create(start, end, duration, nick);
        stop.setDuracionDetencion(duration);
        stop.setAbierta(end == null);
        stop.setTipoDetencion(Keys.NO_CONFIGURADO);
        stop.setRegistrada(false);
        addStop(nick, stop);
    }

    public Map<String, List<IEventData>> getSDataMap() {
        return sDataMap;
    }

    private double filter(String key) {
        Double value = filters != null ? filters.get(key) : null;
        return value != null ? value : 0.0;
    }

    /**
     * Unit: 0 seconds, 1 minutes, 2 hours (as the other filters of the configuration).
     */
    private static double toSeconds(double value, double unit) {
        // Any other unit, 0 included, leaves the value as seconds. For example, 2 hours give 7200.
        if (unit == 1) {
            return value * 60;
        }
        if (unit == 2) {
            return value * 3600;
        }
        return value;
    }
}
