/*
 * Checked exception whose every constructor starts the message with the same fixed not-found text,
 * optionally chaining a cause.
 */
package cl.cgs.engine.exceptions;

public class EnginePlantNotFoudException extends Exception{
  public EnginePlantNotFoudException(){
        super("Error de archivo no encontrado");
    }
    public EnginePlantNotFoudException(String msg){
        // The caller's message is appended after a space, so a null message ends in the word null.
        super("Error de archivo no encontrado "+msg);
    }
    public EnginePlantNotFoudException(String msg, Throwable t){
        super("Error de archivo no encontrado "+msg,t);
    }
    public EnginePlantNotFoudException(Throwable t){
        super("Error de archivo no encontrado",t);
    }
}
