/*
 * Adds notice data to stops from a SQL table through the source's JDBC connection. querySource
 * builds one SELECT of the join column and the requested fields, with an IN list holding one
 * placeholder per join value. It returns a map from each join value to that row's field values, in
 * the order of fields. Schema and table names come from the stop properties of source code 6.
 */
package cl.cgs.rmesdata.datasource.sap.wsdl.andina;

import cl.cgs.rmesdata.datasource.base.query.jdbc.JDBCQuery;
import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.extract.stops.AStopExtraExtractor;
import cl.cgs.rmesdata.transform.core.manager.stop.StopPropertiesManager;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.sql.ResultSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Completa las detenciones con los datos de sus avisos en la base SQL de SAP (modo Innowera de la fuente SAP).
 */
public class SAPSQLExtraExtractor extends AStopExtraExtractor {

	public SAPSQLExtraExtractor(ISource source, FieldSource fieldSource) {
		super(source, fieldSource);
	}

	@Override
	public int getSourceCode() {
		return 6;
	}

	/**
	 * Una consulta con los valores de union como parametros.
	 */
	@Override
	protected Map<String, String[]> querySource(String joinField, List<String> fields, Set<String> joinValues)
			throws Exception {
		String schema = StopPropertiesManager.getValue(getSourceCode(), "SCHEMA_NAME");
		String table = StopPropertiesManager.getValue(getSourceCode(), "TABLE_NAME");
		// Example: join field A, fields [B, C], schema s, table t and two values give "SELECT A,
		// B, C FROM s.t WHERE A IN (?, ?)".
		String sql = "SELECT " + joinField + (fields.isEmpty() ? "" : ", " + String.join(", ", fields)) + " FROM "
				+ schema + "." + table + " WHERE " + joinField + " IN ("
				+ String.join(", ", Collections.nCopies(joinValues.size(), "?")) + ")";
		Map<String, String[]> result = new HashMap<>();
		// The source must be an AJDBCSource, or this cast throws ClassCastException.
		JDBCQuery query = new JDBCQuery(((AJDBCSource) source).getConnection());
		try (ResultSet rs = query.executeQuery(sql, joinValues.toArray())) {
			while (rs.next()) {
				String[] values = new String[fields.size()];
				for (int i = 0; i < fields.size(); i++) {
					// Column 1 holds the join value, so field i is read from column i + 2.
					values[i] = rs.getString(i + 2);
				}
				// If several rows share a join value, the last row read replaces the earlier ones.
				result.put(rs.getString(1), values);
			}
		} finally {
			// try-with-resources closes the result set before this finally block closes the query.
			query.close();
		}
		return result;
	}
}
