package cl.cgs.rmesdata.datasource.base.query.jdbc;

import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.preferences.base.CodeMapping;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Partes de consultas SQL comunes a las fuentes JDBC.
 */
public class JDBCQueryBuilder {

	private JDBCQueryBuilder() {
	}

	/**
	 * Conjunto SQL ('a', 'b', ...) de los codigos de equipo en la fuente (segun el mapeo de
	 * codigos, columna index) de los subsistemas; los subsistemas sin codigo no entran. Las comillas
	 * de los codigos se duplican.
	 */
	public static String getSetTagValues(int index, List<RMDSubsystem> subsystems) {
		// Keeps first-seen order, and a code shared by several subsystems appears only once.
		Set<String> codes = new LinkedHashSet<>();
		for (RMDSubsystem rss : subsystems) {
			String code = CodeMapping.findAndTranslateStopCode(subsystems, rss.getNickname(), 0, index);
			if (code != null && !code.isEmpty()) {
				codes.add(code);
			}
		}
		StringBuilder sb = new StringBuilder("(");
		for (String code : codes) {
			if (sb.length() > 1) {
				sb.append(", ");
			}
			// For example, codes A and O'B give ('A', 'O''B').
			sb.append('\'').append(code.replace("'", "''")).append('\'');
		}
		// un conjunto vacio no es SQL valido: se usa uno que no calza con ningun codigo
		return sb.length() > 1 ? sb.append(')').toString() : "('')";
	}
}
