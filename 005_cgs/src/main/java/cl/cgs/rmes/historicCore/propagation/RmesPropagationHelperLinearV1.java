/*
 * Picks one failure out of several competing at a linear node. It sorts the caller's list in place
 * with a FailureComparatorLinear set up from the ODC flag and node, then returns the head.
 * setOdcActive and setNode should be called before process, because their current values are
 * pushed into the comparator on every call. setFrom and setTo have no effect here.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.FailureComparatorLinear;

import java.util.Collections;
import java.util.List;

public class RmesPropagationHelperLinearV1 implements RmesPropagationHelperLinear
{
    private final FailureComparatorLinear comparatorLinear;
    private boolean odcActive;
    private IMesNode node;

    public RmesPropagationHelperLinearV1()
    {
        this.comparatorLinear = new FailureComparatorLinear();
        this.odcActive = false;
        this.node = null;
    }

    @Override
    public void setOdcActive(boolean odcActive)
    {
        this.odcActive = odcActive;
    }
    
    @Override
    public void setNode(IMesNode node)
    {
        this.node = node;
    }
    
    @Override
    public void setFrom(int from)
    {
        
    }
    
    @Override
    public void setTo(int to)
    {
        
    }
    
    @Override
    public IFailure process(List<IFailure> fails)
    {
        if (fails == null || fails.isEmpty())
            return null;
        
        if (fails.size()==1) return fails.get(0);
                
        // The comparator instance is reused across calls, so its flag and node are refreshed
        // before each sort rather than fixed at construction.
        comparatorLinear.setOdcActive(odcActive);
        comparatorLinear.setNode(node);
        Collections.sort(fails, comparatorLinear);
        IFailure f = fails.get(0);
        return f;
    }
}
