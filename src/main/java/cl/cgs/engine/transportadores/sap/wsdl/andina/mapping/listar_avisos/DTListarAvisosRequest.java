package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.listar_avisos;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         data structure for MT_ListarAvisos_Request
 *       
 * 
 * <p>Clase Java para DT_ListarAvisos_Request complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="DT_ListarAvisos_Request"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="NRO_DIAS" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
 *         &lt;element name="CENTRO_PLANIF" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="GRUPO_PLANIF" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="PUESTO_TRABAJO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="FECHA_INI" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="FECHA_FIN" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="PLAN_MANT" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="TIPO_AVISO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="STATUS_AVISO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="NRO_AVISO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="CHECK_COSTO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="CHECK_TEXTO_L" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="CHECK_STATUS" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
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
@XmlType(name = "DT_ListarAvisos_Request", propOrder = {
    "nrodias",
    "centroplanif",
    "grupoplanif",
    "puestotrabajo",
    "fechaini",
    "fechafin",
    "planmant",
    "tipoaviso",
    "statusaviso",
    "nroaviso",
    "checkcosto",
    "checktextol",
    "checkstatus",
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
public class DTListarAvisosRequest implements Serializable
{

    // All request elements have minOccurs 0, so any field left null is simply omitted from the XML
    // sent.
    @XmlElement(name = "NRO_DIAS")
    protected BigInteger nrodias;
    // The names in @XmlElement are the wire names; field order on the wire follows propOrder, not
    // declaration order, so both must be kept in step when adding or renaming fields.
    @XmlElement(name = "CENTRO_PLANIF")
    protected String centroplanif;
    @XmlElement(name = "GRUPO_PLANIF")
    protected String grupoplanif;
    @XmlElement(name = "PUESTO_TRABAJO")
    protected String puestotrabajo;
    // Dates are sent as plain strings; no format is checked here, so the caller must supply
    // whatever format the service expects.
    @XmlElement(name = "FECHA_INI")
    protected String fechaini;
    // Same as FECHA_INI: a free string with no validation in this class.
    @XmlElement(name = "FECHA_FIN")
    protected String fechafin;
    @XmlElement(name = "PLAN_MANT")
    protected String planmant;
    @XmlElement(name = "TIPO_AVISO")
    protected String tipoaviso;
    @XmlElement(name = "STATUS_AVISO")
    protected String statusaviso;
    @XmlElement(name = "NRO_AVISO")
    protected String nroaviso;
    // The CHECK_ elements are strings, not booleans, so their accepted values are set by the
    // service rather than by this type.
    @XmlElement(name = "CHECK_COSTO")
    protected String checkcosto;
    @XmlElement(name = "CHECK_TEXTO_L")
    protected String checktextol;
    @XmlElement(name = "CHECK_STATUS")
    protected String checkstatus;
    // CAMPO01 to CAMPO10 are generic extra fields; they are sent only when set and carry no typed
    // meaning here.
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
     * Obtiene el valor de la propiedad nrodias.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNRODIAS() {
        // Returns null when NRO_DIAS was never set; BigInteger allows any size, which is wider
        // than the service may accept.
        return nrodias;
    }

    /**
     * Define el valor de la propiedad nrodias.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNRODIAS(BigInteger value) {
        // Passing null removes the element from the request.
        this.nrodias = value;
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
     * Obtiene el valor de la propiedad fechaini.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFECHAINI() {
        return fechaini;
    }

    /**
     * Define el valor de la propiedad fechaini.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFECHAINI(String value) {
        this.fechaini = value;
    }

    /**
     * Obtiene el valor de la propiedad fechafin.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFECHAFIN() {
        return fechafin;
    }

    /**
     * Define el valor de la propiedad fechafin.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFECHAFIN(String value) {
        this.fechafin = value;
    }

    /**
     * Obtiene el valor de la propiedad planmant.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPLANMANT() {
        return planmant;
    }

    /**
     * Define el valor de la propiedad planmant.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPLANMANT(String value) {
        this.planmant = value;
    }

    /**
     * Obtiene el valor de la propiedad tipoaviso.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTIPOAVISO() {
        return tipoaviso;
    }

    /**
     * Define el valor de la propiedad tipoaviso.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTIPOAVISO(String value) {
        this.tipoaviso = value;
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
     * Obtiene el valor de la propiedad checkcosto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCHECKCOSTO() {
        return checkcosto;
    }

    /**
     * Define el valor de la propiedad checkcosto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCHECKCOSTO(String value) {
        this.checkcosto = value;
    }

    /**
     * Obtiene el valor de la propiedad checktextol.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCHECKTEXTOL() {
        return checktextol;
    }

    /**
     * Define el valor de la propiedad checktextol.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCHECKTEXTOL(String value) {
        this.checktextol = value;
    }

    /**
     * Obtiene el valor de la propiedad checkstatus.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCHECKSTATUS() {
        return checkstatus;
    }

    /**
     * Define el valor de la propiedad checkstatus.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCHECKSTATUS(String value) {
        this.checkstatus = value;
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

}
