/*
 * A submenu for the chart legend. A check item toggles visibility, and four radio items in one
 * ButtonGroup move the legend to a chosen edge. Every action reads chart.getLegend() when clicked.
 * Each time the menu opens, the check item is refreshed from the current legend, so it follows
 * changes made elsewhere. The radio items' selection is read only at construction.
 */
package cl.cgs.rmes.utilities.components.jfree;

import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.title.LegendTitle;
import org.jfree.ui.RectangleEdge;

/**
 * Menu de la leyenda del grafico: mostrarla u ocultarla y elegir su posicion.
 */
public class RmesChartPanelLegendMenu extends JMenu {

    private static final long serialVersionUID = 1L;

    private final JFreeChart chart;
    /**
     * Kept as a field so the menu listener can refresh it each time the menu opens.
     */
    private final JCheckBoxMenuItem itemVisible;

    public RmesChartPanelLegendMenu(final JFreeChart chart) {
        super(Keys.get("Leyenda"));
        this.chart = chart;
        itemVisible = new JCheckBoxMenuItem(Keys.get("Mostrar"));
        itemVisible.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                LegendTitle legend = chart.getLegend();
                if (legend != null) {
                    legend.setVisible(itemVisible.isSelected());
                }
            }
        });
        add(itemVisible);
        addSeparator();
        // The group allows only one position to be selected at a time. If there is no legend, or
        // it sits at none of these four edges, no position starts selected.
        ButtonGroup group = new ButtonGroup();
        addPosition(group, Keys.get("Arriba"), RectangleEdge.TOP);
        addPosition(group, Keys.get("Abajo"), RectangleEdge.BOTTOM);
        addPosition(group, Keys.get("Izquierda"), RectangleEdge.LEFT);
        addPosition(group, Keys.get("Derecha"), RectangleEdge.RIGHT);
        addMenuListener(new MenuListener() {
            @Override
            public void menuSelected(MenuEvent e) {
                // Refreshing on open keeps the check mark and enabled state in step with a legend
                // that was shown, hidden, added or removed through other controls.
                LegendTitle legend = chart.getLegend();
                itemVisible.setEnabled(legend != null);
                itemVisible.setSelected(legend != null && legend.isVisible());
            }

            @Override
            public void menuDeselected(MenuEvent e) {
            }

            @Override
            public void menuCanceled(MenuEvent e) {
            }
        });
    }

    private void addPosition(ButtonGroup group, String text, final RectangleEdge edge) {
        JRadioButtonMenuItem item = new JRadioButtonMenuItem(text);
        LegendTitle legend = chart.getLegend();
        // The position is compared with equals against the legend as it is at construction. Later
        // moves made outside this menu do not update the radio items.
        item.setSelected(legend != null && edge.equals(legend.getPosition()));
        item.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                LegendTitle legend = chart.getLegend();
                if (legend != null) {
                    // With no legend, the click changes nothing on the chart, although the
                    // ButtonGroup has already moved the radio selection.
                    legend.setPosition(edge);
                }
            }
        });
        group.add(item);
        add(item);
    }
}
