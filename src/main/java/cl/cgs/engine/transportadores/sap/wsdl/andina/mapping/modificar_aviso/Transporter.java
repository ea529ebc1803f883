/*
 * Mutable data holder for one aviso record. It carries identifying and descriptive strings, three
 * Date fields, object-part, symptom and cause code groups with their texts, two Double order
 * costs, and order number, status and comment. It has no logic of its own: each getter returns its
 * field and each setter overwrites it. Values are therefore stored unchecked, and null, empty or
 * duplicate values are kept exactly as given.
 */
package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Serialization covers the instance fields only; the static formatter and calendar declared below
 * are not written out with an instance.
 */
public class Transporter implements Serializable {

	/**
	 * Starts as an empty string, unlike every other String field, which starts null, so
	 * getNumeroAviso returns "" rather than null on a fresh instance.
	 */
	private String numeroAviso = "";
	private String claseDeAviso = null;
	private String descripcionCorto = null;
	private String descripcionLargo = null;
	private String ubicacionTecnica = null;
	private String equipo = null;
	private String conjunto = null;
	private String grupoPlanificador = null;
	private String centroPlanificador = null;
	private String puestoTrabajo = null;
	private String centroPuestoTrabajo = null;
	private String responsable = null;
	private String autorAviso = null;
	/**
	 * The three Date fields start null, and their setters keep the reference passed in, so a
	 * caller that later mutates that Date also changes this record.
	 */
	private Date fechaAviso = null;
	private Date fechaInicioAveria = null;
	private Date fechaTerminoAveria = null;
	private String indicadorParada = null;
	private String numeroClasificacionPosicion = null;

	private String grupoCodigoParteObj = null;
	private String codigoParteObj = null;
	private String grupoSintomaAveria = null;
	private String codigoSintomaAveria = null;
	private String textoSintoma = null;
	private String textoLargoSintoma = null;
	private String numeroClasificacionCausa = null;
	private String grupoCausaAveria = null;
	private String codigoCausaAveria = null;
	private String textoCausa = null;
	private String textoLargoCausa = null;
	/**
	 * Both costs start at boxed 0.0 instead of null, but the setters accept null, so code that
	 * unboxes a getter result to double gets a NullPointerException once null has been set.
	 */
	private Double costoPlanificadoOrden = 0.0;
	private Double costoRealOrden = 0.0;

	private String numeroOrden = null;
	private String statusOrden = null;
	private String comentario = null;

	/**
	 * Same pattern as the client class: year-month-day, a literal T, then 24-hour hours, minutes
	 * and seconds, with no milliseconds or zone, in one instance shared by every Transporter.
	 */
	public static final String OUTPUT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	public static final SimpleDateFormat dateFormatter = new SimpleDateFormat(
			OUTPUT_DATE_FORMAT);

	/**
	 * Created once at class load with the current time and the default time zone and locale, and
	 * shared by all instances.
	 */
	private static GregorianCalendar gregorianCalendar = new GregorianCalendar();

	/**
	 * Object-part group and code are two independent strings; nothing checks that a code belongs
	 * to its group, and the same holds for the symptom and cause pairs below.
	 */
	public String getGrupoCodigoParteObj() {
		return grupoCodigoParteObj;
	}

	public void setGrupoCodigoParteObj(String grupoCodigoParteObj) {
		this.grupoCodigoParteObj = grupoCodigoParteObj;
	}

	public String getCodigoParteObj() {
		return codigoParteObj;
	}

	public void setCodigoParteObj(String codigoParteObj) {
		this.codigoParteObj = codigoParteObj;
	}

	public String getGrupoSintomaAveria() {
		return grupoSintomaAveria;
	}

	public void setGrupoSintomaAveria(String grupoSintomaAveria) {
		this.grupoSintomaAveria = grupoSintomaAveria;
	}

	public String getCodigoSintomaAveria() {
		return codigoSintomaAveria;
	}

	public void setCodigoSintomaAveria(String codigoSintomaAveria) {
		this.codigoSintomaAveria = codigoSintomaAveria;
	}

	public String getTextoSintoma() {
		return textoSintoma;
	}

	public void setTextoSintoma(String textoSintoma) {
		this.textoSintoma = textoSintoma;
	}

	/**
	 * Short and long symptom texts are separate fields, and no length rule is applied to either
	 * here.
	 */
	public String getTextoLargoSintoma() {
		return textoLargoSintoma;
	}

	public void setTextoLargoSintoma(String textoLargoSintoma) {
		this.textoLargoSintoma = textoLargoSintoma;
	}

	public String getGrupoCausaAveria() {
		return grupoCausaAveria;
	}

	public void setGrupoCausaAveria(String grupoCausaAveria) {
		this.grupoCausaAveria = grupoCausaAveria;
	}

	public String getCodigoCausaAveria() {
		return codigoCausaAveria;
	}

	public void setCodigoCausaAveria(String codigoCausaAveria) {
		this.codigoCausaAveria = codigoCausaAveria;
	}

	public String getTextoCausa() {
		return textoCausa;
	}

	public void setTextoCausa(String textoCausa) {
		this.textoCausa = textoCausa;
	}

	public String getTextoLargoCausa() {
		return textoLargoCausa;
	}

	public void setTextoLargoCausa(String textoLargoCausa) {
		this.textoLargoCausa = textoLargoCausa;
	}

	public Double getCostoPlanificadoOrden() {
		return costoPlanificadoOrden;
	}

	/**
	 * Setting null replaces the 0.0 default, so from then on getCostoPlanificadoOrden returns
	 * null.
	 */
	public void setCostoPlanificadoOrden(Double costoPlanificadoOrden) {
		this.costoPlanificadoOrden = costoPlanificadoOrden;
	}

	public Double getCostoRealOrden() {
		return costoRealOrden;
	}

	public void setCostoRealOrden(Double costoRealOrden) {
		this.costoRealOrden = costoRealOrden;
	}

	public String getNumeroOrden() {
		return numeroOrden;
	}

	public void setNumeroOrden(String numeroOrden) {
		this.numeroOrden = numeroOrden;
	}

	public String getStatusOrden() {
		return statusOrden;
	}

	public void setStatusOrden(String statusOrden) {
		this.statusOrden = statusOrden;
	}

	public String getComentario() {
		return comentario;
	}

	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	/**
	 * Kept as a String rather than a boolean, so any value, including null or empty, is accepted
	 * as given.
	 */
	public String getIndicadorParada() {
		return indicadorParada;
	}

	public void setIndicadorParada(String indicadorParada) {
		this.indicadorParada = indicadorParada;
	}

	public String getNumeroAviso() {
		return numeroAviso;
	}

	/**
	 * Passing null replaces the empty-string default, so null becomes possible after a set.
	 */
	public void setNumeroAviso(String numeroAviso) {
		this.numeroAviso = numeroAviso;
	}

	public String getClaseDeAviso() {
		return claseDeAviso;
	}

	public void setClaseDeAviso(String claseDeAviso) {
		this.claseDeAviso = claseDeAviso;
	}

	public String getDescripcionCorto() {
		return descripcionCorto;
	}

	public void setDescripcionCorto(String descripcionCorto) {
		this.descripcionCorto = descripcionCorto;
	}

	public String getDescripcionLargo() {
		return descripcionLargo;
	}

	public void setDescripcionLargo(String descripcionLargo) {
		this.descripcionLargo = descripcionLargo;
	}

	public String getUbicacionTecnica() {
		return ubicacionTecnica;
	}

	public void setUbicacionTecnica(String ubicacionTecnica) {
		this.ubicacionTecnica = ubicacionTecnica;
	}

	public String getEquipo() {
		return equipo;
	}

	public void setEquipo(String equipo) {
		this.equipo = equipo;
	}

	public String getConjunto() {
		return conjunto;
	}

	public void setConjunto(String conjunto) {
		this.conjunto = conjunto;
	}

	public String getGrupoPlanificador() {
		return grupoPlanificador;
	}

	public void setGrupoPlanificador(String grupoPlanificador) {
		this.grupoPlanificador = grupoPlanificador;
	}

	public String getCentroPlanificador() {
		return centroPlanificador;
	}

	public void setCentroPlanificador(String centroPlanificador) {
		this.centroPlanificador = centroPlanificador;
	}

	public String getPuestoTrabajo() {
		return puestoTrabajo;
	}

	public void setPuestoTrabajo(String puestoTrabajo) {
		this.puestoTrabajo = puestoTrabajo;
	}

	public String getCentroPuestoTrabajo() {
		return centroPuestoTrabajo;
	}

	public void setCentroPuestoTrabajo(String centroPuestoTrabajo) {
		this.centroPuestoTrabajo = centroPuestoTrabajo;
	}

	public String getResponsable() {
		return responsable;
	}

	public void setResponsable(String responsable) {
		this.responsable = responsable;
	}

	public String getAutorAviso() {
		return autorAviso;
	}

	public void setAutorAviso(String autorAviso) {
		this.autorAviso = autorAviso;
	}

	/**
	 * Returns the stored Date itself, so changing it through the returned object alters this
	 * record.
	 */
	public Date getFechaAviso() {
		return fechaAviso;
	}

	public void setFechaAviso(Date fechaAviso) {
		this.fechaAviso = fechaAviso;
	}

	public Date getFechaInicioAveria() {
		return fechaInicioAveria;
	}

	public void setFechaInicioAveria(Date fechaInicioAveria) {
		this.fechaInicioAveria = fechaInicioAveria;
	}

	public Date getFechaTerminoAveria() {
		return fechaTerminoAveria;
	}

	public void setFechaTerminoAveria(Date fechaTerminoAveria) {
		this.fechaTerminoAveria = fechaTerminoAveria;
	}

	public String getNumeroClasificacionPosicion() {
		return numeroClasificacionPosicion;
	}

	/**
	 * This position classification number is held apart from numeroClasificacionCausa; the two are
	 * set and read independently.
	 */
	public void setNumeroClasificacionPosicion(
			String numeroClasificacionPosicion) {
		this.numeroClasificacionPosicion = numeroClasificacionPosicion;
	}

	public String getNumeroClasificacionCausa() {
		return numeroClasificacionCausa;
	}

	/**
	 * The parameter differs from the field only by its capital N, so the unqualified name on the
	 * next line resolves to the field and the assignment works without this.
	 */
	public void setNumeroClasificacionCausa(String NumeroClasificacionCausa) {
		numeroClasificacionCausa = NumeroClasificacionCausa;
	}

}
