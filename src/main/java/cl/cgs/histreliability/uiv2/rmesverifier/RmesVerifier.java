/*
 * One validation step: verify reads and updates the RmesVerifierData in the component's "vdata"
 * client property.
 */
package cl.cgs.histreliability.uiv2.rmesverifier;

import javax.swing.JComponent;

public interface RmesVerifier {
    void verify(JComponent c);
}
