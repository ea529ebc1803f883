/*
 * Extends Tuple with holgura, frecuencia, desfaceFrecuencia and a list of OPMResource. The
 * Tuple-based constructor copies only the base tuple's fields and leaves the extra ones at their
 * defaults. The OPMTupleCase copy constructor also copies the three ints and clones each resource
 * into its own list. reSetFrom moves the start to a Date converted through RmesDateManager.
 */
package cl.cgs.opm.core.elements.systems.data;

import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OPMTupleCase extends Tuple implements Comparable<Tuple> {

    /**
     * holgura, frecuencia and desfaceFrecuencia start at -1 and keep that value unless a setter,
     * the copy constructor or, for holgura, the (int, List, Date) constructor assigns them.
     */
    private int holgura = -1;
    /**
     * Every instance gets its own empty list, and the copy constructor relies on this when it adds
     * the cloned resources.
     */
    private List<OPMResource> recursos = new ArrayList<OPMResource>();
    private int frecuencia = -1;
    private int desfaceFrecuencia = -1;

    public OPMTupleCase(java.util.Date from, long durInMills) {
        super(from, durInMills);
    }

    public OPMTupleCase(int holgura, List<OPMResource> recursos, Date begin) {
        super(begin);
        this.holgura = holgura;
        // The caller's list is stored as is, so later changes to it show up in this case.
        this.recursos = recursos;
    }

    public OPMTupleCase(Date begin) {
        super(begin);
    }

    public OPMTupleCase(Tuple tupla) {
        // Only base Tuple fields are copied. The three ints stay -1 and recursos stays empty, even
        // when a Tuple-typed argument is really an OPMTupleCase.
        super(tupla.getFrom(), tupla.getDurInSecs());
        this.cost = tupla.getCost();
        this.setNickTuple(tupla.getNickTuple());
        this.tupleType = tupla.getTupleType();
        this.setOrder(tupla.getOrder());
        this.setImpact(tupla.getImpact());
        this.systemDetention = tupla.getSystemDetention();
        this.setComment(tupla.getComment());
        this.setFailureModeId(tupla.getFailureModeId());
        this.setImpact(tupla.getImpact());
        this.setNickTuple(tupla.getNickTuple());
        this.setOrder(tupla.getOrder());
        this.setSymptomId(tupla.getSymptomId());
        this.setSystemDetention(tupla.getSystemDetention());
        this.setTo(tupla.getTo());
        this.setTupleType(tupla.getTupleType());

    }

    public OPMTupleCase(OPMTupleCase tupleCase) {
        super(tupleCase.getFrom(), tupleCase.getDurInSecs());
        this.cost = tupleCase.getCost();
        this.setNickTuple(tupleCase.getNickTuple());
        this.tupleType = tupleCase.getTupleType();
        this.setOrder(tupleCase.getOrder());
        this.setImpact(tupleCase.getImpact());
        this.systemDetention = tupleCase.getSystemDetention();
        this.setComment(tupleCase.getComment());
        this.setFailureModeId(tupleCase.getFailureModeId());
        this.setImpact(tupleCase.getImpact());
        this.setNickTuple(tupleCase.getNickTuple());
        this.setOrder(tupleCase.getOrder());
        this.setSymptomId(tupleCase.getSymptomId());
        this.setSystemDetention(tupleCase.getSystemDetention());
        this.setTo(tupleCase.getTo());
        this.setTupleType(tupleCase.getTupleType());
        // Unlike the Tuple-based constructor, this one also carries over the three int fields.
        this.desfaceFrecuencia = tupleCase.getDesfaceFrecuencia();
        this.frecuencia = tupleCase.getFrecuencia();
        this.holgura = tupleCase.getHolgura();
        // Each resource goes in as the object cloneResource returns. The copy's list is therefore
        // separate from the source's list.
        for (OPMResource resource : tupleCase.getRecursos()) {
            this.recursos.add(resource.cloneResource());
        }

    }

    /**
     * Every field keeps its initializer value, so holgura, frecuencia and desfaceFrecuencia are -1
     * and recursos is empty.
     */
    public OPMTupleCase() {
    }

    public int getHolgura() {
        return holgura;
    }

    public void setHolgura(int holgura) {
        this.holgura = holgura;
    }

    public List<OPMResource> getRecursos() {
        return recursos;
    }

    public void setRecursos(List<OPMResource> recursos) {
        // The passed list is shared, not copied.
        this.recursos = recursos;
    }

    public int getFrecuencia() {
        return frecuencia;
    }

    public void setFrecuencia(int frecuencia) {
        this.frecuencia = frecuencia;
    }

    public int getDesfaceFrecuencia() {
        return desfaceFrecuencia;
    }

    public void setDesfaceFrecuencia(int desfaceFrecuencia) {
        this.desfaceFrecuencia = desfaceFrecuencia;
    }

    public void reSetFrom(Date date) {
        // Only from is assigned here, with the value RmesDateManager.toDateInt gives for the date.
        this.from = RmesDateManager.toDateInt(date);
    }
}
