package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Clase que contiene las opciones para calcular la disponiblidad de un nodo. El
 * uso y alcance puede ser:
 * 
 * <li>Disponibilidad general, esto es, generar un flavor de disponibilidad con
 * una disponibilidad/indisponibilidad, cada vez que hay un cambio en la
 * topologia (ya sea en su arbol de partes como en las fallas directas). Para
 * simpleza se tiene la UI correspondiente, entones solo usamos las fallas
 * generales
 * 
 * <li>Disponibilidad local, esto es, para utilizarlas para calcular la
 * motivacion hacia abajo/arriba y tambien, por ahora, del costo de operacion,
 * la funcion que se esta explorando y agregando
 * 
 */
public final class FCOptions implements ConfigurationConstants {
	private Configuration conf;
	private final Set<String> possibleTimeTypes;
	private Set<String> operativeTypes;
	@Deprecated
	private Map<Subsystem, Double> ssToOperativityGoal;

	/**
	 * Constructor basico
	 */
	public FCOptions() {
		this(Configuration.getInstance());
	}

	/**
	 * "MC" is always included; "MP" is added only for AVAIL_MC_MP. Either is dropped if it is a
	 * base type.
	 */
	public FCOptions(FCAvailType type) {
		this(Configuration.getInstance());

		this.operativeTypes.clear();
		this.operativeTypes.add("MC");

		if (type == FCAvailType.AVAIL_MC_MP) {
			this.operativeTypes.add("MP");
		}
	}

	public FCOptions(Configuration conf) {
		this.conf = conf;
		this.possibleTimeTypes = new HashSet<>(conf.getPossibleTimeTypes());

		this.loadDefaultOperativityTypes();
		this.loadDefaultOpertivityGoals();
	}

	/**
	 * The base types are the configured possible time types; their time is subtracted from
	 * calendar time.
	 */
	public Set<String> getBaseTypes() {
		return this.possibleTimeTypes;
	}

	public Set<String> getOperativeTypes() {
		return this.operativeTypes;
	}

	/**
	 * Any type that is also a base type is skipped, so no time is counted both as excluded base
	 * and as failure. This overload replaces the set; the others clear it in place.
	 */
	public void setOpertiveTypes(Set<String> types) {
		this.operativeTypes = new HashSet<>();
		for (String type : types) {
			if (!this.possibleTimeTypes.contains(type)) {
				this.operativeTypes.add(type);
			}
		}
	}

	public void setOpertiveTypes(List<String> types) {
		this.operativeTypes.clear();
		for (String type : types) {
			if (!this.possibleTimeTypes.contains(type)) {
				this.operativeTypes.add(type);
			}
		}
	}

	public void setOpertiveTypes(String... types) {
		this.operativeTypes.clear();
		for (String type : types) {
			if (!this.possibleTimeTypes.contains(type)) {
				this.operativeTypes.add(type);
			}
		}
	}

	@Deprecated
	public double getOperativeGoal(Subsystem ss) {
		// A subsystem with no goal defaults to 1.0, meaning full operativity.
		return this.ssToOperativityGoal.containsKey(ss) ? this.ssToOperativityGoal.get(ss) : 1.0;
	}

	@Deprecated
	public void setOperativeGoal(Subsystem ss, double goal) {
		this.ssToOperativityGoal.put(ss, goal);
	}

	@Deprecated
	public Map<Subsystem, Double> getOperativeGoals() {
		return this.ssToOperativityGoal;
	}

	@Deprecated
	public void setOperativeGoals(Map<Subsystem, Double> goals) {
		this.ssToOperativityGoal = goals;
	}

	/**
	 * Loads "metric.types.avail" from the configuration, minus any base types.
	 */
	public void loadDefaultOperativityTypes() {
		Set<String> flavorAvailTypes = conf.getConfigurationMetric()
				.getConfigurationMetricTypes().getTypes("metric.types.avail").getValues();
		this.operativeTypes = new HashSet<>();

		for (String type : flavorAvailTypes) {
			if (!this.possibleTimeTypes.contains(type)) {
				this.operativeTypes.add(type);
			}
		}
	}

	public void loadDefaultOpertivityGoals() {
		this.ssToOperativityGoal = new HashMap<>();
	}

	/**
	 * Built from Configuration.getInstance(), not from this.conf, so the copy's base types may
	 * differ. Its type and goal collections are copies of this instance's.
	 */
	public FCOptions duplicate() {
		FCOptions opt = new FCOptions();
		opt.operativeTypes = new HashSet<>(this.operativeTypes);

		opt.ssToOperativityGoal = new HashMap<>(this.ssToOperativityGoal);

		return opt;
	}

	/**
	 * Copies only the types and goals from the buffer, not the configuration or base types.
	 */
	public void save(FCOptions buffer) {
		this.operativeTypes = new HashSet<>(buffer.operativeTypes);
		this.ssToOperativityGoal = new HashMap<>(buffer.ssToOperativityGoal);
	}

	public Configuration getConfiguration() {
		return conf;
	}
}
