/*
 * Builds a white panel that shows the three difference values of one cell, one label per value
 * stacked in a column. Each value appears only if its flag in BudgetIndicatorConfig is on, in the
 * same order as the name labels of DiferenciasCellComponent. Each label is coloured by the sign of
 * its numeric value, while its text comes from the matching preformatted string.
 */
package cl.cgs.opm.budget.table.listtable.brechas.renderer;

import cl.cgs.opm.budget.table.listtable.brechas.cell.BudgetBrechasCellValue;
import cl.cgs.opm.budget.table.listtable.common.config.indicator.BudgetIndicatorConfig;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class DiferenciasCellValueComponent extends JPanel {

    /**
     * Creates new form DiferenciasCellValueComponent
     *
     */
    public DiferenciasCellValueComponent(BudgetBrechasCellValue value, boolean bold) {
        initComponents();
        setBackground(Color.WHITE);

        // The order of these three calls sets the order of the rows, and it must stay the same as
        // in DiferenciasCellComponent.
        addLabel(BudgetIndicatorConfig.isAprobadoRealSelected(), value.getRealAprobado(), value.getRealAprobadotring(), bold);
        addLabel(BudgetIndicatorConfig.isAnteriorRealSelected(), value.getRealAnterior(), value.getRealAnteriorString(), bold);
        addLabel(BudgetIndicatorConfig.isAprobadoAnteriorSelected(), value.getAprobadoAnterior(), value.getAprobadoAnteriorString(), bold);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        setLayout(new GridLayout(0, 1));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The colour comes from the numeric value, but the text shown is valueStr as given, so both
     * must describe the same figure.
     */
    private void addLabel(boolean add, double value, String valueStr, boolean bold) {
        if (add) {
            Color color;
            // Zero counts as non-negative: 0.0 is shown dark green and -0.01 red. A NaN value
            // fails this test and is shown red.
            if (value >= 0) {
                //dark green
                color = new Color(0, 153, 0);
            } else {
                color = Color.RED;
            }
            JLabel label = new JLabel(valueStr);
            label.setForeground(color);
            label.setFont(new Font(label.getFont().getName(), bold ? Font.BOLD : Font.PLAIN, label.getFont().getSize()));
            add(label);
        }
    }

}
