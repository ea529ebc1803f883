/*
 * Checked exception that wraps a message together with its underlying cause.
 */
package cl.cgs.rmes.utilities;

public class RmesUnzipException extends Exception {
    
    public RmesUnzipException( String msg, Throwable t){
        super( msg, t );
    }
    
}
