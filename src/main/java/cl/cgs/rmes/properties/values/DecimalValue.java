package cl.cgs.rmes.properties.values;

/**
 * Valores decimales para mostrar en la configuración
 */
public enum DecimalValue {

    /**
     * code is the lowercase Spanish word, name the capitalised one, value the integer; for example
     * TWO gives "dos", "Dos" and 2.
     */
    ONE("uno", "Uno", 1),
    TWO("dos", "Dos", 2),
    THREE("tres", "Tres", 3),
    FOUR("cuatro", "Cuatro", 4),
    FIVE("cinco", "Cinco", 5),
    SIX("seis", "Seis", 6);
    
    private final String code;
    private final String name;
    private final int value;

    private DecimalValue(String code, String name, int iValue) {
        this.code = code;
        this.name = name;
        this.value = iValue;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Exact, case-sensitive match on the code; returns null when no constant matches or the code
     * is null.
     */
    public static DecimalValue getByCode(String code) {
        DecimalValue[] values = values();
        for (DecimalValue dc : values) {
            if (dc.getCode().equals(code)) {
                return dc;
            }
        }
        return null;
    }
    
    /**
     * Matches the constant name, as the settings file stores it, or the display name, so "TWO"
     * and "Dos" both give TWO; returns null when neither matches or the name is null.
     */
    public static DecimalValue getByName(String code) {
        DecimalValue[] values = values();
        for (DecimalValue dc : values) {
            if (dc.name().equals(code) || dc.getName().equals(code)) {
                return dc;
            }
        }
        return null;
    }
    
}
