/*
 * Models one exogenous variable and saves and loads it through ODB. The named constructor builds a
 * usable default, while the no-argument one leaves every field null for restore and duplicate to
 * fill. persist writes the name as an attribute, the two dates and both groups as single
 * references, and the categories as a reference group; restore reads them back under the same
 * keys. Simulated tuples exist only in memory and are set from outside.
 */
package cl.cgs.pos.ide.model.exogenous;

import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.pos.ide.model.util.POSCyclicDate;
import cl.cgs.rmes.imported.Tuple;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

/**
 * One exogenous variable: its active period, occurrence and duration settings, and categories with
 * their probabilities.
 */
public class POSExogenous implements ODBPersistent {

    private String name;
    private POSCyclicDate from;
    private POSCyclicDate to;
    private POSOcurrenceGroup ocurrenceGroup;
    private POSDurationGroup durationGroup;
    private List<POSCategory> categoryList;
    private List<Tuple> simulatedTuples;

    /**
     * Leaves every field null; used by restore and duplicate, which fill them in.
     */
    public POSExogenous() {
    }

    /**
     * Defaults span the whole cycle with a single "Default" category at maximum probability.
     */
    public POSExogenous(String name) {
        this.name = name;
        from = POSCyclicDate.first();
        to = POSCyclicDate.last();
        // Any exception while building the groups is rethrown unchecked, so this constructor
        // declares none.
        try {
            ocurrenceGroup = new POSOcurrenceGroup();
            durationGroup = new POSDurationGroup();
        } catch (Exception e) {
            throw new RuntimeException("Error inesperado", e);
        }
        categoryList = new ArrayList<POSCategory>();
        categoryList.add(new POSCategory("Default", Probability.max()));
    }

    public String getName() {
        return name;
    }

    public POSCyclicDate getFrom() {
        return from;
    }

    public POSCyclicDate getTo() {
        return to;
    }

    public POSOcurrenceGroup getOcurrenceGroup() {
        return ocurrenceGroup;
    }

    public POSDurationGroup getDurationGroup() {
        return durationGroup;
    }

    public List<POSCategory> getCategories() {
        // Returns the live list, not a copy, so a caller adding or removing categories changes
        // this variable directly.
        return categoryList;
    }

    public void setDurationGroup(POSDurationGroup durationGroup) {
        this.durationGroup = durationGroup;
    }

    public void setFrom(POSCyclicDate from) {
        this.from = from;
    }

    public void setTo(POSCyclicDate to) {
        this.to = to;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOcurrenceGroup(POSOcurrenceGroup ocurrenceGroup) {
        this.ocurrenceGroup = ocurrenceGroup;
    }

    public void setCategories(List<POSCategory> categories) {
        // Keeps the caller's list object itself; later changes made through that list show up
        // here, until restore swaps in a new one.
        categoryList = categories;
    }

    public void setSimulatedTuples(List<Tuple> tuples) {
        // Stored as given, with no copy; duplicate and persist ignore this field.
        this.simulatedTuples = tuples;
    }

    public List<Tuple> getSimulatedTuples() {
        return simulatedTuples;
    }

    /**
     * simulatedTuples is not copied, so the duplicate starts with none.
     */
    public POSExogenous duplicate() {
        POSExogenous e = new POSExogenous();
        // The name String is shared, which is harmless since Strings are immutable; every other
        // part is copied through its own duplicate method.
        e.name = this.name;
        e.from = this.from.duplicate();
        e.to = this.to.duplicate();
        e.ocurrenceGroup = this.ocurrenceGroup.duplicate();
        e.durationGroup = this.durationGroup.duplicate();
        e.categoryList = POSExogenousUtilities.duplicateCategoryList(this.categoryList);
        return e;
    }

    /**
     * simulatedTuples is not persisted and is null after restore.
     */
    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = odbc.createElement(getDescriptorName());
        e.setAttribute("name", name);
        // The keys "from", "to", "ocurr", "dur" and "categories" must match those read in restore,
        // or a saved variable loads with null parts.
        e.setReference("from", from, odbc);
        e.setReference("to", to, odbc);
        e.setReference("ocurr", ocurrenceGroup, odbc);
        e.setReference("dur", durationGroup, odbc);
        e.addReferencesGroup("categories", "cat", categoryList, odbc);
        return e;
    }

    public String getDescriptorName() {
        return "Exogenous";
    }

    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        // A missing name restores as an empty string.
        name = e.getAttribute("name", "");
        // Each cast expects the reference saved under that key to restore as the matching type;
        // any other type throws ClassCastException here.
        from = (POSCyclicDate) e.getReference("from", odbc);
        to = (POSCyclicDate) e.getReference("to", odbc);
        ocurrenceGroup = (POSOcurrenceGroup) e.getReference("ocurr", odbc);
        durationGroup = (POSDurationGroup) e.getReference("dur", odbc);
        // A fresh list is filled, so a list obtained earlier from getCategories no longer reflects
        // this object after restore.
        categoryList = new ArrayList<POSCategory>();
        e.getReferencesGroup("categories", categoryList, odbc);
    }
}
