package cl.cgs.rmes.utilities.components.form;

/**
 * El valor (un numero, o el largo de un texto) debe ser mayor o igual al minimo.
 */
public class RuleGreaterThanOrEqualsTo implements Rule {

    private final double min;

    public RuleGreaterThanOrEqualsTo(double min) {
        this.min = min;
    }

    @Override
    public boolean accept(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue() >= min;
        }
        if (value instanceof String) {
            // Text counts by length; for example, a minimum of 3 accepts "abc" but not "ab".
            return ((String) value).length() >= min;
        }
        // Null and any other type are refused.
        return false;
    }
}
