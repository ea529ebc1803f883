package cl.cgs.rmes.resources.schemas.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Un mapa clave-valor de la configuracion de tipos: la clave de un tipo y su valor
 * "evento,estado,causa".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "key", "value" })
public class Mapa {

    @XmlElement(required = true)
    protected String key;
    // The three parts stay joined in one string. This class neither splits nor checks them.
    @XmlElement(required = true)
    protected String value;

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
