/*
 * Wraps each java.math.RoundingMode constant in an enum whose code and display name both equal the
 * mode's constant name, and whose value is the matching RoundingMode. Both lookups scan all
 * constants in order and return null when nothing matches.
 */
package cl.cgs.rmes.properties.values;

import java.math.RoundingMode;

public enum RoundingModeValue {

    UP(RoundingMode.UP.name(), "UP", RoundingMode.UP),
    DOWN(RoundingMode.DOWN.name(), "DOWN", RoundingMode.DOWN),
    CEILING(RoundingMode.CEILING.name(), "CEILING", RoundingMode.CEILING),
    FLOOR(RoundingMode.FLOOR.name(), "FLOOR", RoundingMode.FLOOR),
    HALF_UP(RoundingMode.HALF_UP.name(), "HALF_UP", RoundingMode.HALF_UP),
    HALF_DOWN(RoundingMode.HALF_DOWN.name(), "HALF_DOWN", RoundingMode.HALF_DOWN),
    HALF_EVEN(RoundingMode.HALF_EVEN.name(), "HALF_EVEN", RoundingMode.HALF_EVEN),
    UNNECESSARY(RoundingMode.UNNECESSARY.name(), "UNNECESSARY", RoundingMode.UNNECESSARY);
    
    private final String code;
    private final String name;
    private final RoundingMode value;

    private RoundingModeValue(String code, String name, RoundingMode value) {
        this.code = code;
        this.name = name;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public RoundingMode getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * The code here always equals the constant name, so getByCode and getByName give the same
     * result for any input. A null code returns null, because equals on the stored code is false
     * for null.
     */
    public static RoundingModeValue getByCode(String code) {
        RoundingModeValue[] values = values();
        for (RoundingModeValue val : values) {
            if (val.getCode().equals(code)) {
                return val;
            }
        }
        return null;
    }
    
    public static RoundingModeValue getByName(String name) {
        RoundingModeValue[] values = values();
        for (RoundingModeValue val : values) {
            if (val.name().equals(name)) {
                return val;
            }
        }
        return null;
    }
    
}
