/*
 * Builds a bar chart with one category per subsystem, drawn against two percentage axes: the first
 * axis carries an unavailability series and an incidence series, and the second carries a single
 * series of their product. The constructor indexes the risk blocks by subsystem and then builds
 * the chart at once, so the map must exist before any dataset is filled. Unavailability is one
 * minus the accumulated value of the first ordered indicator in the period data, and incidence
 * comes from each subsystem's risk block.
 */
package cl.cgs.critialfailuremode.main.chart;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;
import cl.cgs.rmes.ide.common.importedDataPanel.MesBarPainter;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.plugins.riskblock.RiskBlock;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jfree.chart.renderer.category.BarRenderer;

public class CriticalFailureUnavailIncidencePercentualChart {

	private final MesChart chart;

	private final PluginCalculatorPeriodData periodicData;

	private final List<Subsystem> listSs;

	/**
	 * Looked up with each subsystem in listSs when filling the incidence and product series, so
	 * the keys rely on Subsystem equality.
	 */
	private Map<Subsystem, RiskBlock> mapSsToRiskBlock;

	private MesCategoryDataset dataset;

	private MesCategoryDataset datasetConsecuenciaIndisponibilidad;

	public CriticalFailureUnavailIncidencePercentualChart(PluginCalculatorPeriodData periodicData, List<Subsystem> listSs, List<RiskBlock> listRiskBlocks,boolean logoBg) {
		this.periodicData = periodicData;
		this.listSs = listSs;
		initMapSsToRiskBlock(listRiskBlocks);
		chart = createChart(logoBg);
		
	}
	
	/**
	 * When two blocks share a subsystem, the later one in the list replaces the earlier, since put
	 * overwrites.
	 */
	private void initMapSsToRiskBlock(List<RiskBlock> listRiskBlocks) {
		mapSsToRiskBlock = new HashMap<Subsystem, RiskBlock>();
		for (RiskBlock block : listRiskBlocks) {
			mapSsToRiskBlock.put( block.getSubsystem(), block);
		}
	}
	
	public MesChart getChart() {
		return chart;
	}

	private MesCategoryChart createChart(boolean logoBg) {
		MesCategoryChart mesChart = new MesCategoryChart(logoBg);

		mesChart.setMaximumCategoryLabelLines(2);
		mesChart.setTitle(Utilities.getString("Equipos_criticos"));
		mesChart.setDomainTitle(Keys.Descripcion);

		mesChart.addSubtitle(Utilities.getString("Indisponibilidad_vs_Consecuencia_vs_Incidencia"));

		// Each dataset is bound to its own axis, so the product series scales independently of the
		// unavailability and incidence bars.
		MesNumberAxis axisPorcentual = MesAxisFactory.createPorcentualAxis(0);

		MesNumberAxis axisPorcentualConsecuenciaIndisponibilidad = MesAxisFactory.createPorcentualAxis(0);

		mesChart.addRangeAxis(axisPorcentual, Utilities.getString("Incidencia/Indisponibilidad[%]"));
		mesChart.addRangeAxis(axisPorcentualConsecuenciaIndisponibilidad, Utilities.getString("Incidencia_x_Indisponibilidad")+"[%]");
		
		mesChart.applyArialChartTheme();

		// Se crean los datasets para graficar
		createDataSetDisponibilidad();
		// Must follow createDataSetDisponibilidad, because it appends to the dataset that method
		// creates; this makes unavailability series 0 and incidence series 1 of dataset.
		createDataSetConsecuencia();
		createDataSetConsecuenciaIndisponibilidad();

		MesCategoryRendererI rendererDisp = MesCategoryRendererFactory.createBarRenderer();
		MesCategoryRendererI renderConsecIndisp = MesCategoryRendererFactory.createBarRenderer();

		// The colour overrides index the series by that creation order and replace the charcoal
		// and azurite colours set while the series were built.
		if (MainConfig.getInstance().getActualFlavor().isEscondida()) {
			Color colorConsecIndis = new Color(0, 143, 50);
			Color colorDisponibilidad = new Color(25, 122, 226);
			Color colorConsecuencia = new Color(255, 146, 0);

			//serie incidenciaXindisponibilidad
			datasetConsecuenciaIndisponibilidad.getSeries().get(0).setColor(colorConsecIndis);
			//serie indisponibilidad
			dataset.getSeries().get(0).setColor(colorDisponibilidad);
			//serie incidencia
			dataset.getSeries().get(1).setColor(colorConsecuencia);
		}

		
		mesChart.addDataset(axisPorcentual, dataset, rendererDisp);

		mesChart.addDataset(axisPorcentualConsecuenciaIndisponibilidad, datasetConsecuenciaIndisponibilidad, renderConsecIndisp);

		// The casts assume each renderer from the factory wraps a JFreeChart BarRenderer; the
		// painter and shadow are applied after the datasets are attached.
		BarRenderer barRenderConsecIndisp = (BarRenderer) renderConsecIndisp.getRenderer();
		
		barRenderConsecIndisp.setBarPainter(new MesBarPainter());
		barRenderConsecIndisp.setShadowVisible(true);
		
		BarRenderer barRendererDisp = (BarRenderer) rendererDisp.getRenderer();
		
		barRendererDisp.setBarPainter(new MesBarPainter());
		barRendererDisp.setShadowVisible(true);
		
		return mesChart;
	}

	private void createDataSetDisponibilidad() {
		List<PluginIndicator> ordererIndicators = this.periodicData.getOrdererIndicators();
		// Only the first indicator of the ordered list is used, and an empty list makes get throw.
		PluginIndicator pindicator = ordererIndicators.get(0);
		dataset = new MesCategoryDataset(pindicator.getName());
		MesCategorySeries serie = new MesCategorySeries(Keys.Indisponibilidad + "[%]");
		for(Subsystem ss : listSs){
			// For example, an accumulated value of 0.95 plots as 1 - 0.95 = 0.05 of
			// unavailability.
			double accValue = 1-periodicData.getAcumValue(ss, pindicator) ;
			
			serie.add(ss.getName(), accValue);
		}
		dataset.addSeries(serie);
	}

	private void createDataSetConsecuencia() {
		MesCategorySeries serie = new MesCategorySeries(Utilities.getString("Incidencia") + "[%]");
		serie.setColor(MesColorFactory.CHARCOAL);
		for(Subsystem ss : listSs){
			// Every subsystem in listSs needs a risk block in the map; a missing one yields null,
			// and the following call throws.
			RiskBlock block = mapSsToRiskBlock.get(ss);
			double incidencePercentual = block.getIncidencePercentual();
			serie.add(ss.getName(), incidencePercentual);
		}
		dataset.addSeries(serie);
	}
	
	private void createDataSetConsecuenciaIndisponibilidad() {
		List<PluginIndicator> ordererIndicators = periodicData.getOrdererIndicators();
		PluginIndicator pindicator = ordererIndicators.get(0);
		datasetConsecuenciaIndisponibilidad = new MesCategoryDataset("Incidencia x Indisponibilidad");
		MesCategorySeries serie = new MesCategorySeries("Incidencia x Indisponibilidad[%]");
		serie.setColor(MesColorFactory.getAzurite());
		for(Subsystem ss : listSs){
			double accValue = periodicData.getAcumValue(ss, pindicator) ;
			RiskBlock block = mapSsToRiskBlock.get(ss);
			double incidencePercentual = block.getIncidencePercentual();
			// Incidence weighted by unavailability: an incidence of 0.4 with an accumulated value
			// of 0.95 gives 0.4 * 0.05 = 0.02.
			double pointValue = incidencePercentual * (1-accValue) ;
			serie.add(ss.getName(), pointValue);
		}
		datasetConsecuenciaIndisponibilidad.addSeries(serie);
	}
	
}
