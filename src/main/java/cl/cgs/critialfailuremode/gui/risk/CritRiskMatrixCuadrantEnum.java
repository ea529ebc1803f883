package cl.cgs.critialfailuremode.gui.risk;

/**
 * Cells of the risk matrix: the letter is the consequence row (A the highest) and the number the
 * occurrence column; the constant name is the text shown in the cell.
 */
public enum CritRiskMatrixCuadrantEnum {

    /**
     * Declared row by row, so the ordinal matches the dialog's panels index: B4 is 8.
     */
    A1,
    A2,
    A3,
    A4,
    A5,
    B1,
    B2,
    B3,
    B4,
    B5,
    C1,
    C2,
    C3,
    C4,
    C5,
    D1,
    D2,
    D3,
    D4,
    D5,
    E1,
    E2,
    E3,
    E4,
    E5;

    public String getName() {
        return name();
    }

    /**
     * Row letter of the cell.
     */
    public char getConsequence() {
        return name().charAt(0);
    }

    /**
     * Column number of the cell.
     */
    public int getOccurrence() {
        // Subtracting '0' turns the digit into its value: "D3" gives 3.
        return name().charAt(1) - '0';
    }
}
