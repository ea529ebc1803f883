/*
 * A work position of a planning group, with its id and name kept as text and bound by field.
 */
package cl.cgs.rmes.resources.schemas.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Un puesto de trabajo de un grupo de planificacion: su id y su nombre.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "id", "nombre" })
public class Pwork {

    // Both fields are required in the binding; an absent element still leaves the field null after
    // reading.
    @XmlElement(required = true)
    protected String id;
    @XmlElement(required = true)
    protected String nombre;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String value) {
        this.nombre = value;
    }
}
