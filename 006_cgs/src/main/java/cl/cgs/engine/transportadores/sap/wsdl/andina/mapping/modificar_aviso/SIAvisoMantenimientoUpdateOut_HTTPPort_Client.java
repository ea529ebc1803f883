/*
 * Runs the aviso update operation once from the command line. It picks a WSDL location, builds the
 * service and its HTTP port, and sets basic-auth credentials on the port's request context. It
 * then sends a DtUpdateAviso holding only an aviso number and prints the note of the first log
 * item in the reply. The credentials must be on the request context before the call, because that
 * context is read when the request is sent.
 */
package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso;

import java.io.File;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

public final class SIAvisoMantenimientoUpdateOut_HTTPPort_Client implements Serializable
{
	
	private static final QName SERVICE_NAME = new QName( "urn:cdch:ERP:AVISO_UPDATE", "BS_RMES_SI_aviso_mantenimiento_update_out" );
	
	public static final String OUTPUT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    
    /**
     * Shared instance: year-month-day, a literal T, then 24-hour time to the second, with no
     * milliseconds or zone.
     */
    public static final SimpleDateFormat dateFormatter = new SimpleDateFormat(OUTPUT_DATE_FORMAT);

	private SIAvisoMantenimientoUpdateOut_HTTPPort_Client()
    {
    }

    public static void main( String args[] ) throws Exception
    {
    	// Default WSDL location, overridable by a file path or URL in args[0]
        URL wsdlURL = BSRMESSIAvisoMantenimientoUpdateOut.WSDL_LOCATION;
        if( args.length > 0 && args[0] != null && !"".equals( args[0] ) )
        {
            File wsdlFile = new File( args[0] );
            try
            {
                // An existing file path wins; any other argument is parsed as a URL.
                if( wsdlFile.exists() )
                {
                    wsdlURL = wsdlFile.toURI().toURL();
                }
                else
                {
                    wsdlURL = new URL( args[0] );
                }
            }
            catch  ( MalformedURLException e )
            {
                // On a malformed URL the stack trace is printed and wsdlURL keeps the default
                // location, so the run continues with it.
                e.printStackTrace();
            }
        }

        BSRMESSIAvisoMantenimientoUpdateOut service = new BSRMESSIAvisoMantenimientoUpdateOut( wsdlURL, SERVICE_NAME );
        SIAvisoMantenimientoUpdateOut port = service.getHTTPPort();
        
        //WEBSERVICE AUTHENTICATION
        BindingProvider provAviso = (BindingProvider) port;
       
   	Map<String,Object> req_ctx1 = provAviso.getRequestContext();
        req_ctx1.put( BindingProvider.USERNAME_PROPERTY, "<username>" );
        req_ctx1.put( BindingProvider.PASSWORD_PROPERTY, "<password>" );

        System.out.println( "Invoking siAvisoMantenimientoUpdateOut..." );
        DtUpdateAviso aviso = new DtUpdateAviso();
        aviso.setNumeroAviso( "" );

        // The reply must carry a log with at least one item, or the print line below throws.
        MaintenanceRequestChangeConfirmationMessageSync response = port.siAvisoMantenimientoUpdateOut( aviso );
        System.out.println( "siAvisoMantenimientoUpdateOut.result=" + response.getLog().getItem().get( 0 ).getNote() );
    }

}
