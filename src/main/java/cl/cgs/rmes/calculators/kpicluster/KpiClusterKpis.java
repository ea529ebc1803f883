/*
 * Builds the full, ordered set of KPI indicators and gives each a position from 0 upward, so other
 * code can keep per-KPI values in plain arrays and find them by index. The constructor fills one
 * array per KPI group, some sized from the FailureType and MeanTimesCategory enums. It then walks
 * the groups in a fixed order to fill allKpis and kpiToIndex together, and finally picks the
 * default KPIs from the configuration by symbol. The index getters take one member of a group and
 * return its position; getInstance shares one lazily built set.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.AvailFisica;
import cl.cgs.rmes.historicCore.indicator.AvailMecanica;
import cl.cgs.rmes.historicCore.indicator.CoeficienteDeMarcha;
import cl.cgs.rmes.historicCore.indicator.EffectiveUsage;
import cl.cgs.rmes.historicCore.indicator.FactorDeUtilizacion;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.McCount;
import cl.cgs.rmes.historicCore.indicator.McTime;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.historicCore.indicator.UtilizacionOperativa;
import cl.cgs.rmes.historicCore.indicator.makeup.MakeUpAvailFisica;
import cl.cgs.rmes.historicCore.indicator.manager.CategoryCountIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.CategoryTimeIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.CountIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.MtbIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.MtbfSubtypeIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.MttIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.TimeIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Esta clase maneja la lista completa de KPIs, para facilitar su uso a través
 * de distintas consultas. Adicionalmente, proporciona los métodos para obtener
 * el índice absoluto de cada KPI (mapa de índices completo de 0 a n), agrupados
 * por categoria de KPI:
 * <ul>
 * <li>Tiempos Básicos</li>
 * <li>Indicadores de Rendimiento</li>
 * <li>Tiempos de Fallas, Contables y de Máquina</li>
 * <li>Tiempos de Categoria, Contables y de Máquina</li>
 * </ul>
 *
 *
 */
public final class KpiClusterKpis {

    /**
     * Literal positions, not taken from kpiToIndex; the getters below compute positions from the
     * group order set up in the constructor.
     */
    public static final int AVAIL_INDEX = 83;
    //MTBF indice de 0x5E
    public static final int MTBF_INDEX = 94;
    public static final int TMC_INDEX = 9;
    public static final int NMC_INDEX = 46;
    public static final int TMP_INDEX = 20;
    public static final int NMP_INDEX = 57;
    //KPI sobre tiempo basico
    private final IIndicator[] basicTimeArray = new IIndicator[]{
        CalendarTimeIndicator.getInstance(), //tiempo calendario
        EffCalendarTimeIndicator.getInstance(), //tiempo calendario Efectivo
        PossibleTimeIndicator.getInstance(), //posible tiempo
        AvailTimeMecaIndicator.getInstance(), //tiempo disponible mecanico
        AvailTimeFisIndicator.getInstance(), //tiempo disponible fisico
        AvailTimeIndicator.getInstance(), //tiempo disponible total
        TiempoOperativoIndicator.getInstance(), //tiempo operativo
        UsageTimeIndicator.getInstance(), //tiempo usage
        TiempoEquivalenteDeProduccionIndicator.getInstance()//tiempo de equivalencia
    };
    //KPI sobre tipo de fallas tiempo absoluto
    private final IIndicator[] ftTimeArray;
    //KPI sobre tiempo Mc
    private final IIndicator[] ftTimeMcArray;
    //KPI sobre cantidad de tipo de fallas absoluto
    private final IIndicator[] ftCountArray;
    //KPI sobre cantidad Mc
    private final IIndicator[] ftCountMcArray;
    //KPI de rendimiento
    private final IIndicator[] perfArray;
    //KPI Mtb sobre categoria de fallas
    private final IIndicator[] catMtbArray;
    //KPI Mtt sobre categoria de fallas
    private final IIndicator[] catMttArray;
    //KPI sobre Tiempos de Categoria de Falla
    private final IIndicator[] catTimeArray;
    //KPI sobre Cantidades de Categoria de Falla
    private final IIndicator[] catCountArray;

    /**
     * One MTBF indicator per listed failure subtype; this group follows the category counts in the
     * position order.
     */
    private final IIndicator[] mtbfSubtypesArray;

    /**
     * Single-entry group read by getAvailFisicaMakeUp; as the last group, its entry gets the
     * highest position.
     */
    private final IIndicator[] makeUpArray;

    //Informacion general
    private final List<IIndicator> allKpis;
    /**
     * Position of each indicator in allKpis; lookups go through the indicator's equals and
     * hashCode, so only instances equal to the ones created here are found.
     */
    private final Map<IIndicator, Integer> kpiToIndex;
    /**
     * Subset of allKpis picked by symbol from the configuration, in the order the symbols appear
     * there.
     */
    private final List<IIndicator> defaultKpis;

    /**
     * The configuration is used only for the default-KPI string; the group contents come from the
     * enums and the fixed lists here.
     */
    public KpiClusterKpis(Configuration conf) {

        //Tipos de Fallas
        FailureType[] failures = FailureType.values();
        // Both failure-type groups are filled in FailureType.values() order, so element i belongs
        // to the failure type with ordinal i; getFtTimeIndex and getFtCountIndex rely on this.
        int n = failures.length;
        ftTimeArray = new IIndicator[n];
        ftCountArray = new IIndicator[n];
        for (int i = 0; i < n; i++) {
            ftTimeArray[i] = new TimeIndicator(failures[i]);
            ftCountArray[i] = new CountIndicator(failures[i]);
        }
        //Mc
        ftTimeMcArray = new IIndicator[]{McTime.getInstance()};
        ftCountMcArray = new IIndicator[]{McCount.getInstance()};
        //Disponibilidades y rendimiento
        perfArray = new IIndicator[]{
            Avail.getInstance(),
            AvailMecanica.getInstance(),
            AvailFisica.getInstance(),
            Usage.getInstance(),
            EffectiveUsage.getInstance(),
            CoeficienteDeMarcha.getInstance(),
            UtilizacionOperativa.getInstance(),
            FactorDeUtilizacion.getInstance()
        
        };
        //Categorias
        MeanTimesCategory[] categories = MeanTimesCategory.values();
        int m = categories.length;
        catMtbArray = new IIndicator[m];
        catMttArray = new IIndicator[m];
        catTimeArray = new IIndicator[m];
        catCountArray = new IIndicator[m];
        // Same rule for categories: element i of each of the four arrays belongs to the category
        // with ordinal i, which the category getters and getMeanTime use as the array slot.
        for (int i = 0; i < m; i++) {
            catMtbArray[i] = new MtbIndicator(categories[i], false);
            catMttArray[i] = new MttIndicator(categories[i], false);
            catTimeArray[i] = new CategoryTimeIndicator(categories[i], false);
            catCountArray[i] = new CategoryCountIndicator(categories[i], false);
        }

        mtbfSubtypesArray = new IIndicator[]{
            new MtbfSubtypeIndicator(FailureType.MCM),
            new MtbfSubtypeIndicator(FailureType.MCE),
            new MtbfSubtypeIndicator(FailureType.MCI),
            new MtbfSubtypeIndicator(FailureType.MCCTRL)
        };

        makeUpArray = new IIndicator[]{new MakeUpAvailFisica()};

        //Mapeo de indices :   METRICA -> Métricas         -> Indice
        IIndicator[][] all = {
            basicTimeArray, ftTimeMcArray, ftTimeArray, ftCountMcArray, ftCountArray,
            perfArray, catMtbArray, catMttArray, catTimeArray, catCountArray,
            mtbfSubtypesArray, makeUpArray
        };
        // The order of the groups in all decides every position. For example, basicTimeArray has 9
        // entries, so they take 0 to 8 and McTime takes 9; if FailureType had 3 values, the
        // failure times would take 10 to 12, McCount 13 and the failure counts 14 to 16.
        // Reordering or resizing any group shifts all later positions.
        allKpis = new ArrayList<>();
        kpiToIndex = new HashMap<>();
        int index = 0;
        for (IIndicator[] array : all) {
            for (IIndicator i : array) {
                allKpis.add(i);
                // allKpis and kpiToIndex are filled in the same step, so allKpis.get(i) is the
                // indicator whose index is i; if two entries were equal, the map would keep only
                // the later position.
                kpiToIndex.put(i, index++);
            }
        }

        //KPIs Default
        //Se transformar el String con la información de los Kpis por default, en una lista de IIndicator
        ConfigurationPreferences configurationPreferences = conf.getConfigurationPreferences();
        // The setting is a ';'-separated list of symbols; pieces are compared as they are with
        // equals, so a piece with extra spaces or different case matches nothing.
        String[] arrayKpis = configurationPreferences.getClusterKpisDefault().split(";");
        ArrayList<String> listKpis = new ArrayList<>(Arrays.asList(arrayKpis));

        defaultKpis = new ArrayList<>();

        //Se comparan listas y se crea una lista de Indicadores default
        for (String kpi : listKpis) {
            // Only the first indicator with a matching symbol is taken; a symbol with no match is
            // dropped silently, and a symbol repeated in the setting adds the same indicator
            // twice.
            for (IIndicator indicator : allKpis) {
                if (indicator.getSymbol().equals(kpi)) {
                    defaultKpis.add(indicator);
                    break;
                }
            }
        }
    }

    /**
     * Shared instance for getInstance; direct constructor calls build independent sets that are
     * not cached here.
     */
    private static KpiClusterKpis instance;

    /**
     * Shared set built with the project configuration the first time it is asked for.
     */
    public static synchronized KpiClusterKpis getInstance() {
        // Built once from the configuration current at the first call, so later configuration
        // changes do not reach the cached set; synchronized keeps concurrent first calls from
        // building it twice.
        if (instance == null) {
            instance = new KpiClusterKpis(Configuration.getInstance());
        }
        return instance;
    }

    public IIndicator[] getMakeUpArray() {
        return makeUpArray;
    }

    public IIndicator getAvailFisicaMakeUp() {
        return makeUpArray[0];
    }

    public int getAvailFisicaMakeUpIndex() {
        return kpiToIndex.get(makeUpArray[0]);
    }

    public IIndicator[] getBasicTimeArray() {
        return basicTimeArray;
    }

    public IIndicator[] getFtTimeArray() {
        return ftTimeArray;
    }

    public IIndicator[] getFtTimeMcArray() {
        return ftTimeMcArray;
    }

    public IIndicator[] getFtCountArray() {
        return ftCountArray;
    }

    public IIndicator[] getFtCountMcArray() {
        return ftCountMcArray;
    }

    public IIndicator[] getPerfArray() {
        return perfArray;
    }

    public IIndicator[] getMtbArray() {
        return catMtbArray;
    }

    public IIndicator[] getMttArray() {
        return catMttArray;
    }

    public List<IIndicator> getAllKpis() {
        return allKpis;
    }

    /**
     * Unboxes the stored Integer, so an indicator missing from kpiToIndex throws
     * NullPointerException instead of returning a sentinel.
     */
    public int getIndex(IIndicator kpi) {
        return (kpiToIndex.get(kpi));
    }

    /**
     * The basic-time getters read fixed slots of basicTimeArray, so they follow the order of its
     * initializer; with that order they return 0 through 8.
     */
    public int getCalendarTimeIndex() {
        return getIndex(basicTimeArray[0]);
    }

    public int getEffCalendarTimeIndex() {
        return getIndex(basicTimeArray[1]);
    }

    public int getPossibleTimeIndex() {
        return getIndex(basicTimeArray[2]);
    }

    public int getAvailTimeMecaIndex() {
        return getIndex(basicTimeArray[3]);
    }

    public int getAvailTimeFisicaIndex() {
        return getIndex(basicTimeArray[4]);
    }

    public int getAvailTimeIndex() {
        return getIndex(basicTimeArray[5]);
    }

    public int getTiempoOperativoIndex() {
        return getIndex(basicTimeArray[6]);
    }

    public int getUsageTimeIndex() {
        return getIndex(basicTimeArray[7]);
    }
    
    public int getTiempoEquivalenteDeProduccionIndex(){
        return getIndex(basicTimeArray[8]);
    }

    /**
     * The performance getters likewise read fixed slots of perfArray, whose 8 entries come after
     * the basic times, McTime, the failure times and counts, and McCount.
     */
    public int getAvailIndex() {
        return getIndex(perfArray[0]);
    }

    public int getAvailMecaIndex() {
        return getIndex(perfArray[1]);
    }

    public int getAvailFisicaIndex() {
        return getIndex(perfArray[2]);
    }

    public int getUsageIndex() {
        return getIndex(perfArray[3]);
    }

    public int getEffUsageIndex() {
        return getIndex(perfArray[4]);
    }

    public int getCoeficienteDeMarchaIndex() {
        return getIndex(perfArray[5]);
    }

    public int getUtilizacionOperativaIndex(){
        return getIndex(perfArray[6]);
    }
    
    public int getFactorDeUtilizacionIndex(){
        return getIndex(perfArray[7]);
    }
    
    
    public int getFtTimeIndex(FailureType ft) {
        return getIndex(ftTimeArray[ft.ordinal()]);
    }

    /**
     * McTime is alone in its group right after the basic times, so this is 9 while basicTimeArray
     * keeps 9 entries.
     */
    public int getFtTimeMcIndex() {
        return getIndex(ftTimeMcArray[0]);
    }

    public int getFtCountIndex(FailureType ft) {
        return getIndex(ftCountArray[ft.ordinal()]);
    }

    /**
     * McCount follows McTime and the failure times, so its position is 10 plus the number of
     * failure types.
     */
    public int getFtCountMcIndex() {
        return getIndex(ftCountMcArray[0]);
    }

    public int getCategoryMttIndex(MeanTimesCategory category) {
        return getIndex(catMttArray[category.ordinal()]);
    }

    public int getCategoryMtbIndex(MeanTimesCategory category) {
        return getIndex(catMtbArray[category.ordinal()]);
    }

    public int getCategoryCountIndex(MeanTimesCategory category) {
        return getIndex(catCountArray[category.ordinal()]);
    }

    public int getCategoryTimeIndex(MeanTimesCategory category) {
        return getIndex(catTimeArray[category.ordinal()]);
    }

    /**
     * Returns the field itself, so changes made by a caller are seen by every user of this
     * instance, including the shared one from getInstance.
     */
    public List<IIndicator> getDefaultKpis() {
        return defaultKpis;
    }

    /**
     * MTBF, MTTR, MTBS and MTTS are the FAILURES and DETENTIONS entries of the category arrays,
     * picked by ordinal.
     */
    public IIndicator getMtbf() {
        return catMtbArray[MeanTimesCategory.FAILURES.ordinal()];
    }

    public IIndicator getMttr() {
        return catMttArray[MeanTimesCategory.FAILURES.ordinal()];
    }

    public IIndicator getMtbs() {
        return catMtbArray[MeanTimesCategory.DETENTIONS.ordinal()];
    }

    public IIndicator getMtts() {
        return catMttArray[MeanTimesCategory.DETENTIONS.ordinal()];
    }

    /**
     * Chooses the mean-time-between or mean-time-to array by the flag, then takes the category's
     * ordinal slot; it returns the indicator, not its index.
     */
    public IIndicator getMeanTime(MeanTimesCategory category, boolean mtb) {
        if (mtb) {
            return catMtbArray[category.ordinal()];
        } else {
            return catMttArray[category.ordinal()];
        }
    }
}
