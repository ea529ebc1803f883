package cl.cgs.rmes.resources.schemas.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Raiz de la configuracion de tipos de detencion (typeconf.xml): los mapas clave-valor de los
 * tipos y los grupos de planes de trabajo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "mapas", "gplanes" })
@XmlRootElement(name = "tiposconf")
public class Tiposconf {

    // Both elements are required in the file. XmlConnector fills both when it starts an empty
    // configuration.
    @XmlElement(required = true)
    protected Tiposconf.Mapas mapas;
    @XmlElement(required = true)
    protected Tiposconf.Gplanes gplanes;

    // Null when read from a file without a <mapas> element. Unlike the lists inside, the wrappers
    // are not created on demand.
    public Tiposconf.Mapas getMapas() {
        return mapas;
    }

    public void setMapas(Tiposconf.Mapas value) {
        this.mapas = value;
    }

    // Null when the file has no <gplanes> element; callers check before calling getGplan.
    public Tiposconf.Gplanes getGplanes() {
        return gplanes;
    }

    public void setGplanes(Tiposconf.Gplanes value) {
        this.gplanes = value;
    }

    /**
     * Lista de mapas clave-valor de los tipos.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "mapa" })
    public static class Mapas {

        protected List<Mapa> mapa;

        /** The live list; changes to it change this object. */
        public List<Mapa> getMapa() {
            if (mapa == null) {
                mapa = new ArrayList<Mapa>();
            }
            return this.mapa;
        }
    }

    /**
     * Lista de grupos de planes de trabajo.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "gplan" })
    public static class Gplanes {

        protected List<Gplan> gplan;

        /** The live list; changes to it change this object. */
        public List<Gplan> getGplan() {
            if (gplan == null) {
                gplan = new ArrayList<Gplan>();
            }
            return this.gplan;
        }
    }
}
