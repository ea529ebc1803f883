/*
 * Static getters that return fixed connection settings (host, port, user and password) as string
 * literals, so every call returns the same value and callers must parse the port.
 */
package cl.cgs.engine.constantes;

public class SAPCredentials {
    
    public static String getHost() {
        return "10.61.3.29";
        
    }
    
    public static String getPort() {
        
        return "50000";
    }
    
    public static String getUser() {
        
        return "integration_user";
    }
    
    public static String getPassword() {
        
        return "YOUR_SAP_PASSWORD";
    }
}
