/*
 * Failure-rate tab of the comparative view. HRUtils configures the plot once and computes each
 * row's curve, and the tab is titled from the localized key "Tasa_de_Falla".
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.HRUtils;
import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataInterface;
import cl.cgs.rmes.calculators.reliability.XYPlotPanel;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;

import org.jfree.data.xy.XYSeries;

public class HRPanelMultiplePlotPanelFailureRate extends HRPanelMultiplePlotPanel {

    public HRPanelMultiplePlotPanelFailureRate(Window window, HRContext context) {
        super(window, context);
    }

    @Override
    public String getTitle() {
        return Keys.get("Tasa_de_Falla");
    }

    @Override
    protected void initPlot(XYPlotPanel plotPanel) {
        HRUtils.initFailureRatePlot(plotPanel);
    }

    @Override
    protected void updateSerie(XYSeries serie, HRSubsystemDataInterface data) {
        // Receives a fresh series and data that has a distribution. Rows without one never reach
        // this call.
        HRUtils.updateFailureRateSerie(serie, data);
    }
}
