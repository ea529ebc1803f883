package cl.cgs.engine.interfaces;

import javax.ejb.Remote;

@Remote
public interface IFCServiceUser {   
    
    /**
    * Saber si el usuario esta autorizado para subir la planta objetivo
    * 
    * @param IdGroups
    */
    boolean isAuthorizedToUploadPlant(int IdGroups);
    
     /**
     * 2.  USUARIO SE CONECTA AL APLICATIVO:   
     * Este metodo registra el login del usuario y devuelve un identificador 
     * que debe ser utilizado para cerrar la sesion cuando se para el aplicativo
     * Con esto, el servidor puede comprobar si existen usuarios pegados 
     * que nunca se fueron.
     * 
     * @param user
     * @param version
     */
    int registerLoginFromApp (String user, String version);
    
    
    /**
     * 3. USUARIO SE DESCONECTA DEL APLICATIVO:
     * Toda las conexiones que NO son cerradas tendran el campo Logout a NULL.
     * Esto permite pesquisar los login que no tuvieron logout.
     */
    void registerLogoutFromApp (int loginIdentifier);
}
