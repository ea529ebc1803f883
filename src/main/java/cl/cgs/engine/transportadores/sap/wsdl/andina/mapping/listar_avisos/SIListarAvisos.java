/*
 * Declares the SOAP contract that the proxies returned by BSRMESSIListarAvisos implement: one call
 * sends a DTListarAvisosRequest and returns the DTListarAvisosResponse that JAXB builds from the
 * reply.
 */
package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.listar_avisos;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * XmlSeeAlso pulls ObjectFactory into the JAXB context, so its MT_ListarAvisos element
 * declarations resolve; BARE style sends the request object directly as the body element, without
 * a wrapper.
 */
@WebService(targetNamespace = "urn:cdch:ERP:Listar_Avisos:INTELATRAC", name = "SI_ListarAvisos")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SIListarAvisos {

    // The reply body element MT_ListarAvisos_Response is unmarshalled into the returned object,
    // and action sets the SOAPAction header value.
    @WebResult(name = "MT_ListarAvisos_Response", targetNamespace = "urn:cdch:ERP:Listar_Avisos:INTELATRAC", partName = "MT_ListarAvisos_Response")
    @WebMethod(operationName = "SI_ListarAvisos", action = "http://sap.com/xi/WebService/soap1.1")
    public DTListarAvisosResponse siListarAvisos(
        @WebParam(partName = "MT_ListarAvisos_Request", name = "MT_ListarAvisos_Request", targetNamespace = "urn:cdch:ERP:Listar_Avisos:INTELATRAC")
        DTListarAvisosRequest mTListarAvisosRequest
    );
}
