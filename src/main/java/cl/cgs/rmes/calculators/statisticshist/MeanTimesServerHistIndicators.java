/*
 * Builds a fixed table of plugin indicators for mean-time statistics, two per MeanTimesCategory:
 * the MTT indicator at an even index and the MTB indicator at the next odd index. The constructor
 * fills both the array and a reverse map from indicator to index. Callers can then find an
 * indicator by category and kind, by position, or find the position of a given indicator.
 * getPiIndex computes positions from the enum ordinal, so it only stays correct while the
 * constructor keeps adding the two indicators in this order.
 */
package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.historicCore.indicator.manager.MtbIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.MttIndicator;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeanTimesServerHistIndicators implements IContainerIndicators
{
	private PluginIndicator[] piArray;
	private Map<PluginIndicator, Integer> piToIndex;
	
	public MeanTimesServerHistIndicators()
	{
		final String mainkey = "mes.statisticshist."; 
		MeanTimesCategory [] values = MeanTimesCategory.values();
		// Sized for exactly two entries per category, so the loop fills every slot.
		piArray = new PluginIndicator[ values.length * 2 ];
		piToIndex = new HashMap<PluginIndicator, Integer>();
		int i = 0, index = 0;
		String mtt, mtb;

		// Por cada categoría se agrega primero el indicador MTT y luego el MTB
		for ( MeanTimesCategory category : values )
		{
			// Takes the current counter and then advances it, so a category with ordinal 1 puts
			// MTT at 2 and MTB at 3.
			index = i++;
			mtt = category.getMttSymbol();
			piArray[index] = new PluginIndicator( mainkey + mtt, mtt, new MttIndicator( category ) );
			piToIndex.put( piArray[ index ], index ); 
			
			index = i++;
			mtb = category.getMtbSymbol();
			piArray[index] = new PluginIndicator( mainkey + mtb, mtb, new MtbIndicator( category ) );
			piToIndex.put( piArray[ index ], index ); 
		}
	}
	
	public PluginIndicator getPluginIndicator( MeanTimesCategory category, boolean mtt )
	{
		int index = getPiIndex( category, mtt );
		return piArray[index];
	}
	
	public int getPiIndex( MeanTimesCategory category, boolean mtt )
	{
		// Mirrors the constructor's order: ordinal 2 gives 4 for MTT and 5 for MTB.
		return mtt?category.ordinal()*2:category.ordinal()*2 + 1;
	}
	
	public int getPiIndex( PluginIndicator pi )
	{
		// Unboxing the Integer throws NullPointerException when pi is not a key of this map.
		return piToIndex.get( pi );
	}

	@Override
	@Deprecated
	public List<PluginIndicator> getOrderIndicators()
	{ 
		List<PluginIndicator> list = new ArrayList<PluginIndicator>(); 
		list.addAll(Arrays.asList( piArray ) );
		return list;
	}
	
	@Override
	public PluginIndicator[] getOrderIndicatorsArray()
	{
		// Returns the internal array itself, so a caller's writes change this object's indicators.
		return piArray;
	}

	public int getPluginIndicatorCount()
	{
		return piArray.length;
	}

	@Override
	public PluginIndicator getPluginIndicator(int i)
	{
		// An index outside the array raises a RuntimeException that names the bad index.
		if ( 0 <= i && i < piArray.length )
			return piArray[i];
		
		throw new RuntimeException( "Indice fuera de rango: " + i );
	}

	@Override
	public MesNumberAxis getAxis(int i)
	{
		return null;
	}

	@Override
	public Color getPlotColor(PluginIndicator pi, boolean isGoal)
	{
		return null;
	}
	
	@Override
	public String getPlotSymbol(PluginIndicator pi)
	{
		return null;
	}

	@Override
	public MesNumberAxis[] getMesNumberAxis()
	{
		return null;
	}

	@Override
	public String getMesAxisName(int axisIndex)
	{
		return null;
	}
}
