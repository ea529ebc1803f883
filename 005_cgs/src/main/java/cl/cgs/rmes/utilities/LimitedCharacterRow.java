package cl.cgs.rmes.utilities;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Documento de texto que no admite mas de maxLength caracteres, ni escritos ni pegados.
 */
public class LimitedCharacterRow extends PlainDocument {

    private static final long serialVersionUID = 1L;

    private final int maxLength;

    public LimitedCharacterRow(int maxLength) {
        this.maxLength = maxLength;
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
        super.insertString(offset, str.length() > room ? str.substring(0, room) : str, attr);
    }
}
