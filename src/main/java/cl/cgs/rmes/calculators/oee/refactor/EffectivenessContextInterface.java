package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

/**
 * Lo que muestra una vista de efectividad: el reporte, el subsistema y el intervalo elegidos y el
 * ultimo calculo.
 */
public interface EffectivenessContextInterface {

	EffectivenessReport getSelectedReport();

	Subsystem getSelectedSubsystem();

	IInterval getSelectedInterval();

	/**
	 * In EffectivenessContext this is null until setCalculateData is called.
	 */
	EffectivenessCalculateData getCalculateData();
}
