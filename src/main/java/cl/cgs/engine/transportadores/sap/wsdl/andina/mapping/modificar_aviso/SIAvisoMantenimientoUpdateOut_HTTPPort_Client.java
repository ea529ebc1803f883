/*
 * Runs one synchronous update call through the HTTP port as a command-line example. main picks a
 * WSDL URL, builds the service and proxy, sets basic-auth credentials on the proxy's request
 * context, fills a DtUpdateAviso with fixed values and two parsed timestamps, sends it, and prints
 * the note of the first log item in the reply. The private constructor keeps the class from being
 * instantiated, so main is its only entry point.
 */
package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso;

import java.io.File;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

public final class SIAvisoMantenimientoUpdateOut_HTTPPort_Client implements Serializable {

    private static final QName SERVICE_NAME = new QName("urn:cdch:ERP:AVISO_UPDATE", "BS_RMES_TST_SI_aviso_mantenimiento_update_out");
    
    /**
     * The pattern has no zone or milliseconds, so parsed text is read in the JVM's default time
     * zone and milliseconds come out as zero.
     */
    public static final String OUTPUT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final SimpleDateFormat dateFormatter = new SimpleDateFormat(OUTPUT_DATE_FORMAT);

    private SIAvisoMantenimientoUpdateOut_HTTPPort_Client() {
    }

    public static void main(String[] args) throws Exception {
        URL wsdlURL = BSRMESSIAvisoMantenimientoUpdateOut.WSDL_LOCATION;
        // An optional first argument overrides the bundled WSDL: an existing file path becomes a
        // file: URL, and anything else is parsed as a URL. On MalformedURLException the trace is
        // printed and the default URL is kept.
        if (args.length > 0 && args[0] != null && !"".equals(args[0])) { 
            File wsdlFile = new File(args[0]);
            try {
                if (wsdlFile.exists()) {
                    wsdlURL = wsdlFile.toURI().toURL();
                } else {
                    wsdlURL = new URL(args[0]);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
      
        // SERVICE_NAME has the same namespace and local part as the service class's SERVICE, so
        // this resolves the same service as its default constructor.
        BSRMESSIAvisoMantenimientoUpdateOut service = new BSRMESSIAvisoMantenimientoUpdateOut(wsdlURL, SERVICE_NAME);
        SIAvisoMantenimientoUpdateOut port = service.getHTTPPort();  
        
        
        ///////////////////////////////////////////////////////////////////
        // Cabecera de seguridad ////////////////////////////////////
        ///////////////////////////////////////////////////////////////////
        BindingProvider provAviso = (BindingProvider)port;
        // These are standard JAX-WS properties; the runtime sends them as HTTP basic
        // authentication on every call made through this proxy.
        provAviso.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, "USERNAME_PLACEHOLDER");
        provAviso.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, "PASSWORD_PLACEHOLDER");
        ///////////////////////////////////////////////////////////////////
        ///////////////////////////////////////////////////////////////////
        ///////////////////////////////////////////////////////////////////
         
       
        {
        System.out.println("Invoking siAvisoMantenimientoUpdateOut...");
        DtUpdateAviso aviso = new DtUpdateAviso();
        
        aviso.setNumeroAviso("13946844");
       
        aviso.setDescripcionCorto("MCM, Molino SAG");
        aviso.setDescripcionLargo("Mantención Correctiva Mecánica, Molino SAG");
        
        aviso.setUbicacionTecnica("ANCO-CON-SAG-MSG");
        
        aviso.setCentroPlanificacion("AN01");
        aviso.setPuestoTrabajo("MA1AM491");
        aviso.setCentroPuestoTrabajo("AN01");
        aviso.setAutorAviso("RMES");
        
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        
        Date fechaHoraInicio = dateFormatter.parse("2015-06-16T14:30:28");
        Date fechaHoraTermino = dateFormatter.parse("2015-06-16T14:43:30");
              
        // One GregorianCalendar is reused, so each XMLGregorianCalendar is built before setTime
        // changes the calendar again. Swapping these steps would give both fault times the end
        // value; each result carries the default zone's offset.
        gregorianCalendar.setTime(fechaHoraInicio);
        XMLGregorianCalendar fechaHoraInicioAveria = DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendar);
        
        gregorianCalendar.setTime(fechaHoraTermino);
        XMLGregorianCalendar fechaHoraTerminoAveria = DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendar);
        
        aviso.setFechahoraInicioAveria(fechaHoraInicioAveria);
        aviso.setFechahoraTerminoAveria(fechaHoraTerminoAveria);

        // Only the fields set above are sent; the others stay null, and JAXB leaves them out of
        // the request.
        MaintenanceRequestChangeConfirmationMessageSync _siAvisoMantenimientoUpdateOut__return = port.siAvisoMantenimientoUpdateOut(aviso);
        System.out.println("siAvisoMantenimientoUpdateOut.result=" + 
            _siAvisoMantenimientoUpdateOut__return.getLog().getItem().get(0).getNote());


        }
    }

}
