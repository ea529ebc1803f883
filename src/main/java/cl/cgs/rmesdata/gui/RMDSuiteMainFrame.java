/*
 * Builds the Swing main window that hosts an RMDMainPanel and binds the shared RMDDataManager
 * singleton to this frame's plugin context. The one-argument constructor wires the File menu's
 * open action. That action's listener activates the opened project's workspace, reinitializes the
 * data manager and rebuilds the panel. The suite constructor receives the workspace directly,
 * marks the data manager as suite mode and adds a header with a back button. In both paths
 * initValues swaps in a fresh panel and menu bar, and the panel's EXIT event closes the frame.
 */
package cl.cgs.rmesdata.gui;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.reports.gui.PanelSuiteHeader;
import cl.cgs.lib.suitermes.util.SuiteUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModulePluginContext;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextFactory;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageOpenActionSwaper;
import cl.cgs.rmes.storage.StorageSuiteOpenAction;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.module.RMDSuiteContext;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDesktopPane;
import javax.swing.JPanel;

public class RMDSuiteMainFrame extends MainForm implements PluginContextFactory {
  
  private final RMDSuiteContext context;
  private RMDMainPanel panel;
  private PanelSuiteHeader panelSuiteHeaderContent;
  private javax.swing.JMenu jMenu1;
  private javax.swing.JMenuBar jMenuBar1;
  private javax.swing.JMenuItem menuOpenItem;
  private javax.swing.JPanel panelHeader;
  private javax.swing.JPanel panelMain;

  public RMDSuiteMainFrame(RMDSuiteContext context) {
    this.context = context;
    initComponents();
    // Only this constructor installs the open action; the suite constructor leaves the Abrir item
    // without one.
    initActions();
    setIconImage();
  }

  public RMDSuiteMainFrame(RMDSuiteContext context, Workspace ws, SuiteContext ctx) {
    this.context = context;
    initComponents();
    setIconImage();
    // The workspace is made active before the data manager is given a context and initialized.
    context.setActiveWorkspace(ws);
    try {
      RMDDataManager.getInstance().setContext(createContext());
      RMDDataManager.getInstance().setClassLoader(this.context.getClass().getClassLoader());
      RMDDataManager.getInstance().init();      
      // Suite mode is set only here, and only when the three calls above did not throw.
      RMDDataManager.setSuite(true);
    } catch(Exception e) {      
      Logger.getLogger(RMDSuiteMainFrame.class.getName()).log(Level.SEVERE, null, e);
    }
    // Still runs when data-manager setup failed, because the exception above is only logged.
    initValues(ws.getChain());
    // Built after initValues, but the EXIT listener reads this field only when the event fires, so
    // in suite mode it is already set and the back button gets clicked.
    panelSuiteHeaderContent = new PanelSuiteHeader("   "+Keys.get("DATA FILL"), ctx);
    panelHeader.add(panelSuiteHeaderContent);
  }

  private void setIconImage() {
    setIconImage(new javax.swing.
            ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).
            getImage());
  }
    
  private void initActions() {
    StorageSuiteOpenAction openAction = new StorageSuiteOpenAction(this, context);
    openAction.addPropertyChangeListener(new StorageOpenActionSwaper());
    openAction.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
      @Override
      public void propertyChange(java.beans.PropertyChangeEvent evt) {
        // Assumes every event from the open action carries an RmesProject as its new value; the
        // workspace is linked to the project before it becomes active.
        RmesProject project = (RmesProject) evt.getNewValue();
        Workspace ws = project.getWorkspace();
        Chain chain = ws.getChain();
        ws.setProject(project);
        context.setActiveWorkspace(ws);
        try {
          RMDDataManager.getInstance().setContext(createContext());
          RMDDataManager.getInstance().setClassLoader(context.getClass().getClassLoader());
          RMDDataManager.getInstance().init();
        } catch(Exception ex) {
          Logger.getLogger(RMDSuiteMainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Uses the chain read before the data manager setup, and runs even if that setup failed.
        initValues(chain);        
      }
    });
    menuOpenItem.setAction(openAction);
  }

  public RMDMainPanel getMainPanelModel() {
    return panel;
  }

  public JPanel getMainPanel() {
    return panelMain;
  }
  
  /**
   * Each call creates a new main panel and adds it to panelMain in place of the old one, and
   * it replaces the frame's menu bar with the panel's own menu.
   */
  private void initValues(Chain chain) {
    // Removing the previous panel keeps panelMain holding one main panel under the header instead
    // of stacking them.
    if (panel != null) {
      panelMain.remove(panel);
      panelMain.revalidate();
    }
    panel = new RMDMainPanel(this, chain);
    setTitle(panel.getTitle());
    // Replaces the frame's File menu with the panel's own menu bar, so after the first call the
    // Abrir item is no longer shown.
    setJMenuBar(panel.getMenubar());    
    panelMain.add(panel);
    panel.updateUI();
    panel.addPropertyChangeListener("EXIT", new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        dispose();
        if (panelSuiteHeaderContent != null) {
          panelSuiteHeaderContent.getButtonBack().doClick();
        }
      }
    });
  }
  
  public void showMe() {
    // Size comes from the suite's standard dimension, replacing the size set by pack, and the
    // frame is centered on the screen.
    setSize(SuiteUtils.getStandardFrameDimension());
    setLocationRelativeTo(null);
    setVisible(true);
  }

  private void initComponents() {
    panelMain = new javax.swing.JPanel();
    panelHeader = new javax.swing.JPanel();
    jMenuBar1 = new javax.swing.JMenuBar();
    jMenu1 = new javax.swing.JMenu();
    menuOpenItem = new javax.swing.JMenuItem();

    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("RMESdata");
    setMinimumSize(new java.awt.Dimension(800, 600));
    getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

    panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.PAGE_AXIS));

    panelHeader.setBackground(new java.awt.Color(92, 92, 97));
    panelHeader.setMaximumSize(new java.awt.Dimension(32767, 30));
    panelHeader.setMinimumSize(new java.awt.Dimension(10, 30));
    panelHeader.setPreferredSize(new java.awt.Dimension(100, 30));
    panelHeader.setLayout(new javax.swing.BoxLayout(panelHeader, javax.swing.BoxLayout.LINE_AXIS));
    // Added first under PAGE_AXIS, so the header stays above any panel added later.
    panelMain.add(panelHeader);

    getContentPane().add(panelMain);

    jMenu1.setText("File");

    menuOpenItem.setText("Abrir");
    jMenu1.add(menuOpenItem);

    jMenuBar1.add(jMenu1);

    setJMenuBar(jMenuBar1);
    pack();
  }

  
  @Override
  public ModuleContext getContext() {
    return context;
  }

  public JDesktopPane getDesktopPane() {
    return null;
  }

  public PluginContext createContext() {
    return new ModulePluginContext(this, context);
  }

  public void triggerSuite() {
  }

 
}
