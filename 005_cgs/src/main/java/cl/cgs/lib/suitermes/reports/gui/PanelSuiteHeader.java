/*
 * Builds a fixed-height black header bar for the reports suite and drives its back navigation.
 * initComponents creates and lays out the title labels, the help and metrics buttons and the back
 * button. The constructor then replaces their texts and fonts with localized, styled values. The
 * back button reads two pieces of state that the caller supplies through setters: reportsOn and
 * panelSliding. When reportsOn is true and the user confirms, it flips panelSliding's CardLayout
 * back to the "panelButtons" card; otherwise, after confirmation, it hands the event to the
 * SuiteContext listener.
 */
package cl.cgs.lib.suitermes.reports.gui;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.rmes.actions.SuiteHelpAction;
import cl.cgs.rmes.ide.main.settings.SettingsMetricResumeDialog;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.font.BebasNeue;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PanelSuiteHeader extends JPanel {
    private final SuiteContext ctx;
    /**
     * Used only by getSubtitle and setSubtitle; the subtitle on screen lives in pluginTitle's
     * text, not here.
     */
    private String subtitle;
    private Action customAction;

    /**
     * True while a report card is shown in panelSliding; it picks which branch the back button
     * takes, and callers set it through setReportsOn.
     */
    private boolean reportsOn = false;
    /**
     * Supplied by the caller; its layout must be a CardLayout with a card named "panelButtons",
     * because the back button casts the layout and shows that card.
     */
    private JPanel panelSliding;
    private JButton buttonBack;
    private JButton buttonHelp;

    private JButton buttonMetrics;
    private JLabel frameTitle;
    private JLabel labNav;
    private JPanel panelHeader;
    private JPanel panelHelp;
    private JPanel panelWest;
    private JLabel pluginTitle;
    
    /**
     * initComponents must run first, since it creates every component used below. The localized
     * texts and fonts set here override the placeholder values from initComponents.
     */
    public PanelSuiteHeader(String title, SuiteContext ctx) {
        initComponents();
        this.ctx = ctx;
        frameTitle.setText(title);
        buttonHelp.setText(Keys.get("Ayuda"));
        buttonHelp.setBorder(null);
        buttonHelp.setBorderPainted(false);
        buttonHelp.setContentAreaFilled(false);
        buttonHelp.setFocusPainted(false);
        buttonHelp.setForeground(new java.awt.Color(204, 204, 204));
        buttonHelp.setFont(new java.awt.Font("Arial Verdana", 1, 14));
        // setAction also registers SuiteHelpAction as a listener and configures the button from
        // the action's properties, which can replace the text set above. A click also reaches the
        // listener added in initComponents.
        buttonHelp.setAction(new SuiteHelpAction());

        buttonMetrics.setText(Keys.get("Metricas"));
        buttonMetrics.setBorder(null);
        buttonMetrics.setBorderPainted(false);
        buttonMetrics.setContentAreaFilled(false);
        buttonMetrics.setFocusPainted(false);
        buttonMetrics.setForeground(new java.awt.Color(204, 204, 204));
        buttonMetrics.setFont(new java.awt.Font("Arial Verdana", 1, 14));
        
        labNav.setText(" | ");
        labNav.setBorder(null);
        labNav.setForeground(new java.awt.Color(204, 204, 204));
        labNav.setFont(new java.awt.Font("Arial Verdana", 1, 14));
        buttonBack.setFont(BebasNeue.getFont(22));
        buttonBack.setText("<< "+Keys.get("Volver")+"   ");
        frameTitle.setFont(BebasNeue.getFont(22));
        pluginTitle.setFont(BebasNeue.getFont(22));
        // The subtitle label starts empty; the four-argument constructor or setPluginTitle fills
        // it.
        pluginTitle.setText("");
        ButtonSuite.paintConfirmButton(buttonBack);
    }
    
    /**
     * Builds the same header as the two-argument constructor, then writes subtitle into the
     * pluginTitle label.
     */
    public PanelSuiteHeader(String title, SuiteContext ctx, String subtitle, Action customAction) {
        this(title,ctx);
        pluginTitle.setText(subtitle);
    }

    /**
     * Creates every child component and nests them. panelWest holds the titles on the west of
     * panelHeader, panelHelp holds help, separator and metrics in its center, and the back button
     * sits on its east. panelHeader is the only child of this panel.
     */
    private void initComponents() {

        panelHeader = new JPanel();
        panelWest = new JPanel();
        pluginTitle = new JLabel();
        frameTitle = new JLabel();
        panelHelp = new JPanel();
        buttonHelp = new JButton();
        labNav = new JLabel();
        buttonMetrics = new JButton();
        buttonBack = new JButton();

        setPreferredSize(new Dimension(550, 30));
        // A horizontal BoxLayout lets panelHeader stretch across the full width, up to the maximum
        // size set below.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        panelHeader.setBackground(new Color(0, 0, 0));
        panelHeader.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Width may grow up to 32767, while the equal minimum, preferred and maximum heights pin
        // the height at 30.
        panelHeader.setMaximumSize(new Dimension(32767, 30));
        panelHeader.setMinimumSize(new Dimension(0, 30));
        panelHeader.setPreferredSize(new Dimension(300, 30));
        panelHeader.setLayout(new BorderLayout());

        panelWest.setBackground(new Color(0, 0, 0));
        panelWest.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        panelWest.setMaximumSize(new Dimension(32767, 30));
        panelWest.setMinimumSize(new Dimension(0, 30));
        panelWest.setPreferredSize(new Dimension(300, 30));
        panelWest.setLayout(new BorderLayout());

        pluginTitle.setBackground(new Color(207, 207, 207));
        pluginTitle.setFont(new Font("Arial", 0, 36)); // NOI18N
        pluginTitle.setForeground(new Color(255, 255, 255));
        // Placeholder text; both constructors overwrite it.
        pluginTitle.setText("TOTALASSETS");
        // Inside panelWest the subtitle takes the center and the main title the west, so the
        // subtitle appears to the right of the title.
        panelWest.add(pluginTitle, BorderLayout.CENTER);

        frameTitle.setBackground(new Color(207, 207, 207));
        frameTitle.setFont(new Font("Bebas Neue", 0, 36)); // NOI18N
        frameTitle.setForeground(new Color(255, 255, 255));
        frameTitle.setText("TOTALASSETS");
        panelWest.add(frameTitle, BorderLayout.WEST);

        panelHeader.add(panelWest, BorderLayout.WEST);

        panelHelp.setBackground(new Color(0, 0, 0));
        panelHelp.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        panelHelp.setMaximumSize(new Dimension(32767, 30));
        panelHelp.setMinimumSize(new Dimension(0, 30));
        panelHelp.setPreferredSize(new Dimension(300, 30));
        // The right-aligned flow packs help, separator and metrics against the back button on the
        // east.
        panelHelp.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonHelp.setBackground(new Color(255, 255, 255));
        buttonHelp.setFont(new Font("Bebas Neue", 0, 24)); // NOI18N
        buttonHelp.setForeground(new Color(255, 255, 255));
        buttonHelp.setText("ayuda");
        buttonHelp.setBorderPainted(false);
        buttonHelp.setContentAreaFilled(false);
        buttonHelp.setFocusPainted(false);
        buttonHelp.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonHelpActionPerformed(evt);
            }
        });
        panelHelp.add(buttonHelp);

        labNav.setText("|");
        panelHelp.add(labNav);

        buttonMetrics.setBackground(new Color(255, 255, 255));
        buttonMetrics.setFont(new Font("Bebas Neue", 0, 24)); // NOI18N
        buttonMetrics.setForeground(new Color(255, 255, 255));
        buttonMetrics.setText("metrica");
        buttonMetrics.setBorderPainted(false);
        buttonMetrics.setContentAreaFilled(false);
        buttonMetrics.setFocusPainted(false);
        buttonMetrics.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonMetricsActionPerformed(evt);
            }
        });
        panelHelp.add(buttonMetrics);

        panelHeader.add(panelHelp, BorderLayout.CENTER);

        buttonBack.setBackground(new Color(255, 255, 255));
        buttonBack.setFont(new Font("Bebas Neue", 0, 24)); // NOI18N
        buttonBack.setForeground(new Color(255, 255, 255));
        buttonBack.setText("« Reportes   ");
        buttonBack.setBorderPainted(false);
        buttonBack.setContentAreaFilled(false);
        buttonBack.setFocusPainted(false);
        buttonBack.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonBackActionPerformed(evt);
            }
        });
        panelHeader.add(buttonBack, BorderLayout.EAST);

        add(panelHeader);
    }

    /**
     * Both branches show the same yes/no confirmation on the main form, and any answer other than
     * YES leaves everything unchanged. With reportsOn true, YES clears the subtitle, shows the
     * "panelButtons" card and resets reportsOn, so the next press takes the other branch. With
     * reportsOn false, YES forwards the event to ctx's action listener, which calls triggerSuite
     * on the main form.
     */
    private void buttonBackActionPerformed(ActionEvent evt) {
        if (reportsOn) {
            int exit = ModalSuite.showYesNoDialog(ctx.getMf(), Keys.get("Esta_seguro_que_desea_salir__se_recomienda_guardar_los_cambios_antes"), Keys.get("Salir"));
            if (exit == JOptionPane.YES_OPTION) {
                // Throws ClassCastException if panelSliding's layout is not a CardLayout, and
                // NullPointerException if panelSliding was never set.
                CardLayout layout = (CardLayout) panelSliding.getLayout();
                pluginTitle.setText("");
                layout.show(panelSliding, "panelButtons");
                reportsOn = false;
            }
        } else {
            int exit = ModalSuite.showYesNoDialog(ctx.getMf(), Keys.get("Esta_seguro_que_desea_salir__se_recomienda_guardar_los_cambios_antes"), Keys.get("Salir"));
            if (exit == JOptionPane.YES_OPTION) {
                ctx.getActionListener().actionPerformed(evt);
            }
        }
    }

    private void buttonHelpActionPerformed(ActionEvent evt) {
    }

    /**
     * Opens a new metrics summary dialog on each click, with no owner frame and with the metric
     * configuration read from the Configuration singleton at click time.
     */
    private void buttonMetricsActionPerformed(ActionEvent evt) {
        SettingsMetricResumeDialog metricsDialog = new SettingsMetricResumeDialog(null, Configuration.getInstance().getConfigurationMetric());
        metricsDialog.showMe();
    }



    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Action getCustomAction() {
        return customAction;
    }

    public void setCustomAction(Action customAction) {
        this.customAction = customAction;
    }

    public boolean isReportsOn() {
        return reportsOn;
    }

    /**
     * Set to true when a report card is shown, so that the back button returns to the button card
     * instead of leaving the suite.
     */
    public void setReportsOn(boolean reportsOn) {
        this.reportsOn = reportsOn;
    }

    public JPanel getPanelSliding() {
        return panelSliding;
    }

    /**
     * Must be set before the back button is pressed while reportsOn is true.
     */
    public void setPanelSliding(JPanel panelSliding) {
        this.panelSliding = panelSliding;
    }

    public JButton getButtonBack() {
        return buttonBack;
    }

    /**
     * Only replaces the field; the button already added to panelHeader stays on screen and keeps
     * its listener.
     */
    public void setButtonBack(JButton buttonBack) {
        this.buttonBack = buttonBack;
    }

    public JLabel getFrameTitle() {
        return frameTitle;
    }

    /**
     * As with setButtonBack, only the field changes, not the label on screen.
     */
    public void setFrameTitle(JLabel frameTitle) {
        this.frameTitle = frameTitle;
    }

    public JPanel getPanelHeader() {
        return panelHeader;
    }

    public void setPanelHeader(JPanel panelHeader) {
        this.panelHeader = panelHeader;
    }

    public JLabel getPluginTitle() {
        return pluginTitle;
    }

    /**
     * Unlike getPluginTitle, which returns the label, this takes text and writes it into the
     * existing label.
     */
    public void setPluginTitle(String pluginTitle) {
        this.pluginTitle.setText(pluginTitle);
    }
    
}
