/*
 * Checked exception that carries only a message string.
 */
package cl.cgs.math.fit;

public class FitException extends Exception
{
    public FitException(String message)
    {
        super(message);
    }
}
