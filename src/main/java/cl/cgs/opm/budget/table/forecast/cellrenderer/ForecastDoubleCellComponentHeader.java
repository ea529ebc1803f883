/*
 * Header panel matching ForecastDoubleCellComponent's three rows, labelling them real, budget and
 * anterior on opaque white backgrounds. The literal texts set in initComponents are replaced by
 * looked-up translations in i18n, which must run after the labels are created.
 */
package cl.cgs.opm.budget.table.forecast.cellrenderer;

import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ForecastDoubleCellComponentHeader extends JPanel {
    
    private JLabel anteriorText;
    
    private JLabel budgetText;
    
    private JLabel realText;

    public ForecastDoubleCellComponentHeader() {
        initComponents();
        i18n();
    }
    
    private void initComponents() {
        realText = new JLabel();
        budgetText = new JLabel();
        anteriorText = new JLabel();
        setLayout(new GridLayout(3, 1));
        realText.setBackground(new Color(255,255,255));
        realText.setText("Real");
        realText.setOpaque(true);
        add(realText);
        budgetText.setBackground(new Color(255,255,255));
        budgetText.setText("Budget");
        budgetText.setOpaque(true);
        add(budgetText);
        anteriorText.setBackground(new Color(255,255,255));
        anteriorText.setText("Anterior");
        anteriorText.setOpaque(true);
        add(anteriorText);
    }

    /**
     * Keys.get is given the same keys as the literal texts, so each row keeps its meaning after
     * translation.
     */
    private void i18n() {
        anteriorText.setText(Keys.get("Anterior"));
        budgetText.setText(Keys.get("Budget"));
        realText.setText(Keys.get("Real"));
    }

    
}
