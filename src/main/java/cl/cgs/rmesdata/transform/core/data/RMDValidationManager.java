package cl.cgs.rmesdata.transform.core.data;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;

/**
 * Validaciones de los datos leidos de una detencion.
 */
public class RMDValidationManager {

	private static final PluginLogger log = PluginServices.getLogger(RMDValidationManager.class);

	/**
	 * This class holds only static checks and is never instantiated.
	 */
	private RMDValidationManager() {
	}

	/**
	 * El destino final de una detencion es un equipo distinto del equipo de la detencion (o no
	 * esta configurado). Uno no valido se informa en el registro.
	 *
	 * @return si es valido
	 */
	public static boolean validateDestinoFinal(String codigoEquipo, String destinoFinal) {
		// Null, empty and NO_CONFIGURADO all pass, because there is no destination to compare.
		if (destinoFinal == null || destinoFinal.isEmpty() || destinoFinal.equals(Keys.NO_CONFIGURADO)) {
			return true;
		}
		// The match is exact and case-sensitive. A null codigoEquipo never equals a non-empty
		// destination.
		if (destinoFinal.equals(codigoEquipo)) {
			log.warn("Detencion de " + codigoEquipo + " con destino final en el mismo equipo");
			return false;
		}
		return true;
	}
}
