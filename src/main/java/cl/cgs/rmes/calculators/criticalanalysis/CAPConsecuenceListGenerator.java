/*
 * Computes the consequence of a selected subsystem and its descendants and keeps the results as
 * rows sorted from highest to lowest. All the work happens in the private constructor: it builds a
 * consequence context over the chain, runs the calculation task over the nodes, and reads each
 * node's value back into rows. The getters only read that list.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContext;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextConsecuence;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPViewConsecuenceCalculatorTaskAlg2;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Consequence of the selected subsystem and of every subsystem under it, highest first. Without
 * an interval the consequence context's base interval is used.
 */
public class CAPConsecuenceListGenerator {

    private static final PluginLogger LOG = PluginServices.getLogger(CAPConsecuenceListGenerator.class);

    private final List<Object[]> listObjs = new ArrayList<Object[]>();

    public CAPConsecuenceListGenerator(Chain chain, Subsystem selected, Set<String> possibleTypes,
            Set<String> operativeTypes, int consecuenceOption, IInterval interval) {
        // Delegates to the private constructor with the given operative types and consequence
        // option.
        this(chain, selected, operativeTypes, consecuenceOption, interval);
    }

    public CAPConsecuenceListGenerator(Chain chain, Subsystem selected, CriticalOptions options, IInterval interval) {
        this(chain, selected, options.getOperativeTypes(), options.getConsecuenceOption(), interval);
    }

    private CAPConsecuenceListGenerator(Chain chain, Subsystem selected, Set<String> operativeTypes,
            int consecuenceOption, IInterval interval) {
        final CAPContextConsecuence context = new CAPContextConsecuence(new CAPContext(chain));
        // Both the interval and operative-type overrides are skipped when null, which leaves the
        // context's own settings in place.
        if (interval != null) {
            context.setInterval(interval);
        }
        context.setSelectedSubsystem(selected);
        context.setConsecuenceOption(consecuenceOption);
        if (operativeTypes != null) {
            context.getOptions().setOperativeTimeTypes(operativeTypes);
        }
        final List<Subsystem> nodes = new ArrayList<Subsystem>();
        // Preorder puts the selected subsystem first, followed by its descendants.
        selected.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem node) {
                nodes.add(node);
            }
        });
        context.setSelectedSubsystems(nodes);
        try {
            new CAPViewConsecuenceCalculatorTaskAlg2(context).calculate();
        } catch (Exception ex) {
            LOG.error("Error en el calculo de consecuencia", ex);
            // On failure the list stays empty, so getListObjs returns an empty list and
            // getListSubsystems returns nothing for any topN.
            return;
        }
        for (Subsystem node : nodes) {
            listObjs.add(new Object[]{node, context.getConsecuence(node)});
        }
        Collections.sort(listObjs, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] o1, Object[] o2) {
                // Negating the comparison sorts in descending order: 2.0, 5.0 and 1.0 become 5.0,
                // 2.0, 1.0. Equal values keep their preorder position because Collections.sort is
                // stable.
                return -Double.compare((Double) o1[1], (Double) o2[1]);
            }
        });
    }

    /** Rows {Subsystem, Double consequence}, highest consequence first. */
    public List<Object[]> getListObjs() {
        // Returns the internal list itself, so changes made by a caller show in later calls.
        return listObjs;
    }

    /** The topN subsystems with the highest consequence. */
    public List<Subsystem> getListSubsystems(int topN) {
        List<Subsystem> list = new ArrayList<Subsystem>();
        // Stops at whichever comes first, the list size or topN, so a topN of zero or less gives
        // an empty list.
        for (int i = 0; i < listObjs.size() && i < topN; i++) {
            list.add((Subsystem) listObjs.get(i)[0]);
        }
        return list;
    }
}
