/*
 * Builds a Pareto chart of the GLD017 value per failure mode: bars on a GLD axis, plus cumulative
 * and relative share lines on a percentage axis. The constructor sums GLD over the list before
 * building, because both line series divide by that total; the chart is then built once and
 * returned by getChart. Only failure modes whose CFM object is a CfmGLD017 count toward the total
 * or any series. Categories follow the list order, as nothing here sorts the modes.
 */
package cl.cgs.critialfailuremode.main.chart;

import cl.cgs.critialfailuremode.gui.risk.CfmGLD017;
import cl.cgs.critialfailuremode.gui.risk.CfmObjectI;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;
import cl.cgs.rmes.ide.common.importedDataPanel.MesBarPainter;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LabelCutter;

import java.awt.BasicStroke;
import java.util.List;

import org.jfree.chart.renderer.category.BarRenderer;

public class CriticalFailureGldParetoChart {
	// ========================================
	// Atributos
	// ========================================
	private MesChart chart;
	/**
	 * Each dataset holds one series, created during createChart, which is why get(0) below picks
	 * it.
	 */
	private MesCategoryDataset dataSetBars;
	private MesCategoryDataset dataSetAcc;
	private MesCategoryDataset dataSetRel;
	private List<CriticalFailureMode> listFm;
	/**
	 * Sum of GLD over the contributing modes. If it is zero, the ratio series get NaN or infinite
	 * values, since doubles divide by zero without throwing.
	 */
	private double totalGLD = 0;

	// ========================================
	// Constructores
	// ========================================
	public CriticalFailureGldParetoChart(List<CriticalFailureMode> listFailureModes, boolean logoBg) {
		listFm = listFailureModes;
		// Must run before createChart, whose cumulative and relative series divide by the total.
		calculateTotalGLD();
		chart = this.createChart(logoBg);
	}

	// ========================================
	// Metodos
	// ========================================
	public MesChart getChart() {
		return chart;
	}

	/**
	 * Adds onto the field without resetting it; the constructor calls it exactly once.
	 */
	private void calculateTotalGLD() {
		for (CriticalFailureMode fm : listFm) {
			CfmObjectI cfmObject = fm.getCfmObject();
			if (cfmObject instanceof CfmGLD017) {
				CfmGLD017 gldObj = (CfmGLD017) cfmObject;
				double gld = gldObj.getValueAsDouble();
				totalGLD = totalGLD + gld;
			}
		}
	}

	/**
	 * Crea el grafico de Pareto del GLD por modo de falla, con las series
	 * acumulada y relativa en el eje porcentual.
	 * 
	 * @param logoBg
	 *            ----> si el grafico lleva el logo de fondo
	 * @return grafico de Pareto
	 */
	private MesCategoryChart createChart(boolean logoBg) {

		// Builds the percentage axis and its two line series first, then the GLD axis and the bar
		// series; each create call fills its dataset just before it is added.
		MesCategoryChart mesChart = new MesCategoryChart(logoBg);
		mesChart.applyArialChartTheme();
		mesChart.setTitle(Keys.get("Impacto_del_equipo_al_negocio,_segun_GLD"));
		mesChart.setDomainTitle(Keys.get("Modos_de_Falla"));

		// ==============================================================
		// EJE PORCENTUAL
		// ==============================================================
		MesNumberAxis axisAcc = MesAxisFactory.createPorcentualAxis(0);
		// This percentage axis is shared by the cumulative and relative lines.
		mesChart.addRangeAxis(axisAcc, "%");

		// ==============================================================
		// SERIE ACUMULADO
		// ==============================================================
		createAccSeries();
		MesCategoryRendererI rendererAcc = MesCategoryRendererFactory.createDefaultLineAndShapeRenderer();

		MesSeriesI serieAcc = dataSetAcc.getSeries().get(0);
		serieAcc.setColor(MesColorFactory.getGold());
		rendererAcc.getRenderer().setSeriesStroke(0, new BasicStroke(3f));

		mesChart.addDataset(axisAcc, dataSetAcc, rendererAcc);

		// ==============================================================
		// SERIE RELATIVO
		// ==============================================================
		createRelativeSeries();
		MesCategoryRendererI rendererRel = MesCategoryRendererFactory.createDefaultLineAndShapeRenderer();

		MesSeriesI serieRel = dataSetRel.getSeries().get(0);
		serieRel.setColor(MesColorFactory.getAzurite());
		rendererRel.getRenderer().setSeriesStroke(0, new BasicStroke(3f));

		mesChart.addDataset(axisAcc, dataSetRel, rendererRel);

		// ==============================================================
		// EJE GLD
		// ==============================================================
		MesNumberAxis axisGLD = MesAxisFactory.createDefaultAxis();
		mesChart.addRangeAxis(axisGLD, Keys.get("GLD017"));

		// ==============================================================
		// SERIE GLD
		// ==============================================================
		createGldSeries();
		MesCategoryRendererI renderer = MesCategoryRendererFactory.createBarRenderer();
		MesSeriesI dataSetBarSerie = dataSetBars.getSeries().get(0);
		dataSetBarSerie.setColor(MesColorFactory.getOrangeColor());

		mesChart.addDataset(axisGLD, dataSetBars, renderer);
		// ==============================================================
		// ploteo !
		// ==============================================================
		mesChart.setMaximumCategoryLabelLines(2);

		// The cast relies on createBarRenderer returning a JFreeChart BarRenderer.
		BarRenderer rendererTmp = (BarRenderer) renderer.getRenderer();
		rendererTmp.setBarPainter(new MesBarPainter());
		rendererTmp.setShadowVisible(false);
		return mesChart;
	}

	private void createGldSeries() {
		dataSetBars = new MesCategoryDataset(Keys.get("GLD017"));
		MesCategorySeries serie = new MesCategorySeries(Keys.get("GLD017"));
		for (CriticalFailureMode fm : listFm) {
			CfmObjectI cfmObject = fm.getCfmObject();
			if (cfmObject instanceof CfmGLD017) {
				CfmGLD017 gldObj = (CfmGLD017) cfmObject;
				double gld017 = gldObj.getValueAsDouble();
				// All three series label categories with LabelCutter.cut of the mode name, so bars
				// and line points share the same category keys.
				serie.add(LabelCutter.cut(fm.getName()), gld017);
			}
		}
		dataSetBars.addSeries(serie);
	}

	private void createAccSeries() {
		double accValue = 0;
		dataSetAcc = new MesCategoryDataset(Keys.get("Acumulado"));
		MesCategorySeries serie = new MesCategorySeries(Keys.get("Acumulado"));
		for (CriticalFailureMode fm : listFm) {
			CfmObjectI cfmObject = fm.getCfmObject();
			if (cfmObject instanceof CfmGLD017) {
				CfmGLD017 gldObj = (CfmGLD017) cfmObject;
				double gld = gldObj.getValueAsDouble();
				accValue = accValue + gld;
				// Running share of the total. With GLD values 50, 30 and 20 (total 100), the
				// points are 0.5, 0.8 and 1.0.
				serie.add(LabelCutter.cut(fm.getName()), accValue / totalGLD);
			}
		}
		dataSetAcc.addSeries(serie);
	}

	private void createRelativeSeries() {
		dataSetRel = new MesCategoryDataset(Keys.get("Relativo"));
		MesCategorySeries serie = new MesCategorySeries(Keys.get("Relativo"));
		for (CriticalFailureMode fm : listFm) {
			CfmObjectI cfmObject = fm.getCfmObject();
			if (cfmObject instanceof CfmGLD017) {
				CfmGLD017 gldObj = (CfmGLD017) cfmObject;
				double gld = gldObj.getValueAsDouble();
				// Each mode's own share: the same values give 0.5, 0.3 and 0.2.
				serie.add(LabelCutter.cut(fm.getName()), gld / totalGLD);
			}
		}
		dataSetRel.addSeries(serie);
	}

}
