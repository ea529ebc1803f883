package cl.cgs.critialfailuremode.gui.wizard.pages;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A row of the action plan detail in the final template, shown in the header's order: root cause, action, priority, cost, person responsible, time limit, progress and state.
 */
public class AcrWizardTemplateSubPanel6 extends JPanel {

    /**
     * Parameters are in alphabetical order of their names, while cells are added in display order.
     * All eight are Strings, so a swapped argument at a call site still compiles and lands in the
     * wrong column.
     */
    public AcrWizardTemplateSubPanel6(String accion, String avance, String causa, String costo, String estado, String plazo, String prioridad, String responsable) {
        // Eight equal cells that line up with the GridLayout(1, 8) header in
        // AcrWizardTemplatePanel6.
        super(new GridLayout(1, 8));
        setBackground(Color.WHITE);
        add(createLabel(causa));
        add(createLabel(accion));
        add(createLabel(prioridad));
        add(createLabel(costo));
        add(createLabel(responsable));
        add(createLabel(plazo));
        add(createLabel(avance));
        add(createLabel(estado));
    }

    private static JLabel createLabel(String text) {
        // wrapped as HTML so long texts break inside the cell
        JLabel label = new JLabel("<html><font color=\"#000000\">" + (text != null ? text : "") + "</font></html>");
        // Only the bottom and right edges are drawn, so neighbouring cells share one grid line.
        label.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.LIGHT_GRAY));
        return label;
    }
}
