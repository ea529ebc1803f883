package cl.cgs.rmes.utilities.chart.ui;

/**
 * Fila de dos columnas (clave y valor) de las tablas de indice de los graficos. Dos filas son
 * iguales si tienen la misma clave y el mismo valor.
 */
public class UISimpleRow {

    private final String key;
    private final String value;

    public UISimpleRow(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UISimpleRow)) {
            return false;
        }
        UISimpleRow other = (UISimpleRow) obj;
        // Objects.equals treats two null keys or two null values as equal, so rows with null
        // fields can still match.
        return java.util.Objects.equals(key, other.key) && java.util.Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal rows give equal hash codes.
        return java.util.Objects.hash(key, value);
    }
}
