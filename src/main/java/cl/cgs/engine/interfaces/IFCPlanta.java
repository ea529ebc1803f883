package cl.cgs.engine.interfaces;

import java.util.List;

import javax.ejb.Remote;

/**
 * Plants are identified by rank in the methods below.
 */
@Remote
public interface IFCPlanta {
    
    /*************************** TEST **********************************/
    void testIFCPlanta();
    
    /***********************************************************************************/
    /***************************** CHECKIN - CHECKOUT **********************************/
    /***********************************************************************************/
    boolean checkPlantasLOSCodeDuplicate(String losCode,List<String> idGroupsString);
       
    /*
     * {@true} Si Cliente tiene una version nueva de la platna en su version local
     * NOTA: Esto necesita probarse muy bien!.
     */
    boolean isUpdateNeedForSelectedPlant(int rank,int version);
    
    /*
     * Elimina la planta indicada
     */
    boolean deletePlanta(int rank);
    
    /**
     * Retorna informacion especifica de la planta tal cual se 
     * encuentra en el repositorio remoto
     */
    String getInfoServerData(int rank);
    
}
