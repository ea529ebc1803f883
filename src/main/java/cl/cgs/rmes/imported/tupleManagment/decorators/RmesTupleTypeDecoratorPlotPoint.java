package cl.cgs.rmes.imported.tupleManagment.decorators;

/**
 * Clave de grafico para un codigo de tipo de evento: se muestra con el codigo decorado
 * (RmesTupleTypeDecoratorFactory) y se compara e iguala por el codigo original.
 */
public class RmesTupleTypeDecoratorPlotPoint implements Comparable<RmesTupleTypeDecoratorPlotPoint> {

    private final String code;

    public RmesTupleTypeDecoratorPlotPoint(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int compareTo(RmesTupleTypeDecoratorPlotPoint o) {
        // String.valueOf lets a null code compare as the text "null" instead of throwing.
        return String.valueOf(code).compareTo(String.valueOf(o.code));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RmesTupleTypeDecoratorPlotPoint
                && java.util.Objects.equals(code, ((RmesTupleTypeDecoratorPlotPoint) obj).code);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(code);
    }

    @Override
    public String toString() {
        // Only the shown text is decorated. Ordering, equality and hashing use the raw code, so a
        // change in decoration does not move or merge points.
        return RmesTupleTypeDecoratorFactory.get().getCode(code);
    }
}
