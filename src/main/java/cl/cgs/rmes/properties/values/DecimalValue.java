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
     * Compares against the code, not the display name, so "dos" matches but "Dos" returns null.
     */
    public static DecimalValue getByName(String code) {
        DecimalValue[] values = values();
        for (DecimalValue dc : values) {
            if (dc.getCode().equals(code)) {
                return dc;
            }
        }
        return null;
    }
    
}
