/*
 * Builds the main application window: a dark header bar, a central card panel that hosts the LCC
 * windows, and menus to open a workspace and launch the tool windows. Construction first registers
 * the frame and its Ventana menu with LCCWindowManager. A workspace is loaded either by the second
 * constructor or through the open action's property change. Loading initializes plugins, keeps the
 * workspace chain, builds the main internal frame and enables the tool menu items. Those items
 * stay disabled until then, because their handlers use the chain and main internal frame that
 * addWorkspace sets. addToLayout adds a window to the card panel under its id, and getLayout
 * exposes that panel's CardLayout.
 */
package cl.cgs.lcc.gui.suite;

import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;
import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.lcc.gui.detalle.manual.LCCDetalleManualFrame;
import cl.cgs.lcc.gui.detalle.simulado.LCCDetalleSimuladoFrame;
import cl.cgs.lcc.gui.escenario.manual.LCCManualScenarioFrame;
import cl.cgs.lcc.gui.escenario.simulated.main.frame.LCCSimulatedScenarioFrame;
import cl.cgs.lcc.gui.main.window.LCCWindow;
import cl.cgs.lcc.gui.main.window.LCCWindowManager;
import cl.cgs.lcc.gui.resumen.LCCResumenFrame;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginInitializer;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageOpenAction;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class LCCMainFrame extends JFrame{

    /**
     * Application context; only its storage manager is used here, to build the open action.
     */
    private MLCCContext context;
    /**
     * Chain of the current workspace, passed to the window manager and to new scenario frames; it
     * stays null until a workspace is added.
     */
    private Chain chain;

    /**
     * Base-case window for the loaded workspace; a new one replaces it each time addWorkspace gets
     * that far.
     */
    private LCCMainInternalFrame lccMainInternalFrame;
    /**
     * Summary window, created on first use by the Resumen menu item and then reused.
     */
    private LCCResumenFrame resumenFrame;

    /**
     * Creates new form LCCMainFrame
     *
     * @param context application context
     */
    public LCCMainFrame(MLCCContext context) {
        initComponents();
        // The manager learns about this frame and its Ventana menu before addWorkspace can hand it
        // any window.
        LCCWindowManager.setMainFrame(this);
        LCCWindowManager.setMenuWindow(this.menuVentana);

        this.context = context;
        this.setActions();
        this.i18n();
        this.setIconImage();
    }

    /**
     * Creates new form LCCMainFrame and loads the given workspace.
     *
     * @param context application context
     * @param ws workspace to load
     */
    public LCCMainFrame(MLCCContext context, Workspace ws) {
        initComponents();
        LCCWindowManager.setMainFrame(this);
        LCCWindowManager.setMenuWindow(this.menuVentana);

        this.context = context;
        this.setActions();
        this.i18n();
        this.setIconImage();
        // Repeats the first constructor's setup, then loads the given workspace, so the tool items
        // start enabled if plugin setup succeeds.
        this.addWorkspace(ws);
    }

    private void setActions() {
        StorageOpenAction storageAction;
        storageAction = new StorageOpenAction(
                this, context.getStorageManager());
        // The open action reports the chosen project as the new value of a property change, and
        // each such event loads that project's workspace into this frame.
        storageAction.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                RmesProject project = (RmesProject) evt.getNewValue();
                addWorkspace(project.getWorkspace());
            }
        });

        // setAction makes the open item fire the storage action and take its properties, replacing
        // the placeholder label.
        this.menuItemOpen.setAction(storageAction);
    }

    private void setIconImage() {
        this.setIconImage(new ImageIcon(getClass().getResource("/icons/16x16/mes.png")).getImage());
    }

    private void i18n() {
        // Replaces the "jMenuItem1" and "jMenu1" placeholders with localized labels; the file,
        // tool and window menus keep the literal captions set in initComponents.
        this.menuItemSave.setText(Keys.Guardar);
        this.menuItemClose.setText(Keys.Cerrar);
        this.menuItemManual.setText(Keys.Manual);
        this.menuItemResumen.setText(Keys.Resumen);
        this.menuEscenario.setText(Keys.get("Escenario"));
        this.menuItemSimulacion.setText(Keys.get("Simulacion"));


        this.menuItemDetalles.setText(Keys.Detalles);
        this.menuItemBase.setText(Keys.get("Caso_Base"));
    
    }

    public void addWorkspace(Workspace ws) {
        try {
            // Plugins are initialized before the chain is read; a PluginException from any step
            // here skips the menu enabling below.
            PluginInitializer.initPlugins();
            this.chain = ws.getChain();
            this.lccMainInternalFrame = new LCCMainInternalFrame(chain);
            // The manager receives the same chain that the new internal frame was built with.
            LCCWindowManager.setChain(chain);
            LCCWindowManager.addWindow(this.lccMainInternalFrame);

            // These items are disabled in initComponents and first enabled here, once chain and
            // lccMainInternalFrame are set.
            this.menuItemDetalles.setEnabled(true);
            this.menuItemManual.setEnabled(true);
            this.menuItemResumen.setEnabled(true);
            this.menuItemSimulacion.setEnabled(true);
            this.menuItemBase.setEnabled(true);


        } catch (PluginException ex) {
            // The failure is only logged, and the menu items keep whatever enabled state they had
            // before.
            Logger.getLogger(LCCMainFrame.class.getName())
                    .log(Level.SEVERE, null, ex);
        }
    }

    public void showMe() {
        this.setVisible(true);
    }

    @Override
    public CardLayout getLayout() {
        // Returns the center panel's layout, not the frame's own; the cast holds because
        // initComponents gives centerPanel a CardLayout.
        return (CardLayout) this.centerPanel.getLayout();
    }

    public void addToLayout(LCCWindow window) {
        // The window's id becomes its card name, so CardLayout.show with that id brings it
        // forward; the window must also be a Component for this cast.
        this.centerPanel.add((Component) window, window.getId());
    }

    public JPanel getMainPanel() {
        return this.centerPanel;
    }

    /**
     * Panel that paints a horizontal red-orange gradient over its whole area.
     */
    public class TableHeader extends JPanel {

        public TableHeader() {
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2d = (Graphics2D) g;
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
                    RenderingHints.VALUE_RENDER_QUALITY);

            int w = this.getWidth();
            int h = this.getHeight();

            Color color1 = new Color(222, 84, 57);
            Color color2 = new Color(234, 117, 95);
            // Runs from color1 at x 0 to color2 at x w along the top edge; both points share y 0,
            // so the colour changes only horizontally across the full height.
            GradientPaint gp = new GradientPaint(w, 0, color2, 0, 0, color1);
            g2d.setPaint(gp);
            // Fills after super.paintComponent, so the gradient covers the default background.
            g2d.fillRect(0, 0, w, h);
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        JPanel jPanel1 = new JPanel();
        this.jLabel1 = new JLabel();
        centerPanel = new JPanel();
        emptyPanel = new JPanel();
        jMenuBar1 = new JMenuBar();
        menuFile = new JMenu();
        menuItemOpen = new JMenuItem();
        menuItemSave = new JMenuItem();
        menuItemClose = new JMenuItem();
        menuHerramienta = new JMenu();
        menuItemBase = new JMenuItem();
        menuItemDetalles = new JMenuItem();
        menuItemResumen = new JMenuItem();
        menuEscenario = new JMenu();
        menuItemSimulacion = new JMenuItem();
        menuItemManual = new JMenuItem();
        this.menuVentana = new JMenu();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Header strip whose minimum and maximum heights of 50 keep it at 50 pixels tall while its
        // width stretches.
        jPanel1.setBackground(new Color(45, 45, 48));
        jPanel1.setMaximumSize(new java.awt.Dimension(32767, 50));
        jPanel1.setMinimumSize(new java.awt.Dimension(0, 50));
        jPanel1.setPreferredSize(new java.awt.Dimension(400, 50));
        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.LINE_AXIS));

        // If this font is not installed, Java substitutes a default font family.
        this.jLabel1.setFont(new java.awt.Font("Bebas Neue", java.awt.Font.PLAIN, 36)); // NOI18N
        this.jLabel1.setForeground(new Color(255, 255, 255));
        this.jLabel1.setText("LCC");
        jPanel1.add(this.jLabel1);

        this.getContentPane().add(jPanel1, BorderLayout.PAGE_START);

        this.centerPanel.setMinimumSize(new java.awt.Dimension(400, 279));
        // The card layout holds the hosted windows; emptyPanel is added first, so it is the card
        // shown until another is chosen.
        this.centerPanel.setLayout(new java.awt.CardLayout());

        GroupLayout emptyPanelLayout = new GroupLayout(emptyPanel);
        emptyPanel.setLayout(emptyPanelLayout);
        emptyPanelLayout.setHorizontalGroup(
                emptyPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE)
        );
        emptyPanelLayout.setVerticalGroup(
                emptyPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 279, Short.MAX_VALUE)
        );

        // "card2" names only this placeholder; windows added later through addToLayout use their
        // own ids.
        this.centerPanel.add(emptyPanel, "card2");

        this.getContentPane().add(this.centerPanel, BorderLayout.CENTER);

        menuFile.setText("Archivo");

        // Accelerators: Ctrl+O opens, Ctrl+G saves, Ctrl+C closes, Ctrl+B shows the base case,
        // Ctrl+D details, Ctrl+R the summary, Ctrl+S a simulation and Ctrl+M a manual scenario.
        menuItemOpen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
                ActionEvent.CTRL_MASK));
        menuItemOpen.setText("jMenuItem1");
        menuItemOpen.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuItemOpenActionPerformed(evt);
            }
        });
        menuFile.add(menuItemOpen);

        menuItemSave.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G,
                ActionEvent.CTRL_MASK));
        menuItemSave.setText("jMenuItem1");
        menuFile.add(menuItemSave);

        menuItemClose.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,
                ActionEvent.CTRL_MASK));
        menuItemClose.setText("jMenuItem1");
        menuFile.add(menuItemClose);

        jMenuBar1.add(menuFile);

        menuHerramienta.setText("Herramienta");

        menuItemBase.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B,
                ActionEvent.CTRL_MASK));
        menuItemBase.setText("jMenuItem1");
        // Starts disabled; addWorkspace enables it together with the other tool items.
        this.menuItemBase.setEnabled(false);
        menuItemBase.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuItemBaseActionPerformed(evt);
            }
        });
        menuHerramienta.add(menuItemBase);

        menuItemDetalles.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D,
                ActionEvent.CTRL_MASK));
        menuItemDetalles.setText("jMenuItem1");
        this.menuItemDetalles.setEnabled(false);
        menuItemDetalles.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuItemDetallesActionPerformed(evt);
            }
        });
        menuHerramienta.add(menuItemDetalles);

        menuItemResumen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,
                ActionEvent.CTRL_MASK));
        menuItemResumen.setText("jMenuItem1");
        this.menuItemResumen.setEnabled(false);
        menuItemResumen.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuItemResumenActionPerformed(evt);
            }
        });
        menuHerramienta.add(menuItemResumen);

        menuEscenario.setText("jMenu1");

        menuItemSimulacion.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
                ActionEvent.CTRL_MASK));
        menuItemSimulacion.setText("jMenuItem1");
        this.menuItemSimulacion.setEnabled(false);
        menuItemSimulacion.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuItemSimulacionActionPerformed(evt);
            }
        });
        menuEscenario.add(menuItemSimulacion);

        menuItemManual.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M,
                ActionEvent.CTRL_MASK));
        menuItemManual.setText("jMenuItem1");
        this.menuItemManual.setEnabled(false);
        menuItemManual.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuItemManualActionPerformed(evt);
            }
        });
        menuEscenario.add(menuItemManual);

        menuHerramienta.add(menuEscenario);

        jMenuBar1.add(menuHerramienta);

        this.menuVentana.setText("Ventana");

        jMenuBar1.add(menuVentana);
        this.setJMenuBar(jMenuBar1);

        // pack sizes the frame from preferred sizes, including the 400 by 279 empty card and the
        // 50-pixel header.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void menuItemManualActionPerformed(ActionEvent evt) {
        try {
            // Builds a manual scenario editor from the current chain and the main internal frame's
            // base scenario; a CloneNotSupportedException is logged and no window is added.
            LCCManualScenarioFrame frame = 
                    new LCCManualScenarioFrame(this.chain, 
                            this.lccMainInternalFrame.getScenarioBase());
            LCCWindowManager.addWindow(frame);
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(LCCMainFrame.class.getName())
                    .log(Level.SEVERE, null, ex);
        }

    }

    private void menuItemSimulacionActionPerformed(ActionEvent evt) {
        try {
            // Works like the manual case, but the simulation frame also receives this frame.
            LCCSimulatedScenarioFrame frame = new LCCSimulatedScenarioFrame(
                    this.chain, this.lccMainInternalFrame.getScenarioBase(), 
                    this);
            LCCWindowManager.addWindow(frame);
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(LCCMainFrame.class.getName())
                    .log(Level.SEVERE, null, ex);
        }
    }

    private void menuItemResumenActionPerformed(ActionEvent evt) {
        // Keeps one summary frame per main frame. It is created and added on first use, re-added
        // if the manager no longer holds it, and otherwise reopened.
        if (this.resumenFrame == null) {
            this.resumenFrame = new LCCResumenFrame();
            LCCWindowManager.addWindow(resumenFrame);
        } else if (!LCCWindowManager.hasWindow(this.resumenFrame)) {
            LCCWindowManager.addWindow(resumenFrame);
        } else {
            LCCWindowManager.openWindow(this.resumenFrame);
        }
    }

    private void menuItemDetallesActionPerformed(ActionEvent evt) {
        // Index size minus one picks the last scenario in the shared list; for example, with three
        // scenarios it opens entry 2.
        LCCScenarioIndicator scenario = 
                LCCMainInternalFrame.getScenario()
                .get(LCCMainInternalFrame.getScenario().size()-1);

        LCCWindow frame ;
        // Simulated scenarios get the simulated detail frame through a cast, so they must be
        // LCCSimulatedScenario instances; any other scenario gets the manual detail frame.
        if(scenario.isSimulado())
            frame = new LCCDetalleSimuladoFrame((LCCSimulatedScenario) scenario);
        else
            frame = new LCCDetalleManualFrame(scenario);

        LCCWindowManager.addWindow(frame);
    
    }

    private void menuItemBaseActionPerformed(ActionEvent evt) {
        // Re-adds the base window if the manager dropped it and otherwise reopens it; the same
        // instance is reused until the next addWorkspace.
        if (!LCCWindowManager.hasWindow(this.lccMainInternalFrame)) {
            LCCWindowManager.addWindow(this.lccMainInternalFrame);
        } else {
            LCCWindowManager.openWindow(this.lccMainInternalFrame);
        }

    }

    private void menuItemOpenActionPerformed(ActionEvent evt) {
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel centerPanel;
    private JPanel emptyPanel;
    private JLabel jLabel1;
    private JMenuBar jMenuBar1;
    private JMenu menuEscenario;
    private JMenu menuFile;
    private JMenu menuHerramienta;
    private JMenuItem menuItemBase;
    private JMenuItem menuItemClose;
    private JMenuItem menuItemDetalles;
    private JMenuItem menuItemManual;
    private JMenuItem menuItemOpen;
    private JMenuItem menuItemResumen;
    private JMenuItem menuItemSave;
    private JMenuItem menuItemSimulacion;
    /**
     * Handed to LCCWindowManager in both constructors as its window menu.
     */
    private JMenu menuVentana;
    // End of variables declaration//GEN-END:variables
}
