/*
 * Builds the top-level window for the RBD module by placing an RBDPanel inside an empty center
 * panel. The frame also hands out the module's context and creates plugin contexts for it. The
 * constructor registers the frame with the context before building the panel, and showMe then
 * sizes, centers and displays it.
 */
package cl.cgs.mrbd;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.reports.core.ReportsContext;
import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.mrbd.core.RBDContext;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModulePluginContext;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.resources.Utilities;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class RBDFrame extends MainForm {

    private static final transient ILogger LOG = UtilServiceLog.getLogger(RBDFrame.class.getName());

    private final RBDContext context;
    private final RBDPanel panelContent;
    private JPanel panelCenter;


    public RBDFrame(RBDContext context, SuiteContext ctx, ReportsContext report) {
        this.context = context;
        // Registers this frame as the context's plugin context factory, so that factory calls
        // reach createContext below.
        this.context.setPluginContextFactory(this);
        initComponents();
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        panelContent = new RBDPanel(this, context, ctx, report);
        panelCenter.add(panelContent);
    }

    @Override
    public JPanel getMainPanel() {
        return panelContent;
    }

    @Override
    public void showMe() {
        Utilities.setFrameDefaultSize(this);
        // Passing null centers the window on the screen.
        this.setLocationRelativeTo(null);
        setVisible(true);
    }

    @Override
    public PluginContext createContext() {
        return new ModulePluginContext(this, context);
    }

    @Override
    public JDesktopPane getDesktopPane() {
        // This frame has no desktop pane, so callers always get null.
        return null;
    }

    @Override
    public ModuleContext getContext(){
        return context;
    }

    @Override
    public void triggerSuite() {
    }

    private void initComponents() {
        panelCenter = new JPanel();
        // Closing the window disposes only this frame instead of exiting the JVM.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("RBD");
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.PAGE_AXIS));
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        getContentPane().add(panelCenter);
        // This sizes the frame to the still-empty layout, and showMe later applies the default
        // size.
        pack();
    }
}
