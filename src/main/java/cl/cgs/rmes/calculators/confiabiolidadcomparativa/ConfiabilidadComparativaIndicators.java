/*
 * Builds the fixed list of plugin indicators for the comparative reliability calculator once, then
 * answers lookups about them: index, plot colour, plot symbol and axis. The constructor pairs each
 * plugin indicator with its historic indicator by array position, so the public index constants
 * are also positions in piArray. Colour and symbol lookups compare by reference against the stored
 * instances, so callers must pass indicators obtained from this container. Availability and
 * effective usage share one percentual axis, while MTBF and MTTR each get their own default axis.
 */
package cl.cgs.rmes.calculators.confiabiolidadcomparativa;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.EffectiveUsage;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.Mtbf;
import cl.cgs.rmes.historicCore.indicator.Mttr;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Contenedor de Indicadores utilizados en el calculador de Confiabilidad Comparativa.
 * 
 * 
 */
public class ConfiabilidadComparativaIndicators implements IContainerIndicators{

    /** Índice del indicador Disponibilidad */
    public static final int AVAIL_INDEX = 0;
    /** Índice del indicador MTBF */
    public static final int MTBF_INDEX = 1;
    /** Índice del indicador MTTR */
    public static final int MTTR_INDEX = 2;
    /** Índice del indicador Utilización Efectiva */
    public static final int EFF_USAGE_INDEX = 3;
    /** Índice del indicador Utilización*/
    public static final int USAGE_INDEX = 4;
    /** instancia del  contenedor */
    public static ConfiabilidadComparativaIndicators instance;


    /**
     * Creates the container on the first call and returns that same instance on every later call.
     */
    public static ConfiabilidadComparativaIndicators getInstance() {
        if (instance == null) {
            instance = new ConfiabilidadComparativaIndicators();
        }
        return instance;
    }

    /**
     * Holds three axes: position 0 is percentual, and positions 1 and 2 are default axes.
     */
    private final MesNumberAxis[] axis;

    /** Conjunto de indicadores */
    private PluginIndicator[] piArray;


    private ConfiabilidadComparativaIndicators() {


        // Create plugin indicators
        PluginIndicator availPluginIndicator = new PluginIndicator();
        PluginIndicator mtbfPluginIndicator = new PluginIndicator();
        PluginIndicator mttrPluginIndicator = new PluginIndicator();
        PluginIndicator effUsagePluginIndicator = new PluginIndicator();
        PluginIndicator usagePluginIndicator = new PluginIndicator();


        // The keys and names are only labels; the pairing with the indicator that does the
        // computing happens in the loop below.
        availPluginIndicator.setKey("mes.auuehist.avail");
        mtbfPluginIndicator.setKey("mes.statisticshist.mtbf");
        mttrPluginIndicator.setKey("mes.statisticshist.mttr");
        effUsagePluginIndicator.setKey("mes.auuehist.effUsage");
        usagePluginIndicator.setKey("mes.auuehist.usage");
        availPluginIndicator.setName(Keys.Disponibilidad);
        mtbfPluginIndicator.setName(Keys.MTBF);
        mttrPluginIndicator.setName(Keys.MTTR);
        effUsagePluginIndicator.setName(Keys.Utilizacion_Efectiva);
        usagePluginIndicator.setName(Keys.Utilizacion);



        // Store plugins indicators
        piArray = new PluginIndicator[]{availPluginIndicator,
                    mtbfPluginIndicator,
                    mttrPluginIndicator,
                    effUsagePluginIndicator,
                    usagePluginIndicator};

        // Indicators assigned to each plugin indicator
        IIndicator[] iArray = new IIndicator[]{Avail.getInstance(),
                    Mtbf.getInstance(),
                    Mttr.getInstance(),
                    EffectiveUsage.getInstance(),
                    Usage.getInstance()};


        // iArray is listed in the same order as piArray, so position i of one wraps position i of
        // the other. Reordering either array alone would attach the wrong calculation to a key.
        for (int i = 0; i < piArray.length; i++) {
            PluginIndicator pi = piArray[i];
            pi.setIndicator(iArray[i]);
        }


        MesNumberAxis avail_eff_usafe_axis = MesAxisFactory.createPorcentualAxis();
        MesNumberAxis mtbf_axis = MesAxisFactory.createDefaultAxis();
        MesNumberAxis mttr_axis = MesAxisFactory.createDefaultAxis();
        axis = new MesNumberAxis[]{avail_eff_usafe_axis, mtbf_axis, mttr_axis};


    }

    public List<PluginIndicator> getOrderIndicators() {
        // Returns a fresh list on each call, so a caller can add or remove entries without
        // touching the container.
        List<PluginIndicator> list = new ArrayList<PluginIndicator>();
        list.addAll(Arrays.asList(piArray));
        return list;
    }

    public PluginIndicator[] getOrderIndicatorsArray() {
        // Returns the stored array itself, so writing into it changes what every later lookup
        // sees.
        return piArray;
    }

    public PluginIndicator getPluginIndicator(int i) {
        // With AVAIL_INDEX at 0, this accepts 0 to 4; for example, 5 or -1 throws.
        if (AVAIL_INDEX <= i && i < piArray.length) {
            return piArray[i];
        } else {
            throw new RuntimeException("Indice fuera de rango: " + i);
        }
    }

    public Color getPlotColor(PluginIndicator pi, boolean isGoal) {

        // Matches by identity with ==, so a different object with the same key falls through to
        // the exception.
        if (pi == piArray[AVAIL_INDEX]) {
            return MesColorFactory.getActualColors()[0];
        } else if (pi == piArray[EFF_USAGE_INDEX]) {
            // Effective usage and MTTR both use palette entry 7 when the active flavor passes
            // either check, and plain green otherwise.
            Flavor flavor = MainConfig.getInstance().getActualFlavor();
            if (flavor.isEscondida() || flavor.isColoso()) {
                return MesColorFactory.getActualColors()[7];
            } else {
                return Color.GREEN;
            }
        } else if (pi == piArray[MTBF_INDEX]) {
            return MesColorFactory.getActualColors()[0];
        } else if (pi == piArray[MTTR_INDEX]) {
            Flavor flavor = MainConfig.getInstance().getActualFlavor();
            if (flavor.isEscondida() || flavor.isColoso()) {
                return MesColorFactory.getActualColors()[7];
            } else {
                return Color.GREEN;
            }
        } else {
            // Only the four indicators tested above map to a colour; any other throws.
            throw new RuntimeException("Indicadore desconocido: " + pi);
        }
    }

    /**
     * Uses the same identity matching as getPlotColor, over the same four indicators.
     */
    public String getPlotSymbol(PluginIndicator pi) {
        if (pi == piArray[AVAIL_INDEX]) {
            return Keys.PLOT_SYMBOL_AVAIL;
        } else if (pi == piArray[EFF_USAGE_INDEX]) {
            return Keys.PLOT_SYMBOL_EFFECTIVE_USAGE;
        } else if (pi == piArray[MTBF_INDEX]) {
            return Keys.PLOT_SYMBOL_MTBF;
        } else if (pi == piArray[MTTR_INDEX]) {
            return Keys.PLOT_SYMBOL_MTTR;
        } else {
            throw new RuntimeException("Indicadore desconocido: " + pi);
        }
    }

    public MesNumberAxis getAxis(int indIndex) {

        // Effective usage maps to axis 0, so it is drawn on the same percentual scale as
        // availability.
        switch (indIndex) {

            case AVAIL_INDEX:
                return axis[0];
            case MTBF_INDEX:
                return axis[1];
            case MTTR_INDEX:
                return axis[2];
            case EFF_USAGE_INDEX:
                return axis[0];
            default:
                throw new RuntimeException("Indicadore desconocido: " + indIndex);
        }

    }

    public MesNumberAxis[] getMesNumberAxis() {
        return this.axis;
    }

    /**
     * Maps an axis position to the symbol used as its name: 0 availability, 1 MTBF, 2 MTTR, 3
     * effective usage. Other values throw.
     */
    public String getMesAxisName(int axisIndex) {
        switch (axisIndex) {

            case 0:
                return Keys.PLOT_SYMBOL_AVAIL;
            case 1:
                return Keys.PLOT_SYMBOL_MTBF;
            case 2:
                return Keys.PLOT_SYMBOL_MTTR;
            case 3:
                return Keys.PLOT_SYMBOL_EFFECTIVE_USAGE;
            default:
                throw new RuntimeException("Indicadore desconocido: " + axisIndex);
        }
    }
}
