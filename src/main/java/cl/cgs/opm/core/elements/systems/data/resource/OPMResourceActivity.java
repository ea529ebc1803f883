/*
 * Holds one activity's resources in a map keyed by resource code, so there is at most one entry
 * per code and adding another with the same code replaces it. Merging sums quantities per code,
 * and OPMResourceTotal fills the same protected map to build totals across activities.
 */
package cl.cgs.opm.core.elements.systems.data.resource;

import java.util.ArrayList;
import java.util.HashMap;

public class OPMResourceActivity
{

    protected HashMap<String, OPMResource> resources = new HashMap<String, OPMResource>();

    public void addResource(OPMResource resurse)
    {
        resources.put(resurse.getCodigo(), resurse);
    }

    public void removeResource(String id)
    {
        resources.remove(id);
    }

    public OPMResource getResource(String id)
    {
        return resources.get(id);
    }

    /**
     * The entry is moved from the old key to the new one. A missing old code throws
     * NullPointerException.
     */
    public void updateCode(String oldCode, String newCode)
    {
        // The code is changed before re-adding because addResource keys the entry by getCodigo().
        OPMResource res = this.getResource(oldCode);
        res.setCodigo(newCode);
        this.removeResource(oldCode);
        this.addResource(res);
    }

    public ArrayList<OPMResource> cloneResources()
    {
        ArrayList<OPMResource> recursos = new ArrayList<OPMResource>();
        // Copies come back in the map's unspecified order, and callers can change them without
        // affecting this activity.
        for (OPMResource resource : resources.values())
        {
            recursos.add(resource.cloneResource());
        }
        return recursos;
    }

    public void mergeResources(OPMResourceActivity another)
    {
        for (OPMResource resource : another.cloneResources())
        {
            // A code already present gets the quantity added in place, e.g. 2 here plus 3 from
            // another gives 5; a new code takes the clone, so another is never changed.
            if (resources.containsKey(resource.getCodigo()))
            {
                OPMResource totalResource = resources.get(resource.getCodigo());
                totalResource.setUsed(totalResource.getUsed() + resource.getUsed());
            }
            else
            {
                resources.put(resource.getCodigo(), resource);
            }
        }
    }

    @Override
    public String toString()
    {
        return resources.values().toString();
    }


}
