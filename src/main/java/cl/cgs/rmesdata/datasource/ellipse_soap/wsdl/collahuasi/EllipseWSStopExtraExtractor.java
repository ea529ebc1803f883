/*
 * Fills stop details from the Ellipse SOAP service by handing the source's URL and credentials to
 * the inherited querySoap.
 */
package cl.cgs.rmesdata.datasource.ellipse_soap.wsdl.collahuasi;

import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.extract.stops.AStopExtraExtractor;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * x
 */
public class EllipseWSStopExtraExtractor extends AStopExtraExtractor {

	public EllipseWSStopExtraExtractor(ISource source, FieldSource fieldSource) {
		super(source, fieldSource);
	}

	@Override
	public int getSourceCode() {
		return 8;
	}

	@Override
	protected Map<String, String[]> querySource(String joinField, List<String> fields, Set<String> joinValues)
			throws Exception {
		// Throws ClassCastException unless the source is an AJDBCSource, such as EllipseWSSource.
		AJDBCSource ws = (AJDBCSource) source;
		return querySoap(ws.getUrl(), ws.getUserName(), ws.getPassword(), joinField, fields, joinValues);
	}
}
