/*
 * Builds one composite for a linear node from several failures. SectionProcessor splits them into
 * sections, using a unit comparator bound to the node. For each section, it gathers the units
 * across all inputs whose type matches the section type, where any multicombo unit matches a
 * multicombo section. A single match is added as is, and several matches are merged into a
 * synthetic unit. The composite takes its from and to range from the first input.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.ArrayList;
import java.util.List;

public class RmesPropagationHelperLinearV3 implements RmesPropagationHelperLinear
{
    private final RmesPropagationHelperLinearUnitComparator unitComparator;
    private IMesNode node;

    public RmesPropagationHelperLinearV3()
    {
        this.unitComparator = new RmesPropagationHelperLinearUnitComparator();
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
                
        // The comparator must know the current node before the processor uses it, since the
        // sections are formed during process().
        unitComparator.setLinear(node);
        SectionProcessor processor = new SectionProcessor(fails, unitComparator);
        processor.process();
        
        int from = fails.get(0).getFrom();
        int to = fails.get(0).getTo();
        int n = fails.size();
        int m = processor.getSectionCount();
        
        //armar composite
        RmesFailureComposite composite = new RmesFailureComposite(from, to);
        
        for (int j=0;j<m;j++)
        {
            FailureType sectionType = processor.getSectionType(j);
            
            //obtener RmesFailureUnit de la columna que corresponden al tipo.
            List<RmesFailureUnit> filterUnitsByType = new ArrayList(n);
            for (int i=0;i<n;i++)
            {
                // The processor can yield null for an input in this section, and such cells are
                // skipped.
                RmesFailureUnit unit = processor.getUnit(i, j);
                if (unit == null) continue;
                
                if (sectionType.isMc())
                {
                    if (unit.getType().isMc())
                        filterUnitsByType.add(unit);
                }
                else if (sectionType == unit.getType())
                    filterUnitsByType.add(unit);
            }
            
            //Caso 1: si hay una sola unidad, esa es la verdadera
            if (filterUnitsByType.size() == 1)
            {
                composite.addUnit(filterUnitsByType.get(0));
                continue;
            }
            
            //Casos > 1: se homologa fail, toAux y failureMode
            double  impact = filterUnitsByType.get(0).getImpact();
            
            //tipo (si es multicombo => MCG)
            FailureType ftAux=sectionType;
            
            // Example: in a multicombo section, matches that all share one multicombo type keep
            // that type, while two different multicombo types turn the result into MCG.
            if (sectionType.isMc())
            {
                for (RmesFailureUnit fut : filterUnitsByType)
                {
                    FailureType ft2 = fut.getType();
                    if (!ftAux.equals(ft2))
                    {
                        ftAux = FailureType.MCG;
                        break;
                    }
                }
            }
            
            //failure mode id (si hay mas de uno => fm = "varios TYPE")
            String fm = filterUnitsByType.get(0).getTuple().getFailureModeId();
            
            // Example: failure mode ids "A", null, "A" keep "A", while "A" and "B" become "varios
            // MC" when the merged type is multicombo, or "varios " plus the type name otherwise.
            // Units without an id are ignored. If the first unit has no id, fm stays null whatever
            // the others carry.
            if (fm != null)
            {

                for (RmesFailureUnit fut : filterUnitsByType)
                {
                    String fm2 = fut.getTuple().getFailureModeId();

                    if (fm2 == null)
                    {
                        //las unidades sin failure mode no se comparan
                        continue;
                    }
                    
                    if (!fm.equals(fm2))
                    {
                        String typeStr = ftAux.isMc()? "MC" : ftAux.name();
                        fm = "varios " + typeStr;
                        break;
                    }
                    
                }
                
            }
            
            
            
            //armar unidad sintetica y agregar a composite
            RmesPropagationTuple tuple = new RmesPropagationTuple(to, ftAux);
                                tuple.setFailureModeId(fm);
            
            // The synthetic unit is attributed to the node set via setNode, and its tuple is built
            // from the first input's to value rather than its from value.
            RmesFailureUnit unit = new RmesFailureUnit(node, tuple, impact);
            composite.addUnit(unit);
            
        }
        
        return composite;
    }
}
