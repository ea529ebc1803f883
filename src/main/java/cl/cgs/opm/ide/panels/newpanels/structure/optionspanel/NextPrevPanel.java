/*
 * Right-aligned Previous and Next buttons for a wizard step. The panel holds no state of its own
 * and forwards each click to the controller's anterior or siguiente, and the controller decides
 * whether the step actually changes.
 */
package cl.cgs.opm.ide.panels.newpanels.structure.optionspanel;

import cl.cgs.opm.plugin.OPMKeys;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Botones "Anterior" y "Siguiente" de un paso del asistente.
 */
public class NextPrevPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public NextPrevPanel(final NextPrevControllerWindow controller) {
        super(new FlowLayout(FlowLayout.RIGHT));
        JButton prev = new JButton(OPMKeys.Anterior);
        prev.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                controller.anterior();
            }
        });
        JButton next = new JButton(OPMKeys.Siguiente);
        next.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                controller.siguiente();
            }
        });
        // Previous is added first, so it sits to the left of Next.
        add(prev);
        add(next);
    }
}
