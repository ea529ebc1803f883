/*
 * Category that holds a name, a Probability and a list of POSImpact entries, saved and loaded
 * through the ODB persistence interface. persist writes the name as an attribute, the probability
 * as the reference prob and the impacts as the group impacts with items imp. restore reads back
 * those same keys, so both methods must change together. duplicate builds its copy by duplicating
 * the probability and each impact into a new list.
 */
package cl.cgs.pos.ide.model.exogenous;

import cl.cgs.math.distributions.tools.Probability;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

public class POSCategory
        implements
        ODBPersistent {

    private String name;
    private Probability probability;
    private List<POSImpact> impactList;

    /**
     * Leaves all fields null; duplicate and restore use it and then fill the fields in.
     * getImpactCount needs impactList to be set first.
     */
    public POSCategory() {
    }

    public POSCategory(String name, Probability p) {
        this.name = name;
        this.probability = p;

        // A category built with this constructor always starts with one default impact.
        impactList = new ArrayList<POSImpact>();
        impactList.add(new POSImpact());
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the probability
     */
    public Probability getProbability() {
        return this.probability;
    }

    /**
     * @param per the probability to set
     */
    public void setProbability(Probability per) {
        this.probability = per;
    }

    /**
     * @return the impactList
     */
    public List<POSImpact> getImpactsList() {
        return impactList;
    }

    public int getImpactCount() {
        return impactList.size();
    }

    /**
     * @param impactList the impactList to set
     */
    public void setImpactsList(List<POSImpact> impactList) {
        this.impactList = impactList;
    }

    public POSCategory duplicate() {
        POSCategory cat = new POSCategory();
        cat.name = name;
        // Calls duplicate on the probability, and below on each impact, instead of sharing those
        // references; the copy also gets a new list, while the name String is shared.
        cat.probability = probability.duplicate();

        cat.impactList = new ArrayList<POSImpact>();

        for (POSImpact i : impactList) {
            cat.impactList.add(i.duplicate());
        }

        return cat;
    }

    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = odbc.createElement(getDescriptorName());

        e.setAttribute("name", name);
        e.setReference("prob", probability, odbc);
        e.addReferencesGroup("impacts", "imp", impactList, odbc);

        return e;
    }

    @SuppressWarnings("unchecked")
    public String getDescriptorName() {
        // Element type name that persist passes to createElement.
        return "Category";
    }

    @SuppressWarnings("unchecked")
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        // A missing name attribute is restored as an empty string.
        name = e.getAttribute("name", "");

        probability = (Probability) e.getReference("prob", odbc);

        // A fresh list is filled by getReferencesGroup, so an element with no impacts restores to
        // an empty list, not to the single default impact that the two-argument constructor adds.
        impactList = new ArrayList<POSImpact>();	// 1 0..n
        e.getReferencesGroup("impacts", impactList, odbc);
    }
}
