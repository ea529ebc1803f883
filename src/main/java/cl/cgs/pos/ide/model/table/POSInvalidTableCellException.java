/*
 * Unchecked exception that carries a table position, with a message naming either a cell or a
 * whole column.
 */
package cl.cgs.pos.ide.model.table;

public class POSInvalidTableCellException extends RuntimeException {

    private int row;
    private int col;

    public POSInvalidTableCellException(int row, int col) {
        this.row = row;
        this.col = col;
    }

    @Override
    public String getMessage() {
        // A negative row means the whole column was invalid, so only the column index is reported.
        if (row >= 0) {
            return "Celda invalida: [" + row + ";" + col + "]";
        } else {
            return "Columna invalida: " + col;
        }
    }
}
