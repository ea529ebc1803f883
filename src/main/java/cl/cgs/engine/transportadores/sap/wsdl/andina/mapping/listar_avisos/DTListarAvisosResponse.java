package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.listar_avisos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         data structure for MT_ListarAvisos_Response
 *       
 * 
 * <p>Clase Java para DT_ListarAvisos_Response complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="DT_ListarAvisos_Response"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="RETURN"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="TYPE" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                   &lt;element name="MESSAGE" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="T_NOTIF_LIST"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="AVISO" maxOccurs="unbounded" minOccurs="0"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;complexContent&gt;
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                           &lt;sequence&gt;
 *                             &lt;element name="NRO_AVISO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="CLASE_AVISO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="FECHA_AVISO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="NRO_ORDEN" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="CLASE_ORDEN" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="UB_TECNICA" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="EQUIPO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="CENTRO_PLANIF" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="GRUPO_PLANIF" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="PUESTO_TRABAJO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="STATUS_AVISO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="STATUS_ORDEN" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="AVISO_TXT_S" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="AVISO_TXT_L"&gt;
 *                               &lt;complexType&gt;
 *                                 &lt;complexContent&gt;
 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                                     &lt;sequence&gt;
 *                                       &lt;element name="ITEM" maxOccurs="unbounded" minOccurs="0"&gt;
 *                                         &lt;complexType&gt;
 *                                           &lt;complexContent&gt;
 *                                             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                                               &lt;sequence&gt;
 *                                                 &lt;element name="TEXTO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                                               &lt;/sequence&gt;
 *                                             &lt;/restriction&gt;
 *                                           &lt;/complexContent&gt;
 *                                         &lt;/complexType&gt;
 *                                       &lt;/element&gt;
 *                                     &lt;/sequence&gt;
 *                                   &lt;/restriction&gt;
 *                                 &lt;/complexContent&gt;
 *                               &lt;/complexType&gt;
 *                             &lt;/element&gt;
 *                             &lt;element name="ORDEN_TXT_S" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="ORDEN_TXT_L"&gt;
 *                               &lt;complexType&gt;
 *                                 &lt;complexContent&gt;
 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                                     &lt;sequence&gt;
 *                                       &lt;element name="ITEM" maxOccurs="unbounded" minOccurs="0"&gt;
 *                                         &lt;complexType&gt;
 *                                           &lt;complexContent&gt;
 *                                             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                                               &lt;sequence&gt;
 *                                                 &lt;element name="TEXTO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                                               &lt;/sequence&gt;
 *                                             &lt;/restriction&gt;
 *                                           &lt;/complexContent&gt;
 *                                         &lt;/complexType&gt;
 *                                       &lt;/element&gt;
 *                                     &lt;/sequence&gt;
 *                                   &lt;/restriction&gt;
 *                                 &lt;/complexContent&gt;
 *                               &lt;/complexType&gt;
 *                             &lt;/element&gt;
 *                             &lt;element name="COSTO_REAL" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="COSTO_PLAN" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="CAMPO01" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                             &lt;element name="CAMPO02" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                             &lt;element name="CAMPO03" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                             &lt;element name="CAMPO04" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                             &lt;element name="CAMPO05" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                             &lt;element name="CAMPO06" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                             &lt;element name="CAMPO07" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                             &lt;element name="CAMPO08" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                             &lt;element name="CAMPO09" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                             &lt;element name="CAMPO10" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                           &lt;/sequence&gt;
 *                         &lt;/restriction&gt;
 *                       &lt;/complexContent&gt;
 *                     &lt;/complexType&gt;
 *                   &lt;/element&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DT_ListarAvisos_Response", propOrder = {
    "_return",
    "tnotiflist"
})
public class DTListarAvisosResponse implements Serializable
{

    // Marked required, but nothing in this class enforces it; after unmarshalling a reply that
    // lacks RETURN, the field is null and getRETURN returns null.
    @XmlElement(name = "RETURN", required = true)
    protected RETURN _return;
    // Required in the schema but may still be null in Java if the reply omits it, so check before
    // calling getAVISO.
    @XmlElement(name = "T_NOTIF_LIST", required = true)
    protected TNOTIFLIST tnotiflist;

    /**
     * Obtiene el valor de la propiedad return.
     * 
     * @return
     *     possible object is
     *     {@link RETURN }
     *     
     */
    public RETURN getRETURN() {
        // Named _return because return is a Java keyword; the XML element is still RETURN.
        return _return;
    }

    /**
     * Define el valor de la propiedad return.
     * 
     * @param value
     *     allowed object is
     *     {@link RETURN }
     *     
     */
    public void setRETURN(RETURN value) {
        // Setting null means the element is left out when marshalled, even though the schema
        // requires it.
        this._return = value;
    }

    /**
     * Obtiene el valor de la propiedad tnotiflist.
     * 
     * @return
     *     possible object is
     *     {@link TNOTIFLIST }
     *     
     */
    public TNOTIFLIST getTNOTIFLIST() {
        // May be null; the lazy list creation happens only inside TNOTIFLIST.
        return tnotiflist;
    }

    /**
     * Define el valor de la propiedad tnotiflist.
     * 
     * @param value
     *     allowed object is
     *     {@link TNOTIFLIST }
     *     
     */
    public void setTNOTIFLIST(TNOTIFLIST value) {
        this.tnotiflist = value;
    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="TYPE" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *         &lt;element name="MESSAGE" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "type",
        "message"
    })
    public static class RETURN
        implements Serializable
    {

        // TYPE and MESSAGE are both required strings; their values come from the service and are
        // not checked here.
        @XmlElement(name = "TYPE", required = true)
        protected String type;
        // Free text reported by the service alongside TYPE.
        @XmlElement(name = "MESSAGE", required = true)
        protected String message;

        /**
         * Obtiene el valor de la propiedad type.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTYPE() {
            return type;
        }

        /**
         * Define el valor de la propiedad type.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTYPE(String value) {
            this.type = value;
        }

        /**
         * Obtiene el valor de la propiedad message.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMESSAGE() {
            return message;
        }

        /**
         * Define el valor de la propiedad message.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMESSAGE(String value) {
            this.message = value;
        }

    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="AVISO" maxOccurs="unbounded" minOccurs="0"&gt;
     *           &lt;complexType&gt;
     *             &lt;complexContent&gt;
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                 &lt;sequence&gt;
     *                   &lt;element name="NRO_AVISO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="CLASE_AVISO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="FECHA_AVISO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="NRO_ORDEN" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="CLASE_ORDEN" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="UB_TECNICA" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="EQUIPO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="CENTRO_PLANIF" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="GRUPO_PLANIF" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="PUESTO_TRABAJO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="STATUS_AVISO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="STATUS_ORDEN" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="AVISO_TXT_S" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="AVISO_TXT_L"&gt;
     *                     &lt;complexType&gt;
     *                       &lt;complexContent&gt;
     *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                           &lt;sequence&gt;
     *                             &lt;element name="ITEM" maxOccurs="unbounded" minOccurs="0"&gt;
     *                               &lt;complexType&gt;
     *                                 &lt;complexContent&gt;
     *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                                     &lt;sequence&gt;
     *                                       &lt;element name="TEXTO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                                     &lt;/sequence&gt;
     *                                   &lt;/restriction&gt;
     *                                 &lt;/complexContent&gt;
     *                               &lt;/complexType&gt;
     *                             &lt;/element&gt;
     *                           &lt;/sequence&gt;
     *                         &lt;/restriction&gt;
     *                       &lt;/complexContent&gt;
     *                     &lt;/complexType&gt;
     *                   &lt;/element&gt;
     *                   &lt;element name="ORDEN_TXT_S" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="ORDEN_TXT_L"&gt;
     *                     &lt;complexType&gt;
     *                       &lt;complexContent&gt;
     *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                           &lt;sequence&gt;
     *                             &lt;element name="ITEM" maxOccurs="unbounded" minOccurs="0"&gt;
     *                               &lt;complexType&gt;
     *                                 &lt;complexContent&gt;
     *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                                     &lt;sequence&gt;
     *                                       &lt;element name="TEXTO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                                     &lt;/sequence&gt;
     *                                   &lt;/restriction&gt;
     *                                 &lt;/complexContent&gt;
     *                               &lt;/complexType&gt;
     *                             &lt;/element&gt;
     *                           &lt;/sequence&gt;
     *                         &lt;/restriction&gt;
     *                       &lt;/complexContent&gt;
     *                     &lt;/complexType&gt;
     *                   &lt;/element&gt;
     *                   &lt;element name="COSTO_REAL" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="COSTO_PLAN" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="CAMPO01" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                   &lt;element name="CAMPO02" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                   &lt;element name="CAMPO03" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                   &lt;element name="CAMPO04" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                   &lt;element name="CAMPO05" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                   &lt;element name="CAMPO06" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                   &lt;element name="CAMPO07" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                   &lt;element name="CAMPO08" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                   &lt;element name="CAMPO09" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                   &lt;element name="CAMPO10" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                 &lt;/sequence&gt;
     *               &lt;/restriction&gt;
     *             &lt;/complexContent&gt;
     *           &lt;/complexType&gt;
     *         &lt;/element&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "aviso"
    })
    public static class TNOTIFLIST
        implements Serializable
    {

        // Stays null until getAVISO is first called or unmarshalling fills it; zero AVISO elements
        // in the reply is valid (minOccurs 0).
        @XmlElement(name = "AVISO")
        protected List<AVISO> aviso;

        /**
         * Gets the value of the aviso property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the aviso property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getAVISO().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link AVISO }
         * 
         * 
         */
        public List<AVISO> getAVISO() {
            // Creating the list lazily means callers never get null, and an empty reply yields an
            // empty list rather than an error.
            if (aviso == null) {
                // Once created, this same list instance is kept and returned by every later call.
                aviso = new ArrayList<AVISO>();
            }
            // The live list is returned, not a copy, so adding or removing entries changes this
            // object and what gets marshalled.
            return this.aviso;
        }


        /**
         * <p>Clase Java para anonymous complex type.
         * 
         * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
         * 
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *       &lt;sequence&gt;
         *         &lt;element name="NRO_AVISO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="CLASE_AVISO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="FECHA_AVISO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="NRO_ORDEN" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="CLASE_ORDEN" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="UB_TECNICA" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="EQUIPO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="CENTRO_PLANIF" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="GRUPO_PLANIF" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="PUESTO_TRABAJO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="STATUS_AVISO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="STATUS_ORDEN" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="AVISO_TXT_S" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="AVISO_TXT_L"&gt;
         *           &lt;complexType&gt;
         *             &lt;complexContent&gt;
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *                 &lt;sequence&gt;
         *                   &lt;element name="ITEM" maxOccurs="unbounded" minOccurs="0"&gt;
         *                     &lt;complexType&gt;
         *                       &lt;complexContent&gt;
         *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *                           &lt;sequence&gt;
         *                             &lt;element name="TEXTO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *                           &lt;/sequence&gt;
         *                         &lt;/restriction&gt;
         *                       &lt;/complexContent&gt;
         *                     &lt;/complexType&gt;
         *                   &lt;/element&gt;
         *                 &lt;/sequence&gt;
         *               &lt;/restriction&gt;
         *             &lt;/complexContent&gt;
         *           &lt;/complexType&gt;
         *         &lt;/element&gt;
         *         &lt;element name="ORDEN_TXT_S" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="ORDEN_TXT_L"&gt;
         *           &lt;complexType&gt;
         *             &lt;complexContent&gt;
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *                 &lt;sequence&gt;
         *                   &lt;element name="ITEM" maxOccurs="unbounded" minOccurs="0"&gt;
         *                     &lt;complexType&gt;
         *                       &lt;complexContent&gt;
         *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *                           &lt;sequence&gt;
         *                             &lt;element name="TEXTO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *                           &lt;/sequence&gt;
         *                         &lt;/restriction&gt;
         *                       &lt;/complexContent&gt;
         *                     &lt;/complexType&gt;
         *                   &lt;/element&gt;
         *                 &lt;/sequence&gt;
         *               &lt;/restriction&gt;
         *             &lt;/complexContent&gt;
         *           &lt;/complexType&gt;
         *         &lt;/element&gt;
         *         &lt;element name="COSTO_REAL" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="COSTO_PLAN" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="CAMPO01" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *         &lt;element name="CAMPO02" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *         &lt;element name="CAMPO03" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *         &lt;element name="CAMPO04" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *         &lt;element name="CAMPO05" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *         &lt;element name="CAMPO06" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *         &lt;element name="CAMPO07" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *         &lt;element name="CAMPO08" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *         &lt;element name="CAMPO09" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *         &lt;element name="CAMPO10" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *       &lt;/sequence&gt;
         *     &lt;/restriction&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "nroaviso",
            "claseaviso",
            "fechaaviso",
            "nroorden",
            "claseorden",
            "ubtecnica",
            "equipo",
            "centroplanif",
            "grupoplanif",
            "puestotrabajo",
            "statusaviso",
            "statusorden",
            "avisotxts",
            "avisotxtl",
            "ordentxts",
            "ordentxtl",
            "costoreal",
            "costoplan",
            "campo01",
            "campo02",
            "campo03",
            "campo04",
            "campo05",
            "campo06",
            "campo07",
            "campo08",
            "campo09",
            "campo10"
        })
        public static class AVISO
            implements Serializable
        {

            // Each required element of AVISO may still be null in Java if the reply leaves it out;
            // JAXB does not reject such input by default.
            @XmlElement(name = "NRO_AVISO", required = true)
            protected String nroaviso;
            @XmlElement(name = "CLASE_AVISO", required = true)
            protected String claseaviso;
            // The date comes back as a string with no parsing here; callers convert it themselves.
            @XmlElement(name = "FECHA_AVISO", required = true)
            protected String fechaaviso;
            @XmlElement(name = "NRO_ORDEN", required = true)
            protected String nroorden;
            @XmlElement(name = "CLASE_ORDEN", required = true)
            protected String claseorden;
            @XmlElement(name = "UB_TECNICA", required = true)
            protected String ubtecnica;
            @XmlElement(name = "EQUIPO", required = true)
            protected String equipo;
            @XmlElement(name = "CENTRO_PLANIF", required = true)
            protected String centroplanif;
            @XmlElement(name = "GRUPO_PLANIF", required = true)
            protected String grupoplanif;
            @XmlElement(name = "PUESTO_TRABAJO", required = true)
            protected String puestotrabajo;
            @XmlElement(name = "STATUS_AVISO", required = true)
            protected String statusaviso;
            @XmlElement(name = "STATUS_ORDEN", required = true)
            protected String statusorden;
            @XmlElement(name = "AVISO_TXT_S", required = true)
            protected String avisotxts;
            // Long text is wrapped in its own type holding a list of ITEM lines, not a single
            // string; the getter may return null.
            @XmlElement(name = "AVISO_TXT_L", required = true)
            protected AVISOTXTL avisotxtl;
            @XmlElement(name = "ORDEN_TXT_S", required = true)
            protected String ordentxts;
            // Same structure as AVISO_TXT_L but with a separate ITEM type, so items of the two
            // lists are not interchangeable.
            @XmlElement(name = "ORDEN_TXT_L", required = true)
            protected ORDENTXTL ordentxtl;
            // Costs arrive as strings; any number parsing and its failure handling belong to the
            // caller.
            @XmlElement(name = "COSTO_REAL", required = true)
            protected String costoreal;
            // Same as COSTO_REAL: a string, not a number.
            @XmlElement(name = "COSTO_PLAN", required = true)
            protected String costoplan;
            // The CAMPO fields are optional in the reply and are null when missing.
            @XmlElement(name = "CAMPO01")
            protected String campo01;
            @XmlElement(name = "CAMPO02")
            protected String campo02;
            @XmlElement(name = "CAMPO03")
            protected String campo03;
            @XmlElement(name = "CAMPO04")
            protected String campo04;
            @XmlElement(name = "CAMPO05")
            protected String campo05;
            @XmlElement(name = "CAMPO06")
            protected String campo06;
            @XmlElement(name = "CAMPO07")
            protected String campo07;
            @XmlElement(name = "CAMPO08")
            protected String campo08;
            @XmlElement(name = "CAMPO09")
            protected String campo09;
            @XmlElement(name = "CAMPO10")
            protected String campo10;

            /**
             * Obtiene el valor de la propiedad nroaviso.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNROAVISO() {
                return nroaviso;
            }

            /**
             * Define el valor de la propiedad nroaviso.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNROAVISO(String value) {
                this.nroaviso = value;
            }

            /**
             * Obtiene el valor de la propiedad claseaviso.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCLASEAVISO() {
                return claseaviso;
            }

            /**
             * Define el valor de la propiedad claseaviso.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCLASEAVISO(String value) {
                this.claseaviso = value;
            }

            /**
             * Obtiene el valor de la propiedad fechaaviso.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getFECHAAVISO() {
                return fechaaviso;
            }

            /**
             * Define el valor de la propiedad fechaaviso.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setFECHAAVISO(String value) {
                this.fechaaviso = value;
            }

            /**
             * Obtiene el valor de la propiedad nroorden.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNROORDEN() {
                return nroorden;
            }

            /**
             * Define el valor de la propiedad nroorden.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNROORDEN(String value) {
                this.nroorden = value;
            }

            /**
             * Obtiene el valor de la propiedad claseorden.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCLASEORDEN() {
                return claseorden;
            }

            /**
             * Define el valor de la propiedad claseorden.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCLASEORDEN(String value) {
                this.claseorden = value;
            }

            /**
             * Obtiene el valor de la propiedad ubtecnica.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getUBTECNICA() {
                return ubtecnica;
            }

            /**
             * Define el valor de la propiedad ubtecnica.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setUBTECNICA(String value) {
                this.ubtecnica = value;
            }

            /**
             * Obtiene el valor de la propiedad equipo.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getEQUIPO() {
                return equipo;
            }

            /**
             * Define el valor de la propiedad equipo.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setEQUIPO(String value) {
                this.equipo = value;
            }

            /**
             * Obtiene el valor de la propiedad centroplanif.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCENTROPLANIF() {
                return centroplanif;
            }

            /**
             * Define el valor de la propiedad centroplanif.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCENTROPLANIF(String value) {
                this.centroplanif = value;
            }

            /**
             * Obtiene el valor de la propiedad grupoplanif.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getGRUPOPLANIF() {
                return grupoplanif;
            }

            /**
             * Define el valor de la propiedad grupoplanif.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setGRUPOPLANIF(String value) {
                this.grupoplanif = value;
            }

            /**
             * Obtiene el valor de la propiedad puestotrabajo.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getPUESTOTRABAJO() {
                return puestotrabajo;
            }

            /**
             * Define el valor de la propiedad puestotrabajo.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setPUESTOTRABAJO(String value) {
                this.puestotrabajo = value;
            }

            /**
             * Obtiene el valor de la propiedad statusaviso.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getSTATUSAVISO() {
                return statusaviso;
            }

            /**
             * Define el valor de la propiedad statusaviso.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setSTATUSAVISO(String value) {
                this.statusaviso = value;
            }

            /**
             * Obtiene el valor de la propiedad statusorden.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getSTATUSORDEN() {
                return statusorden;
            }

            /**
             * Define el valor de la propiedad statusorden.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setSTATUSORDEN(String value) {
                this.statusorden = value;
            }

            /**
             * Obtiene el valor de la propiedad avisotxts.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getAVISOTXTS() {
                return avisotxts;
            }

            /**
             * Define el valor de la propiedad avisotxts.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setAVISOTXTS(String value) {
                this.avisotxts = value;
            }

            /**
             * Obtiene el valor de la propiedad avisotxtl.
             * 
             * @return
             *     possible object is
             *     {@link AVISOTXTL }
             *     
             */
            public AVISOTXTL getAVISOTXTL() {
                // Returns null when the element was missing; the nested list is created only by
                // getITEM.
                return avisotxtl;
            }

            /**
             * Define el valor de la propiedad avisotxtl.
             * 
             * @param value
             *     allowed object is
             *     {@link AVISOTXTL }
             *     
             */
            public void setAVISOTXTL(AVISOTXTL value) {
                this.avisotxtl = value;
            }

            /**
             * Obtiene el valor de la propiedad ordentxts.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getORDENTXTS() {
                return ordentxts;
            }

            /**
             * Define el valor de la propiedad ordentxts.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setORDENTXTS(String value) {
                this.ordentxts = value;
            }

            /**
             * Obtiene el valor de la propiedad ordentxtl.
             * 
             * @return
             *     possible object is
             *     {@link ORDENTXTL }
             *     
             */
            public ORDENTXTL getORDENTXTL() {
                // Returns null when the element was missing.
                return ordentxtl;
            }

            /**
             * Define el valor de la propiedad ordentxtl.
             * 
             * @param value
             *     allowed object is
             *     {@link ORDENTXTL }
             *     
             */
            public void setORDENTXTL(ORDENTXTL value) {
                this.ordentxtl = value;
            }

            /**
             * Obtiene el valor de la propiedad costoreal.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCOSTOREAL() {
                return costoreal;
            }

            /**
             * Define el valor de la propiedad costoreal.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCOSTOREAL(String value) {
                this.costoreal = value;
            }

            /**
             * Obtiene el valor de la propiedad costoplan.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCOSTOPLAN() {
                return costoplan;
            }

            /**
             * Define el valor de la propiedad costoplan.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCOSTOPLAN(String value) {
                this.costoplan = value;
            }

            /**
             * Obtiene el valor de la propiedad campo01.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCAMPO01() {
                return campo01;
            }

            /**
             * Define el valor de la propiedad campo01.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCAMPO01(String value) {
                this.campo01 = value;
            }

            /**
             * Obtiene el valor de la propiedad campo02.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCAMPO02() {
                return campo02;
            }

            /**
             * Define el valor de la propiedad campo02.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCAMPO02(String value) {
                this.campo02 = value;
            }

            /**
             * Obtiene el valor de la propiedad campo03.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCAMPO03() {
                return campo03;
            }

            /**
             * Define el valor de la propiedad campo03.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCAMPO03(String value) {
                this.campo03 = value;
            }

            /**
             * Obtiene el valor de la propiedad campo04.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCAMPO04() {
                return campo04;
            }

            /**
             * Define el valor de la propiedad campo04.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCAMPO04(String value) {
                this.campo04 = value;
            }

            /**
             * Obtiene el valor de la propiedad campo05.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCAMPO05() {
                return campo05;
            }

            /**
             * Define el valor de la propiedad campo05.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCAMPO05(String value) {
                this.campo05 = value;
            }

            /**
             * Obtiene el valor de la propiedad campo06.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCAMPO06() {
                return campo06;
            }

            /**
             * Define el valor de la propiedad campo06.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCAMPO06(String value) {
                this.campo06 = value;
            }

            /**
             * Obtiene el valor de la propiedad campo07.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCAMPO07() {
                return campo07;
            }

            /**
             * Define el valor de la propiedad campo07.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCAMPO07(String value) {
                this.campo07 = value;
            }

            /**
             * Obtiene el valor de la propiedad campo08.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCAMPO08() {
                return campo08;
            }

            /**
             * Define el valor de la propiedad campo08.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCAMPO08(String value) {
                this.campo08 = value;
            }

            /**
             * Obtiene el valor de la propiedad campo09.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCAMPO09() {
                return campo09;
            }

            /**
             * Define el valor de la propiedad campo09.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCAMPO09(String value) {
                this.campo09 = value;
            }

            /**
             * Obtiene el valor de la propiedad campo10.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCAMPO10() {
                return campo10;
            }

            /**
             * Define el valor de la propiedad campo10.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCAMPO10(String value) {
                this.campo10 = value;
            }


            /**
             * <p>Clase Java para anonymous complex type.
             * 
             * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
             * 
             * <pre>
             * &lt;complexType&gt;
             *   &lt;complexContent&gt;
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
             *       &lt;sequence&gt;
             *         &lt;element name="ITEM" maxOccurs="unbounded" minOccurs="0"&gt;
             *           &lt;complexType&gt;
             *             &lt;complexContent&gt;
             *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
             *                 &lt;sequence&gt;
             *                   &lt;element name="TEXTO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
             *                 &lt;/sequence&gt;
             *               &lt;/restriction&gt;
             *             &lt;/complexContent&gt;
             *           &lt;/complexType&gt;
             *         &lt;/element&gt;
             *       &lt;/sequence&gt;
             *     &lt;/restriction&gt;
             *   &lt;/complexContent&gt;
             * &lt;/complexType&gt;
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "item"
            })
            public static class AVISOTXTL
                implements Serializable
            {

                // ITEM may occur any number of times including zero; the list keeps them in
                // document order, so joining TEXTO values in list order rebuilds the text.
                @XmlElement(name = "ITEM")
                protected List<ITEM> item;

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
                 *    getITEM().add(newItem);
                 * </pre>
                 * 
                 * 
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link ITEM }
                 * 
                 * 
                 */
                public List<ITEM> getITEM() {
                    // Lazy creation as in TNOTIFLIST; an absent or empty AVISO_TXT_L gives an
                    // empty list once this is called.
                    if (item == null) {
                        item = new ArrayList<ITEM>();
                    }
                    // Live list: changes made through it are kept by this object.
                    return this.item;
                }


                /**
                 * <p>Clase Java para anonymous complex type.
                 * 
                 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
                 * 
                 * <pre>
                 * &lt;complexType&gt;
                 *   &lt;complexContent&gt;
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
                 *       &lt;sequence&gt;
                 *         &lt;element name="TEXTO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
                 *       &lt;/sequence&gt;
                 *     &lt;/restriction&gt;
                 *   &lt;/complexContent&gt;
                 * &lt;/complexType&gt;
                 * </pre>
                 * 
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "texto"
                })
                public static class ITEM
                    implements Serializable
                {

                    // TEXTO is optional, so an ITEM can exist with a null texto; code joining
                    // lines must allow for that.
                    @XmlElement(name = "TEXTO")
                    protected String texto;

                    /**
                     * Obtiene el valor de la propiedad texto.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getTEXTO() {
                        return texto;
                    }

                    /**
                     * Define el valor de la propiedad texto.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setTEXTO(String value) {
                        this.texto = value;
                    }

                }

            }


            /**
             * <p>Clase Java para anonymous complex type.
             * 
             * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
             * 
             * <pre>
             * &lt;complexType&gt;
             *   &lt;complexContent&gt;
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
             *       &lt;sequence&gt;
             *         &lt;element name="ITEM" maxOccurs="unbounded" minOccurs="0"&gt;
             *           &lt;complexType&gt;
             *             &lt;complexContent&gt;
             *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
             *                 &lt;sequence&gt;
             *                   &lt;element name="TEXTO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
             *                 &lt;/sequence&gt;
             *               &lt;/restriction&gt;
             *             &lt;/complexContent&gt;
             *           &lt;/complexType&gt;
             *         &lt;/element&gt;
             *       &lt;/sequence&gt;
             *     &lt;/restriction&gt;
             *   &lt;/complexContent&gt;
             * &lt;/complexType&gt;
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "item"
            })
            public static class ORDENTXTL
                implements Serializable
            {

                // Independent of AVISOTXTL.item even though the shape is the same.
                @XmlElement(name = "ITEM")
                protected List<ITEM> item;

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
                 *    getITEM().add(newItem);
                 * </pre>
                 * 
                 * 
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link ITEM }
                 * 
                 * 
                 */
                public List<ITEM> getITEM() {
                    // Same lazy creation and live-list rule as AVISOTXTL.getITEM.
                    if (item == null) {
                        item = new ArrayList<ITEM>();
                    }
                    // Returns the stored instance, so later calls see earlier changes.
                    return this.item;
                }


                /**
                 * <p>Clase Java para anonymous complex type.
                 * 
                 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
                 * 
                 * <pre>
                 * &lt;complexType&gt;
                 *   &lt;complexContent&gt;
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
                 *       &lt;sequence&gt;
                 *         &lt;element name="TEXTO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
                 *       &lt;/sequence&gt;
                 *     &lt;/restriction&gt;
                 *   &lt;/complexContent&gt;
                 * &lt;/complexType&gt;
                 * </pre>
                 * 
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "texto"
                })
                public static class ITEM
                    implements Serializable
                {

                    // May be null for an ITEM that has no TEXTO element.
                    @XmlElement(name = "TEXTO")
                    protected String texto;

                    /**
                     * Obtiene el valor de la propiedad texto.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getTEXTO() {
                        return texto;
                    }

                    /**
                     * Define el valor de la propiedad texto.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setTEXTO(String value) {
                        this.texto = value;
                    }

                }

            }

        }

    }

}
