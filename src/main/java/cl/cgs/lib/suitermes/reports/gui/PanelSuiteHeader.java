/*
 * Builds a 30-pixel-high black header strip for a plugin screen, with the frame title and subtitle
 * on the left, help and metrics links aligned right in the middle, and a back button on the far
 * right. The constructors lay out the components through initComponents and then restyle them with
 * localized texts and fonts. The back button has two modes, chosen by the owner through
 * setReportsOn. In reports mode it flips a caller-supplied CardLayout panel back to its
 * "panelButtons" card; otherwise it forwards the click to the context's action listener. Either
 * path can first ask for confirmation, depending on the reportSave and panelSave flags.
 */
package cl.cgs.lib.suitermes.reports.gui;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.rmes.ide.main.settings.SettingsMetricResumeDialog;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.font.BebasNeue;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Font;

/**
 *
 * Titulo y botones de un plugin.
 *
 */
public class PanelSuiteHeader extends javax.swing.JPanel {

    /**
     * Supplies the main frame used as the dialog parent and the action listener that gets the back
     * click outside reports mode. It is assigned after initComponents, which works because the
     * handlers read it only when clicked.
     */
    private final SuiteContext ctx;
    private String subtitle;
    private javax.swing.Action customAction;
    /**
     * True while a report card is showing, and it decides which branch the back button takes. It
     * starts false, is set by setReportsOn and is cleared by a successful back click.
     */
    private boolean reportsOn = false;
    /**
     * Whether leaving reports mode asks for confirmation. It starts false, so the first return
     * from a report skips the dialog, and every successful return sets it to true.
     */
    private boolean reportSave = false;
    /**
     * Whether leaving the plugin through the context listener asks for confirmation; it stays true
     * unless a constructor or setPanelSave says otherwise.
     */
    private boolean panelSave = true;
    /**
     * Owner-supplied panel whose layout must be a CardLayout holding a card named panelButtons. It
     * stays null until setPanelSliding is called, and the back button needs it in reports mode.
     */
    private javax.swing.JPanel panelSliding;
    private javax.swing.JButton buttonBack;
    private javax.swing.JButton buttonHelp;
    private javax.swing.JButton buttonMetrics;
    private javax.swing.JLabel frameTitle;
    private javax.swing.JLabel labNav;
    private javax.swing.JPanel panelHeader;
    private javax.swing.JPanel panelHelp;
    private javax.swing.JPanel panelWest;
    private javax.swing.JLabel pluginTitle;

    /**
     *
     * Constructor
     *
     * @param title frame title
     * @param ctx global context
     *
     */
    public PanelSuiteHeader(String title, SuiteContext ctx) {

        // inicializar componentes
        initComponents();
        this.ctx = ctx;

        // setear el titulo
        this.frameTitle.setText(title);

        // Configure help button
        buttonHelp.setText(Keys.get("Ayuda"));
        // These settings run after initComponents and override the fonts, colors and texts it gave
        // the three right-hand items.
        buttonHelp.setBorder(null);
        buttonHelp.setBorderPainted(false);
        buttonHelp.setContentAreaFilled(false);
        buttonHelp.setFocusPainted(false);
        buttonHelp.setForeground(new java.awt.Color(204, 204, 204));
        buttonHelp.setFont(new java.awt.Font("Arial Verdana", Font.BOLD, 14)); // NOI18N
        // setAction registers the action as a further listener, next to the one added in
        // initComponents, and reconfigures the button from the action's properties, including its
        // text.
        buttonHelp.setAction(new SuiteHelpAction());

        // Configure metrics button
        buttonMetrics.setText(Keys.get("Metricas"));
        buttonMetrics.setBorder(null);
        buttonMetrics.setBorderPainted(false);
        buttonMetrics.setContentAreaFilled(false);
        buttonMetrics.setFocusPainted(false);
        buttonMetrics.setForeground(new java.awt.Color(204, 204, 204));
        buttonMetrics.setFont(new java.awt.Font("Arial Verdana", Font.BOLD, 14)); // NOI18N

        // Configure navigation separator
        labNav.setText(" | ");
        labNav.setBorder(null);
        labNav.setForeground(new java.awt.Color(204, 204, 204));
        labNav.setFont(new java.awt.Font("Arial Verdana", Font.BOLD, 14)); // NOI18N

        // The back button and both titles switch to BebasNeue at size 22, replacing the 36 and 24
        // point fonts from initComponents. pluginTitle is emptied so only the frame title shows
        // until a subtitle is given.
        buttonBack.setFont(BebasNeue.getFont(22));
        buttonBack.setText("<< " + Keys.get("Volver") + "   ");
        this.frameTitle.setFont(BebasNeue.getFont(22));
        this.pluginTitle.setFont(BebasNeue.getFont(22));
        this.pluginTitle.setText("");

        // Runs last, after the text and font are final, so nothing here overwrites what
        // ButtonSuite applies.
        ButtonSuite.paintConfirmButton(buttonBack);
    }

    /**
     *
     * Constructor
     *
     * @param title frame title
     * @param ctx global context
     * @param subtitle frame subtitle
     * @param customAction custom action (not stored)
     *
     */
    public PanelSuiteHeader(String title, SuiteContext ctx, String subtitle, javax.swing.Action customAction) {
        // Delegates all layout and styling to the two-argument constructor and then fills only the
        // subtitle label. customAction is not kept and the subtitle field is not set, so
        // getSubtitle and getCustomAction still return null.
        this(title, ctx); // llamar al constructor con parametros

        pluginTitle.setText(subtitle);
    }

    /**
     *
     * Constructor
     *
     * @param title frame title
     * @param ctx global context
     * @param askToSave whether to ask for confirmation before leaving
     *
     */
    public PanelSuiteHeader(String title, SuiteContext ctx, boolean askToSave) {
        this(title, ctx); // llamar al constructor con parametros

        // Overrides the default of true; false lets the back button forward straight to the
        // context listener when not in reports mode.
        this.panelSave = askToSave;
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        panelHeader = new javax.swing.JPanel();
        panelWest = new javax.swing.JPanel();
        pluginTitle = new javax.swing.JLabel();
        frameTitle = new javax.swing.JLabel();
        panelHelp = new javax.swing.JPanel();
        buttonHelp = new javax.swing.JButton();
        labNav = new javax.swing.JLabel();
        buttonMetrics = new javax.swing.JButton();
        buttonBack = new javax.swing.JButton();

        // The BoxLayout holds the single panelHeader child, whose maximum height of 30 lets the
        // strip stretch sideways but not grow taller.
        setPreferredSize(new java.awt.Dimension(550, 30));
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        panelHeader.setBackground(new java.awt.Color(0, 0, 0));
        panelHeader.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        panelHeader.setMaximumSize(new java.awt.Dimension(32767, 30));
        panelHeader.setMinimumSize(new java.awt.Dimension(0, 30));
        panelHeader.setPreferredSize(new java.awt.Dimension(300, 30));
        panelHeader.setLayout(new java.awt.BorderLayout());

        panelWest.setBackground(new java.awt.Color(0, 0, 0));
        panelWest.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        panelWest.setMaximumSize(new java.awt.Dimension(32767, 30));
        panelWest.setMinimumSize(new java.awt.Dimension(0, 30));
        panelWest.setPreferredSize(new java.awt.Dimension(300, 30));
        panelWest.setLayout(new java.awt.BorderLayout());

        pluginTitle.setBackground(new java.awt.Color(207, 207, 207));
        pluginTitle.setFont(new java.awt.Font("Arial", Font.PLAIN, 36)); // NOI18N
        pluginTitle.setForeground(new java.awt.Color(255, 255, 255));
        pluginTitle.setText("TOTALASSETS");
        panelWest.add(pluginTitle, BorderLayout.CENTER);

        frameTitle.setBackground(new java.awt.Color(207, 207, 207));
        frameTitle.setFont(new java.awt.Font("Bebas Neue", Font.PLAIN, 36)); // NOI18N
        frameTitle.setForeground(new java.awt.Color(255, 255, 255));
        frameTitle.setText("TOTALASSETS");
        panelWest.add(frameTitle, BorderLayout.WEST);

        // Inside panelHeader's BorderLayout, the titles sit WEST, the help panel fills CENTER and
        // the back button sits EAST.
        panelHeader.add(panelWest, BorderLayout.WEST);

        panelHelp.setBackground(new java.awt.Color(0, 0, 0));
        panelHelp.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        panelHelp.setMaximumSize(new java.awt.Dimension(32767, 30));
        panelHelp.setMinimumSize(new java.awt.Dimension(0, 30));
        panelHelp.setPreferredSize(new java.awt.Dimension(300, 30));
        // The right-aligned flow keeps help, separator and metrics packed against the back button.
        panelHelp.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonHelp.setBackground(new java.awt.Color(255, 255, 255));
        buttonHelp.setFont(new java.awt.Font("Bebas Neue", Font.PLAIN, 24)); // NOI18N
        buttonHelp.setForeground(new java.awt.Color(255, 255, 255));
        buttonHelp.setText("ayuda");
        buttonHelp.setBorderPainted(false);
        buttonHelp.setContentAreaFilled(false);
        buttonHelp.setFocusPainted(false);
        // This listener calls an empty handler; the help behavior comes from the action the
        // constructor sets.
        buttonHelp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonHelpActionPerformed(evt);
            }
        });
        panelHelp.add(buttonHelp);

        labNav.setText("|");
        panelHelp.add(labNav);

        buttonMetrics.setBackground(new java.awt.Color(255, 255, 255));
        buttonMetrics.setFont(new java.awt.Font("Bebas Neue", Font.PLAIN, 24)); // NOI18N
        buttonMetrics.setForeground(new java.awt.Color(255, 255, 255));
        buttonMetrics.setText("metrica");
        buttonMetrics.setBorderPainted(false);
        buttonMetrics.setContentAreaFilled(false);
        buttonMetrics.setFocusPainted(false);
        buttonMetrics.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonMetricsActionPerformed(evt);
            }
        });
        panelHelp.add(buttonMetrics);

        panelHeader.add(panelHelp, BorderLayout.CENTER);

        buttonBack.setBackground(new java.awt.Color(255, 255, 255));
        buttonBack.setFont(new java.awt.Font("Bebas Neue", Font.PLAIN, 24)); // NOI18N
        buttonBack.setForeground(new java.awt.Color(255, 255, 255));
        // Placeholder text and fonts; the constructor replaces them.
        buttonBack.setText("« Reportes   ");
        buttonBack.setBorderPainted(false);
        buttonBack.setContentAreaFilled(false);
        buttonBack.setFocusPainted(false);
        buttonBack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonBackActionPerformed(evt);
            }
        });
        panelHeader.add(buttonBack, BorderLayout.EAST);

        add(panelHeader);

    }//GEN-END:initComponents

    /**
     * Example: with reportsOn true and reportSave false, no dialog appears, exit stays 0, the card
     * panel returns to panelButtons and reportSave becomes true. With reportsOn false and
     * panelSave true, the dialog decides whether the context listener is called.
     */
    private void buttonBackActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonBackActionPerformed

        if (reportsOn) {
            // Starting at 0 means that when no dialog is shown the step proceeds; only a dialog
            // result other than 0 cancels it.
            int exit = 0;

            if (reportSave) {
                exit = ModalSuite.showYesNoDialog(ctx.getMf(), Keys.get("Esta_seguro_que_desea_salir__se_recomienda_guardar_los_cambios_antes"), Keys.get("Salir"));
            }
            if (exit == 0) {
                // Throws if panelSliding is still null or uses a different layout, so
                // setPanelSliding must be called before reports mode is entered.
                CardLayout layout = (CardLayout) panelSliding.getLayout();
                pluginTitle.setText("");
                layout.show(panelSliding, "panelButtons");
                reportsOn = false;
                // From now on, every return from a report asks first.
                reportSave = true;
            }
        } else {
            int exit = 0;

            if (panelSave) {
                exit = ModalSuite.showYesNoDialog(ctx.getMf(), Keys.get("Esta_seguro_que_desea_salir__se_recomienda_guardar_los_cambios_antes"), Keys.get("Salir"));
            }

            if (exit == 0) {
                // The original event is forwarded, so the context listener sees the back button as
                // its source.
                ctx.getActionListener().actionPerformed(evt);
            }
        }

    }//GEN-LAST:event_buttonBackActionPerformed

    private void buttonHelpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonHelpActionPerformed
    }//GEN-LAST:event_buttonHelpActionPerformed

    private void buttonMetricsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonMetricsActionPerformed
        // A new dialog is built on every click, with no parent window, reading the metric settings
        // from the Configuration singleton at that moment.
        SettingsMetricResumeDialog metricsDialog = new SettingsMetricResumeDialog(null, Configuration.getInstance().getConfigurationMetric());
        metricsDialog.showMe();
    }//GEN-LAST:event_buttonMetricsActionPerformed

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public javax.swing.Action getCustomAction() {
        return customAction;
    }

    public void setCustomAction(javax.swing.Action customAction) {
        this.customAction = customAction;
    }

    public boolean isReportsOn() {
        return reportsOn;
    }

    public void setReportsOn(boolean reportsOn) {
        this.reportsOn = reportsOn;
    }

    /**
     * Named without a get or is prefix, so bean-style tools will not treat it as a property
     * getter.
     */
    public boolean panelSave() {
        return panelSave;
    }

    public void setPanelSave(boolean askToSave) {
        this.panelSave = askToSave;
    }

    public boolean reportSaves() {
        return reportSave;
    }

    public void setReportSave(boolean askToSave) {
        this.reportSave = askToSave;
    }

    public javax.swing.JPanel getPanelSliding() {
        return panelSliding;
    }

    public void setPanelSliding(javax.swing.JPanel panelSliding) {
        this.panelSliding = panelSliding;
    }

    public javax.swing.JButton getButtonBack() {
        return buttonBack;
    }

    /**
     * Only swaps the field reference; the button already placed in panelHeader stays there with
     * its listener.
     */
    public void setButtonBack(javax.swing.JButton buttonBack) {
        this.buttonBack = buttonBack;
    }

    public javax.swing.JLabel getFrameTitle() {
        return frameTitle;
    }

    public void setFrameTitle(javax.swing.JLabel frameTitle) {
        this.frameTitle = frameTitle;
    }

    public javax.swing.JPanel getPanelHeader() {
        return panelHeader;
    }

    public void setPanelHeader(javax.swing.JPanel panelHeader) {
        this.panelHeader = panelHeader;
    }

    public javax.swing.JLabel getPluginTitle() {
        return pluginTitle;
    }

    /**
     * Unlike getPluginTitle, which returns the label, this takes text and writes it onto the
     * existing label.
     */
    public void setPluginTitle(String pluginTitle) {
        this.pluginTitle.setText(pluginTitle);
    }
}
