/*
 * Declares the SOAP port interface that a JAX-WS runtime turns into a client proxy. Its one
 * operation sends a DtCrearAviso as the mt_crear_aviso body part and returns the
 * MaintenanceRequestCreateConfirmationMessageSync read from the
 * MaintenanceRequestCreateConfirmation_sync element.
 */
package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.crear_aviso;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * BARE style makes the argument and the result the body elements themselves, with no wrapper
 * element named after the operation.
 */
@WebService(name = "SI_aviso_mantenimiento_create_out", targetNamespace = "urn:cdch:ERP:AVISO_CREATE")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Listing ObjectFactory lets JAXB load its element declarations, which bind both root elements
    // used here.
    ObjectFactory.class
})
public interface SIAvisoMantenimientoCreateOut {


    /**
     * 
     * @param mtCrearAviso
     * @return
     *     returns cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.crear_aviso.MaintenanceRequestCreateConfirmationMessageSync
     */
    @WebMethod(operationName = "SI_aviso_mantenimiento_create_out", action = "http://sap.com/xi/WebService/soap1.1")
    @WebResult(name = "MaintenanceRequestCreateConfirmation_sync", targetNamespace = "http://sap.com/xi/SAPGlobal/Global", partName = "MaintenanceRequestCreateConfirmation_sync")
    public MaintenanceRequestCreateConfirmationMessageSync siAvisoMantenimientoCreateOut(
        @WebParam(name = "mt_crear_aviso", targetNamespace = "urn:cdch:ERP:AVISO_CREATE", partName = "mt_crear_aviso")
        DtCrearAviso mtCrearAviso);

}
