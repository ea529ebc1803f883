/*
 * Builds a stacked bar chart of maintenance-mix indicators for a list of subsystems, one bar per
 * subsystem and one stacked segment per selected maintenance type. createChart first trims the
 * subsystem list with limitSS. It then fills a category dataset through createDataset, builds the
 * title through factoryName, and finally styles the renderer: label and axis formats, per-type
 * colours, bar look and a width rule. The selection flags and percentual mode of MixInputData
 * drive all three helpers, so the series created, the indicators read and the title words all
 * follow the same flags.
 */
package cl.cgs.mixmaintenance.ide.chart;

import cl.cgs.rmes.calculators.mixmaint.MixMainIndicators;
import cl.cgs.rmes.calculators.mixmaint.ui.MixInputData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.IChartDrawCriteria;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Color;
import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;

/**
 * Holds no state; each createChart call builds a new dataset, chart and renderer, so charts never
 * share series or paint settings.
 */
public class MixChartCreator {
	
	
	/**
	 * Create a ChartPanel and return it
	 * @param pluginData
	 * @param ssList
	 * @param useNames
	 * @param hoursType
	 * @param limit
	 * @param mid
	 * @param parent
	 * @return
	 */
	public MesChartPanel createChart( 
			PluginCalculatorSimpleData pluginData,
			List<? extends Subsystem>ssList,
			boolean useNames, boolean hoursType, int limit, 
			MixInputData mid,
			Window parent){
		
		// Cut SS, by limit
		List<? extends Subsystem> cuttedSsList = limitSS(ssList, limit);
		
		// The same localized word serves as the title suffix and as the range-axis label.
		String typeStr = hoursType?Keys.get("Horas"):Keys.get("Cantidad");
		
		// Dataset
		final MesCategoryDataset dataset =
				createDataset(pluginData, cuttedSsList, useNames, hoursType, mid);
		
		// set the title
		String title = factoryName(mid);
		
		// Create basic chart
		MesCategoryChart mesChart = new MesCategoryChart();
		// For example, with only MC selected and hoursType true, the title is the "Mix_MC" text, a
		// space, then the "Horas" text. When factoryName returns an empty string, the title starts
		// with the space.
		mesChart.setTitle(title + " " + typeStr);
		
		// Create an axis and add it to the chart
		MesNumberAxis axisRange = 
				mid.usePercentual()?
						MesAxisFactory.createPorcentualAxis( 2 ):
						MesAxisFactory.createDefaultAxis();
		// Percentual mode pairs this axis with the PER_ indicators that createDataset reads in
		// that same mode, so the axis scale and the values agree.
		mesChart.addRangeAxis(axisRange, typeStr);
		
		// Create a stacked bar renderer and add it to the chart
		MesCategoryRendererI stackedBarRenderer = MesCategoryRendererFactory.createStackedBarRenderer();
		
		// Add dataset to the new axis and assign the new stacked bar renderer
		mesChart.addDataset(axisRange, dataset, stackedBarRenderer);
		
		// subtitle
		String name =(cuttedSsList.size()==1)?cuttedSsList.get(0).getName():Utilities.getString("Seleccion_de_multiples_equipos");
		// Shows the subsystem's own name only when exactly one subsystem survives the limit. Zero
		// or several subsystems both get the multiple-selection label.
		mesChart.addSubtitle( name );
		
		// add numbers on the bars
		if(mid.usePercentual()){
			
			// In both branches "{2}" puts each segment's value on the bar in white; only the
			// number format differs, percent with one decimal here.
			stackedBarRenderer.getRenderer().setBaseItemLabelsVisible( true );
			stackedBarRenderer.getRenderer().setBaseItemLabelGenerator( new StandardCategoryItemLabelGenerator( 
					"{2}", RmesNumberFormat.getPercentualDecimalFormat( 1 ) ) );
			
			// The axis ticks use the same format as the bar labels, so the tick numbers read the
			// same way as the values on the bars.
			axisRange.getAxis().setNumberFormatOverride( RmesNumberFormat.getPercentualDecimalFormat( 1 ) );
			
			stackedBarRenderer.getRenderer().setBaseItemLabelPaint( Color.WHITE );
		}
		else{
			
			// In non-percentual mode the labels and axis show plain values with one decimal.
			stackedBarRenderer.getRenderer().setBaseItemLabelsVisible( true );
			stackedBarRenderer.getRenderer().setBaseItemLabelGenerator( new StandardCategoryItemLabelGenerator( 
					"{2}", RmesNumberFormat.getDecimalFormat( 1 ) ) );
			axisRange.getAxis().setNumberFormatOverride( RmesNumberFormat.getDecimalFormat( 1 ) );
			
			stackedBarRenderer.getRenderer().setBaseItemLabelPaint( Color.WHITE );
		}
		
		// Change color
		List<MesCategorySeries> rowKeyList =
				dataset.getUpdatedJFreeChartDataset().getRowKeys();
		
		// setSeriesPaint takes a row index, so each series name is mapped to its row. Rows follow
		// the order in which createDataset added the series. For example, with only MC and MO
		// selected, MC is row 0 and MO is row 1.
		HashMap<String, Integer> seriesMap = new HashMap<String, Integer>();
		for(int i=0; i<rowKeyList.size();i++ ){
			
			MesCategorySeries serie = rowKeyList.get(i);
			String key = serie.getName();
			
			seriesMap.put(key, Integer.valueOf(i));
		}
		
		// One fixed RGB colour per maintenance type; changing one here changes that type's segment
		// colour in every chart.
		Color mcColor = new Color(27,87,183);
		Color mpColor = new Color(0,151,3);
		Color mpoColor = new Color(201,16,0);
		Color miColor = new Color(117,2,155);
		Color mpcColor = new Color(178, 0, 163);
		Color moColor = new Color(166, 181, 0);
		Color mgpColor = new Color(212, 175, 0);
		Color mcaColor = new Color(255, 96, 0);
		
		Iterator<Entry<String, Integer>> iterator =
				seriesMap.entrySet().iterator();
		
		// Each entry is handled on its own, so the HashMap's iteration order does not matter. A
		// series is painted only when its name equals one of the literal codes below and that
		// type's flag is set; any other series keeps the renderer's default paint.
		while( iterator.hasNext() ) {
			
			Map.Entry<String, Integer> entrySet =
					iterator.next();
			
			String key = entrySet.getKey();
			Integer value = entrySet.getValue();
			if(mid.isMcSelected() && key.equals("MC")){
				stackedBarRenderer.getRenderer().setSeriesPaint(value.intValue(), mcColor);
			}
			if(mid.isMpSelected() && key.equals("MP")){
				stackedBarRenderer.getRenderer().setSeriesPaint(value.intValue(), mpColor);
			}
			if(mid.isMpoSelected() && key.equals("MPO")){
				stackedBarRenderer.getRenderer().setSeriesPaint(value.intValue(), mpoColor);
			}
			if(mid.isMiSelected() && key.equals("MI")){
				stackedBarRenderer.getRenderer().setSeriesPaint(value.intValue(), miColor);
			}
			if(mid.isMpcSelected() && key.equals("MPC")){
				stackedBarRenderer.getRenderer().setSeriesPaint(value.intValue(), mpcColor);
			}
			if(mid.isMoSelected() && key.equals("MO")){
				stackedBarRenderer.getRenderer().setSeriesPaint(value.intValue(), moColor);
			}
			if(mid.isMgpSelected() && key.equals("MGP")){
				stackedBarRenderer.getRenderer().setSeriesPaint(value.intValue(), mgpColor);
			}
			if(mid.isMcaSelected() && key.equals("MCA")){
				stackedBarRenderer.getRenderer().setSeriesPaint(value.intValue(), mcaColor);
			}
		}
		
		// set bar appearence
		((BarRenderer)stackedBarRenderer.getRenderer()).setBarPainter(new StandardBarPainter());
		((BarRenderer)stackedBarRenderer.getRenderer()).setShadowVisible( false );
		((BarRenderer)stackedBarRenderer.getRenderer()).setDrawBarOutline(false);
		
		// set max bar width
		((BarRenderer)stackedBarRenderer.getRenderer()).setMaximumBarWidth( 0.15 );
		((BarRenderer)stackedBarRenderer.getRenderer()).setBarPainter( new StandardBarPainter() );
		
		// Get domain axis
		mesChart.getDomainAxis().setTickLabelFont( new Font("Sans-serif", Font.PLAIN, 12));
		
		// Widens the chart once there are many categories, so bars and labels stay readable
		// instead of being squeezed.
		mesChart.setDrawCriteria( new IChartDrawCriteria() {
			
			@Override
			public Integer getWidth() {
				
				// With no series, meaning nothing was selected, no width is given.
				List<MesSeriesI> series = dataset.getSeries();
				if( series == null || series.isEmpty() ){
					
					return null;
				}
				
				// The first series' item count serves as the category count, because createDataset
				// adds one item per subsystem to every selected series.
				MesSeriesI serieFirst = dataset.getSeries().get( 0 );
				int n = serieFirst.getItemCount();
				
				// For example, 20 subsystems give 20 * 45 = 900; 15 or fewer give null.
				if( n > 15 ){
					
					return n * 45;
				}
				
				return null;
			}
			
			@Override
			public Integer getHeight() {
				
				// The height is never set here and always returns null.
				return null;
			}
		} );
		
		// Get chart
		JFreeChart chart = mesChart.getChart();
		
		// Reduce the domain axis margins
		chart.getCategoryPlot().getDomainAxis().setLowerMargin( 0.005 );
		// A margin of 0.005 on each side is half a percent of the axis length in JFreeChart, so
		// the first and last bars sit close to the plot edges.
		chart.getCategoryPlot().getDomainAxis().setUpperMargin( 0.005 );
		
		// generate panel
		return new MesChartPanel( parent, mesChart );
	}
	
	
	/**
	 * Create the dataset to use in the current graph
	 * @param pluginData
	 * @param ssList
	 * @param useNames - if true, these series are named by the 
	 * name property of Subsystem, otherwise, these are named
	 * by the nickname
	 * @param hoursType - if true construct and dataset with hours indicators,
	 * otherwise construct a dataset with count indicators
	 * 
	 * @return A dataset useful for paint a category graph
	 */
	private MesCategoryDataset createDataset(
			PluginCalculatorSimpleData pluginData, List<? extends Subsystem>ssList,
			boolean useNames, boolean hoursType, MixInputData mid){ 
		
		// The series added below are the dataset's rows, and the subsystem names become its
		// columns.
		final MesCategoryDataset dataset = new MesCategoryDataset("");
		
		// Create category series
		MesCategorySeries seriesMp = null;
		// The order of these blocks (MP, MC, MPO, MI, MPC, MO, MGP, MCA) sets each series' row
		// index and stacking position, and createChart reads those indices back for colouring. A
		// series variable stays null when its type is not selected.
		if(mid.isMpSelected()){
			
			seriesMp = new MesCategorySeries(Utilities.getString("MP"));
			dataset.addSeries(seriesMp);
		}
		
		MesCategorySeries seriesMc = null;
		if(mid.isMcSelected()){
			
			seriesMc = new MesCategorySeries(Utilities.getString("MC"));
			dataset.addSeries(seriesMc);
		}
		
		MesCategorySeries seriesMpo = null;
		if(mid.isMpoSelected()){
			
			seriesMpo = new MesCategorySeries(Utilities.getString("MPO"));
			dataset.addSeries(seriesMpo);
		}
		
		MesCategorySeries seriesMi = null;
		if(mid.isMiSelected()){
			
			seriesMi = new MesCategorySeries(Utilities.getString("MI"));
			dataset.addSeries(seriesMi);
		}
		
		MesCategorySeries seriesMpc = null;
		if(mid.isMpcSelected()){
			
			seriesMpc = new MesCategorySeries(Utilities.getString("MPC"));
			dataset.addSeries(seriesMpc);
		}
		
		MesCategorySeries seriesMo = null;
		if(mid.isMoSelected()){
			
			seriesMo = new MesCategorySeries(Utilities.getString("MO"));
			dataset.addSeries(seriesMo);
		}
		
		MesCategorySeries seriesMgp = null;
		if(mid.isMgpSelected()){
			
			seriesMgp = new MesCategorySeries(Utilities.getString("MGP"));
			dataset.addSeries(seriesMgp);
		}
		
		MesCategorySeries seriesMca = null;
		if(mid.isMcaSelected()){
			
			seriesMca = new MesCategorySeries(Utilities.getString("MCA"));
			dataset.addSeries(seriesMca);
		}
		
		// Add records
		{	
			
			// Every subsystem in ssList needs an entry in this map. Each indicator read below is
			// unboxed to double, so a missing entry or value throws NullPointerException.
			Map<Subsystem, Map<PluginIndicator, Double>> map = pluginData.getData();
			
			// Each subsystem becomes one category, labelled by its name or its nickname depending
			// on useNames.
			for( Subsystem ss : ssList ){
				
				// Get data associated to this ss
				Map<PluginIndicator, Double> data = map.get( ss );
				
				// Get name
				String name = useNames?ss.getName():ss.getNickname();
				
				// Get values
				
				double mp =
						hoursType?
								mid.usePercentual()?
										data.get(MixMainIndicators.PER_MP_HOURS):
										data.get(MixMainIndicators.HOURS_MP):
										mid.usePercentual()?
												data.get(MixMainIndicators.PER_MP_COUNT):
												data.get(MixMainIndicators.COUNT_MP);
				
				// As for mp above, two flags pick one of four indicators. For example, hoursType
				// true without percentual reads HOURS_MC, while hoursType false with percentual
				// reads PER_MC_COUNT. All eight values are read even for unselected types, so
				// every indicator of the chosen mode must be present.
				double mc =
						hoursType?
								mid.usePercentual()?
										data.get(MixMainIndicators.PER_MC_HOURS):
										data.get(MixMainIndicators.HOURS_MC):
										mid.usePercentual()?
												data.get(MixMainIndicators.PER_MC_COUNT):
												data.get(MixMainIndicators.COUNT_MC);
				
				double mpo =
						hoursType?
								mid.usePercentual()?
										data.get(MixMainIndicators.PER_MPO_HOURS):
										data.get(MixMainIndicators.HOURS_MPO):
										mid.usePercentual()?
												data.get(MixMainIndicators.PER_MPO_COUNT):
												data.get(MixMainIndicators.COUNT_MPO);
				
				double mi =
						hoursType?
								mid.usePercentual()?
										data.get(MixMainIndicators.PER_MI_HOURS):
										data.get(MixMainIndicators.HOURS_MI):
										mid.usePercentual()?
												data.get(MixMainIndicators.PER_MI_COUNT):
												data.get(MixMainIndicators.COUNT_MI);
				
				double mpc =
						hoursType?
								mid.usePercentual()?
										data.get(MixMainIndicators.PER_MPC_HOURS):
										data.get(MixMainIndicators.HOURS_MPC):
										mid.usePercentual()?
												data.get(MixMainIndicators.PER_MPC_COUNT):
												data.get(MixMainIndicators.COUNT_MPC);
				
				double mo =
						hoursType?
								mid.usePercentual()?
										data.get(MixMainIndicators.PER_MO_HOURS):
										data.get(MixMainIndicators.HOURS_MO):
										mid.usePercentual()?
												data.get(MixMainIndicators.PER_MO_COUNT):
												data.get(MixMainIndicators.COUNT_MO);
				
				double mgp =
						hoursType?
								mid.usePercentual()?
										data.get(MixMainIndicators.PER_MGP_HOURS):
										data.get(MixMainIndicators.HOURS_MGP):
										mid.usePercentual()?
												data.get(MixMainIndicators.PER_MGP_COUNT):
												data.get(MixMainIndicators.COUNT_MGP);
				
				double mca =
						hoursType?
								mid.usePercentual()?
										data.get(MixMainIndicators.PER_MCA_HOURS):
										data.get(MixMainIndicators.HOURS_MCA):
										mid.usePercentual()?
												data.get(MixMainIndicators.PER_MCA_COUNT):
												data.get(MixMainIndicators.COUNT_MCA);
				
				// Each add is guarded by the same flag that created its series; dropping a guard
				// would call add on a null series.
				if(mid.isMpSelected()){
					
					seriesMp.add( name, mp );
				}
				
				if(mid.isMcSelected()){
					
					seriesMc.add(name, mc);
				}
				
				if(mid.isMpoSelected()){
					
					seriesMpo.add(name, mpo);
				}
				
				if(mid.isMiSelected()){
					
					seriesMi.add(name, mi);
				}
				
				if(mid.isMpcSelected()){
					
					seriesMpc.add(name, mpc);
				}
				
				if(mid.isMoSelected()){
					
					seriesMo.add(name, mo);
				}
				
				if(mid.isMgpSelected()){
					
					seriesMgp.add(name, mgp);
				}
				
				if(mid.isMcaSelected()){
					
					seriesMca.add(name, mca);
				}
			}
		}
		
		// Each selected series holds one value per subsystem, in ssList order.
		return dataset;
	}
	
	
	/**
	 * Return a list with the first subsystems of ssList, limited by a number
	 * @param ssList
	 * @param limit - -1 or a value greater than the list size returns all subsystems,
	 * any other value returns that many first subsystems
	 * @return
	 */
	private List<? extends Subsystem> limitSS(
			List<? extends Subsystem> ssList, int limit){
		
		// This list is only used when the input is actually trimmed; the early returns hand back
		// ssList itself, not a copy.
		List<Subsystem> newList = new ArrayList<Subsystem>();
		
		// Check limit equals to all
		if(limit==-1){
			
			// -1 means no limit.
			return ssList;
		}
		
		// When limit equals the size, the code falls through to the loop and copies the whole
		// list. For example, limit 3 on 5 subsystems keeps the first 3. A limit of 0, or any
		// negative value other than -1, skips the loop and gives an empty list.
		if(limit > ssList.size()){
			
			return ssList;
		}
		
		// add to the new list the limit-first subsystems
		for(int i=0; i<limit; i++){
			
			Subsystem subsystem = ssList.get(i);
			newList.add(subsystem);
		}
		
		return newList;
	}
	
	
	/**
	 * Picks the title text from the selected-indicator count and then the individual flags. It
	 * tries the single-type keys, then the pair keys, then the generic key for three or more
	 * selections.
	 */
	private String factoryName(MixInputData mid){
		
		String outString = "";
		
		// only one
		if(mid.getSelectedIndicators().getIndicatorSelectedCount()==1){
			
			// return MC
			if(mid.isMcSelected()){
				
				// With one selection the flags are tested in a fixed order, and the first one that
				// is set decides the key.
				return Utilities.getString("Mix_MC");
			}
			
			// return MP
			if(mid.isMpSelected()){
				
				return Utilities.getString("Mix_MP");
			}
			
			// return MPO
			if(mid.isMpoSelected()){
				
				return Utilities.getString("Mix_MPO");
			}
			
			// return MI
			if(mid.isMiSelected()){
				
				return Utilities.getString("Mix_MI");
			}
			
			// return MPC
			if(mid.isMpcSelected()){
				
				return Utilities.getString("Mix_MPC");
			}
			
			// return MO
			if(mid.isMoSelected()){
				
				return Utilities.getString("Mix_MO");
			}
			
			// return MGP
			if(mid.isMgpSelected()){
				
				return Utilities.getString("Mix_MGP");
			}
			
			// return MCA
			if(mid.isMcaSelected()){
				
				return Utilities.getString("Mix_MCA");
			}
		}
		
		// two
		if(mid.getSelectedIndicators().getIndicatorSelectedCount()==2){
			
			// return MC/MP
			if(mid.isMcSelected() && mid.isMpSelected()){
				
				// Only pairs that include MC or MP have a key, and MC/MP is tried first. A pair
				// such as MPO with MI matches nothing and falls through to the empty result.
				return Utilities.getString("Mix_MC/MP");
			}
			
			// return MC/MPO
			if(mid.isMcSelected() && mid.isMpoSelected()){
				
				return Utilities.getString("Mix_MC/MPO");
			}
			
			// return MP/MPO
			if(mid.isMpSelected() && mid.isMpoSelected()){
				
				return Utilities.getString("Mix_MP/MPO");
			}
			
			// return MC/MI
			if(mid.isMcSelected() && mid.isMiSelected()){
				
				return Utilities.getString("Mix_MC/MI");
			}
			
			// return MP/MI
			if(mid.isMpSelected() && mid.isMiSelected()){
				
				return Utilities.getString("Mix_MP/MI");
			}
			
			// return MC/MPC
			if(mid.isMcSelected() && mid.isMpcSelected()){
				
				return Utilities.getString("Mix_MC/MPC");
			}
			
			// return MP/MPC
			if(mid.isMpSelected() && mid.isMpcSelected()){
				
				return Utilities.getString("Mix_MP/MPC");
			}
			
			// return MC/MO
			if(mid.isMcSelected() && mid.isMoSelected()){
				
				return Utilities.getString("Mix_MC/MO");
			}
			
			// return MP/MO
			if(mid.isMpSelected() && mid.isMoSelected()){
				
				return Utilities.getString("Mix_MP/MO");
			}
			
			// return MC/MGP
			if(mid.isMcSelected() && mid.isMgpSelected()){
				
				return Utilities.getString("Mix_MC/MGP");
			}
			
			// return MP/MGP
			if(mid.isMpSelected() && mid.isMgpSelected()){
				
				return Utilities.getString("Mix_MP/MGP");
			}
			
			// return MC/MCA
			if(mid.isMcSelected() && mid.isMcaSelected()){
				
				return Utilities.getString("Mix_MC/MCA");
			}
			
			// return MP/MCA
			if(mid.isMpSelected() && mid.isMcaSelected()){
				
				return Utilities.getString("Mix_MP/MCA");
			}
		}
		
		// more than 2
		if(mid.getSelectedIndicators().getIndicatorSelectedCount()>2){
			
			// Three or more selected types always get the generic "Mix" title.
			return Utilities.getString("Mix");
		}
		
		// Reached when the count is zero, when a pair has no key, or when the count and the flags
		// disagree.
		return outString;
	}
}
