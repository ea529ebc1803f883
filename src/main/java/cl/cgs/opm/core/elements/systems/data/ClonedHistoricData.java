/*
 * Holds historic data for one system as a distribution taken from another IHistoricData plus a
 * list in which every entry is an OPMTuplaFija. The constructor copies only the distribution, so
 * the tuples start empty until setTuples fills them. setTuples wraps each plain Tuple against the
 * system's original system. getTuples and getTuplesOPM expose that same list. The three historic
 * means answer a fixed zero.
 */
package cl.cgs.opm.core.elements.systems.data;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClonedHistoricData implements IHistoricData {

    /**
     * Starts as an empty list, so getTuples works before setTuples runs. setTuples replaces this
     * reference rather than clearing it, so a list obtained earlier keeps its old entries.
     */
    private List<? extends Tuple> tuplas = new ArrayList<Tuple>();
    private ARmesDistribution dist;

    public ClonedHistoricData(IHistoricData originaldata) {
        // Only the distribution reference is taken here, not the original's tuples.
        this.dist = originaldata.getDistribution();
    }

    public List<Tuple> getTuples() {
        return (List<Tuple>) this.tuplas;
    }

    public List<OPMTuplaFija> getTuplesOPM() {
        // The unchecked cast holds because setTuples adds only OPMTuplaFija entries. Anything else
        // added through getTuples would fail with ClassCastException when read from this list.
        return (List<OPMTuplaFija>) this.tuplas;
    }

    public void setTuples(List<? extends Tuple> tuplas, OPMSystem system) {
        // A fresh list is built, so the caller's list is never stored or modified. In the loop
        // below, tuplas means the parameter, not this field.
        this.tuplas = new ArrayList<Tuple>();

        for (Tuple tuple : tuplas) {
            if (tuple instanceof OPMTuplaFija) {
                this.getTuples().add(tuple);
            } else {
                // Plain tuples become an OPMTuplaFija bound to the system's original system.
                // Entries that already are OPMTuplaFija are added as the same object.
                this.getTuples().add(new OPMTuplaFija(tuple, system.getOriginalSystem(), -1));
            }
        }
    }

    @Override
    public Repository getRepository() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setRepository(IRepository eventDataBase) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Date[] getTuplesRange() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void processTuples() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public ARmesDistribution getDistribution() {
        return this.dist;
    }

    public double getMtti() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getMessage() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public double getCR() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public double getMtbf() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public double getOperationTime() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public double getMttr() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public ODBElement persist(ODBContext odbc) throws ODBException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getDescriptorName() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ClonedHistoricData retValue;
        // Object.clone copies fields shallowly, so the clone shares this tuple list and
        // distribution until setTuples or setDistribution gives one of them a new reference.
        retValue = (ClonedHistoricData) super.clone();
        return retValue;
    }

    public void setDistribution(ARmesDistribution dist) {
        // Replaces the distribution taken in the constructor; getDistribution returns whichever
        // was set last.
        this.dist = dist;
    }

    public boolean isMustReload() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setDistribution() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Each of the three historic means returns zero rather than a value computed from the tuples.
     */
    public double getMttrHist() {
        return 0D;
    }

    public double getMttiHist() {
        return 0D;
    }

    public double getMtbfHist() {
        return 0D;
    }
}
