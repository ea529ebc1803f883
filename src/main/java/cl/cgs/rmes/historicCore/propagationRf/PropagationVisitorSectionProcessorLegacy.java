/*
 * Splits a set of unit and composite failures into impact sections. It first collects cut points
 * at each unit's impact and at the running totals of each composite's elements. Each element is
 * then cut between consecutive points, the pieces are stored as sectionArray[failure][section],
 * and each section is given the type that the priority comparator ranks first. setCreator must be
 * called before process.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.util.FailureTypeComparatorPriorityDefault;
import cl.cgs.rmes.historicCore.util.MesTupleTypeComparatorPriorityDefault;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class PropagationVisitorSectionProcessorLegacy {

	private RmesFailureCreator creator;

	//Corte que limitan en las distintas secciones. leftR y rightR
	private TreeSet<Double> cuts;
	//Fallas por seccion. cantidad: n = fails * (cuts-1)
	private IFailureUnit[][] sectionArray;
	//Fallas predominantes del arreglo anterior.
	private FailureType[] sectionType;

	public void setCreator(RmesFailureCreator creator) {
		this.creator = creator;
	}

	public void process( List<IFailure> fails ){

		cuts = new TreeSet<>();
		cuts.add( 0D );

		for( IFailure fail : fails ){
			if( fail instanceof IFailureUnit ){
				IFailureUnit unit = (IFailureUnit)fail;
				cuts.add( unit.getImpact() );
			}else{
				ICompositeFailure composite = (ICompositeFailure)fail;
				List<? extends IFailure> units = composite.getElements();
				// Elements are sorted in place by tuple-type priority, then by impact. The second
				// pass reads the same list, so its running totals line up with the cuts.
				Collections.sort(units,
						new Comparator<IFailure>() {
							@Override
							public int compare(IFailure o1, IFailure o2) {
								MesTupleType t1 = o1.getType().getMesTupleType();
								MesTupleType t2 = o2.getType().getMesTupleType();
								int diff = MesTupleTypeComparatorPriorityDefault.getInstance().compare(t1, t2);
								if( diff == 0 ){
									diff = Double.compare(o1.getImpact(), o2.getImpact());
								}
								return diff;
							}
						});
				double accum = 0D;
				for( IFailure unit : units ){
					accum += unit.getImpact();
					cuts.add( accum );
				}
			}
		}

		int n = fails.size();
		// The sections are the gaps between the sorted distinct cut points.
		int m = cuts.size() - 1;

		sectionArray = new IFailureUnit[n][m];
		sectionType = new FailureType[m];

		int i = 0;
		for( IFailure fail : fails ){
			List<IFailure> elements = new ArrayList<>();
			if( fail instanceof IFailureUnit ){
				IFailureUnit unit = (IFailureUnit)fail;
				elements.add(unit);
			}else{
				ICompositeFailure composite = (ICompositeFailure)fail;
				elements.addAll( composite.getElements() );
			}
			double from = 0D;
			double to = 0D;
			int j = 0;
			for( IFailure unit : elements ){
				from = to;
				to += unit.getImpact();
				// For example, a unit of 0.5 and a composite of 0.2 then 0.4 give cuts 0, 0.2, 0.5
				// and 0.6. The unit yields pieces of 0.2 and 0.3 in sections 0 and 1, and leaves
				// section 2 null. The composite yields 0.2 in section 0, then 0.3 and 0.1 in
				// sections 1 and 2.
				SortedSet<Double> subset = cuts.subSet(from, true, to, true);
				Iterator<Double> iteratorSubset = subset.iterator();
				double cutTo = iteratorSubset.next();
				while( iteratorSubset.hasNext() ){
					double cutFrom = cutTo;
					cutTo = iteratorSubset.next();
					double impact = cutTo - cutFrom;
					IFailureUnit fu = creator.createUnitLegacy(null);
					fu.setFrom( unit.getFrom() );
					fu.setTo( unit.getTo() );
					fu.setType(unit.getType());
					// The impact is converted back to the one-million integer scale and truncated.
					fu.setImpactInt((int)(impact * 1000000));
					sectionArray[i][j] = fu;
					if( sectionType[j] == null ){
						sectionType[j] = sectionArray[i][j].getType();
					}else{
						FailureType max = sectionType[j];
						FailureType ft = sectionArray[i][j].getType();
						// A lower comparison result means higher priority, so the section keeps
						// whichever type orders first.
						sectionType[j] = (FailureTypeComparatorPriorityDefault.getInstance().compare(ft, max) < 0) ? ft : max;
					}
					j++;
				}
			}
			i++;
		}

	}

	public int getSectionCount(){
		return sectionType.length;
	}

	public IFailure getUnit( int failIndex, int sectionIndex ){
		return sectionArray[failIndex][sectionIndex];
	}

	public FailureType getSectionType(int sectionIndex){
		return sectionType[sectionIndex];
	}

}
