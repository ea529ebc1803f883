/*
 * Keeps per-node-type tallies for one subsystem: a count of equipment and a count for each
 * arrangement (line, parallel, fraction, redundant, standby). Callers raise counts one at a time
 * with the add methods or overwrite them with the setters. The row is then read back as seven
 * cells by column index through getValueAt.
 */
package cl.cgs.blockcounter.model;

import cl.cgs.rmes.common.Subsystem;

public class BCRow implements BCConstants {

    /**
     * Every counter starts at zero and only grows through the add methods; the setters may replace
     * it with any int.
     */
    private int equipmentCount = 0;
    private int lineCount = 0;
    private int parallelCount = 0;
    private int fractionCount = 0;
    private int redundantCount = 0;
    private int standbyCount = 0;
    private String type;

    /**
     * The row label is read once here from the node type's localized name and never changes
     * afterwards, since it has no setter.
     */
    public BCRow(Subsystem ss) {
        type = ss.getMesNodeType().getI18NName();
    }

    public void addEquipment() {
        this.equipmentCount++;
    }

    public void addFraction() {
        this.fractionCount++;
    }

    public void addLinear() {
        this.lineCount++;
    }

    /**
     * Raises parallelCount, the value returned for column 3.
     */
    public void addPararell() {
        this.parallelCount++;
    }

    public void addRedundant() {
        this.redundantCount++;
    }

    public void addStandby() {
        this.standbyCount++;
    }

    public int getEquipmentCount() {
        return equipmentCount;
    }

    public void setEquipmentCount(int equipmentCount) {
        this.equipmentCount = equipmentCount;
    }

    public int getFractionCount() {
        return fractionCount;
    }

    public void setFractionCount(int fractionCount) {
        this.fractionCount = fractionCount;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public int getParallelCount() {
        return parallelCount;
    }

    public void setParallelCount(int parallelCount) {
        this.parallelCount = parallelCount;
    }

    public int getRedundantCount() {
        return redundantCount;
    }

    public void setRedundantCount(int redundantCount) {
        this.redundantCount = redundantCount;
    }

    public int getStandbyCount() {
        return standbyCount;
    }

    public void setStandbyCount(int standbyCount) {
        this.standbyCount = standbyCount;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    } 
    
    /**
     * Columns map as 0 type, 1 equipment, 2 line, 3 parallel, 4 fraction, 5 redundant and 6
     * standby, with counts boxed as Integer; after two addPararell calls, column 3 gives 2.
     */
    public Object getValueAt(int column) {
        switch (column) {
            case 0:
                return getType();
            case 1:
                return getEquipmentCount();
            case 2:
                return getLineCount();
            case 3:
                return getParallelCount();
            case 4:
                return getFractionCount();
            case 5:
                return getRedundantCount();
            case 6:
                return getStandbyCount();
        }
        // Any index outside 0 to 6, negatives included, yields null rather than throwing.
        return null;
    }
}
