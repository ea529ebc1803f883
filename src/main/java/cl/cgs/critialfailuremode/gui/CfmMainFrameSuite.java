/*
 * Provides the suite window for root cause analysis, built on MainForm. The constructor registers
 * the window as the plugin context factory of its RCAContext. It then lays out an empty header
 * strip above a content area, and initCFM fills both. initCFM creates an AcrGuiContext around the
 * workspace chain and builds a CfmMainPanel from it. It links the panel back into that context,
 * restyles the panel's buttons with ButtonSuite, and installs a CfmMenuBar bound to the panel.
 * Plugin code reaches the module through getContext and createContext, which both share the same
 * RCAContext.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.menu.CfmMenuBar;
import cl.cgs.critialfailuremode.module.RCAContext;
import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.reports.gui.PanelSuiteHeader;
import cl.cgs.lib.suitermes.util.SuiteUtils;
import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModulePluginContext;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextFactory;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

public class CfmMainFrameSuite extends MainForm implements PluginContextFactory {

    private static final transient ILogger LOG = UtilServiceLog.getLogger(CfmMainFrameSuite.class.getName());
    private final RCAContext context;
    private Chain chain;
    private AcrGuiContext acrContext;
    private CfmMainPanel cfmMainPanel;
    private SuiteContext ctx;

    /**
     * With this constructor, chain and ctx stay null. initCFM therefore hands a null chain to
     * AcrGuiContext and a null ctx to PanelSuiteHeader.
     */
    public CfmMainFrameSuite(RCAContext context) {
        this.context = context;
        context.setPluginContextFactory(this);
        initComponents();
        initCFM();
    }

    /**
     * chain is read from the workspace before initCFM runs, so AcrGuiContext receives it. Swapping
     * these two lines would build the context with a null chain.
     */
    public CfmMainFrameSuite(RCAContext context, Workspace ws, SuiteContext ctx) {
        this.context = context;
        this.ctx = ctx;
        context.setPluginContextFactory(this);
        initComponents();
        this.chain = ws.getChain();
        initCFM();
    }

    public JPanel getMainPanel() {
        return this.panelMain;
    }

    /**
     * This needs initComponents to have run already, because it adds into panelContent and
     * panelHeader.
     */
    private void initCFM() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        acrContext = new AcrGuiContext(this, this.chain);

        cfmMainPanel = new CfmMainPanel(acrContext);

        // The back-reference is set right after the panel is built, so later users of acrContext
        // can reach the main panel.
        acrContext.setCfmMainPanel(cfmMainPanel);
        cfmMainPanel.getButtonClose().setVisible(false);
        //formato Boton
        ButtonSuite style = new ButtonSuite();

        JButton update = cfmMainPanel.getButtonUpdate();
        style.paintCalculateButton(update);
        style.paintSaveButton(this.cfmMainPanel.getButtonSave());

        style.paintBasicButton(this.cfmMainPanel.getButtontypes());
        style.paintBasicButtonWide(this.cfmMainPanel.getButtonVirtualSs());
        //tamaño boton ss virtuales
        Dimension dm = new Dimension(210, 33);
        cfmMainPanel.getButtonVirtualSs().setMinimumSize(dm);
        cfmMainPanel.getButtonVirtualSs().setMaximumSize(dm);
        cfmMainPanel.getButtonVirtualSs().setPreferredSize(dm);

        this.setJMenuBar(new CfmMenuBar(this.cfmMainPanel));
        setTitle("Análisis de Causa Raiz");

        this.panelContent.add(cfmMainPanel);
        this.panelContent.updateUI();
        // The two leading spaces indent the module caption inside the header.
        PanelSuiteHeader panelHeaderContent = new PanelSuiteHeader("  " + Keys.get("RCA"), ctx, false);
        this.panelHeader.add(panelHeaderContent);
    }

    public JMenuBar getMenuBarL() {
        return this.getJMenuBar();
    }

    public void showMe() {
        this.setSize(SuiteUtils.getDefaultFrameSize());
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    public Chain getChain() {
        return chain;
    }

    @SuppressWarnings("unchecked")
	private void initComponents() {

        panelMain = new javax.swing.JPanel();
        panelHeader = new javax.swing.JPanel();
        panelContent = new javax.swing.JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));

        panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.Y_AXIS));

        panelHeader.setBackground(new java.awt.Color(92, 92, 97));
        // With a maximum of 32767 by 30 inside the vertical BoxLayout of panelMain, the header
        // stretches across the full width but stays 30 pixels tall. All remaining height goes to
        // panelContent.
        panelHeader.setMaximumSize(new java.awt.Dimension(32767, 30));
        panelHeader.setMinimumSize(new java.awt.Dimension(10, 30));
        panelHeader.setPreferredSize(new java.awt.Dimension(100, 30));
        panelHeader.setLayout(new javax.swing.BoxLayout(panelHeader, javax.swing.BoxLayout.LINE_AXIS));
        panelMain.add(panelHeader);

        panelContent.setLayout(new javax.swing.BoxLayout(panelContent, javax.swing.BoxLayout.LINE_AXIS));
        panelMain.add(panelContent);

        getContentPane().add(panelMain);

        pack();
    }

    @Override
    public ModuleContext getContext() {
        return this.context;
    }

    @Override
    public PluginContext createContext() {
        return new ModulePluginContext(this, this.context);
    }

    @Override
    public JDesktopPane getDesktopPane() {
        // This frame has no desktop pane, so callers receive null.
        return null;
    }

    private javax.swing.JPanel panelContent;
    private javax.swing.JPanel panelHeader;
    private javax.swing.JPanel panelMain;

    @Override
    public void triggerSuite() {
        // Calling this always throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Paints its whole area with a horizontal blue gradient. The lighter color2 sits at the right
     * edge (x = w) and the darker color1 at the left (x = 0). Both points are at y = 0, so the
     * colour changes only across the width. As an inner class, each instance needs an enclosing
     * CfmMainFrameSuite.
     */
    public class TableHeader extends JPanel {

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2d = (Graphics2D) g;
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            int w = getWidth();
            int h = getHeight();
            Color color1 = new Color(5, 110, 163);
            Color color2 = new Color(6, 136, 202);
            GradientPaint gp = new GradientPaint(w, 0, color2, 0, 0, color1);
            g2d.setPaint(gp);
            g2d.fillRect(0, 0, w, h);
        }
    }
}
