package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.leer_aviso;

import java.io.Serializable;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.leer_aviso package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory implements Serializable
{

    /**
     * Both message elements share this namespace. It must match the one in
     * SIAvisoMantenimientoReadOut, or the SOAP body will not resolve to these classes.
     */
    private final static QName _MtReadAviso_QNAME = new QName("urn:cdch:ERP:AVISO_READ", "mt_read_aviso");
    private final static QName _MtReadAvisoRes_QNAME = new QName("urn:cdch:ERP:AVISO_READ", "mt_read_aviso_res");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.leer_aviso
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DtReadAvisoRes }
     * 
     */
    public DtReadAvisoRes createDtReadAvisoRes() {
        return new DtReadAvisoRes();
    }

    /**
     * Create an instance of {@link DtReadAvisoRes.Item }
     * 
     */
    public DtReadAvisoRes.Item createDtReadAvisoResItem() {
        return new DtReadAvisoRes.Item();
    }

    /**
     * Create an instance of {@link DtReadAviso }
     * 
     */
    public DtReadAviso createDtReadAviso() {
        return new DtReadAviso();
    }

    /**
     * Create an instance of {@link DtReadAvisoRes.Item.Causa }
     * 
     */
    public DtReadAvisoRes.Item.Causa createDtReadAvisoResItemCausa() {
        return new DtReadAvisoRes.Item.Causa();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DtReadAviso }{@code >}}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DtReadAviso }{@code >}}
     */
    @XmlElementDecl(namespace = "urn:cdch:ERP:AVISO_READ", name = "mt_read_aviso")
    public JAXBElement<DtReadAviso> createMtReadAviso(DtReadAviso value) {
        // Wraps the request in its root element. The third argument, a null scope, marks it as a
        // global element declaration.
        return new JAXBElement<DtReadAviso>(_MtReadAviso_QNAME, DtReadAviso.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DtReadAvisoRes }{@code >}}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DtReadAvisoRes }{@code >}}
     */
    @XmlElementDecl(namespace = "urn:cdch:ERP:AVISO_READ", name = "mt_read_aviso_res")
    public JAXBElement<DtReadAvisoRes> createMtReadAvisoRes(DtReadAvisoRes value) {
        // Wraps the response in its global root element, in the same way as the request.
        return new JAXBElement<DtReadAvisoRes>(_MtReadAvisoRes_QNAME, DtReadAvisoRes.class, null, value);
    }

}
