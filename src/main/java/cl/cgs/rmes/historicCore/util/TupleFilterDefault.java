/*
 * Filter that accepts every tuple and ignores the node it is given, so no imported data is
 * dropped.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.imported.Tuple;

public class TupleFilterDefault implements TupleFilter
{

	@Override
	public boolean accept(Tuple data)
	{
		return true;
	}

	@Override
	public void setNode(IMesNode node)
	{
		
	}

}
