package cl.cgs.mrbm.gui.reports.optimaltime.inspection.fake;

/**
 * An inspection of an equipment (code and name) with the optimal time between inspections, in
 * hours, calculated for it.
 */
public class RBMFakeInspection {

    private String code;
    private String name;
    /**
     * Stays 0.0 until the table model sets it, so an uncalculated inspection reads as zero hours
     * rather than as missing.
     */
    private double valueOptimal;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValueOptimal() {
        return valueOptimal;
    }

    public void setValueOptimal(double valueOptimal) {
        this.valueOptimal = valueOptimal;
    }
}
