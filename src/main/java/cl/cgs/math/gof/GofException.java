/*
 * Checked exception that carries only a message.
 */
package cl.cgs.math.gof;

/**
 * Excepción de Gof. 
 */
public class GofException extends Exception {

  public GofException(String message) {
    super(message);
  }
}
