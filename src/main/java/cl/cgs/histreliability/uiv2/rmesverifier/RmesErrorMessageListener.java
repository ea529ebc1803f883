/*
 * Shows a component's current validation error in a shared label while the mouse is over it, and
 * blanks the label when the mouse leaves. It reads the RmesVerifierData stored under the "vdata"
 * client property, so the component must first be set up by RmesVerifierUtils.init.
 */
package cl.cgs.histreliability.uiv2.rmesverifier;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class RmesErrorMessageListener extends MouseAdapter {

    private JComponent c;
    private JLabel labelErrorMessage;

    public RmesErrorMessageListener(JComponent c, JLabel labelErrorMessage) {
        this.c = c;
        this.labelErrorMessage = labelErrorMessage;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // Read on every hover, so the label shows the result of the latest verify run.
        RmesVerifierData vdata = (RmesVerifierData) c.getClientProperty("vdata");
        String errorMessage = vdata.getErrorMessage();
        // A null message is shown as a single space instead of being passed to the label.
        errorMessage = (errorMessage != null) ? errorMessage : " ";
        labelErrorMessage.setText(errorMessage);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        labelErrorMessage.setText("");
    }

}
