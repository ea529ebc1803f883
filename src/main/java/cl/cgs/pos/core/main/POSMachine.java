/*
 * Abstract grouping node of the POS tree that holds other nodes. It adds a flow record and a delta
 * record to POSTreeNode, stores both as references when persisted, and copies them when
 * duplicated. Machines report no simulation model of their own and are never leaves or equipment.
 */
package cl.cgs.pos.core.main;

import cl.cgs.pos.ide.model.flow.POSDelta;
import cl.cgs.pos.ide.model.flow.POSFlow;
import cl.cgs.rmes.common.Subsystem;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

/**
 * Clase encargada de abstraer la idea de una entidad de agrupamiento sobre el árbol POS.
 *
 * Las máquinas son representadas por nodos del árbol POS que agrupan a otros nodos.
 *
 * @see POSEquipment
 * 
 */
public abstract class POSMachine extends POSTreeNode {

    private POSDelta delta;
    private POSFlow flowData;

    /**
     * Used before restore; flowData and delta stay null until restore assigns them.
     */
    public POSMachine() {
    }

    public POSMachine(String name, String nick) {
        super(name, nick);
        flowData = new POSFlow();
        delta = new POSDelta();
    }

    public POSMachine(Subsystem ss) {
        super(ss);
        flowData = new POSFlow();
        delta = new POSDelta();
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public boolean isMachine() {
        return true;
    }

    @Override
    public boolean isEquipment() {
        return false;
    }

    public POSFlow getFlow() {
        return flowData;
    }

    public POSDelta getDelta() {
        return delta;
    }

    /**
     * Always null here, so callers that expect IPOSSimulable data must check for machines.
     */
    @Override
    public POSSimulationModel getSimulationModel() {
        return null;
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = super.persist(odbc);
        e.setReference("flowData", flowData, odbc);
        e.setReference("delta", delta, odbc);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "POSMachine";
    }

    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        super.restore(e, odbc);
        this.flowData = (POSFlow) e.getReference("flowData", odbc);
        this.delta = (POSDelta) e.getReference("delta", odbc);
    }

    @Override
    public POSTreeNode duplicate() {
        // The cast requires super.duplicate to return an object of this node's runtime class.
        POSMachine clonMachine = (POSMachine) super.duplicate();
        // Flow and delta are copied rather than shared, so changes to the clone leave the original
        // unchanged.
        clonMachine.flowData = flowData.duplicate();
        clonMachine.delta = delta.duplicate();
        return clonMachine;
    }
}
