/*
 * Sums resources from several activities into one map keyed by code, the form that restriction
 * checks iterate over.
 */
package cl.cgs.opm.core.elements.systems.data.resource;

import java.util.List;

public class OPMResourceTotal extends OPMResourceActivity {

    public OPMResourceTotal(List<OPMResourceActivity> list) {
        for (OPMResourceActivity resourceActivity : list) {
            // Clones are summed, e.g. 3 and 2 into 5, so the source activities keep their own
            // quantities.
            for (OPMResource resource : resourceActivity.cloneResources()) {
                if (resources.containsKey(resource.getCodigo())) {
                    OPMResource totalResource = resources.get(resource.getCodigo());
                    totalResource.setUsed(totalResource.getUsed() + resource.getUsed());
                } else {
                    resources.put(resource.getCodigo(), resource);
                }
            }
        }
    }
}
