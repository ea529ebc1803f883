/*
 * Builds a chart of unavailability against incidence percentage, with one point per subsystem plus
 * a family of curves along which c·u·hours is constant. Static fields carry state between steps.
 * getPointsDataset records the u and c ranges and the incidence range they span, and
 * getCurvesDataset and getSerie then read those ranges. So within createPlot, durInHours must be
 * set first and the points built before the curves.
 */
package cl.cgs.criticalanalysis.plugin;

import cl.cgs.rmes.calculators.criticalanalysis.CriticalAnalysisIndicators;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.chartThemes.color.RangeColorSpectrum;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYSeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYDispRendData;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererI;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Map;
import java.util.Set;

public class CriticalAnalysisPlotter {

  /**
   * Shared [min, max] pairs for u values, c values and the computed incidence; each createPlot
   * call overwrites them.
   */
  private static double[] uRange = new double[2];
  private static double[] cRange = new double[2];
  private static double[] iRange = new double[2];
  private static double durInHours;

  static MesChart createPlot(Chain chain, IInterval interval, PluginCalculatorSimpleData spcd) {

    // Both conversion formulas read this, so it must be set before either dataset is built.
    durInHours = DurationUtil.getMillsToHours(interval.getDuration());
    MesXYChart mesChart = new MesXYChart();
    mesChart.setTitle(Utilities.getString("Indisponibilidad_vs_Incidencia[%]"));
    mesChart.setDomainTitle(Utilities.getString("Indisponibilidad"));
    mesChart.setPorcentualDomain(true);

    MesNumberAxis consecuenceAxis = MesAxisFactory.createPorcentualAxis();
    mesChart.addRangeAxis(consecuenceAxis, Utilities.getString("Incidencia[%]")); //ver si se puede cambiar la unidad

    // The points are built first because this call fills the ranges that getCurvesDataset reads.
    MesXYDataset pointDataset = getPointsDataset(spcd);
    MesXYDispRendData data = new MesXYDispRendData();
    MesXYRendererI shapeRenderer = MesXYRendererFactory.createDispRenderer(data);
    mesChart.addDataset(consecuenceAxis, pointDataset, shapeRenderer);

    MesXYDataset curvesDataset = getCurvesDataset();
    RangeColorSpectrum spectrum = new RangeColorSpectrum(Color.GREEN, Color.RED);
    MesXYRendererI renderer = MesXYRendererFactory.createMultipleLineRenderer(spectrum);
    // Each curve gets a 1.3-wide stroke, and its colour comes from the green-to-red spectrum.
    for (int i = 0; i < curvesDataset.getSeriesCount(); i++)
        renderer.getRenderer().setSeriesStroke(i, new BasicStroke(1.3f));
    mesChart.addDataset(consecuenceAxis, curvesDataset, renderer);

    return mesChart;

  }

  private static MesXYDataset getPointsDataset(PluginCalculatorSimpleData spcd) {
    Map<Subsystem, Map<PluginIndicator, Double>> data = spcd.getData();
    Set<Map.Entry<Subsystem, Map<PluginIndicator, Double>>> entrySet = data.entrySet();
    MesXYDataset pointsDataset = new MesXYDataset("U vs C");
    double u;
    double c;
    double uMax = Double.MIN_VALUE;
    double uMin = Double.MAX_VALUE;
    double cMax = Double.MIN_VALUE;
    double cMin = Double.MAX_VALUE;
    for (Map.Entry<Subsystem, Map<PluginIndicator, Double>> e : entrySet) {
      Subsystem ss = e.getKey();
      Map<PluginIndicator, Double> indToValue = e.getValue();
      MesXYSeries serie = new MesXYSeries(ss.getName());
      // Each subsystem's map must hold both indicators; a missing one yields null, and unboxing it
      // throws a NullPointerException.
      u = indToValue.get(CriticalAnalysisIndicators.UNAVAIL);
      uMin = u <= uMin ? u : uMin;
      uMax = u > uMax ? u : uMax;
      c = indToValue.get(CriticalAnalysisIndicators.INCIDENCE_PERCENTUAL);
      cMin = c <= cMin ? c : cMin;
      cMax = c > cMax ? c : cMax;
      // Each subsystem is its own one-point series, so the point carries the subsystem's name.
      serie.add(u, c);
      pointsDataset.addSeries(serie);
    }
    uRange[0] = uMin;
    uRange[1] = uMax;
    cRange[0] = cMin;
    cRange[1] = cMax;
    // Incidence at the low and high corners of the box. Example: with durInHours 1000, uMin 0.01
    // and cMin 0.5 give 5, and uMax 0.05 and cMax 2 give 100.
    iRange[0] = calculateIncidence(uMin, cMin);
    iRange[1] = calculateIncidence(uMax, cMax);
    return pointsDataset;
  }

  private static MesXYDataset getCurvesDataset() {

    double incidence;
    double deltaI;

    MesXYDataset collection = new MesXYDataset("Isocriticidad");

    int pointsI = 10;
    // Example: an iRange of 10 to 110 gives deltaI 10. The first curve is at 11, and the loop then
    // adds 20, 30, ... 120, for up to 12 curves, the last one beyond iRange[1].
    deltaI = (iRange[1] - iRange[0]) / pointsI;

    incidence = (deltaI * 0.1) + iRange[0];
    MesXYSeries serie = getSerie(incidence);
    // Curves with no point inside the c range are dropped.
    if (serie.getItemCount() > 0)
      collection.addSeries(serie);
    for (int i = 1; i <= pointsI + 1; i++) {
      incidence = (deltaI * i) + iRange[0];
      serie = getSerie(incidence);
      if (serie.getItemCount() > 0)
        collection.addSeries(serie);
    }

    return collection;

  }

  private static MesXYSeries getSerie(double incidence) {

    int pointsU = 300;
    double c, u;
    // u runs from uMin + deltaU to uMax + deltaU in 301 steps; because j starts at 1, uMin itself
    // is not sampled.
    double deltaU = (uRange[1] - uRange[0]) / pointsU;

    String iString = RmesNumberFormat.format(2, incidence) + " [h]";

    MesXYSeries serie = new MesXYSeries(iString);
    serie.setShowLegend(false);
    for (int j = 1; j <= pointsU + 1; j++) {
      u = (deltaU * j) + uRange[0];
      c = calculateConsecuence(incidence, u);
      // Only points whose c lies within the observed c range are kept, which clips each curve to
      // the box spanned by the subsystem points.
      if (c <= cRange[1] && c >= cRange[0])
        serie.add(u, c);
    }

    return serie;

  }

  /**
   * Inverse of calculateConsecuence: multiplies c, u and the interval length in hours.
   */
  private static double calculateIncidence(double u, double c) {
    double value = c * u * durInHours; //Depends if the x axis domain is porcentual or not !!!
    return value;
  }

  /**
   * Solves for c in incidence = c·u·hours. Example: incidence 10, u 0.04 and 1000 hours give 0.25.
   */
  private static double calculateConsecuence(double incidence, double u) {
    double value = incidence / (u * durInHours); //Depends if the x axis domain is porcentual or not !!!
    return value;
  }
}
