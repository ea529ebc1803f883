/*
 * A modal dialog that wraps an RmesChartPanelOptions for one chart, hides its orientation row, and
 * adds a Close button plus a keyboard shortcut, each of which disposes the dialog. Callers build
 * it, may drop rows through the package-private methods, reach the panel through getPanelOptions,
 * then call showMe.
 */
package cl.cgs.rmes.utilities.components.jfree;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

import org.jfree.chart.JFreeChart;

public class RmesChartPanelOptionsDialog extends JDialog {

    private RmesChartPanelOptions panelOptions;
    

    public RmesChartPanelOptionsDialog(Window windowAncestor, JFreeChart chart) {
        super(windowAncestor, Keys.get("Opciones"), ModalityType.APPLICATION_MODAL);
        panelOptions = new RmesChartPanelOptions(chart);
        panelOptions.getPanelScrollPosition().setVisible(false);
        // Loads the window icon from the classpath.
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        setLayout(new BorderLayout());
        add(panelOptions, BorderLayout.CENTER);
        add(new JPanel(new FlowLayout(FlowLayout.RIGHT)) {

            {
                add(new JButton(new CloseAction()));
            }
        },
                BorderLayout.SOUTH);
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new CloseAction());
    }

    public RmesChartPanelOptions getPanelOptions() {
        return panelOptions;
    }

    /**
     * Fixed at 500 by 200 pixels and centered on the screen. Because the dialog is
     * application-modal, setVisible blocks the caller until the dialog is disposed.
     */
    public void showMe() {
        setSize(500, 200);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Despite the name, this removes the angle row, and nothing here restores it.
     */
    void hideShowAngle() {
        panelOptions.removeAnglePane();

    }

    void hideShowLines() {
        panelOptions.removeLinePane();
    }

    void hideshowLetter() {
        panelOptions.removeLetterPane();
    }

    private class CloseAction extends SimpleAction {

        public CloseAction() {
            super(Keys.get("Cerrar"), "close_dialog", "ESCAPE");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Disposing ends the modal loop, so the caller's showMe returns.
            dispose();
        }
    }
}
