package cl.cgs.rmesdata.datasource.sqlserver.stops;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.extract.stops.ASQLTableStopExtractor;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.util.List;
import java.util.Map;

/**
 * Detenciones de la tabla de detenciones de una base SQL Server (tabla en el esquema dbo).
 */
public class SQLServerStopBasicExtractor extends ASQLTableStopExtractor {

	public SQLServerStopBasicExtractor(ISource source, List<RMDSubsystem> subsystems, Map<String, Double> filters, FieldSource fieldSource) {
		super(source, subsystems, filters, fieldSource);
	}

	@Override
	public int getSourceCode() {
		// Fixed code that identifies this source.
		return 3;
	}

	@Override
	protected String getQualifiedTableName() {
		// Three-part name: SCHEMA_NAME, then the dbo schema, then TABLE_NAME.
		return SCHEMA_NAME + ".dbo." + TABLE_NAME;
	}
}
