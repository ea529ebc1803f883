package cl.cgs.rmes.utilities.components.form;

/**
 * El valor (un numero, o el largo de un texto) debe ser menor o igual al maximo.
 */
public class RuleLessThanOrEqualsTo implements Rule {

    private final double max;

    public RuleLessThanOrEqualsTo(double max) {
        this.max = max;
    }

    @Override
    public boolean accept(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue() <= max;
        }
        if (value instanceof String) {
            // Text counts by length; for example, a maximum of 3 accepts "abc" but not "abcd".
            return ((String) value).length() <= max;
        }
        // Null and any other type are refused.
        return false;
    }
}
