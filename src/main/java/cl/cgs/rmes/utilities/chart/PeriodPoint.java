package cl.cgs.rmes.utilities.chart;

/**
 * Punto del eje X de un grafico por periodos: el nombre del periodo y su posicion (desde 1). Se
 * ordena por posicion y se muestra con su nombre.
 */
public class PeriodPoint implements Comparable<PeriodPoint> {

    private final String name;
    private final int index;

    public PeriodPoint(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int compareTo(PeriodPoint o) {
        return Integer.compare(index, o.index);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode use only the index, like compareTo, so points with different names
        // at the same position count as equal, for instance in a set.
        return obj instanceof PeriodPoint && ((PeriodPoint) obj).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }

    @Override
    public String toString() {
        return name;
    }
}
