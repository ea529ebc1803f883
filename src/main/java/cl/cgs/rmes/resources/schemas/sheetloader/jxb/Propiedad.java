/*
 * Holds one equipment row of a load sheet, bound by field and written in propOrder sequence. Every
 * value, including the numeric ones, is kept as text exactly as it appears in the XML, so any
 * parsing or number format is left to the caller. Only nombre and nickname are marked required;
 * the rest may be missing from a sheet. No getter or setter converts or checks a value.
 */
package cl.cgs.rmes.resources.schemas.sheetloader.jxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Las propiedades de un equipo en una planilla de carga: nombre, nickname y sus valores de
 * confiabilidad, operacion y costos, como texto con formato.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "nombre", "nickname", "mtbf", "mttr", "mtti", "to",
    "capacidadProductiva", "capex", "opexFijo", "opexVariable", "cip", "indiceEscalamiento" })
public class Propiedad {

    // Required in the binding, yet a sheet without this element still unmarshals and leaves nombre
    // null.
    @XmlElement(required = true)
    protected String nombre;
    @XmlElement(required = true)
    protected String nickname;
    // Optional fields like mtbf stay null when their element is absent, so callers must handle
    // null before parsing the text.
    protected String mtbf;
    protected String mttr;
    protected String mtti;
    protected String to;
    protected String capacidadProductiva;
    protected String capex;
    protected String opexFijo;
    protected String opexVariable;
    protected String cip;
    protected String indiceEscalamiento;

    // Returns the name as read, with no trimming.
    public String getNombre() {
        return nombre;
    }

    public void setNombre(String value) {
        this.nombre = value;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String value) {
        this.nickname = value;
    }

    // The raw text; an empty element gives an empty string, not null.
    public String getMtbf() {
        return mtbf;
    }

    public void setMtbf(String value) {
        this.mtbf = value;
    }

    public String getMttr() {
        return mttr;
    }

    public void setMttr(String value) {
        this.mttr = value;
    }

    public String getMtti() {
        return mtti;
    }

    public void setMtti(String value) {
        this.mtti = value;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String value) {
        this.to = value;
    }

    public String getCapacidadProductiva() {
        return capacidadProductiva;
    }

    public void setCapacidadProductiva(String value) {
        this.capacidadProductiva = value;
    }

    public String getCapex() {
        return capex;
    }

    public void setCapex(String value) {
        this.capex = value;
    }

    public String getOpexFijo() {
        return opexFijo;
    }

    public void setOpexFijo(String value) {
        this.opexFijo = value;
    }

    public String getOpexVariable() {
        return opexVariable;
    }

    public void setOpexVariable(String value) {
        this.opexVariable = value;
    }

    public String getCip() {
        return cip;
    }

    public void setCip(String value) {
        this.cip = value;
    }

    public String getIndiceEscalamiento() {
        return indiceEscalamiento;
    }

    public void setIndiceEscalamiento(String value) {
        this.indiceEscalamiento = value;
    }
}
