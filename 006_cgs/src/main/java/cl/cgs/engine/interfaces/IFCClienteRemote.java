/*
 * Remote EJB contract through which a client drives the engine server. It covers plant structure
 * reads and uploads, tuples, licences, reports and their automatic flag, login and password
 * change, catalogs, configuration properties, indicator usages and types, period adjustments, and
 * plant removal. The advice methods and the work request and work order methods reach external
 * maintenance systems using generated web-service types. LOOKUPCLIENTEREMOTE in IEngineConstants
 * names this interface after its "!".
 */
package cl.cgs.engine.interfaces;

import cl.cgs.engine.exceptions.EngineListOfSubsystemsException;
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
 * Remote calls pass by value: arguments and results are serialized. Changes the server makes to a
 * passed EngineNode or list are therefore not seen by the caller, and every type used here must be
 * serializable.
 */
@Remote
public interface IFCClienteRemote {

    public boolean testLogin();

    /**
     * Overloaded below with a form that takes no chain id. Both forms declare
     * EngineRuntimeException, which is unchecked, so callers are not forced to catch it.
     */
    public List<EngineNode> getEstructuraEmpresarial(int idChain) throws EngineRuntimeException;

    public List<EngineNode> getEstructuraEmpresarial() throws EngineRuntimeException;
    public List<EngineSsNode> getEstructuraPlanta(int idPlanta) throws EngineRuntimeException;

    /**
     * Besides the unchecked EngineRuntimeException, this declares three checked exceptions
     * (EngineListOfSubsystemsException, RmesException, IOException) that every caller must catch
     * or rethrow. The uploadTuplas flag travels together with the root and the tuple list.
     */
    public boolean uploadPlanta(EngineNode node, boolean uploadTuplas, EngineSsNode root, List<EngineSsTuple> tuplas) throws EngineRuntimeException, EngineListOfSubsystemsException, RmesException, IOException;

    public int existPlant(int idChain, String name);

    public boolean uploadTuplas(int idPlanta, List<EngineSsTuple> tuplas) throws EngineRuntimeException;

    /**
     * Takes a boxed Integer, so a null id can be passed, unlike the int ids used by the other
     * methods.
     */
    public EngineNode getPlantaData(Integer idPlanta) throws EngineRuntimeException;
    public String getLicenseFile(String uuid) throws EngineRuntimeException;

    /**
     * Returns nothing, so a failure can reach the caller only as an exception.
     */
    public void createReport(EngineNode node,String reportType,String locale) throws EngineRuntimeException;

    public List<EngineReports> getReports(int idChain) throws EngineRuntimeException;

    public boolean removeReports(int id);

    public boolean setAutomaticReportPlanta(int idChain, boolean automatic);
    public boolean getAutomaticReportPlanta(int idChain);
    
    /**
     * The advice methods declare plain Exception, so callers must catch Exception. Each call takes
     * the same user and password pair that initConnection takes, rather than relying on a session
     * stored in this interface.
     */
    public MaintenanceRequestCreateConfirmationMessageSync createAdvice(DtCrearAviso params, String SainUser,String SainPass) throws Exception;
    public boolean initConnection(String SainUser,String SainPass) throws Exception;
    public DTListarAvisosResponse listAdviceResponse(DTListarAvisosRequest params, String SainUser,String SainPass) throws Exception;
    public DtReadAvisoRes readAdviceResponse(DtReadAviso params, String SainUser,String SainPass) throws Exception;

    public MaintenanceRequestChangeConfirmationMessageSync updateAdvice(Transporter params, String SainUser,String SainPass) throws Exception;
    public ServerResponseObject loginRmes(String rmesIdUser, String rmesPasswordUser);
    public boolean changePassword(String rmesIdUser, String rmesPasswordUser);
    
    // methods for catalogs
    public EngineCatalog getCatalog(int catalogId);
    public List<EngineCatalog> getCatalogs(int plantId);
    public boolean uploadCatalog(EngineCatalog catalog);
    
    // methods to handle configuration properties 
    public EngineProperties getProperties();
    public boolean uploadProperties(EngineProperties properties);
    
    // to get list of indicators used in plants
    public List<EngineIndicatorUsage> getIndicatorUsages();
    public List<EngineIndicatorType> getIndicatorTypes();
    public boolean uploadIndicatorUsages(List<EngineIndicatorUsage> indicators);
    
    //To ajuste de periods
    public List<EngineAjustePeriodos> getAjustePeriodos();
    public boolean uploadAjustePeriodos(List<EngineAjustePeriodos> ajustePeriodos);

    public boolean removePlant(int plantId, boolean copyAttributes);
    
    /**
     * Takes URL, user, password, plant and company. The two read methods after it take user,
     * password and company again on every call.
     */
    public boolean initEllipseConnection(String EllipseUrl, String EllipseUser,String EllipsePass,String ellipsePlant, String ellipseCom) throws Exception;

    public WorkRequestServiceReadReplyDTO readWorkRequest(WorkRequestServiceReadRequestDTO workRequest, String EllipseUser, String EllipsePass, String EllipseCompany) throws Exception;

    public WorkOrderServiceReadReplyDTO readWorkOrder(WorkOrderServiceReadRequestDTO workOrder, String EllipseUser, String EllipsePass, String EllipseCompany) throws Exception;
}
