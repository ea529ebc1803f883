package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.listar_avisos;

import java.io.Serializable;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.listar_avisos package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
    implements Serializable
{

    /**
     * These names must equal the message element names in the WSDL; they wrap the root objects for
     * marshalling.
     */
    private final static QName _MTListarAvisosResponse_QNAME = new QName("urn:cdch:ERP:Listar_Avisos:INTELATRAC", "MT_ListarAvisos_Response");
    private final static QName _MTListarAvisosRequest_QNAME = new QName("urn:cdch:ERP:Listar_Avisos:INTELATRAC", "MT_ListarAvisos_Request");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.listar_avisos
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DTListarAvisosResponse }
     * 
     */
    public DTListarAvisosResponse createDTListarAvisosResponse() {
        // Plain constructor; the nested parts stay null until set.
        return new DTListarAvisosResponse();
    }

    /**
     * Create an instance of {@link DTListarAvisosResponse.TNOTIFLIST }
     * 
     */
    public DTListarAvisosResponse.TNOTIFLIST createDTListarAvisosResponseTNOTIFLIST() {
        // The AVISO list inside is still created lazily by getAVISO.
        return new DTListarAvisosResponse.TNOTIFLIST();
    }

    /**
     * Create an instance of {@link DTListarAvisosResponse.TNOTIFLIST.AVISO }
     * 
     */
    public DTListarAvisosResponse.TNOTIFLIST.AVISO createDTListarAvisosResponseTNOTIFLISTAVISO() {
        return new DTListarAvisosResponse.TNOTIFLIST.AVISO();
    }

    /**
     * Create an instance of {@link DTListarAvisosResponse.TNOTIFLIST.AVISO.ORDENTXTL }
     * 
     */
    public DTListarAvisosResponse.TNOTIFLIST.AVISO.ORDENTXTL createDTListarAvisosResponseTNOTIFLISTAVISOORDENTXTL() {
        return new DTListarAvisosResponse.TNOTIFLIST.AVISO.ORDENTXTL();
    }

    /**
     * Create an instance of {@link DTListarAvisosResponse.TNOTIFLIST.AVISO.AVISOTXTL }
     * 
     */
    public DTListarAvisosResponse.TNOTIFLIST.AVISO.AVISOTXTL createDTListarAvisosResponseTNOTIFLISTAVISOAVISOTXTL() {
        return new DTListarAvisosResponse.TNOTIFLIST.AVISO.AVISOTXTL();
    }

    /**
     * Create an instance of {@link DTListarAvisosRequest }
     * 
     */
    public DTListarAvisosRequest createDTListarAvisosRequest() {
        return new DTListarAvisosRequest();
    }

    /**
     * Create an instance of {@link DTListarAvisosResponse.RETURN }
     * 
     */
    public DTListarAvisosResponse.RETURN createDTListarAvisosResponseRETURN() {
        return new DTListarAvisosResponse.RETURN();
    }

    /**
     * Create an instance of {@link DTListarAvisosResponse.TNOTIFLIST.AVISO.ORDENTXTL.ITEM }
     * 
     */
    public DTListarAvisosResponse.TNOTIFLIST.AVISO.ORDENTXTL.ITEM createDTListarAvisosResponseTNOTIFLISTAVISOORDENTXTLITEM() {
        return new DTListarAvisosResponse.TNOTIFLIST.AVISO.ORDENTXTL.ITEM();
    }

    /**
     * Create an instance of {@link DTListarAvisosResponse.TNOTIFLIST.AVISO.AVISOTXTL.ITEM }
     * 
     */
    public DTListarAvisosResponse.TNOTIFLIST.AVISO.AVISOTXTL.ITEM createDTListarAvisosResponseTNOTIFLISTAVISOAVISOTXTLITEM() {
        return new DTListarAvisosResponse.TNOTIFLIST.AVISO.AVISOTXTL.ITEM();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTListarAvisosResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:cdch:ERP:Listar_Avisos:INTELATRAC", name = "MT_ListarAvisos_Response")
    public JAXBElement<DTListarAvisosResponse> createMTListarAvisosResponse(DTListarAvisosResponse value) {
        // The null scope makes this a global element declaration rather than one local to another
        // type.
        return new JAXBElement<DTListarAvisosResponse>(_MTListarAvisosResponse_QNAME, DTListarAvisosResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTListarAvisosRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:cdch:ERP:Listar_Avisos:INTELATRAC", name = "MT_ListarAvisos_Request")
    public JAXBElement<DTListarAvisosRequest> createMTListarAvisosRequest(DTListarAvisosRequest value) {
        // Wraps the request so it can be marshalled as a root element, since DTListarAvisosRequest
        // has no @XmlRootElement.
        return new JAXBElement<DTListarAvisosRequest>(_MTListarAvisosRequest_QNAME, DTListarAvisosRequest.class, null, value);
    }

}
