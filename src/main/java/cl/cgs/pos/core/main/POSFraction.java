/*
 * Grouping node whose children each carry an impact, set either manually or from flow according to
 * impactMode. Unlike POSLinear, it takes minToWork from the source FractionMachine when built from
 * a subsystem. persist stores the mode by enum name, and restore defaults it to MANUAL.
 * getImpactSumatory totals the children's impacts.
 */
package cl.cgs.pos.core.main;

import cl.cgs.rmes.common.FractionMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

/**
 * Entidad de agrupamiento fraccional; el impacto de sus hijos puede fijarse
 * manualmente o según el flujo.
 *
 */
public class POSFraction extends POSMachine
{
    private POSImpactMode impactMode;

    public POSFraction()
    {
    }

    public POSFraction(String name)
    {
        this(name, name);
    }

    public POSFraction(String name, String nick)
    {
        super(name, nick);
        this.minToWork = 0;
        // New fractions always start in MANUAL mode, including those built from a subsystem.
        impactMode = POSImpactMode.MANUAL;
    }

    public POSFraction(Subsystem ss)
    {
        super(ss);
        // The subsystem must be a FractionMachine, or this cast throws ClassCastException.
        FractionMachine fm = (FractionMachine) ss;
        this.minToWork = fm.getMinToWork();
        impactMode = POSImpactMode.MANUAL;
    }

    @Override
    public MesNodeType getMesNodeType()
    {
        return MesNodeType.FRACTION;
    }

    public POSImpactMode getImpactMode()
    {
        return impactMode;
    }

    public void setImpactMode(POSImpactMode impactMode)
    {
        this.impactMode = impactMode;
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException
    {
        ODBElement e = super.persist(odbc);
        e.setAttribute("impactMode", impactMode.name());
        return e;
    }

    @Override
    public String getDescriptorName()
    {
        return "POSFraction";
    }

    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException
    {
        super.restore(e, odbc);
        String imStr = e.getAttribute("impactMode", POSImpactMode.MANUAL.name());
        impactMode = POSImpactMode.valueOf(imStr);
    }

    @Override
    public POSTreeNode duplicate()
    {
        POSFraction clonFrac = (POSFraction)super.duplicate();
        // minToWork is copied explicitly, so the clone keeps the source value.
        clonFrac.minToWork = minToWork;
        clonFrac.impactMode = impactMode;
        return clonFrac;
    }

    public double getImpactSumatory()
    {
        // With no children the sum is 0; impacts 0.25, 0.5 and 0.25 give 1.0.
        double sum = 0;
        for(POSTreeNode child:childs)
        {
            sum += child.getImpact();
        }
        return sum;
    }

}
