/*
 * Computes, for each subsystem of a chain's tree, a fixed set of maintenance-mix indicators:
 * availability, hours and counts per maintenance category, their totals, and each category's share
 * of those totals. The calculate overloads build a MixMaintVisitor around a metric and a
 * propagator and pass it to the root subsystem's postOrdenSafe walk, which hands each visited
 * subsystem to visit. calculateAlg2 instead runs an RmesPropagationReckoning over the whole tree
 * first, then lets MixMaintVisitorAlg2 read each subsystem's stored metric. Both visitors write
 * into one PluginCalculatorSimpleData, keyed by subsystem and by position in
 * MixMainIndicators.getOrderIndicators(), and that container is returned once the walk ends. A
 * MixSelectedIndicators object decides which categories count, and unselected categories are
 * forced to zero before totals and shares are computed.
 */
package cl.cgs.rmes.calculators.mixmaint;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.McCount;
import cl.cgs.rmes.historicCore.indicator.McTime;
import cl.cgs.rmes.historicCore.indicator.McaCount;
import cl.cgs.rmes.historicCore.indicator.McaTime;
import cl.cgs.rmes.historicCore.indicator.MgpCount;
import cl.cgs.rmes.historicCore.indicator.MgpTime;
import cl.cgs.rmes.historicCore.indicator.MiCount;
import cl.cgs.rmes.historicCore.indicator.MiTime;
import cl.cgs.rmes.historicCore.indicator.MoCount;
import cl.cgs.rmes.historicCore.indicator.MoTime;
import cl.cgs.rmes.historicCore.indicator.MpCount;
import cl.cgs.rmes.historicCore.indicator.MpTime;
import cl.cgs.rmes.historicCore.indicator.MpcCount;
import cl.cgs.rmes.historicCore.indicator.MpcTime;
import cl.cgs.rmes.historicCore.indicator.MpoCount;
import cl.cgs.rmes.historicCore.indicator.MpoTime;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationReckoning;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemSafeVisitor;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.util.List;

public class MixMaintCalculator {

    private static PluginLogger logger = PluginServices.getLogger(MixMaintCalculator.class.getSimpleName());

    /**
     * PROPAGAR LOS INDICADORES POR DEFECTO
     */
    public static PluginCalculatorSimpleData calculate(ISsPropagator hm, Chain chain, IInterval interval)
            throws VisitException {
        // Passing null makes the visitor use the selection built from its declared field defaults
        // instead of a caller-supplied one.
        return calculate(hm, chain, interval, null);
    }

    /**
     * PROPAGAR LOS INDICADORES SELECCIONADOS
     */
    public static PluginCalculatorSimpleData calculate(ISsPropagator hm, Chain chain, IInterval interval,
            MixSelectedIndicators selectedIndicators) throws VisitException {
        Subsystem ssRoot = chain.getRootSubsystem();
        // Each call builds a fresh visitor, so each call gets its own result container and
        // separate calls never share output.
        MixMaintVisitor mmv = new MixMaintVisitor(hm, interval, selectedIndicators);
        // The walk fills the visitor's container, so getData must be read only after this returns;
        // any per-subsystem failure escapes as a VisitException.
        ssRoot.postOrdenSafe(mmv);
        return mmv.getData();
    }

    /**
     * Same flow as the selection overload, but the visitor computes with the given metric in place
     * of MetricFactory.getMetric().
     */
    public static PluginCalculatorSimpleData calculate(ISsMetric metric, ISsPropagator hm, Chain chain,
            IInterval interval, MixSelectedIndicators selectedIndicators) throws VisitException {
        Subsystem ssRoot = chain.getRootSubsystem();
        MixMaintVisitor mmv = new MixMaintVisitor(metric, hm, interval, selectedIndicators);
        ssRoot.postOrdenSafe(mmv);
        return mmv.getData();
    }

    /**
     * Variant for callers that already hold the root subsystem instead of a chain; it always uses
     * the default selection.
     */
    public static PluginCalculatorSimpleData calculate(ISsPropagator hm, Subsystem ssRoot, IInterval interval)
            throws VisitException {
        MixMaintVisitor mmv = new MixMaintVisitor(hm, interval, null);
        ssRoot.postOrdenSafe(mmv);
        return mmv.getData();
    }

    /**
     * Visitor that recomputes one metric object for every subsystem it is handed and records 35
     * indicator values per subsystem. The metric is reused across visits, so each read in
     * visitSubsystem must follow the calculate call for the same subsystem.
     */
    private static class MixMaintVisitor implements ISubsystemSafeVisitor {
        private PluginCalculatorSimpleData pluginData; // calculo y resultado
        private ISsPropagator hm;
        /**
         * Factory default; the four-argument constructor replaces it after the delegating
         * constructor has run.
         */
        private ISsMetric metric = MetricFactory.getMetric();
        private IInterval interval;
        /**
         * The positions in this list are what the put calls in visitSubsystem address by index, so
         * the list order and those indices must change together.
         */
        private List<PluginIndicator> orderIndicators;

        // indicadores que se pueden o no seleccionar
        private boolean mcSelected = true, mpSelected = true, mpoSelected = false, miSelected = false,
                mpcSelected = false, moSelected = false, mgpSelected = false, mcaSelected = false;

        /**
         * Field initializers run in declaration order, so this object is built from the declared
         * defaults (MC and MP true, the other six false) before the constructor body touches any
         * flag. It is created on every construction, even when a selection is passed.
         */
        private MixSelectedIndicators legacyIndicators = MixSelectedIndicatorsFactory.get(mcSelected, mpSelected,
                mpoSelected, miSelected, mpcSelected, moSelected, mgpSelected, mcaSelected);

        public MixMaintVisitor(ISsMetric metric, ISsPropagator hm, IInterval interval,
                MixSelectedIndicators selectedIndicators) {
            // The delegating constructor runs the field initializers and sets up the flags first,
            // so the supplied metric overwrites the factory default only afterwards.
            this(hm, interval, selectedIndicators);
            this.metric = metric;
        }

        public MixMaintVisitor(ISsPropagator hm, IInterval interval, MixSelectedIndicators selectedIndicators) {
            this.hm = hm;
            this.interval = interval;
            this.orderIndicators = MixMainIndicators.getOrderIndicators();

            // The container receives the same indicator list that visitSubsystem indexes into,
            // together with the interval being reported.
            this.pluginData = new PluginCalculatorSimpleData(orderIndicators, interval);

            // The eight flags are copied once here and never re-read from the selection object, so
            // later changes to that object do not affect this visitor.
            if (selectedIndicators != null) {
                // indicadores seleccionados
                this.mcSelected = selectedIndicators.isMcSelected();
                this.mpSelected = selectedIndicators.isMpSelected();
                this.mpoSelected = selectedIndicators.isMpoSelected();
                this.miSelected = selectedIndicators.isMiSelected();
                this.mpcSelected = selectedIndicators.isMpcSelected();
                this.moSelected = selectedIndicators.isMoSelected();
                this.mgpSelected = selectedIndicators.isMgpSelected();
                this.mcaSelected = selectedIndicators.isMcaSelected();
            } else {
                // indicadores por defecto, LEGACY
                this.mcSelected = legacyIndicators.isMcSelected();
                this.mpSelected = legacyIndicators.isMpSelected();
                this.mpoSelected = legacyIndicators.isMpoSelected();
                this.miSelected = legacyIndicators.isMiSelected();
                this.mpcSelected = legacyIndicators.isMpcSelected();
                this.moSelected = legacyIndicators.isMoSelected();
                this.mgpSelected = legacyIndicators.isMgpSelected();
                this.mcaSelected = legacyIndicators.isMcaSelected();
            }
        }

        @Override
        public void visit(Subsystem ss) throws VisitException {
            // Any exception from the calculation, checked or runtime, is rethrown as a
            // VisitException that carries the failing subsystem, so callers can tell which
            // subsystem broke.
            try {
                visitSubsystem(ss);
            } catch (Exception ex) {
                throw new VisitException(ss, ex);
            }
        }

        private void visitSubsystem(Subsystem ss) throws CalculateException {
            // Recomputes the shared metric for this subsystem and interval; every get call below
            // reads the state left by this call.
            metric.calculate(hm, ss, interval);

            // Availability is recorded as read; the selection flags never change it.
            double avail = metric.get(Avail.getInstance());
            double hours_mc = metric.get(McTime.getInstance());
            double hours_mp = metric.get(MpTime.getInstance());
            double hours_mpo = metric.get(MpoTime.getInstance());
            double hours_mca = metric.get(McaTime.getInstance());
            double hours_mgp = metric.get(MgpTime.getInstance());
            double hours_mo = metric.get(MoTime.getInstance());
            double hours_mpc = metric.get(MpcTime.getInstance());
            double hours_mi = metric.get(MiTime.getInstance());
            double count_mc = metric.get(McCount.getInstance());
            double count_mp = metric.get(MpCount.getInstance());
            double count_mpo = metric.get(MpoCount.getInstance());
            double count_mca = metric.get(McaCount.getInstance());
            double count_mgp = metric.get(MgpCount.getInstance());
            double count_mo = metric.get(MoCount.getInstance());
            double count_mpc = metric.get(MpcCount.getInstance());
            double count_mi = metric.get(MiCount.getInstance());

            // Zeroing unselected categories before summing drops them from both totals, so the
            // shares of the selected categories add up to 1 whenever their total is nonzero.
            if (!this.mcSelected) {
                hours_mc = 0d;
                count_mc = 0d;
            }
            if (!mpSelected) {
                hours_mp = 0d;
                count_mp = 0d;
            }
            if (!mpoSelected) {
                hours_mpo = 0d;
                count_mpo = 0d;
            }
            if (!miSelected) {
                hours_mi = 0d;
                count_mi = 0d;
            }
            if (!mpcSelected) {
                hours_mpc = 0d;
                count_mpc = 0d;
            }
            if (!moSelected) {
                hours_mo = 0d;
                count_mo = 0d;
            }
            if (!mgpSelected) {
                hours_mgp = 0d;
                count_mgp = 0d;
            }
            if (!mcaSelected) {
                hours_mca = 0d;
                count_mca = 0d;
            }

            // Example with the default selection: 6 h MC, 2 h MP and 5 h MPO give a total of 8,
            // because MPO was zeroed above.
            double total_hours = hours_mc + hours_mp + hours_mpo + hours_mi + hours_mpc + hours_mo + hours_mgp
                    + hours_mca;
            double total_count = count_mc + count_mp + count_mpo + count_mi + count_mpc + count_mo + count_mgp
                    + count_mca;

            // A zero total (nothing selected, or no hours at all) gives a share of 0 rather than
            // the NaN that 0/0 would produce; continuing the example, MC gets 6/8 = 0.75 and MP
            // gets 2/8 = 0.25.
            double per_mc_hours = (total_hours == 0d) ? 0d : (hours_mc / total_hours);
            double per_mp_hours = (total_hours == 0d) ? 0d : (hours_mp / total_hours);
            double per_mpo_hours = (total_hours == 0d) ? 0d : (hours_mpo / total_hours);
            double per_mi_hours = (total_hours == 0d) ? 0d : (hours_mi / total_hours);
            double per_mpc_hours = (total_hours == 0d) ? 0d : (hours_mpc / total_hours);
            double per_mo_hours = (total_hours == 0d) ? 0d : (hours_mo / total_hours);
            double per_mgp_hours = (total_hours == 0d) ? 0d : (hours_mgp / total_hours);
            double per_mca_hours = (total_hours == 0d) ? 0d : (hours_mca / total_hours);

            // Count shares are divided by their own total, so they can differ from the hour
            // shares: 1 MC event and 3 MP events give 0.25 and 0.75 even if the hours split
            // evenly.
            double per_mc_count = (total_count == 0d) ? 0d : (count_mc / total_count);
            double per_mp_count = (total_count == 0d) ? 0d : (count_mp / total_count);
            double per_mpo_count = (total_count == 0d) ? 0d : (count_mpo / total_count);
            double per_mi_count = (total_count == 0d) ? 0d : (count_mi / total_count);
            double per_mpc_count = (total_count == 0d) ? 0d : (count_mpc / total_count);
            double per_mo_count = (total_count == 0d) ? 0d : (count_mo / total_count);
            double per_mgp_count = (total_count == 0d) ? 0d : (count_mgp / total_count);
            double per_mca_count = (total_count == 0d) ? 0d : (count_mca / total_count);

            // Slots 0–14 hold availability and the MC, MP and MPO hours, counts, totals and
            // shares; slots 15–34 then add the other five categories in MI, MPC, MO, MGP, MCA
            // order.
            pluginData.put(ss, orderIndicators.get(0), avail);
            pluginData.put(ss, orderIndicators.get(1), hours_mc);
            pluginData.put(ss, orderIndicators.get(2), hours_mp);
            pluginData.put(ss, orderIndicators.get(3), hours_mpo);

            pluginData.put(ss, orderIndicators.get(4), count_mc);
            pluginData.put(ss, orderIndicators.get(5), count_mp);
            pluginData.put(ss, orderIndicators.get(6), count_mpo);

            pluginData.put(ss, orderIndicators.get(7), total_hours);
            pluginData.put(ss, orderIndicators.get(8), total_count);

            pluginData.put(ss, orderIndicators.get(9), per_mc_hours);
            pluginData.put(ss, orderIndicators.get(10), per_mp_hours);
            pluginData.put(ss, orderIndicators.get(11), per_mpo_hours);

            pluginData.put(ss, orderIndicators.get(12), per_mc_count);
            pluginData.put(ss, orderIndicators.get(13), per_mp_count);
            pluginData.put(ss, orderIndicators.get(14), per_mpo_count);

            pluginData.put(ss, orderIndicators.get(15), hours_mi);
            pluginData.put(ss, orderIndicators.get(16), hours_mpc);
            pluginData.put(ss, orderIndicators.get(17), hours_mo);
            pluginData.put(ss, orderIndicators.get(18), hours_mgp);
            pluginData.put(ss, orderIndicators.get(19), hours_mca);

            pluginData.put(ss, orderIndicators.get(20), count_mi);
            pluginData.put(ss, orderIndicators.get(21), count_mpc);
            pluginData.put(ss, orderIndicators.get(22), count_mo);
            pluginData.put(ss, orderIndicators.get(23), count_mgp);
            pluginData.put(ss, orderIndicators.get(24), count_mca);

            pluginData.put(ss, orderIndicators.get(25), per_mi_hours);
            pluginData.put(ss, orderIndicators.get(26), per_mpc_hours);
            pluginData.put(ss, orderIndicators.get(27), per_mo_hours);
            pluginData.put(ss, orderIndicators.get(28), per_mgp_hours);
            pluginData.put(ss, orderIndicators.get(29), per_mca_hours);

            pluginData.put(ss, orderIndicators.get(30), per_mi_count);
            pluginData.put(ss, orderIndicators.get(31), per_mpc_count);
            pluginData.put(ss, orderIndicators.get(32), per_mo_count);
            pluginData.put(ss, orderIndicators.get(33), per_mgp_count);
            pluginData.put(ss, orderIndicators.get(34), per_mca_count);
        }

        public PluginCalculatorSimpleData getData() {
            return pluginData;
        }
    }

    /**
     * Propagation over the whole tree finishes before the walk starts, so each visit only reads a
     * stored result; a propagation failure throws RmesPropagationException before any indicator is
     * written.
     */
    public static PluginCalculatorSimpleData calculateAlg2(Chain chain, IInterval interval,
            MixSelectedIndicators selectedIndicators) throws VisitException, RmesPropagationException {
        RmesPropagationReckoning reckoning = new RmesPropagationReckoning();
        reckoning.calculate(chain.getRootSubsystem(), interval);

        Subsystem ssRoot = chain.getRootSubsystem();
        MixMaintVisitorAlg2 mmv = new MixMaintVisitorAlg2(reckoning, interval, selectedIndicators);
        ssRoot.postOrdenSafe(mmv);
        return mmv.getData();
    }

    /**
     * Visitor that reads each subsystem's metric from a finished RmesPropagationReckoning instead
     * of calculating it, and fills only the first 15 indicator slots.
     */
    private static class MixMaintVisitorAlg2 implements ISubsystemSafeVisitor {
        private PluginCalculatorSimpleData pluginData; // calculo y resultado
        private RmesPropagationReckoning reckoning;
        private IInterval interval;
        private List<PluginIndicator> orderIndicators;

        // indicadores que se pueden o no seleccionar
        private boolean mcSelected = true, mpSelected = true, mpoSelected = false, miSelected = false,
                mpcSelected = false, moSelected = false, mgpSelected = false, mcaSelected = false;

        /**
         * As in MixMaintVisitor, this is built from the declared defaults, because field
         * initializers run before the constructor body.
         */
        private MixSelectedIndicators legacyIndicators = MixSelectedIndicatorsFactory.get(mcSelected, mpSelected,
                mpoSelected, miSelected, mpcSelected, moSelected, mgpSelected, mcaSelected);

        public MixMaintVisitorAlg2(RmesPropagationReckoning reckoning, IInterval interval,
                MixSelectedIndicators selectedIndicators) {
            this.reckoning = reckoning;
            this.interval = interval;
            this.orderIndicators = MixMainIndicators.getOrderIndicators();

            this.pluginData = new PluginCalculatorSimpleData(orderIndicators, interval);

            // A null selection falls back to those defaults; the flags are copied once here.
            if (selectedIndicators != null) {
                // indicadores seleccionados
                this.mcSelected = selectedIndicators.isMcSelected();
                this.mpSelected = selectedIndicators.isMpSelected();
                this.mpoSelected = selectedIndicators.isMpoSelected();
                this.miSelected = selectedIndicators.isMiSelected();
                this.mpcSelected = selectedIndicators.isMpcSelected();
                this.moSelected = selectedIndicators.isMoSelected();
                this.mgpSelected = selectedIndicators.isMgpSelected();
                this.mcaSelected = selectedIndicators.isMcaSelected();
            } else {
                // indicadores por defecto, LEGACY
                this.mcSelected = legacyIndicators.isMcSelected();
                this.mpSelected = legacyIndicators.isMpSelected();
                this.mpoSelected = legacyIndicators.isMpoSelected();
                this.miSelected = legacyIndicators.isMiSelected();
                this.mpcSelected = legacyIndicators.isMpcSelected();
                this.moSelected = legacyIndicators.isMoSelected();
                this.mgpSelected = legacyIndicators.isMgpSelected();
                this.mcaSelected = legacyIndicators.isMcaSelected();
            }
        }

        @Override
        public void visit(Subsystem ss) throws VisitException {
            try {
                visitSubsystem(ss);
            } catch (Exception ex) {
                // Wraps every failure, including a missing reckoning entry, in a VisitException
                // that names the subsystem.
                throw new VisitException(ss, ex);
            }
        }

        private void visitSubsystem(Subsystem ss) throws CalculateException {
            // Looks up the metric the reckoning stored for this subsystem and interval; no
            // calculation happens during the walk.
            IMetric metric = reckoning.getData(ss).getMetric(interval);

            double avail = metric.get(Avail.getInstance());
            double hours_mc = metric.get(McTime.getInstance());
            double hours_mp = metric.get(MpTime.getInstance());
            double hours_mpo = metric.get(MpoTime.getInstance());
            double count_mc = metric.get(McCount.getInstance());
            double count_mp = metric.get(MpCount.getInstance());
            double count_mpo = metric.get(MpoCount.getInstance());

            if (!this.mcSelected) {
                hours_mc = 0d;
                count_mc = 0d;
            }
            if (!mpSelected) {
                hours_mp = 0d;
                count_mp = 0d;
            }
            if (!mpoSelected) {
                hours_mpo = 0d;
                count_mpo = 0d;
            }

            // Totals and shares here cover only MC, MP and MPO; for example, 3 MC and 1 MP events
            // give a count total of 4 and count shares of 0.75 and 0.25.
            double total_hours = hours_mc + hours_mp + hours_mpo;
            double total_count = count_mc + count_mp + count_mpo;

            // The same zero-total guard as in MixMaintVisitor keeps these shares at 0 instead of
            // NaN.
            double per_mc_hours = (total_hours == 0d) ? 0d : (hours_mc / total_hours);
            double per_mp_hours = (total_hours == 0d) ? 0d : (hours_mp / total_hours);
            double per_mpo_hours = (total_hours == 0d) ? 0d : (hours_mpo / total_hours);

            double per_mc_count = (total_count == 0d) ? 0d : (count_mc / total_count);
            double per_mp_count = (total_count == 0d) ? 0d : (count_mp / total_count);
            double per_mpo_count = (total_count == 0d) ? 0d : (count_mpo / total_count);

            // Slots 0–14 follow the same layout as in MixMaintVisitor; this visitor writes nothing
            // to slots 15–34.
            pluginData.put(ss, orderIndicators.get(0), avail);
            pluginData.put(ss, orderIndicators.get(1), hours_mc);
            pluginData.put(ss, orderIndicators.get(2), hours_mp);
            pluginData.put(ss, orderIndicators.get(3), hours_mpo);

            pluginData.put(ss, orderIndicators.get(4), count_mc);
            pluginData.put(ss, orderIndicators.get(5), count_mp);
            pluginData.put(ss, orderIndicators.get(6), count_mpo);

            pluginData.put(ss, orderIndicators.get(7), total_hours);
            pluginData.put(ss, orderIndicators.get(8), total_count);

            pluginData.put(ss, orderIndicators.get(9), per_mc_hours);
            pluginData.put(ss, orderIndicators.get(10), per_mp_hours);
            pluginData.put(ss, orderIndicators.get(11), per_mpo_hours);

            pluginData.put(ss, orderIndicators.get(12), per_mc_count);
            pluginData.put(ss, orderIndicators.get(13), per_mp_count);
            pluginData.put(ss, orderIndicators.get(14), per_mpo_count);
        }

        public PluginCalculatorSimpleData getData() {
            return pluginData;
        }
    }
}
