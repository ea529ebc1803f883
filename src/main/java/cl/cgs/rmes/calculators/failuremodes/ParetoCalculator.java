/*
 * Computes, for every subsystem of a chain, the hours and counts of stoppages per failure mode and
 * gathers them in one plugin data table keyed by subsystem and indicator. A private visitor is
 * walked over the chain's subsystem tree in post-order. For each node it recalculates a single
 * shared metric over the interval, reads its time and count indicators, and writes them into the
 * table at fixed positions of the indicator list from ParetoIndicators. The order of that list is
 * therefore a contract: position 0 must be the indicator that receives MCI hours, and so on
 * through position 35.
 */
package cl.cgs.rmes.calculators.failuremodes;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.indicator.CpCount;
import cl.cgs.rmes.historicCore.indicator.CpTime;
import cl.cgs.rmes.historicCore.indicator.DceCount;
import cl.cgs.rmes.historicCore.indicator.DceTime;
import cl.cgs.rmes.historicCore.indicator.DdlCount;
import cl.cgs.rmes.historicCore.indicator.DdlTime;
import cl.cgs.rmes.historicCore.indicator.DoCount;
import cl.cgs.rmes.historicCore.indicator.DoTime;
import cl.cgs.rmes.historicCore.indicator.DonpCount;
import cl.cgs.rmes.historicCore.indicator.DonpTime;
import cl.cgs.rmes.historicCore.indicator.McctrlCount;
import cl.cgs.rmes.historicCore.indicator.McctrlTime;
import cl.cgs.rmes.historicCore.indicator.MceCount;
import cl.cgs.rmes.historicCore.indicator.MceTime;
import cl.cgs.rmes.historicCore.indicator.McgCount;
import cl.cgs.rmes.historicCore.indicator.McgTime;
import cl.cgs.rmes.historicCore.indicator.MchCount;
import cl.cgs.rmes.historicCore.indicator.MchTime;
import cl.cgs.rmes.historicCore.indicator.MciCount;
import cl.cgs.rmes.historicCore.indicator.MciTime;
import cl.cgs.rmes.historicCore.indicator.MclCount;
import cl.cgs.rmes.historicCore.indicator.MclTime;
import cl.cgs.rmes.historicCore.indicator.McmCount;
import cl.cgs.rmes.historicCore.indicator.McmTime;
import cl.cgs.rmes.historicCore.indicator.McrCount;
import cl.cgs.rmes.historicCore.indicator.McrTime;
import cl.cgs.rmes.historicCore.indicator.McrfCount;
import cl.cgs.rmes.historicCore.indicator.McrfTime;
import cl.cgs.rmes.historicCore.indicator.McvCount;
import cl.cgs.rmes.historicCore.indicator.McvTime;
import cl.cgs.rmes.historicCore.indicator.MpCount;
import cl.cgs.rmes.historicCore.indicator.MpTime;
import cl.cgs.rmes.historicCore.indicator.MpoCount;
import cl.cgs.rmes.historicCore.indicator.MpoTime;
import cl.cgs.rmes.historicCore.indicator.PppCount;
import cl.cgs.rmes.historicCore.indicator.PppTime;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemSafeVisitor;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.util.List;

public class ParetoCalculator {
    private static transient PluginLogger logger = PluginServices.getLogger(FailureModesCalculateTask.class.getName());

    /**
     * Walks the tree from the chain's root subsystem so that every visited subsystem gets one row
     * of values. The visitor owns the result, which is returned only after the traversal ends; a
     * failure while visiting a subsystem is reported by the visitor as a VisitException carrying
     * that subsystem.
     */
    public static PluginCalculatorSimpleData calculate(ISsPropagator hm, Chain chain, IInterval interval) throws VisitException {

        Subsystem ssRoot = chain.getRootSubsystem();
        FailureModesVisitor mmv = new FailureModesVisitor(hm, interval);
        // Post-order visits each child subtree before its parent node.
        ssRoot.postOrdenSafe(mmv);

        return mmv.getData();
    }

    /**
     * Calcula los indicadores que involucran a los modos de fallas,
     * en el orden definido por ParetoIndicators.
     * @return indicadores para cada subsistema de la cadena
     */
    public static PluginCalculatorSimpleData calculate(ISsMetric metric, ISsPropagator hm, Chain chain, IInterval interval) throws VisitException {

        Subsystem ssRoot = chain.getRootSubsystem();
        FailureModesVisitor mmv = new FailureModesVisitor(hm, interval);
        ssRoot.postOrdenSafe(mmv);

        return mmv.getData();
    }

    /**
     * Accumulates indicator values per subsystem during a traversal; one instance serves one
     * traversal, and its data object grows with each visited subsystem.
     */
    private static class FailureModesVisitor implements ISubsystemSafeVisitor{

        private final PluginCalculatorSimpleData pluginData;

        private final ISsPropagator hm;

        /**
         * Shared across all visits; get takes no subsystem, so its values refer to the last
         * calculate call and must be read before the next visit recalculates.
         */
        private final ISsMetric metric;

        private final IInterval interval;
        /**
         * Must hold at least 36 indicators, since visitSubsystem writes positions 0 through 35; a
         * shorter list raises IndexOutOfBoundsException, which visit wraps in a VisitException.
         */
        private final List<PluginIndicator> orderIndicators;

        public FailureModesVisitor(ISsPropagator hm, IInterval interval) {
            this.hm = hm;
            this.interval = interval;
            // The same list defines both the columns of the data object and the positions written
            // per subsystem, which keeps the two aligned.
            orderIndicators = ParetoIndicators.getOrderIndicators();
            pluginData = new PluginCalculatorSimpleData(orderIndicators, interval);
            // The metric implementation is chosen by MetricFactory from the propagator's
            // configuration.
            metric = MetricFactory.getMetric(hm.getConfiguration());
        }

        @Override
        public void visit(Subsystem ss) throws VisitException {
            // Any exception, checked or unchecked, is wrapped so that the caller learns which
            // subsystem failed and still receives the original cause.
            try {
                visitSubsystem(ss);
            }catch(Exception ex){
                throw new VisitException(ss, ex);
            }
        }

        private void visitSubsystem(Subsystem ss) throws CalculateException {
            // Must run first: every get below reads the result of this call for ss over the
            // interval.
            metric.calculate(hm, ss, interval);

            // Eighteen failure-mode times are read, then the matching eighteen counts; all of them
            // come back as double, counts included.
            double hours_mci   = metric.get(MciTime.getInstance());
            double hours_mcm   = metric.get(McmTime.getInstance());
            double hours_mce   = metric.get(MceTime.getInstance());
            double hours_mcctrl= metric.get(McctrlTime.getInstance());
            double hours_mcl   = metric.get(MclTime.getInstance());
            double hours_mch   = metric.get(MchTime.getInstance());
            double hours_mcv   = metric.get(McvTime.getInstance());
            double hours_mcr   = metric.get(McrTime.getInstance());
            double hours_mcrf  = metric.get(McrfTime.getInstance());
            double hours_mcg   = metric.get(McgTime.getInstance());
            double hours_mpo   = metric.get(MpoTime.getInstance());
            double hours_cp    = metric.get(CpTime.getInstance());
            double hours_ppp   = metric.get(PppTime.getInstance());
            double hours_do    = metric.get(DoTime.getInstance());
            double hours_mp    = metric.get(MpTime.getInstance());
            double hours_dce   = metric.get(DceTime.getInstance());
            double hours_donp  = metric.get(DonpTime.getInstance());
            double hours_ddl   = metric.get(DdlTime.getInstance());


            double count_mci   = metric.get(MciCount.getInstance());
            double count_mcm   = metric.get(McmCount.getInstance());
            double count_mce   = metric.get(MceCount.getInstance());
            double count_mcctrl= metric.get(McctrlCount.getInstance());
            double count_mcl   = metric.get(MclCount.getInstance());
            double count_mch   = metric.get(MchCount.getInstance());
            double count_mcv   = metric.get(McvCount.getInstance());
            double count_mcr   = metric.get(McrCount.getInstance());
            double count_mcrf  = metric.get(McrfCount.getInstance());
            double count_mcg   = metric.get(McgCount.getInstance());
            double count_mpo   = metric.get(MpoCount.getInstance());
            double count_cp    = metric.get(CpCount.getInstance());
            double count_ppp   = metric.get(PppCount.getInstance());
            double count_do    = metric.get(DoCount.getInstance());
            double count_mp    = metric.get(MpCount.getInstance());
            double count_dce   = metric.get(DceCount.getInstance());
            double count_donp  = metric.get(DonpCount.getInstance());
            double count_ddl   = metric.get(DdlCount.getInstance());

            //Se agregan al nodo los indicadores.
            //Se respeta orden en el arreglo
            pluginData.put(ss, orderIndicators.get(0), hours_mci);
            pluginData.put(ss, orderIndicators.get(1), hours_mcm);
            pluginData.put(ss, orderIndicators.get(2), hours_mce);
            pluginData.put(ss, orderIndicators.get(3), hours_mcctrl);
            pluginData.put(ss, orderIndicators.get(4), hours_mcl);
            pluginData.put(ss, orderIndicators.get(5), hours_mch);
            pluginData.put(ss, orderIndicators.get(6), hours_mcv);
            pluginData.put(ss, orderIndicators.get(7), hours_mcr);
            // The write order differs from the read order: after MCR come MP, DO, DCE, DONP and
            // DDL, so position 8 receives MP hours and position 9 receives DO hours, and
            // ParetoIndicators must list its indicators in exactly this order.
            pluginData.put(ss, orderIndicators.get(8), hours_mp);
            pluginData.put(ss, orderIndicators.get(9), hours_do);
            pluginData.put(ss, orderIndicators.get(10), hours_dce);
            pluginData.put(ss, orderIndicators.get(11), hours_donp);
            pluginData.put(ss, orderIndicators.get(12), hours_ddl);
            
            // Positions 13 to 25 repeat the thirteen modes of positions 0 to 12 in the same order,
            // with counts instead of hours; for example, position 21 holds the MP count that
            // matches the MP hours at position 8.
            pluginData.put(ss, orderIndicators.get(13), count_mci);
            pluginData.put(ss, orderIndicators.get(14), count_mcm);
            pluginData.put(ss, orderIndicators.get(15), count_mce);
            pluginData.put(ss, orderIndicators.get(16), count_mcctrl);
            pluginData.put(ss, orderIndicators.get(17), count_mcl);
            pluginData.put(ss, orderIndicators.get(18), count_mch);
            pluginData.put(ss, orderIndicators.get(19), count_mcv);
            pluginData.put(ss, orderIndicators.get(20), count_mcr);
            pluginData.put(ss, orderIndicators.get(21), count_mp);
            pluginData.put(ss, orderIndicators.get(22), count_do);
            pluginData.put(ss, orderIndicators.get(23), count_dce);
            pluginData.put(ss, orderIndicators.get(24), count_donp);
            pluginData.put(ss, orderIndicators.get(25), count_ddl);

            // The remaining five modes, MCRF, MCG, MPO, CP and PPP, follow as a separate block:
            // hours at positions 26 to 30, then counts at 31 to 35 in the same order, so position
            // 34 holds the CP count.
            pluginData.put(ss, orderIndicators.get(26), hours_mcrf);
            pluginData.put(ss, orderIndicators.get(27), hours_mcg);
            pluginData.put(ss, orderIndicators.get(28), hours_mpo);
            pluginData.put(ss, orderIndicators.get(29), hours_cp);
            pluginData.put(ss, orderIndicators.get(30), hours_ppp);

            pluginData.put(ss, orderIndicators.get(31), count_mcrf);
            pluginData.put(ss, orderIndicators.get(32), count_mcg);
            pluginData.put(ss, orderIndicators.get(33), count_mpo);
            pluginData.put(ss, orderIndicators.get(34), count_cp);
            pluginData.put(ss, orderIndicators.get(35), count_ppp);

        }

        /**
         * Returns the live object the visits have been filling, so it is complete only after the
         * traversal has finished.
         */
        public PluginCalculatorSimpleData getData() {
            return pluginData;
        }
    }
}
