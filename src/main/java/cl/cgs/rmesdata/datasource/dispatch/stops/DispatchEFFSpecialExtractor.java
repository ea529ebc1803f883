package cl.cgs.rmesdata.datasource.dispatch.stops;

import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.stop.StopPropertiesManager;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lee de Dispatch los periodos en que los equipos estuvieron fuera de flota (tabla
 * EFF_TABLE_NAME de las propiedades de Dispatch, o la de detenciones si no esta) y los deja como
 * detenciones de tipo EFF, sin filtros ni agrupacion.
 */
public class DispatchEFFSpecialExtractor extends DispatchStopBasicExtractor {

	public DispatchEFFSpecialExtractor(ISource source, List<RMDSubsystem> subsystems) {
		// An empty filter map and a new FieldSource are passed instead of caller settings.
		super(source, subsystems, new HashMap<String, Double>(), new FieldSource());
	}

	@Override
	protected String getQualifiedTableName() {
		// Looked up under this extractor's source code; a null or empty value falls back to the
		// stop table of the parent class.
		String effTable = StopPropertiesManager.getValue(getSourceCode(), "EFF_TABLE_NAME");
		if (effTable == null || effTable.isEmpty()) {
			return super.getQualifiedTableName();
		}
		return SCHEMA_NAME + ".dbo." + effTable;
	}

	/**
	 * Cada periodo leido queda como detencion EFF con su codigo, firmada como modificacion
	 * automatica.
	 */
	@Override
	public void extractData(Date startTimestamp, Date endTimestamp) throws SQLException, NoMappingException,
			FieldSourceException {
		// The parent fills rDataMap first; the loop then rewrites every stop in place, so every
		// stop it holds leaves as EFF.
		super.extractData(startTimestamp, endTimestamp);
		for (List<IRMDStop> stops : rDataMap.values()) {
			for (IRMDStop stop : stops) {
				stop.setTupleType(TupleType.EFF);
				stop.setDetieneSistema(true);
				// Runs after setTupleType and setDetieneSistema, so the code is generated with
				// both already set.
				stop.generarCodigoDetencion();
				stop.updateUltimaModificacion(false, true);
			}
		}
	}

	/**
	 * Detenciones EFF leidas, por equipo (nick).
	 */
	public Map<String, List<IRMDStop>> getRDataMap() {
		return getData();
	}
}
