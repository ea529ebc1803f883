/*
 * Extracts stops from an Oracle stop table. All reading is inherited from the table extractor, and
 * only the returned source code sets it apart.
 */
package cl.cgs.rmesdata.datasource.oracle.stops;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.extract.stops.ASQLTableStopExtractor;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.util.List;
import java.util.Map;

/**
 * Detenciones de la tabla de detenciones de una base Oracle.
 */
public class OracleBasicExtractor extends ASQLTableStopExtractor {

	public OracleBasicExtractor(ISource source, List<RMDSubsystem> subsystems, Map<String, Double> filters, FieldSource fieldSource) {
		super(source, subsystems, filters, fieldSource);
	}

	@Override
	public int getSourceCode() {
		// Fixed code 11 identifies this source to the inherited extraction.
		return 11;
	}
}
