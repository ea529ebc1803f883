/*
 * Fills in the cost, symptom, mode, cause, comment and system-stop fields of stops already
 * extracted from RMD, using rows from a SAP RFC function. The constructor takes the repository,
 * function and output table names, together with the JCO client, from a SAPRFCSource.
 * extractData(Map) stores the RMD stops, builds the query's input and output columns from the
 * FieldSource, and turns each result row into an IStopData keyed by its join value in sDataMap.
 * updateData then walks every RMD stop, looks up its join value in that map and copies the
 * requested fields that are not null. extractData(Map) therefore has to run before updateData,
 * which reads both maps.
 */
package cl.cgs.rmesdata.datasource.sap.rfc.stops;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.datasource.base.datatype.stops.IStopData;
import cl.cgs.rmesdata.datasource.base.query.rfc.RFCInput;
import cl.cgs.rmesdata.datasource.base.query.rfc.RFCOutput;
import cl.cgs.rmesdata.datasource.base.query.rfc.RFCQuery;
import cl.cgs.rmesdata.datasource.base.query.rfc.RFCResult;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.sap.rfc.SAPRFCSource;
import cl.cgs.rmesdata.datasource.sap.rfc.SapException;
import cl.cgs.rmesdata.datasource.sap.wsdl.toromocho.SAPWSDLStopData;
import cl.cgs.rmesdata.extract.stops.AStopExtraExtractor;
import cl.cgs.rmesdata.extract.stops.IStopExtraExtractor;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.stop.StopModeManager;
import cl.cgs.rmesdata.transform.core.manager.stop.StopPropertiesManager;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SAPRFCStopExtraExtractor implements IStopExtraExtractor {

    private static final PluginLogger log = PluginServices.getLogger(AStopExtraExtractor.class);
    
    /**
     * Field initializers run before the constructor body and call getSourceCode, which returns the
     * constant 6, so each name is looked up in the stop properties for source 6.
     */
    private final String FIELD_FECHA_INICIO = StopPropertiesManager.getValue(getSourceCode(), "FIELD_FECHA_INICIO");
    private final String FIELD_FECHA_TERMINO = StopPropertiesManager.getValue(getSourceCode(), "FIELD_FECHA_TERMINO");
    private final String FIELD_DURACION = StopPropertiesManager.getValue(getSourceCode(), "FIELD_DURACION");
    private final String FIELD_CODIGO_EQUIPO = StopPropertiesManager.getValue(getSourceCode(), "FIELD_CODIGO_EQUIPO");
    private final String FIELD_DESTINO_FINAL = StopPropertiesManager.getValue(getSourceCode(), "FIELD_DESTINO_FINAL");
    private final String FIELD_COSTO = StopPropertiesManager.getValue(getSourceCode(), "FIELD_COSTO");
    private final String FIELD_TIPO = StopPropertiesManager.getValue(getSourceCode(), "FIELD_TIPO");
    private final String FIELD_SINTOMA = StopPropertiesManager.getValue(getSourceCode(), "FIELD_SINTOMA");
    private final String FIELD_MODO = StopPropertiesManager.getValue(getSourceCode(), "FIELD_MODO");
    private final String FIELD_CAUSA = StopPropertiesManager.getValue(getSourceCode(), "FIELD_CAUSA");
    private final String FIELD_ORDEN = StopPropertiesManager.getValue(getSourceCode(), "FIELD_ORDEN");
    private final String FIELD_DETIENE_SISTEMA = StopPropertiesManager.getValue(getSourceCode(), "FIELD_DETIENE_SISTEMA");
    private final String FIELD_COMENTARIO = StopPropertiesManager.getValue(getSourceCode(), "FIELD_COMENTARIO");
    
    private ISource source;
    private FieldSource fieldSource;

    private StopPropertiesManager properties; // Gestiona los nombres de cada columna

    private Map<String, List<IRMDStop>> rDataMap; //Datos provenientes desde RMD
    private Map<String, List<IRMDStop>> hDataMap;
    private Map<String, IStopData> sDataMap; // Datos provenientes desde SAP

    /**
     * Built once in the constructor. buildQuery replaces its input and output lists on every
     * extractData call, while the repository, function and table names stay fixed.
     */
    private RFCQuery query;
    /**
     * Copied from the source when the extractor is built, so a connection opened on the source
     * afterwards is not seen here.
     */
    private JCO.Client sapClient;

    @Override
    public int getSourceCode() {
        // The code 6 selects this source's field-name mappings in StopPropertiesManager and in the
        // FIELD_ initializers above.
        return 6;
    }
    
    public SAPRFCStopExtraExtractor(ISource source, FieldSource fieldSource) {
        this.source = source;
        this.fieldSource = fieldSource;
        this.properties = new StopPropertiesManager(getSourceCode());
        // Any ISource that is not a SAPRFCSource makes this cast throw ClassCastException.
        SAPRFCSource sapSource = (SAPRFCSource) source;
        this.sapClient = sapSource.getSapClient();
        this.query = new RFCQuery();
        this.query.setRepository(sapSource.getRepositorio());
        this.query.setFunction(sapSource.getFuncion());
        this.query.setOutTableName(sapSource.getTablaSalida());
        this.sDataMap = new HashMap();
    }

    @Override
    public ISource getSource() {
        return source;
    }

    @Override
    public final void setSource(ISource source) {
        this.source = source;
    }

    @Override
    public void extractData(Date startTimestamp, Date endTimestamp)
            throws SQLException, NoMappingException, FieldSourceException {
        // Only the map-based extractData overload is implemented; this one throws unconditionally.
        throw new UnsupportedOperationException("Not supported yet.");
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
    public void generateCSV() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<IRMDStop> getDataToExport() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String extractData(Map<String, List<IRMDStop>> rDataMap) 
            throws SQLException, ParseException, NoMappingException, SapException 
    {
        this.rDataMap = rDataMap; //Agrega datos por transformar
        // Clearing drops rows from an earlier call, so stale join values cannot match the new
        // stops.
        this.sDataMap.clear();

        // buildQuery must run before any row is read, because extractSourceData maps each column
        // by its position in the output list set here.
        buildQuery();
        
        //TODO: hacer la query a sap aqui
         
        String[][] resultData
                = {
            {"OT0001", "1.111", "SINTOMA1", "MODO1", "CAUSA1"},
            {"OT0002", "2.222", "SINTOMA2", "MODO2", "CAUSA2"}
        }; //TODO: Sustituir con los resultados de SAP

        //Agrupa datos de acuerdo al identificador en un diccionario a través de un
        //mapa que requiere los siguientes parámetros:
        //KEY (1): Valor del identificador en RMD. Ej: D16145548K0470
        //VALUE: Datos extraídos desde una fuente SAP.
        for (int i = 0; i < resultData.length; i++) {
            String[] rowData = resultData[i];
            // The columns of each row must follow the output list order: the join field first,
            // then the requested fields.
            extractSourceData(rowData);
        }

        // The SAP rows are not returned; they stay in sDataMap for updateData.
        return "";
    }

    /**
     * Builds one input from "KEY" and the join field's name, and outputs in a fixed order: the
     * join field at index 0, then each FieldSource field in list order. Example: a join index plus
     * fields [2, 5] gives three outputs, namely the join name and the names for indexes 2 and 5.
     */
    private void buildQuery() {
        List<RFCInput> inList = new ArrayList();  //Identificador RMD
        int joinIndex = fieldSource.getJoin(); //Campo relacionado
        String joinField = properties.getFieldName(joinIndex);
        inList.add(new RFCInput("KEY", joinField));  
                
        List<RFCOutput> outList = new ArrayList();
        outList.add(new RFCOutput(joinField));  // agrega el mismo valor de identificador a datos de salida
        
        List<Integer> fields = fieldSource.getFields(); //Campos requeridos
        Iterator iterator = fields.listIterator();
        while (iterator.hasNext()) {
            int fieldIndex = (int) iterator.next();
            String sapName = properties.getFieldName(fieldIndex);
            outList.add(new RFCOutput(sapName));   // Datos por extraer de la tabla sap
        }
        query.setInList(inList);
        query.setOutList(outList);
    }

    /**
     * Column i of the row is stored under the name of output i, and the join value is then read
     * back from the bean to serve as the map key. A row longer than the output list throws
     * IndexOutOfBoundsException, and a repeated join value replaces the earlier row.
     */
    private void extractSourceData(String[] rowData) throws ParseException {
        // SAPWSDLStopData cambiar por otro beanStopData
        IStopData stopData = new SAPWSDLStopData();
        List<RFCOutput> outList = query.getOutParametersList();
        for (int column = 0; column < rowData.length; column++) {
            String value = rowData[column];
            RFCOutput sapOutParameter = outList.get(column);
            String rmdName = sapOutParameter.getSapName();
            properties.setValueToStopData(stopData, rmdName, value);
        }
        int join = fieldSource.getJoin();
        String joinValue = properties.getValueFromStopData(stopData, join);
        sDataMap.put(joinValue, stopData);
    }

    /**
     * Creates a repository on the given client, looks up the template by the upper-cased function
     * name, sets each import parameter and executes. It then copies the named output table into an
     * RFCResult whose fields are the output names in order. Any exception along the way is
     * rethrown as SapException.
     */
    private RFCResult executeFunction(JCO.Client client, RFCQuery query) throws SapException{
        try {
            String repositoryName = query.getRepository();
            String functionName = query.getFunction();

            IRepository repository = JCO.createRepository(repositoryName, client);
            IFunctionTemplate functionTemplate = repository.getFunctionTemplate(functionName.toUpperCase());
            JCO.Function function = functionTemplate.getFunction();

            System.out.println("Repositorio" + repositoryName);
            System.out.println("Funcion" + functionName);

            //Agregar parametros o inputs
            List<RFCInput> inList = query.getInParametersList();
            for (RFCInput inPar : inList) {
                // setValue takes the value first and the parameter name second.
                function.getImportParameterList().setValue(inPar.getValue(), inPar.getName());    
            }
            
            // The output table is read only after execute, since it holds the function's results.
            client.execute(function);

            //Agregar tablas de salida
            String outTableName = query.getOutTableName();
            JCO.Table dataTable = function.getTableParameterList().getTable(outTableName);

            //Agregar campos de salida
            List<RFCOutput> outList = query.getOutParametersList();
            List<String> fields = new ArrayList();
            for (RFCOutput outPar : outList) {
                fields.add(outPar.getSapName());
            }

            RFCResult result = new RFCResult();
            result.setFields(fields);
            System.out.println(dataTable);
            result.setData(getData(dataTable, fields));
            return result;
        } catch (Exception e) {
            throw new SapException(e);
        }
    }

    /**
     * Builds a rows-by-columns string matrix, reading each column by name; a table with no rows
     * yields an empty array.
     */
    private String[][] getData(JCO.Table dataTable, List<String> colsName) {
        int rows = dataTable.getNumRows();
        int cols = colsName.size();
        String[][] matrix = new String[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // setRow moves the table cursor, so getString reads column j of row i.
                dataTable.setRow(i);

                matrix[i][j] = dataTable.getString(colsName.get(j));
            }

        }
        return matrix;
    }
    
    @Override
    public Map<String, List<IRMDStop>> getHiddenData() {
        return hDataMap;
    }

    /**
     * Needs rDataMap set by extractData or setData first; otherwise the iteration throws
     * NullPointerException. For each stop whose join value is configured and present in sDataMap,
     * every requested field is copied, and a null SAP value leaves the stop's own value in place.
     * Example: five stops of which two have matching join values give totalDets 2. The second
     * array slot is always null.
     */
    @Override
    public Object[] updateData(List<Boolean> minFields) {
        //Cantidad de detenciones completadas con datos SAP
        int totalDets = 0;

        //Identificador relacionado con fuente SAP
        int join = fieldSource.getJoin();

        //Campos recuperados desde SAP necesarios para completar detenciones
        List<Integer> fields = fieldSource.getFields();

        //Recorre la lista de detenciones extraídas desde RMD agrupadas por su identificador
        Set<Map.Entry<String, List<IRMDStop>>> entrySet = rDataMap.entrySet();
        Iterator<Map.Entry<String, List<IRMDStop>>> iteratorMap = entrySet.iterator();
        while (iteratorMap.hasNext()) {
            List<IRMDStop> rdataList = iteratorMap.next().getValue();
            Iterator<IRMDStop> iteratorList = rdataList.listIterator();
            
            while (iteratorList.hasNext()) {                
                //Para completar los campos de la detención, necesita el identificador que permitirá 
                //relacionarlo con los datos de SAP.
                //En primer lugar, recupera el identificador de cada detención
                IRMDStop rData = iteratorList.next();
                String joinValue = properties.getValueFromRData(rData, join);
                // Stops whose join field is not configured are skipped and not counted.
                if (!joinValue.equals(Keys.NO_CONFIGURADO)) {
                    //En segundo lugar, busca dicho identificador en el mapa de datos recuperados
                    //desde SAP
                    IStopData stopData = sDataMap.get(joinValue);

                    if (stopData != null) {
                        //Si las detenciones extraídas desde SAP poseen el identificador
                        //que tiene a su vez una detención extraída desde RMD completa los
                        //campos restantes relacionados.
                        //En caso contrario no llena la detención pues no posee los datos.
                        
                        if (fields.contains(StopModeManager.getIndexFromKey("Costo"))) {
                            Double costo = stopData.getCosto();
                            if (costo != null) {
                                rData.setCostoDetencion(costo);
                            }
                        }
                        if (fields.contains(StopModeManager.getIndexFromKey("Síntoma"))) {
                            String sintoma = stopData.getSintoma();
                            if (sintoma != null) {
                                rData.setSintomaFalla(sintoma);
                            }
                        }
                        if (fields.contains(StopModeManager.getIndexFromKey("Modo"))) {
                            String modo = stopData.getModo();
                            if (modo != null) {
                                rData.setModoFalla(modo);
                            }
                        }
                        if (fields.contains(StopModeManager.getIndexFromKey("Causa"))) {
                            String causa = stopData.getCausa();
                            if (causa != null) {
                                rData.setCausaFalla(causa);
                            }
                        }
                        if (fields.contains(StopModeManager.getIndexFromKey("Comentario"))) {
                            String comentario = stopData.getComentario();
                            if (comentario != null) {
                                rData.setComentario(comentario);
                            }
                        }
                        if (fields.contains(StopModeManager.getIndexFromKey("Detiene Sistema"))) {
                            // This flag has no null check, so when it is requested a matching SAP
                            // row always overwrites it.
                            boolean detieneSistema = stopData.getDetieneSistema();
                            rData.setDetieneSistema(detieneSistema);
                        }
                        
                        //Cuando se encuentra una correspondencia entre las detenciones R y las detenciones S se incrementa el contador en 1.
                        totalDets++;
                    }

                }
            }
        }
        // The count covers every matched stop, whether or not any field was actually copied.
        return new Object[]{totalDets, null};
    }
}
