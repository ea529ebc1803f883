/*
 * Logs a message, then the first nivel lines of an exception's stack trace as separate error
 * entries, under a logger named after ProductionManagerSelectorDialog.
 */
package cl.cgs.util;

import cl.cgs.production.model.manager.ProductionManagerSelectorDialog;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.log4j.Logger;

public class CGSUtilExceptions {
    
    private static final Logger LOG = Logger.getLogger(ProductionManagerSelectorDialog.class.getName());
    public static void customException(Exception ex,String mensaje,int nivel)
    {
        LOG.error(mensaje);
         StringWriter sw = new StringWriter();
         ex.printStackTrace(new PrintWriter(sw));
         String exceptionAsString = sw.toString();
         String arr[]=exceptionAsString.split("\n");
         int length=arr.length;
         // A nivel of zero or less logs only the message; a nivel beyond the trace's length stops
         // at its last line.
         for(int i=0;i<nivel;i++)
         {
             if(length>i)
             {
                LOG.error(arr[i]);
             }
         }
    }
}
