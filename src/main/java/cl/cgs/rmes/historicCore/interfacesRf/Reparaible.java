package cl.cgs.rmes.historicCore.interfacesRf;

/**
 * Sistema que puede configurarse como reparable o no reparable.
 */
public interface Reparaible {

	/**
	 * Either REPARAIBLE or NO_REPARAIBLE; isReparaible gives the boolean form.
	 */
	public MesReparaibleType getReparaible();

	public void setReparaible(MesReparaibleType reparaible);
}
