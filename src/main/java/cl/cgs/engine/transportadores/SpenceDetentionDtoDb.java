/*
 * Holds one detention record's fields, with plain getters and setters and no validation. The full
 * constructor derives the duration in seconds from the start and end dates and replaces blanks
 * with empty strings; after that, each field changes only through its own setter.
 */
package cl.cgs.engine.transportadores;

import java.time.Duration;
import java.util.Date;

public class SpenceDetentionDtoDb {
	
	private boolean validado;
	private int id;
	private Date fechaHoraInicio;
	private Date fechaHoraTermino;
	private int durInSecs;
	private String codigoEquipoRmes;
	private String nombreEquipoRmes;
	private String tipo;
	private String codigoModo;
	private String comentario;
	private String ubicTecnica;
	private Date fechaUltimaMod;
	private double duracionEquivalente;
	
	
	/**
	 * Leaves every field at its Java default: false, 0, null and 0.0.
	 */
	public SpenceDetentionDtoDb() {
		super();
	}


	/**
	 * Both dates must be non-null, since each is converted to an Instant; the last-modified date
	 * is stored as given.
	 */
	public SpenceDetentionDtoDb(boolean validado, int id, Date feIni, Date feFin, String nick, String tipo,
			String modo, String comentario, String ubicTecnica, Date feReg) {
		super();
		this.validado = validado;
		this.id = id;
		this.fechaHoraInicio = feIni;
		this.fechaHoraTermino = feFin;
		// Whole seconds from start to end, e.g. 10:00:00 to 10:05:30 gives 330; an end before the
		// start gives a negative count.
		this.durInSecs = (int) Duration.between(feIni.toInstant(), feFin.toInstant()).getSeconds();;
		this.codigoEquipoRmes = nick;
		// Name and mode code start empty rather than null, whatever the arguments; only their
		// setters fill them.
		this.nombreEquipoRmes = "";
		this.tipo = tipo;
		this.codigoModo = "";
		this.comentario = comentario;
		// A null location becomes an empty string; the other string arguments are stored as
		// passed, null included.
		this.ubicTecnica = ubicTecnica!=null?ubicTecnica:"";
		this.fechaUltimaMod = feReg;
	}
	
	
	
	public boolean getValidado()
	{
		return validado;
	}

	public void setValidado(boolean validado)
	{
		this.validado = validado;
	}

	public int getId()
	{
		return id;
	}
	public void setId(int id)
	{
		this.id = id;
	}
	public Date getFechaHoraInicio()
	{
		return fechaHoraInicio;
	}
	/**
	 * Changing either date leaves durInSecs at its old value until setDurInSecs is called.
	 */
	public void setFechaHoraInicio(Date fecha)
	{
		this.fechaHoraInicio = fecha;
	}
	public Date getFechaHoraTermino()
	{
		return fechaHoraTermino;
	}
	public void setFechaHoraTermino(Date fecha)
	{
		this.fechaHoraTermino = fecha;
	}
	public int getDurInSecs()
	{
		return durInSecs;
	}
	public void setDurInSecs(int durInSecs)
	{
		this.durInSecs = durInSecs;
	}
	public String getCodigoEquipoRmes()
	{
		return codigoEquipoRmes;
	}
	public void setCodigoEquipoRmes(String codigoEquipoRmes)
	{
		this.codigoEquipoRmes = codigoEquipoRmes;
	}
	public String getNombreEquipoRmes()
	{
		return nombreEquipoRmes;
	}
	public void setNombreEquipoRmes(String nombreEquipoRmes)
	{
		this.nombreEquipoRmes = nombreEquipoRmes;
	}
	public String getTipo()
	{
		return tipo;
	}
	public void setTipo(String tipo)
	{
		this.tipo = tipo;
	}
	public String getCodigoModo()
	{
		return codigoModo;
	}
	public void setCodigoModo(String codigoModo)
	{
		this.codigoModo = codigoModo;
	}
	public String getComentario()
	{
		return comentario;
	}
	public void setComentario(String comentario)
	{
		this.comentario = comentario;
	}
	public String getUbicTecnica()
	{
		return ubicTecnica;
	}
	public void setUbicTecnica(String ubicTecnica)
	{
		this.ubicTecnica = ubicTecnica;
	}
	public Date getFechaUltimaMod()
	{
		return fechaUltimaMod;
	}
	public void setFechaUltimaMod(Date fechaUltimaMod)
	{
		this.fechaUltimaMod = fechaUltimaMod;
	}
	/**
	 * Left at 0.0 by both constructors; only the setter changes it.
	 */
	public double getDuracionEquivalente() {
		return duracionEquivalente;
	}
	public void setDuracionEquivalente(double duracionEquivalente) {
		this.duracionEquivalente = duracionEquivalente;
	}	
	
	
}
