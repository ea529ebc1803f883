/*
 * Holds the fixed, ordered list of eleven plotted indicators for the Toquepala flavor, each paired
 * with a colour, as a singleton built on first use. The same array backs the list view, the array
 * getter and index lookup, so positions agree across all three. The plot helpers cast to
 * AUUEPluginIndicator to read each entry's symbol and colour.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.AvailFisica;
import cl.cgs.rmes.historicCore.indicator.AvailMecanica;
import cl.cgs.rmes.historicCore.indicator.EffectiveUsage;
import cl.cgs.rmes.historicCore.indicator.Fpn;
import cl.cgs.rmes.historicCore.indicator.Oee;
import cl.cgs.rmes.historicCore.indicator.TiempoDisponible;
import cl.cgs.rmes.historicCore.indicator.TiempoOperativo;
import cl.cgs.rmes.historicCore.indicator.TiempoPosible;
import cl.cgs.rmes.historicCore.indicator.TiempoUtilizado;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

public class AUUEHistIndicatorsToquepala implements IContainerIndicators {

    /**
     * Set by the first getInstance call and returned unchanged on every later call.
     */
    public static AUUEHistIndicatorsToquepala instance = null;

    public static AUUEHistIndicatorsToquepala getInstance() {
        if (instance == null) {
            instance = new AUUEHistIndicatorsToquepala();
        }
        return instance;
    }

    private PluginIndicator[] piArray;

    private AUUEHistIndicatorsToquepala() {
        String key = "mes.auuehist";
        // The order here is the order callers see; AUUEHistCalculator finds OEE and FPN by name,
        // so their positions do not affect that lookup.
        piArray = new AUUEPluginIndicator[]{
            new AUUEPluginIndicator(
            Avail.getInstance(), 
            Color.red),
        new AUUEPluginIndicator(
            Usage.getInstance(),
            java.awt.Color.green),
        new AUUEPluginIndicator(
            EffectiveUsage.getInstance(),
            Color.blue),
        new AUUEPluginIndicator(
        AvailMecanica.getInstance(), 
            Color.ORANGE),
            new AUUEPluginIndicator(AvailFisica.getInstance(), Color.PINK),
            new AUUEPluginIndicator(TiempoPosible.getInstance(),
            MesColorFactory.AQUA), //AQUA: Arima marino: entro 'azul' y 'verde'.
            new AUUEPluginIndicator(TiempoDisponible.getInstance(),
            MesColorFactory.BLACK),
            new AUUEPluginIndicator(TiempoOperativo.getInstance(),
            MesColorFactory.BROWN),
            new AUUEPluginIndicator(TiempoUtilizado.getInstance(),
            MesColorFactory.GREEN),
            new AUUEPluginIndicator(Oee.getInstance(),
            MesColorFactory.PUMICETINT60),
        new AUUEPluginIndicator(Fpn.getInstance(),
        MesColorFactory.TEAL)
        };
    }

    /**
     * Returns a fixed-size list view of the indicators
     */
    @Override
    public List<PluginIndicator> getOrderIndicators() {
        // The view writes through to piArray, so its order matches the indices used by
        // getPluginIndicator.
        return Arrays.asList(piArray);
    }

    @Override
    public PluginIndicator[] getOrderIndicatorsArray() {
        // Returns the field itself, so callers share this array rather than a copy.
        return piArray;
    }

    @Override
    public String getPlotSymbol(PluginIndicator pi) {
        // Every entry is built as an AUUEPluginIndicator, and passing any other PluginIndicator
        // throws ClassCastException.
        AUUEPluginIndicator api = (AUUEPluginIndicator) pi;
        return api.getPlotSymbol();
    }

    @Override
    public Color getPlotColor(PluginIndicator pi, boolean isGoal) {
        AUUEPluginIndicator api = (AUUEPluginIndicator) pi;
        // Goal series use the darker shade of the indicator's colour, while actual values use the
        // colour unchanged.
        return isGoal ? api.getColor().darker() : api.getColor();
    }

    @Override
    public PluginIndicator getPluginIndicator(int i) {
        // Valid indices run from 0 to 10, and any other index throws
        // ArrayIndexOutOfBoundsException.
        return piArray[i];
    }

    @Override
    public MesNumberAxis getAxis(int indIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public MesNumberAxis[] getMesNumberAxis() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getMesAxisName(int axisIndex) {
        
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
