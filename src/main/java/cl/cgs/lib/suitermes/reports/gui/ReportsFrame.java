/*
 * Builds a Swing window that lists the report or settings actions for one category (the reports
 * type) as a grid of buttons, then swaps to a second card showing the panel a chosen action
 * supplies. The constructor runs a fixed sequence: build the widget tree, apply the category's
 * title and icons, add the built-in settings buttons when the type is "settings", and add one
 * button per registered plugin whose category matches. Each button's action gets a property-change
 * listener that places the panel carried by the event into the report card and flips the sliding
 * CardLayout to it. numberReports counts the buttons added and sizes the button grid and the info
 * line. The frame also serves as the plugin context factory for its ReportsContext.
 */
package cl.cgs.lib.suitermes.reports.gui;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.reports.core.ReportsContext;
import cl.cgs.lib.suitermes.reports.gui.components.ModelReportSelection;
import cl.cgs.lib.suitermes.util.SuiteUtils;
import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.rmes.actions.ActionConfigurationLicenseManager;
import cl.cgs.rmes.actions.configuration.ActionConfigurationCatalogsSuite;
import cl.cgs.rmes.actions.configuration.ActionConfigurationGeneralSuite;
import cl.cgs.rmes.actions.configuration.ActionConfigurationGoalsSuite;
import cl.cgs.rmes.actions.configuration.ActionConfigurationListSelectorSuite;
import cl.cgs.rmes.actions.configuration.ActionConfigurationLoginSuite;
import cl.cgs.rmes.actions.configuration.ActionConfigurationPeriodsSuite;
import cl.cgs.rmes.actions.configuration.ActionConfigurationPropertiesSuite;
import cl.cgs.rmes.actions.configuration.ActionConfigurationRepositoriesSuite;
import cl.cgs.rmes.actions.configuration.ActionConfigurationServerSuite;
import cl.cgs.rmes.actions.configuration.ActionSettingsAdminAccounts;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModulePluginContext;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.plugins.Plugin;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextEvent;
import cl.cgs.rmes.plugins.PluginContextFactory;
import cl.cgs.rmes.plugins.PluginContextListener;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.style.ButtonReport;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.RadialGradientPaint;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ReportsFrame extends MainForm 
        implements PluginContextListener, PluginContextFactory {

  private static final ILogger log = UtilServiceLog.getLogger(ReportsFrame.class);
  /**
   * Shared with plugins: it receives this frame as its context factory and collects the
   * ModelReportSelection entries added for this category.
   */
  private final ReportsContext context;
  /**
   * Number of buttons added to panelPlugins so far; read after all buttons exist, to size the grid
   * and for the footer text.
   */
  private int numberReports;
  /**
   * Property names checked before a plugin panel is placed in the report card; a name found here
   * skips replacing the card content.
   */
  private List<String> addedPlugins = new ArrayList<>();
  private final String reportsType;
  private SuiteContext ctx;
  private PanelSuiteHeader panelHeaderContent;
  private JPanel jPanel1;
  private JPanel jPanel2;
  private JLabel labelSuiteCategory;
  private JPanel panelButtons;
  private JPanel panelHeader;
  private JPanel panelInfo;
  private JPanel panelLeft;
  private JPanel panelMain;
  private JPanel panelNorth;
  private JPanel panelPlugins;
  private JPanel panelPluginsCard;
  private JPanel panelReports;
  private JPanel panelRight;
  private JPanel panelSliding;
  private JPanel panelSouth;
  private JLabel plantInfo;
  private JLabel plantTitle;
  private JLabel reportsInfo;

  /**
   * Order matters: the panels must exist before initI18NResources fills them, and initActions both
   * adds buttons and sizes the grid from numberReports. The factory is registered before any
   * plugin action is built, so contexts created while loading plugins come from this frame.
   */
  public ReportsFrame(ReportsContext repotReportsContext, String reportsType, SuiteContext ctx) {
    this.reportsType = reportsType;
    this.context = repotReportsContext;
    this.context.setPluginContextFactory(this);
    this.ctx = ctx;
    initComponents();
    initI18NResources();
    initValues();
    initActions();
    setIconImage();
  }

  private void setIconImage() {
    this.setIconImage(new ImageIcon(this.getClass().getResource("/icons/mes-logo-64.png")).getImage()); //NOI18N
  }

  private void initI18NResources() {
    // Replaces the placeholder title, icon and label text that initComponents sets, using values
    // chosen by reportsType; the header gets the sliding panel so it can switch cards itself.
    panelHeaderContent = new PanelSuiteHeader(ReportConstants.getTitle(reportsType), ctx);
    panelHeaderContent.setPanelSliding(panelSliding);
    panelHeader.add(panelHeaderContent);
    labelSuiteCategory.setIcon(new ImageIcon(this.getClass().getResource(ReportConstants.getIcon(reportsType))));
    labelSuiteCategory.setText(ReportConstants.getSuiteCategory(reportsType));
    setTitle(ReportConstants.getSubtTitle(reportsType));
  }

  private void initValues() {
  }

  /**
   * Only called when an active workspace exists. Each missing date is shown as "-" instead of a
   * formatted value.
   */
  private void fillInfo() {
    plantTitle.setText(context.getActiveWorkspace().getChain().getRootSubsystem().getName());
    Date date = ctx.getLastModificationDate();
    Date dateCreation = ctx.getCreateDate();
    String dateCreationString = "-";
    String dateString = "-";

    if (dateCreation != null) {
      dateCreationString = DateFormatRmes.getInstance().formatB(dateCreation);
    }
    if (date != null) {
      dateString = DateFormatRmes.getInstance().formatB(date);
    }
    plantInfo.setText(Keys.get2("Fecha de Creacion") + " : " + dateCreationString + ", " + Keys.get2("Ultima fecha de actualizacion") + ": " + dateString);
    // Must run after all buttons are added, or the count shown is too low.
    reportsInfo.setText(Keys.get2("Cantidad de Reportes Disponibles") + ": " + numberReports); //NOI18N
  }

  public ModuleContext getContext() {
    return this.context;
  }

  /**
   * Settings buttons are added before plugin buttons, so initPanelsAndPlugins keeps their count
   * instead of resetting it. The grid is then pinned to a width of 950 and a height taken from the
   * final button count.
   */
  private void initActions() {
    int width = 950;
    
    if ("settings".equals(reportsType)) {
      initSettings();
    }
    initPanelsAndPlugins();
    if (context.getActiveWorkspace() != null) {
      fillInfo();
    }
    
    int height = ReportConstants.getDimension(numberReports);
    panelPlugins.setMaximumSize(new Dimension(width, height));
    panelPlugins.setPreferredSize(new Dimension(width, height));
    panelPlugins.setMinimumSize(new Dimension(width, height));
  }

  /**
   * Both calls set the size; the frame ends up at SuiteUtils.getDefaultFrameSize(), centred on
   * screen.
   */
  public void showme() {
    this.setSize(SuiteUtils.getStandardFrameDimension());
    this.setSize(SuiteUtils.getDefaultFrameSize());
    this.setLocationRelativeTo(null);
    this.setVisible(true);
  }

  @Override
  public void listen(PluginContextEvent pluginContextEvent) {
  }

  /**
   * Returns null; this frame has no desktop pane.
   */
  public JDesktopPane getDesktopPane() {
    return null;
  }

  /*
   * Llena el panel con los plug-ins registrados.
   */
  private void initPanelsAndPlugins() {
    // A PluginException is logged and stops the loop, leaving the buttons and count added up to
    // that point.
    try {
      List<Plugin> plugins = PluginCentral.getInstance().getRegisteredPlugins();
      // For example, with type "settings" outside academy mode, addSettings has already counted 11
      // buttons, so counting continues from 11; any other type starts from 0.
      numberReports = reportsType.equals("settings")?numberReports:0;
      for (Plugin plugin : plugins) {
        // Plugins without an action class name get no button and are not counted.
        if(plugin.getActionClassName() == null){
          continue;
        }
        ModelReportSelection mrs = new ModelReportSelection(plugin, context);
        // Only plugins whose category equals reportsType become buttons; the category must be
        // non-null for this call.
        if (mrs.getCategory().equals(this.reportsType)) {
          context.addModelReports(mrs);
          addDynamicReport(mrs);
        }
      }
      // Listeners are attached to every selection the context holds, not only the ones added by
      // the loop above.
      List<ModelReportSelection> reports = context.getModelReports();
      for (ModelReportSelection r : reports) {
        Action action = r.getAction();
        addMovingPanels(action);
      }
    } catch (PluginException ex) {
      log.error("actionName ", ex); //NOI18N
    }
  }

  /**
   * The icon, name and description are read before they are cleared on the action; clearing first
   * would pass nulls to ButtonReport. The button is then bound to the stripped action.
   */
  private void addDynamicReport(ModelReportSelection modelReportSelection){
    Action action = modelReportSelection.getAction();
    String category = modelReportSelection.getCategory();
    Icon icon = (Icon) action.getValue(Action.SMALL_ICON);
    String name = (String) action.getValue(Action.NAME);
    String subtitle = (String) action.getValue(Action.SHORT_DESCRIPTION);
    action.putValue(Action.SMALL_ICON, null);
    action.putValue(Action.NAME, null);
    action.putValue(Action.SHORT_DESCRIPTION, null);
   
    ButtonReport panel = new ButtonReport(name, subtitle, icon, category);
    panel.setAction(action);
    panelPlugins.add(panel);
    numberReports ++;
  }
  
  /**
   * Same stripping as addDynamicReport, but with the fixed category "settings". This method also
   * attaches the card-switch listener, which is why settings actions are not passed to
   * addMovingPanels elsewhere.
   */
  private ButtonReport getButtonSettings(Action action) {
    String category = "settings";
    Icon icon = (Icon) action.getValue(Action.SMALL_ICON);
    String name = (String) action.getValue(Action.NAME);
    String subtitle = (String) action.getValue(Action.SHORT_DESCRIPTION);
    action.putValue(Action.SMALL_ICON, null);
    action.putValue(Action.NAME, null);
    action.putValue(Action.SHORT_DESCRIPTION, null);
    ButtonReport panel = new ButtonReport(name, subtitle, icon, category);
    addMovingPanels(action);
    panel.setAction(action);
    return panel;
  }

  /**
   * Any property change on the action triggers the switch; the property name is used as the
   * plugin's key and its new value as the panel to show.
   */
  private void addMovingPanels(Action action) {
    action.addPropertyChangeListener(new PropertyChangeListener() {

      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        if (!isAdded(evt.getPropertyName(), addedPlugins)) {
          // The cast requires the event's new value to be a JPanel; the card holds one panel at a
          // time, so earlier content is removed first.
          JPanel panelPlugin = (JPanel) evt.getNewValue();
          panelPluginsCard.removeAll();
          panelPluginsCard.add(panelPlugin);
          panelPluginsCard.updateUI();
        }
        // The header text and flag are updated even when the panel itself is not replaced.
        panelHeaderContent.setPluginTitle(":  " + ReportConstants.getNamePlugin(evt.getPropertyName()));
        panelHeaderContent.setReportsOn(true);
        CardLayout layout = (CardLayout) panelSliding.getLayout();
        // The card name must match the one used for panelReports in initComponents.
        layout.show(panelSliding, "panelReports");
      }

      // Linear search by string equality; an empty list returns false, and so does a null name,
      // since equals(null) is false.
      private boolean isAdded(String plugin, List<String> plugins) {
        boolean exist = false;
        if (plugins.size() > 0) {
          for (String p : plugins) {
            if (p.equals(plugin)) {
              exist = true;
              break;
            }
          }
        }
        return exist;
      }
    });
  }

  public JPanel getPanelMain() {
    return panelMain;
  }

  /**
   * Every button added here increments numberReports. In academy mode the server and admin-account
   * buttons are left out, so the count is 9 instead of 11. Most of these actions take the
   * context's active workspace, read when each action is built.
   */
  private void addSettings() {
    Action actionConfigurationGeneral = new ActionConfigurationGeneralSuite();
    panelPlugins.add(getButtonSettings(actionConfigurationGeneral));
    numberReports++;

    Action actionConfigurationLogin = new ActionConfigurationLoginSuite();
    panelPlugins.add(getButtonSettings(actionConfigurationLogin));
    numberReports++;
    
    // This action alone is given panelMain.
    Action actionConfigurationListSelectorSuite = new ActionConfigurationListSelectorSuite(panelMain, context.getActiveWorkspace(), context.getStorageManager());
    panelPlugins.add(getButtonSettings(actionConfigurationListSelectorSuite));
    numberReports++;
    
    Action actionConfigurationPeriodsSuite = new ActionConfigurationPeriodsSuite(context.getActiveWorkspace(), context.getStorageManager());
    panelPlugins.add(getButtonSettings(actionConfigurationPeriodsSuite));
    numberReports++;
    
    Action actionConfigurationGoalsSuite = new ActionConfigurationGoalsSuite(context.getActiveWorkspace(), context.getStorageManager());
    panelPlugins.add(getButtonSettings(actionConfigurationGoalsSuite));
    numberReports++;
    
    Action actionConfigurationCatalogsSuite = new ActionConfigurationCatalogsSuite(context.getActiveWorkspace());
    panelPlugins.add(getButtonSettings(actionConfigurationCatalogsSuite));
    numberReports++;
    
    if (!Utilities.runningAcademy()) {
      Action actionConfigurationServerSuite = new ActionConfigurationServerSuite();
      panelPlugins.add(getButtonSettings(actionConfigurationServerSuite));
      numberReports++;
    }
    
    Action actionConfigurationPropertiesSuite = new ActionConfigurationPropertiesSuite(context.getActiveWorkspace(), context.getStorageManager());
    panelPlugins.add(getButtonSettings(actionConfigurationPropertiesSuite));
    numberReports++;
    
    Action actionConfigurationRepositoriesSuite = new ActionConfigurationRepositoriesSuite(context.getActiveWorkspace());
    panelPlugins.add(getButtonSettings(actionConfigurationRepositoriesSuite));
    numberReports++;
    
    if (!Utilities.runningAcademy()) {
      Action actionSettingsAdminAccounts = new ActionSettingsAdminAccounts();
      panelPlugins.add(getButtonSettings(actionSettingsAdminAccounts));
      numberReports++;
    }
    
    Action actionConfigurationLicenseManager = new ActionConfigurationLicenseManager();
    panelPlugins.add(getButtonSettings(actionConfigurationLicenseManager));
    numberReports++;
  }

  @Override
  public PluginContext createContext() {
    // Each plugin gets a new context tied to this frame and the shared ReportsContext, with this
    // frame registered to hear its events through listen.
    ModulePluginContext sc = new ModulePluginContext(this, context);
    sc.addListener(this);
    return sc;
  }

  private void initSettings() {
    addSettings();
  }

  @Override
  public void triggerSuite() {
  }

  /**
   * Fills its whole area with a radial gradient centred on the panel: light gray at the centre
   * fading to a darker gray, reached one panel-width from the centre.
   */
  public class MyNewPanel extends JPanel {

    @Override
    protected void paintComponent(Graphics g) {
      super.paintComponent(g);

      Graphics2D g2d = (Graphics2D) g;
      g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
              RenderingHints.VALUE_RENDER_QUALITY);

      int w = getWidth();
      int h = getHeight();

      Color color1 = new Color(240, 240, 240);
      Color color2 = new Color(211, 211, 211);

      // Integer division: a width of 301 puts the centre at x = 150.
      Point2D center = new Point2D.Float(w/2, h/2);
      float radius = w;
      float[] dist = {0.0f, 1.0f};
      Color[] colors = {color1, color2};
      RadialGradientPaint p = new RadialGradientPaint(center, radius, dist, colors);

      g2d.setPaint(p);
      g2d.fillRect(0, 0, w, h);
    }
  }
  
  /**
   * Builds the widget tree: panelMain stacks the header above panelSliding, a CardLayout with two
   * cards. "panelButtons" is added first, so it shows at start; it holds the category label, the
   * button grid and the info footer. "panelReports" holds panelPluginsCard, where a selected
   * plugin panel is placed.
   */
  private void initComponents() {

    panelMain = new JPanel();
    panelHeader = new JPanel();
    panelSliding = new JPanel();
    panelButtons = new MyNewPanel();
    panelNorth = new JPanel();
    panelLeft = new JPanel();
    labelSuiteCategory = new JLabel();
    panelRight = new JPanel();
    panelPlugins = new JPanel();
    panelSouth = new JPanel();
    panelInfo = new JPanel();
    jPanel2 = new JPanel();
    jPanel1 = new JPanel();
    plantTitle = new JLabel();
    plantInfo = new JLabel();
    reportsInfo = new JLabel();
    panelReports = new JPanel();
    panelPluginsCard = new JPanel();

    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    // Placeholder; initI18NResources sets the title again for the chosen reports type.
    setTitle("TOTALASSETS: KPI de Desempeño de Activos y Producción"); // NOI18N
    getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

    panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.Y_AXIS));

    panelHeader.setMaximumSize(new Dimension(32767, 30));
    panelHeader.setMinimumSize(new Dimension(0, 30));
    panelHeader.setPreferredSize(new Dimension(550, 30));
    panelHeader.setLayout(new BoxLayout(panelHeader, BoxLayout.LINE_AXIS));
    panelMain.add(panelHeader);

    panelSliding.setLayout(new CardLayout());

    panelButtons.setLayout(new BoxLayout(panelButtons, BoxLayout.Y_AXIS));

    panelNorth.setBackground(new Color(204, 0, 102));
    panelNorth.setOpaque(false);
    panelNorth.setLayout(new BoxLayout(panelNorth, BoxLayout.X_AXIS));

    panelLeft.setBackground(new Color(153, 51, 255));
    panelLeft.setMaximumSize(new Dimension(270, 32767));
    panelLeft.setMinimumSize(new Dimension(270, 213));
    panelLeft.setOpaque(false);
    panelLeft.setPreferredSize(new Dimension(270, 213));
    panelLeft.setLayout(new FlowLayout(FlowLayout.LEFT, 70, 30));

    labelSuiteCategory.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
    labelSuiteCategory.setForeground(new Color(120, 120, 120));
    labelSuiteCategory.setHorizontalAlignment(SwingConstants.RIGHT);
    // Placeholder icon and text; initI18NResources replaces both for the chosen reports type.
    labelSuiteCategory.setIcon(new ImageIcon(this.getClass().getResource("/enterprise-networks.png"))); // NOI18N
    labelSuiteCategory.setText("RMES Basics"); // NOI18N
    panelLeft.add(labelSuiteCategory);

    panelNorth.add(panelLeft);

    panelRight.setBackground(new Color(254, 254, 254));
    panelRight.setOpaque(false);
    panelRight.setLayout(new FlowLayout(FlowLayout.LEFT, 40, 30));

    panelPlugins.setMaximumSize(new Dimension(200, 180));
    panelPlugins.setMinimumSize(new Dimension(200, 180));
    panelPlugins.setOpaque(false);
    panelPlugins.setPreferredSize(new Dimension(0, 180));
    // Zero rows with four columns lets rows grow with the button count: 11 buttons take 3 rows.
    // The sizes set here are replaced in initActions.
    panelPlugins.setLayout(new GridLayout(0, 4, 20, 20));
    panelRight.add(panelPlugins);

    panelNorth.add(panelRight);

    panelButtons.add(panelNorth);

    panelSouth.setBackground(new Color(255, 255, 255));
    panelSouth.setMaximumSize(new Dimension(99999, 120));
    panelSouth.setMinimumSize(new Dimension(0, 120));
    panelSouth.setOpaque(false);
    panelSouth.setPreferredSize(new Dimension(66, 120));
    panelSouth.setLayout(new BoxLayout(panelSouth, BoxLayout.X_AXIS));

    panelInfo.setBackground(new Color(92, 92, 97));
    panelInfo.setBorder(BorderFactory.createEmptyBorder(20, 1, 1, 1));
    panelInfo.setMaximumSize(new Dimension(32767, 80));
    panelInfo.setMinimumSize(new Dimension(0, 80));
    panelInfo.setLayout(new BoxLayout(panelInfo, BoxLayout.X_AXIS));

    jPanel2.setMaximumSize(new Dimension(40, 0));
    jPanel2.setMinimumSize(new Dimension(40, 0));
    jPanel2.setPreferredSize(new Dimension(40, 40));
    jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.LINE_AXIS));
    panelInfo.add(jPanel2);

    jPanel1.setMaximumSize(new Dimension(99999, 80));
    jPanel1.setMinimumSize(new Dimension(0, 80));
    jPanel1.setOpaque(false);
    jPanel1.setPreferredSize(new Dimension(548, 80));
    jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));

    plantTitle.setFont(new Font("Tahoma", Font.BOLD, 14));
    plantTitle.setForeground(new Color(255, 255, 255));
    jPanel1.add(plantTitle);

    plantInfo.setFont(new Font("Tahoma", Font.PLAIN, 12));
    plantInfo.setForeground(new Color(204, 204, 204));
    jPanel1.add(plantInfo);

    reportsInfo.setFont(new Font("Tahoma", Font.PLAIN, 12));
    reportsInfo.setForeground(new Color(204, 204, 204));
    jPanel1.add(reportsInfo);

    panelInfo.add(jPanel1);

    panelSouth.add(panelInfo);

    panelButtons.add(panelSouth);

    // The string names given to the two cards are the keys CardLayout.show uses to switch between
    // them.
    panelSliding.add(panelButtons, "panelButtons");

    panelReports.setLayout(new BoxLayout(panelReports, BoxLayout.LINE_AXIS));

    panelPluginsCard.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 20));
    panelPluginsCard.setLayout(new BoxLayout(panelPluginsCard, BoxLayout.LINE_AXIS));
    panelReports.add(panelPluginsCard);

    panelSliding.add(panelReports, "panelReports");

    panelMain.add(panelSliding);

    getContentPane().add(panelMain);

    pack();
  }

}
