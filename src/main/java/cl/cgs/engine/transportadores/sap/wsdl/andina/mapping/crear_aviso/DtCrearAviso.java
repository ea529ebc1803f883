package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.crear_aviso;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for dt_crear_aviso complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dt_crear_aviso", namespace = "urn:cdch:ERP:AVISO_CREATE", propOrder = {
    "numeroAviso",
    "claseDeAviso",
    "descripcionCorto",
    "descripcionLargo",
    "ubicacionTecnica",
    "equipo",
    "conjunto",
    "grupoPlanificador",
    "centroPlanificacion",
    "puestoTrabajo",
    "centroPuestoTrabajo",
    "responsable",
    "autorAviso",
    "fechaAviso",
    "horaAviso",
    "fechaInicioAveria",
    "horaInicioAveria",
    "fechaTerminoAveria",
    "horaTerminoAveria",
    "indicadorParada",
    "fechaInicioDeseado",
    "horaInicioDeseado",
    "fechaFinDesedo",
    "horaFinDeseado",
    "prioridad",
    "item",
    "campoadicional1",
    "campoadicional2",
    "campoadicional3",
    "campoadicional4",
    "campoadicional5",
    "campoadicional6",
    "campoadicional7",
    "campoadicional8",
    "campoadicional9",
    "campoadicional10"
})
public class DtCrearAviso
    implements Serializable
{

    // Each @XmlElement name must match the schema's element name exactly. The Java names are only
    // the camel-case forms.
    @XmlElement(name = "numero_aviso")
    protected String numeroAviso;
    @XmlElement(name = "clase_de_aviso")
    protected String claseDeAviso;
    @XmlElement(name = "descripcion_corto")
    protected String descripcionCorto;
    @XmlElement(name = "descripcion_largo")
    protected String descripcionLargo;
    @XmlElement(name = "ubicacion_tecnica")
    protected String ubicacionTecnica;
    // Fields without @XmlElement use the field name itself as the element name. For this field
    // that is "equipo".
    protected String equipo;
    protected String conjunto;
    @XmlElement(name = "grupo_planificador")
    protected String grupoPlanificador;
    @XmlElement(name = "centro_planificacion")
    protected String centroPlanificacion;
    @XmlElement(name = "puesto_trabajo")
    protected String puestoTrabajo;
    @XmlElement(name = "centro_puesto_trabajo")
    protected String centroPuestoTrabajo;
    protected String responsable;
    @XmlElement(name = "autor_aviso")
    protected String autorAviso;
    // Dates and times are sent as free Strings, so the format expected by the receiving system
    // must be produced by the caller.
    @XmlElement(name = "fecha_aviso")
    protected String fechaAviso;
    @XmlElement(name = "hora_aviso")
    protected String horaAviso;
    @XmlElement(name = "fecha_inicio_averia")
    protected String fechaInicioAveria;
    @XmlElement(name = "hora_inicio_averia")
    protected String horaInicioAveria;
    @XmlElement(name = "fecha_termino_averia")
    protected String fechaTerminoAveria;
    @XmlElement(name = "hora_termino_averia")
    protected String horaTerminoAveria;
    @XmlElement(name = "indicador_parada")
    protected String indicadorParada;
    @XmlElement(name = "fecha_inicio_deseado")
    protected String fechaInicioDeseado;
    @XmlElement(name = "hora_inicio_deseado")
    protected String horaInicioDeseado;
    // The element name "fecha_fin_desedo" has to match the schema as spelled. Changing it here
    // alone would make the element go unrecognised.
    @XmlElement(name = "fecha_fin_desedo")
    protected String fechaFinDesedo;
    @XmlElement(name = "hora_fin_deseado")
    protected String horaFinDeseado;
    // No @XmlElement annotation, so the element name is "prioridad".
    protected String prioridad;
    // This is a repeating element. Each Item becomes one "item" element, written in list order.
    public List<DtCrearAviso.Item> item;
    // The ten campoadicional fields map to elements campoadicional1 through campoadicional10. Null
    // ones are omitted.
    protected String campoadicional1;
    protected String campoadicional2;
    protected String campoadicional3;
    protected String campoadicional4;
    protected String campoadicional5;
    protected String campoadicional6;
    protected String campoadicional7;
    protected String campoadicional8;
    protected String campoadicional9;
    protected String campoadicional10;

    /**
     * Gets the value of the numeroAviso property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroAviso() {
        return numeroAviso;
    }

    /**
     * Sets the value of the numeroAviso property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroAviso(String value) {
        this.numeroAviso = value;
    }

    /**
     * Gets the value of the claseDeAviso property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClaseDeAviso() {
        return claseDeAviso;
    }

    /**
     * Sets the value of the claseDeAviso property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClaseDeAviso(String value) {
        this.claseDeAviso = value;
    }

    /**
     * Gets the value of the descripcionCorto property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescripcionCorto() {
        return descripcionCorto;
    }

    /**
     * Sets the value of the descripcionCorto property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescripcionCorto(String value) {
        this.descripcionCorto = value;
    }

    /**
     * Gets the value of the descripcionLargo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescripcionLargo() {
        return descripcionLargo;
    }

    /**
     * Sets the value of the descripcionLargo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescripcionLargo(String value) {
        this.descripcionLargo = value;
    }

    /**
     * Gets the value of the ubicacionTecnica property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUbicacionTecnica() {
        return ubicacionTecnica;
    }

    /**
     * Sets the value of the ubicacionTecnica property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUbicacionTecnica(String value) {
        this.ubicacionTecnica = value;
    }

    /**
     * Gets the value of the equipo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipo() {
        return equipo;
    }

    /**
     * Sets the value of the equipo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipo(String value) {
        this.equipo = value;
    }

    /**
     * Gets the value of the conjunto property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConjunto() {
        return conjunto;
    }

    /**
     * Sets the value of the conjunto property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConjunto(String value) {
        this.conjunto = value;
    }

    /**
     * Gets the value of the grupoPlanificador property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGrupoPlanificador() {
        return grupoPlanificador;
    }

    /**
     * Sets the value of the grupoPlanificador property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGrupoPlanificador(String value) {
        this.grupoPlanificador = value;
    }

    /**
     * Gets the value of the centroPlanificacion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCentroPlanificacion() {
        return centroPlanificacion;
    }

    /**
     * Sets the value of the centroPlanificacion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCentroPlanificacion(String value) {
        this.centroPlanificacion = value;
    }

    /**
     * Gets the value of the puestoTrabajo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPuestoTrabajo() {
        return puestoTrabajo;
    }

    /**
     * Sets the value of the puestoTrabajo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPuestoTrabajo(String value) {
        this.puestoTrabajo = value;
    }

    /**
     * Gets the value of the centroPuestoTrabajo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCentroPuestoTrabajo() {
        return centroPuestoTrabajo;
    }

    /**
     * Sets the value of the centroPuestoTrabajo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCentroPuestoTrabajo(String value) {
        this.centroPuestoTrabajo = value;
    }

    /**
     * Gets the value of the responsable property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResponsable() {
        return responsable;
    }

    /**
     * Sets the value of the responsable property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResponsable(String value) {
        this.responsable = value;
    }

    /**
     * Gets the value of the autorAviso property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAutorAviso() {
        return autorAviso;
    }

    /**
     * Sets the value of the autorAviso property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAutorAviso(String value) {
        this.autorAviso = value;
    }

    /**
     * Gets the value of the fechaAviso property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFechaAviso() {
        return fechaAviso;
    }

    /**
     * Sets the value of the fechaAviso property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFechaAviso(String value) {
        this.fechaAviso = value;
    }

    /**
     * Gets the value of the horaAviso property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHoraAviso() {
        return horaAviso;
    }

    /**
     * Sets the value of the horaAviso property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHoraAviso(String value) {
        this.horaAviso = value;
    }

    /**
     * Gets the value of the fechaInicioAveria property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFechaInicioAveria() {
        return fechaInicioAveria;
    }

    /**
     * Sets the value of the fechaInicioAveria property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFechaInicioAveria(String value) {
        this.fechaInicioAveria = value;
    }

    /**
     * Gets the value of the horaInicioAveria property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHoraInicioAveria() {
        return horaInicioAveria;
    }

    /**
     * Sets the value of the horaInicioAveria property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHoraInicioAveria(String value) {
        this.horaInicioAveria = value;
    }

    /**
     * Gets the value of the fechaTerminoAveria property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFechaTerminoAveria() {
        return fechaTerminoAveria;
    }

    /**
     * Sets the value of the fechaTerminoAveria property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFechaTerminoAveria(String value) {
        this.fechaTerminoAveria = value;
    }

    /**
     * Gets the value of the horaTerminoAveria property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHoraTerminoAveria() {
        return horaTerminoAveria;
    }

    /**
     * Sets the value of the horaTerminoAveria property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHoraTerminoAveria(String value) {
        this.horaTerminoAveria = value;
    }

    /**
     * Gets the value of the indicadorParada property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndicadorParada() {
        return indicadorParada;
    }

    /**
     * Sets the value of the indicadorParada property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndicadorParada(String value) {
        this.indicadorParada = value;
    }

    /**
     * Gets the value of the fechaInicioDeseado property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFechaInicioDeseado() {
        return fechaInicioDeseado;
    }

    /**
     * Sets the value of the fechaInicioDeseado property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFechaInicioDeseado(String value) {
        this.fechaInicioDeseado = value;
    }

    /**
     * Gets the value of the horaInicioDeseado property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHoraInicioDeseado() {
        return horaInicioDeseado;
    }

    /**
     * Sets the value of the horaInicioDeseado property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHoraInicioDeseado(String value) {
        this.horaInicioDeseado = value;
    }

    /**
     * Gets the value of the fechaFinDesedo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFechaFinDesedo() {
        return fechaFinDesedo;
    }

    /**
     * Sets the value of the fechaFinDesedo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFechaFinDesedo(String value) {
        this.fechaFinDesedo = value;
    }

    /**
     * Gets the value of the horaFinDeseado property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHoraFinDeseado() {
        return horaFinDeseado;
    }

    /**
     * Sets the value of the horaFinDeseado property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHoraFinDeseado(String value) {
        this.horaFinDeseado = value;
    }

    /**
     * Gets the value of the prioridad property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrioridad() {
        return prioridad;
    }

    /**
     * Sets the value of the prioridad property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrioridad(String value) {
        this.prioridad = value;
    }

    /**
     * Gets the value of the item property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the item property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DtCrearAviso.Item }
     * 
     * 
     */
    public List<DtCrearAviso.Item> getItem() {
        // Lazy creation means the getter never returns null. An Item list that is empty or never
        // touched produces no item elements.
        if (item == null) {
            item = new ArrayList<DtCrearAviso.Item>();
        }
        // Returns the live list, not a copy. Adding to it or clearing it changes what is
        // marshalled.
        return this.item;
    }

    /**
     * Gets the value of the campoadicional1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCampoadicional1() {
        return campoadicional1;
    }

    /**
     * Sets the value of the campoadicional1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCampoadicional1(String value) {
        this.campoadicional1 = value;
    }

    /**
     * Gets the value of the campoadicional2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCampoadicional2() {
        return campoadicional2;
    }

    /**
     * Sets the value of the campoadicional2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCampoadicional2(String value) {
        this.campoadicional2 = value;
    }

    /**
     * Gets the value of the campoadicional3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCampoadicional3() {
        return campoadicional3;
    }

    /**
     * Sets the value of the campoadicional3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCampoadicional3(String value) {
        this.campoadicional3 = value;
    }

    /**
     * Gets the value of the campoadicional4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCampoadicional4() {
        return campoadicional4;
    }

    /**
     * Sets the value of the campoadicional4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCampoadicional4(String value) {
        this.campoadicional4 = value;
    }

    /**
     * Gets the value of the campoadicional5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCampoadicional5() {
        return campoadicional5;
    }

    /**
     * Sets the value of the campoadicional5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCampoadicional5(String value) {
        this.campoadicional5 = value;
    }

    /**
     * Gets the value of the campoadicional6 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCampoadicional6() {
        return campoadicional6;
    }

    /**
     * Sets the value of the campoadicional6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCampoadicional6(String value) {
        this.campoadicional6 = value;
    }

    /**
     * Gets the value of the campoadicional7 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCampoadicional7() {
        return campoadicional7;
    }

    /**
     * Sets the value of the campoadicional7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCampoadicional7(String value) {
        this.campoadicional7 = value;
    }

    /**
     * Gets the value of the campoadicional8 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCampoadicional8() {
        return campoadicional8;
    }

    /**
     * Sets the value of the campoadicional8 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCampoadicional8(String value) {
        this.campoadicional8 = value;
    }

    /**
     * Gets the value of the campoadicional9 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCampoadicional9() {
        return campoadicional9;
    }

    /**
     * Sets the value of the campoadicional9 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCampoadicional9(String value) {
        this.campoadicional9 = value;
    }

    /**
     * Gets the value of the campoadicional10 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCampoadicional10() {
        return campoadicional10;
    }

    /**
     * Sets the value of the campoadicional10 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCampoadicional10(String value) {
        this.campoadicional10 = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "numeroClasificacionPosicion",
        "grupoCodigoParteObj",
        "codigoParteObj",
        "grupoSintomaAveria",
        "codigoSintomaAveria",
        "textoSintoma",
        "textoLargoSintoma",
        "causa"
    })
    public static class Item
        implements Serializable
    {

        // The anonymous type (name "") exists only inside the item element of dt_crear_aviso. It
        // is bound as this nested class.
        @XmlElement(name = "numero_clasificacion_posicion")
        protected String numeroClasificacionPosicion;
        @XmlElement(name = "grupo_codigo_parte_obj")
        protected String grupoCodigoParteObj;
        @XmlElement(name = "codigo_parte_obj")
        protected String codigoParteObj;
        @XmlElement(name = "grupo_sintoma_averia")
        protected String grupoSintomaAveria;
        @XmlElement(name = "codigo_sintoma_averia")
        protected String codigoSintomaAveria;
        @XmlElement(name = "texto_sintoma")
        protected String textoSintoma;
        @XmlElement(name = "texto_largo_sintoma")
        protected String textoLargoSintoma;
        // Filled lazily by getCausa. Each entry becomes one "causa" element, nested inside this
        // item.
        public List<DtCrearAviso.Item.Causa> causa;

        /**
         * Gets the value of the numeroClasificacionPosicion property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getNumeroClasificacionPosicion() {
            return numeroClasificacionPosicion;
        }

        /**
         * Sets the value of the numeroClasificacionPosicion property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setNumeroClasificacionPosicion(String value) {
            this.numeroClasificacionPosicion = value;
        }

        /**
         * Gets the value of the grupoCodigoParteObj property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getGrupoCodigoParteObj() {
            return grupoCodigoParteObj;
        }

        /**
         * Sets the value of the grupoCodigoParteObj property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setGrupoCodigoParteObj(String value) {
            this.grupoCodigoParteObj = value;
        }

        /**
         * Gets the value of the codigoParteObj property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCodigoParteObj() {
            return codigoParteObj;
        }

        /**
         * Sets the value of the codigoParteObj property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCodigoParteObj(String value) {
            this.codigoParteObj = value;
        }

        /**
         * Gets the value of the grupoSintomaAveria property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getGrupoSintomaAveria() {
            return grupoSintomaAveria;
        }

        /**
         * Sets the value of the grupoSintomaAveria property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setGrupoSintomaAveria(String value) {
            this.grupoSintomaAveria = value;
        }

        /**
         * Gets the value of the codigoSintomaAveria property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCodigoSintomaAveria() {
            return codigoSintomaAveria;
        }

        /**
         * Sets the value of the codigoSintomaAveria property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCodigoSintomaAveria(String value) {
            this.codigoSintomaAveria = value;
        }

        /**
         * Gets the value of the textoSintoma property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTextoSintoma() {
            return textoSintoma;
        }

        /**
         * Sets the value of the textoSintoma property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTextoSintoma(String value) {
            this.textoSintoma = value;
        }

        /**
         * Gets the value of the textoLargoSintoma property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTextoLargoSintoma() {
            return textoLargoSintoma;
        }

        /**
         * Sets the value of the textoLargoSintoma property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTextoLargoSintoma(String value) {
            this.textoLargoSintoma = value;
        }

        /**
         * Gets the value of the causa property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the causa property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getCausa().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DtCrearAviso.Item.Causa }
         * 
         * 
         */
        public List<DtCrearAviso.Item.Causa> getCausa() {
            // As with getItem, the getter never returns null. An empty list writes no causa
            // elements.
            if (causa == null) {
                causa = new ArrayList<DtCrearAviso.Item.Causa>();
            }
            // The live list is returned. Changes to it show up directly in this Item.
            return this.causa;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "numeroClasificacionCausa",
            "grupoCausaAveria",
            "codigoCausaAveria",
            "textoCausa",
            "textoLargoCausa"
        })
        public static class Causa
            implements Serializable
        {

            // This is the only numeric field in the type. BigInteger holds any integer size, so a
            // large value read from XML cannot overflow.
            @XmlElement(name = "numero_clasificacion_causa")
            protected BigInteger numeroClasificacionCausa;
            // The group and code fields are plain Strings. No check here ensures that a code
            // belongs to its group.
            @XmlElement(name = "grupo_causa_averia")
            protected String grupoCausaAveria;
            @XmlElement(name = "codigo_causa_averia")
            protected String codigoCausaAveria;
            @XmlElement(name = "texto_causa")
            protected String textoCausa;
            @XmlElement(name = "texto_largo_causa")
            protected String textoLargoCausa;

            /**
             * Gets the value of the numeroClasificacionCausa property.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getNumeroClasificacionCausa() {
                return numeroClasificacionCausa;
            }

            /**
             * Sets the value of the numeroClasificacionCausa property.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setNumeroClasificacionCausa(BigInteger value) {
                this.numeroClasificacionCausa = value;
            }

            /**
             * Gets the value of the grupoCausaAveria property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getGrupoCausaAveria() {
                return grupoCausaAveria;
            }

            /**
             * Sets the value of the grupoCausaAveria property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setGrupoCausaAveria(String value) {
                this.grupoCausaAveria = value;
            }

            /**
             * Gets the value of the codigoCausaAveria property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCodigoCausaAveria() {
                return codigoCausaAveria;
            }

            /**
             * Sets the value of the codigoCausaAveria property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCodigoCausaAveria(String value) {
                this.codigoCausaAveria = value;
            }

            /**
             * Gets the value of the textoCausa property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getTextoCausa() {
                return textoCausa;
            }

            /**
             * Sets the value of the textoCausa property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setTextoCausa(String value) {
                this.textoCausa = value;
            }

            /**
             * Gets the value of the textoLargoCausa property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getTextoLargoCausa() {
                return textoLargoCausa;
            }

            /**
             * Sets the value of the textoLargoCausa property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setTextoLargoCausa(String value) {
                this.textoLargoCausa = value;
            }

        }

    }

}
