package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IReserveUnit;
import cl.cgs.rmes.historicCore.propagationRf.FailureUnit;

/**
 * Falla de reserva (tipo RES) con el tramo, la fecha de origen y el impacto de la falla del nodo
 * redundante que la origina. Sus cortes y copias siguen siendo de reserva.
 */
public class ReserveUnitDefault extends FailureUnit implements IReserveUnit {

	/**
	 * The source's date, span, impact and origin are copied, but the type is always RES whatever
	 * the source failure's type was.
	 */
	public ReserveUnitDefault(IFailure fail) {
		this(fail.getOrDate(), fail.getFrom(), fail.getTo(), fail.getImpactInt(), fail.getNodeOrigin());
	}

	private ReserveUnitDefault(int orDate, int from, int to, int impactInt, IMesNode origin) {
		super(orDate, from, to, FailureType.RES, impactInt, origin);
	}

	@Override
	public IFailure cut(IInterval cutIntv) {
		// The cut keeps this unit's clone node, so every piece still reports the same clone
		// origin.
		ReserveUnitDefault unit = new ReserveUnitDefault(getOrDate(), cutIntv.getFrom(), cutIntv.getTo(), getImpactInt(),
				getNodeOrigin());
		unit.setNodeClon(getNodeClon());
		return unit;
	}

	@Override
	public IFailureUnit duplicate() {
		// Unlike cut and clone, no clone node is set on the duplicate.
		return new ReserveUnitDefault(getOrDate(), getFrom(), getTo(), getImpactInt(), getNodeOrigin());
	}

	@Override
	public IFailureUnit clone(IMesNode clonOrigin) {
		ReserveUnitDefault unit = new ReserveUnitDefault(getOrDate(), getFrom(), getTo(), getImpactInt(), getNodeOrigin());
		unit.setNodeClon(clonOrigin);
		return unit;
	}
}
