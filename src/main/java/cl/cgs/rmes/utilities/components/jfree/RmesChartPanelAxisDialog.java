/*
 * Modal dialog that shows RmesChartPanelAxisContainer for a chart inside a scroll pane, with a
 * window icon and a keyboard close action.
 */
package cl.cgs.rmes.utilities.components.jfree;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;

import org.jfree.chart.JFreeChart;

public class RmesChartPanelAxisDialog extends JDialog {

    private RmesChartPanelAxisContainer panelAxis;

    public RmesChartPanelAxisDialog(Window window, JFreeChart chart) {
        // APPLICATION_MODAL blocks input to the application's other windows while the dialog is
        // shown.
        super(window, Keys.get("Ejes"), Dialog.ModalityType.APPLICATION_MODAL);

        panelAxis = new RmesChartPanelAxisContainer(chart);

        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        setLayout(new BorderLayout());

        add(new JScrollPane(panelAxis), BorderLayout.CENTER);

        UtilitiesGUI.addShortcut((JComponent)getContentPane(), new CloseAction());
    }

    /**
     * Sizes to 500 by 300 and centers on the screen; because the dialog is modal, setVisible
     * blocks until it is closed.
     */
    public void showMe() {
        setSize(500, 300);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private  class CloseAction extends SimpleAction {

        public CloseAction() {
            // Registered on the content pane with the key text ESCAPE; running it disposes the
            // dialog.
            super(Keys.get("Cerrar"), "close_dialog", "ESCAPE");
        }

        public void actionPerformed(ActionEvent e) {
            RmesChartPanelAxisDialog.this.dispose();
        }
    }
}
