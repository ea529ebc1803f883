package cl.cgs.critialfailuremode.gui.wizard.pages;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A row of the sequence of events in the final template: the event and its description.
 */
public class AcrWizardTemplateSubPanel2 extends JPanel {

    /**
     * Two equal cells, with the event on the left and its description on the right. A null value
     * shows as an empty cell.
     */
    public AcrWizardTemplateSubPanel2(String acontecimiento, String antecedente) {
        super(new GridLayout(1, 2));
        setBackground(Color.WHITE);
        add(createLabel(acontecimiento));
        add(createLabel(antecedente));
    }

    private static JLabel createLabel(String text) {
        // wrapped as HTML so long texts break inside the cell
        JLabel label = new JLabel("<html><font color=\"#000000\">" + (text != null ? text : "") + "</font></html>");
        // Only the bottom and right edges are drawn, so neighbouring cells share one light gray
        // grid line.
        label.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.LIGHT_GRAY));
        return label;
    }
}
