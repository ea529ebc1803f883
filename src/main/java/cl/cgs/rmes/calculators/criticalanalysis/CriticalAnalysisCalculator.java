/*
 * Static entry points that walk a chain's subsystem tree in post-order with a
 * CriticalAnalysisCalculatorVisitor and return the data it collects. The risk-block methods then
 * feed that data, together with columns built for the chain, into a pre-order
 * CriticalAnalysisVisitor pass. A CriticalAnalysisRiskBlocksCalculator then reads those columns
 * and returns up to topN risk blocks for the interval's dates.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.criticalanalysis.ide.model.CriticalAnalysisVisitor;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCoreImpl.FCCalculatorException;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorInterface;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.riskblock.RiskBlock;

import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CriticalAnalysisCalculator {

    /**
     * Same as the five-argument overload with useSsWithAlias set to true.
     */
    public static PluginCalculatorSimpleData calculate(ISsPropagator hm, Chain chain, IInterval interval, boolean useAvailMc)
            throws FCCalculatorException, VisitException {
        return calculate(hm, chain, interval, useAvailMc, true);
    }

    /**
     * The operative types take the place of the MC flag here; the flag keeps or skips the
     * subsystems with an alias.
     */
    public static PluginCalculatorSimpleData calculate(ISsPropagator hm, Chain chain, IInterval interval, boolean useSsWithAlias, Set<String> operativeTypes)
            throws FCCalculatorException, VisitException {
        CriticalAnalysisCalculatorVisitor visitor = new CriticalAnalysisCalculatorVisitor(hm, chain, interval, useSsWithAlias, operativeTypes);
        // Post-order walk, so each subsystem is visited after all of its children.
        chain.getRootSubsystem().postOrdenSafe(visitor);
        return visitor.getData();
    }

    public static PluginCalculatorSimpleData calculate(ISsPropagator hm, Chain chain, IInterval interval, boolean useAvailMc, boolean useSsWithAlias)
            throws FCCalculatorException, VisitException {
        CriticalAnalysisCalculatorVisitor visitor = new CriticalAnalysisCalculatorVisitor(hm, chain, interval, useAvailMc, useSsWithAlias);
        chain.getRootSubsystem().postOrdenSafe(visitor);
        return visitor.getData();
    }

    public static PluginCalculatorSimpleData calculate(FCCalculatorInterface fcc, ISsPropagator hm, Chain chain, IInterval interval, boolean useAvailMc, boolean useSsWithAlias)
            throws FCCalculatorException, VisitException {
        CriticalAnalysisCalculatorVisitor visitor = new CriticalAnalysisCalculatorVisitor(hm, chain, interval, useAvailMc, useSsWithAlias);
        chain.getRootSubsystem().postOrdenSafe(visitor);
        return visitor.getData();
    }
    /**
     * Computes the plugin data with useAvailMc false. A VisitException or FCCalculatorException is
     * logged at SEVERE level, and pluginData then stays null when it is handed to
     * CriticalAnalysisVisitor.
     */
    public static List<RiskBlock> calculateRiskBlocks(Chain chain, ISsPropagator hm, Interval interval, Subsystem configuration, int topN){
        PluginCalculatorSimpleData pluginData = null;
        try {
            try {
                pluginData = calculate(hm, chain, interval, false);
            } catch (FCCalculatorException ex) {
                Logger.getLogger(CriticalAnalysisCalculator.class.getName()).log(Level.SEVERE, null, ex);
            }
        } catch (VisitException ex) {
            Logger.getLogger(CriticalAnalysisCalculator.class.getName()).log(Level.SEVERE, null, ex);
        }        
       
        TTSsColumn[] columns = initColumns(chain);
        CriticalAnalysisVisitor visitor = new CriticalAnalysisVisitor(interval, pluginData, columns, true);
        // The pre-order pass over the configuration subtree fills the columns before the risk
        // calculator reads them.
        configuration.preOrden(visitor);
        // The risk calculator is bounded by the interval's from and to dates and keeps at most
        // topN blocks.
        CriticalAnalysisRiskBlocksCalculator calculator = new  CriticalAnalysisRiskBlocksCalculator(configuration,columns,topN, interval.getFromAsDate(), interval.getToAsDate());
        calculator.calculate();
        return calculator.getRiskList();
        
    }
    /**
     * Like calculateRiskBlocks, but it uses the chain's root as the configuration and ranks only
     * the given equipment subsystems through calculateBySubsystemList.
     */
    public static List<RiskBlock> calculateRiskBlocksByEquipments(Chain chain, ISsPropagator hm, Interval interval, List<Subsystem> equipments, int topN){
        PluginCalculatorSimpleData pluginData = null;
        try {
            pluginData = calculate(hm, chain, interval, false);
        } catch (VisitException ex) {
            Logger.getLogger(CriticalAnalysisCalculator.class.getName()).log(Level.SEVERE, null, ex);
        } catch (FCCalculatorException ex) {
            Logger.getLogger(CriticalAnalysisCalculator.class.getName()).log(Level.SEVERE, null, ex);
        }
       
        Subsystem configuration = chain.getRootSubsystem();
        TTSsColumn[] columns = initColumns(chain);
        CriticalAnalysisVisitor visitor = new CriticalAnalysisVisitor(interval, pluginData, columns, true);
        configuration.preOrden(visitor);
        CriticalAnalysisRiskBlocksCalculator calculator = new  CriticalAnalysisRiskBlocksCalculator(configuration,columns,topN, interval.getFromAsDate(), interval.getToAsDate());
        calculator.calculateBySubsystemList(equipments);
        return calculator.getRiskList();
    }
    /**
     * Builds one column per entry of CAConstansts.COL_NAMES, taking the width and default manager
     * at the same index, so COL_WIDTHS and COL_MANAGERS must be at least as long. It then
     * registers all columns with a new TTSsModel rooted at the chain's root subsystem.
     */
    private static TTSsColumn[] initColumns(Chain chain) {
        int n = CAConstansts.COL_NAMES.length;
        TTSsColumn[] columns = new TTSsColumn[n];
        for (int i = 0; i < n; i++) {
            columns[i] = new TTSsColumn();
            columns[i].setName(CAConstansts.COL_NAMES[i]);
            columns[i].setWidth(CAConstansts.COL_WIDTHS[i]);
            columns[i].setDefaultManager(CAConstansts.COL_MANAGERS[i]);
        }
        Subsystem ssRoot = chain.getRootSubsystem();
        TTSsModel treeModel = new TTSsModel(ssRoot);
        for (int i = 0; i < n; i++) {
            // Columns are added in array order, so the model's column order matches COL_NAMES, and
            // each column is given a reference back to the model.
            treeModel.addColumn(columns[i]);
            columns[i].setModel(treeModel);
        }
        return columns;
    }

}
