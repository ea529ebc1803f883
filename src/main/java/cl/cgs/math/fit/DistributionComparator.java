/*
 * Orders fits by descending distance, placing any fit whose distance is infinite or NaN after the
 * finite ones.
 */
package cl.cgs.math.fit;

import java.util.Comparator;

public class DistributionComparator implements Comparator<IFitDistribution> {
 
	@Override
	public int compare(IFitDistribution a, IFitDistribution b) {
		
		Double o1 = a.getDistance();
		Double o2 = b.getDistance();
		
		if(Double.isInfinite(o1))
			return 1;
		if(Double.isNaN(o1))
			return 1;
		
		if(Double.isInfinite(o2))
			return -1;
		if(Double.isNaN(o2))
			return -1;	
		
		return -Double.compare(o1,o2);
	}
	
}
