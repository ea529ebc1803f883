/*
 * Background task that runs the risk-block calculator with the plugin service calls enabled, then
 * keeps its list and exception so the caller can read them once run returns.
 */
package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.riskblock.RiskBlock;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.Date;
import java.util.List;

import javax.swing.JDialog;

public class CriticalAnalysisRiskBlocksTask extends IndeterminateMesTask {

    private JDialog dialog;
    private Subsystem ssRoot;
    private PluginCalculatorSimpleData pluginData;
    // Cantidad maxima de bloques
    private int n;
    private Date from,  to;
    private Chain chain;
    /**
     * Copied from the calculator; null after a successful run.
     */
    private Exception ex;
    private List<RiskBlock> riskList;

    public CriticalAnalysisRiskBlocksTask(JDialog dialog, Subsystem ssRoot,
            PluginCalculatorSimpleData pluginData, int n, Date from, Date to, Chain chain) {
        this.dialog = dialog;
        this.ssRoot = ssRoot;
        this.pluginData = pluginData;
        this.n = n;
        this.from = from;
        this.to = to;
        this.chain = chain;
    }

    /**
     * Never throws on calculation errors; they come back through getEx, and the risk list may be
     * null or partly filled.
     */
    @Override
    public void run() {
        // The dialog becomes the owner of every dispersion chart panel built for the blocks.
        CriticalAnalysisRiskBlocksCalculator calculator = new CriticalAnalysisRiskBlocksCalculator(dialog, ssRoot, pluginData,
                n, from, to, chain, true);
        calculator.calculate();
        riskList = calculator.getRiskList();
        ex = calculator.getEx();
    }

    public Exception getEx() {
        return ex;
    }

    public List<RiskBlock> getRiskList() {
        return riskList;
    }
}
