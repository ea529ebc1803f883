/*
 * Spreads the cost of each plant-level stoppage event down a subsystem tree and records, for every
 * node, its cost and equivalent duration per failure type, plus its share of the plant cost. The
 * public calculate overloads store the chain, let the propagator propagate failures from the root,
 * then build one FCDataScope per node. A MacroEventIterator walks the root's failures, and
 * FCEventProcessor feeds each event into the shared event field and calls processEvent. That
 * method charges the root, then pushes each parent's scope cost down to its children in proportion
 * to their overlapping equivalent durations, using calculateScopeChildrenDurations.
 */
package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MacroEventIterator;
import cl.cgs.rmes.historicCore.metricRf.MacroEventProcessor;
import cl.cgs.rmes.historicCore.propagationRf.FailureSearchComparator;
import cl.cgs.rmes.historicCore.propagationRf.FailureUnit;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.FCCalculatorException;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FCCalculatorScope implements FCCalculatorInterface {

    private Chain chain;
    /**
     * Rebuilt on each call to the three-argument calculate with one FCDataScope per node; the
     * processing methods cast its values back to FCDataScope.
     */
    private Map<Subsystem, FCDataInterface> dataMap;
    private final FailureSearchComparator searchComparator = new FailureSearchComparator();
    /**
     * A single reusable probe for the binary search: only its from value is set before each
     * search.
     */
    private final IFailure searchKey = new FailureUnit(null);
    private ISsPropagator propagator;
    /**
     * Non-equipment nodes in pre-order, so a parent always comes before its children; these are
     * the only nodes that pass cost down.
     */
    private LinkedList<Subsystem> all;
    /**
     * Written by FCEventProcessor and then read by processEvent for the event that has just
     * finished.
     */
    private FCEvent event = new FCEvent();

    /**
     * This constructor leaves chain null, so setChain or an overload that takes a Chain must run
     * before calculate(propagator, interval), which reads chain.
     */
    public FCCalculatorScope(ISsPropagator propagator) {
        this.propagator = propagator;
    }

    public FCCalculatorScope(Chain chain) {
        this(chain, PropagatorFactory.createPropagator());
    }

    public FCCalculatorScope(Chain chain, ISsPropagator propagator) {
        this.chain = chain;
        this.propagator = propagator;
    }

    public void setChain(Chain chain) {
        this.chain = chain;
    }

    public void setPropagator(ISsPropagator propagator) {
        this.propagator = propagator;
    }

    @Override
    public Map<Subsystem, FCDataInterface> calculate(Chain chain, IInterval interval) throws FCCalculatorException {
        try {
            // Stored in the field because the three-argument calculate and processEvent read the
            // chain from there, not from a parameter.
            this.chain = chain;
            propagator.propagate(chain.getRootSubsystem(), interval);
            return calculate(propagator, interval);
        } catch (PropagationException ex) {
            throw new FCCalculatorException(ex);
        }
    }

    @Override
    public Map<Subsystem, FCDataInterface> calculate(Chain chain, IInterval interval, FCOptions options) throws FCCalculatorException {
        try {
            this.chain = chain;
            propagator.propagate(chain.getRootSubsystem(), interval);
            return calculate(propagator, interval, options);
        } catch (PropagationException ex) {
            throw new FCCalculatorException(ex);
        }
    }

    public Map<Subsystem, FCDataInterface> calculate(ISsPropagator propagator, IInterval interval) {
        return calculate(propagator, interval, new FCOptions());
    }

    public Map<Subsystem, FCDataInterface> calculate(ISsPropagator propagator, IInterval interval, FCOptions options) {
        long mark = System.currentTimeMillis();
        this.propagator = propagator;
        Subsystem ssRoot = chain.getRootSubsystem();
        all = new LinkedList<Subsystem>();
        dataMap = new HashMap<Subsystem, FCDataInterface>();
        // Every node, equipment included, gets a fresh data holder, so costs from an earlier run
        // never carry over.
        ssRoot.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem node) {
                dataMap.put(node, new FCDataScope());
                if (!node.isEquipment()) {
                    all.add(node);
                }
            }
        });
        // When the root has no failures, the map is returned with empty data holders and no
        // incidence is set.
        PropagationData plantData = propagator.getPropagationDataRate(ssRoot);
        if (!plantData.getFailures().isEmpty()) {
            MacroEventIterator iterator = new MacroEventIterator(plantData, interval);
            iterator.iterate(new FCEventProcessor());
            // By now the root's global cost is the sum of all event costs, which is the
            // denominator for every node's incidence.
            final double costPlant = dataMap.get(ssRoot).getGlobal();
            ssRoot.preOrden(new ISubsystemVisitor() {
                @Override
                public void visit(Subsystem ss) {
                    double costOwn = dataMap.get(ss).getGlobal();
                    FCDataScope dataScope = (FCDataScope) dataMap.get(ss);
                    // Incidence is the node's global cost over the plant's; for example, 30 out of
                    // 120 gives 0.25. A zero plant cost gives 0 rather than a division by zero.
                    dataScope.setIncidence(costPlant > 0 ? costOwn / costPlant : 0d);
                }
            });
        }
        // Elapsed wall-clock seconds, printed to standard output.
        double time = (System.currentTimeMillis() - mark) / 1000.0;
        System.out.println(String.format("'Costo de la Falta' terminado en '%s' segundos", time));
        return dataMap;
    }

    @Override
    public Map<Subsystem, FCDataInterface> calculate(Configuration configuration, Chain chain, IInterval interval) throws FCCalculatorException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Adapts the iterator's callbacks to the shared event: initEvent sets the start and resets the
     * event, each failure is accumulated, and finishEvent sets the end before triggering the cost
     * split.
     */
    private class FCEventProcessor implements MacroEventProcessor {

        @Override
        public void initEvent(int beginDate) {
            event.setFrom(beginDate);
            event.reset();
        }

        @Override
        public void processFail(IFailure fail, IInterval intersection) {
            event.processFail(fail, intersection);
        }

        @Override
        public void finishEvent(int endDate) {
            event.setTo(endDate);
            processEvent();
        }

        @Override
        public void postProcess(Iterator<IFailure> iterator) {
        }
    }

    /**
     * Handles one finished event: charges the root first, then walks all in pre-order so that each
     * parent's scope cost is final before it is split among its children.
     */
    private void processEvent() {

        Subsystem ssRoot = chain.getRootSubsystem();
        double scopeCost = 0;
        FailureType fts[] = FailureType.values();
        for (FailureType ft : fts) {
            double durEqByType = event.getEqvDur(ft);
            // The cost for a type is Ci() times the event's equivalent duration for that type; the
            // root's scope cost is the sum over all types.
            double costByType = chain.Ci() * durEqByType;
            ((FCDataScope) dataMap.get(ssRoot)).addCostToType(costByType, ft.ordinal());
            ((FCDataScope) dataMap.get(ssRoot)).addDurToType(durEqByType, ft.ordinal());
            scopeCost += costByType;
        }
        ((FCDataScope) dataMap.get(ssRoot)).addGlobalCost(scopeCost);
        ((FCDataScope) dataMap.get(ssRoot)).setScopeCost(scopeCost);
        // 'selecciona la PROPAGACION del costo del evento a cada subsistema
        for (Subsystem parent : all) {
            // 'calcula la propagación a cada subsistema y equipo en el interior del subsistema padre
            double totalDur = calculateScopeChildrenDurations(parent, event.getFrom(), event.getTo(), propagator);

            // The parent's scope cost was set either for the root above or, for deeper nodes, when
            // the node was handled as a child of its own parent earlier in the walk.
            double parentCost = ((FCDataScope) dataMap.get(parent)).getScopeCost();
            if (parentCost > 0) {
                int n = parent.getChildCount();
                for (int j = 0; j < n; j++) {
                    Subsystem child = parent.getChildAt(j);
                    FCDataScope scopeChildData = (FCDataScope) dataMap.get(child);
                    double scopeChildDurEq = ((FCDataScope) dataMap.get(child)).getScopeDurEq();
                    // The child's share is its equivalent duration over the sum for its siblings;
                    // for example, durations 3 and 1 with a parent cost of 100 give 75 and 25.
                    double rate = totalDur > 0 ? scopeChildDurEq / totalDur : 0;
                    double costChild = parentCost * rate;
                    scopeChildData.addGlobalCost(costChild);
                    for (FailureType ft : fts) {
                        double scopeDurToType = ((FCDataScope) dataMap.get(child)).
                                getScopeDurEqToType(ft.ordinal());
                        // The child's cost is split again by type in proportion to its per-type
                        // durations; for example, 2 of 3 hours of one type takes 50 of a cost of
                        // 75.
                        double rateType = scopeChildDurEq > 0 ? scopeDurToType / scopeChildDurEq : 0;
                        double typeCost = costChild * rateType;
                        ((FCDataScope) dataMap.get(child)).addCostToType(typeCost, ft.ordinal());
                        ((FCDataScope) dataMap.get(child)).addDurToType(scopeDurToType, ft.ordinal());
                    }
                    // This becomes the amount the child passes on when it is later handled as a
                    // parent.
                    scopeChildData.setScopeCost(costChild);
                }
            } else {
                // Zeroing the children's scope cost makes them pass nothing down for this event,
                // instead of reusing an amount left from the previous event.
                for (int j = 0; j < parent.getChildCount(); j++) {
                    ((FCDataScope) dataMap.get(parent.getChildAt(j))).setScopeCost(0);
                }
            }
        }
    }

    /**
     * Sums, for each child that has failures, the equivalent hours that overlap the event window
     * from..to, storing each child's total and per-type amounts in its data holder. The return
     * value is the denominator for the parent's cost split.
     */
    private double calculateScopeChildrenDurations(Subsystem parent, int from, int to, ISsPropagator propagator) {
        int n = parent.getChildCount();
        double totalDurEq = 0;
        for (int i = 0; i < n; i++) {
            Subsystem child = parent.getChildAt(i);
            PropagationData dataChild = propagator.getPropagationDataRate(child);
            List<IFailure> failList = dataChild.getFailures();
            if (!failList.isEmpty()) {
                searchKey.setFrom(from);
                // 'ubica desde donde sumar las fallas (index)
                int index = Collections.binarySearch(failList, searchKey, searchComparator);
                // A miss returns minus the insertion point minus one; converting it and stepping
                // back one position includes a failure that starts before from but may still
                // overlap it. For example, a result of -4 becomes index 2.
                if (index < 0) {
                    index = -index - 1;
                    if (index > 0) {
                        index--;
                    }
                }

                // 'resetea las variables de PROPAGACION
                ((FCDataScope) dataMap.get(child)).setScopeDurEq(0);
                ((FCDataScope) dataMap.get(child)).resetScopeDurEqToType();
                // The child's scope durations were reset just above because the loop below only
                // adds to them.
                for (int j = index; j < failList.size(); j++) {
                    IFailure fail = failList.get(j);
                    int intersect = IntervalUtilities.intersectDuration(from, to, fail.getFrom(), fail.getTo());
                    if (intersect > 0) {
                        // Overlapping seconds become hours weighted by impact; for example, 7200 s
                        // at impact 0.5 gives 1.0 equivalent hour. Per-type amounts use each
                        // element's own impact on the same overlap.
                        double dur = DurationUtil.getSecsToHours(intersect);
                        double durEq = dur * fail.getImpact();
                        ((FCDataScope) dataMap.get(child)).acumScopeDurEq(durEq);
                        int elementCount = fail.getElementCount();
                        for (int e = 0; e < elementCount; e++) {
                            IFailure element = fail.getElementAt(e);
                            double durEqType = dur * element.getImpact();
                            ((FCDataScope) dataMap.get(child)).acumScopeDurEqToType(durEqType, element.getType().ordinal());
                        }
                    } else if (j > index) {
                        // Stops at the first failure that does not overlap, which relies on
                        // sorted, non-overlapping failures. A failure just before 'from' that has
                        // already ended is skipped instead.
                        break;
                    }
                }
                // Children without failures add nothing to the total.
                totalDurEq += ((FCDataScope) dataMap.get(child)).getScopeDurEq();
            }
        }
        return totalDurEq;
    }

    /**
     * Returns the map from the latest calculation, or null before the first one.
     */
    public Map<Subsystem, FCDataInterface> getDataMap() {
        return dataMap;
    }
}
