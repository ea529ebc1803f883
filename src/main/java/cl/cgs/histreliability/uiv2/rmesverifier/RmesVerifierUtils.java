/*
 * Prepares a component for validation and runs a chain of verifiers on it. init attaches a new
 * RmesVerifierData and the hover listener, and verifyAll then applies the verifiers in the order
 * given.
 */
package cl.cgs.histreliability.uiv2.rmesverifier;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class RmesVerifierUtils {

    public static void init(JComponent c, String name, JLabel labelErrorMessage) {
        c.putClientProperty("vdata", new RmesVerifierData(name));
        c.addMouseListener(new RmesErrorMessageListener(c, labelErrorMessage));
    }

    public static boolean verifyAll(JComponent c, RmesVerifier... verifiers) {
        RmesVerifierData vdata = (RmesVerifierData) c.getClientProperty("vdata");
        boolean globalOk = true;
        // Stops at the first failure, so that verifier's message stays in vdata and later checks
        // never read a null left by a failed parse. With no verifiers the result is true.
        for (RmesVerifier verifier : verifiers) {
            verifier.verify(c);
            if (!vdata.isOk()) {
                globalOk = false;
                break;
            }
        }
        return globalOk;
    }

}
