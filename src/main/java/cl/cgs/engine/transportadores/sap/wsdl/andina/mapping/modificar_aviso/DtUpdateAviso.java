package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for dt_update_aviso complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dt_update_aviso", namespace = "urn:cdch:ERP:AVISO_UPDATE", propOrder = {
    "numeroAviso",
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
    "fechahoraInicioAviso",
    "fechahoraInicioAveria",
    "fechahoraTerminoAveria",
    "indicadorParada",
    "item"
})
public class DtUpdateAviso implements Serializable
{

    // propOrder above fixes the element order in the XML. Reordering it changes the serialized
    // message the receiver validates. With FIELD access, JAXB reads and writes these fields
    // directly, so getters and setters do not run during marshalling. A null field produces no
    // element.
    @XmlElement(name = "numero_aviso")
    protected String numeroAviso;
    @XmlElement(name = "descripcion_corto")
    protected String descripcionCorto;
    @XmlElement(name = "descripcion_largo")
    protected String descripcionLargo;
    @XmlElement(name = "ubicacion_tecnica")
    protected String ubicacionTecnica;
    // No @XmlElement here, so the element name is the field name itself, "equipo". The same
    // applies to conjunto, responsable and item.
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
    // Mapped as xsd:dateTime. A time zone is written only if the XMLGregorianCalendar carries one.
    @XmlElement(name = "fechahora_inicio_aviso")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar fechahoraInicioAviso;
    @XmlElement(name = "fechahora_inicio_averia")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar fechahoraInicioAveria;
    @XmlElement(name = "fechahora_termino_averia")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar fechahoraTerminoAveria;
    // Sent as free text; this class applies no check on its value.
    @XmlElement(name = "indicador_parada")
    protected String indicadorParada;
    // This field is public, so it can be null even though getItem never returns null. A null list
    // and an empty list both marshal to no item elements.
    public List<Item> item;

    /**
     * Gets the value of the numeroAviso property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroAviso()
    {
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
    public void setNumeroAviso(String value)
    {
        this.numeroAviso = value;
    }

    /**
     * Gets the value of the descripcionCorto property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescripcionCorto()
    {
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
    public void setDescripcionCorto(String value)
    {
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
    public String getDescripcionLargo()
    {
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
    public void setDescripcionLargo(String value)
    {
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
    public String getUbicacionTecnica()
    {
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
    public void setUbicacionTecnica(String value)
    {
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
    public String getEquipo()
    {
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
    public void setEquipo(String value)
    {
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
    public String getConjunto()
    {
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
    public void setConjunto(String value)
    {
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
    public String getGrupoPlanificador()
    {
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
    public void setGrupoPlanificador(String value)
    {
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
    public String getCentroPlanificacion()
    {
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
    public void setCentroPlanificacion(String value)
    {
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
    public String getPuestoTrabajo()
    {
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
    public void setPuestoTrabajo(String value)
    {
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
    public String getCentroPuestoTrabajo()
    {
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
    public void setCentroPuestoTrabajo(String value)
    {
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
    public String getResponsable()
    {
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
    public void setResponsable(String value)
    {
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
    public String getAutorAviso()
    {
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
    public void setAutorAviso(String value)
    {
        this.autorAviso = value;
    }

    /**
     * Gets the value of the fechahoraInicioAviso property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getFechahoraInicioAviso()
    {
        return fechahoraInicioAviso;
    }

    /**
     * Sets the value of the fechahoraInicioAviso property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setFechahoraInicioAviso(XMLGregorianCalendar value)
    {
        this.fechahoraInicioAviso = value;
    }

    /**
     * Gets the value of the fechahoraInicioAveria property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getFechahoraInicioAveria()
    {
        return fechahoraInicioAveria;
    }

    /**
     * Sets the value of the fechahoraInicioAveria property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setFechahoraInicioAveria(XMLGregorianCalendar value)
    {
        this.fechahoraInicioAveria = value;
    }

    /**
     * Gets the value of the fechahoraTerminoAveria property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getFechahoraTerminoAveria()
    {
        return fechahoraTerminoAveria;
    }

    /**
     * Sets the value of the fechahoraTerminoAveria property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setFechahoraTerminoAveria(XMLGregorianCalendar value)
    {
        this.fechahoraTerminoAveria = value;
    }

    /**
     * Gets the value of the indicadorParada property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndicadorParada()
    {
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
    public void setIndicadorParada(String value)
    {
        this.indicadorParada = value;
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
     * {@link Item }
     * 
     * 
     */
    public List<Item> getItem()
    {
        // The list is created lazily so that callers can always add to the result. The returned
        // list is the live field, not a copy.
        if (item == null)
        {
            item = new ArrayList<Item>();
        }
        return this.item;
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
        "actionCode",
        "id",
        "causa"
    })
    public static class Item implements Serializable
    {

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
        // The element names are capitalized ActionCode and ID, unlike the snake_case names of the
        // other fields. The XML must use exactly these names.
        @XmlElement(name = "ActionCode")
        protected String actionCode;
        @XmlElement(name = "ID")
        protected String id;
        // This is public and may be null; getCausa replaces null with an empty live list.
        public List<Causa> causa;

        /**
         * Gets the value of the numeroClasificacionPosicion property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getNumeroClasificacionPosicion()
        {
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
        public void setNumeroClasificacionPosicion(String value)
        {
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
        public String getGrupoCodigoParteObj()
        {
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
        public void setGrupoCodigoParteObj(String value)
        {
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
        public String getCodigoParteObj()
        {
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
        public void setCodigoParteObj(String value)
        {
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
        public String getGrupoSintomaAveria()
        {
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
        public void setGrupoSintomaAveria(String value)
        {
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
        public String getCodigoSintomaAveria()
        {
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
        public void setCodigoSintomaAveria(String value)
        {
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
        public String getTextoSintoma()
        {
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
        public void setTextoSintoma(String value)
        {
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
        public String getTextoLargoSintoma()
        {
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
        public void setTextoLargoSintoma(String value)
        {
            this.textoLargoSintoma = value;
        }

        /**
         * Gets the value of the actionCode property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getActionCode()
        {
            return actionCode;
        }

        /**
         * Sets the value of the actionCode property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setActionCode(String value)
        {
            this.actionCode = value;
        }

        /**
         * Gets the value of the id property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getID()
        {
            return id;
        }

        /**
         * Sets the value of the id property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setID(String value)
        {
            this.id = value;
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
         * {@link Causa }
         * 
         * 
         */
        public List<Causa> getCausa()
        {
            // Lazy creation, same rule as getItem: never returns null, and the result is the live
            // list.
            if (causa == null)
            {
                causa = new ArrayList<Causa>();
            }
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
            "textoLargoCausa",
            "actionCode",
            "id"
        })
        public static class Causa implements Serializable
        {

            // This is a BigInteger, unlike the String classification number on Item, so it
            // marshals as an integer value. A null value omits the element.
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
            // Element names ActionCode and ID match the casing used on Item.
            @XmlElement(name = "ActionCode")
            protected String actionCode;
            @XmlElement(name = "ID")
            protected String id;

            /**
             * Gets the value of the numeroClasificacionCausa property.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getNumeroClasificacionCausa()
            {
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
            public void setNumeroClasificacionCausa(BigInteger value)
            {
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
            public String getGrupoCausaAveria()
            {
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
            public void setGrupoCausaAveria(String value)
            {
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
            public String getCodigoCausaAveria()
            {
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
            public void setCodigoCausaAveria(String value)
            {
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
            public String getTextoCausa()
            {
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
            public void setTextoCausa(String value)
            {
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
            public String getTextoLargoCausa()
            {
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
            public void setTextoLargoCausa(String value)
            {
                this.textoLargoCausa = value;
            }

            /**
             * Gets the value of the actionCode property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getActionCode()
            {
                return actionCode;
            }

            /**
             * Sets the value of the actionCode property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setActionCode(String value)
            {
                this.actionCode = value;
            }

            /**
             * Gets the value of the id property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getID()
            {
                return id;
            }

            /**
             * Sets the value of the id property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setID(String value)
            {
                this.id = value;
            }

        }

    }

}
