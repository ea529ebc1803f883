package cl.cgs.rmesdata.transform.preferences.base;

import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.preferences.codemapping.base.MapCode;

import java.util.List;

/**
 * Traduccion de codigos de equipo entre columnas del mapeo de codigos: se busca el equipo cuyo
 * codigo en la columna "from" es el dado y se entrega su codigo en la columna "to" (columna 0: nick
 * en RMES). Ej.: findAndTranslateStopCode(ss, "PRIM-01", 0, 4) da el codigo de PRIM-01 en la
 * fuente 4.
 */
public class CodeMapping {

	private CodeMapping() {
	}

	/**
	 * Codigo en la columna to del equipo cuyo codigo de detenciones en la columna from es code;
	 * null si ningun equipo lo tiene (o el codigo es vacio).
	 */
	public static String findAndTranslateStopCode(List<RMDSubsystem> subsystems, String code, int from, int to) {
		if (subsystems == null || code == null || code.trim().isEmpty()) {
			return null;
		}
		// The first subsystem whose mapping matches wins, so a code present in two subsystems
		// always translates through the earlier one.
		for (RMDSubsystem rss : subsystems) {
			String translated = translate(rss.getMapCode(), code, from, to);
			if (translated != null) {
				return translated;
			}
		}
		return null;
	}

	/**
	 * Igual que findAndTranslateStopCode, con los tags de produccion.
	 */
	public static String findAndTranslateProductionServiceCode(List<RMDSubsystem> subsystems, String code, int from,
			int to) {
		if (subsystems == null || code == null || code.trim().isEmpty()) {
			return null;
		}
		for (RMDSubsystem rss : subsystems) {
			String translated = translate(rss.getProdServCode(), code, from, to);
			if (translated != null) {
				return translated;
			}
		}
		return null;
	}

	/**
	 * Una celda puede tener varios codigos separados por coma.
	 */
	private static String translate(MapCode mapCode, String code, int from, int to) {
		if (mapCode == null) {
			return null;
		}
		String cell = mapCode.get(from);
		// Each comma-separated code is trimmed and compared ignoring case, so the cell "prim-01 ,
		// X" matches the code "PRIM-01".
		for (String value : cell.split(",")) {
			if (value.trim().equalsIgnoreCase(code.trim())) {
				// The "to" cell is returned as is, so a matched equipment with no code there gives
				// "" rather than null and stops the search.
				return mapCode.get(to);
			}
		}
		return null;
	}
}
