/*
 * A frame for the maintenance-cost view that lays its content out horizontally, takes its title
 * from Keys and its icon from a classpath image; showMe packs it, centres it on screen and shows
 * it.
 */
package cl.cgs.probcosts.ide.gui;

import cl.cgs.rmes.utilities.Keys;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class CRMCFrame extends JFrame {

    public CRMCFrame() {
        initComponents();
        // Must run after initComponents: it replaces the EXIT_ON_CLOSE set there with
        // DISPOSE_ON_CLOSE, so closing this frame releases only this window instead of ending the
        // application.
        initMyComponents();
        this.setIconImage();
    }

    private void initMyComponents() {
        setTitle(Keys.Costos_de_Mantencion);
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }

    private void setIconImage() {
        this.setIconImage(new ImageIcon(getClass()
                .getResource("/icons/mes-logo-64.png")).getImage());
    }

    public void showMe() {
        this.pack();
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void initComponents() {
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(
                new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));
        pack();
    }
}
