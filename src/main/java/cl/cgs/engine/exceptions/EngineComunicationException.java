/*
 * Checked exception whose message starts with the same Spanish prefix in every constructor.
 * Constructors that take a message append it after a space, and those that take a Throwable keep
 * it as the cause.
 */
package cl.cgs.engine.exceptions;

public class EngineComunicationException  extends Exception{
    public EngineComunicationException(){
        super("Error de comunicación con el servidor");
    }
    /**
     * For example, mensaje "timeout" produces the prefix followed by " timeout".
     */
    public EngineComunicationException(String mensaje){
        super("Error de comunicación con el servidor "+mensaje);
    }
    public EngineComunicationException(String mensaje,Throwable t){
        super("Error de comunicación con el servidor "+mensaje,t);
    }
     /**
      * Unlike Exception(Throwable), the message here is the bare prefix, not the cause's text.
      */
     public EngineComunicationException(Throwable e){
        super("Error de comunicación con el servidor",e);
    }
}
