/*
 * Declares a one-operation SOAP contract: a DtReadAviso is sent as the mt_read_aviso body element,
 * and the mt_read_aviso_res reply element is read back into DtReadAvisoRes using the element
 * declarations ObjectFactory registers.
 */
package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.leer_aviso;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * BARE style makes the single parameter and the return value each the whole body element, with no
 * wrapper element.
 */
@WebService(targetNamespace = "urn:cdch:ERP:AVISO_READ", name = "SI_aviso_mantenimiento_read_out")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SIAvisoMantenimientoReadOut {

    @WebResult(name = "mt_read_aviso_res", targetNamespace = "urn:cdch:ERP:AVISO_READ", partName = "mt_read_aviso_res")
    @WebMethod(operationName = "SI_aviso_mantenimiento_read_out", action = "http://sap.com/xi/WebService/soap1.1")
    public DtReadAvisoRes siAvisoMantenimientoReadOut(
        @WebParam(partName = "mt_read_aviso", name = "mt_read_aviso", targetNamespace = "urn:cdch:ERP:AVISO_READ")
        DtReadAviso mtReadAviso
    );
}
