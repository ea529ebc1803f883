/*
 * Left-aligned bold 16-point label for a step header: for step 1 and title T, it shows the Paso
 * key's text followed by " 1: T".
 */
package cl.cgs.opm.ide.panels.newpanels.structure.titlePanel;

import cl.cgs.rmes.utilities.Keys;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Titulo de un paso del asistente de OPM: "Paso N: titulo".
 */
public class OpmTitlePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public OpmTitlePanel(String title, int step) {
        super(new FlowLayout(FlowLayout.LEFT));
        JLabel label = new JLabel(Keys.get("Paso") + " " + step + ": " + title);
        // deriveFont keeps the label's default font family and changes only the style and size.
        label.setFont(label.getFont().deriveFont(Font.BOLD, 16f));
        setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
        add(label);
    }
}
