/*
 * Holds one cash flow line's values, one double per year, addressed by a 1-based column number so
 * that year 1 is stored at index 0.
 */
package cl.cgs.pos.ide.model.lcc;

public class LCCCashFlowRow {
    private String name;
    private double[] columns;
    public LCCCashFlowRow(int n) {
        this.columns = new double[n];
        for (int i = 0; i < n; i++) {
            this.columns[i] = 0.0;
        }
    }
    
    public void setValueAt(int col, double value) {
        try {
            // With n = 5, col 5 writes index 4; col 6 or col 0 prints a message and the value is
            // dropped.
            this.columns[col - 1] = value;
        } catch (ArrayIndexOutOfBoundsException e) {
            System.out.print("Seteando columna fuera del arreglo... la vida continua :)");
        }
    }
    
    public double getValueAt(int col) {
        return this.columns[col - 1];
    }
    
    public int getColumnsCount() {
        return this.columns.length;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    
}
