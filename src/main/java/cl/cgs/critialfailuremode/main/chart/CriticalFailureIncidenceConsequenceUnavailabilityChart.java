/*
 * Builds a bar chart comparing, per subsystem, unavailability, incidence and consequence on one
 * percentage axis. The constructor first removes the manager's virtual subsystems from the passed
 * list, changing the caller's list in place, then indexes risk blocks by subsystem and builds the
 * chart once. Unavailability and consequence use the first indicator of the period data's ordered
 * list, while incidence comes from each subsystem's risk block. Unavailability and incidence share
 * one dataset, and consequence gets a second dataset with its own bar renderer.
 */
package cl.cgs.critialfailuremode.main.chart;

import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.table.models.VirtualSubsystemsRow;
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
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.plugins.riskblock.RiskBlock;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jfree.chart.renderer.category.BarRenderer;

public class CriticalFailureIncidenceConsequenceUnavailabilityChart {
	// ========================================
	// Atributos
	// ========================================
	private final MesChart chart;
	private final PluginCalculatorPeriodData periodicData;
	private final List<Subsystem> listSs;
	private Map<Subsystem, RiskBlock> mapSsToRiskBlock;
	private MesCategoryDataset dataset;
	private MesCategoryDataset datasetConsecuenciaIndisponibilidad;

	/**
	 * Only used in the constructor, to read the virtual subsystems.
	 */
	private final CriticalFailureManager manager;

	// ========================================
	// Constructores
	// ========================================
	public CriticalFailureIncidenceConsequenceUnavailabilityChart(PluginCalculatorPeriodData periodicData,
			List<Subsystem> listSs, List<RiskBlock> listRiskBlocks, boolean logoBg, CriticalFailureManager manager) {
		this.periodicData = periodicData;
		this.listSs = listSs;
		this.manager = manager;

		// eliminando los virtuales
		for (VirtualSubsystemsRow row : manager.getListVirtualSs()) {
			Subsystem ss = row.getSs();
			// remove drops only the first matching entry.
			if (this.listSs.contains(ss)) {
				this.listSs.remove(ss);
			}
		}
		// The map must exist before createChart, and every remaining subsystem needs a risk block
		// in it, since incidence and consequence call getIncidencePercentual on the looked-up
		// block.
		initMapSsToRiskBlock(listRiskBlocks);
		chart = this.createChart(logoBg);
	}

	// ========================================
	// Metodos
	// ========================================

	private void initMapSsToRiskBlock(List<RiskBlock> listRiskBlocks) {
		mapSsToRiskBlock = new HashMap<>();
		for (RiskBlock block : listRiskBlocks) {
			// If two blocks share a subsystem, the later one in the list wins.
			mapSsToRiskBlock.put(block.getSubsystem(), block);
		}
	}

	public MesChart getChart() {
		return chart;
	}

	/**
	 * Crea el grafico de barras de indisponibilidad, incidencia y
	 * consecuencia por subsistema.
	 *
	 * @return grafico de equipos criticos
	 */
	private MesCategoryChart createChart(boolean logoBg) {

		MesCategoryChart mesChart = new MesCategoryChart(logoBg);
		mesChart.setMaximumCategoryLabelLines(2);
		mesChart.setTitle(Keys.get("Equipos_criticos"));
		mesChart.setDomainTitle(Keys.Descripcion);
		
		mesChart.addSubtitle(Keys.get("Indisponibilidad_vs_Consecuencia_vs_Incidencia"));
		MesNumberAxis axisPorcentual = MesAxisFactory.createPorcentualAxis(0);

		mesChart.addRangeAxis(axisPorcentual,
				Keys.get("Incidencia/Consecuencia/Indisponibilidad") + " [%]");
		mesChart.applyArialChartTheme();

		// Order matters: the unavailability step creates dataset and the incidence step appends to
		// it, so series 0 is unavailability and series 1 is incidence; the consequence step builds
		// the second dataset.
		createDataSetIndisponibilidad();

		createDataSetIncidencia();
		createDataSetConsecuencia();

		MesCategoryRendererI rendererDisp = MesCategoryRendererFactory.createBarRenderer();
		MesCategoryRendererI renderConsecIndisp = MesCategoryRendererFactory.createBarRenderer();

		// For every flavor but this one, fixed RGB colors override the series colors set when the
		// series were created.
		if (MainConfig.getInstance().getActualFlavor() != Flavor.Escondida) {
			Color colorConsecIndis = new Color(0, 143, 50);
			Color colorDisponibilidad = new Color(25, 122, 226);
			Color colorConsecuencia = new Color(255, 146, 0);
			datasetConsecuenciaIndisponibilidad.getSeries().get(0).setColor(colorConsecIndis);
			dataset.getSeries().get(0).setColor(colorDisponibilidad);
			dataset.getSeries().get(1).setColor(colorConsecuencia);
		}

		mesChart.addDataset(axisPorcentual, dataset, rendererDisp);

		mesChart.addDataset(axisPorcentual, datasetConsecuenciaIndisponibilidad, renderConsecIndisp);

		// ==============================================================
		// plot !
		// ==============================================================
		BarRenderer barRenderConsecIndisp = (BarRenderer) renderConsecIndisp.getRenderer();
		barRenderConsecIndisp.setBarPainter(new MesBarPainter());
		barRenderConsecIndisp.setShadowVisible(true);

		BarRenderer barRendererDisp = (BarRenderer) rendererDisp.getRenderer();
		barRendererDisp.setBarPainter(new MesBarPainter());
		barRendererDisp.setShadowVisible(true);

		return mesChart;
	}

	private void createDataSetIndisponibilidad() {
		List<PluginIndicator> ordererIndicators = periodicData.getOrdererIndicators();
		// The ordered indicator list must hold at least one entry.
		PluginIndicator pindicator = ordererIndicators.get(0);
		dataset = new MesCategoryDataset(pindicator.getName());
		MesCategorySeries serie = new MesCategorySeries(Keys.Indisponibilidad + "[%]");
		for (Subsystem ss : listSs) {
			double value = periodicData.getAcumValue(ss, pindicator);
			// The accumulated value is taken as availability, so 0.92 gives an unavailability of
			// 0.08.
			double accValue = 1.0 - value;
			serie.add(ss.getName(), accValue);

		}
		dataset.addSeries(serie);
	}

	private void createDataSetIncidencia() {

		MesCategorySeries serie = new MesCategorySeries(Keys.get("Incidencia") + "[%]");
		serie.setColor(MesColorFactory.CHARCOAL);
		for (Subsystem ss : listSs) {
			RiskBlock block = mapSsToRiskBlock.get(ss);
			double incidencePercentual = block.getIncidencePercentual();
			serie.add(ss.getName(), incidencePercentual);
		}
		dataset.addSeries(serie);
	}

	private void createDataSetConsecuencia() {
		List<PluginIndicator> ordererIndicators = this.periodicData.getOrdererIndicators();
		PluginIndicator pindicator = ordererIndicators.get(0);
		this.datasetConsecuenciaIndisponibilidad = new MesCategoryDataset(Keys.Consecuencia);
		MesCategorySeries serie = new MesCategorySeries(Keys.Consecuencia + "[%]");
		serie.setColor(MesColorFactory.getAzurite());
		for (Subsystem ss : this.listSs) {
			double accValue = this.periodicData.getAcumValue(ss, pindicator);

			RiskBlock block = this.mapSsToRiskBlock.get(ss);
			double incidencePercentual = block.getIncidencePercentual();

			double disponibilidad = accValue;
			// Consequence is incidence divided by availability, capped at 1.0: incidence 0.3 over
			// availability 0.6 gives 0.5, while 0.5 over 0.4 gives 1.25, cut to 1.0. Zero
			// availability with non-zero incidence gives infinity, which the cap turns into 1.0;
			// 0/0 gives NaN, which the comparison does not catch, so NaN is added to the series.
			double consequence = incidencePercentual / disponibilidad;
			consequence = consequence > 1.0 ? 1.0 : consequence;
			serie.add(ss.getName(), consequence);
		}
		this.datasetConsecuenciaIndisponibilidad.addSeries(serie);
	}

}
