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
 * <p>
 * Java class for dt_update_aviso complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dt_update_aviso", namespace = "urn:cdch:ERP:AVISO_UPDATE", propOrder = { "numeroAviso",
		"descripcionCorto", "descripcionLargo",
		"ubicacionTecnica", "equipo", "conjunto", "grupoPlanificador", "centroPlanificacion", "puestoTrabajo",
		"centroPuestoTrabajo", "responsable", "autorAviso", "fechahoraInicioAviso", "fechahoraInicioAveria",
		"fechahoraTerminoAveria", "indicadorParada", "fechahoraInicioDeseado", "fechahoraFinDeseado", "prioridad",
		"item", "campoadicional1", "campoadicional2", "campoadicional3", "campoadicional4", "campoadicional5",
		"campoadicional6", "campoadicional7", "campoadicional8", "campoadicional9", "campoadicional10" })
public class DtUpdateAviso implements Serializable {

	// Field order in propOrder fixes element order on the wire; the schema expects a sequence, so
	// reordering fields or propOrder entries changes the XML sent.
	@XmlElement(name = "numero_aviso")
	protected String numeroAviso;
	@XmlElement(name = "descripcion_corto")
	protected String descripcionCorto;
	@XmlElement(name = "descripcion_largo")
	protected String descripcionLargo;
	@XmlElement(name = "ubicacion_tecnica")
	protected String ubicacionTecnica;
	// Without @XmlElement the element name defaults to the field name, so renaming this field
	// renames the XML element.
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
	// Mapped as xs:dateTime; a calendar without a timezone is written without an offset and the
	// receiver decides how to interpret it.
	@XmlElement(name = "fechahora_inicio_aviso")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar fechahoraInicioAviso;
	@XmlElement(name = "fechahora_inicio_averia")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar fechahoraInicioAveria;
	@XmlElement(name = "fechahora_termino_averia")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar fechahoraTerminoAveria;
	@XmlElement(name = "indicador_parada")
	protected String indicadorParada;
	// Unlike the other date-time fields this one is a plain String, so its text format is passed
	// through unchecked and must be built by the caller.
	@XmlElement(name = "fechahora_inicio_deseado")
	protected String fechahoraInicioDeseado;
	// Also a plain String; see fechahoraInicioDeseado.
	@XmlElement(name = "fechahora_fin_deseado")
	protected String fechahoraFinDeseado;
	protected String prioridad;
	// Public and unannotated, it is bound as repeated "item" elements; assigning null or an empty
	// list emits no item elements at all.
	public List<Item> item;
	// The ten campoadicional fields use their Java names as element names, so renaming any of them
	// breaks the mapping.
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
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumeroAviso() {
		return numeroAviso;
	}

	/**
	 * Sets the value of the numeroAviso property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumeroAviso(String value) {
		this.numeroAviso = value;
	}

	/**
	 * Gets the value of the descripcionCorto property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescripcionCorto() {
		return descripcionCorto;
	}

	/**
	 * Sets the value of the descripcionCorto property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescripcionCorto(String value) {
		this.descripcionCorto = value;
	}

	/**
	 * Gets the value of the descripcionLargo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescripcionLargo() {
		return descripcionLargo;
	}

	/**
	 * Sets the value of the descripcionLargo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescripcionLargo(String value) {
		this.descripcionLargo = value;
	}

	/**
	 * Gets the value of the ubicacionTecnica property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUbicacionTecnica() {
		return ubicacionTecnica;
	}

	/**
	 * Sets the value of the ubicacionTecnica property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUbicacionTecnica(String value) {
		this.ubicacionTecnica = value;
	}

	/**
	 * Gets the value of the equipo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEquipo() {
		return equipo;
	}

	/**
	 * Sets the value of the equipo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEquipo(String value) {
		this.equipo = value;
	}

	/**
	 * Gets the value of the conjunto property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getConjunto() {
		return conjunto;
	}

	/**
	 * Sets the value of the conjunto property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setConjunto(String value) {
		this.conjunto = value;
	}

	/**
	 * Gets the value of the grupoPlanificador property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGrupoPlanificador() {
		return grupoPlanificador;
	}

	/**
	 * Sets the value of the grupoPlanificador property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGrupoPlanificador(String value) {
		this.grupoPlanificador = value;
	}

	/**
	 * Gets the value of the centroPlanificacion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCentroPlanificacion() {
		return centroPlanificacion;
	}

	/**
	 * Sets the value of the centroPlanificacion property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCentroPlanificacion(String value) {
		this.centroPlanificacion = value;
	}

	/**
	 * Gets the value of the puestoTrabajo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPuestoTrabajo() {
		return puestoTrabajo;
	}

	/**
	 * Sets the value of the puestoTrabajo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPuestoTrabajo(String value) {
		this.puestoTrabajo = value;
	}

	/**
	 * Gets the value of the centroPuestoTrabajo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCentroPuestoTrabajo() {
		return centroPuestoTrabajo;
	}

	/**
	 * Sets the value of the centroPuestoTrabajo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCentroPuestoTrabajo(String value) {
		this.centroPuestoTrabajo = value;
	}

	/**
	 * Gets the value of the responsable property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResponsable() {
		return responsable;
	}

	/**
	 * Sets the value of the responsable property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setResponsable(String value) {
		this.responsable = value;
	}

	/**
	 * Gets the value of the autorAviso property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAutorAviso() {
		return autorAviso;
	}

	/**
	 * Sets the value of the autorAviso property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAutorAviso(String value) {
		this.autorAviso = value;
	}

	/**
	 * Gets the value of the fechahoraInicioAviso property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getFechahoraInicioAviso() {
		return fechahoraInicioAviso;
	}

	/**
	 * Sets the value of the fechahoraInicioAviso property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setFechahoraInicioAviso(XMLGregorianCalendar value) {
		this.fechahoraInicioAviso = value;
	}

	/**
	 * Gets the value of the fechahoraInicioAveria property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getFechahoraInicioAveria() {
		return fechahoraInicioAveria;
	}

	/**
	 * Sets the value of the fechahoraInicioAveria property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setFechahoraInicioAveria(XMLGregorianCalendar value) {
		this.fechahoraInicioAveria = value;
	}

	/**
	 * Gets the value of the fechahoraTerminoAveria property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getFechahoraTerminoAveria() {
		return fechahoraTerminoAveria;
	}

	/**
	 * Sets the value of the fechahoraTerminoAveria property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setFechahoraTerminoAveria(XMLGregorianCalendar value) {
		this.fechahoraTerminoAveria = value;
	}

	/**
	 * Gets the value of the indicadorParada property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIndicadorParada() {
		return indicadorParada;
	}

	/**
	 * Sets the value of the indicadorParada property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIndicadorParada(String value) {
		this.indicadorParada = value;
	}

	/**
	 * Gets the value of the fechahoraInicioDeseado property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFechahoraInicioDeseado() {
		return fechahoraInicioDeseado;
	}

	/**
	 * Sets the value of the fechahoraInicioDeseado property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFechahoraInicioDeseado(String value) {
		this.fechahoraInicioDeseado = value;
	}

	/**
	 * Gets the value of the fechahoraFinDeseado property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFechahoraFinDeseado() {
		return fechahoraFinDeseado;
	}

	/**
	 * Sets the value of the fechahoraFinDeseado property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFechahoraFinDeseado(String value) {
		this.fechahoraFinDeseado = value;
	}

	/**
	 * Gets the value of the prioridad property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPrioridad() {
		return prioridad;
	}

	/**
	 * Sets the value of the prioridad property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPrioridad(String value) {
		this.prioridad = value;
	}

	/**
	 * Gets the value of the item property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the item property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getItem().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Item }
	 */
	public List<Item> getItem() {
		// Lazy creation means getItem never returns null; the field itself stays null until first
		// access, which marshals the same as an empty list.
		if (item == null) {
			item = new ArrayList<Item>();
		}
		// Returns the live list, so additions by the caller are sent without any setter.
		return this.item;
	}

	/**
	 * Gets the value of the campoadicional1 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCampoadicional1() {
		return campoadicional1;
	}

	/**
	 * Sets the value of the campoadicional1 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCampoadicional1(String value) {
		this.campoadicional1 = value;
	}

	/**
	 * Gets the value of the campoadicional2 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCampoadicional2() {
		return campoadicional2;
	}

	/**
	 * Sets the value of the campoadicional2 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCampoadicional2(String value) {
		this.campoadicional2 = value;
	}

	/**
	 * Gets the value of the campoadicional3 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCampoadicional3() {
		return campoadicional3;
	}

	/**
	 * Sets the value of the campoadicional3 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCampoadicional3(String value) {
		this.campoadicional3 = value;
	}

	/**
	 * Gets the value of the campoadicional4 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCampoadicional4() {
		return campoadicional4;
	}

	/**
	 * Sets the value of the campoadicional4 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCampoadicional4(String value) {
		this.campoadicional4 = value;
	}

	/**
	 * Gets the value of the campoadicional5 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCampoadicional5() {
		return campoadicional5;
	}

	/**
	 * Sets the value of the campoadicional5 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCampoadicional5(String value) {
		this.campoadicional5 = value;
	}

	/**
	 * Gets the value of the campoadicional6 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCampoadicional6() {
		return campoadicional6;
	}

	/**
	 * Sets the value of the campoadicional6 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCampoadicional6(String value) {
		this.campoadicional6 = value;
	}

	/**
	 * Gets the value of the campoadicional7 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCampoadicional7() {
		return campoadicional7;
	}

	/**
	 * Sets the value of the campoadicional7 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCampoadicional7(String value) {
		this.campoadicional7 = value;
	}

	/**
	 * Gets the value of the campoadicional8 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCampoadicional8() {
		return campoadicional8;
	}

	/**
	 * Sets the value of the campoadicional8 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCampoadicional8(String value) {
		this.campoadicional8 = value;
	}

	/**
	 * Gets the value of the campoadicional9 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCampoadicional9() {
		return campoadicional9;
	}

	/**
	 * Sets the value of the campoadicional9 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCampoadicional9(String value) {
		this.campoadicional9 = value;
	}

	/**
	 * Gets the value of the campoadicional10 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCampoadicional10() {
		return campoadicional10;
	}

	/**
	 * Sets the value of the campoadicional10 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCampoadicional10(String value) {
		this.campoadicional10 = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "numeroClasificacionPosicion", "grupoCodigoParteObj", "codigoParteObj",
			"grupoSintomaAveria", "codigoSintomaAveria", "textoSintoma", "textoLargoSintoma", "actionCode", "id",
			"causa" })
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
		// Item and Causa each carry their own ActionCode and ID, so an action can be set per
		// position and per cause independently.
		@XmlElement(name = "ActionCode")
		protected String actionCode;
		@XmlElement(name = "ID")
		protected String id;
		// Public and unannotated, bound as repeated "causa" elements under each item.
		public List<DtUpdateAviso.Item.Causa> causa;

		/**
		 * Gets the value of the numeroClasificacionPosicion property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getNumeroClasificacionPosicion() {
			return numeroClasificacionPosicion;
		}

		/**
		 * Sets the value of the numeroClasificacionPosicion property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setNumeroClasificacionPosicion(String value) {
			this.numeroClasificacionPosicion = value;
		}

		/**
		 * Gets the value of the grupoCodigoParteObj property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getGrupoCodigoParteObj() {
			return grupoCodigoParteObj;
		}

		/**
		 * Sets the value of the grupoCodigoParteObj property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setGrupoCodigoParteObj(String value) {
			this.grupoCodigoParteObj = value;
		}

		/**
		 * Gets the value of the codigoParteObj property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCodigoParteObj() {
			return codigoParteObj;
		}

		/**
		 * Sets the value of the codigoParteObj property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCodigoParteObj(String value) {
			this.codigoParteObj = value;
		}

		/**
		 * Gets the value of the grupoSintomaAveria property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getGrupoSintomaAveria() {
			return grupoSintomaAveria;
		}

		/**
		 * Sets the value of the grupoSintomaAveria property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setGrupoSintomaAveria(String value) {
			this.grupoSintomaAveria = value;
		}

		/**
		 * Gets the value of the codigoSintomaAveria property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCodigoSintomaAveria() {
			return codigoSintomaAveria;
		}

		/**
		 * Sets the value of the codigoSintomaAveria property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCodigoSintomaAveria(String value) {
			this.codigoSintomaAveria = value;
		}

		/**
		 * Gets the value of the textoSintoma property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getTextoSintoma() {
			return textoSintoma;
		}

		/**
		 * Sets the value of the textoSintoma property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setTextoSintoma(String value) {
			this.textoSintoma = value;
		}

		/**
		 * Gets the value of the textoLargoSintoma property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getTextoLargoSintoma() {
			return textoLargoSintoma;
		}

		/**
		 * Sets the value of the textoLargoSintoma property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setTextoLargoSintoma(String value) {
			this.textoLargoSintoma = value;
		}

		/**
		 * Gets the value of the actionCode property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getActionCode() {
			return actionCode;
		}

		/**
		 * Sets the value of the actionCode property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setActionCode(String value) {
			this.actionCode = value;
		}

		/**
		 * Gets the value of the id property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getID() {
			return id;
		}

		/**
		 * Sets the value of the id property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setID(String value) {
			this.id = value;
		}

		/**
		 * Gets the value of the causa property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot.
		 * Therefore any modification you make to the returned list will be present
		 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
		 * the causa property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getCausa().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list {@link Causa }
		 */
		public List<DtUpdateAviso.Item.Causa> getCausa() {
			// Same lazy creation as getItem; never returns null.
			if (causa == null) {
				causa = new ArrayList<DtUpdateAviso.Item.Causa>();
			}
			return this.causa;
		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "numeroClasificacionCausa", "grupoCausaAveria", "codigoCausaAveria",
				"textoCausa", "textoLargoCausa", "actionCode", "id" })
		public static class Causa implements Serializable {

			// BigInteger accepts any integer size, so the schema's range is not enforced on the
			// Java side.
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
			@XmlElement(name = "ActionCode")
			protected String actionCode;
			@XmlElement(name = "ID")
			protected String id;

			/**
			 * Gets the value of the numeroClasificacionCausa property.
			 * 
			 * @return possible object is {@link BigInteger }
			 * 
			 */
			public BigInteger getNumeroClasificacionCausa() {
				return numeroClasificacionCausa;
			}

			/**
			 * Sets the value of the numeroClasificacionCausa property.
			 * 
			 * @param value
			 *            allowed object is {@link BigInteger }
			 * 
			 */
			public void setNumeroClasificacionCausa(BigInteger value) {
				this.numeroClasificacionCausa = value;
			}

			/**
			 * Gets the value of the grupoCausaAveria property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getGrupoCausaAveria() {
				return grupoCausaAveria;
			}

			/**
			 * Sets the value of the grupoCausaAveria property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setGrupoCausaAveria(String value) {
				this.grupoCausaAveria = value;
			}

			/**
			 * Gets the value of the codigoCausaAveria property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getCodigoCausaAveria() {
				return codigoCausaAveria;
			}

			/**
			 * Sets the value of the codigoCausaAveria property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setCodigoCausaAveria(String value) {
				this.codigoCausaAveria = value;
			}

			/**
			 * Gets the value of the textoCausa property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getTextoCausa() {
				return textoCausa;
			}

			/**
			 * Sets the value of the textoCausa property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setTextoCausa(String value) {
				this.textoCausa = value;
			}

			/**
			 * Gets the value of the textoLargoCausa property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getTextoLargoCausa() {
				return textoLargoCausa;
			}

			/**
			 * Sets the value of the textoLargoCausa property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setTextoLargoCausa(String value) {
				this.textoLargoCausa = value;
			}

			/**
			 * Gets the value of the actionCode property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getActionCode() {
				return actionCode;
			}

			/**
			 * Sets the value of the actionCode property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setActionCode(String value) {
				this.actionCode = value;
			}

			/**
			 * Gets the value of the id property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getID() {
				return id;
			}

			/**
			 * Sets the value of the id property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setID(String value) {
				this.id = value;
			}

		}

	}

}
