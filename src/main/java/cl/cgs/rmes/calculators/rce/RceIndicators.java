/*
 * Keeps one lazily created instance holding the seven RCE indicators in a fixed order, each
 * pairing a plugin key and display name with a logical indicator from the historic core. The
 * *_INDEX constants are positions in that array, and callers use them to fetch indicators and
 * axes. Colors and symbols are looked up by reference identity against the array. Only
 * availability, MTBF, MTTR and effective usage have a color, symbol or axis; the usage, DCE and
 * DDL entries make those methods throw. Three axes are kept: a percentage axis shared by
 * availability and effective usage, and separate default axes for MTBF and MTTR.
 */
package cl.cgs.rmes.calculators.rce;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.DceTime;
import cl.cgs.rmes.historicCore.indicator.DdlTime;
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
 * Esta clase es la encargada de cargar los Indicadores que se utilizan en los
 * calculos de RCE de esta forma las clases e interfaces de calculo que requieren
 * atributos para funcionar lo reciban desde aca
 */
public class RceIndicators implements IContainerIndicators {

    /**
     * Public and non-final, so other code can replace the shared instance; getInstance builds a
     * new one only while this is null.
     */
    public static RceIndicators instance;

    public static RceIndicators getInstance() {
        if (instance == null) {
            instance = new RceIndicators();
        }
        return instance;
    }
    // ATRIBUTOS
    public static final int AVAIL_INDEX = 0;

    public static final int MTBF_INDEX = 1;

    public static final int MTTR_INDEX = 2;

    public static final int EFF_USAGE_INDEX = 3;

    public static final int USAGE_INDEX = 4;

    public static final int DCE_INDEX = 5;

    public static final int DDL_INDEX = 6;
    /**
     * Three axes shared among the indicators; getAxis maps indicator indices onto positions 0 to
     * 2.
     */
    private final MesNumberAxis[] axis;

    // el orden de estas debe ser igual al orden de los enteros de mas arriba
    // ya que son usados por los calculadores como indices y no por nombre
    private PluginIndicator[] piArray;

    /**
     * Private, so instances are obtained only through getInstance.
     */
    private RceIndicators() {

        PluginIndicator availPluginIndicator = new PluginIndicator();
        PluginIndicator mtbfPluginIndicator = new PluginIndicator();
        PluginIndicator mttrPluginIndicator = new PluginIndicator();
        PluginIndicator effUsagePluginIndicator = new PluginIndicator();
        PluginIndicator usagePluginIndicator = new PluginIndicator();
        PluginIndicator exogenaPluginIndicator = new PluginIndicator();
        PluginIndicator detencionLineaPluginIndicator = new PluginIndicator();

        availPluginIndicator.setKey("mes.auuehist.avail");
        mtbfPluginIndicator.setKey("mes.statisticshist.mtbf");
        mttrPluginIndicator.setKey("mes.statisticshist.mttr");
        effUsagePluginIndicator.setKey("mes.auuehist.effUsage");
        usagePluginIndicator.setKey("mes.auuehist.usage");
        exogenaPluginIndicator.setKey("mes.auuehist.exogena");
        detencionLineaPluginIndicator.setKey("mes.auuehist.linea");

        availPluginIndicator.setName(Keys.Disponibilidad);
        mtbfPluginIndicator.setName(Keys.MTBF);
        mttrPluginIndicator.setName(Keys.MTTR);
        effUsagePluginIndicator.setName(Keys.Utilizacion_Efectiva);
        usagePluginIndicator.setName(Keys.Utilizacion);
        exogenaPluginIndicator.setName(Keys.DCE);
        detencionLineaPluginIndicator.setName(Keys.DDL);

        // instanciar los indicadores en el mismo orden
        piArray = new PluginIndicator[]{availPluginIndicator, mtbfPluginIndicator, mttrPluginIndicator,
            effUsagePluginIndicator, usagePluginIndicator, exogenaPluginIndicator, detencionLineaPluginIndicator};
        // indicadores logicos que provee la api
        IIndicator[] iArray = {Avail.getInstance(),
            Mtbf.getInstance(), Mttr.getInstance(),
            EffectiveUsage.getInstance(), Usage.getInstance(), DceTime.getInstance(), DdlTime.getInstance()};
        // Pairs each plugin indicator with the logical indicator at the same position. piArray and
        // iArray must therefore follow the index constants; for example, position 5 (DCE_INDEX)
        // gets the exogena entry and DceTime.
        for (int i = 0; i < piArray.length; i++) {
            PluginIndicator pi = piArray[i];
            pi.setIndicator(iArray[i]);
        }
        // axis
        MesNumberAxis avail_eff_usafe_axis = MesAxisFactory.createPorcentualAxis(0);
        // Axis 0 is a percentage axis built with argument 0 and serves both availability and
        // effective usage. MTBF and MTTR get separate default axes so their scales stay
        // independent.
        MesNumberAxis mtbf_axis = MesAxisFactory.createDefaultAxis();
        MesNumberAxis mttr_axis = MesAxisFactory.createDefaultAxis();
        axis = new MesNumberAxis[]{avail_eff_usafe_axis, mtbf_axis, mttr_axis};
    }

    @Override
    @Deprecated
    public List<PluginIndicator> getOrderIndicators() {

        // Returns a new ArrayList filled from piArray. Adding to it or removing from it leaves the
        // array unchanged, but the PluginIndicator objects themselves are shared.
        List<PluginIndicator> list = new ArrayList<PluginIndicator>();
        list.addAll(Arrays.asList(piArray));
        return list;
    }

    @Override
    public PluginIndicator[] getOrderIndicatorsArray() {
        // Returns the internal array itself, so a caller writing into it changes what every other
        // method here sees.
        return piArray;
    }

    /**
     * Metodo que devuelve un objeto de la clase PluginIndicator dado el tipo
     * de indicador, estos se deberan definir en esta clase como atributos
     * static int usando el numero de atributos totales del plugin como base
     * para estos indices
     */
    @Override
    public PluginIndicator getPluginIndicator(int i) {
        // Indices outside 0 to 6 throw ArrayIndexOutOfBoundsException; there is no further check.
        return piArray[i];
    }

    // DEFINICION DE COLORES, SIMBOLOS Y EJES
    @Override
    public Color getPlotColor(PluginIndicator pi, boolean isGoal) {
        // Azul especial para los indicadores
        float[] hsbvals = {0, 0, 0};
        // Converts the RGB triple to HSB and builds the Color back from it. The blue is rebuilt on
        // every call.
        Color.RGBtoHSB(24, 45, 102, hsbvals);
        Color blue = Color.getHSBColor(hsbvals[0], hsbvals[1], hsbvals[2]);

        // Uses ==, so only the exact objects from piArray match; an equal but distinct
        // PluginIndicator reaches the exception. Availability and MTTR are orange and effective
        // usage and MTBF are blue, whatever isGoal is.
        if (pi == piArray[AVAIL_INDEX]) {
            return Color.orange;
        }
        if (pi == piArray[EFF_USAGE_INDEX]) {
            return blue;
        }
        if (pi == piArray[MTBF_INDEX]) {
            return blue;
        }
        if (pi == piArray[MTTR_INDEX]) {
            return Color.orange;
        }
        throw new RuntimeException("Indicadore desconocido: " + pi);
    }

    @Override
    public String getPlotSymbol(PluginIndicator pi) {
        // Matches by identity as getPlotColor does, with one symbol for each of the four charted
        // indicators.
        if (pi == piArray[AVAIL_INDEX]) {
            return Keys.PLOT_SYMBOL_AVAIL;
        }
        if (pi == piArray[EFF_USAGE_INDEX]) {
            return Keys.PLOT_SYMBOL_EFFECTIVE_USAGE;
        }
        if (pi == piArray[MTBF_INDEX]) {
            return Keys.PLOT_SYMBOL_MTBF;
        }
        if (pi == piArray[MTTR_INDEX]) {
            return Keys.PLOT_SYMBOL_MTTR;
        }
        throw new RuntimeException("Indicadore desconocido: " + pi);
    }

    @Override
    public MesNumberAxis getAxis(int indIndex) {
        // Maps an indicator index to an axis position. Indices 0 and 3 share axis 0, while 1 and 2
        // take axes 1 and 2; for example, getAxis(EFF_USAGE_INDEX) returns the same object as
        // getAxis(AVAIL_INDEX).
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

    @Override
    public MesNumberAxis[] getMesNumberAxis() {
        // Returns the internal axis array itself, not a copy.
        return axis;
    }

    @Override
    public String getMesAxisName(int axisIndex) {
        // Cases 0 to 3 return the availability, MTBF, MTTR and effective usage symbols; any other
        // value throws.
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
