package cl.cgs.rmes.utilities.chart.ui;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.chart.interfaces.IUIChartData;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

import org.jfree.chart.JFreeChart;

/**
 * Dialogo con uno o mas paneles de graficos (UIChartPanel) lado a lado. Con "aplicar a todas",
 * cambiar de tarjeta en un panel la cambia en los demas.
 */
public class UIChartDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final List<UIChartPanel> chartPanels = new ArrayList<UIChartPanel>();
    private final JPanel panelExtra = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JPanel panelUpdate = new JPanel(new FlowLayout(FlowLayout.LEFT));
    /**
     * Starts true, so a card change in one panel is mirrored in all of them until
     * updateCheckAll(false) is called.
     */
    private boolean checkAll = true;

    public UIChartDialog(Window parent, String title, IUIChartData data) {
        // One panel, with no source data, no shared splitter state and no check-all box.
        this(parent, title, data, null, false, new IUIChartData[] { data });
    }

    /**
     * @param sourceData los datos de los que salen los graficos (ya contenidos en datas)
     * @param splitterData estado compartido de los paneles (puede ser null)
     * @param useCheckAll muestra "aplicar a todas las pestanias" en cada panel
     * @param datas un panel por cada uno
     */
    public UIChartDialog(Window parent, String title, Object sourceData, UIChartSplitterData splitterData,
            boolean useCheckAll, IUIChartData[] datas) {
        super(parent, title, ModalityType.APPLICATION_MODAL);
        // One row with a column per data object, so the panels share the width equally.
        JPanel panelCharts = new JPanel(new GridLayout(1, datas.length));
        for (IUIChartData data : datas) {
            // Panels are kept in the order of datas, the same order they are laid out in.
            UIChartPanel panel = new UIChartPanel(this, data, useCheckAll, splitterData);
            chartPanels.add(panel);
            panelCharts.add(panel);
        }
        setLayout(new BorderLayout());
        add(panelCharts, BorderLayout.CENTER);

        panelUpdate.add(new JButton(new AbstractAction(Keys.Actualizar) {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e) {
                updateCharts();
            }
        }));
        // Hidden until showUpdateControls is called.
        panelUpdate.setVisible(false);

        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(new JButton(new AbstractAction(Keys.Exportar) {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e) {
                new UIChartExportDialog(UIChartDialog.this).showMe();
            }
        }));
        panelButtons.add(new JButton(new CloseAction()));

        JPanel panelSouth = new JPanel(new BorderLayout());
        JPanel panelWest = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelWest.add(panelUpdate);
        panelWest.add(panelExtra);
        panelSouth.add(panelWest, BorderLayout.WEST);
        panelSouth.add(panelButtons, BorderLayout.EAST);
        add(panelSouth, BorderLayout.SOUTH);

        // A second CloseAction, carrying the ESCAPE accelerator, is registered on the content
        // pane.
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new CloseAction());
    }

    public List<UIChartPanel> getChartPanels() {
        return chartPanels;
    }

    /**
     * Panel libre bajo los graficos, para enlaces u otros controles de quien abre el dialogo.
     */
    public JPanel getPanelExtra() {
        return panelExtra;
    }

    /**
     * Muestra el boton que vuelve a dibujar los graficos.
     */
    public void showUpdateControls() {
        panelUpdate.setVisible(true);
    }

    private void updateCharts() {
        for (UIChartPanel panel : chartPanels) {
            // Only the chart of each panel's selected card is redrawn.
            JFreeChart chart = panel.getSelectedChartPanel().getChartPanel().getChart();
            chart.fireChartChanged();
        }
    }

    /**
     * Muestra la misma tarjeta en todos los paneles.
     */
    public void updateChartPanelsCards(int cardIdx, String cardName) {
        if (!checkAll) {
            return;
        }
        // The panel that raised the change is updated too.
        for (UIChartPanel panel : chartPanels) {
            panel.updateCard(cardIdx, cardName);
        }
    }

    /**
     * Marca o desmarca "aplicar a todas" en todos los paneles.
     */
    public void updateCheckAll(boolean selected) {
        checkAll = selected;
        for (UIChartPanel panel : chartPanels) {
            JCheckBox check = panel.getCheckAllPanelsJCheckBox();
            // A panel without the check-all box returns null and is skipped.
            if (check != null) {
                check.setSelected(selected);
            }
        }
    }

    public void showMe() {
        // 600 pixels wide per panel by 600 high. Three panels give 1800 x 600, and no panels still
        // give 600 x 600.
        setSize(600 * Math.max(1, chartPanels.size()), 600);
        // A null argument centres the dialog on the screen.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private class CloseAction extends AbstractAction {

        private static final long serialVersionUID = 1L;

        CloseAction() {
            super(Keys.Cerrar);
            putValue(ACCELERATOR_KEY, javax.swing.KeyStroke.getKeyStroke("ESCAPE"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            dispose();
        }
    }
}
