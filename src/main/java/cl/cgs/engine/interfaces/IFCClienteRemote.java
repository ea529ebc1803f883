package cl.cgs.engine.interfaces;

import cl.cgs.engine.exceptions.EngineListOfSubsystemsException;
import cl.cgs.engine.exceptions.EnginePlantNotFoudException;
import cl.cgs.engine.exceptions.EngineRuntimeException;
import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.engine.transportadores.EngineAjustePeriodos;
import cl.cgs.engine.transportadores.EngineCatalog;
import cl.cgs.engine.transportadores.EngineIndicatorType;
import cl.cgs.engine.transportadores.EngineIndicatorUsage;
import cl.cgs.engine.transportadores.EngineNode;
import cl.cgs.engine.transportadores.EngineProperties;
import cl.cgs.engine.transportadores.EngineReports;
import cl.cgs.engine.transportadores.EngineSsNode;
import cl.cgs.engine.transportadores.EngineSsTuple;
import cl.cgs.engine.transportadores.ServerResponseObject;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceReadReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceReadRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest.WorkRequestServiceReadReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest.WorkRequestServiceReadRequestDTO;
import cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.crear_aviso.DtCrearAviso;
import cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.crear_aviso.MaintenanceRequestCreateConfirmationMessageSync;
import cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.leer_aviso.DtReadAviso;
import cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.leer_aviso.DtReadAvisoRes;
import cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.listar_avisos.DTListarAvisosRequest;
import cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.listar_avisos.DTListarAvisosResponse;
import cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso.MaintenanceRequestChangeConfirmationMessageSync;
import cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso.Transporter;

import java.io.IOException;
import java.util.List;

import javax.ejb.Remote;

/**
 * Remote EJB contract; every parameter and return type must be serializable to cross the call.
 */
@Remote
public interface IFCClienteRemote {

    boolean testLogin();
    
    /**
     * An overload with no plant id follows; callers pick the scope by which form they call.
     */
    List<EngineNode> getEstructuraEmpresarial(int idPlanta)throws EngineRuntimeException;
    
    List<EngineNode> getEstructuraEmpresarial()throws EngineRuntimeException;
    
    List<EngineSsNode> getEstructuraPlanta(int idSubsystem) throws EngineRuntimeException;

    /**
    * 
    * Sube una PLANTA al servidor y retorna el estado de la operacion
    * 
    * 1 representa: PLANTA_OK
    * 2 representa: PLANTA_ALREADY_EXIST
    * 3 representa: CANT_CONNECT_TO_REMOTE
    * 4 representa: UPLOAD_FAILED
    * 5 representa: OPERATION_EXECUTION_FAIL;
    * 
    * @throws EngineRuntimeException
    */ 
    int uploadPlanta(EngineNode engineNode,boolean shouldSplain,EngineSsNode nodes,List<EngineSsTuple> tuplas,int planVersion) throws EngineRuntimeException, EngineListOfSubsystemsException, RmesException, IOException;
    
    /**
     * The int result is a status code whose meaning is not documented here.
     */
    int existPlant(int tuplas, String checksum);
    
    /**
     * Sube tuplas al servicio externo (kettle)
     * @param rank
     * @param tuplas
     * @throws EngineRuntimeException 
     */
    boolean uploadTuplas(int rank,List<EngineSsTuple> tuplas) throws EngineRuntimeException;
    
    /**
     * A plant that is not found is reported through the checked exception, so callers must handle
     * it separately from connection errors.
     */
    EngineNode getPlantaData(Integer IdPlanta) throws EnginePlantNotFoudException, EngineRuntimeException;
    
    /**
     * Same contract as getPlantaData, but it reads the backup copy.
     */
    EngineNode getBkpPlantaData(Integer IdPlanta) throws EnginePlantNotFoudException, EngineRuntimeException;;
    
     /**
     * Compare el serial de los hash.pem con uno pasado
     * de esto se determina si la licencia para el activador sea valida
     */
    
    /*
    PORTAL     KETTLE_PORTAL     
    ./addons/01.pem           
    ./addons/02.pem
    ./addons/03.pem
    ./addons/hash.pem    
    listOfSubSystems.json 
    
    SUPERVISOR KETTLE_SUPERVISOR
    ./addons/hash0.pem           
    ./addons/listOfSubSystems.json 
    */
    String getLicenseFile(String licenseIDentifier) throws EngineRuntimeException;

    /**
     * Calcula y almacena el reporte
     *
     * @param plant
     * @param period
     * @param type
     */
    void createReport(EngineNode plant,String period, String type) throws EngineRuntimeException;
    
    /**
     * Obtiene los reportes
     */
    List<EngineReports> getReports(int idPlanta) throws EngineRuntimeException;
    
    /**
     * Elimina los reportes de la planta
     * @return true en caso de eliminacion exitosa
     */
    boolean removeReports(int idPlanta);
    
        
     /**
     * Activa o desactiva los reportes automaticos de la planta especificada
     * 
     * @param idPlanta
     * @param activateReports
     */
    boolean setAutomaticReportPlanta (int idPlanta, boolean activateReports);

    /**
     * Indica si los reportes automaticos de la planta estan activos
     * @param idPlanta
     */
    boolean getAutomaticReportPlanta (int idPlanta);

    /**
     * The SAP credentials come with each call and are not kept between calls.
     */
    MaintenanceRequestCreateConfirmationMessageSync createAdvice(DtCrearAviso dtCrearAviso, String user, String password) throws Exception;
    
    /**
     * The endpoint and module given here must match the ones later calls use.
     */
    public boolean initConnection(String endpoint, String module)throws Exception;
    
    DTListarAvisosResponse listAdviceResponse(DTListarAvisosRequest request, String user, String password) throws Exception;
    
    DtReadAvisoRes readAdviceResponse(DtReadAviso dtReadAviso, String user, String password) throws Exception;
    
    MaintenanceRequestChangeConfirmationMessageSync updateAdvice(Transporter dtUpdateAviso, String user, String password) throws Exception; 
 
    /**
     * The result object carries the outcome instead of an exception, so callers must check it.
     */
    ServerResponseObject loginRmes(String sessionId, String password);
    
    boolean changePassword(String  sessionId, String password);

    /**
     * The plant id selects a single catalog, while getCatalogs returns all catalogs for that
     * plant.
     */
    EngineCatalog getCatalog(int plantId);
    
    List<EngineCatalog> getCatalogs(int plantId); 
    
    boolean uploadCatalog(EngineCatalog catalog);
    
    EngineProperties getProperties();
    
    boolean uploadProperties(EngineProperties properties);

    List<EngineIndicatorUsage> getIndicatorUsages();

    List<EngineIndicatorType> getIndicatorTypes();

    boolean uploadIndicatorUsages(List<EngineIndicatorUsage> indicatorUsages);
    
    List<EngineAjustePeriodos> getAjustePeriodos();
    
    boolean uploadAjustePeriodos(List<EngineAjustePeriodos> ajustePeriodos);
    
    /**
     * The flag decides whether the plant record itself is removed as well as its data.
     */
    boolean removePlant(int plantId, boolean removePlanta);
    
    /**
     * 
     * init EllipseConnection
     * @param host
     * @param port
     * @param wsdl
     * @param user
     * @param password
     */
    public boolean initEllipseConnection(String host, String port, String wsdl, String user, String password)throws Exception;
    
    /**
     * The workGroup, endpoint and module are passed on each call, independently of
     * initEllipseConnection.
     */
    public WorkRequestServiceReadReplyDTO readWorkRequest(WorkRequestServiceReadRequestDTO workRequest, String workGroup, String endpoint, String module) throws Exception;
    
    WorkOrderServiceReadReplyDTO readWorkOrder(WorkOrderServiceReadRequestDTO workOrder, String workGroup, String endpoint, String module) throws Exception;
}
