/*
 * Serves an effectiveness report (OEE, FPN or any named model) for a whole chain. serve checks its
 * arguments, parses the model text into a report of selected types, and computes the effectiveness
 * data for the chain once. It then walks the subsystems from the root with ServiceVisitor. For
 * each visited subsystem the visitor fills one response entry with waterfall points and, for each
 * microevent type, failure-mode and node Pareto points. Propagation and model-parse errors are
 * rethrown as RmesServiceEffectivenessException.
 */
package cl.cgs.rmes.calculators.oee.service;

import cl.cgs.rmes.calculators.oee.OeeChartAlg2PanelModeUtils;
import cl.cgs.rmes.calculators.oee.OeeChartAlg2PanelSubsystemUtils;
import cl.cgs.rmes.calculators.oee.OeeChartPanelUtils;
import cl.cgs.rmes.calculators.oee.OeeDataset;
import cl.cgs.rmes.calculators.oee.OeePoint;
import cl.cgs.rmes.calculators.oee.WaterfallPoint;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParser;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParserException;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessType;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoPoint;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartPanelUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One EffectivenessCalculator is kept for the life of the service and reused by every serve call
 * and by the inner visitor.
 */
public class RmesServiceEffectiveness {

    /**
     * The inner ServiceVisitor reads this field through the enclosing instance, so it must be set
     * before any visitor is built.
     */
    private EffectivenessCalculator effCalculator;

    public RmesServiceEffectiveness() {
        effCalculator = new EffectivenessCalculator();
    }

    /**
     * The OEE model text comes from the configuration; conf is dereferenced here before serve runs
     * its checks, so a null conf is not reported as an RmesServiceEffectivenessException.
     */
    public RmesServiceEffectivenessResponse serveOee(Chain chain, IInterval intv, Configuration conf) throws RmesServiceEffectivenessException {
        String model = conf.getConfigurationEffectiveness().getOeeModel();
        return serve(chain, intv, conf, "OEE", model);
    }

    public RmesServiceEffectivenessResponse serveFpn(Chain chain, IInterval intv, Configuration conf) throws RmesServiceEffectivenessException {
        String model = conf.getConfigurationEffectiveness().getFpnModel();
        return serve(chain, intv, conf, "FPN", model);
    }

    /**
     * The steps run in order: validate, parse the model, compute the chain data, visit the
     * subsystems, then stamp the report metadata.
     */
    public RmesServiceEffectivenessResponse serve(Chain chain, IInterval intv, Configuration conf, String name, String model) throws RmesServiceEffectivenessException {

        checkNull(chain, "chain");
        checkNull(intv, "intv");
        checkNull(name, "name");
        checkNull(model, "model");
        // The empty checks come after the null checks because checkEmpty calls trim on its
        // argument.
        checkEmpty(name, "name");
        checkEmpty(model, "model");

        try {

            Subsystem ssRoot = chain.getRootSubsystem();

            // analisis de parametros
            EffectivenessDefaultModelParser parser = new EffectivenessDefaultModelParser();
            // parse must run before getModel, which reads the model this call built.
            parser.parse(name, model);

            // calcular consultas
            EffectivenessReport report = parser.getModel().toReport();
            // Data for the whole chain is computed once, before the walk; the visitor then looks
            // up each subsystem's share instead of recomputing it.
            EffectivenessCalculateData data = effCalculator.calculateDataAlg2(chain, intv, conf);

            // llenar respuesta
            ServiceVisitor visitor = new ServiceVisitor(name, intv, report, data);
            // Every visit call writes into the single response held by this visitor.
            ssRoot.preOrden(visitor);
            RmesServiceEffectivenessResponse output = visitor.getOutput();
            // The name, type codes and interval are set after the walk;
            // RmesServiceEffectivenessResponse.toJson reads all three, so a response used before
            // this point would lack them.
            output.setReportName(name);
            output.setReportTypes(getReportTypes(report));
            output.setInterval(intv);

            return output;

        } catch (RmesPropagationException ex) { //Error al propagar
            throw new RmesServiceEffectivenessException("Error inesperado al propagar", ex);
        } catch (EffectivenessDefaultModelParserException ex) {
            throw new RmesServiceEffectivenessException("Error al parsear modelo de efectividad", ex);
        }
    }

    private void checkNull(Object o, String attr) throws RmesServiceEffectivenessException {
        if (o == null) {
            throw new RmesServiceEffectivenessException("'" + attr + "' no debe ser nulo");
        }
    }

    /**
     * The argument must already be non-null; a whitespace-only value such as "  " trims to empty
     * and is rejected.
     */
    private void checkEmpty(String str, String attr) throws RmesServiceEffectivenessException {
        if (str.trim().isEmpty()) {
            throw new RmesServiceEffectivenessException("'" + attr + "' no debe ser nulo");
        }
    }

    /**
     * Codes keep the order given by getSelectedTypes; toJson uses them as the keys it looks up in
     * each subsystem's Pareto maps.
     */
    private List<String> getReportTypes(EffectivenessReport report) {
        List<String> reportTypes = new ArrayList<String>();
        for (EffectivenessType e : report.getSelectedTypes()) {
            reportTypes.add(e.getCode());
        }
        return reportTypes;
    }

    /////////////////// PRIVATE CLASSES ///////////////////
    private class ServiceVisitor implements ISubsystemVisitor {

        private String name;
        private IInterval intv;
        private EffectivenessReport report;
        private EffectivenessCalculateData data;
        /**
         * Created once per visitor, so the data from all visited subsystems accumulates in this
         * one response.
         */
        private RmesServiceEffectivenessResponse response;

        public ServiceVisitor(String name, IInterval intv, EffectivenessReport report, EffectivenessCalculateData data) {
            this.name = name;
            this.intv = intv;
            this.report = report;
            this.data = data;
            this.response = new RmesServiceEffectivenessResponse();
        }

        /**
         * Builds the waterfall and Pareto data for one subsystem from the precomputed chain data.
         */
        @Override
        public void visit(Subsystem ss) {

            // obtener la respuesta donde se guardaran los datos del subsistema
            RmesServiceEffectivenessResponseNodeData ssData = response.getData(ss);

            // si el subsistema no existe, crear su respuesta
            if (ssData == null) {
                // Entries are keyed by nickname, so a subsystem whose nickname is already present
                // reuses and adds to that entry.
                ssData = new RmesServiceEffectivenessResponseNodeData(ss.getNickname());
                response.putData(ss, ssData);
            }

            /*
            1) generar dataset
            2) generar datos para el waterfall
            3) generar datos no conformidades
             */
            // 1) generar dataset
            OeeDataset dataset = new OeeDataset(name);
            // The data for this subsystem is taken from the chain-wide result by subsystem.
            EffectivenessCalculateDataByType dt = data.getSsToData().get(ss);
            // The dataset is filled with this subsystem's points for the report's selected types
            // over the interval.
            effCalculator.updateDataset(report, ss, intv, dt, false, dataset);

            // repetir para cada punto del mismo dataset    
            for (OeePoint point : dataset.getPoints()) {

                // 2) generar datos para el waterfall
                WaterfallPoint wp = OeeChartPanelUtils.createWaterfallPoint(point);
                // Points are appended, not replaced, so the list grows with each point of each
                // visit to the same entry.
                ssData.getWaterfallPoints().add(wp);

                // 3) generar datos de no conformidades
                // obtener microeventos
                Map<String, List<EffectivenessCalculateDataByType.Microevent>> map = dt.getTypeToMicroevents();

                // repetir para cada tipo
                for (Map.Entry<String, List<EffectivenessCalculateDataByType.Microevent>> e : map.entrySet()) {
                    String typeCode = e.getKey();
                    List<EffectivenessCalculateDataByType.Microevent> list = e.getValue();

                    // calcular y obtener puntos de fallas
                    List<ParetoSystemicChartData> plotFailures = OeeChartAlg2PanelModeUtils.process(list).getDataList();
                    List<ParetoPoint> auxFailures = new ArrayList<ParetoPoint>();
                    for (ParetoSystemicChartData p : plotFailures) {
                        ParetoPoint pp = ParetoSystemicChartPanelUtils.createParetoPoint(p);
                        auxFailures.add(pp);
                    }
                    // put replaces any list stored earlier under the same type code.
                    ssData.putFailureModePoints(typeCode, auxFailures);

                    // calcular y obtener puntos de nodos
                    List<ParetoSystemicChartData> plotNodes = OeeChartAlg2PanelSubsystemUtils.process(list).getDataList();
                    List<ParetoPoint> auxNodes = new ArrayList<ParetoPoint>();
                    for (ParetoSystemicChartData p : plotNodes) {
                        ParetoPoint pp = ParetoSystemicChartPanelUtils.createParetoPoint(p);
                        auxNodes.add(pp);
                    }
                    ssData.putNodePoints(typeCode, auxNodes);

                }
            }
        }

        /**
         * Returns the live response object, not a copy.
         */
        public RmesServiceEffectivenessResponse getOutput() {
            return response;
        }
    }

}
