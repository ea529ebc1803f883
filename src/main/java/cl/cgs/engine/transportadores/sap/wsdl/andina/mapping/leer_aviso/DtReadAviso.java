package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.leer_aviso;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Clase Java para dt_read_aviso complex type.
 *
 * <p>
 * El siguiente fragmento del esquema especifica el contenido que se espera que se presente dentro de esta clase.
 *
 * <pre>
 * &lt;complexType name="dt_read_aviso"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="numero_aviso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dt_read_aviso", propOrder = {
    "numeroAviso"
})
public class DtReadAviso
    implements Serializable
{

    // This element is optional. A null number leaves the element out of the request completely,
    // whereas an empty string sends an empty numero_aviso element.
    @XmlElement(name = "numero_aviso")
    protected String numeroAviso;

    /**
     * Obtiene el valor de la propiedad numeroAviso.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNumeroAviso() {
        return numeroAviso;
    }

    /**
     * Define el valor de la propiedad numeroAviso.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNumeroAviso(String value) {
        this.numeroAviso = value;
    }

}
