/*
 * Builds the ranked list of critical equipment blocks under a subsystem tree. It walks the tree in
 * pre-order and makes one block for each equipment node, filled with fail cost, percentual
 * incidence and incidence read from the calculator data. It then sorts the blocks on their
 * consecuence field, highest first, and keeps at most the configured number. When enabled, it asks
 * the failure-mode service for each kept block's hours and count charts and builds its dispersion
 * chart panel. Callers run calculate() and then read getEx() and getRiskList(), because failures
 * are stored and not thrown.
 */
package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.criticalanalysis.ide.model.CAConstansts;
import cl.cgs.rmes.calculators.criticalanalysis.CriticalAnalysisIndicators;
import cl.cgs.rmes.calculators.jackknife.DispData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCalculatorFailureMode;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanelModel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparable;
import cl.cgs.rmes.calculators.jackknife.JackKnifeDispData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.Plugin;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.plugins.riskblock.RiskBlock;
import cl.cgs.rmes.utilities.chart.interfaces.IUIChartData;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CriticalAnalysisRiskBlocksCalculator implements CAConstansts {

    private static PluginLogger LOG = PluginServices.getLogger(CriticalAnalysisRiskBlocksCalculator.class.getName());
    private final Subsystem ssRoot;
    private PluginCalculatorSimpleData pluginData;
    /**
     * Upper bound on the number of blocks kept after sorting; zero gives an empty list and a
     * negative value makes the list constructor throw, which ends up in ex.
     */
    private final int N_MAX_RISKBLOCKS;
    private final Date from, to;
    private final Chain chain;
    /**
     * Exception from the last calculate() run, or null when that run finished.
     */
    private Exception ex;
    /**
     * Null until a calculate() run reaches the truncation step; it is replaced on each run that
     * gets that far.
     */
    private List<RiskBlock> riskList;
    /**
     * Owner window handed to each dispersion chart panel built for a block.
     */
    private Window parentDialog;
    private boolean callParetoJackKnifeServices = true;

    public CriticalAnalysisRiskBlocksCalculator(Window dialog, Subsystem ssRoot,
            PluginCalculatorSimpleData pluginData, int nMaxRiskBlocks, Date from, Date to, Chain chain, boolean callParetoJackKnifeServices) {
        this.ssRoot = ssRoot;
        this.pluginData = pluginData;
        this.N_MAX_RISKBLOCKS = nMaxRiskBlocks;
        this.from = from;
        this.to = to;
        this.chain = chain;
        parentDialog = dialog;
        this.callParetoJackKnifeServices = callParetoJackKnifeServices;
    }

    /**
     * Needed for the raw Map cast of the per-subsystem indicator data.
     */
    @SuppressWarnings("unchecked")
    public void calculate() {
        try {
            // 1. Generar una ordenacion de las maquinas por un criterio
            // de consecuencia.
            final List<RiskBlock> eqList = new ArrayList<RiskBlock>();
            // Recorrer los datos y guardar los equipos en una lista
            ssRoot.preOrden(new IMesNodeVisitor() {

                public void visit(IMesNode node) {

                    // Every visited node is cast to Subsystem; any other node type throws
                    // ClassCastException, which the outer catch stores in ex.
                    Subsystem ss = (Subsystem) node;
                    if (ss.getMesNodeType().isEquipment()) {
                        // Preparar lista original para ordenacion
                        RiskBlock rb = new RiskBlock();
                        rb.subsystem = ss;

                        // Every equipment node needs an entry in the calculator data; with none,
                        // map is null, the next line throws, and the whole run aborts into ex.
                        Map<PluginIndicator, Double> map = (Map) pluginData.getData().get(ss);
                        rb.failCost = map.get(CriticalAnalysisIndicators.FAILCOST);
                        rb.incidencePercentual = map.get(CriticalAnalysisIndicators.INCIDENCE_PERCENTUAL);
                        rb.setIncidence(map.get(CriticalAnalysisIndicators.INCIDENCE));
                        eqList.add(rb);
                    }
                }
            });
            // Collections.sort is stable, so blocks with equal consequence keep their pre-order
            // position.
            Collections.sort(eqList, new Comparator<RiskBlock>() {

                @Override
                public int compare(RiskBlock o1, RiskBlock o2) {
                    // Arguments are swapped to sort descending: consequences 3.0 and 5.0 come out
                    // as 5.0, 3.0.
                    return Double.compare(o2.consecuence, o1.consecuence);
                }
            });

            // Truncar la lista para que sea de tamano maximo fijado.
            int max = N_MAX_RISKBLOCKS < eqList.size() ? N_MAX_RISKBLOCKS : eqList.size();
            // With a cap of 10 and 4 equipment blocks, max is 4; with a cap of 3 and 8 blocks,
            // only the first 3 of the sorted list are kept.
            riskList = new ArrayList<RiskBlock>(max);
            for (int i = 0; i < max; i++) {
                riskList.add(eqList.get(i));
            }

            // 2. Por cada maquina en la lista obligar a los plugin
            // fallure mode y dispersion a correr.
            if (callParetoJackKnifeServices) {

                PluginCentral pc = PluginCentral.getInstance();
                Plugin fmParetoPlugin = pc.getPlugin("mes.failuremodes");

                // One service instance is fetched once and reused for every block.
                IPluginService serviceParetoFailureModes = fmParetoPlugin.getInstance().getPluginService();
                for (RiskBlock rb : riskList) {
                    // Ajustar ambiente de ejecucion
                    Map<String, Object> paramsFmPareto = new HashMap<String, Object>();
                    // A one-element list, so each block's charts and dispersion cover only that
                    // subsystem; the same list feeds the jackknife calculation below.
                    List<Subsystem> ssList = new ArrayList<Subsystem>(1);
                    ssList.add(rb.subsystem);
                    paramsFmPareto.put("in_ss_list", ssList);
                    paramsFmPareto.put("in_from", from);
                    paramsFmPareto.put("in_to", to);
                    paramsFmPareto.put("in_chain", chain);
                    // the failures' stop types, as the other failure-mode callers give them; without
                    // them the service counts no stop
                    paramsFmPareto.put("listFilters", Utilities.getMcTupleTypes());
                    paramsFmPareto.put("limitFmCount", -1); // Sin
                    // truncar

                    Map<String, Object> outFmPareto = serviceParetoFailureModes.serve("srv_plot_fm",
                            paramsFmPareto);
                    // Obtener las graficas resultantes.
                    rb.uiChartHours = (IUIChartData) outFmPareto.get("out_uichart_hours");
                    // If the service leaves either key out of its result, the matching chart is
                    // left null.
                    rb.uiChartCount = (IUIChartData) outFmPareto.get("out_uichart_count");

                    /*
                     * Compute dispersion plot for current RiskBlock.
                     */
                    IInterval interval = IntervalFactory.create(from, to);

                    // Same from/to window as the failure-mode call, so both views cover one
                    // period.
                    Map<JackKnifeComparable, DispData> ssToDispSelected =
                            JackKnifeCalculatorFailureMode.calculate(chain, ssList, interval);
                    JackKnifeDispData jkDispData = new JackKnifeDispData(interval, ssToDispSelected);

                    JackKnifeChartPanelModel panelData = new JackKnifeChartPanelModel(jkDispData);
                    // Only the inner chart panel is kept on the block, and the dialog later shows
                    // it as it is.
                    rb.setPanelDispersion(new JackKnifeChartPanel(parentDialog, panelData).getChartPanel());
                }
            }

            // Cleared so that a failure from an earlier run does not outlive a run that succeeds.
            this.ex = null;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure stops the loop; blocks already handled keep their charts, and riskList
            // may still hold the truncated list with later blocks lacking charts.
            this.ex = ex;
        }
    }

    public Exception getEx() {
        return ex;
    }

    public List<RiskBlock> getRiskList() {
        return riskList;
    }

}
