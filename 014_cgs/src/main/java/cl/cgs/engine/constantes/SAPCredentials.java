/*
 * Returns fixed connection settings (host, port, user and password) as literals from static
 * getters that need no instance.
 */
package cl.cgs.engine.constantes;

public class SAPCredentials {
    public static String getHost(){
        return "10.61.3.40";
    }
    public static String getPort(){
        return "50800";
    }
    public static String getUser(){
        return "<SAP_USER>";
    }
    public static String getPassword(){
        return "<SAP_PASSWORD>";
    }   
}
