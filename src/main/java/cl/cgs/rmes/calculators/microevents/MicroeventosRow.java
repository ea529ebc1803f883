/*
 * Holds one microevent row for the microevent tables: integer and date bounds, total and
 * equivalent durations, failure type, subsystem, failure mode, category, comment and a derived
 * key. Callers fill the fields through setters, then call makeKey once the subsystem, type,
 * failure mode and category are set, because getKey only returns what makeKey last built.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;

import java.util.Date;

/**
 * Representa un evento en las tablas de microeventos.
 *
 */
public class MicroeventosRow {
	/**
	 * Integer start and end, kept apart from the date fields; the comparator orders rows by this
	 * start value.
	 */
	private int from;
	private int to;
	private Date fromAsDate;
	private Date toAsDate;
	private double durInHours;
	private double durEqv;
	private FailureType type;
	private String failureMode;
	private Subsystem subsystem;
	private MicroeventosCategory category;
	private String comment;
	private String key;
	public int getFrom() {
		return from;
	}
	public void setFrom(int from) {
		this.from = from;
	}

	public int getTo() {
		return to;
	}

	public void setTo(int to) {
		this.to = to;
	}

	public MicroeventosCategory getCategory() {
		return category;
	}

	public void setCategory(MicroeventosCategory category) {
		this.category = category;
	}

	public String getFailureMode() {
		return failureMode;
	}

	public void setFailureMode(String failureMode) {
		this.failureMode = failureMode;
	}

	public Date getFromAsDate() {
		return fromAsDate;
	}

	public void setFromAsDate(Date fromAsDate) {
		this.fromAsDate = fromAsDate;
	}

	public Date getToAsDate() {
		return toAsDate;
	}

	public void setToAsDate(Date toAsDate) {
		this.toAsDate = toAsDate;
	}

	public double getDurInHours() {
		return durInHours;
	}

	public void setDurInHours(double durInHours) {
		this.durInHours = durInHours;
	}

	public double getDurEqv() {
		return durEqv;
	}

	public void setDurEqv(double durEqv) {
		this.durEqv = durEqv;
	}

	public FailureType getType() {
		return type;
	}

	public void setType(FailureType type) {
		this.type = type;
	}

	public Subsystem getSubsystem() {
		return subsystem;
	}

	public void setSubsystem(Subsystem subsystem) {
		this.subsystem = subsystem;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
	/**
	 * Joins subsystem nickname, type name, failure mode and category name with "|", so subsystem
	 * "P1" and mode "M" give "P1|<type>|M|<category>". A null subsystem, type or category throws
	 * NullPointerException, while a null failure mode becomes the text "null".
	 */
	public void makeKey() {
		this.key = subsystem.getNickname() + "|" +
				type.name() + "|" +
				failureMode + "|" +
				category.name();
	}

	/**
	 * Null until makeKey runs, and it is not rebuilt when a setter later changes one of the joined
	 * fields.
	 */
	public String getKey() {
		return key;
	}
}
