/*
 * Builds a JSON file that lists, for each of eight fixed KPIs, the failure types grouped under it
 * in the effectiveness model. export loads the configuration and asks load for the model's KPI
 * pairs. It then normalizes each pair's entries and writes one object per KPI. load parses the
 * configured FPN model string, and if that fails it parses a built-in default model instead, so
 * export either gets pairs from one of the two models or fails with a RuntimeException.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModel;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelPair;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParser;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParserException;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.properties.Configuration;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JsonMacrosExporter {

    /**
     * Reused by every load call; getModel returns the result of the most recent parse, so each
     * parse must come before the getModel that follows it.
     */
    private final EffectivenessDefaultModelParser parser = new EffectivenessDefaultModelParser();

    /**
     * Sets both which KPIs are written and their order in the output array; pairs whose KPI name
     * is not in this list are stored in the map but never emitted.
     */
    private final Kpi[] kpis = new Kpi[]{
        Kpi.TCALEF, Kpi.TPOS, Kpi.TDISPM, Kpi.TDISPF, Kpi.TDISP, Kpi.TOPE, Kpi.TUSO, Kpi.TR
    };

    public void export(File fileConf, File fileOutput) throws RmesException {
        Configuration conf = new Configuration();
        conf.load(fileConf);

        // Every KPI starts with an empty list, so a KPI the model never mentions still gets an
        // entry with an empty "types" array and the lookup below never returns null for it.
        Map<String, List<String>> map = new HashMap<>();
        for (Kpi kpi : kpis) {
            map.put(kpi.name(), new ArrayList<>(0));
        }

        List<EffectivenessDefaultModelPair> pairs = load(conf);
        for (EffectivenessDefaultModelPair pair : pairs) {
            String kpiName = pair.getKpiName();
            List<String> typesOrVars = pair.getTypesOrVars();
            // A later pair with the same KPI name replaces the earlier list.
            map.put(kpiName, typesOrVars);
        }

        JSONArray jarray = new JSONArray();
        for (Kpi kpi : kpis) {
            JSONArray jtypes = new JSONArray();
            List<String> typesOrVars = map.get(kpi.name());
            for (String typeOrVar : typesOrVars) {
                // "MC" is kept verbatim; any other entry is kept only if FailureType.parse
                // resolves it, written as the enum name. For example, a list of MC plus an entry
                // parse returns null for gives types ["MC"].
                if (typeOrVar.equals("MC")) {
                    jtypes.add(typeOrVar);
                } else {
                    FailureType ft = FailureType.parse(typeOrVar);
                    if (ft != null) {
                        jtypes.add(ft.name());
                    }
                }
            }
            JSONObject jobj = new JSONObject();
            // For example, the TOPE KPI produces the name "Macro TOPE".
            jobj.put("name", "Macro " + kpi.name());
            jobj.put("types", jtypes);
            jarray.add(jobj);
        }
        try (FileWriter fw = new FileWriter(fileOutput)) {
            fw.append(jarray.toString());
        } catch (IOException ex) {
            throw new RmesException("Error", ex);
        }
    }

    private List<EffectivenessDefaultModelPair> load(Configuration conf) {
        String fpnModelStr = conf.getConfigurationEffectiveness().getFpnModel();
        EffectivenessDefaultModel model = null;
        try {
            parser.parse("FPN", fpnModelStr);
            model = parser.getModel();
        } catch (EffectivenessDefaultModelParserException ex) {
            // A malformed configured model is not fatal; it is only reported on stderr before the
            // fallback below is parsed.
            System.err.println("Error al obtener configuracion FPN: " + ex.getMessage());
            System.err.println("Cargando configuracion via tipos");

            try {
                // Built-in default model used when the configured one can't be parsed; if even
                // this fails, the error surfaces as an unchecked exception.
                parser.parse("FPN", "*TCAL;-PPP;-EFF;=TCALEF;-DCE;-DDL;-DAAB;-DAAR;=TPOS;-MC;-MP;-MPO;-MI;-MPC;-MO;-MGP;=TDISPM;-MCA;=TDISP;-DO;-DONP;-CP;-DNC;=TOPE;-OD;-ODNP;=TUSO;-CALIDAD;-PPR;-ONP;=TR");
                model = parser.getModel();
            } catch (EffectivenessDefaultModelParserException ex2) {
                throw new RuntimeException("Error inesperado", ex2);
            }
        }
        return model.getPairs();
    }

}
