package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.leer_aviso;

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
 * <p>Java class for dt_read_aviso_res complex type.</p>
 * 
 * <pre>
 * &lt;complexType name="dt_read_aviso_res"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="numero_aviso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="descripcion_corto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="descripcion_largo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ubicacion_tecnica" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="descripcion_ubicacion_tecnica" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="equipo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="descripcion_equipo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="conjunto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="grupo_planificador" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="centro_planificacion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="puesto_trabajo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="centro_puesto_trabajo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="responsable" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="autor_aviso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="fechahora_inicio_aviso" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="fechahora_inicio_averia" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="fechahora_termino_averia" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="duracion_parada_averia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="indicador_parada" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="fechahora_inicio_deseado" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="fechahora_fin_deseado" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="prioridad" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="item" maxOccurs="unbounded" minOccurs="0"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="numero_clasificacion_posicion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                   &lt;element name="grupo_codigo_parte_obj" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                   &lt;element name="codigo_parte_obj" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                   &lt;element name="grupo_sintoma_averia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                   &lt;element name="codigo_sintoma_averia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                   &lt;element name="texto_sintoma" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                   &lt;element name="texto_largo_sintoma" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                   &lt;element name="causa" maxOccurs="unbounded" minOccurs="0"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;complexContent&gt;
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                           &lt;sequence&gt;
 *                             &lt;element name="numero_clasificacion_causa" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
 *                             &lt;element name="grupo_causa_averia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                             &lt;element name="codigo_causa_averia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                             &lt;element name="texto_causa" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                             &lt;element name="texto_largo_causa" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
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
 *         &lt;element name="campoadicional1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="campoadicional2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="campoadicional3" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="campoadicional4" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="campoadicional5" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="campoadicional6" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="campoadicional7" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="campoadicional8" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="campoadicional9" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="campoadicional10" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dt_read_aviso_res", propOrder = {
    "numeroAviso",
    "descripcionCorto",
    "descripcionLargo",
    "ubicacionTecnica",
    "descripcionUbicacionTecnica",
    "equipo",
    "descripcionEquipo",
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
    "duracionParadaAveria",
    "indicadorParada",
    "fechahoraInicioDeseado",
    "fechahoraFinDeseado",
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
public class DtReadAvisoRes
    implements Serializable
{

    // The XML name differs from the Java field name, so this annotation is what binds the two.
    // Removing it would make JAXB expect an element called numeroAviso, and the value would
    // silently stay null on unmarshal.
    @XmlElement(name = "numero_aviso")
    protected String numeroAviso;
    // The element names in propOrder are Java field names, not XML names. Renaming a field means
    // updating both this annotation target and the propOrder list, or JAXB rejects the class at
    // context creation.
    @XmlElement(name = "descripcion_corto")
    protected String descripcionCorto;
    // As with the fields above, the explicit name keeps the underscore form used on the wire.
    @XmlElement(name = "descripcion_largo")
    protected String descripcionLargo;
    // Keeps the underscore element name used on the wire.
    @XmlElement(name = "ubicacion_tecnica")
    protected String ubicacionTecnica;
    // Keeps the underscore element name used on the wire.
    @XmlElement(name = "descripcion_ubicacion_tecnica")
    protected String descripcionUbicacionTecnica;
    // No annotation is needed here because the field name already matches the element name
    // exactly; renaming the field would change the XML element it binds to.
    protected String equipo;
    // Keeps the underscore element name used on the wire.
    @XmlElement(name = "descripcion_equipo")
    protected String descripcionEquipo;
    // The field name equals the element name, so the default binding applies.
    protected String conjunto;
    // Keeps the underscore element name used on the wire.
    @XmlElement(name = "grupo_planificador")
    protected String grupoPlanificador;
    // Keeps the underscore element name used on the wire.
    @XmlElement(name = "centro_planificacion")
    protected String centroPlanificacion;
    // Keeps the underscore element name used on the wire.
    @XmlElement(name = "puesto_trabajo")
    protected String puestoTrabajo;
    // Keeps the underscore element name used on the wire.
    @XmlElement(name = "centro_puesto_trabajo")
    protected String centroPuestoTrabajo;
    // The field name equals the element name, so the default binding applies.
    protected String responsable;
    // Keeps the underscore element name used on the wire.
    @XmlElement(name = "autor_aviso")
    protected String autorAviso;
    // Declared as xsd:dateTime, so JAXB parses it into an XMLGregorianCalendar. A text that is not
    // a valid dateTime does not fit this field.
    @XmlElement(name = "fechahora_inicio_aviso")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar fechahoraInicioAviso;
    // Another xsd:dateTime, parsed the same way as the notice start time.
    @XmlElement(name = "fechahora_inicio_averia")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar fechahoraInicioAveria;
    // Another xsd:dateTime. Nothing in this class checks that it falls after the start time.
    @XmlElement(name = "fechahora_termino_averia")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar fechahoraTerminoAveria;
    // The duration is carried as free text, not as a number or xsd:duration, so callers must parse
    // it themselves.
    @XmlElement(name = "duracion_parada_averia")
    protected String duracionParadaAveria;
    // Keeps the underscore element name used on the wire.
    @XmlElement(name = "indicador_parada")
    protected String indicadorParada;
    // Unlike the other fechahora fields, this one is typed as a plain string in the schema. It is
    // kept as raw text with no date parsing.
    @XmlElement(name = "fechahora_inicio_deseado")
    protected String fechahoraInicioDeseado;
    // Also a plain string in the schema, so no date validation happens on unmarshal.
    @XmlElement(name = "fechahora_fin_deseado")
    protected String fechahoraFinDeseado;
    // The field name equals the element name, so the default binding applies.
    protected String prioridad;
    // This is a repeated element with no wrapper: each <item> in the XML becomes one list entry,
    // in document order. The field stays null until getItem() is called or JAXB unmarshals at
    // least one item.
    protected List<Item> item;
    // The campoadicional1 to campoadicional10 fields bind by their own names; their order here and
    // in propOrder fixes their XML order.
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
     * Gets the value of the descripcionUbicacionTecnica property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescripcionUbicacionTecnica() {
        return descripcionUbicacionTecnica;
    }

    /**
     * Sets the value of the descripcionUbicacionTecnica property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescripcionUbicacionTecnica(String value) {
        this.descripcionUbicacionTecnica = value;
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
     * Gets the value of the descripcionEquipo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescripcionEquipo() {
        return descripcionEquipo;
    }

    /**
     * Sets the value of the descripcionEquipo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescripcionEquipo(String value) {
        this.descripcionEquipo = value;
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
     * Gets the value of the fechahoraInicioAviso property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getFechahoraInicioAviso() {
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
    public void setFechahoraInicioAviso(XMLGregorianCalendar value) {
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
    public XMLGregorianCalendar getFechahoraInicioAveria() {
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
    public void setFechahoraInicioAveria(XMLGregorianCalendar value) {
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
    public XMLGregorianCalendar getFechahoraTerminoAveria() {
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
    public void setFechahoraTerminoAveria(XMLGregorianCalendar value) {
        this.fechahoraTerminoAveria = value;
    }

    /**
     * Gets the value of the duracionParadaAveria property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDuracionParadaAveria() {
        return duracionParadaAveria;
    }

    /**
     * Sets the value of the duracionParadaAveria property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDuracionParadaAveria(String value) {
        this.duracionParadaAveria = value;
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
     * Gets the value of the fechahoraInicioDeseado property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFechahoraInicioDeseado() {
        return fechahoraInicioDeseado;
    }

    /**
     * Sets the value of the fechahoraInicioDeseado property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFechahoraInicioDeseado(String value) {
        this.fechahoraInicioDeseado = value;
    }

    /**
     * Gets the value of the fechahoraFinDeseado property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFechahoraFinDeseado() {
        return fechahoraFinDeseado;
    }

    /**
     * Sets the value of the fechahoraFinDeseado property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFechahoraFinDeseado(String value) {
        this.fechahoraFinDeseado = value;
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
     * {@link DtReadAvisoRes.Item }
     * 
     * 
     */
    public List<Item> getItem() {
        // The list is created lazily, so a response with no item elements still yields an empty
        // list here, never null. Because this getter creates the list, callers can add to it
        // directly.
        if (item == null) {
            item = new ArrayList<Item>();
        }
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
     * <p>Java class for anonymous complex type.</p>
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="numero_clasificacion_posicion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *         &lt;element name="grupo_codigo_parte_obj" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *         &lt;element name="codigo_parte_obj" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *         &lt;element name="grupo_sintoma_averia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *         &lt;element name="codigo_sintoma_averia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *         &lt;element name="texto_sintoma" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *         &lt;element name="texto_largo_sintoma" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *         &lt;element name="causa" maxOccurs="unbounded" minOccurs="0"&gt;
     *           &lt;complexType&gt;
     *             &lt;complexContent&gt;
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                 &lt;sequence&gt;
     *                   &lt;element name="numero_clasificacion_causa" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
     *                   &lt;element name="grupo_causa_averia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                   &lt;element name="codigo_causa_averia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                   &lt;element name="texto_causa" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                   &lt;element name="texto_largo_causa" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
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

        // The XML element names of Item differ from its fields, so each one carries an explicit
        // name.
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
        // A repeated causa element with no wrapper; each one becomes one entry, in document order.
        protected List<Causa> causa;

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
         * {@link DtReadAvisoRes.Item.Causa }
         * 
         * 
         */
        public List<Causa> getCausa() {
            // As with getItem(), the list is created lazily, so an item with no causa elements
            // returns an empty list, never null.
            if (causa == null) {
                causa = new ArrayList<Causa>();
            }
            return this.causa;
        }


        /**
         * <p>Java class for anonymous complex type.</p>
         * 
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *       &lt;sequence&gt;
         *         &lt;element name="numero_clasificacion_causa" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
         *         &lt;element name="grupo_causa_averia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *         &lt;element name="codigo_causa_averia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *         &lt;element name="texto_causa" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *         &lt;element name="texto_largo_causa" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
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
            "numeroClasificacionCausa",
            "grupoCausaAveria",
            "codigoCausaAveria",
            "textoCausa",
            "textoLargoCausa"
        })
        public static class Causa
            implements Serializable
        {

            // xsd:integer is unbounded, so it maps to BigInteger rather than int or long; a large
            // value will not overflow.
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
