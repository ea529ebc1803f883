/*
 * Selects the failure for a redundant node only when enough inputs are complete outages. It scans
 * the first failBreakCount entries and counts those whose first element has an impact within
 * 0.0001 of 1. Once the count reaches failBreakCount, it sorts the list in place with the
 * redundant priority comparator chosen by the configured propagation version and returns the head;
 * otherwise the result is null. A single input is returned as is.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityRedundant;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityRedundantV10;
import cl.cgs.rmes.properties.Configuration;

import java.util.Collections;
import java.util.List;

public class RmesPropagationHelperRedundantV1 implements RmesPropagationHelperRedundant
{

    @Override
    public RmesFailureComposite process(List<RmesFailureComposite> fails, IMesNode node, int failBreakCount)
    {
       
                
        if (fails.size()==1) return fails.get(0);
        
        
        //Buscamos  "failBreakCount", si se encuentra,
        //se entrega la primera posicion de la lista ordenda por cross.
     
        
        int acum = 0;
        RmesFailureComposite fSel = null;
        for (int i=0;i<failBreakCount;i++)
        {
            IFailure fail = fails.get(i);

            double imp = fail.getElementAt(0).getImpact();

            // Only the first failBreakCount entries are scanned, so the count reaches
            // failBreakCount only when every one of them is a full outage. For example, with
            // failBreakCount 2, impacts 1.0 and 0.99995 both count, while 1.0 and 0.5 give null.
            if(Math.abs(1-imp) < 0.0001)
            {
                acum++;
                if (acum>=failBreakCount)
                {
                    // The propagation version is read from the global Configuration at the moment
                    // of selection. V10 uses its own comparator and every other version uses the
                    // default one.
                    PropagationVersion version = Configuration.getInstance().getConfigurationPropagation().getPropagationVersion();
                    if (version == PropagationVersion.V10)
                        Collections.sort(fails, FailureComparatorPriorityRedundantV10.getInstance());
                    else
                        Collections.sort(fails, FailureComparatorPriorityRedundant.getInstance());
                    
                    fSel = fails.get(0);
                    break;
                }
            }
        }
        
        return fSel;
    }
    
    
    
}
