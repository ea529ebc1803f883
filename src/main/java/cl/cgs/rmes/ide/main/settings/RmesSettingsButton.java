/*
 * Button whose label and click behaviour come from a RmesSettingsAction for the given window.
 */
package cl.cgs.rmes.ide.main.settings;

import java.awt.Window;

import javax.swing.JButton;

public class RmesSettingsButton extends JButton {

    private Window window;

    public RmesSettingsButton(Window window) {
        this.window = window;

        setAction(new RmesSettingsAction(window));
    }

}
