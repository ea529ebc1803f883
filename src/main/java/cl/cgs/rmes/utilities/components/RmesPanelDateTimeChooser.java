/*
 * Puts a JDateChooser in a left-aligned panel with no gaps and keeps the date pattern so getDate
 * can parse the editor's text itself. The chooser and the parser use the same pattern string, so
 * the format the chooser shows and the format getDate accepts are always the same.
 */
package cl.cgs.rmes.utilities.components;

import java.awt.FlowLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JTextField;

import com.toedter.calendar.JDateChooser;

/**
 * Panel con un selector de fecha con el formato dado.
 */
public class RmesPanelDateTimeChooser extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JDateChooser chooser;
    private final String pattern;

    public RmesPanelDateTimeChooser(String pattern) {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        this.pattern = pattern;
        chooser = new JDateChooser();
        chooser.setDateFormatString(pattern);
        add(chooser);
    }

    public JDateChooser getChooser() {
        return chooser;
    }

    /**
     * The date typed or chosen; text that does not follow the pattern throws.
     */
    public Date getDate() throws ParseException {
        // The editor's text wins over chooser.getDate() only when the editor is a text field and
        // the text is not blank. Blank text, or an editor of another kind, falls back to the
        // chooser's own date, which may be null.
        if (chooser.getDateEditor().getUiComponent() instanceof JTextField) {
            String text = ((JTextField) chooser.getDateEditor().getUiComponent()).getText().trim();
            if (!text.isEmpty()) {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                // Parsing is strict. With a day-month pattern, a day of 32 or a month of 13 throws
                // ParseException instead of rolling over into the next month or year.
                format.setLenient(false);
                return format.parse(text);
            }
        }
        return chooser.getDate();
    }

    public void setDate(Date date) {
        chooser.setDate(date);
    }
}
