/*
 * Holds one machine's main flow: an active flag, a value kept above zero by setValue, and a
 * distribution container. persist and restore round-trip only the flag and the value under the
 * POSMainFlowData element. When those attributes are missing, restore falls back to inactive and
 * 1.0, which matches the constructor defaults. The container is never stored, and duplicate gives
 * the copy its own new default container.
 */
package cl.cgs.pos.ide.model.flow;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.pos.ide.model.simulation.confPanel.POSDistContainer;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * Representa los flujos principales existentes en cada equipo. Posee un
 * atributo que establece si dicho flujo es activo o no.
 *
 */
public class POSFlow implements ODBPersistent
{

    private boolean active;
    private double value;
    private POSDistContainer distCont;

    public POSFlow()
    {
        // A new flow starts inactive with value 1.0, so it already passes the positive-value rule
        // before setValue is ever called.
        this.active = false;
        this.value = 1.0;
        this.distCont = new POSDistContainer(ContinuousDistributionFactory.getDefault(), "Default");
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public double getValue()
    {
        return value;
    }

    public void setValue(double flowValue)
    {
        // Zero is rejected along with negatives, so passing 0.0 throws here; restore assigns the
        // field directly and skips this check.
        if (flowValue <= 0.0)
        {
            throw new RuntimeException("Flujo menor o igual a cero: " + flowValue);
        }
        this.value = flowValue;
    }

    public POSDistContainer getDistributionContainer()
    {
        return distCont;
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException
    {
        // The element is named by getDescriptorName, so restore relies on receiving an element
        // written under that same name.
        ODBElement e = odbc.createElement(getDescriptorName());
        e.setAttribute("active", active);
        e.setAttribute("value", value);
        return e;
    }

    @Override
    public String getDescriptorName()
    {
        return "POSMainFlowData";       //NOI18N
    }

    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException
    {
        this.active = e.getAttributeAsBoolean("active", false);
        this.value = e.getAttributeAsDouble("value", 1.0);
    }

    @Override
    public String toString()
    {
        String activeStr = active ? Keys.Si : Keys.No;
        String valuetStr = RmesNumberFormat.format(3, value);
        // Only an active flow shows its number; an inactive flow shows three dashes no matter what
        // value it holds.
        return active ? valuetStr : "---";
    }

    public POSFlow duplicate()
    {
        // Starting from the default constructor gives the clone a new distribution container, so
        // the original's container is not shared with it.
        POSFlow clonFlow = new POSFlow();
        clonFlow.active = active;
        clonFlow.value = value;
        return clonFlow;
    }
}
