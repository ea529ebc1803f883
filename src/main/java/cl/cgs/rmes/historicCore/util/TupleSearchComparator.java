/*
 * Orders tuples by ascending getFrom value; equal starts compare as zero.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.imported.Tuple;

import java.util.Comparator;

/**
 *
 * <b>TupleSearchComparator</b><br>
 *
 */
public class TupleSearchComparator implements Comparator<Tuple>
{

	@Override
	public int compare(Tuple o1, Tuple o2)
	{
		return o1.getFrom()-o2.getFrom();
	}

}
