/*
 * A Tuple extended with Spence bookkeeping: a validation flag, an optional id, equipment and
 * technical-location names, a last-change date, an equivalent duration, a TUM code and a mode. All
 * the static build overloads end in the ten-argument build, which fills the inherited Tuple fields
 * and the Spence ones in one pass. The interval variants take start and duration from an IInterval
 * and fix the tuple type.
 */
package cl.cgs.rmes.server.spence;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.Date;

public class SpenceTuple extends Tuple {
	private boolean validado;
	/**
	 * Boxed, so it can hold null, and the factory methods pass null; getId returns null until an
	 * id is set.
	 */
	private Integer id;
	private String nombreEquipoRmes;
	private String ubicTecnica = "";
	private Date fechaUltimaMod;
	/**
	 * Starts at 0 and may be summed over several calls to accumDuracionEquivalente.
	 */
	private double duracionEquivalente = 0.;
	private int spenceCodigoTUM = 0; 
	private String spenceModo = "";
	
	
	public boolean isValidado() {
		return validado;
	}
	public void setValidado(boolean validado) {
		this.validado = validado;
	}
	public Integer getId() {
		return id;
	}
	/**
	 * Takes a primitive int that is autoboxed into the Integer field, so getId is non-null from
	 * then on.
	 */
	public void setId(int id) {
		this.id = id;
	}
	public String getNombreEquipoRmes() {
		return nombreEquipoRmes;
	}
	public void setNombreEquipoRmes(String nombreEquipoRmes) {
		this.nombreEquipoRmes = nombreEquipoRmes;
	}
	public String getUbicTecnica() {
		return ubicTecnica;
	}
	public void setUbicTecnica(String ubicTecnica) {
		this.ubicTecnica = ubicTecnica;
	}
	public Date getFechaUltimaMod() {
		return fechaUltimaMod;
	}
	public void setFechaUltimaMod(Date fechaUltimaMod) {
		this.fechaUltimaMod = fechaUltimaMod;
	}
	public double getDuracionEquivalente() {
		return duracionEquivalente;
	}
	public void setDuracionEquivalente(double spenceDurEq) {
		this.duracionEquivalente = spenceDurEq;
	}
	/**
	 * Adds to the running total; for example, calls with 1.5 and then 2.0 leave 3.5 when starting
	 * from 0.
	 */
	public void accumDuracionEquivalente(double sde) {
		this.duracionEquivalente += sde;
	}
	public int getSpenceCodigoTUM() {
		return spenceCodigoTUM;
	}
	public void setSpenceCodigoTUM(int spenceCodigoTUM) {
		this.spenceCodigoTUM = spenceCodigoTUM;
	}
	public String getSpenceModo() {
		return spenceModo;
	}
	public void setSpenceModo(String spenceModo) {
		this.spenceModo = spenceModo;
	}
	/**
	 * Fluent setter that returns this, so a chain such as buildMc(intv, nick).id(7) builds the
	 * tuple and sets its id in one expression.
	 */
	public SpenceTuple id(int id) {
		this.setId(id);
		return this;
	}	
	@Override
	public String toString() {
		// Both ends are turned into dates and formatted with the shared DateFormatRmes instance.
		String sfrom = DateFormatRmes.getInstance().format(this.getFromAsDate());
		String sto   = DateFormatRmes.getInstance().format(this.getToAsDate());
		return 
				"SpenceTuple{" +
				 "id=" + id +
				", from='" + sfrom + "', to='" + sto + "' nick='" + getNickTuple() + "'" +
				", durEq=" + this.duracionEquivalente +
				'}';
	}
	
	// Tuple
	public static SpenceTuple build(Tuple e, String nick) {
		// Copies start, duration, type, nick, failure mode and comment from e. The copy is marked
		// validated, with a null id, an empty technical location and no last-change date.
		return build(e.getFrom(), e.getDurInSecs(), 
				e.getTupleType(), e.getNickTuple(), 
				e.getFailureModeId(), true, null, "", null, e.getComment());
	}
	public static SpenceTuple buildMc(IInterval intv, String nick) {
		return build(intv, TupleType.MCM, nick);
	}
	public static SpenceTuple buildMp(IInterval intv, String nick) {
		return build(intv, TupleType.MP, nick);
	}
	public static SpenceTuple buildDo(IInterval intv, String nick) {
		return build(intv, TupleType.DO, nick);
	}
	public static SpenceTuple buildDonp(IInterval intv, String nick) {
		return build(intv, TupleType.DONP, nick);
	}
	/**
	 * Start and duration come from intv; mode and comment are empty strings, the tuple is
	 * validated and the id stays null.
	 */
	public static SpenceTuple build(IInterval intv, TupleType type, String nick) {
		int rfrom = intv.getFrom();
		int durInSecs = intv.getDurInSecs();
		return build(rfrom, durInSecs, type, nick, "", true, null, "", null, "");
	}
	public static SpenceTuple build(int from, int durInSecs, TupleType type, String nick,
			String mode, boolean validado, Integer id, String ut, Date fum, String comentario) {
		SpenceTuple e = new SpenceTuple();
		e.setFrom(from);
		e.setDurInSecs(durInSecs);
		e.setTupleType(type);
		e.setNickTuple(nick);
		e.setFailureModeId(mode);
		// Every tuple built through this method is flagged as a system detention, whatever the
		// input.
		e.setSystemDetention(true);
		e.setComment(comentario);
		// Spence fields are written directly rather than through setters; id may be null here
		// because it is boxed.
		e.validado = validado;
		e.id = id;
		e.ubicTecnica = ut;
		e.fechaUltimaMod = fum;
		return e;
	}
	
}
