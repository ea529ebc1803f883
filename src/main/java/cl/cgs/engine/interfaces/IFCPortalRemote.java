package cl.cgs.engine.interfaces;

import cl.cgs.engine.exceptions.EnginePlantNotFoudException;
import cl.cgs.engine.exceptions.EngineRuntimeException;
import cl.cgs.engine.jpa.Chains;
import cl.cgs.engine.jpa.IndicatorsType;
import cl.cgs.engine.jpa.Reports;
import cl.cgs.engine.jpa.ReportsType;
import cl.cgs.engine.jpa.Subsystems;
import cl.cgs.engine.transportadores.EngineNode;
import cl.cgs.engine.transportadores.EngineSsNode;
import cl.cgs.engine.transportadores.EngineUser;
import cl.cgs.engine.transportadores.SsToIndicators;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

/**
 * Remote EJB; the JPA entities it returns are passed by value, so changes on the client are not
 * written back.
 */
@Remote
public interface IFCPortalRemote {

  /**
   * Takes no arguments, so the user must come from the caller's session context.
   */
  String getUserRealName() throws EngineRuntimeException;

  /**
   * Obtiene la estructura empresarial
   */
  List<EngineNode> getEstructuraEmpresarial() throws EngineRuntimeException;

  /**
   * Obtine informacion de la estructura de una planta.
   * @param IdPlanta
   */
  List<EngineSsNode> getEstructuraPlanta(int IdPlanta) throws EngineRuntimeException;

  /**
  * Agrega un elemento a la estructura empresarial de la maquina
  *
  * @param id (Identificador del Padre)
  * @param nombre
  * @throws EngineRuntimeException (Problema con la conexion)
  * @return true si se agrega el elemento
  */
  boolean addEstructuraEmpresarial(int id, String nombre) throws EngineRuntimeException;

  /**
  * Remueve el nodo de la estructura empresarial.
  *
  * @param id (Identificador del Padre)
  * @param reconnect
  * @return true si es removido el elemento
  * @throws EngineRuntimeException (Problema con la conexion)
  */
  boolean removeEstructuraEmpresarial(int id, boolean reconnect) throws EngineRuntimeException;

  /**
   * Obtiene informacion de una PLANTA
   * @param IdPlanta
   * @throws EnginePlantNotFoudException (Si no se encuentra la planta)
   * @throws EngineRuntimeException (Problema con la conexion)
   */
  public EngineNode getPlantaData(Integer IdPlanta) throws EnginePlantNotFoudException, EngineRuntimeException;

  /**
  * Cuando se selecciona cambio de nombre
  *
  * @param id
  * @param name
  * @throws EngineRuntimeException (No se puede conectar)
  * @return Exito de la operaciÓn
  */
  boolean modNombreEstructura(int id, String name) throws EngineRuntimeException;

   /**
   * Cambia la versión de configuración de la tabla
   * 
   */
  boolean changeConfiguration(boolean selectedOrder) throws EngineRuntimeException;
  
  /**
   * Evalua el modo de configuracion de la logica (Produccion vs Development)
   */
    boolean inProduction()throws EngineRuntimeException;
  
 /**
  * Asigna un perfil a un usuario.
 * @param userId  
 * 
 * @param userRole el perfil del Usuario
 * @param rank
 * @param userOp el perfil del Usuario que solicita la operacion
  * 
  * @return true si se asigna 
  * 
  *
  * */           
  boolean asignarPerfil(int userId,String userRole,int rank,int userOp)throws EngineRuntimeException;
   
  /**
   * Retorna la lista de usuarios dentro del sistema
   * @throws EngineRuntimeException
   */
    List <EngineUser> getUsuarios()throws EngineRuntimeException;
    
    
    /**
     * The semicolon on the next line still ends this declaration.
     */
    Chains findChainByNick(String nick)
;
    /**
     * Acá encontramos un SubSystems dado el identificador(cod)
     * del mismo sistema
     *
     * @param subsystemId
     */
    Subsystems findSubsystemsById(int subsystemId)
;

    /**
     * The indicatorType is an int id that matches findByIdIndicatorType.
     */
    List<Reports> findReportByDesdeHastaChain(Date issueDate, Date endDate, String chainNick, int indicatorType)
;
    
    Chains findChainByName(String nombre)
;
    
    ReportsType findByIdReportType(int idReportType)
;
    
    IndicatorsType findByIdIndicatorType(int idIndicatorType)
;

    /**
     * A subsystem nick is looked up within a chain, so the same nick may appear in several chains.
     */
    Subsystems findSubsystemByNickAndChain(String subsystemsNick, String chainNick)
;
    /**
     * Here subsystemId is a String, while findSubsystemsById takes an int.
     */
    List<SsToIndicators> findIndicatorBySsIdReportFromTo(String subsystemId,Date issueDate, Date endDate ,int indicatorType,int indicatorSubtype,List<String> listOfChainNick)
;
}
