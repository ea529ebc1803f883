/*
 * Picks the main failure of a redundant machine. It scans the first failCount units and counts
 * those whose integer impact is exactly 1000000. As soon as the count reaches fbc, it sorts the
 * list with the priority comparator chosen by the configured propagation version and returns the
 * first element. It returns null if the count never reaches fbc.
 */
package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityRedundant;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityRedundantV10;
import cl.cgs.rmes.properties.Configuration;

import java.util.Collections;
import java.util.List;

public class RmesPropagationHelperRedundantScopedV0 implements RmesPropagationHelperRedundantScoped {
    /**
     * @see RmesPropagationHelperRedundantScoped#process(List, int, int)
     */
    @Override
    public IFailure process(List<IFailure> units, int failCount, int fbc) {
        int acum = 0;
        IFailure fSel = null;
        // first acum units with full impact
        for (int i = 0; i < failCount; ++i) {
            IFailure fail = units.get(i);
            int impInt = fail.getImpactInt();
            // Only exact full impact counts; for example, with fbc 2 and impacts 1000000, 400000,
            // 1000000, selection happens at the third unit.
            if (impInt == 1000000) {
                ++acum;
                if (acum >= fbc) {
                    // acum enought to get the master fail
                    /*
                     * Reodering allow get fSel as first element of the failure list by selected 
                     * priority
                     */
                    PropagationVersion version =
                            Configuration.getInstance().getConfigurationPropagation().getPropagationVersion();
                    if (version == PropagationVersion.V10) {
                        // The whole list is sorted in place, not only the counted units, so the
                        // caller's list is reordered and the pick is by priority among all units.
                        Collections.sort(units, FailureComparatorPriorityRedundantV10.getInstance());
                    } else {
                        Collections.sort(units, FailureComparatorPriorityRedundant.getInstance());
                    }
                    fSel = units.get(0);
                    break;
                }
            }
        }
        return fSel;
    }

}
