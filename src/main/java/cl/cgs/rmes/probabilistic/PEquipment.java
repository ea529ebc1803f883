/*
 * Wraps one equipment as a leaf of the reliability tree. Reliability, tf, mtbf, operation time,
 * mttr, mtti and maintenance cost are copied from a PEquipmentCore built in the constructor. The
 * two availabilities are derived here from those copied mean times. calculate fills the inherited
 * fields in an order that sets the mean times before the steps that read them.
 */
package cl.cgs.rmes.probabilistic;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;

/**
 * Hoja del arbol de confiabilidad: un equipo, con las cifras de su PEquipmentCore.
 */
public class PEquipment extends PSubsystem {

	private final PEquipmentCore core;

	public PEquipment(Equipment equipment) {
		super(equipment);
		// The core fixes its mean times and cost when it is constructed, so this node's figures
		// come from the equipment's data at build time.
		this.core = new PEquipmentCore(equipment);
	}

	/**
	 * Distribucion de tiempos entre fallas del equipo.
	 */
	public ARmesDistribution getDistribution() {
		return core.getDistribution();
	}

	@Override
	public boolean isEquipment() {
		return true;
	}

	@Override
	public double getReliability(double tp) {
		return core.getReliability(tp);
	}

	@Override
	public double getCompleteReliability(double tp) {
		// A leaf has no children whose impact could be weighed, so the complete and weighted
		// curves are the same.
		return core.getReliability(tp);
	}

	@Override
	void calculate() {
		// Order matters: calculateAvailability and calculateMttiAvailability read mtbf, mttr and
		// mtti, so those must be copied first.
		calculateRFunction();
		calculateOperationTime();
		calculateMtbf();
		calculateMttr();
		calculateMtti();
		calculateAvailability();
		calculateMttiAvailability();
		calculateMaintenanceCost();
	}

	@Override
	void calculateRFunction() {
		tf = core.getReliabilityUpperBound();
	}

	@Override
	void calculateMtbf() {
		mtbf = core.getMtbf();
	}

	@Override
	void calculateOperationTime() {
		ot = core.getOperationTime();
	}

	@Override
	void calculateMttr() {
		mttr = core.getMttr();
	}

	@Override
	void calculateMtti() {
		mtti = core.getMtti();
	}

	/**
	 * mtbf / (mtbf + mttr); sin tiempos, disponible.
	 */
	@Override
	void calculateAvailability() {
		// Example: an mtbf of 90 and an mttr of 10 give 0.9. When both are zero the result is 1.0
		// instead of a division by zero.
		availability = (mtbf + mttr) > 0 ? mtbf / (mtbf + mttr) : 1.0;
	}

	/**
	 * Como la disponibilidad, sumando el tiempo medio de intervencion a la detencion.
	 */
	@Override
	void calculateMttiAvailability() {
		// Example: an mtbf of 90, an mttr of 5 and an mtti of 5 give 90 / 100 = 0.9.
		mttiAvailability = (mtbf + mttr + mtti) > 0 ? mtbf / (mtbf + mttr + mtti) : 1.0;
	}

	@Override
	void calculateMaintenanceCost() {
		maintenanceCost = core.getMaintenanceCost();
	}

	@Override
	public boolean isLeaf() {
		return true;
	}

	@Override
	public boolean isRoot() {
		return parent == null;
	}

	@Override
	public MesNodeType getMesNodeType() {
		return MesNodeType.EQUIPMENT;
	}

	@Override
	public int getMinToWork() {
		return 1;
	}
}
