package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.util.Objects;

/**
 * Una serie del grafico AUUE: un subsistema, un indicador (por su indice en el contenedor) y el
 * tipo de serie: 0 valor, 1 meta, 2 tendencia. Dos series con los mismos tres datos son la misma.
 */
public class AUUEPlotSerie {

    /**
     * These values are the only types getTypeStr translates.
     */
    public static final int TYPE_VALUE = 0;
    public static final int TYPE_GOAL = 1;
    public static final int TYPE_TENDENCY = 2;

    private final Subsystem subsystem;
    private final int kpiIndex;
    private final int type;
    /**
     * percentual is not part of equals or hashCode.
     */
    private final boolean percentual;

    public AUUEPlotSerie(Subsystem subsystem, int kpiIndex, int type, boolean percentual) {
        this.subsystem = subsystem;
        this.kpiIndex = kpiIndex;
        this.type = type;
        this.percentual = percentual;
    }

    public Subsystem getSubsystem() {
        return subsystem;
    }

    public int getKpiIndex() {
        return kpiIndex;
    }

    public int getType() {
        return type;
    }

    /**
     * Si los valores de la serie se muestran como porcentaje.
     */
    public boolean isPercentual() {
        return percentual;
    }

    public String getTypeStr() {
        switch (type) {
            case TYPE_VALUE:
                return Keys.get("Valor");
            case TYPE_GOAL:
                return Keys.get("Meta");
            case TYPE_TENDENCY:
                return Keys.get("Tendencia");
            // An unknown type is shown as its number rather than rejected.
            default:
                return String.valueOf(type);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AUUEPlotSerie)) {
            return false;
        }
        AUUEPlotSerie other = (AUUEPlotSerie) obj;
        // Two series that differ only in percentual are equal. A null subsystem is compared
        // without error.
        return kpiIndex == other.kpiIndex && type == other.type && Objects.equals(subsystem, other.subsystem);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal series share a hash.
        return Objects.hash(subsystem, kpiIndex, type);
    }
}
