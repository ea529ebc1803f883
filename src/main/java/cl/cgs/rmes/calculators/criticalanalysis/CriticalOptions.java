package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;

import java.util.Set;

/**
 * Holds the possible time types, the operative subset and the consequence option.
 */
public class CriticalOptions {
	private Set<String> possibleTypes;
	private Set<String> operativeTypes;
	private int consecuenceOption = 0;
	/**
	 * Contructor vacio para utilizar instancia con la config por defecto
	 */
	public CriticalOptions() {
		MetricSource source = Configuration.getInstance().getMetricSource();
		possibleTypes = source.getTypes(Kpi.TPOS);
		// Default operative types are the TPOS types filtered against the TDISP types.
		operativeTypes = Utilities.leftFilter(possibleTypes, source.getTypes(Kpi.TDISP));
		consecuenceOption = 0;
	}
	/**
	 * Contructor para inicializar con las opciones requeridas
	 * @param possibleTypes
	 * @param operativeTypes
	 * @param consecuenceOption
	 */
	public CriticalOptions(Set<String> possibleTypes, Set<String> operativeTypes, int consecuenceOption) {
		this.possibleTypes = possibleTypes;
		this.operativeTypes = operativeTypes;
		this.consecuenceOption = consecuenceOption;
	}
	/**
	 * @return the possibleTypes
	 */
	public Set<String> getPossibleTypes() {
		return possibleTypes;
	}
	/**
	 * @param possibleTypes the possibleTypes to set
	 */
	public void setPossibleTypes(Set<String> possibleTypes) {
		this.possibleTypes = possibleTypes;
	}
	/**
	 * @return the operativeTypes
	 */
	public Set<String> getOperativeTypes() {
		return operativeTypes;
	}
	/**
	 * @param operativeTypes the operativeTypes to set
	 */
	public void setOperativeTypes(Set<String> operativeTypes) {
		this.operativeTypes = operativeTypes;
	}
	/**
	 * Alias for the operative types.
	 */
	public Set<String> getSelectedTypes(){
		return this.getOperativeTypes();
	}
	public void setSelectedTypes(Set<String> types){
		this.setOperativeTypes(types);
	}
	/**
	 * @return the consecuenceOption
	 */
	public int getConsecuenceOption() {
		return consecuenceOption;
	}
	/**
	 * @param consecuenceOption the consecuenceOption to set
	 */
	public void setConsecuenceOption(int consecuenceOption) {
		this.consecuenceOption = consecuenceOption;
	}
	
}
