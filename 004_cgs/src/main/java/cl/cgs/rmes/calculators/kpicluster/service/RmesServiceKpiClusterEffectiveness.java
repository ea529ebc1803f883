/*
 * Serves effectiveness waterfall charts (such as OEE or FPN) per list of subsystems of a plant
 * chain. serve validates its inputs, parses the named effectiveness model into a report, builds a
 * KPI cluster tree with one LOS node per chain list and one element unit per subsystem, and runs
 * KpiClusterCalculator over the single given interval. It then turns each LOS node's accumulated
 * metric into an OEE dataset through the shared EffectivenessCalculator and returns the waterfall
 * points keyed by LOS nickname. serveOee and serveFpn only choose a fixed model name and the
 * matching model text from the configuration.
 */
package cl.cgs.rmes.calculators.kpicluster.service;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculator;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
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
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataTypes;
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
     * Created once per service instance and reused by every serve call.
     */
    private EffectivenessCalculator effCalculator;

    public RmesServiceKpiClusterEffectiveness()
    {
        effCalculator = new EffectivenessCalculator();
    }

    public RmesServiceKpiClusterResponse serveOee(ISsPropagator propagator, Chain chain,
            IInterval intv, Configuration conf, KpiClusterMetricType type)
            throws RmesServiceKpiClusterException
    {
        String model = conf.getConfigurationEffectiveness().getOeeModel();
        return serve(propagator, chain, intv, "OEE", model, conf, type);
    }

    public RmesServiceKpiClusterResponse serveFpn(ISsPropagator propagator, Chain chain,
            IInterval intv, Configuration conf, KpiClusterMetricType type)
            throws RmesServiceKpiClusterException
    {
        String model = conf.getConfigurationEffectiveness().getFpnModel();
        return serve(propagator, chain, intv, "FPN", model, conf, type);
    }

    public RmesServiceKpiClusterResponse serve(ISsPropagator propagator, Chain chain,
            IInterval intv, String name, String model, Configuration conf, KpiClusterMetricType type)
            throws RmesServiceKpiClusterException {
        // Validation stops at the first null or empty input, each with its own message, before any
        // parsing or tree building.
        if(chain == null)
            throw new RmesServiceKpiClusterException("Planta nula");

        if(intv == null)
            throw new RmesServiceKpiClusterException("Intervalo nulo");

        if(name == null || name.isEmpty())
            throw new RmesServiceKpiClusterException("Nombre del modelo de efectividad nulo o vacio");

        if(model == null || model.isEmpty())
            throw new RmesServiceKpiClusterException("Definicion del modelo de efectividad nulo o vacio");

        List<ListOfSubsystems> losList = chain.getListOfSubsystems();
        if(losList == null || losList.isEmpty())
            throw new RmesServiceKpiClusterException("La planta no posee listas de subsistemas");

        EffectivenessReport report = null;

        try {
            EffectivenessDefaultModelParser parser =
                    new EffectivenessDefaultModelParser();
            // A parse failure is rethrown with the model name and the parser exception as cause;
            // nothing has been calculated yet at that point.
            parser.parse(name, model);
            report = parser.getModel().toReport();
        } catch (EffectivenessDefaultModelParserException ex) {

            throw new RmesServiceKpiClusterException("Error al parsear modelo de efectividad '"+name+"'", ex);
        }

        KpiClusterRootNode root = new KpiClusterRootNode();
        // A list with null or no subsystems aborts the whole request even if earlier lists were
        // valid, and the partly built tree is dropped.
        for (ListOfSubsystems los : losList) {
            KpiClusterLosNode losNode = new KpiClusterLosNode(los);
            List<Subsystem> elements = los.getData();
            if (elements == null || elements.isEmpty()) {
                throw new RmesServiceKpiClusterException("Lista sin elementos: " + los.getNameOfList());
            } else {
                for (Subsystem ss : elements)
                    losNode.addNode(new KpiClusterUnitNode(ss));

                root.addNode(losNode);
            }
        }

        // The given interval serves both as the accumulated interval and as the only entry of the
        // interval list, so each node holds slot -1 and slot 0, and only the accumulated metric is
        // read back below. With no HR propagator every unit's TBF list is empty, and units are
        // always plain elements.
        KpiClusterCalculatorData data = new KpiClusterCalculatorData();
        data.setAcumInterval(intv);
        data.setIntervalList(Arrays.asList(intv));
        data.setRootNode(root);
        data.setPropagator(propagator);
        data.setHrpropagator(null);
        data.setMetricType(type);
        data.setUnitType(KpiClusterUnitType.ELEMENT);

        try {
            // The calculation reads its configuration from Configuration.getInstance().
            KpiClusterCalculator.calculate(data, Configuration.getInstance());
            RmesServiceKpiClusterResponse response = new RmesServiceKpiClusterResponse();
            //poblar la respuesta a partir del root de resultados
            for(KpiClusterLosNode losNode: root.getChilds())
            {
                // Each LOS node's accumulated metric supplies the data types and calendar time
                // that fill a dataset named after the model, and one waterfall point is made per
                // dataset point, in order.
                IMetric metric = losNode.getData().getAcumMetric();

                OeeDataset dataset = new OeeDataset(name);
                EffectivenessCalculateDataTypes dts = effCalculator.calculateDataTypes(metric);
                double ct = metric.getMetricSupport().getCalendarTime();
                effCalculator.updateDatasetForRmesServiceKpiClusterEffectiveness(report, ct, dts, dataset);

                List<WaterfallPoint> points = new ArrayList<WaterfallPoint>();
                for(OeePoint point: dataset.getPoints())
                {
                    points.add(OeeChartPanelUtils.createWaterfallPoint(point));
                }
                // LOS nodes sharing a nickname overwrite each other, so the last one processed
                // wins.
                response.putWaterfallPoints(losNode.getNickname(), points);
            }
            return response;
        } catch (Exception e) {
            // Any exception from calculation or conversion is wrapped in a generic "Error"
            // exception that keeps the original as cause.
            throw new RmesServiceKpiClusterException("Error", e);
        }
    }
}
