/*
 * Renders a ForecastDoubleCell as a white panel of three stacked labels: real on top, then budget,
 * then anterior. Each present cell shows its toString text and gets a background chosen from its
 * type label by paintPanel. An absent cell leaves a blank white row. The labels must exist before
 * the constructor fills them, which is why initComponents runs first.
 */
package cl.cgs.opm.budget.table.forecast.cellrenderer;

import cl.cgs.opm.budget.table.forecast.cell.ForecastCell;
import cl.cgs.opm.budget.table.forecast.cell.ForecastDoubleCell;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ForecastDoubleCellComponent extends JPanel {

    private JLabel anteriorText;

    private JLabel budgetText;

    private JLabel realText;

    public ForecastDoubleCellComponent(ForecastDoubleCell doubleCell) {
        initComponents();
        if (doubleCell.getRealCell() != null) {
            realText.setText(doubleCell.getRealCell().toString());
            paintPanel(doubleCell.getRealCell(), realText);
        } else {
            // Opaque must be set for a JLabel to paint its background at all; otherwise the white
            // would not show.
            realText.setOpaque(true);
            realText.setBackground(Color.WHITE);
        }

        if (doubleCell.getBudgetCell() != null) {
            budgetText.setText(doubleCell.getBudgetCell().toString());
            paintPanel(doubleCell.getBudgetCell(), budgetText);
        } else {
            budgetText.setOpaque(true);
            budgetText.setBackground(Color.WHITE);
        }

        if (doubleCell.getAnteriorCell() != null) {
            anteriorText.setText(doubleCell.getAnteriorCell().toString());
            paintPanel(doubleCell.getAnteriorCell(), anteriorText);
        } else {
            anteriorText.setOpaque(true);
            anteriorText.setBackground(Color.WHITE);
        }
        setBackground(Color.WHITE);
    }

    private void initComponents() {
        realText = new JLabel();
        budgetText = new JLabel();
        anteriorText = new JLabel();
        setLayout(new GridLayout(3, 1));
        add(realText);
        add(budgetText);
        add(anteriorText);
    }

    /**
     * Maps type labels to colors: MP green, MCM, MCI, MCE and MC red, DCE magenta, DO cyan, DDL
     * pink, DONP blue with white text, Mix orange. Anything else is white, including the empty
     * type of a cell with no failures.
     */
    private void paintPanel(ForecastCell cell, JLabel panel) {
        String type = cell.getType();
        panel.setOpaque(true);
        switch(type) {
            case "MP": 
                panel.setBackground(Color.GREEN);
                break;
            // ForecastCell reports MCM as MC, so this case is reached only through a getType
            // override returning MCM, such as a month cell built with that label.
            case "MCM" :
                panel.setBackground(Color.RED);
                break;
            case "MCI" : 
                panel.setBackground(Color.RED);
                break;
            case "MCE" :
                panel.setBackground(Color.RED);
                break;
            case "DCE" :
                panel.setBackground(Color.magenta);
                break;
            case "MC" :
                panel.setBackground(Color.RED);
                break;
            case "DO" :
                panel.setBackground(Color.CYAN);
                break;
            case "DDL" :
                panel.setBackground(Color.PINK);
                break;
            case "DONP" :
                // Foreground is set only here, so every other type keeps the label's default text
                // color.
                panel.setBackground(Color.BLUE);
                panel.setForeground(Color.WHITE);
                break;
            case "Mix" :
                panel.setBackground(Color.ORANGE);
                break;
            default :
                panel.setBackground(Color.WHITE);
                break;
        }
    }
    
    @Override
    public String toString() {
        return realText.getText() + " " + budgetText.getText() + " " + anteriorText.getText();
    }
}
