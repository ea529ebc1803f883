/*
 * Hosts the OEE report panel as the main suite window and supplies plugin contexts built from the
 * module context. With the one-argument constructor the panel is not built up front. It appears
 * only when the storage open action reports a project, and each report builds a fresh
 * EffectivenessContext from that project's chain. With the three-argument constructor the panel
 * and a suite header are built at once from the given workspace. In both cases the current
 * EffectivenessContext is kept in econtext and saved when the frame is disposed.
 */
package cl.cgs.oee.ui;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.reports.gui.PanelSuiteHeader;
import cl.cgs.lib.suitermes.util.SuiteUtils;
import cl.cgs.oee.module.OEESuiteContext;
import cl.cgs.rmes.calculators.oee.OeePanel;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModulePluginContext;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextFactory;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageSuiteOpenAction;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

public class OeeSuiteFrame extends MainForm implements PluginContextFactory {

    private final OEESuiteContext context;
    private OeePanel panelOee;
    /**
     * This is null until a workspace is loaded and is replaced on each project open, so only the
     * latest context is saved on close.
     */
    EffectivenessContext econtext;

    public OeeSuiteFrame(OEESuiteContext context) {
        initComponents();
        this.context = context;
        // This must follow the context assignment, because the open action is created with that
        // context.
        initActions();

        initValues();
        initMenubar();
    }

    public OeeSuiteFrame(OEESuiteContext context, Workspace ws, SuiteContext ctx) {
        initComponents();
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        this.setTitle(Keys.get("OEE"));
        this.context = context;

        Chain chain = ws.getChain();
        Subsystem ss = chain.getRootSubsystem();
        System.out.println("Planta: " + ss.getName());

        econtext = new EffectivenessContext(ws.getChain());
        panelOee = new OeePanel(null, econtext);
        PanelSuiteHeader panelHeaderContent = new PanelSuiteHeader("OEE", ctx, false);
        panelHeader.add(panelHeaderContent);

        panelOee.setSuite();
        panelContent.add(panelOee);
        panelContent.updateUI();

        panelOee.configure(econtext.getVersion(), menuTools);
        panelOee.updateComboReports();

        initValues();
        initMenubar();

    }

    private void initComponents() {

        panelMain = new JPanel();
        panelHeader = new JPanel();
        panelContent = new JPanel();
        menu = new JMenuBar();
        menuFile = new JMenu();
        menuTools = new JMenu();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Stacks the content pane vertically so the header strip sits above the content panel.
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));

        panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.Y_AXIS));

        panelHeader.setBackground(new java.awt.Color(92, 92, 97));
        // The header height is pinned at 30 pixels by equal minimum, preferred and maximum
        // heights, while the large maximum width lets it stretch across the frame.
        panelHeader.setMaximumSize(new java.awt.Dimension(32767, 30));
        panelHeader.setMinimumSize(new java.awt.Dimension(10, 30));
        panelHeader.setPreferredSize(new java.awt.Dimension(100, 30));
        panelHeader.setRequestFocusEnabled(false);
        panelHeader.setLayout(new javax.swing.BoxLayout(panelHeader, javax.swing.BoxLayout.LINE_AXIS));
        panelMain.add(panelHeader);

        panelContent.setLayout(new java.awt.BorderLayout());
        panelMain.add(panelContent);

        getContentPane().add(panelMain);

        // These are placeholder titles; initMenubar overwrites them with the localized ones after
        // construction.
        menuFile.setText("File");
        menu.add(menuFile);

        menuTools.setText("Edit");
        menu.add(menuTools);

        setJMenuBar(menu);

        pack();
    }

    public ModuleContext getContext() {
        return context;
    }

    public JDesktopPane getDesktopPane() {
        // No desktop pane exists here; panels go straight into the content panel.
        return null;
    }

    public PluginContext createContext() {
        // Each call wraps this frame and the module context in a new plugin context.
        return new ModulePluginContext(this, context);
    }

    private void initActions() {
        StorageSuiteOpenAction storageAction = new StorageSuiteOpenAction(this, context);

        // Rebuilds the OEE panel whenever a project is opened
        storageAction.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                // The new property value is cast to RmesProject, so the action must fire only
                // events that carry a project.
                RmesProject project = (RmesProject) evt.getNewValue();

                Workspace ws = project.getWorkspace();
                Chain chain = ws.getChain();
                Subsystem ss = chain.getRootSubsystem();
                System.out.println("Planta: " + ss.getName());

                econtext = new EffectivenessContext(ws.getChain());

                panelOee = new OeePanel(null, econtext);
                JButton buttonCalculate = panelOee.getButtons(true);
                JButton buttonExport = panelOee.getButtons(false);

                ButtonSuite style = new ButtonSuite();
                style.paintCalculateButton(buttonCalculate);
                style.paintExportButton(buttonExport);

                // Each project open adds another panel to the BorderLayout content panel. With no
                // constraint it goes to the centre slot, which the newest panel takes over.
                panelContent.add(panelOee);
                // updateUI reinstalls the UI delegate, which also revalidates and repaints the
                // panel so the new child gets laid out.
                panelContent.updateUI();

                panelOee.configure(econtext.getVersion(), menuTools);
                panelOee.updateComboReports();

            }
        });

    }

    public void showMe() {
        this.setSize(SuiteUtils.getDefaultFrameSize());
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void initValues() {
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosed(WindowEvent e) {
                // econtext is still null when a frame built with the one-argument constructor
                // closes before any project was opened.
                if (econtext != null) {
                    econtext.save();
                }
            }
        });

    }

    public void triggerSuite() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Paints a horizontal two-colour gradient over the whole panel area.
     */
    public class TableHeader extends JPanel {

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2d = (Graphics2D) g;
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
                    RenderingHints.VALUE_RENDER_QUALITY);
            int w = getWidth();
            int h = getHeight();

            Color color1 = new Color(5, 110, 163);
            Color color2 = new Color(6, 136, 202);

            // Both points share y = 0, so the colour varies only along x. It runs from color2 at
            // the right edge (x = w) to color1 at x = 0 and is uniform from top to bottom.
            GradientPaint gp = new GradientPaint(w, 0f, color2, 0, 0f, color1);
            g2d.setPaint(gp);
            g2d.fillRect(0, 0, w, h);

        }
    }

    public JPanel getMainPanel() {
        return panelMain;
    }

    private void initMenubar() {
        // Runs after initComponents and overwrites its placeholder menu titles with localized
        // ones.
        menuFile.setText(Keys.Archivo);
        menuTools.setText(Keys.Herramientas);
    }

    private JMenuBar menu;
    private JMenu menuFile;
    private JMenu menuTools;
    private JPanel panelContent;
    private JPanel panelHeader;
    private JPanel panelMain;
}
