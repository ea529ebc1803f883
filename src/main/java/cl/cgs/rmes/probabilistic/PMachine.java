package cl.cgs.rmes.probabilistic;

import cl.cgs.math.tools.IFunction;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Nodo del arbol de confiabilidad que agrupa a otros. Sus cifras salen de las de sus hijos segun
 * el tipo: en serie (lineal, stockpile) deben funcionar todos; en redundancia y fraccionamiento al
 * menos minToWork; en paralelo y standby al menos uno. El impacto de cada hijo pondera cuanto lo
 * afecta su falla: 1 - impacto * (1 - R).
 */
class PMachine extends PSubsystem {

	private static final int STEPS = 200;

	private final MesNodeType type;
	private final int minToWork;

	PMachine(Subsystem ss) {
		super(ss);
		this.type = ss.getMesNodeType();
		this.minToWork = ss.getMinToWork();
	}

	@Override
	public boolean isEquipment() {
		return false;
	}

	@Override
	public double getReliability(double tp) {
		// Example: a child with impact 0.5 and R 0.8 contributes 1 - 0.5 * 0.2 = 0.9.
		List<Double> values = new ArrayList<>(children.size());
		for (PSubsystem child : children) {
			values.add(1 - child.getImpact() * (1 - child.getReliability(tp)));
		}
		return combine(values);
	}

	/**
	 * Confiabilidad sin ponderar por impactos: toda falla de un hijo cuenta entera.
	 */
	@Override
	public double getCompleteReliability(double tp) {
		List<Double> values = new ArrayList<>(children.size());
		for (PSubsystem child : children) {
			values.add(child.getCompleteReliability(tp));
		}
		return combine(values);
	}

	private double combine(List<Double> values) {
		// A machine with no children counts as fully reliable and fully available.
		if (values.isEmpty()) {
			return 1.0;
		}
		switch (type) {
			case PARALLEL:
			case STANDBY:
				return PMath.atLeast(values, 1);
			case REDUNDANT:
				return PMath.atLeast(values, minToWork);
			case FRACTION:
				if (minToWork > 0) {
					return PMath.atLeast(values, minToWork);
				}
				// modelo de fracciones: cada hijo aporta su parte de la capacidad
				double sumImpact = 0;
				double sum = 0;
				for (int i = 0; i < values.size(); i++) {
					// children.get(i) matches values.get(i) because every caller builds values in
					// children order.
					double w = children.get(i).getImpact();
					sumImpact += w;
					sum += w * values.get(i);
				}
				// Example: impacts 2 and 1 with values 0.9 and 0.6 give (1.8 + 0.6) / 3 = 0.8.
				return sumImpact > 0 ? sum / sumImpact : 1.0;
			default:
				// Linear, stockpile and any other type multiply the values: 0.9 and 0.8 give 0.72.
				double product = 1.0;
				for (double v : values) {
					product *= v;
				}
				return product;
		}
	}

	@Override
	void calculate() {
		// Children are calculated first because every figure below reads theirs.
		for (PSubsystem child : children) {
			child.calculate();
		}
		// tf comes first, since the mtbf integral runs from 0 to tf.
		calculateRFunction();
		calculateOperationTime();
		calculateMtbf();
		// Both availabilities come before mttr and mtti, which are derived from them and mtbf.
		calculateAvailability();
		calculateMttr();
		calculateMttiAvailability();
		calculateMtti();
		calculateMaintenanceCost();
	}

	/**
	 * tf: tiempo en que la confiabilidad cae bajo el minimo, buscado desde el mayor tf de los hijos.
	 */
	@Override
	void calculateRFunction() {
		double start = 1.0;
		for (PSubsystem child : children) {
			start = Math.max(start, child.getTf());
		}
		tf = PMath.upperBound(new IFunction() {
			@Override
			public double getValueAt(double x) {
				return getReliability(x);
			}
		}, start);
	}

	/**
	 * mtbf = integral de R(t) entre 0 y tf.
	 */
	@Override
	void calculateMtbf() {
		mtbf = PMath.integrate(new IFunction() {
			@Override
			public double getValueAt(double x) {
				return getReliability(x);
			}
		}, tf, STEPS);
	}

	@Override
	void calculateOperationTime() {
		// The longest child operation time, or 0 with no children.
		ot = 0;
		for (PSubsystem child : children) {
			ot = Math.max(ot, child.getOperationTime());
		}
	}

	/**
	 * mttr tal que mtbf / (mtbf + mttr) sea la disponibilidad.
	 */
	@Override
	void calculateMttr() {
		// Example: mtbf 90 and availability 0.9 give mttr 10. Zero availability gives 0.
		mttr = availability > 0 ? mtbf * (1 - availability) / availability : 0;
	}

	@Override
	void calculateMtti() {
		double down = mttiAvailability > 0 ? mtbf * (1 - mttiAvailability) / mttiAvailability : 0;
		// Example: mtbf 90 and mtti availability 0.8 give 22.5 down, minus mttr 10, so mtti is
		// 12.5. The result is never negative.
		mtti = Math.max(0, down - mttr);
	}

	@Override
	void calculateAvailability() {
		List<Double> values = new ArrayList<>(children.size());
		for (PSubsystem child : children) {
			values.add(1 - child.getImpact() * (1 - child.getAvailability()));
		}
		availability = combine(values);
	}

	@Override
	void calculateMttiAvailability() {
		List<Double> values = new ArrayList<>(children.size());
		for (PSubsystem child : children) {
			values.add(1 - child.getImpact() * (1 - child.getMttiAvailability()));
		}
		mttiAvailability = combine(values);
	}

	@Override
	void calculateMaintenanceCost() {
		maintenanceCost = 0;
		for (PSubsystem child : children) {
			maintenanceCost += child.getMaintenanceCost();
		}
	}

	@Override
	public boolean isLeaf() {
		return children.isEmpty();
	}

	@Override
	public boolean isRoot() {
		return parent == null;
	}

	@Override
	public MesNodeType getMesNodeType() {
		return type;
	}

	@Override
	public int getMinToWork() {
		return minToWork;
	}
}
