/*
 * Expands yearly-repeating maintenance entries into down-time tuples tagged TupleType.DO, one per
 * entry for each year from 2000 to 2000 + years - 1, grouped by year. For example, 3 entries over
 * 2 years give 6 tuples. A null or empty list, or years of zero or less, gives an empty list.
 */
package cl.cgs.pos.ide.model.maintenance;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.historic.TupleFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class POSMaintenancePlanUtilities {
	public static List<Tuple> create( List<POSMaintenance> detentionList, int years ) {
		List<Tuple> plantDetList = new ArrayList<Tuple>();
		
		if ( ( detentionList != null ) && ( detentionList.size() > 0 ) ) {
			int baseYear = 2000;
			
			for ( int i = baseYear; i < baseYear + years; i++ ) {
				
				for ( POSMaintenance d : detentionList ) {
					Date realDate = d.getCyclicDate().getDate( i );
					double durInHours = d.getDurationInHours();
					IInterval interval = IntervalFactory.create( realDate, durInHours );
					plantDetList.add( TupleFactory.create( interval, TupleType.DO ) );
				}
			}
		}
		
		return plantDetList;
	}
}
