package cl.cgs.rmes.exported.config;

import cl.cgs.rmes.resources.Utilities;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Lets the user edit the three title lines of a PDF report's header (title, subtitle and
 * description), as the Coloso template shows them.
 */
public class PdfColosoTitlePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JTextField textTitle1 = new JTextField(30);
    private final JTextField textTitle2 = new JTextField(30);
    private final JTextField textTitle3 = new JTextField(30);

    /**
     * Starts with the given title and the default subtitle and description.
     */
    public PdfColosoTitlePanel(String title) {
        super(new GridBagLayout());
        setBorder(BorderFactory.createTitledBorder(Utilities.getString("Encabezado")));
        addRow(0, Utilities.getString("Titulo"), textTitle1);
        addRow(1, Utilities.getString("Subtitulo"), textTitle2);
        addRow(2, Utilities.getString("Descripcion"), textTitle3);
        // The rows are built before the texts are set. The subtitle and description come from
        // resource keys. A null title leaves the first field empty, because setHeaders skips
        // nulls.
        setHeaders(new String[]{title, Utilities.getString("pdfSubtitle"), Utilities.getString("pdfDescription")});
    }

    private void addRow(int row, String label, JTextField field) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.insets = new Insets(2, 4, 2, 4);
        c.anchor = GridBagConstraints.WEST;
        add(new JLabel(label + ":"), c);
        // The same constraints object is reused for the field. GridBagLayout clones constraints on
        // add, so the label keeps column 0 with no fill.
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        add(field, c);
    }

    /**
     * Fills the lines in order; lines without a value keep theirs.
     */
    public void setHeaders(String[] headers) {
        JTextField[] fields = {textTitle1, textTitle2, textTitle3};
        // A shorter array leaves the later lines untouched, and entries beyond the third are
        // ignored. headers itself must not be null.
        for (int i = 0; i < fields.length && i < headers.length; i++) {
            if (headers[i] != null) {
                fields[i].setText(headers[i]);
            }
        }
    }

    public String getTitle1() {
        return textTitle1.getText();
    }

    public String getTitle2() {
        return textTitle2.getText();
    }

    public String getTitle3() {
        return textTitle3.getText();
    }
}
