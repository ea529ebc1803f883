/*
 * Reliability tab of the comparative view. It hands plot setup and per-row curve filling to the
 * reliability helpers in HRUtils and reads its title from the key "Confiabilidad".
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.HRUtils;
import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataInterface;
import cl.cgs.rmes.calculators.reliability.XYPlotPanel;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;

import org.jfree.data.xy.XYSeries;

public class HRPanelMultiplePlotPanelReliability extends HRPanelMultiplePlotPanel {

    public HRPanelMultiplePlotPanelReliability(Window window, HRContext context) {
        super(window, context);
    }

    @Override
    public String getTitle() {
        return Keys.get("Confiabilidad");
    }

    @Override
    protected void initPlot(XYPlotPanel plotPanel) {
        HRUtils.initReliabilityPlot(plotPanel);
    }

    @Override
    protected void updateSerie(XYSeries serie, HRSubsystemDataInterface data) {
        // Only rows with data and a fitted distribution arrive here, each with a new series.
        HRUtils.updateReliabilitySerie(serie, data);
    }
}
