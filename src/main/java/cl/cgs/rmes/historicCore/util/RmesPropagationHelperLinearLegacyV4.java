/*
 * Merges the failures of parallel paths for one node into a single composite failure. Callers set
 * from, to, node and creator before process; setOdcActive has no effect. Outside the DEFAULT mode,
 * a group whose units all share one type is answered directly with its highest-impact failure.
 * Otherwise each failure is split by macrotype, and units pooled across failures are kept per
 * macrotype up to the largest impact any one failure has for that macrotype. A second pass over
 * the result caps it at the largest total impact, and the kept units are grouped by type into one
 * composite.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.LinearHelperV4Mode;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RmesPropagationHelperLinearLegacyV4 implements RmesPropagationHelperLinearLegacy {

    private Configuration conf;
    private List<MacroType> macroTypes;

    private RmesFailureCreator creator;

    /**
     * Inicio de la falla compuesta resultante
     */
    private int from;
    /**
     * Fin de la falla compuesta resultante
     */
    private int to;
    /**
     * Nodo para el cual se calculan las fallas propagadas
     */
    private IMesNode node;


    /**
     * Uses the shared Configuration instance.
     */
    public RmesPropagationHelperLinearLegacyV4() {
    	this(Configuration.getInstance());
    }

    public RmesPropagationHelperLinearLegacyV4(Configuration conf) {
        this.conf = conf;
        this.macroTypes = MacroTypeUtils.createMacrotypes(conf);

    }

    @Override
    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    public void setTo(int to) {
        this.to = to;
    }

    @Override
    public void setNode(IMesNode node) {
        this.node = node;
    }

    @Override
    public void setOdcActive(boolean odcActive) {
    }

    @Override
    public void setCreator(RmesFailureCreator creator) {
        this.creator = creator;
    }

    /**
     * Reduce la lista de fallas a una sola falla compuesta, limitando el impacto por macrotipo
     * y el impacto total al maximo de las fallas recibidas.
     */
    @Override
    public IFailure process(List<IFailure> fails) {
        if (fails == null || fails.isEmpty()) {
            return null;
        }

        if(fails.size() == 1){
            // A single failure is passed through without any capping.
            return PropagationUtils.returnFailLegacy(fails.get(0));
        }

        
        IFailure f = allFailureAreOfTheSameTypeCase(fails);
        if(f != null){
        	return f;
        }
        // Largest impact among the input failures, used as the cap for the final total.
        double maxTotal = 0; 
        

        int n = fails.size();	                    
        CompositeFailureMacro[] mfailures = new CompositeFailureMacro[n];

        for(int i=0; i < n; i++){
            IFailure composite = fails.get(i);
            maxTotal = Math.max(maxTotal, composite.getImpact());
            mfailures[i] = new CompositeFailureMacro(macroTypes, composite);
        }

        List<IFailure> runits = new ArrayList<>();

        for(MacroType mt: macroTypes){
            List<IFailure> units = new ArrayList<>();
            double maxImpactMacro = 0;
            for(CompositeFailureMacro c: mfailures){
                List<IFailure> aux = c.getUnits(mt);
                if(aux != null){
                    units.addAll(aux);
                }
                // A failure with nothing in this macrotype contributes an impact of 0.
                double impactMacro = (c.getImpact(mt) != null) ? c.getImpact(mt) : 0; 
                maxImpactMacro = Math.max(maxImpactMacro, impactMacro);
            }

            if(!units.isEmpty()) {
                // Example: a per-macrotype cap of 5 with sorted impacts 3 and 4 adds the 3 (sum
                // 3), then sets the 4 to 2 and stops, for a total of 5. Units after the break are
                // dropped. A cap of 0 keeps only the first unit, with impact 0.
                Collections.sort(units, FailureComparatorPriorityDefault.getInstance());   
                double sum = 0;	
                for(IFailure unit: units){
                    double impact = unit.getImpact();
                    double test = sum + impact;
                    // The strict comparison sends a unit that reaches the cap exactly to the else
                    // branch, where diff equals its own impact, so its value is unchanged.
                    if(test < maxImpactMacro){
                        runits.add(unit);	
                        sum += impact;
                    }else{
                        double diff = maxImpactMacro - sum;
                        // setImpact changes the unit object, which the caller's failures may also
                        // hold.
                        unit.setImpact(diff);
                        runits.add(unit);
                        break;
                    }
                }
            }

        }
        // This pass runs in macroTypes order, so when the total exceeds maxTotal, the macrotypes
        // listed earlier are kept first and the rest are dropped. Example: maxTotal 6 with kept
        // impacts 4, 3 and 2 yields 4 then 2.
        double sum = 0;
        List<IFailure> aux = new ArrayList<>();
        for(IFailure unit: runits){
            double impact = unit.getImpact();
            double test = sum + impact;
            if(test < maxTotal){
                aux.add(unit);
                sum += impact;
            }else{
                double diff = maxTotal - sum;
                unit.setImpact(diff);
                aux.add(unit);
                break;
            }
        }

        Map<FailureType, Integer> map = PropagationUtils.createTypeToImpactMapLegacy(aux);
        ICompositeFailure composite = PropagationUtils.createCompositeLegacy(creator, node, from, to, map);
        return PropagationUtils.returnFailLegacy(composite);	
    }


    /**
     * Returns null in the DEFAULT mode or when any two units differ in type. Otherwise it returns
     * the input failure with the strictly highest impact, which is the first one on ties. That
     * failure is returned as is, without returnFailLegacy. If no impact is above 0,
     * selectedFailure stays null and process takes the general path.
     */
    private IFailure allFailureAreOfTheSameTypeCase(List<IFailure> fails) {
    	if(conf.getConfigurationPropagation().getLinearHelperV4Mode() == LinearHelperV4Mode.DEFAULT) {
    		return null;
    	}
		IFailure selectedFailure = null;
		FailureType type = null;
		double maxTotal = 0; 

		int n = fails.size();
		boolean areEquals = true; 
		// The scan stops at the first type mismatch, since a mixed group returns null regardless
		// of the maximum found so far.
		for(int i=0; i < n && areEquals ; i++){
	    	IFailure fail = fails.get(i);
	    	
	    	if(fail.getImpact() > maxTotal) {
	    		maxTotal = fail.getImpact();
	    		selectedFailure = fail;
	    	}
	    	
	    	// Each element of a composite is compared, so one composite with mixed types already
	    	// ends the shortcut.
	    	if(fail.isComposite()) {
	    		for(IFailure unit: fail.getElements()) {
			    	if(type == null) {
			    		type = unit.getType();
			    	}else {
			    		if(unit.getType() != type) {
			    			areEquals = false;
			    		}
			    	}
	    		}
	    	}else {
		    	if(type == null) {
		    		type = fail.getType();
		    	}else {
		    		if(fail.getType() != type) {
		    			areEquals = false;
		    		}
		    	}

	    	} 
    	}
		
		if(!areEquals) {
			return null;
		}else {
			return selectedFailure;
		}
	}


}
