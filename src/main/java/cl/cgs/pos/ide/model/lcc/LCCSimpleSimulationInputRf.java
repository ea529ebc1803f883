/*
 * Carries the data container and the iteration count into a simulation run; the count starts at
 * 200 until the dialog overwrites it with the user's entry.
 */
package cl.cgs.pos.ide.model.lcc;

public class LCCSimpleSimulationInputRf {
    private LCCDataContainer lccData;
    private int iterations = 200;

    public LCCSimpleSimulationInputRf(LCCDataContainer lccData) {
        this.lccData = lccData;
    }
    
    int getIterations() {
        return iterations;
    }

    void setIterations(int iterations) {
        this.iterations = iterations;
    }
    
    LCCDataContainer getLccData() {
        return this.lccData;
    }

}
