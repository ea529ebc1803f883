/*
 * Prints one cost tuple as a single line on standard output. The date goes through the shared date
 * formatter and the cost through RmesNumberFormat, then come the nick and the order, separated by
 * fixed runs of spaces.
 */
package cl.cgs.rmes.utilities.historic;

import cl.cgs.rmes.imported.tupleManagment.TupleCost;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

public class TupleCostUtilities {

	public static void printCostTuple(TupleCost cTuple) {
		String dateString = DateFormatRmes.getInstance().formatSimple(
				cTuple.getDate());
		String costString = RmesNumberFormat.format(cTuple.getCost());
		String nickString = cTuple.getNick();
		String orderString = cTuple.getOrder();
		System.out.println(" " + dateString + "    " + costString + "  "
				+ nickString + "  " + orderString);

	}

}
