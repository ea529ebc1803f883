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
 * <p>
 * Clase Java para dt_crear_aviso complex type.
 *
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="dt_crear_aviso">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="numero_aviso" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="clase_de_aviso" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="descripcion_corto" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="descripcion_largo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ubicacion_tecnica" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="equipo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="conjunto" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="grupo_planificador" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="centro_planificacion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="puesto_trabajo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="centro_puesto_trabajo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="responsable" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="autor_aviso" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="fecha_aviso" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="hora_aviso" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="fecha_inicio_averia" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="hora_inicio_averia" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="fecha_termino_averia" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="hora_termino_averia" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="indicador_parada" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="item" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="numero_clasificacion_posicion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="grupo_codigo_parte_obj" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="codigo_parte_obj" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="grupo_sintoma_averia" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="codigo_sintoma_averia" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="texto_sintoma" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="texto_largo_sintoma" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="causa" maxOccurs="unbounded" minOccurs="0">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="numero_clasificacion_causa" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *                             &lt;element name="grupo_causa_averia" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="codigo_causa_averia" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="texto_causa" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="texto_largo_causa" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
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
    "item"
})
public class DtCrearAviso implements Serializable {

    // JAXB maps fields directly (FIELD access), so the element names in the annotations, not the
    // getters, set the XML names; propOrder fixes their order on the wire.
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
    // With no annotation the element name is the field name, "equipo", which matches the schema.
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
    // Unlike the other fields this list is public, so code can set it to null directly; getItem
    // rebuilds it when that happens.
    public List<Item> item;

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

    /**
     * Obtiene el valor de la propiedad claseDeAviso.
     *
     * @return possible object is {@link String }
     *
     */
    public String getClaseDeAviso() {
        return claseDeAviso;
    }

    /**
     * Define el valor de la propiedad claseDeAviso.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setClaseDeAviso(String value) {
        this.claseDeAviso = value;
    }

    /**
     * Obtiene el valor de la propiedad descripcionCorto.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDescripcionCorto() {
        return descripcionCorto;
    }

    /**
     * Define el valor de la propiedad descripcionCorto.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDescripcionCorto(String value) {
        this.descripcionCorto = value;
    }

    /**
     * Obtiene el valor de la propiedad descripcionLargo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDescripcionLargo() {
        return descripcionLargo;
    }

    /**
     * Define el valor de la propiedad descripcionLargo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDescripcionLargo(String value) {
        this.descripcionLargo = value;
    }

    /**
     * Obtiene el valor de la propiedad ubicacionTecnica.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUbicacionTecnica() {
        return ubicacionTecnica;
    }

    /**
     * Define el valor de la propiedad ubicacionTecnica.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setUbicacionTecnica(String value) {
        this.ubicacionTecnica = value;
    }

    /**
     * Obtiene el valor de la propiedad equipo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEquipo() {
        return equipo;
    }

    /**
     * Define el valor de la propiedad equipo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setEquipo(String value) {
        this.equipo = value;
    }

    /**
     * Obtiene el valor de la propiedad conjunto.
     *
     * @return possible object is {@link String }
     *
     */
    public String getConjunto() {
        return conjunto;
    }

    /**
     * Define el valor de la propiedad conjunto.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setConjunto(String value) {
        this.conjunto = value;
    }

    /**
     * Obtiene el valor de la propiedad grupoPlanificador.
     *
     * @return possible object is {@link String }
     *
     */
    public String getGrupoPlanificador() {
        return grupoPlanificador;
    }

    /**
     * Define el valor de la propiedad grupoPlanificador.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setGrupoPlanificador(String value) {
        this.grupoPlanificador = value;
    }

    /**
     * Obtiene el valor de la propiedad centroPlanificacion.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCentroPlanificacion() {
        return centroPlanificacion;
    }

    /**
     * Define el valor de la propiedad centroPlanificacion.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCentroPlanificacion(String value) {
        this.centroPlanificacion = value;
    }

    /**
     * Obtiene el valor de la propiedad puestoTrabajo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPuestoTrabajo() {
        return puestoTrabajo;
    }

    /**
     * Define el valor de la propiedad puestoTrabajo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setPuestoTrabajo(String value) {
        this.puestoTrabajo = value;
    }

    /**
     * Obtiene el valor de la propiedad centroPuestoTrabajo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCentroPuestoTrabajo() {
        return centroPuestoTrabajo;
    }

    /**
     * Define el valor de la propiedad centroPuestoTrabajo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCentroPuestoTrabajo(String value) {
        this.centroPuestoTrabajo = value;
    }

    /**
     * Obtiene el valor de la propiedad responsable.
     *
     * @return possible object is {@link String }
     *
     */
    public String getResponsable() {
        return responsable;
    }

    /**
     * Define el valor de la propiedad responsable.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setResponsable(String value) {
        this.responsable = value;
    }

    /**
     * Obtiene el valor de la propiedad autorAviso.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAutorAviso() {
        return autorAviso;
    }

    /**
     * Define el valor de la propiedad autorAviso.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAutorAviso(String value) {
        this.autorAviso = value;
    }

    /**
     * Obtiene el valor de la propiedad fechaAviso.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFechaAviso() {
        return fechaAviso;
    }

    /**
     * Define el valor de la propiedad fechaAviso.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setFechaAviso(String value) {
        this.fechaAviso = value;
    }

    /**
     * Obtiene el valor de la propiedad horaAviso.
     *
     * @return possible object is {@link String }
     *
     */
    public String getHoraAviso() {
        return horaAviso;
    }

    /**
     * Define el valor de la propiedad horaAviso.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setHoraAviso(String value) {
        this.horaAviso = value;
    }

    /**
     * Obtiene el valor de la propiedad fechaInicioAveria.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFechaInicioAveria() {
        return fechaInicioAveria;
    }

    /**
     * Define el valor de la propiedad fechaInicioAveria.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setFechaInicioAveria(String value) {
        this.fechaInicioAveria = value;
    }

    /**
     * Obtiene el valor de la propiedad horaInicioAveria.
     *
     * @return possible object is {@link String }
     *
     */
    public String getHoraInicioAveria() {
        return horaInicioAveria;
    }

    /**
     * Define el valor de la propiedad horaInicioAveria.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setHoraInicioAveria(String value) {
        this.horaInicioAveria = value;
    }

    /**
     * Obtiene el valor de la propiedad fechaTerminoAveria.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFechaTerminoAveria() {
        return fechaTerminoAveria;
    }

    /**
     * Define el valor de la propiedad fechaTerminoAveria.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setFechaTerminoAveria(String value) {
        this.fechaTerminoAveria = value;
    }

    /**
     * Obtiene el valor de la propiedad horaTerminoAveria.
     *
     * @return possible object is {@link String }
     *
     */
    public String getHoraTerminoAveria() {
        return horaTerminoAveria;
    }

    /**
     * Define el valor de la propiedad horaTerminoAveria.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setHoraTerminoAveria(String value) {
        this.horaTerminoAveria = value;
    }

    /**
     * Obtiene el valor de la propiedad indicadorParada.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIndicadorParada() {
        return indicadorParada;
    }

    /**
     * Define el valor de la propiedad indicadorParada.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIndicadorParada(String value) {
        this.indicadorParada = value;
    }

    /**
     * Gets the value of the item property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the item property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getItem().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Item }
     *
     *
     */
    public List<Item> getItem() {
        // Lazy creation means a marshalled object with no items writes no item elements, matching
        // minOccurs 0.
        if (item == null) {
            item = new ArrayList<>();
        }
        return this.item;
    }

    /**
     * <p>
     * Clase Java para anonymous complex type.
     *
     * <p>
     * El siguiente fragmento de esquema especifica el contenido que se espera
     * que haya en esta clase.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="numero_clasificacion_posicion" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="grupo_codigo_parte_obj" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="codigo_parte_obj" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="grupo_sintoma_averia" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="codigo_sintoma_averia" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="texto_sintoma" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="texto_largo_sintoma" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="causa" maxOccurs="unbounded" minOccurs="0">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="numero_clasificacion_causa" type="{http://www.w3.org/2001/XMLSchema}integer"/>
     *                   &lt;element name="grupo_causa_averia" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                   &lt;element name="codigo_causa_averia" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                   &lt;element name="texto_causa" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                   &lt;element name="texto_largo_causa" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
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
    public static class Item implements Serializable {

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
        // Public like item in the parent; getCausa replaces a null list with an empty one.
        public List<Causa> causa;

        /**
         * Obtiene el valor de la propiedad numeroClasificacionPosicion.
         *
         * @return possible object is {@link String }
         *
         */
        public String getNumeroClasificacionPosicion() {
            return numeroClasificacionPosicion;
        }

        /**
         * Define el valor de la propiedad numeroClasificacionPosicion.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setNumeroClasificacionPosicion(String value) {
            this.numeroClasificacionPosicion = value;
        }

        /**
         * Obtiene el valor de la propiedad grupoCodigoParteObj.
         *
         * @return possible object is {@link String }
         *
         */
        public String getGrupoCodigoParteObj() {
            return grupoCodigoParteObj;
        }

        /**
         * Define el valor de la propiedad grupoCodigoParteObj.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setGrupoCodigoParteObj(String value) {
            this.grupoCodigoParteObj = value;
        }

        /**
         * Obtiene el valor de la propiedad codigoParteObj.
         *
         * @return possible object is {@link String }
         *
         */
        public String getCodigoParteObj() {
            return codigoParteObj;
        }

        /**
         * Define el valor de la propiedad codigoParteObj.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setCodigoParteObj(String value) {
            this.codigoParteObj = value;
        }

        /**
         * Obtiene el valor de la propiedad grupoSintomaAveria.
         *
         * @return possible object is {@link String }
         *
         */
        public String getGrupoSintomaAveria() {
            return grupoSintomaAveria;
        }

        /**
         * Define el valor de la propiedad grupoSintomaAveria.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setGrupoSintomaAveria(String value) {
            this.grupoSintomaAveria = value;
        }

        /**
         * Obtiene el valor de la propiedad codigoSintomaAveria.
         *
         * @return possible object is {@link String }
         *
         */
        public String getCodigoSintomaAveria() {
            return codigoSintomaAveria;
        }

        /**
         * Define el valor de la propiedad codigoSintomaAveria.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setCodigoSintomaAveria(String value) {
            this.codigoSintomaAveria = value;
        }

        /**
         * Obtiene el valor de la propiedad textoSintoma.
         *
         * @return possible object is {@link String }
         *
         */
        public String getTextoSintoma() {
            return textoSintoma;
        }

        /**
         * Define el valor de la propiedad textoSintoma.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setTextoSintoma(String value) {
            this.textoSintoma = value;
        }

        /**
         * Obtiene el valor de la propiedad textoLargoSintoma.
         *
         * @return possible object is {@link String }
         *
         */
        public String getTextoLargoSintoma() {
            return textoLargoSintoma;
        }

        /**
         * Define el valor de la propiedad textoLargoSintoma.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setTextoLargoSintoma(String value) {
            this.textoLargoSintoma = value;
        }

        /**
         * Gets the value of the causa property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the causa property.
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
         * {@link Causa }
         *
         *
         */
        public List<Causa> getCausa() {
            // Lazy creation as in getItem: no causa entries means no causa elements are written.
            if (causa == null) {
                causa = new ArrayList<>();
            }
            return this.causa;
        }

        /**
         * <p>
         * Clase Java para anonymous complex type.
         *
         * <p>
         * El siguiente fragmento de esquema especifica el contenido que se
         * espera que haya en esta clase.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="numero_clasificacion_causa" type="{http://www.w3.org/2001/XMLSchema}integer"/>
         *         &lt;element name="grupo_causa_averia" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *         &lt;element name="codigo_causa_averia" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *         &lt;element name="texto_causa" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *         &lt;element name="texto_largo_causa" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         *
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
        public static class Causa implements Serializable {

            // BigInteger, because xs:integer has no size limit; every other field here is a
            // string.
            @XmlElement(name = "numero_clasificacion_causa")
            protected BigInteger numeroClasificacionCausa;
            @XmlElement(name = "grupo_causa_averia")
            protected String grupoCausaAveria;
            @XmlElement(name = "codigo_causa_averia")
            protected String codigoCausaAveria;
            @XmlElement(name = "texto_causa")
            protected String textoCausa;
            @XmlElement(name = "texto_largo_causa")
            protected String textoLargoCausa;

            /**
             * Obtiene el valor de la propiedad numeroClasificacionCausa.
             *
             * @return possible object is {@link BigInteger }
             *
             */
            public BigInteger getNumeroClasificacionCausa() {
                return numeroClasificacionCausa;
            }

            /**
             * Define el valor de la propiedad numeroClasificacionCausa.
             *
             * @param value allowed object is {@link BigInteger }
             *
             */
            public void setNumeroClasificacionCausa(BigInteger value) {
                this.numeroClasificacionCausa = value;
            }

            /**
             * Obtiene el valor de la propiedad grupoCausaAveria.
             *
             * @return possible object is {@link String }
             *
             */
            public String getGrupoCausaAveria() {
                return grupoCausaAveria;
            }

            /**
             * Define el valor de la propiedad grupoCausaAveria.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setGrupoCausaAveria(String value) {
                this.grupoCausaAveria = value;
            }

            /**
             * Obtiene el valor de la propiedad codigoCausaAveria.
             *
             * @return possible object is {@link String }
             *
             */
            public String getCodigoCausaAveria() {
                return codigoCausaAveria;
            }

            /**
             * Define el valor de la propiedad codigoCausaAveria.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setCodigoCausaAveria(String value) {
                this.codigoCausaAveria = value;
            }

            /**
             * Obtiene el valor de la propiedad textoCausa.
             *
             * @return possible object is {@link String }
             *
             */
            public String getTextoCausa() {
                return textoCausa;
            }

            /**
             * Define el valor de la propiedad textoCausa.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setTextoCausa(String value) {
                this.textoCausa = value;
            }

            /**
             * Obtiene el valor de la propiedad textoLargoCausa.
             *
             * @return possible object is {@link String }
             *
             */
            public String getTextoLargoCausa() {
                return textoLargoCausa;
            }

            /**
             * Define el valor de la propiedad textoLargoCausa.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setTextoLargoCausa(String value) {
                this.textoLargoCausa = value;
            }

        }

    }

}
