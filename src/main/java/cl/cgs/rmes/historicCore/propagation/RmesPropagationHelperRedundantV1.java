/*
 * Chooses one failure from a redundant node's input composites. A single input is returned
 * directly. Otherwise it sorts by priority and returns the head only when each of the first
 * failBreakCount inputs has a first-element impact of 1. If not, it returns null.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityRedundant;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityRedundantV10;
import cl.cgs.rmes.properties.Configuration;

import java.util.Collections;
import java.util.List;

/**
 * Procesa la propgacion en redundantes
 */
public class RmesPropagationHelperRedundantV1 implements RmesPropagationHelperRedundant {

    private Configuration conf;

    public RmesPropagationHelperRedundantV1(Configuration conf) {
        this.conf = conf;
    }

    @Override
    public RmesFailureComposite process(List<RmesFailureComposite> fails, IMesNode node, int failBreakCount) {

        // fails must be non-null, and a single input skips the impact check.
        if (fails.size() == 1) {
            return fails.get(0);
        }

        int acum = 0;
        RmesFailureComposite fSel = null;
        // fails needs at least failBreakCount entries, or get throws. A failBreakCount of 0
        // returns null. With 2 and impacts 1.0 and 0.6, acum ends at 1, so the result is null.
        for (int i = 0; i < failBreakCount; i++) {
            RmesFailureComposite fail = fails.get(i);
            // Each checked composite needs at least one element.
            double imp = fail.getElementAt(0).getImpact();
            // An impact counts as 1 when it is within 0.0001, so 0.99995 matches.
            if (Math.abs(1.0d - imp) < 0.0001d) {
                acum++;
                if (acum >= failBreakCount) {
                    // orden y elegir. Aplicar prioridad
                    // lo unico que se altere es el orden ...
                    PropagationVersion version = conf.getConfigurationPropagation().getPropagationVersion();
                    // The propagation version only changes the comparator, and both sort the
                    // caller's list in place.
                    if (version == PropagationVersion.V10) {
                        Collections.sort(fails, FailureComparatorPriorityRedundantV10.getInstance());
                    } else {
                        Collections.sort(fails, FailureComparatorPriorityRedundant.getInstance());
                    }
                    fSel = fails.get(0);
                    break;
                }
            }
        }
        return fSel;
    }
}
