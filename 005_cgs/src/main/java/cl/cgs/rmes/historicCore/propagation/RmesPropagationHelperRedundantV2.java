/*
 * Chooses one failure for a redundant node. It sorts the caller's list in place by redundant
 * priority, then compares the types of the two leading entries. When they match, a fresh one-unit
 * composite stands in for the head; otherwise the head itself is returned. The failBreakCount
 * argument is not read.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityRedundant;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RmesPropagationHelperRedundantV2 implements RmesPropagationHelperRedundant
{
    /**
     * Ordena las fallas por prioridad redundante y entrega la primera.
     * Si las dos primeras son del mismo tipo, entrega una falla sintetica con una sola
     * unidad de ese tipo (MCG si es multicombo).
     */
    @Override
    public RmesFailureComposite process(List<RmesFailureComposite> fails, IMesNode node, int failBreakCount)
    {
            
        if (fails.size()==1) return fails.get(0);
              
        Collections.sort(fails, FailureComparatorPriorityRedundant.getInstance());
                
        RmesFailureComposite fSel;      
        Iterator<RmesFailureComposite> iterator = fails.iterator();
        // At least two entries are read here, which is reached only after the single-entry
        // shortcut has returned.
        RmesFailureComposite first = iterator.next();
        RmesFailureComposite second = iterator.next();
        
        if (first.getType().sameType(second.getType()))
        {
            RmesFailureUnit firstUnit = first.getUnits().get(0);
            FailureType fakeType = first.getType().isMc()? FailureType.MCG : first.getType();
            RmesPropagationTuple fakeTuple = new RmesPropagationTuple(firstUnit.getOrDate(), fakeType);
            RmesFailureUnit confUnit = new RmesFailureUnit(node,fakeTuple, first.getImpact());
            RmesFailureComposite confFail = new RmesFailureComposite(first.getFrom(), first.getTo());
            confFail.addUnit(confUnit);
            fSel = confFail;
        }
        else
            fSel = first;
                
        return fSel;
    }
    
    
    
}
