/*
 * Ranks failures by descending impact, then by ascending origin date when the odc flag is set,
 * then by the default failure priority. Remaining ties are broken element by element, by
 * descending integer impact. The node and the flag are set through setters before sorting; the
 * node is used only for the plant-origin check.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.utilities.RmesDoubleComparator;

import java.util.Comparator;

public class FailureComparatorLinear implements Comparator<IFailure> {

	private IMesNode node;
	private boolean odcActive;
	private final RmesDoubleComparator dblComparator=new RmesDoubleComparator();
	
	public void setNode(IMesNode node) {
		this.node=node;
	}

	public void setOdcActive(boolean odcActive) {
		this.odcActive = odcActive;
	}

	
	
	@Override
	public int compare(IFailure o1, IFailure o2) {
		int diff=0;

		diff = -dblComparator.compare(o1.getImpact(), o2.getImpact());
		if (diff != 0) {
			return diff;
		}

		// Si se necesita odc
		if (odcActive) {
			// The origin dates are subtracted, so the earlier origin date sorts first.
			diff = o1.getOrDate() - o2.getOrDate();
			if (diff != 0) {
				return diff;
			}
		}

		// orden natural segun prioridad tipos
		diff = FailureComparatorPriorityDefault.getInstance().compare(o1, o2);
		if (diff != 0) {
			return diff;
		}
		
		// tiempo propio
		IFailureUnit[] units1= createUnits(o1);
		IFailureUnit[] units2= createUnits(o2);
		
		int n= o1.getElementCount();
		int m= o2.getElementCount();
		
		int max= Math.max(n,m);
		// A missing element counts as impact 0. For example, elements [3,1] against [3] differ at
		// index 1 (1 against 0), so the first failure sorts earlier.
		for(int i= 0; i < max; ++i){
			int impact1 = (i < n)? units1[i].getImpactInt():0;
			int impact2 = (i < m)? units2[i].getImpactInt():0;
			diff=-(impact1 - impact2);
			
			if (diff != 0) {
				return diff;
			}
		}
		
		
		// Reaching this point means every level tied, so the comparison returns 0.
		return diff;
	}

	private boolean fromPlant(IFailure fail) {
		if(fail instanceof IFailureUnit){
			IFailureUnit unit = (IFailureUnit) fail;
			return HistoricUtilitiesRf.isPlantFail(node, unit);
		}else{
			return false;
		}
	}

	private IFailureUnit[] createUnits(IFailure fail){
		int n= fail.getElementCount();
		IFailureUnit[] units= new IFailureUnit[n];
		for(int i= 0; i < n; ++i){
			units[i]= (IFailureUnit) fail.getElementAt(i);
		}
		return units;
	}
	
}
