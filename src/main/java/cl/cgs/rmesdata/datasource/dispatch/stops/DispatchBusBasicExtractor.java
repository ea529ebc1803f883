package cl.cgs.rmesdata.datasource.dispatch.stops;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.extract.stops.ASQLTableStopExtractor;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.util.List;
import java.util.Map;

/**
 * Eventos de detencion de los buses de campo registrados en la base del sistema de despacho.
 */
public class DispatchBusBasicExtractor extends ASQLTableStopExtractor {

	/**
	 * Filters and field source go to the base class unchanged; this class only fixes the source
	 * code and the table name.
	 */
	public DispatchBusBasicExtractor(ISource source, List<RMDSubsystem> subsystems, Map<String, Double> filters, FieldSource fieldSource) {
		super(source, subsystems, filters, fieldSource);
	}

	@Override
	public int getSourceCode() {
		// Same source code as DispatchStopBasicExtractor.
		return 4;
	}

	@Override
	protected String getQualifiedTableName() {
		// Built as schema.dbo.table from the base class constants, e.g. SCHEMA_NAME "S" and
		// TABLE_NAME "T" give "S.dbo.T".
		return SCHEMA_NAME + ".dbo." + TABLE_NAME;
	}
}
