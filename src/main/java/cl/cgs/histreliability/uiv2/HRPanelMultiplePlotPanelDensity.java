/*
 * Density tab of the comparative view. It delegates plot setup and series filling to the density
 * helpers in HRUtils and takes its title from the localized key "Densidad".
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.HRUtils;
import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataInterface;
import cl.cgs.rmes.calculators.reliability.XYPlotPanel;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;

import org.jfree.data.xy.XYSeries;

public class HRPanelMultiplePlotPanelDensity extends HRPanelMultiplePlotPanel {

    public HRPanelMultiplePlotPanelDensity(Window window, HRContext context) {
        super(window, context);
    }

    @Override
    public String getTitle() {
        return Keys.get("Densidad");
    }

    @Override
    protected void initPlot(XYPlotPanel plotPanel) {
        HRUtils.initDensityPlot(plotPanel);
    }

    @Override
    protected void updateSerie(XYSeries serie, HRSubsystemDataInterface data) {
        // Called once per plotted row with a new, empty series. The base class has already skipped
        // rows with no data or no distribution.
        HRUtils.updateDensitySerie(serie, data);
    }
}
