/*
 * Service endpoint interface for one SOAP operation: a DtUpdateAviso goes out as element
 * mt_modificar_aviso, and a MaintenanceRequestChangeConfirmationMessageSync comes back as element
 * MaintenanceRequestChangeConfirmation_sync.
 */
package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * BARE style makes the parameter itself the SOAP body element, with no operation wrapper, and
 * XmlSeeAlso pulls ObjectFactory into the JAXB context so both element QNames can be mapped.
 */
@WebService(targetNamespace = "urn:cdch:ERP:AVISO_UPDATE", name = "SI_aviso_mantenimiento_update_out")
@XmlSeeAlso({ cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso.ObjectFactory.class })
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SIAvisoMantenimientoUpdateOut
{

    /**
     * 
     * @param aviso
     * @return returns MaintenanceRequestChangeConfirmationMessageSync
     */
    @WebMethod(operationName = "SI_aviso_mantenimiento_update_out", action = "http://sap.com/xi/WebService/soap1.1")
    @WebResult(name = "MaintenanceRequestChangeConfirmation_sync", targetNamespace = "http://sap.com/xi/EA-APPL/SE/Global", partName = "MaintenanceRequestChangeConfirmation_sync")
    public MaintenanceRequestChangeConfirmationMessageSync siAvisoMantenimientoUpdateOut(
		    @WebParam(name = "mt_modificar_aviso", targetNamespace = "urn:cdch:ERP:AVISO_UPDATE", partName = "mt_modificar_aviso") DtUpdateAviso aviso);

}
