/*
 * Picks the leading failure at a linear node with FailureComparatorLinear, using the ODC flag and
 * node set before process, and sorts the caller's list in place. When the two best entries share a
 * type, it returns a new one-unit composite that stands for both, with a multicombo type merged
 * into MCG, instead of the head. setFrom and setTo have no effect.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.FailureComparatorLinear;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RmesPropagationHelperLinearV2 implements RmesPropagationHelperLinear
{
    private final FailureComparatorLinear comparatorLinear;
    private boolean odcActive;
    private IMesNode node;

    public RmesPropagationHelperLinearV2()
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
                
        // The shared comparator is refreshed from this helper's fields on every call, so later
        // setter calls affect the next sort.
        comparatorLinear.setOdcActive(odcActive);
        comparatorLinear.setNode(node);
        Collections.sort(fails, comparatorLinear);
        Iterator<? extends IFailure> iterator = fails.iterator();
        IFailure first = iterator.next();
        IFailure second = iterator.next();
        
        //homologar falla en multicombo
        if (first.getType().sameType(second.getType()))
        {
            FailureType confType = first.getType().isMc()? FailureType.MCG : first.getType();
            RmesPropagationTuple confTuple = new RmesPropagationTuple
                                                    (first.getFrom(), confType);
            RmesFailureUnit confUnit = new RmesFailureUnit(node,confTuple, first.getImpact());
            RmesFailureComposite confFail = new RmesFailureComposite(first.getFrom(), first.getTo());
            confFail.addUnit(confUnit);
            return confFail;
        }
        
        return first;
        
    }
}
