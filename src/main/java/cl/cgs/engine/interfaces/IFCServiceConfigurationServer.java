package cl.cgs.engine.interfaces;

import javax.ejb.Remote;

@Remote
public interface IFCServiceConfigurationServer {

    /**
     * Tells if the silent update mode is active or not
     */
    boolean isSilentPlantUpdateActive();
    
    
    /**
     * The flag is held on the server, so the change affects every client.
     */
    void setIsSilentPlantUpdateActive(boolean silentPlantUpdateActive);

}
