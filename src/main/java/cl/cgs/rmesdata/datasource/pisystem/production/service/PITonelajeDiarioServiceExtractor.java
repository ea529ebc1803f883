/*
 * Reads daily production readings from a JDBC table whose schema, table and column names come from
 * production properties, and keeps the most recent value per equipment. extractData builds a
 * SELECT limited to the subsystems' translated tags and a date range, groups the rows by tag in
 * sDataMap, then loadDataMap picks the newest reading per tag into rDataMap under a translated
 * equipment code. Callers construct it with an AJDBCSource, call extractData, then read getrData.
 * Both maps live for the whole object and are never cleared, so repeated extractions add to
 * earlier results.
 */
package cl.cgs.rmesdata.datasource.pisystem.production.service;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmesdata.datasource.base.datatype.performance.RMDPerformanceEventData;
import cl.cgs.rmesdata.datasource.base.query.jdbc.JDBCQuery;
import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.pisystem.stops.PITimeZoneConverter;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.manager.production.ProductionPropertiesManager;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;
import cl.cgs.rmesdata.transform.preferences.base.CodeMapping;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PITonelajeDiarioServiceExtractor {

    private static final PluginLogger log = PluginServices.getLogger(PITonelajeDiarioServiceExtractor.class);
    
    /**
     * These property lookups run during field initialisation and use the key set returned by
     * getSourceCode, which is 1 here.
     */
    protected final String SCHEMA_NAME = ProductionPropertiesManager.getValue(getSourceCode(), "PRODUCTION_SCHEMA_NAME");
    protected final String TABLE_NAME = ProductionPropertiesManager.getValue(getSourceCode(), "PRODUCTION_TABLE_DATA");
    private final String VALUE = ProductionPropertiesManager.getValue(getSourceCode(), "PRODUCTION_FIELD_VALOR");
    private final String TIME = ProductionPropertiesManager.getValue(getSourceCode(), "PRODUCTION_FIELD_FECHA");
    private final String TIMESTEP = ProductionPropertiesManager.getValue(getSourceCode(), "PRODUCTION_FIELD_TIMESTEP");
    private final String TAG = ProductionPropertiesManager.getValue(getSourceCode(), "PRODUCTION_FIELD_TAG");
    
    protected final SimpleDateFormat DATETIME_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    protected final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd");
    
    // Objetos
    protected ISource source;
    protected JDBCQuery query;
    /**
     * Rows grouped by raw tag, in the order the query returns them.
     */
    private Map<String,List<RMDPerformanceEventData>>    sDataMap;
    /**
     * Newest production value per translated equipment code; this is what getrData returns.
     */
    private Map<String,Double>              rDataMap;
    private List<String> tags;
    
    // SS:
    protected List<RMDSubsystem> subsystems;

    /**
     * When the source is not an AJDBCSource, only a log entry is written and query stays null, so
     * extractData cannot be used on that instance.
     */
    public PITonelajeDiarioServiceExtractor(ISource source, List<RMDSubsystem> ssList) {
        this.source = source;
        subsystems = ssList;
        sDataMap = new HashMap<>();
        rDataMap = new HashMap<>();
        // Recuperar datos de conexion a la fuente
        if (source instanceof AJDBCSource) {
            AJDBCSource jdbcSource = (AJDBCSource) source;
            query = new JDBCQuery(jdbcSource.getConnection());
        } else {
            Logger.getLogger(PITonelajeDiarioServiceExtractor.class.getName()).log(Level.SEVERE, null, "El argumento al APerformanceBasicExtractor debe ser AJDBCSource");
        }
    }

    public void extractData(Date startDate, Date endDate) throws SQLException, NoMappingException, FieldSourceException {
        
        // Formatear a fechas
        String start = DATETIME_FORMATTER.format(startDate).replace(".0", "");
        // Both bounds are sent as text in the "yyyy-MM-dd HH:mm:ss" pattern.
        String end = DATETIME_FORMATTER.format(endDate).replace(".0", "");
        // Query
        String SELECT_STATEMENT = buildQuery(start,end);
        log.info("QUERY ["+SELECT_STATEMENT+"]");
        // After the loop, each tag in the result has a list of rows, and loadDataMap condenses
        // them.
        query.initQuery(SELECT_STATEMENT);
        // Abrir resultset con datos para calcular...
        ResultSet resultSet = query.executeQuery(SELECT_STATEMENT);
        // Recorrer
        while (resultSet.next()) {
            loadSourceData(resultSet);
        }
        // Cargar mapa con data
        loadDataMap();
    }
    
    public void loadSourceData(ResultSet resultSet) throws SQLException{
        String tag              = resultSet.getString(TAG);
        // JDBC getDouble gives 0 for a SQL NULL, so missing values are stored as 0.0 rather than
        // null.
        Double value            = resultSet.getDouble(VALUE);
        Date time               = resultSet.getTimestamp(TIME);
        RMDPerformanceEventData data = new RMDPerformanceEventData(tag, time, value);
        // Cargar al mapa:
        if(sDataMap.get(tag)!=null){
            sDataMap.get(tag).add(data);
        }else{
            List<RMDPerformanceEventData> listData = new ArrayList<>();
            listData.add(data);
            sDataMap.put(tag,listData);
        }
    }
    
    public void loadDataMap(){
        // Iterar el mapa de la data del source
        Set<Map.Entry<String, List<RMDPerformanceEventData>>> entrySet = sDataMap.entrySet();
        Iterator<Map.Entry<String, List<RMDPerformanceEventData>>> mapIterator = entrySet.iterator();
        // Each tag is handled on its own. If two tags translate to the same equipment code, the
        // one iterated later overwrites the earlier in rDataMap.
        while(mapIterator.hasNext()){
            List<RMDPerformanceEventData> dataList = mapIterator.next().getValue();
            // Recuperar el ultimo (con mayor fecha)
            RMDPerformanceEventData selected = null;
            for(RMDPerformanceEventData current: dataList){
                if(selected==null){
                    selected = current;
                }else{
                    // The strict after test keeps the first of rows with equal timestamps. For
                    // example, readings at 08:00, 09:00 and 09:00 select the first 09:00 row.
                    if(current.getFecha().after(selected.getFecha())){
                        selected = current;
                    }
                }
            }
            // Si se obtiene selected, cargarlo al record map, si no, descartar el elemento (vacio)
            if(selected!=null){
                // Maps the tag back to an equipment code using the same mapping that loadTags
                // uses, with the two numeric arguments in the opposite order.
                String codigoEquipo = CodeMapping.findAndTranslateProductionServiceCode(subsystems, selected.getCodigoEquipo(), 5, 0);
                rDataMap.put(codigoEquipo, selected.getProduccion());
            }
            
        }
    }
    
    public String buildQuery(String start, String end) throws NoMappingException{
        
        // Convertir fechas de PI (SRVR) a SQL (SQLSRVR)
        start = PITimeZoneConverter.getPiDateConvertedToServer(start, DATETIME_FORMATTER.toPattern());
        // The range is shifted by PITimeZoneConverter before it goes into the SQL, so the caller's
        // dates are read as PI server times.
        end = PITimeZoneConverter.getPiDateConvertedToServer(end, DATETIME_FORMATTER.toPattern());
        
        String FIELDS = getFields();
        // The two dots name a table in the default schema of database SCHEMA_NAME, in SQL Server
        // syntax. Rows come sorted by tag, then by ascending time.
        String    SELECT_STATEMENT =
                "SELECT " + FIELDS + " "
                + "FROM " + SCHEMA_NAME + ".." + TABLE_NAME + " "
                + "WHERE " + " "
                + getWhere(start, end) + " "
                + "ORDER BY " + TAG + ", " + TIME + " ASC";

        return SELECT_STATEMENT;
    }
    
    private String getFields() {
        return TAG + " "
                + ", " + TIME+" "
                + ", " + VALUE;
    }
    
    private String getWhere(String start, String end){
        // SQL BETWEEN includes both ends of the range, e.g. "TAG IN ('a','b') AND TIME between
        // 'start' and 'end'".
        String where = TAG + " IN (" + loadTags() + ") "
                + "AND " + TIME+" between '"+start+"' and '"+end+"' ";

        return where;
    }
    
    /**
     * Builds a list like "'t1','t2'" with one quoted tag per subsystem. Subsystems must not be
     * empty: with no tags the string is "", and substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    private String loadTags(){
        String loadedTags = "";
        for (RMDSubsystem ss : subsystems) {
            // Recuperar tag segun destino del ss:
            String tag = CodeMapping.findAndTranslateProductionServiceCode(subsystems, ss.getNickname(), 0, 5);
            // Cargar a la lista
            loadedTags += "'" + tag + "',";
        }
        // Eliminar ultimo delimitador
        int tagListLength = loadedTags.length() - 1;
        loadedTags = loadedTags.substring(0, tagListLength);
        return loadedTags;
    }
    
    public int getSourceCode(){
        return 1;
    }
    
    public Map<String,Double> getrData(){
        return rDataMap;
    }
    
}
