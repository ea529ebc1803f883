/*
 * Failure event anchored at an integer date: tbf is the offset to failure and ttr the repair
 * length, so the event spans date+tbf to date+tbf+ttr; ejecutar turns it into a typed tuple for
 * the causing node.
 */
package cl.cgs.pos.core.estocastico.tbf;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public abstract class TBF {

	protected int tbf;
	protected int ttr;
	protected int date;

	private SimpleDateFormat df = new SimpleDateFormat("dd-MM-yy hh:mm:ss");

	public TBF(int tbf, int ttr, Date date) {
		this.tbf = tbf;
		this.ttr = ttr;
		this.date = RmesDateManager.toDateInt(date);
	}

	public abstract TupleType getTupleType();

	public Date getFromAsDate() {
		return RmesDateManager.toDate(getFrom());
	}

	public Date getToAsDate() {
		return RmesDateManager.toDate(getTo());
	}

	/**
	 * For example, date 1000, tbf 50 and ttr 20 give from 1050 and to 1070.
	 */
	public int getFrom() {
		return date + tbf;
	}

	public int getTo() {
		return date + tbf + ttr;
	}

	public int getTbf() {
		return tbf;
	}

	public void setTbf(int tbf) {
		this.tbf = tbf;
	}

	public void setTtr(int ttr) {
		this.ttr = ttr;
	}

	public int getTtr() {
		return ttr;
	}

	public boolean overlap(TBF other) {
		return true;
	}

	/**
	 * Pushes the failure later by the time the system was stopped.
	 */
	public void generarReserva(int timeStoped) {
		this.tbf += timeStoped;
	}

	/**
	 * Counts down the remaining time to failure: tbf 100 with 30 passed leaves 70, while 130
	 * passed clamps tbf to 0 and logs the values.
	 */
	public void actualizarHorometro(int timePassed) {
		if (timePassed > tbf) {
			System.out.println("Menor a cero: " + timePassed + " " + tbf);
			this.tbf = 0;
		} else {
			this.tbf = tbf - timePassed;
		}
	}

	public Tuple ejecutar(POSTreeNode causante) {
		Tuple tuple = new Tuple(getFrom(), getTtr());
		tuple.setTupleType(getTupleType());
		tuple.setNickTuple(causante.getNick());
		return tuple;
	}

	public void setDate(int date) {
		this.date = date;
	}

	/**
	 * Only MC-typed events get a new tbf, redrawn from the model's MC distribution with a fresh
	 * Random; events of other types are left untouched.
	 */
	public void anular(POSTreeNode sys) {
		if(getTupleType().isMc()){
			tbf  = (int) (sys.getSimulationModel().getMixedSimulationModel().getTbfMC()
			.getSelectedDistribution().getRandomValue(new Random()) * 3600.0);
		}
		
	}

	@Override
	public String toString() {
		return "From: " + df.format((getFromAsDate())) + " Dur: " + ttr + " "
				+ getTupleType();
	}
}
