package cl.cgs.rmes.historicCore.interfacesRf;

/**
 * Redundancia con respaldo caliente o frio.
 */
public interface HotOrCold {

	/**
	 * Whether backup units run alongside (HOT) or wait stopped (COLD).
	 */
	public MesConfigurationType getConfiguration();

	public void setConfiguration(MesConfigurationType configuration);
}
