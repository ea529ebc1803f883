/*
 * Holds a repository file in memory as a list of tuples that JAXB fills field by field, since
 * access is by field and not by getter. Each Tuple keeps text fields as strings and numbers as
 * doubles. Elements are written in the propOrder sequence, which matches the field order. The
 * Tuples list and every Tuple field can be read and changed freely before marshalling.
 */
package cl.cgs.rmes.resources.schemas.repository.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of a repository XML file: the list of tuples, each with the same fields, in the same order,
 * as a line of a repository CSV file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tuple" })
@XmlRootElement(name = "tuples")
public class Tuples {

    // Null until getTuple is called or the unmarshaller adds a tuple.
    protected List<Tuples.Tuple> tuple;

    /**
     * The live list of tuples, created empty on first use.
     */
    public List<Tuples.Tuple> getTuple() {
        // Lazy creation means an empty repository still gives a usable list, and items added to it
        // are the ones that get marshalled.
        if (tuple == null) {
            tuple = new ArrayList<Tuples.Tuple>();
        }
        return this.tuple;
    }

    /**
     * One detention: date and hour of the start, duration in hours, type, plan group, cost,
     * equipment, failure mode, element, symptom, work order, impact (0 to 1) and whether it stops
     * the system.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "fecha", "duracion", "hora", "tipo", "gplan", "costo", "equipo",
        "modofalla", "elemento", "sintoma", "orden", "impacto", "detencionsistema" })
    public static class Tuple {

        // Marked required in the XML binding; a file without this element still unmarshals,
        // leaving the field null.
        @XmlElement(required = true)
        protected String fecha;
        // Primitive, so a missing duracion element reads as 0.0 and cannot be told apart from a
        // zero duration.
        protected double duracion;
        @XmlElement(required = true)
        protected String hora;
        @XmlElement(required = true)
        protected String tipo;
        // Optional text fields such as gplan stay null when their element is absent.
        protected String gplan;
        // A missing costo reads as 0.0, like duracion and impacto.
        protected double costo;
        @XmlElement(required = true)
        protected String equipo;
        protected String modofalla;
        protected String elemento;
        protected String sintoma;
        protected String orden;
        // The setter stores any value; the 0 to 1 range is not checked here.
        protected double impacto;
        // A missing element reads as false, so the tuple is taken as not stopping the system.
        protected boolean detencionsistema;

        public String getFecha() {
            return fecha;
        }

        public void setFecha(String value) {
            this.fecha = value;
        }

        public double getDuracion() {
            return duracion;
        }

        public void setDuracion(double value) {
            this.duracion = value;
        }

        public String getHora() {
            return hora;
        }

        public void setHora(String value) {
            this.hora = value;
        }

        public String getTipo() {
            return tipo;
        }

        public void setTipo(String value) {
            this.tipo = value;
        }

        public String getGplan() {
            return gplan;
        }

        public void setGplan(String value) {
            this.gplan = value;
        }

        public double getCosto() {
            return costo;
        }

        public void setCosto(double value) {
            this.costo = value;
        }

        public String getEquipo() {
            return equipo;
        }

        public void setEquipo(String value) {
            this.equipo = value;
        }

        public String getModofalla() {
            return modofalla;
        }

        public void setModofalla(String value) {
            this.modofalla = value;
        }

        public String getElemento() {
            return elemento;
        }

        public void setElemento(String value) {
            this.elemento = value;
        }

        public String getSintoma() {
            return sintoma;
        }

        public void setSintoma(String value) {
            this.sintoma = value;
        }

        public String getOrden() {
            return orden;
        }

        public void setOrden(String value) {
            this.orden = value;
        }

        public double getImpacto() {
            return impacto;
        }

        public void setImpacto(double value) {
            this.impacto = value;
        }

        // Named get instead of is; with field access the name does not change how JAXB binds it.
        public boolean getDetencionsistema() {
            return detencionsistema;
        }

        public void setDetencionsistema(boolean value) {
            this.detencionsistema = value;
        }
    }
}
