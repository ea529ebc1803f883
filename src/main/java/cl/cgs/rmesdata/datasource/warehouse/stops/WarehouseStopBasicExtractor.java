package cl.cgs.rmesdata.datasource.warehouse.stops;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.datasource.base.query.jdbc.JDBCQueryBuilder;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.pisystem.stops.PITimeZoneConverter;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSourceSQLServer;
import cl.cgs.rmesdata.extract.stops.AJDBCStopBasicExtractor;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.RMDValidationManager;
import cl.cgs.rmesdata.transform.core.data.stops.ARMDStop;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.stop.StopModeManager;
import cl.cgs.rmesdata.transform.core.manager.stop.StopPropertiesManager;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.persistence.RMDPersistent;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;
import cl.cgs.rmesdata.utilities.ShiftUtilities;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehouseStopBasicExtractor extends AJDBCStopBasicExtractor {

	private final static PluginLogger log = PluginServices.getLogger(WarehouseStopBasicExtractor.class);
	
	private List<Integer> importedIndexes;

	private Date lastDate;
	
	public WarehouseStopBasicExtractor(
			ISource dataSource,
			List<RMDSubsystem> subsystems, 
			Map<String, Double> filters,
			FieldSource fieldSource) {
		super(dataSource, subsystems,  filters, fieldSource);
		this.importedIndexes = new ArrayList<Integer>();
		this.lastDate = null;
	}
		
	@Override
	public String buildQuery(String start, String end) throws NoMappingException {
		// Both bounds are shifted to the server time zone before being written into the filter,
		// because the stored timestamps are in server time. Rows read back are shifted the other
		// way through convertToReal.
		start = PITimeZoneConverter.getDateConvertedToServer(start, DATETIME_FORMATTER.toPattern());
		end = PITimeZoneConverter.getDateConvertedToServer(end, DATETIME_FORMATTER.toPattern());
		
		String FIELDS = this.getStatementSelect();
		String TAG_FILTER = this.getStatementWhereTag(properties, subsystems);
		String TIME_FILTER = this.getStatementWhereTime(start, end);
		
		// Rows come back ordered by start time and then equipment code. The per-equipment lists
		// built in loadSourceData therefore keep chronological order, which
		// cerrarDetencionesAbiertas depends on when it looks at the following stop.
		String FIELDS_TO_SORT = FIELD_FECHA_INICIO + ", " + FIELD_CODIGO_EQUIPO;
		
		// SQL Server tables are qualified as SCHEMA.dbo.TABLE. Other sources use SCHEMA.TABLE.
		String tableName = (source instanceof WarehouseSourceSQLServer) ? "dbo." + TABLE_NAME : TABLE_NAME;
			
		return "SELECT " + FIELDS + 
				" FROM " + SCHEMA_NAME + "." + tableName+ 
				" WHERE " + TAG_FILTER + 
				" AND " + TIME_FILTER + 
				" ORDER BY " + FIELDS_TO_SORT;
	}
	

	@Override
	public String buildQueryCloseDate() throws NoMappingException {
		String tableName = (source instanceof WarehouseSourceSQLServer) ? "dbo." + TABLE_NAME : TABLE_NAME;
		// The column alias is fixed as fecha_hora_termino whatever FIELD_FECHA_TERMINO is mapped
		// to, so the caller reads the result under that name.
		return "SELECT  MAX(" + FIELD_FECHA_TERMINO + ") " + "fecha_hora_termino" + " FROM " + SCHEMA_NAME + "." + tableName;
	}
	
	@Override
	public String buildQueryToExport(String closeDate)
			throws NoMappingException {

		String FIELDS = this.getStatementSelectToExport(closeDate);
		String TAG_FILTER = this.getStatementWhereTag(properties, subsystems);
		String VALIDATE_FILTER = this.getValidateFilter();
		
		String FIELDS_TO_SORT = FIELD_FECHA_INICIO + ", " + FIELD_CODIGO_EQUIPO;
		
		String tableName = (source instanceof WarehouseSourceSQLServer) ? "dbo." + TABLE_NAME : TABLE_NAME;
		
		return "SELECT " + FIELDS + 
				" FROM " + SCHEMA_NAME + "." + tableName + 
				" WHERE " + TAG_FILTER + 
				" AND " + VALIDATE_FILTER + 
				" ORDER BY " + FIELDS_TO_SORT;
	}
	
	/**
	 * Obtiene la sentencia que filtra la tabla por equipos
	 * @param properties
	 * @param subsystems
	 * @return
	 * @throws NoMappingException
	 */
	private String getStatementWhereTag(
			StopPropertiesManager properties, 
			List<RMDSubsystem> subsystems
			) throws NoMappingException {
		// Mapped field 4 is the column holding the equipment tag. The IN list is built from the
		// subsystems' tag values, so an empty subsystem list may yield an empty IN set.
		String fieldStr = properties.getFieldName(4);
		return fieldStr + " IN " + JDBCQueryBuilder.getSetTagValues(0, subsystems);
	}
	
	
	/**
	 * Obtiene la sentencia que filtra la tabla por detenciones validadas
	 * @return
	 */
	private String getValidateFilter() {
		return this.FIELD_VALIDAR + " = 1";
	}
	
	/**
	 * Obtiene la sentencia que filtra la tabla por detenciones activas
	 * @return
	 */
	private String getActiveFilter() {
		return this.FIELD_ACTIVA + " = 1";
	}

	/**
	 * Obtiene la sentencia que filtra la tabla por fecha
	 * @param start
	 * @param end
	 * @return
	 */	
	private String getStatementWhereTime(String start, String end){
		start = "'" + start + "'";
		end = "'" + end + "'";
		
		// SQL Server gets an explicit CONVERT with style 120 (yyyy-mm-dd hh:mi:ss), so the bound
		// must already be in that shape. Other sources compare against the bare quoted literal and
		// rely on implicit conversion.
		if(source instanceof WarehouseSourceSQLServer){
			start = "CONVERT(DATETIME, " + start + ", 120)";
			end =  "CONVERT(DATETIME, " + end + ", 120)";
		}
		
		// Matches any stop that overlaps [start, end): one starting inside the window, one
		// starting before it and ending after it or still open, or one ending inside it. For a
		// window of 08:00 to 20:00, a stop from 06:00 to 09:00 is caught by the third branch, and
		// one from 06:00 with no end by the second.
		return "((" +
				FIELD_FECHA_INICIO + " >= " + start + 
				" AND " + FIELD_FECHA_INICIO + " <  " + end + ")" +
				" OR (" + FIELD_FECHA_INICIO + " < " + start + 
				" AND (" + FIELD_FECHA_TERMINO + " > " + end + 
				" OR " + FIELD_FECHA_TERMINO + " IS NULL))" +
				" OR (" + FIELD_FECHA_TERMINO + " >= " + start + 
				" AND " + FIELD_FECHA_TERMINO + " < " + end + "))";
	}

	/**
	 * Obtiene la sentencia que indica todos los campos del select
	 * @return
	 */
	private String getStatementSelect(){
		String stmt = "";
		
		// Selects every mapped field in StopModeManager order. The trailing ", " is cut off
		// afterwards, which assumes NUMBER_OF_FIELDS_REAL is at least 1; with zero fields
		// substring would get a negative end index and throw.
		for(int i = 0 ; i < StopModeManager.NUMBER_OF_FIELDS_REAL ; i++){
			stmt += properties.getFieldName(i) + ", ";
		}
		
		stmt = stmt.substring(0, stmt.length()-2);
		return stmt;
	}
	

	/**
	 * Obtiene la sentencia select para exportar datos
	 * @param dateClose fecha de cierre de extracciones anteriores
	 * @return la sentencia select
	 */
	private String getStatementSelectToExport(String dateClose) {
		
		String stmt = "";
		
		for(int i = 0 ; i < StopModeManager.NUMBER_OF_FIELDS_REAL ; i++){
			
			// Open stops, whose end is NULL, are exported with closeDate as their end, and the
			// column is always aliased fecha_hora_termino so loadSourceDataToExport can read it by
			// that name. The non-SQL Server branch parses closeDate as dd-mm-yyyy hh:mi:ss, while
			// the SQL Server branch uses style 120, so the caller has to pass the format matching
			// the source.
			if (i == StopModeManager.getIndexFromKey("Fecha Término Parada")){
				
				String convertedDate = "STR_TO_DATE('" + dateClose + "', '%d-%m-%Y %H:%i:%s')";
				String tmpStmt = "(CASE WHEN " + properties.getFieldName(i) + " IS NULL THEN " + convertedDate + " ELSE " + properties.getFieldName(i)+ " END ) AS ";
				
				if(source instanceof WarehouseSourceSQLServer){
					convertedDate = "CONVERT(DATETIME, '" + dateClose + "', 120)";
					tmpStmt = "(CASE WHEN " + properties.getFieldName(i) + " IS NULL THEN " + convertedDate + " ELSE " + properties.getFieldName(i) + "  END) " ;
				}
				stmt += tmpStmt;
						
				stmt += "fecha_hora_termino, ";
			}else{
				stmt += properties.getFieldName(i) + ", ";
			}
		}
		
		stmt = stmt.substring(0, stmt.length()-2);
		return stmt;
	}

	@Override
	public void loadSourceData(ResultSet resultSet) throws SQLException {

		//variables de la instancia de detención
		Integer id = null;
		Boolean validada = false;
		String codigoDetencion = null;
		Date fechaInicioDetencion = null;
		Date fechaTerminoDetencion = null;
		Long duracion = null;
		String codigo = "";
		String destinoFinal = Keys.NO_CONFIGURADO;
		Double costo = 0.0;
		String tipo = Keys.NO_CONFIGURADO;
		String sintoma = Keys.NO_CONFIGURADO;
		String modo = Keys.NO_CONFIGURADO;
		String causa = Keys.NO_CONFIGURADO;
		String orden = Keys.NO_CONFIGURADO;
		String aviso = Keys.NO_CONFIGURADO;
		Boolean enviarAviso = false;
		String usuarioUltimaMod = "";
		Date fechaUltimaMod = null;
		Boolean detieneSistema = true;
		String comentario = "";
		Long[] tiemposMantenimiento = new Long[3];
		// Each slot starts as the raw bit pattern of 0.0, which is 0L. Every slot is overwritten
		// when its field index is reached, because getLong never returns null.
		tiemposMantenimiento[0] = Double.doubleToLongBits(0.0);
		tiemposMantenimiento[1] = Double.doubleToLongBits(0.0);
		tiemposMantenimiento[2] = Double.doubleToLongBits(0.0);
		boolean activa = true;
		//recorrido por campos
		for(int fieldIndex = 0 ; fieldIndex < StopModeManager.NUMBER_OF_FIELDS_REAL ; fieldIndex++){
						
			//obtenemos el id de la detención
			if(fieldIndex == StopModeManager.getIndexFromKey("Id")){
				id = resultSet.getInt("id");
			}
			
			//obtenemos el estado de validación
			else if(fieldIndex == StopModeManager.getIndexFromKey("Validar")){
				validada = resultSet.getBoolean("validar");
			}
			
			//obtenemos el código de la detención
			else if(fieldIndex == StopModeManager.getIndexFromKey("Código Detención")){
				codigoDetencion = resultSet.getString("codigo_detencion");
			}
			
			//obtenemos la fecha de inicio
			else if(fieldIndex == StopModeManager.getIndexFromKey("Fecha Inicio Parada")){
				fechaInicioDetencion = resultSet.getTimestamp("fecha_hora_inicio");
				// A NULL start or end timestamp is passed to convertToReal as null. A NULL end is
				// what later marks the stop as open.
				fechaInicioDetencion = PITimeZoneConverter.convertToReal(fechaInicioDetencion);
			}
			
			//obtenemos la fecha de término
			else if(fieldIndex == StopModeManager.getIndexFromKey("Fecha Término Parada")){
				fechaTerminoDetencion = resultSet.getTimestamp("fecha_hora_termino");
				fechaTerminoDetencion = PITimeZoneConverter.convertToReal(fechaTerminoDetencion);
			}
			
			//obtenemos la duración
			else if(fieldIndex == StopModeManager.getIndexFromKey("Duración")){
				duracion = resultSet.getLong("duracion");
			}
			
			//obtenemos los códigos de equipo
			else if(fieldIndex ==StopModeManager.getIndexFromKey("Codigo Equipo RMES") ){
				// ResultSet.getString returns null for SQL NULL, so the ternary keeps the default
				// "". In contrast, getLong, getDouble and getBoolean return 0 or false on NULL and
				// never null, so their null checks never fall back to the default.
				String codigoEquipo = resultSet.getString("codigo_equipo");		
				codigo = (codigoEquipo != null) ? codigoEquipo : codigo;				
			}
			
			//obtenemos el costo de perdida
			else if(fieldIndex ==StopModeManager.getIndexFromKey("Costo")){
				Double costoDet = resultSet.getDouble("costo");
				costo = (costoDet != null) ? costoDet : costo;
			}
			
			//obtenemos el destino final
			else if (fieldIndex == StopModeManager.getIndexFromKey("Destino Final del Evento")){
				String dFinal = resultSet.getString("destino_final");
				// Validation runs on the raw value before NO_CONFIGURADO is substituted, so it
				// sees null when the column is empty. It depends on codigo, so the equipment field
				// must come earlier in the index order for the real code to be passed.
				RMDValidationManager.validateDestinoFinal(codigo, dFinal);
				destinoFinal = (dFinal != null)? dFinal : destinoFinal;
			}
			
			//obtenemos el tipo de detención
			else if(fieldIndex ==StopModeManager.getIndexFromKey("Tipo")){
				String tipoD = resultSet.getString("tipo");
				tipo = (tipoD != null) ? tipoD : tipo;
			}
			
			//obtenemos el síntoma
			else if(fieldIndex == StopModeManager.getIndexFromKey("Síntoma")){
				String sintomaD = resultSet.getString("sintoma");
				sintoma = (sintomaD != null) ? sintomaD.trim() : sintoma;
			}
			
			//obtenemos el modo
			else if(fieldIndex == StopModeManager.getIndexFromKey("Modo")){
				String modoD = resultSet.getString("modo");
				modo = (modoD != null) ? modoD.trim() : modo;
			}
			
			//obtenemos la causa
			else if(fieldIndex== StopModeManager.getIndexFromKey("Causa")){
				String causaD = resultSet.getString("causa");
				causa = (causaD != null) ? causaD.trim() : causa;
			}
			
			//Obtenemos la orden
			else if(fieldIndex == StopModeManager.getIndexFromKey("Orden")){
				String ordenD = resultSet.getString("orden");
				orden = (ordenD != null) ? ordenD.trim() : orden;
			}
			
			//Obtenemos el aviso
			else if(fieldIndex == StopModeManager.getIndexFromKey("Aviso")){
				String avisoString = resultSet.getString("aviso");
				aviso = (avisoString != null) ? avisoString.trim() : aviso ;
			}

			//Obtenemos el estado de envío como aviso
			else if(fieldIndex == StopModeManager.getIndexFromKey("Enviar como Aviso")){
				enviarAviso = resultSet.getBoolean("enviar_aviso");
			}
						
			//Obtenemos el usuario que realizó la última modificación
			else if(fieldIndex == StopModeManager.getIndexFromKey("Usuario Última Modificación")){
				String usuarioString = resultSet.getString("usuario_ultima_mod");
				usuarioUltimaMod = (usuarioString != null) ? usuarioString.trim() : usuarioUltimaMod;
			}
						
			//Obtenemos la fecha de la última modificación
			else if(fieldIndex == StopModeManager.getIndexFromKey("Fecha Última Modificación")){
				fechaUltimaMod = resultSet.getTimestamp("fecha_ultima_mod");
			}
						
			//Obtenemos el estado del campo detiene sistema
			else if(fieldIndex == StopModeManager.getIndexFromKey("Detiene Sistema")){
				detieneSistema = resultSet.getBoolean("detiene_sistema");
			}
						
			//Obtenemos el comentario
			else if(fieldIndex == StopModeManager.getIndexFromKey("Comentario")){
				String comment = resultSet.getString("comentario");
				comentario = (comment != null) ? comment : comentario;
			}
			
			else if (fieldIndex == StopModeManager.getIndexFromKey("Tiempo administrativo")) {
				Long tiempoAdm = resultSet.getLong("tiempo_administracion");
				tiemposMantenimiento[0] = (tiempoAdm != null) ? tiempoAdm : tiemposMantenimiento[0];
			}
			
			else if (fieldIndex == StopModeManager.getIndexFromKey("Tiempo_Apoyo_Logistico")) {
				Long tiempoLog = resultSet.getLong("tiempo_logistico");
				tiemposMantenimiento[1] = (tiempoLog != null) ? tiempoLog : tiemposMantenimiento[1];
			}
			
			else if (fieldIndex == StopModeManager.getIndexFromKey("Tiempo de ejecución")) {
				Long TiempoEjc = resultSet.getLong("tiempo_ejecucion");
				tiemposMantenimiento[2] = (TiempoEjc != null) ? TiempoEjc : tiemposMantenimiento[2];
			}

			//Obtenemos si la detencion esta activa
			else if(fieldIndex == StopModeManager.getIndexFromKey("Activa")){
				activa = resultSet.getBoolean("activa");
			}
						
		}
		
		IRMDStop rData = StopModeManager.create(fechaInicioDetencion, fechaTerminoDetencion, duracion, codigo);
		
		rData.setDuracionDetencion(duracion);
		// A missing end time marks the stop as open. That flag decides below whether the status
		// check may override the validation entered in the row.
		if(fechaTerminoDetencion == null)
			rData.setAbierta(true);
		
		rData.setCodigoDetencion(codigoDetencion);
		rData.setValidada(validada);
		rData.setCostoDetencion(costo);
		rData.setDestinoFinal(destinoFinal);
		rData.setTipoDetencion(tipo);
		rData.setSintomaFalla(sintoma);
		rData.setModoFalla(modo);
		rData.setCausaFalla(causa);
		rData.setOrden(orden);
		rData.setAviso(aviso);
		rData.setEnviarAviso(enviarAviso);
		rData.setUsuarioUltimaMod(usuarioUltimaMod);
		rData.setFechaUltimaMod(fechaUltimaMod);
		rData.setDetieneSistema(detieneSistema);
		rData.setComentario(comentario);
		rData.setTiemposMantenimiento(tiemposMantenimiento);
		rData.setId(id);
		rData.setActiva(activa);
		rData.setRegistrada(true);	
		
		//Validamos la detencion con las mínimas preferencias
		RMDPersistent preferences = RMDDataManager.getInstance().getData();	
		
		Map<String, Boolean> mapTupleType = preferences.getMapTupleType();

		List<Boolean> minFields = preferences.getStopMinFields();
		
		rData.setStatus(minFields);
				
		//Validamos si la detención se ingreso como valida	
		boolean isValid = validada && (rData.getStatus() == 4 || rData.getStatus() == 3);
		//Para detenciones abiertas solo consideramos el estado de validación ingresado
		if(rData.isAbierta())
			rData.setValidada(validada);
		else
			rData.setValidada(isValid);
					
		// Non-DNC stops are added once per warehouse id. importedIndexes persists across calls, so
		// a row seen again in a later query, such as an overlapping window, is skipped.
		if(!rData.getTipoDetencion().equals(TupleType.DNC.getName())){
			//Importamos la detencion si no ha sido importada.
			if(!importedIndexes.contains(id)){
				List<IRMDStop> rDataList = rDataMap.get(codigo);
				if(rDataList == null){
					rDataList = new ArrayList<IRMDStop>();
					rDataMap.put(codigo, rDataList);
				}
				
				rDataList.add(rData);
				this.importedIndexes.add(rData.getId());
			}
			
		}else{
			//Evaluamos primero si las detenciones DNC se encuentran activas.
			if(mapTupleType.get(TupleType.DNC.getName())){
				//La detencion no ha sido importada
				if(!importedIndexes.contains(id)){					
					//Si la detencion DNC no es final entonces la importamos
					if(!isFinalFilteredDetention(rData)){
						//La detencion no ha sido importada.
						if(!importedIndexes.contains(id)){
							List<IRMDStop> rDataList = rDataMap.get(codigo);
							if(rDataList == null){
								rDataList = new ArrayList<IRMDStop>();
								rDataMap.put(codigo, rDataList);
							}
							
							rDataList.add(rData);
							this.importedIndexes.add(rData.getId());
						}
					}else{
						//Las detenciones finales se guardan como historial cuando DNC esta activo.
						if(DNCActive){
							rData.setValidada(true);
							if(hDataMap.containsKey(codigo)){	
								hDataMap.get(codigo).add(rData);						
							}else{
								List<IRMDStop> hList = new ArrayList<IRMDStop>();	
								hList.add(rData);							
								hDataMap.put(codigo, hList);
							}
							importedIndexes.add(rData.getId());
						}
					}
				}
			}
		}
		
	}

	@Override
	public void setData(Map<String, List<IRMDStop>> rDataMap) {
		this.rDataMap = rDataMap;
	}
	
	@Override
	public int getSourceCode() {
		// Fixed identifier for this source.
		return 13;
	}

	/**
	 * Returns the live list, so changes made by callers affect duplicate detection in
	 * loadSourceData.
	 */
	public List<Integer> getImportedIndexes() {
		return importedIndexes;
	}

	public Date getLastDate() {
		return lastDate;
	}

	public void setLastDate(Date lastDate) {
		this.lastDate = lastDate;
	}
	
	/**
	 * Método que se encarga de cargar los datos de la base de datos para exportar.
	 * 
	 * @param resultSet con los datos traidos mediante la query.
	 * @return la detención cargada desde la fila actual.
	 * @throws SQLException error del sql.
	 */
	@Override
	public IRMDStop loadSourceDataToExport(ResultSet resultSet) throws SQLException {
		
		//variables de la instancia de detención
		Integer id = null;
		Boolean validada = false;
		String codigoDetencion = null;
		Date fechaInicioDetencion = null;
		Date fechaTerminoDetencion = null;
		Long duracion = null;
		String codigo = "";
		String destinoFinal = Keys.NO_CONFIGURADO;
		Double costo = 0.0;
		String tipo = Keys.NO_CONFIGURADO;
		String sintoma = Keys.NO_CONFIGURADO;
		String modo = Keys.NO_CONFIGURADO;
		String causa = Keys.NO_CONFIGURADO;
		String orden = Keys.NO_CONFIGURADO;
		String aviso = Keys.NO_CONFIGURADO;
		Boolean enviarAviso = false;
		String usuarioUltimaMod = "";
		Date fechaUltimaMod = null;
		Boolean detieneSistema = true;
		String comentario = "";
		Long[] tiemposMantenimiento = new Long[3];
		tiemposMantenimiento[0] = Double.doubleToLongBits(0.0);
		tiemposMantenimiento[1] = Double.doubleToLongBits(0.0);
		tiemposMantenimiento[2] = Double.doubleToLongBits(0.0);
		boolean activa = true;
		//recorrido por campos
		for(int fieldIndex = 0 ; fieldIndex < StopModeManager.NUMBER_OF_FIELDS_REAL ; fieldIndex++){
						
			//obtenemos el id de la detención
			if(fieldIndex == StopModeManager.getIndexFromKey("Id")){
				id = resultSet.getInt("id");
			}
			
			//obtenemos el estado de validación
			else if(fieldIndex == StopModeManager.getIndexFromKey("Validar")){
				validada = resultSet.getBoolean("validar");
			}
			
			//obtenemos el código de la detención
			else if(fieldIndex == StopModeManager.getIndexFromKey("Código Detención")){
				codigoDetencion = resultSet.getString("codigo_detencion");
			}
			
			//obtenemos la fecha de inicio
			else if(fieldIndex == StopModeManager.getIndexFromKey("Fecha Inicio Parada")){
				fechaInicioDetencion = resultSet.getTimestamp("fecha_hora_inicio");
				fechaInicioDetencion = PITimeZoneConverter.convertToReal(fechaInicioDetencion);
			}
			
			//obtenemos la fecha de término
			else if(fieldIndex == StopModeManager.getIndexFromKey("Fecha Término Parada")){
				fechaTerminoDetencion = resultSet.getTimestamp("fecha_hora_termino");
				fechaTerminoDetencion = PITimeZoneConverter.convertToReal(fechaTerminoDetencion);
			}
			
			//obtenemos la duración
			else if(fieldIndex == StopModeManager.getIndexFromKey("Duración")){
				duracion = resultSet.getLong("duracion");
			}
			
			//obtenemos los códigos de equipo
			else if(fieldIndex ==StopModeManager.getIndexFromKey("Codigo Equipo RMES") ){
				String codigoEquipo = resultSet.getString("codigo_equipo");		
				codigo = (codigoEquipo != null) ? codigoEquipo : codigo;				
			}
			
			//obtenemos el costo de perdida
			else if(fieldIndex ==StopModeManager.getIndexFromKey("Costo")){
				Double costoDet = resultSet.getDouble("costo");
				costo = (costoDet != null) ? costoDet : costo;
			}
			
			//obtenemos el destino final
			else if (fieldIndex == StopModeManager.getIndexFromKey("Destino Final del Evento")){
				String dFinal = resultSet.getString("destino_final");
				destinoFinal = (dFinal != null)? dFinal : destinoFinal;
			}
			
			//obtenemos el tipo de detención
			else if(fieldIndex ==StopModeManager.getIndexFromKey("Tipo")){
				String tipoD = resultSet.getString("tipo");
				tipo = (tipoD != null) ? tipoD : tipo;
			}
			
			//obtenemos el síntoma
			else if(fieldIndex == StopModeManager.getIndexFromKey("Síntoma")){
				String sintomaD = resultSet.getString("sintoma");
				sintoma = (sintomaD != null) ? sintomaD.trim() : sintoma;
			}
			
			//obtenemos el modo
			else if(fieldIndex == StopModeManager.getIndexFromKey("Modo")){
				String modoD = resultSet.getString("modo");
				modo = (modoD != null) ? modoD.trim() : modo;
			}
			
			//obtenemos la causa
			else if(fieldIndex== StopModeManager.getIndexFromKey("Causa")){
				String causaD = resultSet.getString("causa");
				causa = (causaD != null) ? causaD.trim() : causa;
			}
			
			//Obtenemos la orden
			else if(fieldIndex == StopModeManager.getIndexFromKey("Orden")){
				String ordenD = resultSet.getString("orden");
				orden = (ordenD != null) ? ordenD.trim() : orden;
			}
			
			//Obtenemos el aviso
			else if(fieldIndex == StopModeManager.getIndexFromKey("Aviso")){
				String avisoString = resultSet.getString("aviso");
				aviso = (avisoString != null) ? avisoString.trim() : aviso ;
			}

			//Obtenemos el estado de envío como aviso
			else if(fieldIndex == StopModeManager.getIndexFromKey("Enviar como Aviso")){
				enviarAviso = resultSet.getBoolean("enviar_aviso");
			}
						
			//Obtenemos el usuario que realizó la última modificación
			else if(fieldIndex == StopModeManager.getIndexFromKey("Usuario Última Modificación")){
				String usuarioString = resultSet.getString("usuario_ultima_mod");
				usuarioUltimaMod = (usuarioString != null) ? usuarioString.trim() : usuarioUltimaMod;
			}
						
			//Obtenemos la fecha de la última modificación
			else if(fieldIndex == StopModeManager.getIndexFromKey("Fecha Última Modificación")){
				fechaUltimaMod = resultSet.getTimestamp("fecha_ultima_mod");
			}
						
			//Obtenemos el estado del campo detiene sistema
			else if(fieldIndex == StopModeManager.getIndexFromKey("Detiene Sistema")){
				detieneSistema = resultSet.getBoolean("detiene_sistema");
			}
						
			//Obtenemos el comentario
			else if(fieldIndex == StopModeManager.getIndexFromKey("Comentario")){
				String comment = resultSet.getString("comentario");
				comentario = (comment != null) ? comment : comentario;
			}
			
			else if (fieldIndex == StopModeManager.getIndexFromKey("Tiempo administrativo")) {
				Long tiempoAdm = resultSet.getLong("tiempo_administracion");
				tiemposMantenimiento[0] = (tiempoAdm != null) ? tiempoAdm : tiemposMantenimiento[0];
			}
			
			else if (fieldIndex == StopModeManager.getIndexFromKey("Tiempo_Apoyo_Logistico")) {
				Long tiempoLog = resultSet.getLong("tiempo_logistico");
				tiemposMantenimiento[1] = (tiempoLog != null) ? tiempoLog : tiemposMantenimiento[1];
			}
			
			else if (fieldIndex == StopModeManager.getIndexFromKey("Tiempo de ejecución")) {
				Long TiempoEjc = resultSet.getLong("tiempo_ejecucion");
				tiemposMantenimiento[2] = (TiempoEjc != null) ? TiempoEjc : tiemposMantenimiento[2];
			}

			//Obtenemos si la detencion esta activa
			else if(fieldIndex == StopModeManager.getIndexFromKey("Activa")){
				activa = resultSet.getBoolean("activa");
			}
						
		}
		
		IRMDStop rData = StopModeManager.create(fechaInicioDetencion, fechaTerminoDetencion, duracion, codigo);
		
		// A null stop code is exported as an empty string. Unlike loadSourceData, this path sets
		// neither duracion nor the open flag on the stop after create.
		if (codigoDetencion == null) {
			rData.setCodigoDetencion("");
		} else {
			rData.setCodigoDetencion(codigoDetencion);
		}
		
		rData.setValidada(validada);
		rData.setCostoDetencion(costo);
		rData.setDestinoFinal(destinoFinal);
		rData.setTipoDetencion(tipo);
		rData.setSintomaFalla(sintoma);
		rData.setModoFalla(modo);
		rData.setCausaFalla(causa);
		rData.setOrden(orden);
		rData.setAviso(aviso);
		rData.setEnviarAviso(enviarAviso);
		rData.setUsuarioUltimaMod(usuarioUltimaMod);
		rData.setFechaUltimaMod(fechaUltimaMod);
		rData.setDetieneSistema(detieneSistema);
		rData.setComentario(comentario);
		rData.setTiemposMantenimiento(tiemposMantenimiento);
		rData.setId(id);
		rData.setActiva(activa);
		rData.setRegistrada(true);
		return rData;
	}
	
	/**
	 * Método que se encarga de obtener las tuplas validadas y activas de los equipos.
	 * 
	 * @return map con tuplas mapeadas por {@code <Nick Tuple, Tuplas> }
	 * @throws SQLException error en la bd.
	 * @throws NoMappingException error si no se ha encontrado mapeo.
	 * @throws FieldSourceException
	 */
	public Map<String, List<Tuple>> extractDataToTuples() throws SQLException, NoMappingException, FieldSourceException {
		
		Map<String, List<Tuple>> tupleMap = new HashMap<String, List<Tuple>>();
	
		// Only these columns are selected, and loadTupleFromDB reads them by these same names.
		// Both lists must change together.
		String[] tupleFields = {FIELD_FECHA_INICIO, FIELD_FECHA_TERMINO, FIELD_CODIGO_EQUIPO, FIELD_TIPO, FIELD_COSTO,
								FIELD_SINTOMA, FIELD_MODO, FIELD_CAUSA, FIELD_ORDEN, FIELD_DETIENE_SISTEMA, FIELD_COMENTARIO};
		
		String SELECT_STATEMENT = buildExportQuery(tupleFields);
		
		log.debug("QUERY [" + SELECT_STATEMENT + "]");

		//Ejecutamos la query contra el almacén
		query.initQuery(SELECT_STATEMENT);
		ResultSet resultSetToExport = query.executeQuery(SELECT_STATEMENT);
		
		//itera sobre los datos del resultset
		while(resultSetToExport.next()){
			
			//carga los datos obtenidos desde el almacen al model Tuple
			Tuple data = loadTupleFromDB(resultSetToExport);
			
			//solo se consideran tuplas de al menos un segundo
			if(data.getDuration() >= 1000){
				//agregamos la tupla al registro indicado por el nombre del equipo
				if(tupleMap.containsKey(data.getNickTuple())){			
					tupleMap.get(data.getNickTuple()).add(data);	
				}else{		
					List<Tuple> tupleList = new ArrayList<Tuple>();	
					tupleList.add(data);							
					tupleMap.put(data.getNickTuple(), tupleList);
				}
			}
		}
				
		return tupleMap;
	}

	/**
	 * Construye la query sql que obtendrá los datos a exportar al sistema.
	 * 
	 * @param fieldList campos a seleccionar.
	 * @return la query sql en {@link String}
	 * @throws NoMappingException error si no se ha encontrado mapeo.
	 */
	private String buildExportQuery(String[] fieldList) throws NoMappingException {
		String tableName = (source instanceof WarehouseSourceSQLServer) ? "dbo." + TABLE_NAME : TABLE_NAME;
		String FIELDS = "";

		for(int i = 0 ; i < fieldList.length ; i++){
			FIELDS += fieldList[i] + ", ";
		}
		
		FIELDS = FIELDS.substring(0, FIELDS.length() - 2 );
		String TAG_FILTER = this.getStatementWhereTag(properties, subsystems);
		String VALIDATE_FILTER = this.getValidateFilter();
		// Only stops that are both validated and active (value 1) are exported as tuples. No time
		// window applies here.
		String ACTIVE_FILTER = this.getActiveFilter();
		
		String FIELDS_TO_SORT = FIELD_FECHA_INICIO + ", " + FIELD_CODIGO_EQUIPO;
		
		return "SELECT " + FIELDS + 
				" FROM " + SCHEMA_NAME + "." + tableName + 
				" WHERE " + TAG_FILTER + 
				" AND " + VALIDATE_FILTER + 
				" AND " + ACTIVE_FILTER +
				" ORDER BY " + FIELDS_TO_SORT;
	}
	
	/**
	 * Carga los datos en un tuple obtenidos desde el resultSet de la base de datos.
	 * 
	 * @param resultSet con los datos desde el almacen.
	 * @return model tuple con los datos obtenidos.
	 * @throws SQLException error del sql.
	 */
	private Tuple loadTupleFromDB(ResultSet resultSet) throws SQLException {
	
		//El intervalo inicial se lee desde el almacen
		Date fechaInicioDetencion = null;
		//El intervalo final se lee del almacen
		Date fechaTerminoDetencion = null;
		//Campo que indica el código de equipo
		String codigo = "";
		//campo que indica el costo
		Double costo = 0.0;
		//campo que indica el tipo
		String tipo = Keys.NO_CONFIGURADO;
		//campo que indica el síntoma
		String sintoma = Keys.NO_CONFIGURADO;
		//campo que indica el modo
		String modo = Keys.NO_CONFIGURADO;
		//campo que indica la causa
		String causa = Keys.NO_CONFIGURADO;
		//campo que indica la orden
		String orden = Keys.NO_CONFIGURADO;
		//campo que indica si la detención detiene el sistema
		Boolean detieneSistema = true;
		//campo que indica el comentario ingresado al auditarla
		String comentario = "";		
		
		//Indica si tiene un tipo de status exception
		boolean typeStatusException = false;
		
		//Lee la fecha inicial del almacen
		fechaInicioDetencion = resultSet.getTimestamp(FIELD_FECHA_INICIO);
		
		//Lee la fecha final del almacen
		fechaTerminoDetencion = resultSet.getTimestamp(FIELD_FECHA_TERMINO);
				
		//En caso de que la fecha final se encuentre vacía se autocompleta con la fecha de termino del turno
		if(fechaTerminoDetencion == null){
			// An open stop is given the end of the current shift as its end. Its duration
			// therefore depends on when the export runs.
			fechaTerminoDetencion = ShiftUtilities.getCurrentShiftEnd();
		}
		
		//Inicializamos la tupla
		Tuple tuple = new Tuple(fechaInicioDetencion, fechaTerminoDetencion);
		
		//Obtenemos los códigos de equipo
		String codigoEquipo = resultSet.getString(FIELD_CODIGO_EQUIPO);		
		codigo = (codigoEquipo != null) ? codigoEquipo : codigo;
		tuple.setNickTuple(codigo);
		
		
		//obtenemos el costo de perdida
		Double costoDet = resultSet.getDouble(FIELD_COSTO);
		costo = (costoDet != null) ? costoDet : costo;
		tuple.setCost(costo);
		
			
		//obtenemos el tipo de detención
		String tipoD = resultSet.getString(FIELD_TIPO);
		tipo = (tipoD != null) ? tipoD : tipo;
		if(!tipo.equals(Keys.NO_CONFIGURADO)) {
			TupleType tt = TupleType.parse(tipo);
			tuple.setTupleType(tt);
			
			// For DDL types, blank symptom, mode and cause keep NO_CONFIGURADO. For every other
			// type they become "-1". An unconfigured type is also treated as non-DDL.
			typeStatusException = tt.isDDL();
		}
			
		//obtenemos el síntoma
		String sintomaD = resultSet.getString(FIELD_SINTOMA);
		sintoma = (sintomaD != null) ? sintomaD.trim() : sintoma;
		if(sintoma.equals(Keys.NO_CONFIGURADO) && !typeStatusException)
			sintoma = "-1";	
		tuple.setSymptomId(sintoma);
			
		//obtenemos el modo
		String modoD = resultSet.getString(FIELD_MODO);
		modo = (modoD != null) ? modoD.trim() : modo;
		if(modo.equals(Keys.NO_CONFIGURADO) && !typeStatusException)
			modo = "-1";	
		tuple.setFailureModeId(modo);
					
			
		//obtenemos la causa
		String causaD = resultSet.getString(FIELD_CAUSA);
		causa = (causaD != null) ? causaD.trim() : causa;
		if(causa.equals(Keys.NO_CONFIGURADO) && !typeStatusException)
			causa = "-1";	
		tuple.setCauseId(causa);
			
		//Obtenemos la orden
		String ordenD = resultSet.getString(FIELD_ORDEN);
		orden = (ordenD != null) ? ordenD.trim() : orden;
		// The order is mapped to "-1" whether blank or unconfigured, regardless of type.
		if(orden.equals(Keys.NO_CONFIGURADO) || orden.equals(""))
			orden = "-1";	
		tuple.setOrder(orden);
						
		//Obtenemos el estado del campo detiene sistema
		detieneSistema = resultSet.getBoolean(FIELD_DETIENE_SISTEMA);
		tuple.setSystemDetention(detieneSistema);
			
		//Obtenemos el comentario
		String comment = resultSet.getString(FIELD_COMENTARIO);
		comentario = (comment != null) ? comment : comentario;
		tuple.setComment(comentario);
		
		return tuple;
	}

	/**
	 * Permite cerrar las detenciones abiertas en un turno ingresado.
	 *  
	 * @param endTimestamp momento usado para obtener el termino del turno
	 */
	@Override
	public void cerrarDetencionesAbiertas(Date endTimestamp) {
		
		//Itera todas las detenciones del map de detenciones.
		for(String entry : rDataMap.keySet()){
			List<IRMDStop> stops = rDataMap.get(entry);
			
			//Itera las detenciones para un equipo
			for(int i = 0 ; i < stops.size() ; i++){
				
				IRMDStop stop = stops.get(i);
									
				//La detención está cerrada o es la última del equipo.
				if(stop.getFechaTerminoDetencion() != null && stop.getDuracionDetencion() != 0 || i == stops.size()-1){
					
					if(stops.get(i).getFechaTerminoDetencion() == null || stops.get(i).getDuracionDetencion() == 0){
						stops.get(i).setFechaTerminoDetencion(ShiftUtilities.getShiftEnd(endTimestamp));
						Long dur = ARMDStop.getRealDuration(stops.get(i).getFechaInicioDetencion(), stops.get(i).getFechaTerminoDetencion());
						stops.get(i).setDuracionDetencion(dur);
						stops.get(i).setAbierta(true);
					}
					
						
				}else{										
					//Cerramos la detención abierta.
					//Obtenemos si existe otra detención activa posterior.
					boolean trueOpenStop = true;
					// A stop counts as open only if no later stop of the same equipment is active.
					// This relies on the list being in start order.
					for(int j = i + 1; j < stops.size() ; j++){
						if(stops.get(j).isActiva())
							trueOpenStop = false;
					}
					
					if(!trueOpenStop){
						
						// A superseded open stop with no positive duration is removed, and i is
						// decremented so the element that shifted into slot i is not skipped.
						if(stop.getDuracionDetencion() <= 0){
							stops.remove(i);
							i--;	
						}else{
							// Any other superseded open stop is closed one second before the next
							// stop starts, and its duration is recomputed.
							Date fechatermino = stops.get(i+1).getFechaInicioDetencion();
					
							Calendar calen = Calendar.getInstance();
							calen.setTime(fechatermino);
							calen.add(Calendar.SECOND, -1);
							Date newFechaTermino = calen.getTime();
							
							stops.get(i).setFechaTerminoDetencion(newFechaTermino);
							Long dur = ARMDStop.getRealDuration(stops.get(i).getFechaInicioDetencion(), newFechaTermino);
							stops.get(i).setDuracionDetencion(dur);
						}			
							
					}else{
						//La detención se encuentra abierta.
						stop.setFechaTerminoDetencion(ShiftUtilities.getShiftEnd(endTimestamp));
						Long dur = ARMDStop.getRealDuration(stops.get(i).getFechaInicioDetencion(), stops.get(i).getFechaTerminoDetencion());
						stop.setDuracionDetencion(dur);
						stop.setAbierta(true);		
					}
				}
			}
			
		}
		
	}

	/**
	 * Retorna los ids en el almacen de las detenciones indicadas
	 * @param stops detenciones a buscar
	 * @return ids del almacen mapeados por código de detención
	 */
	public Map<String, Integer> extractDataToSync( List<IRMDStop> stops) throws SQLException{
		
		Map<String, Integer> idExistentes = new HashMap<String, Integer>();
	
		
		String SELECT_STATEMENT = buildSyncQuery(stops);
		
		log.debug("QUERY [" + SELECT_STATEMENT + "]");

		//Ejecutamos la query contra el almacén
		query.initQuery(SELECT_STATEMENT);
		ResultSet resultSet = query.executeQuery(SELECT_STATEMENT);
		
		//itera sobre los datos del resultset
		while(resultSet.next()){
			// obtenemos el id de la detencion en el almacen
			int id = resultSet.getInt("id");
						
			//obtenemos el codigo detencion del almacen
			String codigoDetencion = resultSet.getString("codigo_detencion");
							
			//agregamos el id a la lista de id existentes
			idExistentes.put(codigoDetencion, id);
		}
			
		return idExistentes;
	
	}

	/**
	 * Construye la query sql para buscar el id equivalente del dominio en el almacen
	 * 
	 * @param stops detenciones a buscar
	 * @return la query sql en {@link String}
	 */
	private String buildSyncQuery(List<IRMDStop> stops) {
		
		// The list starts with a space, so an empty stops list becomes an empty string and
		// produces "IN ()". Otherwise only the trailing comma is cut.
		String codigos = " ";
		for(IRMDStop stop : stops){
			// String.valueOf turns a null code into the text "null" before escaping.
			codigos += "\'" + escapeLiteral(String.valueOf(stop.getCodigoDetencion())) + "\',";
		}
		codigos = codigos.substring(0, codigos.length()-1);
		
		String tableName = (source instanceof WarehouseSourceSQLServer) ? "dbo." + TABLE_NAME : TABLE_NAME;

		return new StringBuilder()
				.append("SELECT ")
				.append("id").append(", ")
				.append("codigo_detencion")
				.append(" FROM ").append(SCHEMA_NAME).append(".").append(tableName)
				.append(" WHERE ").append("codigo_detencion").append(" IN (").append(codigos).append(")")
				.toString();
	}

	/**
	 * Escapa un valor para usarlo dentro de un literal de texto sql
	 * @param value valor a escapar
	 * @return el valor escapado
	 */
	private String escapeLiteral(String value) {
		String escaped = value;
		// Backslashes are doubled only for non-SQL Server sources, where a backslash inside a
		// literal is treated as an escape. Single quotes are doubled for every source, for example
		// O'Neil becomes O''Neil.
		if(!(source instanceof WarehouseSourceSQLServer)){
			escaped = escaped.replace("\\", "\\\\");
		}
		return escaped.replace("'", "''");
	}


}
