package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.RmesFailureComparatorRedundantDefault;
import cl.cgs.rmes.properties.Configuration;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RmesPropagationHelperRedundantV2 implements RmesPropagationHelperRedundant {
	private Configuration conf;
    private Comparator<IFailure> sorter; 

    public RmesPropagationHelperRedundantV2(Configuration conf) {
    	this.conf = conf;
    	this.sorter = this.sorter = new RmesFailureComparatorRedundantDefault(conf);
    }

	@Override
	public RmesFailureComposite process(List<RmesFailureComposite> fails, IMesNode node, int failBreakCount) {
		
		// Debe propagar todas
		if(fails.size() == 1) {
			return fails.get(0);
		}

		// se ordenan todas de modo que las de distintas fechas queden juntas.
		// Esta version considera que las fallas tengan un solo elemento.
		Collections.sort(fails, this.sorter);
	
		// Precondition: at least two failures; an empty list throws at the second next call.
		Iterator<RmesFailureComposite> iterator = fails.iterator();
		RmesFailureComposite first = iterator.next();
		RmesFailureComposite second = iterator.next();
		
		// Only the two first failures after sorting decide the outcome; the rest are ignored.
		if( first.getType().sameType( second.getType() ) ) {
			// Se crea una nueva falla con la fecha de ORIGEN
			// de la primera.
			RmesFailureUnit firstUnit = first.getUnits().get(0);

			// los mc se propagan como MCG
			FailureType fakeType = first.getType().isMc() ? FailureType.MCG : first.getType();
			
			// The new failure keeps the original date of the first failure's first unit but takes
			// the full composite impact.
			RmesPropagationTuple fakeTuple = new RmesPropagationTuple(firstUnit.getOrDate(), fakeType );
			RmesFailureUnit confUnit = new RmesFailureUnit(node, fakeTuple, first.getImpact() );
			

			RmesFailureComposite confFail = new RmesFailureComposite(first.getFrom(), first.getTo());
			confFail.addUnit(confUnit);
			
			return confFail;
		} else  {
			return first;
		}
	}
}
