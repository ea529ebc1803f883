/*
 * Merges several competing failures into one composite by capping impacts in two stages. Each
 * input is split into per-macrotype units through CompositeFailureMacro. For each configured
 * macrotype, the units of that macrotype from all inputs are pooled, sorted by
 * FailureComparatorPriorityDefault and kept until their sum reaches the largest impact any input
 * has for that macrotype. The survivors, in macrotype order, are then kept until their sum reaches
 * the largest total impact of any input, and they go into a composite made by RmesFailureCreator
 * for the node and range given through setNode, setFrom and setTo.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.CompositeFailureMacro;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityDefault;
import cl.cgs.rmes.historicCore.util.MacroType;
import cl.cgs.rmes.historicCore.util.MacroTypeUtils;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementacion que consume por importancia y por macrotipo dentro de la importancia.
 * Esto implica mantener todas las RmesFailureUnit (no CF) y realizar el consume sobre esto.
 */
public class RmesPropagationHelperLinearV4 implements RmesPropagationHelperLinear
{
    private List<MacroType> macroTypes;
    private final RmesFailureCreator creator;

    private IMesNode node;
    private int from;
    private int to;

    public RmesPropagationHelperLinearV4()
    {
        this(Configuration.getInstance());
    }
    public RmesPropagationHelperLinearV4(Configuration conf)
    {
        this.creator = new RmesFailureCreatorImpl();
        macroTypes = MacroTypeUtils.createMacrotypes(conf);
    }

    @Override
    public void setOdcActive(boolean odcActive)
    {
        //method: puede ser útil habilitar esto y que la odc se pueda forzar al máximo..
    }
    
    @Override
    public void setNode(IMesNode node)
    {
        this.node = node;
    }
    
    @Override
    public void setFrom(int from)
    {
        this.from = from;
    }

    @Override
    public void setTo(int to)
    {
        this.to = to;
    }

    @Override
    public IFailure process(List<IFailure> fails)
    {
        if (fails == null || fails.isEmpty())
            return null;
        
        if (fails.size()==1) return fails.get(0);
                
        //----------------------------------------
        // r => reconfortante.
        //----------------------------------------
        double maxTotal = 0; 
        
        int n = fails.size();
        CompositeFailureMacro[] mfailures = new CompositeFailureMacro[n];
        
        // One pass does two things. It records in maxTotal the largest input impact, which caps
        // the global stage. It also wraps each input so that its units and impact can be fetched
        // per macrotype.
        for (int i=0;i<n;i++)
        {
            IFailure composite = fails.get(i);
            maxTotal = Math.max(maxTotal, composite.getImpact());
            mfailures[i] = new CompositeFailureMacro(macroTypes, composite);
        }
              
        List<IFailure> runits = new ArrayList();
        //----------------------------------------
        //consumo por macrotipos..
        //----------------------------------------
        for (MacroType mt: macroTypes)
        {
            
            // units pools every unit of the current macrotype across all inputs, and
            // maxImpactMacro becomes the cap for that pool.
            List<IFailure> units = new ArrayList();
            double maxImpactMacro = 0; 

            //juntar todos los tipos que correspondan.
            //ademas, obtener el maxImpact del macro
            for (CompositeFailureMacro c: mfailures)
            {
                List<IFailure> aux = c.getUnits(mt);
                if (aux!=null) units.addAll(aux);
                //-------------------------------------
                //Siempre hay un impacto... excepto para la MC que lo cogió.
                //entonces maxImpactMacro de ese macrotipo es CERO
                //-------------------------------------
                double impactMacro = c.getImpact(mt)!=null? c.getImpact(mt) : 0.0;
                // If no input reports an impact for this macrotype, maxImpactMacro stays 0. The
                // first sorted unit then fails the test below and is kept with impact 0, and the
                // rest of the pool is dropped.
                maxImpactMacro = Math.max(maxImpactMacro, impactMacro);
            }

            
            if (!units.isEmpty())
            {
                
                Collections.sort(units, FailureComparatorPriorityDefault.getInstance());
                double sum = 0.0;
                for (IFailure unit : units)
                {
                    double impact = unit.getImpact();
                    double test = sum + impact;
                    // Example: with cap 0.8 and sorted impacts 0.5, 0.4, 0.3, the 0.5 is kept (sum
                    // 0.5). The 0.4 would make 0.9, so it is cut to 0.3 and the loop stops, and
                    // the 0.3 unit never enters runits. A sum landing exactly on the cap also goes
                    // to the else branch, which leaves that unit's impact unchanged.
                    if (test<maxImpactMacro)
                    {
                        runits.add(unit);
                        sum+=impact;
                    }
                    else
                    {
                        double diff = maxImpactMacro-sum;
                        // setImpact changes the unit object obtained from getUnits itself, not a
                        // copy made here.
                        unit.setImpact(diff);
                        runits.add(unit);
                        break;
                    }
                }
            }
        }

        
        //----------------------------------------
        //consumir goblal
        //----------------------------------------
        
        double sum = 0.0;
        ICompositeFailure composite = creator.createComposite(node, from, to);
        // Macrotypes earlier in configuration order are served first against maxTotal. Example:
        // maxTotal 1.0 and runits impacts 0.6, 0.7 end as 0.6 and 0.4.
        for (IFailure unit : runits)
        {
            double impact = unit.getImpact();
            double test = sum + impact;
            if (test<maxTotal)
            {
                composite.addElement(unit);
                sum+=impact;
            }
            else
            {
                double diff = maxTotal-sum;
                unit.setImpact(diff);
                composite.addElement(unit);
                break;
            } 
        }
        
        // If no macrotype produced units, the composite comes back with no elements rather than
        // null.
        return composite;
    }
}
