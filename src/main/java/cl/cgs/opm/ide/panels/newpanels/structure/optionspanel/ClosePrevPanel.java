/*
 * Right-aligned pair of buttons for the last wizard step: Previous calls the controller's
 * anterior, and Close disposes the controller window.
 */
package cl.cgs.opm.ide.panels.newpanels.structure.optionspanel;

import cl.cgs.opm.plugin.OPMKeys;

import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Botones "Anterior" y "Cerrar" del ultimo paso del asistente; Cerrar closes the controller
 * window.
 */
public class ClosePrevPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public ClosePrevPanel(final NextPrevControllerWindow controller) {
        super(new FlowLayout(FlowLayout.RIGHT));
        JButton prev = new JButton(OPMKeys.Anterior);
        prev.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                controller.anterior();
            }
        });
        JButton close = new JButton(OPMKeys.Cerrar);
        close.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The interface does not require a Window, so the check guards the cast; with a
                // controller that is not a Window, Close does nothing.
                if (controller instanceof Window) {
                    ((Window) controller).dispose();
                }
            }
        });
        // Previous is added first, so it appears to the left of Close.
        add(prev);
        add(close);
    }
}
