package cl.cgs.rmes.plugins.calculator;

/**
 * The per-interval values of one subsystem, one PluginPeriodValue per indicator position.
 */
public class PluginCalculatorPeriodManager {

    private final PluginPeriodValue[] values;

    /**
     * The count is fixed here, so indexes of indicators added later fall outside the array.
     */
    public PluginCalculatorPeriodManager(int indicatorCount) {
        this.values = new PluginPeriodValue[indicatorCount];
    }

    public void put(int piIndex, PluginPeriodValue value) {
        values[piIndex] = value;
    }

    /**
     * Null when nothing was stored for the indicator.
     */
    public PluginPeriodValue get(int piIndex) {
        return values[piIndex];
    }

    /**
     * Skips indicators with nothing stored, so they stay null instead of getting a holder.
     */
    public void updateAverage() {
        for (PluginPeriodValue v : values) {
            if (v != null) {
                v.updateAverage();
            }
        }
    }

    public void updateRegression() {
        for (PluginPeriodValue v : values) {
            if (v != null) {
                v.updateRegression();
            }
        }
    }
}
