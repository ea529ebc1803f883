/*
 * Embeds a SettingsPanel in the center of a panel with a bottom button bar, and exposes the bar's
 * left side through getPanelButtonsLeft. The right side is never filled here. The constructor lays
 * out the panel first, then adds the settings panel and hides its close button.
 */
package cl.cgs.rmes.main.hidden.historic;

import cl.cgs.rmes.ide.main.settings.SettingsPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class MainHiddenHistoricSettingsPanel extends JPanel {

    private Window window;
    private SettingsPanel panel;
    private JPanel panelButtons;
    private JPanel panelButtonsLeft;
    private JPanel panelButtonsRight;
    private JPanel panelCenter;

    public MainHiddenHistoricSettingsPanel(Window window) {
        this.window = window;
        // Must come before the settings panel is added, because panelCenter is created in
        // initComponents.
        initComponents();
        panel = new SettingsPanel(window);
        panel.getButtonClose().setVisible(false);
        panelCenter.add(panel);
    }

    /**
     * Returns the left side of the button bar so a container can add its own controls.
     */
    public JPanel getPanelButtonsLeft() {
        return panelButtonsLeft;
    }

    private void initComponents() {
        panelCenter = new JPanel();
        panelButtons = new JPanel();
        panelButtonsLeft = new javax.swing.JPanel();
        panelButtonsRight = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        // Uses a horizontal box layout so the embedded settings panel stretches across the center
        // area.
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        panelButtonsLeft.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelButtons.add(panelButtonsLeft, java.awt.BorderLayout.WEST);

        panelButtonsRight.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        panelButtons.add(panelButtonsRight, java.awt.BorderLayout.EAST);

        add(panelButtons, java.awt.BorderLayout.SOUTH);
    }

}
