package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.RmesFailureComparatorRedundantDefault;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Fallas sin grupo:
 * 	del mismo tipo se arma una falla con la fecha de origen de la primera;
 * 	de distinto tipo se devuelve la primera.
 * 
 * Las fallas son de distintos Grupos:
 * 	se devuelve la primera.
 * 
 * Las fallas son del mismo Grupo (Men-Hc-Hd). Dos casos:
 * 
 * 1) los orDate de las dos más recientes difieren más de REDUNDANT_THRESHOLD
 * 	Última por inicio. 
 *  
 * 2) los orDate están dentro de REDUNDANT_THRESHOLD
 *  Se arma una falla con la fecha de origen de la última del grupo. 
 */
public class RmesPropagationHelperRedundantV3 implements RmesPropagationHelperRedundant {
	/**
	 * Largest orDate gap between the two most recent same-group failures that still merges them;
	 * the unit matches orDate.
	 */
	private final static int REDUNDANT_THRESHOLD = 90;
	
	private Configuration conf;
    private Comparator<IFailure> sorter; 

    public RmesPropagationHelperRedundantV3(Configuration conf) {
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
	
		Iterator<RmesFailureComposite> iterator = fails.iterator();
		RmesFailureComposite first = iterator.next();
		RmesFailureComposite second = iterator.next();
		
		// Group -1 marks a type with no group.
		if( first.getType().getGroup() == -1 ) {
			if( first.getType().sameType( second.getType() ) ) {
				RmesFailureUnit firstUnit = ((RmesFailureUnit)first.getUnits().get(0));
				RmesPropagationTuple fakeTuple = new RmesPropagationTuple(firstUnit.getOrDate(), first.getType() );
				// Unlike V2, the impact comes from the first unit and the type is kept even when
				// it is mc.
				RmesFailureUnit fakeUnit = new RmesFailureUnit(node, fakeTuple, firstUnit.getImpact() );
				RmesFailureComposite confFail = new RmesFailureComposite(first.getFrom(), first.getTo());
				confFail.addUnit(fakeUnit);
				return confFail;
			} else {
				// las fallas son de distinto tipo, asi que devuelvo la primera.
				return first;
				
			}
			
		} else {
			
			if( first.getType().getGroup() == second.getType().getGroup() ) {
				// Las últimas dos son del mismo grupo


				// Recojo todas las fails del mismo grupo.
				List<RmesFailureComposite> failsSameGroup = new ArrayList<>();
				for( RmesFailureComposite fail : fails ) {
					// Group membership is taken from the first failure, which the sort placed
					// ahead of the others.
					if( fail.getType().getGroup() == first.getType().getGroup() ) {
						failsSameGroup.add( fail );
					}
				}
				// Ordeno por orDate descendente
				Collections.sort(failsSameGroup, new Comparator<RmesFailureComposite>() {
					@Override
					public int compare(RmesFailureComposite o1, RmesFailureComposite o2) {
						int orDate1 = ((RmesFailureUnit)o1.getUnits().get(0)).getOrDate();
						int orDate2 = ((RmesFailureUnit)o2.getUnits().get(0)).getOrDate();
						
						// Descending order by orDate; subtraction could overflow for orDates far
						// apart in sign, which int dates here do not reach in practice only if
						// they stay within range.
						return -(orDate1-orDate2);
					}
				});

				// Tomo las dos más recientes del grupo.
				RmesFailureComposite last = failsSameGroup.get(0);
				// At least two entries are guaranteed because first and second are both in this
				// group.
				RmesFailureComposite beforeLast = failsSameGroup.get(1);

				// diferencia entre los orDate de ambas
				int  diff = Math.abs( ( ((RmesFailureUnit)last.getUnits().get(0)).getOrDate() - ((RmesFailureUnit)beforeLast.getUnits().get(0)).getOrDate() ) );
				// Example: orDates 1000 and 1050 differ by 50 and merge; 1000 and 1200 differ by
				// 200 and the most recent is returned alone.
				if( diff > REDUNDANT_THRESHOLD ) {
					return last;
				}
				
				// Armo la falla redundante con la fecha de origen de la última.
				RmesFailureUnit lastUnit = ((RmesFailureUnit)last.getUnits().get(0));
				
				// los mc se propagan como MCG
				FailureType fakeType = first.getType().isMc() ? FailureType.MCG : first.getType();
				RmesPropagationTuple fakeTuple = new RmesPropagationTuple(lastUnit.getOrDate(), fakeType );
				
				// The merged failure uses the most recent unit's date and impact and that
				// failure's from and to.
				RmesFailureUnit fakeUnit = new RmesFailureUnit(node, fakeTuple, lastUnit.getImpact() );
				
				RmesFailureComposite confFail = new RmesFailureComposite(last.getFrom(), last.getTo());
				confFail.addUnit(fakeUnit);
				
				return confFail;
			
			} else {
				
				// las últimas dos son de distinto grupo, asi que devuelvo la primera.
				return first;

				
			}
		}
	}
}
