package cl.cgs.rmes.utilities;

import javax.swing.JTextArea;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Documento de texto que no admite mas de maxLength caracteres, ni escritos ni pegados; o, dado
 * el area de texto, no mas de maxRows filas de esa area (contando las que parte el ajuste de
 * linea segun sus columnas).
 */
public class LimitedCharacterRow extends PlainDocument {

    private static final long serialVersionUID = 1L;

    private final int maxLength;
    private final int maxRows;
    private final JTextArea textArea;

    public LimitedCharacterRow(int maxLength) {
        this.maxLength = maxLength;
        this.maxRows = Integer.MAX_VALUE;
        this.textArea = null;
    }

    public LimitedCharacterRow(int maxRows, JTextArea textArea) {
        this.maxLength = Integer.MAX_VALUE;
        this.maxRows = maxRows;
        this.textArea = textArea;
    }

    @Override
    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        if (str == null) {
            return;
        }
        int room = maxLength - getLength();
        if (room <= 0) {
            return;
        }
        // Text longer than the room left is cut rather than rejected; with a limit of 10 and 8
        // present, pasting 5 characters keeps 2.
        String text = str.length() > room ? str.substring(0, room) : str;
        if (textArea != null) {
            String current = getText(0, getLength());
            String result = current.substring(0, offset) + text + current.substring(offset);
            // In row mode the whole insert is rejected, not trimmed, when the result would exceed
            // maxRows.
            if (countRows(result) > maxRows) {
                return;
            }
        }
        super.insertString(offset, text, attr);
    }

    private int countRows(String text) {
        int columns = textArea.getLineWrap() ? textArea.getColumns() : 0;
        int rows = 0;
        for (String line : text.split("\n", -1)) {
            // A wrapped line takes ceil(length / columns) rows, at least one: 25 characters in 10
            // columns take 3.
            rows += columns > 0 ? Math.max(1, (line.length() + columns - 1) / columns) : 1;
        }
        return rows;
    }
}
