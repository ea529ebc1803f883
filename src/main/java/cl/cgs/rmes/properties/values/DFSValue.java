/*
 * Lists the two number formats on offer. Each pairs a display name with its decimal and grouping
 * separator characters. toString returns the display name.
 */
package cl.cgs.rmes.properties.values;

/**
 * Formatos de separador decimal y de miles disponibles.
 */
public enum DFSValue {

    /** 1.234,56 */
    LATIN("Latino (1.234,56)", ',', '.'),
    /** 1,234.56 */
    ANGLO("Anglosajon (1,234.56)", '.', ',');

    private final String name;
    private final char decimalSeparator;
    private final char groupingSeparator;

    /**
     * LATIN uses ',' for decimals and '.' for thousands, and ANGLO uses the reverse.
     */
    private DFSValue(String name, char decimalSeparator, char groupingSeparator) {
        this.name = name;
        this.decimalSeparator = decimalSeparator;
        this.groupingSeparator = groupingSeparator;
    }

    public String getName() {
        return name;
    }

    public char getDecimalSeparator() {
        return decimalSeparator;
    }

    public char getGroupingSeparator() {
        return groupingSeparator;
    }

    @Override
    public String toString() {
        return name;
    }
}
