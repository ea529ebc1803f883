/*
 * Keeps the catalog of allowed resources by code, where each entry's quantity is the most that may
 * be used. Checks sum the quantities of one or more activities through OPMResourceTotal and reject
 * the set if any code's total is above its catalog limit.
 */
package cl.cgs.opm.core.elements.systems.data.resource;

import cl.cgs.opm.core.elements.systems.data.exception.ResourcesException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class OPMResourceRestriction {

    private HashMap<String, OPMResource> resources = new HashMap<String, OPMResource>();

    public void addResource(OPMResource resource) {
        resources.put(resource.getCodigo(), resource);
    }

    /**
     * An unknown old code throws NullPointerException at setCodigo; the code is changed before
     * re-adding because addResource keys by getCodigo().
     */
    public void updateCode(String oldCode, String newCode) {
        OPMResource res = this.getResource(oldCode);
        res.setCodigo(newCode);
        resources.remove(oldCode);
        this.addResource(res);
    }

    public OPMResource getResource(String id) {
        return resources.get(id);
    }

    /**
     * Only ResourcesException maps to false; any other exception from the check propagates.
     */
    public boolean isAllowed(OPMResourceTotal total) {
        try {
            restrictionChecker(total);
        } catch (ResourcesException ex) {
            return false;
        }
        return true;
    }

    public void isAllowed(OPMResourceActivity resources1, OPMResourceActivity resources2) throws ResourcesException {
        ArrayList<OPMResourceActivity> list = new ArrayList<OPMResourceActivity>();
        list.add(resources1);
        list.add(resources2);

        restrictionChecker(new OPMResourceTotal(list));
    }

    /**
     * Example: with a catalog limit of 4 and activities using 3 and 2, the total is 5, so this
     * throws with 5, 4 and the name, while a total of exactly 4 passes. A code missing from the
     * catalog makes getResource return null, and the comparison throws NullPointerException.
     */
    private void restrictionChecker(OPMResourceTotal total) throws ResourcesException {
        for (OPMResource resource : total.cloneResources()) {
            if (resource.getUsed() > getResource(resource.getCodigo()).getUsed()) {
                throw new ResourcesException(resource.getUsed(), getResource(resource.getCodigo()).getUsed(), resource.getName());
            }
        }
    }

    /**
     * A new list holding the catalog's own instances, so editing an element changes the catalog
     * entry.
     */
    public ArrayList<OPMResource> getResources() {
        Collection<OPMResource> values = resources.values();
        ArrayList<OPMResource> list = new ArrayList<OPMResource>();
        for (OPMResource res : values) {
            list.add(res);
        }
        return list;
    }

    public boolean contains(String codigo) {
        return resources.containsKey(codigo);
    }
}
