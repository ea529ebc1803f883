/*
 * Builds waterfall chart data for an effectiveness model, OEE or FPN, for each subsystem list of a
 * chain. The full serve validates its inputs and parses the model text. It then builds a tree of
 * root, one node per list and one unit node per subsystem, and runs KpiClusterCalculator over a
 * single interval. The filled tree goes to the second serve, which parses the model again and
 * turns each list node's accumulated metric into a WaterfallChartData keyed by the node's
 * nickname. createWaterfall does the conversion for each metric through a shared
 * EffectivenessCalculator.
 */
package cl.cgs.rmes.calculators.kpicluster.service;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculator;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterMetricType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterRootNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitType;
import cl.cgs.rmes.calculators.oee.OeeChartPanelUtils;
import cl.cgs.rmes.calculators.oee.OeeDataset;
import cl.cgs.rmes.calculators.oee.OeePoint;
import cl.cgs.rmes.calculators.oee.WaterfallPoint;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParser;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParserException;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RmesServiceKpiClusterEffectiveness {
    
    /**
     * One calculator per service object, reused by every createWaterfall call.
     */
    private EffectivenessCalculator effCalculator = new EffectivenessCalculator();

    public RmesServiceKpiClusterEffectivenessResponse serveOee(
            ISsPropagator propagator,
            Chain chain, 
            IInterval intv, 
            Configuration conf,
            KpiClusterMetricType type,
            KpiClusterUnitType kpiClusterUnitType) throws RmesServiceKpiClusterEffectivenessException {
        // Takes the OEE model text from the configuration and passes it on under the fixed name
        // OEE.
        String model = conf.getConfigurationEffectiveness().getOeeModel();
        return serve(propagator, chain, intv, "OEE", model, conf, type, kpiClusterUnitType);
    }
    
    public RmesServiceKpiClusterEffectivenessResponse serveFpn(
            ISsPropagator propagator,
            Chain chain, 
            IInterval intv, 
            Configuration conf,
            KpiClusterMetricType type,
            KpiClusterUnitType kpiClusterUnitType) throws RmesServiceKpiClusterEffectivenessException {
        // Same as serveOee but with the FPN model text and the fixed name FPN.
        String model = conf.getConfigurationEffectiveness().getFpnModel();
        return serve(propagator, chain, intv, "FPN", model, conf, type, kpiClusterUnitType);
    }
    
    public RmesServiceKpiClusterEffectivenessResponse serve(
            ISsPropagator propagator,
            Chain chain, 
            IInterval intv, 
            String name,
            String model, 
            Configuration conf,
            KpiClusterMetricType type,
            KpiClusterUnitType kpiClusterUnitType) throws RmesServiceKpiClusterEffectivenessException {

        // Validar
        if (chain == null) {
            // Checks run before any parsing or tree building. A null chain or interval therefore
            // fails with this service exception and its own message, not with a
            // NullPointerException further on.
            throw new RmesServiceKpiClusterEffectivenessException("Planta nula");
        }
        if (intv == null) {
            throw new RmesServiceKpiClusterEffectivenessException("Intervalo nulo");
        }
        if (name == null || name.isEmpty()) {
            throw new RmesServiceKpiClusterEffectivenessException("Nombre del modelo de efectividad nulo o vacio");
        }
        if (model == null || model.isEmpty()) {
            throw new RmesServiceKpiClusterEffectivenessException("Definicion del modelo de efectividad nulo o vacio");
        }
        List<ListOfSubsystems> losList = chain.getListOfSubsystems();
        if (losList == null || losList.isEmpty()) {
            // A chain with no lists is rejected here, since the response would otherwise hold no
            // entries.
            throw new RmesServiceKpiClusterEffectivenessException("La planta no posee listas de subsistemas");
        }

        EffectivenessReport report = null;
        
        try {
            EffectivenessDefaultModelParser parser =  new EffectivenessDefaultModelParser();
            parser.parse(name, model);
            report = parser.getModel().toReport();
        } 
        catch (EffectivenessDefaultModelParserException ex) {
            // The parse error is wrapped with the model name, so the caller can see which model
            // was malformed.
            throw new RmesServiceKpiClusterEffectivenessException("Error al parsear modelo de efectividad '" + name + "'", ex);
        }

        // Builds a two-level tree under the root. A list node is added only after its subsystems
        // are attached, and any null or empty list aborts the whole call, naming that list, so no
        // partial tree is calculated.
        KpiClusterRootNode root = new KpiClusterRootNode();
        for (ListOfSubsystems los : losList) {
            KpiClusterLosNode losNode = new KpiClusterLosNode(los);
            List<Subsystem> elements = los.getData();
            if (elements != null && !elements.isEmpty()) {
                for (Subsystem ss : elements) {
                    losNode.addNode( new KpiClusterUnitNode(ss));
                }
                root.addNode(losNode);
            }
            else {
                throw new RmesServiceKpiClusterEffectivenessException("Lista sin elementos: " + los.getNameOfList());
            }
        }
        
        KpiClusterContext kcontext = new KpiClusterContext(chain, conf);
        KpiClusterCalculatorData data = new KpiClusterCalculatorData();
        // The requested interval serves both as the accumulated interval and as the only entry of
        // the interval list; no HR propagator is supplied.
        data.setAcumInterval(intv);
        data.setIntervalList(Arrays.asList(intv));
        data.setRootNode(root);
        data.setPropagator(propagator);
        data.setHrpropagator(null);
        data.setMetricType(type);
        data.setUnitType(kpiClusterUnitType);
        
        try {
            // Any exception from the calculation or from building the response is rewrapped with
            // the message Error and the original as its cause. This includes the service exception
            // thrown by the second serve.
            KpiClusterCalculator.calculate(data, kcontext);
            return serve(root, name, model, intv);
        } 
        catch (Exception e) {
            throw new RmesServiceKpiClusterEffectivenessException("Error", e);
        }
        
   }

    /**
     * Can be used on its own with a tree that is already calculated. It reads only the accumulated
     * metric of each list node, so that metric must be filled before this call.
     */
    public RmesServiceKpiClusterEffectivenessResponse serve(
            KpiClusterRootNode root,
            String name, 
            String model, 
            IInterval interval) 
            throws RmesServiceKpiClusterEffectivenessException {

        // Validar
        if (name == null || name.isEmpty()) {
            throw new RmesServiceKpiClusterEffectivenessException("Nombre del modelo de efectividad nulo o vacio");
        }
        if (model == null || model.isEmpty()) {
            throw new RmesServiceKpiClusterEffectivenessException("Definicion del modelo de efectividad nulo o vacio");
        }

        EffectivenessReport report = null;
        
        try {
            EffectivenessDefaultModelParser parser =  new EffectivenessDefaultModelParser();
            parser.parse(name, model);
            report = parser.getModel().toReport();
        } 
        catch (EffectivenessDefaultModelParserException ex) {
            throw new RmesServiceKpiClusterEffectivenessException("Error al parsear modelo de efectividad '" + name + "'", ex);
        }

        RmesServiceKpiClusterEffectivenessResponse response = new RmesServiceKpiClusterEffectivenessResponse();
        // Adds one entry per list node, in the root's child order; unit nodes are not visited.
        for (KpiClusterLosNode losNode : root.getChilds()) {
            IMetric metric = losNode.getData().getAcumMetric();
            response.getMap().put(losNode.getNickname(), createWaterfall(name, metric, report, interval));
        }

        return response;
   }
   
    /**
     * Splits the metric's times by type and takes its calendar time as the base. The calculator
     * then fills the dataset from the report, and each dataset point is converted in order into a
     * waterfall point, tagged with the interval.
     */
    public WaterfallChartData createWaterfall(String name, IMetric metric, EffectivenessReport report, IInterval interval) {
        OeeDataset dataset = new OeeDataset(name);
        
        EffectivenessCalculateDataByType dts = effCalculator.calculateDataTypes(metric);
        double ct = metric.getMetricSupport().getCalendarTime();
                
        effCalculator.updateDatasetForRmesServiceKpiClusterEffectiveness(report, ct, dts, dataset);
        
        List<WaterfallPoint> points = new ArrayList<>();
        for(OeePoint point : dataset.getPoints()){
            points.add(OeeChartPanelUtils.createWaterfallPoint(point));
        }
        
        return new WaterfallChartData(interval, points);
    }

}
