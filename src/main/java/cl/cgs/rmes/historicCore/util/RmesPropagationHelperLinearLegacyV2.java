package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * ultima solucion implementada: al finalizar los caminos, se comparan padre con padre e
 * hijo con hijo. Se asume que a nivel lineal todo es una linea de causalidad, por lo
 * cual, si los padres (y los primeros hijos) son del mismo tipo, se asume que es un unico
 * camino. Si no, existen caminos paralelos
 */
public class RmesPropagationHelperLinearLegacyV2 implements RmesPropagationHelperLinearLegacy {
	private final FailureComparatorLinear comparatorLinear = new FailureComparatorLinear();
	private boolean odcActive = false;
	private IMesNode node = null;
	private RmesFailureCreator creator;

	public RmesPropagationHelperLinearLegacyV2() {
		super();
	}

	@Override
	public void setOdcActive(final boolean odcActive) {
		this.odcActive = odcActive;
	}

	@Override
	public void setNode(final IMesNode node) {
		this.node = node;
	}

	@Override
	public void setCreator(final RmesFailureCreator creator) {
		this.creator = creator;
	}

	@Override
	public IFailure process(final List<IFailure> fails) {
		if ((fails == null) || fails.isEmpty()) {
			return null;
		}
		if (fails.size() == 1) {
			return PropagationUtils.returnFailLegacy(fails.get(0));
		}
		comparatorLinear.setOdcActive(odcActive);
		comparatorLinear.setNode(node);
		// The sort reorders the caller's list in place; the comparator reads odcActive and node,
		// so both must be copied onto it first.
		Collections.sort(fails, comparatorLinear);
		final Iterator<IFailure> iterator = fails.iterator();

		// Safe to take two elements without checks, since lists of size 0 or 1 returned above.
		final IFailure first = iterator.next();
		final IFailure second = iterator.next();

		// Only the two leading failures after sorting are compared; the rest of the list never
		// affects the result.
		if (first.getType().sameType(second.getType())) {
			final FailureType type =
					first.getType().isMc() ? FailureType.MCG : first.getType();
			// The unit takes the range and impact of the first failure only; the second
			// contributes nothing beyond the type check.
			final IFailureUnit unit1 = creator.createUnitLegacy(node);
			unit1.setFrom(first.getFrom());
			unit1.setTo(first.getTo());
			unit1.setType(type);
			unit1.setImpactInt(first.getImpactInt());
			return unit1;
		} else {
			return PropagationUtils.returnFailLegacy(first);
		}
	}

	@Override
	public void setFrom(int from) {
	}

	@Override
	public void setTo(int to) {
	}
}
