/*
 * Builds a white panel of stacked text labels, each naming one difference indicator as two
 * localized words joined by " - ". Three flags in BudgetIndicatorConfig choose which labels are
 * added. The flags are read only in the constructor, so an existing panel keeps its labels when
 * the flags change later. The labels are added in a fixed order that matches the value panel in
 * DiferenciasCellValueComponent, so names and values line up row by row.
 */
package cl.cgs.opm.budget.table.listtable.brechas.renderer;

import cl.cgs.opm.budget.table.listtable.common.config.indicator.BudgetIndicatorConfig;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class DiferenciasCellComponent extends JPanel {

    private final JLabel realAprobado;
    private final JLabel realAnterior;
    private final JLabel aprobadoAnterior;

    /**
     * Creates new form DiferenciasCellComponent
     *
     * @param bold determines if the text is bold
     */
    public DiferenciasCellComponent(boolean bold) {
        // The one-column grid layout has to be set before any label is added, so the labels stack
        // vertically.
        initComponents();
        setBackground(Color.WHITE);

        realAprobado = new JLabel(Keys.get("Real") + " - " + Keys.get("Aprobado"));
        realAnterior = new JLabel(Keys.get("Real") + " - " + Keys.get("Anterior"));
        aprobadoAnterior = new JLabel(Keys.get("Aprobado") + " - " + Keys.get("Anterior"));

        // The font keeps the default label font's name and size and changes only its style, and
        // all three labels share this one Font instance.
        Font font = new Font(aprobadoAnterior.getFont().getName(), bold ? Font.BOLD : Font.PLAIN, aprobadoAnterior.getFont().getSize());

        realAnterior.setFont(font);
        realAprobado.setFont(font);
        aprobadoAnterior.setFont(font);

        // If all three flags are off, the panel is left empty.
        if (BudgetIndicatorConfig.isAprobadoRealSelected()) {
            add(realAprobado);
        }
        if (BudgetIndicatorConfig.isAnteriorRealSelected()) {
            add(realAnterior);
        }
        if (BudgetIndicatorConfig.isAprobadoAnteriorSelected()) {
            add(aprobadoAnterior);
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // A row count of 0 lets the grid add one row per component added, all in a single column.
        setLayout(new GridLayout(0, 1));
    }// </editor-fold>//GEN-END:initComponents
}
