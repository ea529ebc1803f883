package cl.cgs.rmes.common;

/**
 * Busca un subsistema por su nick.
 */
public interface SubsystemNickFinder {

	/**
	 * @return el subsistema con ese nick, o null si no hay ninguno
	 */
	Subsystem find(String nick);
}
