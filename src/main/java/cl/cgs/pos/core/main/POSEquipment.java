/*
 * Leaf node of the POS tree representing a single equipment. It keeps an original and a current
 * productive capacity, its own simulation model built from its nickname and original tuples, and a
 * list of exogenous items. persist and restore write and read these fields on top of what
 * POSTreeNode stores. duplicate builds a deep copy of the simulation model and the exogenous list.
 */
package cl.cgs.pos.core.main;

import cl.cgs.pos.ide.model.exogenous.POSExogenous;
import cl.cgs.pos.ide.model.exogenous.POSExogenousUtilities;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.List;

public class POSEquipment extends POSTreeNode
{

    private double capacity;
    private double orCapacity;
    private POSSimulationModel simulationModel;
    private List<POSExogenous> exogenousList;

    /**
     * No-argument form used before restore; capacities stay 0 and the model and list stay null
     * until restore fills them.
     */
    public POSEquipment()
    {
    }

    public POSEquipment(String name)
    {
        this(name, name);
    }

    public POSEquipment(String name, String nick)
    {
        super(name, nick);
        this.minToWork = 0;
        orCapacity = 1.;
        capacity = 1.;
        // orTuples and nickname are inherited from POSTreeNode and must already be set by the
        // super constructor.
        simulationModel = new POSSimulationModel(nick, orTuples);
    }

    public POSEquipment(Subsystem ss)
    {
        super(ss);
        this.minToWork = 0;
        // The subsystem must be an Equipment; any other kind fails with ClassCastException.
        Equipment eq = (Equipment) ss;
        orCapacity = eq.getUserCapacidadProductiva();
        // Non-positive user capacities fall back to 1, so 0 or -5 both become 1.0 and capacity
        // starts equal to it.
        orCapacity = (orCapacity <= 0.) ? 1. : orCapacity;
        capacity = orCapacity;
        simulationModel = new POSSimulationModel(nickname, orTuples);
    }

    @Override
    public boolean isLeaf()
    {
        return true;
    }

    @Override
    public MesNodeType getMesNodeType()
    {
        return MesNodeType.EQUIPMENT;
    }

    @Override
    public boolean isMachine()
    {
        // Equipment is a leaf, never a grouping machine, so these flags are the reverse of
        // POSMachine's.
        return false;
    }

    @Override
    public boolean isEquipment()
    {
        return true;
    }

    @Override
    public POSSimulationModel getSimulationModel()
    {
        return simulationModel;
    }

    public void setSimulationModel(POSSimulationModel simulationModel)
    {
        this.simulationModel = simulationModel;
    }

    public double getOriginalCapacity()
    {
        return orCapacity;
    }

    public void setOriginalCapacity(double orCap)
    {
        this.orCapacity = orCap;
    }

    public double getCapacity()
    {
        return capacity;
    }

    /**
     * Only the current capacity is guarded here; setOriginalCapacity accepts any value.
     */
    public void setCapacity(double capacity)
    {
        if (capacity > 0.)
        {
            this.capacity = capacity;
        } else
        {
            throw new RuntimeException("Capacidad menor o igual a cero");
        }
    }

    public List<POSExogenous> getExogenousList()
    {
        return exogenousList;
    }

    public void setExogenousList(List<POSExogenous> exogenousList)
    {
        this.exogenousList = exogenousList;
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException
    {
        ODBElement e = super.persist(odbc);
        e.setAttribute("orCapacity", orCapacity);
        e.setAttribute("capacity", capacity);
        e.setReference("simulationModel", simulationModel, odbc);
        e.addReferencesGroup("exogenousList", "exogenous", exogenousList, odbc);
        return e;
    }

    @Override
    public String getDescriptorName()
    {
        return "POSEquipment";
    }

    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException
    {
        super.restore(e, odbc);
        // A missing attribute restores as 1.0, matching the constructor default.
        orCapacity = e.getAttributeAsDouble("orCapacity", 1.);
        capacity = e.getAttributeAsDouble("capacity", 1.);
        simulationModel = ((POSSimulationModel) e.getReference("simulationModel", odbc));
        // A fresh list is created before the group is read, so restored entries never mix with a
        // previous list.
        exogenousList = new ArrayList<POSExogenous>();
        e.getReferencesGroup("exogenousList", exogenousList, odbc);
    }

    @Override
    public POSTreeNode duplicate()
    {
        POSEquipment clonEq = (POSEquipment) super.duplicate();
        // The clone always gets minToWork 0, whatever value it inherited from
        // POSTreeNode.duplicate.
        clonEq.minToWork = 0;
        clonEq.orCapacity = orCapacity;
        clonEq.capacity = capacity;
        // The simulation model and exogenous list are copied rather than shared, so editing the
        // clone leaves the original unchanged.
        clonEq.simulationModel = simulationModel.duplicate();
        clonEq.exogenousList = POSExogenousUtilities.duplicateExogenousList(exogenousList);
        return clonEq;
    }
}
