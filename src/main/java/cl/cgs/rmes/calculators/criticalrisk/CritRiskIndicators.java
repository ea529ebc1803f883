/*
 * Builds, once per process, the five indicators the critical-risk calculator offers (availability,
 * MTBF, MTTR, effective usage and usage) and answers chart queries about them. The constructor
 * pairs each PluginIndicator with a shared IIndicator instance by array position and creates three
 * number axes. The lookup methods then identify an indicator either by its index constant or by
 * identity against piArray, and return its color, plot symbol or axis.
 */
package cl.cgs.rmes.calculators.criticalrisk;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.EffectiveUsage;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.Mtbf;
import cl.cgs.rmes.historicCore.indicator.Mttr;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * conjunto de indicadores del calculador de riesgo critico.
 */
public class CritRiskIndicators implements IContainerIndicators {

    /**
     * Singleton.
     */
    public static CritRiskIndicators instance;

    /**
     * retorna la instancia del singleton.
     * @return instancia.
     */
    public static CritRiskIndicators getInstance() {
        // The instance is created on the first call and then reused, so every caller sees the same
        // indicators and axes.
        if (instance == null) {
            instance = new CritRiskIndicators();
        }
        return instance;
    }

    /**
     * indice del indicador de disponibilidad en el array.
     */
    public static final int AVAIL_INDEX = 0;
    /**
     * indice del indicador MTBF en el array.
     */
    public static final int MTBF_INDEX = 1;
    /**
     * indice del indicador MTTR en el array.
     */
    public static final int MTTR_INDEX = 2;
    /**
     * indice del indicador de utilizacion efectiva en el array.
     */
    public static final int EFF_USAGE_INDEX = 3;

    /**
     * indice del indicador de utilizacion en el array.
     */
    public static final int USAGE_INDEX = 4;
    
    /**
     * axis por tipo de grafico
     */
    private final MesNumberAxis[] axis;

    /**
     * conjunto de indicadores.
     */
    private PluginIndicator[] piArray;

    /**
     * constructor privado.
     */
    private CritRiskIndicators() {
        PluginIndicator availPluginIndicator;
        PluginIndicator mtbfPluginIndicator;
        PluginIndicator mttrPluginIndicator;
        PluginIndicator effUsagePluginIndicator;
        PluginIndicator usagePluginIndicator;


        availPluginIndicator = new PluginIndicator();
        mtbfPluginIndicator = new PluginIndicator();
        mttrPluginIndicator = new PluginIndicator();
        effUsagePluginIndicator = new PluginIndicator();
        usagePluginIndicator = new PluginIndicator();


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

        // Positions here must match the index constants. piArray[MTTR_INDEX], that is piArray[2],
        // has to be the MTTR indicator, because getPluginIndicator and the color, symbol and axis
        // lookups all depend on it.
        this.piArray = new PluginIndicator[]{
            availPluginIndicator,
            mtbfPluginIndicator,
            mttrPluginIndicator,
            effUsagePluginIndicator,
            usagePluginIndicator
        };

        IIndicator iArray[] = new IIndicator[]{
            Avail.getInstance(),
            Mtbf.getInstance(),
            Mttr.getInstance(),
            EffectiveUsage.getInstance(),
            Usage.getInstance(),
        };
        
        // seteamos los indicadores que se obtienen en los querys.
        PluginIndicator pi;
        // Attaches iArray[i] to piArray[i], so with i = 2 the MTTR plugin gets Mttr.getInstance().
        // Both arrays hold five entries in the same order, so each plugin gets exactly one
        // indicator.
        for (int i = 0; i < this.piArray.length; i++) {
            pi = this.piArray[i];
            pi.setIndicator(iArray[i]);
        }

        // Availability and effective usage share the percentage axis, while MTBF and MTTR each get
        // their own default axis, giving three axes in all.
        MesNumberAxis avail_eff_usafe_axis = MesAxisFactory.createPorcentualAxis();
        MesNumberAxis mtbf_axis = MesAxisFactory.createDefaultAxis();
        MesNumberAxis mttr_axis = MesAxisFactory.createDefaultAxis();

        this.axis = new MesNumberAxis[] {
            avail_eff_usafe_axis,
            mtbf_axis,
            mttr_axis
        };
        
    }

    @Override
    public List<PluginIndicator> getOrderIndicators() {
        // Returns a fresh list on each call, so callers may add or remove entries without touching
        // piArray. The PluginIndicator objects themselves are shared.
        List<PluginIndicator> list = new ArrayList<PluginIndicator>();
        list.addAll(Arrays.asList(piArray));
        return list;
    }

    @Override
    public PluginIndicator getPluginIndicator(final int i) {
        // Accepts 0 to 4. An index of 5 or -1 throws, with the index in the message.
        if (0 <= i && i < this.piArray.length) {
            return this.piArray[i];
        }
        throw new RuntimeException("Indice fuera de rango: " + i);
    }

    @Override
    public Color getPlotColor(final PluginIndicator pi, final boolean isGoal) {

        // Compared by reference, so only the exact instances held in piArray match. Availability
        // and MTBF draw red, effective usage and MTTR green, and any other argument throws.
        if (pi == this.piArray[AVAIL_INDEX]) {
            return Color.red;
        }

        if (pi == this.piArray[EFF_USAGE_INDEX]) {
            return Color.GREEN;
        }

        if (pi == this.piArray[MTBF_INDEX]) {
            return Color.red;
        }

        if (pi == this.piArray[MTTR_INDEX]) {
            return Color.GREEN;
        }

        throw new RuntimeException("Indicadore desconocido: " + pi);
    }

    @Override
    public String getPlotSymbol(final PluginIndicator pi) {
        // Uses the same identity matching as getPlotColor and returns the symbol key for the
        // matched indicator. An unmatched one throws with its name in the message.
        if (pi == this.piArray[AVAIL_INDEX]) {
            return Keys.PLOT_SYMBOL_AVAIL;
        }

        if (pi == this.piArray[EFF_USAGE_INDEX]) {
            return Keys.PLOT_SYMBOL_EFFECTIVE_USAGE;
        }

        if (pi == this.piArray[MTBF_INDEX]) {
            return Keys.PLOT_SYMBOL_MTBF;
        }

        if (pi == this.piArray[MTTR_INDEX]) {
            return Keys.PLOT_SYMBOL_MTTR;
        }

        throw new RuntimeException("Indicadore desconocido: " + pi.getName());
    }

    @Override
    public MesNumberAxis getAxis(final int indIndex) {
        // Maps an indicator index to one of the three axes built in the constructor. AVAIL_INDEX
        // and EFF_USAGE_INDEX both give axis[0], MTBF_INDEX gives axis[1] and MTTR_INDEX gives
        // axis[2]; other indices throw.
        switch (indIndex) {
            case AVAIL_INDEX :
                return this.axis[0];
            case MTBF_INDEX  :
                return this.axis[1];
            case MTTR_INDEX  :
                return this.axis[2];
            case EFF_USAGE_INDEX :
                return this.axis[0];
            default:
                throw new RuntimeException("Indicadore desconocido: " + indIndex);
        }
    }

    @Override
    public MesNumberAxis[] getMesNumberAxis() {
        // Returns the internal array, not a copy, in the order percentage, MTBF, MTTR.
        return this.axis;
    }

    @Override
    public String getMesAxisName(final int axisIndex) {
        // Switches on the indicator index constants and returns the matching plot symbol key.
        // Values other than 0 to 3 throw.
        switch (axisIndex) {
            case AVAIL_INDEX :
                return Keys.PLOT_SYMBOL_AVAIL;
            case MTBF_INDEX  :
                return Keys.PLOT_SYMBOL_MTBF;
            case MTTR_INDEX  :
                return Keys.PLOT_SYMBOL_MTTR;
            case EFF_USAGE_INDEX :
                return Keys.PLOT_SYMBOL_EFFECTIVE_USAGE;
            default:
                throw new RuntimeException("Indicadore desconocido: " + axisIndex);
        }
    }

    @Override
    public PluginIndicator[] getOrderIndicatorsArray() {
        // Unlike getOrderIndicators, this hands out piArray itself, so writing into it changes
        // what every later lookup compares against.
        return this.piArray;
    }
}
