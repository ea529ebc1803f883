/*
 * Renders one BudgetIndicator as a white panel of stacked labels holding its formatted anterior,
 * aprobado, real and forecast values. It mirrors BudgetCellComponent, using the same one-column
 * grid, the same font derived from the bold flag, and the same fixed order filtered by
 * BudgetIndicatorConfig. Value rows therefore line up with that component's name rows when both
 * are built under the same configuration.
 */
package cl.cgs.opm.budget.table.listtable.common.renderer;

import cl.cgs.opm.budget.table.listtable.common.cell.BudgetIndicator;
import cl.cgs.opm.budget.table.listtable.common.config.indicator.BudgetIndicatorConfig;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class BudgetCellValueComponent extends JPanel {

    private final JLabel anterior;
    private final JLabel aprobado;
    private final JLabel real;
    private final JLabel forecast;

    /**
     * Creates new form BudgetCellValueComponent
     *
     * @param value the indicator whose values are shown
     */
    public BudgetCellValueComponent(BudgetIndicator value, boolean bold) {
        // The single-column GridLayout is set before any label is added, so each value lands on
        // its own row.
        initComponents();
        anterior = new JLabel(value.getAnteriorStr());
        aprobado = new JLabel(value.getAprobadoStr());
        real = new JLabel(value.getRealStr());
        forecast = new JLabel(value.getForecastStr());
        anterior.setText(value.getAnteriorStr());
        aprobado.setText(value.getAprobadoStr());
        real.setText(value.getRealStr());
        forecast.setText(value.getForecastStr());

        this.setBackground(Color.WHITE);

        // Only the style changes; the family and size come from the label's default font. For
        // example, bold=true yields a bold font of the default size, which all four labels then
        // share.
        Font font = new Font(anterior.getFont().getName(),
                bold ? Font.BOLD : Font.PLAIN,
                anterior.getFont().getSize());
        anterior.setFont(font);
        aprobado.setFont(font);
        real.setFont(font);
        forecast.setFont(font);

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
    }

    private void initComponents() {
        setLayout(new GridLayout(0, 1));
    }

}
