/*
 * Root of a load sheet, holding a single Propiedades element with the list of equipment rows.
 */
package cl.cgs.rmes.resources.schemas.sheetloader.jxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Raiz de una planilla de carga de equipos en XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "propiedades" })
@XmlRootElement(name = "sheetloader")
public class Sheetloader {

    // Null until set or read from XML; unlike Propiedades.getPropiedad, the getter below does not
    // create it.
    @XmlElement(required = true)
    protected Propiedades propiedades;

    public Propiedades getPropiedades() {
        return propiedades;
    }

    public void setPropiedades(Propiedades value) {
        this.propiedades = value;
    }
}
