/*
 * Builds a white panel that stacks one label per budget indicator vertically, showing the
 * localized indicator names rather than values. Which labels appear follows the
 * BudgetIndicatorConfig selections read at construction time, and the bold flag only switches the
 * font style.
 */
package cl.cgs.opm.budget.table.listtable.common.renderer;

import cl.cgs.opm.budget.table.listtable.common.config.indicator.BudgetIndicatorConfig;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class BudgetCellComponent extends JPanel {

    private final JLabel anterior;
    private final JLabel aprobado;
    private final JLabel real;
    private final JLabel forecast;

    /**
     * Creates new form BudgetCellComponent
     */
    public BudgetCellComponent(boolean bold) {
        // Sets a GridLayout with zero rows and one column, so each added label gets its own row
        // and the row count grows with the number of selected indicators.
        initComponents();

        this.setBackground(Color.WHITE);
        anterior = new JLabel(Keys.get("Anterior"));
        aprobado = new JLabel(Keys.get("Budget"));
        real = new JLabel(Keys.get("Real"));
        forecast = new JLabel(Keys.get("Forecast"));

        Font font = new Font(anterior.getFont().getName(),
                bold ? Font.BOLD : Font.PLAIN,
                anterior.getFont().getSize());
        anterior.setFont(font);
        aprobado.setFont(font);
        real.setFont(font);
        forecast.setFont(font);

        // Labels are added in a fixed order (anterior, aprobado, real, forecast), and a deselected
        // indicator leaves no gap. Selection is read once, so later config changes need a new
        // component.
        if (BudgetIndicatorConfig.isAnteriorSelected()) {
            add(anterior);
        }
        if (BudgetIndicatorConfig.isAprobadoSelected()) {
            add(aprobado);
        }
        if (BudgetIndicatorConfig.isRealSelected()) {
            add(real);
        }
        if (BudgetIndicatorConfig.isForecastSelected()) {
            add(forecast);
        }

        this.setBackground(Color.WHITE);
    }

    private void initComponents() {
        setLayout(new GridLayout(0, 1));
    }
}
