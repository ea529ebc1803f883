/*
 * Builds one suite screen as a Swing panel: a grid of report buttons for a single category, which
 * swaps to a second card hosting a plugin panel when a button's action publishes one. The
 * constructor runs initComponents, initI18NResources and initActions in that order, because each
 * later step fills containers the earlier one created. Buttons come from registered plugins whose
 * category equals reportsType, plus built-in configuration actions when the type is "settings".
 * numberReports counts them and sets both the grid height and the info line. The panel also serves
 * as plugin context factory and listener for its reports context.
 */
package cl.cgs.lib.suitermes.reports.gui;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.reports.core.ReportsContext;
import cl.cgs.lib.suitermes.reports.gui.components.ModelReportSelection;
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
import cl.cgs.rmes.context.ModulePluginContext;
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
import java.awt.Window;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ReportsPanel extends JPanel implements PluginContextListener, PluginContextFactory {

  private static final ILogger log = UtilServiceLog.getLogger(ReportsFrame.class);
  private Window window;
  private final ReportsContext context;
  /**
   * Number of cells added to panelPlugins; settings buttons are counted first and kept, plugin
   * buttons are counted on top of them.
   */
  private int numberReports;
  /**
   * Property names the card-switching listener checks before replacing the card content; a listed
   * name leaves the current plugin panel in place.
   */
  private List<String> addedPlugins;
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
   * Creates new form ReportsPanel.
   */
  public ReportsPanel(Window window, ReportsContext repotReportsContext, String reportsType, SuiteContext ctx) {
    this.window = window;
    this.addedPlugins = new ArrayList<>();
    this.reportsType = reportsType;
    this.context = repotReportsContext;
    // Registered before initActions builds the plugin selections, which are given this same
    // context.
    this.context.setPluginContextFactory(this);
    this.ctx = ctx;
    initComponents();
    initI18NResources();
    initActions();
  }

  private void initI18NResources() {
    // Built here rather than in initComponents because the title depends on reportsType; it
    // receives panelSliding, so initComponents must already have created that panel.
    panelHeaderContent = new PanelSuiteHeader(ReportConstants.getTitle(reportsType), this.ctx);
    panelHeaderContent.setPanelSliding(panelSliding);
    panelHeader.add(panelHeaderContent);
    // Replaces the placeholder icon and text set in initComponents with the ones for reportsType.
    labelSuiteCategory.setIcon(new ImageIcon(getClass().getResource(ReportConstants.getIcon(reportsType))));
    labelSuiteCategory.setText(ReportConstants.getSuiteCategory(reportsType));
  }

  private void initActions() {
    // Grid width stays at 950; only the height follows the number of buttons.
    int width = 950;
    // Settings buttons are added before plugin buttons, so they take the first grid cells and
    // their count survives the reset in initPanelsAndPlugins.
    if ("settings".equals(reportsType)) {
      initSettings();
    }
    initPanelsAndPlugins();
    // fillInfo prints numberReports, so it must run after every button is counted; without an
    // active workspace the info labels stay empty.
    if (this.context.getActiveWorkspace() != null) {
      fillInfo();
    }
    // Minimum, preferred and maximum are all set to the same size, so the grid keeps this height
    // whatever the surrounding layout offers.
    int height = ReportConstants.getDimension(this.numberReports);
    panelPlugins.setMaximumSize(new Dimension(width, height));
    panelPlugins.setPreferredSize(new Dimension(width, height));
    panelPlugins.setMinimumSize(new Dimension(width, height));
  }

  private void initPanelsAndPlugins() {
    try {
      List<Plugin> plugins = PluginCentral.getInstance().getRegisteredPlugins();
      // For "settings" this keeps the count from addSettings (11, or 9 when running academy); any
      // other type starts from zero.
      this.numberReports = reportsType.equals("settings") ? this.numberReports : 0;
      for (Plugin plugin : plugins) {
        // Plugins with no action class get no button and no selection.
        if (plugin.getActionClassName() == null) {
          continue;
        }
        ModelReportSelection mrs = new ModelReportSelection(plugin, context);
        // Only an exact category match becomes a button, and the selection is also stored in the
        // context.
        if (mrs.getCategory().equals(reportsType)) {
        	this.context.addModelReports(mrs);
            addDynamicReport(mrs);
        }
      }
      // Listeners go on every selection the context holds after the loop, not only on those added
      // just above.
      List<ModelReportSelection> reports = this.context.getModelReports();
      for (ModelReportSelection r : reports) {
        Action action = r.getAction();
        addMovingPanels(action);
      }
    } catch (PluginException ex) {
      log.error("actionName ", ex);
    }
  }

  /**
   * Turns one plugin selection into a grid button and adds one to numberReports.
   */
  private void addDynamicReport(ModelReportSelection modelReportSelection) {
	Action action = modelReportSelection.getAction();
    String category = modelReportSelection.getCategory();
    // Icon, name and subtitle are read before they are cleared on the action; clearing first would
    // hand nulls to ButtonReport.
    Icon icon = (Icon) action.getValue(Action.SMALL_ICON);
    String name = (String) action.getValue(Action.NAME);
    String subtitle = (String) action.getValue(Action.SHORT_DESCRIPTION);
    action.putValue(Action.SMALL_ICON, null);
    action.putValue(Action.NAME, null);
    action.putValue(Action.SHORT_DESCRIPTION, null);
    ButtonReport panel = new ButtonReport(name, subtitle, icon, category);
    panel.setAction(action);
    panelPlugins.add(panel);
    this.numberReports++;
  }

  private void fillInfo() {
	// The title is the name of the root subsystem of the active workspace's chain; the caller has
	// already checked that the workspace is not null.
	this.plantTitle.setText(this.context.getActiveWorkspace().getChain().getRootSubsystem().getName());
    java.util.Date date = this.ctx.getLastModificationDate();
    java.util.Date dateCreation = this.ctx.getCreateDate();
    // A missing creation or modification date is shown as "-".
    String dateCreationString = "-";
    String dateString = "-";
    if (dateCreation != null) {
      dateCreationString = DateFormatRmes.getInstance().formatB(dateCreation);
    }
    if (date != null) {
      dateString = DateFormatRmes.getInstance().formatB(date);
    }
    plantInfo.setText(Keys.get2("Fecha de Creacion") + " : " + dateCreationString + ", "
            + Keys.get2("Ultima fecha de actualizacion") + ": " + dateString);
    reportsInfo.setText(Keys.get2("Cantidad de Reportes Disponibles") + ": " + this.numberReports);
  }

  /**
   * Does the same button building as addDynamicReport, but fixes the category to "settings" and
   * attaches the card-switching listener itself, because these actions are never stored in the
   * context's model reports. It does not count the button; each caller increments numberReports.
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
   * Any property change the action fires is taken as a plugin opening. The property name
   * identifies the plugin, and the new value must be a JPanel or the cast fails.
   */
  private void addMovingPanels(Action action) {
    action.addPropertyChangeListener(new PropertyChangeListener() {

    	@Override
      public void propertyChange(PropertyChangeEvent evt) {
        if (!isAdded(evt.getPropertyName(), ReportsPanel.this.addedPlugins)) {
          JPanel panelPlugin = (JPanel) evt.getNewValue();
          // Removing the old content first keeps exactly one plugin panel in the card.
          ReportsPanel.this.panelPluginsCard.removeAll();
          ReportsPanel.this.panelPluginsCard.add(panelPlugin);
          // updateUI reinstalls the look and feel on the card, which refreshes it after the swap.
          ReportsPanel.this.panelPluginsCard.updateUI();
        }
        ReportsPanel.this.panelHeaderContent.setPluginTitle(":  " + ReportConstants.getNamePlugin(evt.getPropertyName()));
        ReportsPanel.this.panelHeaderContent.setReportsOn(true);
        // The card name must match the one used in initComponents.
        CardLayout layout = (CardLayout) ReportsPanel.this.panelSliding.getLayout();
        layout.show(ReportsPanel.this.panelSliding, "panelReports");
      }

      // Exact, case-sensitive string match; an empty list gives false.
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

  /**
   * Adds up to 11 configuration buttons in a fixed grid order. The server and admin-accounts
   * entries are skipped when running academy, which leaves 9. Each add is paired with an increment
   * so numberReports always equals the cells added. Several actions receive the active workspace
   * and storage manager from the reports context.
   */
  private void addSettings() {
    Action actionConfigurationGeneral = new ActionConfigurationGeneralSuite();
    panelPlugins.add(getButtonSettings(actionConfigurationGeneral));
    numberReports++;
    Action actionConfigurationLogin = new ActionConfigurationLoginSuite();
    panelPlugins.add(getButtonSettings(actionConfigurationLogin));
    this.numberReports++;
    Action actionConfigurationListSelectorSuite = new ActionConfigurationListSelectorSuite(this,
            this.context.getActiveWorkspace(), this.context.getStorageManager());
    panelPlugins.add(getButtonSettings(actionConfigurationListSelectorSuite));
    this.numberReports++;
    Action actionConfigurationPeriodsSuite = new ActionConfigurationPeriodsSuite(this.context.getActiveWorkspace(),
    		this.context.getStorageManager());
    panelPlugins.add(getButtonSettings(actionConfigurationPeriodsSuite));
    numberReports++;
    Action actionConfigurationGoalsSuite = new ActionConfigurationGoalsSuite(this.context.getActiveWorkspace(),
    		this.context.getStorageManager());
    panelPlugins.add(getButtonSettings(actionConfigurationGoalsSuite));
    numberReports++;
    Action actionConfigurationCatalogsSuite = new ActionConfigurationCatalogsSuite(this.context.getActiveWorkspace());
    panelPlugins.add(getButtonSettings(actionConfigurationCatalogsSuite));
    numberReports++;
    if (!Utilities.runningAcademy()) {
      Action actionConfigurationServerSuite = new ActionConfigurationServerSuite();
      panelPlugins.add(getButtonSettings(actionConfigurationServerSuite));
      numberReports++;
    }
    Action actionConfigurationPropertiesSuite = new ActionConfigurationPropertiesSuite(this.context.getActiveWorkspace(),
    		this.context.getStorageManager());
    panelPlugins.add(getButtonSettings(actionConfigurationPropertiesSuite));
    numberReports++;
    Action actionConfigurationRepositoriesSuite = new ActionConfigurationRepositoriesSuite(this.context.getActiveWorkspace());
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

  private void initSettings() {
    addSettings();
  }

  /**
   * Background for the button card: a radial gradient from light grey at the centre to darker grey
   * at a radius equal to the width. For a 900x600 panel the centre is (450,300) and the dark grey
   * would be reached 900 px away. The corners lie about 541 px away (fraction 0.6), so they get
   * about 223 grey rather than 211.
   */
  public class MyNewPanel extends JPanel {

    @Override
    protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      Graphics2D g2d = (Graphics2D) g;
      g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
      int w = getWidth();
      int h = getHeight();
      Color color1 = new Color(240, 240, 240);
      Color color2 = new Color(211, 211, 211);
      // Integer division: an odd width puts the centre half a pixel left of the true middle.
      Point2D center = new Point2D.Float(w / 2, h / 2);
      float radius = w;
      float[] dist = {0.0f, 1.0f};
      Color[] colors = {color1, color2};
      RadialGradientPaint p = new RadialGradientPaint(center, radius, dist, colors);
      g2d.setPaint(p);
      g2d.fillRect(0, 0, w, h);
    }
  }

  /**
   * Events from the contexts made by createContext are received here and ignored.
   */
  @Override
  public void listen(PluginContextEvent pce) {
  }

  @Override
  public PluginContext createContext() {
    // Each new context is bound to this panel's window and reports context, and reports back to
    // this panel as listener.
    ModulePluginContext sc = new ModulePluginContext(this.window, this.context);
    sc.addListener(this);
    return sc;
  }

  private void initComponents() {
    this.panelHeader = new JPanel();
    this.panelSliding = new JPanel();
    // The gradient subclass is used only for the button card; the panels placed on it are made
    // non-opaque, so the gradient shows through them.
    this.panelButtons = new MyNewPanel();
    this.panelNorth = new JPanel();
    this.panelLeft = new JPanel();
    this.labelSuiteCategory = new JLabel();
    this.panelRight = new JPanel();
    this.panelPlugins = new JPanel();
    this.panelSouth = new JPanel();
    this.panelInfo = new JPanel();
    this.jPanel2 = new JPanel();
    this.jPanel1 = new JPanel();
    this.plantTitle = new JLabel();
    this.plantInfo = new JLabel();
    this.reportsInfo = new JLabel();
    this.panelReports = new JPanel();
    this.panelPluginsCard = new JPanel();

    // BoxLayout axes: X_AXIS and LINE_AXIS lay out in a row, Y_AXIS and PAGE_AXIS in a column;
    // the LINE and PAGE forms follow the component orientation.
    setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

    this.panelHeader.setMaximumSize(new Dimension(32767, 30));
    this.panelHeader.setMinimumSize(new Dimension(0, 30));
    this.panelHeader.setPreferredSize(new Dimension(550, 30));
    this.panelHeader.setLayout(new BoxLayout(this.panelHeader, BoxLayout.LINE_AXIS));
    add(this.panelHeader);

    // Holds two cards. "panelButtons" holds the grid plus the info strip and is shown first, since
    // CardLayout shows the first card added. "panelReports" hosts the opened plugin panel.
    this.panelSliding.setLayout(new CardLayout());

    this.panelButtons.setLayout(new BoxLayout(this.panelButtons, BoxLayout.Y_AXIS));

    this.panelNorth.setBackground(new Color(204, 0, 102));
    this.panelNorth.setOpaque(false);
    this.panelNorth.setLayout(new BoxLayout(this.panelNorth, BoxLayout.X_AXIS));

    this.panelLeft.setBackground(new Color(153, 51, 255));
    this.panelLeft.setMaximumSize(new Dimension(270, 32767));
    this.panelLeft.setMinimumSize(new Dimension(270, 213));
    this.panelLeft.setOpaque(false);
    this.panelLeft.setPreferredSize(new Dimension(270, 213));
    // Gaps of 70 horizontal and 30 vertical.
    this.panelLeft.setLayout(new FlowLayout(FlowLayout.LEFT, 70, 30));

    this.labelSuiteCategory.setFont(new Font("Tahoma", Font.PLAIN, 12));
    this.labelSuiteCategory.setForeground(new Color(120, 120, 120));
    this.labelSuiteCategory.setHorizontalAlignment(SwingConstants.RIGHT);
    // Placeholder icon and text; initI18NResources overwrites both for the actual reportsType.
    this.labelSuiteCategory.setIcon(new ImageIcon(getClass().getResource("/enterprise-networks.png")));
    this.labelSuiteCategory.setText("RMES Basics");
    this.panelLeft.add(this.labelSuiteCategory);

    this.panelNorth.add(this.panelLeft);

    this.panelRight.setBackground(new Color(254, 254, 254));
    this.panelRight.setOpaque(false);
    this.panelRight.setLayout(new FlowLayout(FlowLayout.LEFT, 40, 30));

    this.panelPlugins.setMaximumSize(new Dimension(2000, 2000));
    this.panelPlugins.setMinimumSize(new Dimension(200, 180));
    this.panelPlugins.setOpaque(false);
    this.panelPlugins.setPreferredSize(new Dimension(0, 180));
    // Zero rows lets the grid grow as needed with four columns, so 11 settings buttons fill three
    // rows, with 20 px gaps both ways.
    this.panelPlugins.setLayout(new GridLayout(0, 4, 20, 20));
    this.panelRight.add(this.panelPlugins);

    this.panelNorth.add(this.panelRight);

    this.panelButtons.add(this.panelNorth);

    this.panelSouth.setBackground(new Color(255, 255, 255));
    this.panelSouth.setMaximumSize(new Dimension(99999, 120));
    this.panelSouth.setMinimumSize(new Dimension(0, 120));
    this.panelSouth.setOpaque(false);
    this.panelSouth.setPreferredSize(new Dimension(66, 120));
    this.panelSouth.setLayout(new BoxLayout(this.panelSouth, BoxLayout.X_AXIS));

    this.panelInfo.setBackground(new Color(92, 92, 97));
    // The 20 px top inset pushes the three info labels down inside the 80 px strip.
    this.panelInfo.setBorder(BorderFactory.createEmptyBorder(20, 1, 1, 1));
    this.panelInfo.setMaximumSize(new Dimension(32767, 80));
    this.panelInfo.setMinimumSize(new Dimension(0, 80));
    this.panelInfo.setLayout(new BoxLayout(this.panelInfo, BoxLayout.X_AXIS));

    // A fixed 40 px spacer on the left of the info strip.
    this.jPanel2.setMaximumSize(new Dimension(40, 0));
    this.jPanel2.setMinimumSize(new Dimension(40, 0));
    this.jPanel2.setPreferredSize(new Dimension(40, 40));
    this.jPanel2.setLayout(new BoxLayout(this.jPanel2, BoxLayout.LINE_AXIS));
    this.panelInfo.add(this.jPanel2);

    this.jPanel1.setMaximumSize(new Dimension(99999, 80));
    this.jPanel1.setMinimumSize(new Dimension(0, 80));
    this.jPanel1.setOpaque(false);
    this.jPanel1.setPreferredSize(new Dimension(548, 80));
    this.jPanel1.setLayout(new BoxLayout(this.jPanel1, BoxLayout.Y_AXIS));

    this.plantTitle.setFont(new Font("Tahoma", Font.BOLD, 14));
    this.plantTitle.setForeground(new Color(255, 255, 255));
    this.jPanel1.add(this.plantTitle);

    this.plantInfo.setFont(new Font("Tahoma", Font.PLAIN, 12));
    this.plantInfo.setForeground(new Color(204, 204, 204));
    this.jPanel1.add(this.plantInfo);

    this.reportsInfo.setFont(new Font("Tahoma", Font.PLAIN, 12));
    this.reportsInfo.setForeground(new Color(204, 204, 204));
    this.jPanel1.add(this.reportsInfo);

    this.panelInfo.add(this.jPanel1);

    this.panelSouth.add(this.panelInfo);

    this.panelButtons.add(this.panelSouth);

    // "panelButtons" is the first card added, so it is the one visible when the panel opens.
    this.panelSliding.add(this.panelButtons, "panelButtons");

    this.panelReports.setLayout(new BoxLayout(this.panelReports, BoxLayout.LINE_AXIS));

    this.panelPluginsCard.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 20));
    this.panelPluginsCard.setLayout(new BoxLayout(this.panelPluginsCard, BoxLayout.LINE_AXIS));
    this.panelReports.add(this.panelPluginsCard);

    // This name is the target of layout.show in the action listener.
    this.panelSliding.add(this.panelReports, "panelReports");

    add(this.panelSliding);
  }
}
