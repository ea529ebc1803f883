/*
 * Checked exception thrown by RmesZip.zipFolder, wrapping a message together with the IOException
 * that caused it.
 */
package cl.cgs.rmes.utilities;

public class RmesZipException extends Exception {
    
    public RmesZipException( String msg, Throwable t){
        super( msg, t );
    }
    
}
