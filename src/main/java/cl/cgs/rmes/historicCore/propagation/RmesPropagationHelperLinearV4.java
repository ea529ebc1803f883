package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.LinearHelperV4Mode;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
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

public class RmesPropagationHelperLinearV4 implements RmesPropagationHelperLinear {
	private Configuration conf;
	private List<MacroType> macroTypes;
    private final RmesFailureCreator creator                = new RmesFailureCreatorImpl();
    private IMesNode node;
    private int from;
    private int to;

	public RmesPropagationHelperLinearV4(Configuration conf) {
		this.conf = conf;
		this.macroTypes = MacroTypeUtils.createMacrotypes(conf);
	}
	
	@Override
	public void setOdcActive(boolean odcActive) {}

    @Override
    public void setNode(IMesNode node) {
        this.node = node;
    }

    @Override
    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    public void setTo(int to) {
        this.to = to;
	}

    /**
     * Con una sola falla la devuelve tal cual.
     * 
     * Si todas las unidades de \c fails son del mismo tipo (y el modo no es DEFAULT)
     * devuelve la falla de mayor impacto.
     * 
     * De otro modo agrupa las unidades por macrotipo, las ordena por prioridad y
     * las trunca al mayor impacto de ese macrotipo. Luego arma una falla compuesta
     * truncando el total al mayor impacto entre las fallas de entrada.
     */
	@Override
	public IFailure process(List<IFailure> fails) {
		// Caso borde
		if( fails == null || fails.isEmpty() ) {
			return null;
		}
		 
		//
		// 1. Mira si todos los elementos son de la misma subclase.
		//
		if( fails.size() == 1 ) {
			return fails.get(0);
		}
		IFailure f = allFailureAreOfTheSameTypeCase(fails);
		if( f != null ) {
			return f;
		}
		
		
		
		// Upper bound for the composite's total impact: the largest impact among the input
		// failures, e.g. inputs 0.4 and 0.7 give a cap of 0.7.
		double maxTotal = 0;
		
		int n = fails.size();
		
		CompositeFailureMacro[] mfailures = new CompositeFailureMacro[n];
		
		for (int i=0; i<n; i++) {
			IFailure composite = fails.get(i);
			maxTotal = Math.max(maxTotal, composite.getImpact());
			// Each input is wrapped so its units and impact can be read per macrotype in the loop
			// below.
			mfailures[i] = new CompositeFailureMacro(macroTypes, composite);
		}
		
		// Obtengo todas las units
		List<IFailure> runits = new ArrayList<>();
		for (MacroType mt : macroTypes) {
			List<IFailure> units = new ArrayList<IFailure>();
			double maxImpactMacro = 0;
			for (CompositeFailureMacro c : mfailures) {
				List<IFailure> aux = c.getUnits(mt);
				if (aux!=null) {
					units.addAll(aux);
				}
				// A macrotype absent from a failure counts as impact 0, so it never raises the
				// per-macrotype cap.
				double impactMacro = c.getImpact(mt)!=null? c.getImpact(mt): 0;
				maxImpactMacro = Math.max(maxImpactMacro, impactMacro);
			}
			if (!units.isEmpty()) {
	        	// Sorting by priority first means truncation keeps the highest-priority units
	        	// whole and trims or drops the rest.
	        	Collections.sort(units, FailureComparatorPriorityDefault.getInstance());
				double sum = 0;
				for (IFailure unit : units) {
					double impact = unit.getImpact();
					double test = sum + impact; 
					// Units are accepted while the running sum stays below the cap; the unit that
					// reaches it is trimmed to the remainder, e.g. cap 0.5 with units 0.3 and 0.4
					// keeps 0.3 and 0.2, and later units are dropped.
					if (test < maxImpactMacro) {
						runits.add(unit);
						sum+=impact;
					} else {
						double diff = maxImpactMacro - sum;
						// This mutates the caller's unit in place, so the input failures see the
						// reduced impact too.
						unit.setImpact(diff);
						runits.add(unit);
						break;
					}
				}
			}
		}

		double sum = 0;
		// The composite takes node, from and to from the setters, which must be called before
		// process.
		ICompositeFailure composite = this.creator.createComposite(this.node, this.from, this.to);
		for (IFailure unit : runits) {
			// Units trimmed to zero, or within 1e-6 of it, by the per-macrotype step are skipped
			// so they do not enter the composite.
			if (unit.getImpact()>1e-6) {
				double impact = unit.getImpact();
				double test = sum + impact; 
				// Same trimming rule as above, now against maxTotal across all macrotypes, in
				// macroTypes order.
				if (test < maxTotal) {
					composite.addElement(unit);
					sum+=impact;
				} else {
					double diff = maxTotal - sum;
					unit.setImpact(diff);
					composite.addElement(unit);
					break;
				}
			}
		}
		return composite;
	}

    /**
     * Mira todas las fallas que entran por \c fails.
     * Si todas sus unidades son del mismo tipo, devuelve la falla
     * de mayor impacto; si no, o si el modo es DEFAULT, devuelve null.
     */
    private IFailure allFailureAreOfTheSameTypeCase (List<IFailure> fails) {

    	// In DEFAULT mode this shortcut is off and process always builds the composite.
    	LinearHelperV4Mode mode = conf.getConfigurationPropagation().getLinearHelperV4Mode();
    	if (mode == LinearHelperV4Mode.DEFAULT) {
    		return null;
    	}

    	IFailure selectedFailure = null;
		FailureType type = null;
		double maxTotal = 0;
		int n = fails.size();

		boolean areEquals = true;
		// The loop stops after the first failure that contains a mismatched type; selectedFailure
		// may then be incomplete, but it is discarded.
		for (int i=0; i<n && areEquals; i++) {
			IFailure composite = fails.get(i);
			// Strict comparison keeps the earliest failure on ties; if every impact is 0 the
			// result is null and process falls through to the composite.
			if (composite.getImpact()>maxTotal) {
				maxTotal = composite.getImpact();
				selectedFailure = composite;
			}
			for ( IFailure unit : composite.getElements() ) {
				if( type == null ) {
					type = unit.getType();
				} else if( unit.getType() != type ) {
					areEquals = false;
				}
			}
		}

		if( areEquals == false ) {
			return null;
		}
		return selectedFailure;
    }

}
