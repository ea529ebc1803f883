package cl.cgs.rmes.resources.schemas.sheetloader.jxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * La lista de propiedades de los equipos de una planilla de carga.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "propiedad" })
public class Propiedades {

    // Each <propiedad> element becomes one entry, in file order. With none in the file the field
    // stays null until getPropiedad creates the list.
    protected List<Propiedad> propiedad;

    /** The live list; changes to it change this object. */
    public List<Propiedad> getPropiedad() {
        if (propiedad == null) {
            propiedad = new ArrayList<Propiedad>();
        }
        return this.propiedad;
    }
}
