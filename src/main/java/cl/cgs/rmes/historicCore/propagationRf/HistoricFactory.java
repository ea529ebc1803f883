package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

/**
 * Crea las fallas simples a partir de los eventos historicos.
 */
public class HistoricFactory {

	private static HistoricFactory instance;

	private HistoricFactory() {
	}

	/**
	 * Created on the first call and reused afterwards. No locking is done around the creation.
	 */
	public static HistoricFactory getInstance() {
		if (instance == null) {
			instance = new HistoricFactory();
		}
		return instance;
	}

	/**
	 * Falla del tramo interval, con fecha de origen orDate, sin nodo de origen.
	 */
	public IFailureUnit createUnit(int orDate, IInterval interval, FailureType type, double impact) {
		return createUnit(orDate, interval, type, impact, null);
	}

	/**
	 * node may be null; the four-argument overload always passes null.
	 */
	public IFailureUnit createUnit(int orDate, IInterval interval, FailureType type, double impact, IMesNode node) {
		return new FailureUnit(orDate, interval, type, impact, node);
	}
}
