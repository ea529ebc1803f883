package cl.cgs.rmesdata.load.sap;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.sap.wsdl.andina.SAPWSSource;
import cl.cgs.rmesdata.datasource.sim_sap.SimSAPSource;
import cl.cgs.rmesdata.load.simsap.SimSAPBasicLoader;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSourceList;

import java.util.List;
import java.util.Map;

public class SAPBasicLoaderFactory {

    /*
     * Crea el cargador segun el tipo de fuente SAP (simulada o Servicio Web) y,
     * para el Servicio Web, segun el tipo de importacion (0: WS, 1: SQL).
     * Devuelve null si la fuente no es soportada.
     */
    public static ISAPLoader create(ISource source, Map<String, List<IRMDStop>> stopsMap, RMDConfiguration configuration) {
        FieldSourceList fieldSourceList = configuration.getFieldOutComing();
        if (source instanceof SimSAPSource) {
            // The simulated source reads its outgoing field from position 10 of the list; both Web
            // Service import types use position 6, so the list must be at least that long.
            FieldSource fieldSource = fieldSourceList.get(10);
            return new SimSAPBasicLoader(source, stopsMap, fieldSource);
        }
        else if (source instanceof SAPWSSource) {
            SAPWSSource sapSource = (SAPWSSource) source;
			
            // Any import type other than 0 or 1 falls through and yields null, the same as an
            // unsupported source class.
            if (sapSource.getImportType() == 0) {
                FieldSource fieldSource = fieldSourceList.get(6);
                return new SAPBasicLoader(source, stopsMap, fieldSource);
            }
			
            else if (sapSource.getImportType() == 1) {
                FieldSource fieldSource = fieldSourceList.get(6);
                return new SAPSQLBasicLoader(source, stopsMap, fieldSource);

            }
        }
        // Callers must check for null; no exception is thrown for an unknown source.
        return null;
    }
    
}
