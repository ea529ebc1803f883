package cl.cgs.rmes.resources.schemas.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Un grupo de planificacion: su id, su nombre y sus puestos de trabajo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "id", "nombre", "pwork" })
public class Gplan {

    @XmlElement(required = true)
    protected String id;
    @XmlElement(required = true)
    protected String nombre;
    // Each <pwork> element of the group adds one entry, in file order. A group with none gives an
    // empty list from getPwork.
    protected List<Pwork> pwork;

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

    /** The live list; changes to it change this object. */
    public List<Pwork> getPwork() {
        if (pwork == null) {
            pwork = new ArrayList<Pwork>();
        }
        return this.pwork;
    }
}
