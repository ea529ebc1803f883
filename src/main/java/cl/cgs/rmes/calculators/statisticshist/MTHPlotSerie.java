package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;

/**
 * One line of the trend chart: a subsystem, a KPI (by its index in the context's selected KPIs
 * and the KPI itself) and the kind of values drawn: 0 the calculated values, 1 the goal, 2 the
 * tendency. Series are used as dataset row keys and colour-map keys, so two series are equal when
 * subsystem, KPI index and type are equal.
 */
public class MTHPlotSerie implements Comparable<MTHPlotSerie> {

    /**
     * Type codes; getTypeStr throws for any other value, and toString goes through it, so a series
     * with another type cannot be shown in the legend.
     */
    public static final int TYPE_VALUES = 0;
    public static final int TYPE_GOAL = 1;
    public static final int TYPE_TENDENCY = 2;

    private final Subsystem subsystem;
    private final int kpiIndex;
    private final PluginIndicator kpi;
    private final int type;

    public MTHPlotSerie(Subsystem subsystem, int kpiIndex, PluginIndicator kpi, int type) {
        this.subsystem = subsystem;
        this.kpiIndex = kpiIndex;
        this.kpi = kpi;
        this.type = type;
    }

    public Subsystem getSubsystem() {
        return subsystem;
    }

    public int getKpiIndex() {
        return kpiIndex;
    }

    public PluginIndicator getKpi() {
        return kpi;
    }

    public int getType() {
        return type;
    }

    /**
     * Symbol of the KPI, e.g. MTBF, used in the axis labels.
     */
    public String getKpiSymbol() {
        return kpi.getIndicator().getSymbol();
    }

    /**
     * Name of the kind of values, shown in the series table.
     */
    public String getTypeStr() {
        switch (type) {
            case TYPE_VALUES:
                return Keys.get("Valores");
            case TYPE_GOAL:
                return Keys.get("Meta");
            case TYPE_TENDENCY:
                return Keys.get("Tendencia");
            default:
                throw new RuntimeException("Tipo no soportado: " + type);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MTHPlotSerie)) {
            return false;
        }
        MTHPlotSerie other = (MTHPlotSerie) obj;
        // The KPI object itself is not compared, only its index, so two series with different
        // PluginIndicator instances at the same index are equal.
        return kpiIndex == other.kpiIndex && type == other.type
                && (subsystem == null ? other.subsystem == null : subsystem.equals(other.subsystem));
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // hashCode uses exactly the three fields equals compares, which keeps equal series in the
        // same hash bucket for the dataset and colour maps.
        hash = 31 * hash + (subsystem != null ? subsystem.hashCode() : 0);
        hash = 31 * hash + kpiIndex;
        hash = 31 * hash + type;
        return hash;
    }

    /**
     * Legend text of the chart, which uses the row key's toString: subsystem, KPI symbol and
     * kind, e.g. "Chancador 1 - MTBF (Valores)".
     */
    /**
     * Orders by subsystem name, then kpi index, then type (the fields equals compares; two series
     * of different subsystems with the same name are ordered by identity hash).
     */
    @Override
    public int compareTo(MTHPlotSerie o) {
        // A null subsystem counts as an empty name, so it sorts before any named subsystem.
        String n1 = subsystem != null ? subsystem.getName() : "";
        String n2 = o.subsystem != null ? o.subsystem.getName() : "";
        int c = n1.compareTo(n2);
        if (c == 0 && !equalsSubsystem(o)) {
            // Only reached when the names tie but the subsystems are not equal; equal subsystems
            // fall through to kpiIndex and type.
            c = Integer.compare(System.identityHashCode(subsystem), System.identityHashCode(o.subsystem));
        }
        if (c == 0) {
            c = Integer.compare(kpiIndex, o.kpiIndex);
        }
        if (c == 0) {
            c = Integer.compare(type, o.type);
        }
        return c;
    }

    private boolean equalsSubsystem(MTHPlotSerie o) {
        return subsystem == null ? o.subsystem == null : subsystem.equals(o.subsystem);
    }

    @Override
    public String toString() {
        // Needs a non-null subsystem and KPI and a type from 0 to 2.
        return subsystem.getName() + " - " + getKpiSymbol() + " (" + getTypeStr() + ")";
    }
}
