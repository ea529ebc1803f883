/*
 * Checked exception in which only the single-message constructor adds the "Error de listas: "
 * prefix. The message-and-cause constructor passes its message unchanged, and the no-argument
 * constructor leaves the message null.
 */
package cl.cgs.engine.exceptions;

public class EngineListOfSubsystemsException extends Exception{
    
    public EngineListOfSubsystemsException(){
        super();
    }
    public EngineListOfSubsystemsException(String mensaje){
        super("Error de listas: "+mensaje);
    }
    public EngineListOfSubsystemsException(String mensaje,Throwable t){
        super(mensaje,t);
    }
     /**
      * Through Exception(Throwable), the message becomes cause.toString(), or null when the cause
      * is null.
      */
     public EngineListOfSubsystemsException(Throwable e){
        super(e);
    }
}
