/*
 * Builds the RBD editing screen: a gradient header strip, a toolbar of diagram-editing, import and
 * save buttons, and a workspace area that holds a display panel for the active workspace. The
 * constructor registers the panel as the context's plugin-context factory, then runs
 * initComponents, header creation, initValues, initActions and initPlugins in that order, because
 * each step uses fields made by the one before (buttons, then the display panel and connector,
 * then the factory). All editing actions share one RBDWorkspaceFormConnector wrapping the display
 * panel, while the save actions get the window and RBDContext. Hover styling is attached per
 * button and restores the look the button had when it was attached.
 */
package cl.cgs.mrbd;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.reports.core.ReportsContext;
import cl.cgs.lib.suitermes.reports.gui.PanelSuiteHeader;
import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.mrbd.core.RBDContext;
import cl.cgs.mrbd.sheetloader.ide.dialog.SheetLoaderDialog;
import cl.cgs.mrbd.ui.RBDWorkspaceFormConnector;
import cl.cgs.mrbd.ui.display.RBDDisplayPanel;
import cl.cgs.rmes.actions.CopyAction;
import cl.cgs.rmes.actions.DeleteAction;
import cl.cgs.rmes.actions.MakeEquipmentAction;
import cl.cgs.rmes.actions.MakeFractionAction;
import cl.cgs.rmes.actions.MakeLinearAction;
import cl.cgs.rmes.actions.MakeParallelAction;
import cl.cgs.rmes.actions.MakeRedundantAction;
import cl.cgs.rmes.actions.MakeStandByAction;
import cl.cgs.rmes.actions.MakeStockpileAction;
import cl.cgs.rmes.actions.PasteAction;
import cl.cgs.rmes.actions.SelectAllAction;
import cl.cgs.rmes.actions.UngroupAction;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModulePluginContext;
import cl.cgs.rmes.ide.reports.toolbarManager.ActionFactoryPlugin;
import cl.cgs.rmes.plugins.Plugin;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextFactory;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.storage.StorageSaveAction;
import cl.cgs.rmes.storage.StorageSaveAsAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 * Serves as the context's PluginContextFactory: plugins that ask the context for a factory reach
 * createContext here, which pairs this panel's window with the same RBDContext.
 */
public class RBDPanel extends JPanel implements PluginContextFactory {

    /**
     * Static, so every instance writes to the same logger; used only when plugin loading fails.
     */
    private static final transient ILogger LOG = UtilServiceLog.getLogger(RBDFrame.class.getName());
    private final Window window;
    private final RBDContext context;
    private RBDWorkspaceFormConnector connector;
    private RBDDisplayPanel displayPanel;
    /**
     * Keyed by workspace, each value is a menu item whose click reloads that workspace into the
     * display panel; entries are added by addPlantToMenu.
     */
    private final Map<Workspace, JMenuItem> wsToMenuitem = new HashMap<Workspace, JMenuItem>();
    private final PanelSuiteHeader panelHeaderContent;
    private JButton buttonCopy;
    private JButton buttonCreateEquipment;
    private JButton buttonCreateFracction;
    private JButton buttonCreateParallel;
    private JButton buttonCreateRedundant;
    private JButton buttonCreateSerie;
    private JButton buttonCreateStandby;
    private JButton buttonCreateStockpile;
    private JButton buttonDelete;
    private JButton buttonImport;
    private JButton buttonPaste;
    private JButton buttonSave;
    private JButton buttonSaveAs;
    private JButton buttonSelect;
    private JButton buttonUngroup;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JToolBar.Separator jSeparator1;
    private JToolBar.Separator jSeparator2;
    private JToolBar.Separator jSeparator3;
    private JPanel panelDivider;
    private JPanel panelDivider1;
    private JPanel panelMain;
    private JPanel panelWorkspaceArea;
    private JToolBar toolbar;


    /**
     * The active workspace of context must be non-null when this runs, since its chain and root
     * subsystem are dereferenced at the end without a check.
     */
    public RBDPanel(Window window, RBDContext context, SuiteContext ctx, ReportsContext report) {

        this.window = window;
        this.context = context;
        // Set before initPlugins, which reads the factory back through
        // context.getPluginContextFactory() for every ActionFactoryPlugin it builds.
        this.context.setPluginContextFactory(this);
        initComponents();
        // Created only after initComponents, because jPanel1 must already exist to receive it, and
        // before initValues, which sets its title.
        panelHeaderContent = new PanelSuiteHeader("   RBD", ctx);
        jPanel1.add(panelHeaderContent);
        // Must precede initActions: it creates displayPanel and connector, and every editing
        // action is constructed around that connector.
        initValues();
        initActions();        
        initPlugins();

        Workspace ws = context.getActiveWorkspace();
        // Binds the active workspace to the display panel before the reload below, so the
        // workspace and the panel refer to each other.
        ws.setForm(displayPanel);        
        // Replaces the placeholder title set in initValues with the root subsystem's name, e.g. a
        // root named "Plant A" shows as ":   Plant A".
        panelHeaderContent.setPluginTitle(":   "+ws.getChain().getRootSubsystem().getName());
        addPlantToMenu(ws);
        showPlant(ws);
    }

    /**
     * Prepares the content that sits between layout and actions: hides save-as, shows a
     * placeholder title, creates the display panel inside the workspace area and wraps it in the
     * connector the actions use.
     */
    private void initValues() {
        // Only hides the button; initActions still gives it an action, icon and hover effect, so
        // making it visible again needs no other change.
        buttonSaveAs.setVisible(false);
        this.panelHeaderContent.setPluginTitle(":  Sin Espacio de Trabajo");
        displayPanel = new RBDDisplayPanel(window, context);
        panelWorkspaceArea.add(displayPanel);
        connector = new RBDWorkspaceFormConnector(window, displayPanel);
        // Keeps the header title in step with renames of the root. The event's new value is cast
        // to String, so a listener fired with any other type would throw here, and the title
        // becomes the bare name with no prefix.
        displayPanel.addPropertyChangeListener("ROOT_NAME_CHANGED", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                String name = (String)evt.getNewValue();
                panelHeaderContent.setPluginTitle(name);
            }
        });
    }

    /**
     * Every button follows one order: bind the action, then style it, then attach hover. setAction
     * copies the action's NAME and icon onto the button, replacing text set in initComponents, and
     * addHoverEffect records the button's current icon and colors as the state to restore on mouse
     * exit. Attaching hover before styling would make exit restore the unstyled colors. A missing
     * icon resource makes getResource return null, and the ImageIcon constructor then fails.
     */
    private void initActions() {
        MakeEquipmentAction makeEquipmentAction = new MakeEquipmentAction(connector);
        makeEquipmentAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(
                getClass().getResource("/icons/createwhite45.png")));
        // The create button gets the blue style and an empty hover type, so hovering changes only
        // its colors and keeps its own icon.
        buttonCreateEquipment.setAction(makeEquipmentAction);
        paintBigButtonCreate(buttonCreateEquipment);
        addHoverEffect(buttonCreateEquipment, this,"");

        DeleteAction deleteAction = new DeleteAction(connector);
        deleteAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(
                getClass().getResource("/icons/testie.png")));
        // Clearing NAME after the action is built makes setAction show the button as icon only;
        // delete, copy, paste and select all do the same.
        deleteAction.putValue(Action.NAME, "");
        buttonDelete.setAction(deleteAction);
        paintButton(buttonDelete);
        addHoverEffect(buttonDelete, this,"deletewhite20.png");

        CopyAction copyAction = new CopyAction(connector);
        copyAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(
                getClass().getResource("/icons/copysuite_small20.png")));
        copyAction.putValue(Action.NAME, "");
        buttonCopy.setAction(copyAction);
        paintButton(buttonCopy);
        addHoverEffect(buttonCopy, this, "copysuitewhite.png");

        PasteAction pasteAction = new PasteAction(connector);
        pasteAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(
                getClass().getResource("/icons/pastesuite20.png")));
        pasteAction.putValue(Action.NAME, "");
        buttonPaste.setAction(pasteAction);
        paintButton(buttonPaste);
        addHoverEffect(buttonPaste, this, "pastesuite_smallwhite20.png");

        SelectAllAction selectAllAction = new SelectAllAction(connector);
        selectAllAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(
                getClass().getResource("/icons/select20.png")));
        selectAllAction.putValue(Action.NAME, "");
        buttonSelect.setAction(selectAllAction);
        paintButton(buttonSelect);
        addHoverEffect(buttonSelect, this, "selectwhite20.png");

        // The structure-making buttons keep their action's NAME as label under the icon, and each
        // swaps to a white icon while hovered.
        MakeLinearAction makeLinearAction = new MakeLinearAction(connector);
        makeLinearAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(
                getClass().getResource("/icons/serie_small45.png")));
        buttonCreateSerie.setAction(makeLinearAction);
        paintButton(buttonCreateSerie);
        addHoverEffect(buttonCreateSerie, this,"serie_smallwhite45.png");

        MakeParallelAction makeParallelAction = new MakeParallelAction(connector);
        makeParallelAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(
                getClass().getResource("/icons/parallel_small45.png")));
        buttonCreateParallel.setAction(makeParallelAction);
        paintButton(buttonCreateParallel);
        addHoverEffect(buttonCreateParallel, this,"parallel_smallwhite45.png");

        MakeStandByAction makeStandByAction = new MakeStandByAction(connector);
        makeStandByAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(
                getClass().getResource("/icons/standby_small45.png")));
        buttonCreateStandby.setAction(makeStandByAction);
        paintButton(buttonCreateStandby);
        addHoverEffect(buttonCreateStandby, this,"standby_smallwhite45.png");

        MakeFractionAction makeFractionAction = new MakeFractionAction(connector);
        makeFractionAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(
                getClass().getResource("/icons/fraction_small45.png")));
        buttonCreateFracction.setAction(makeFractionAction);
        paintButton(buttonCreateFracction);
        addHoverEffect(buttonCreateFracction, this, "fraction_smallwhite45.png");

        MakeRedundantAction makeRedundantAction = new MakeRedundantAction(connector);
        makeRedundantAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(
                getClass().getResource("/icons/redundancy_small45.png")));
        buttonCreateRedundant.setAction(makeRedundantAction);
        paintButton(buttonCreateRedundant);
        addHoverEffect(buttonCreateRedundant, this, "redundancy_smallwhite45.png");

        MakeStockpileAction makeStockpileAction = new MakeStockpileAction(connector);
        makeStockpileAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(
                getClass().getResource("/icons/stockpile_small45.png")));
        buttonCreateStockpile.setAction(makeStockpileAction);
        paintButton(buttonCreateStockpile);
        addHoverEffect(buttonCreateStockpile, this,"stockpile_smallwhite45.png");

        UngroupAction ungroupAction = new UngroupAction(connector);
        ungroupAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(
                getClass().getResource("/icons/ungroup_small45.png")));
        buttonUngroup.setAction(ungroupAction);
        paintButton(buttonUngroup);
        addHoverEffect(buttonUngroup, this,"ungroup_smallwhite45.png");


        // setIcon comes after setAction because setAction sets the icon from the action's
        // properties; in the other order, the icon chosen here could be replaced.
        StorageSaveAsAction saveAsAction = new StorageSaveAsAction(window, context);
        buttonSaveAs.setAction(saveAsAction);
        buttonSaveAs.setIcon(new ImageIcon(
                getClass().getResource("/icons/save-as45.png")));
        paintBigButtonCreate(buttonSaveAs);
        addHoverEffect(buttonSaveAs, this,"");

        // The import button has no Action. Its click is handled by the listener added in
        // initComponents, which calls buttonImportActionPerformed.
        buttonImport.setIcon(new ImageIcon(
                getClass().getResource("/icons/sheetloader45.png")));
        paintButton(buttonImport);
        addHoverEffect(buttonImport, this,"");

        // Save follows the same pattern as save-as: action first, then an explicit icon, then the
        // blue style and a colors-only hover.
        StorageSaveAction saveAction = new StorageSaveAction(window, context);
        buttonSave.setAction(saveAction);
        buttonSave.setIcon(new ImageIcon(
                getClass().getResource("/icons/save45.png")));
        paintBigButtonCreate(buttonSave);
        addHoverEffect(buttonSave, this,"");
    }

    public RBDDisplayPanel getDisplayPanel() {
        return displayPanel;
    }

    /**
     * Style for ordinary toolbar buttons: light gray fill with gray bold text. With
     * contentAreaFilled off and opaque on, the plain background color is painted instead of the
     * look-and-feel's button fill, which lets the hover effect recolor it.
     */
    private void paintButton(JButton button){
        button.setBackground(new Color(244, 244, 244));
        button.setForeground(new Color(0x82, 0x82, 0x82));
        button.setContentAreaFilled(false);
        button.setOpaque(true);
        button.setFocusPainted(false);
        button.setFont(new Font("Tahoma", Font.BOLD,11));
    }

    /**
     * Blue style used for the create, save and save-as buttons; the same flat-fill settings as
     * paintButton, with white text.
     */
    private void paintBigButtonCreate(JButton button){
        Color bgColor = new Color(0x00, 0xA8, 0xE6);
        button.setBackground(bgColor);
        button.setForeground(Color.white);
        button.setFont(new Font("Tahoma", Font.BOLD, 11));        
        button.setContentAreaFilled(false);
        button.setOpaque(true);
        button.setFocusPainted(false);
    }

      /**
       * Resolves the hover icon and delegates to justHover. A non-empty type names a file under
       * /icons/; for example "deletewhite20.png" loads "/icons/deletewhite20.png". An empty type
       * reuses the button's current icon. The same button is returned.
       */
      public JButton addHoverEffect(JButton button, JComponent owner, String type){
        final String path="/icons/"+type;       
        Icon icon = button.getIcon();
        // an empty type keeps the button's current icon while hovering
        if(!"".equals(type)){
          icon = new ImageIcon(getClass().getResource(path));
        }
       justHover(button,icon,owner);
       return button;
      }

    /**
     * Adds one extra toolbar button for each registered plugin whose action resolves non-null and
     * whose category is "system"; others are skipped. They are appended after all the built-in
     * groups, in registry order.
     */
    private void initPlugins(){
        try {
            List<Plugin> plugins = PluginCentral.getInstance().getRegisteredPlugins();
            for (Plugin plugin : plugins) {

                ActionFactoryPlugin actionFactoryPlugin = new ActionFactoryPlugin(plugin, context.getPluginContextFactory());
                // The factory builds the plugin's Action from its action class name; a null result
                // just skips this plugin.
                Action action = actionFactoryPlugin.getAction(plugin.getActionClassName());
                String category = plugin.getCategory();
                // category is dereferenced directly, so a plugin with a null category throws here;
                // the same holds for a null action NAME below.
                if(action!=null && category.equals("system")) {
                    String name = (String)action.getValue(Action.NAME);
                    // A system plugin named exactly "Import." is shown as an icon-only button
                    // using the import icon; other names keep their text.
                    if(name.equals("Import.")){
                        action.putValue(Action.SMALL_ICON, new ImageIcon(
                            getClass().getResource("/icons/importpng.png")));
                        action.putValue(Action.NAME, "");
                    }
                    JButton button = new JButton(action);
                    toolbar.add(button);
                }
            }
        } catch (PluginException ex) {
            LOG.error(ex);
        }
    }


    /**
     * Returns a new ModulePluginContext on every call, built from the same window and RBDContext.
     */
    public PluginContext createContext() {
        return new ModulePluginContext(window, context);
    }

      /**
       * Captures the button's icon and colors at the moment of the call as the state to restore on
       * exit, so changes made to the button after attaching are overwritten at the next mouse
       * exit. The cursor is changed on owner, which every caller in this class passes as the whole
       * panel.
       */
      private JButton justHover(final JButton button,final Icon icon, final JComponent owner){
       final Icon defaultIcon=button.getIcon();
       final Color defaultColor= button.getBackground();
       final Color defaultFontColor=button.getForeground();

                button.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mouseEntered(MouseEvent evt) {
                        button.getIcon();
                        final Color hoverColor = new Color(0x35,0xB3,0xEE);
                        button.setForeground(Color.white);
                        button.setBackground(hoverColor);
                        button.setIcon(icon);
                        owner.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

                    }

                    @Override
                    public void mouseExited(MouseEvent evt) {
                         button.setBackground(defaultColor);
                         button.setIcon(defaultIcon);
                         button.setForeground(defaultFontColor);
                         owner.setCursor(Cursor.getDefaultCursor());
                    }
                });

        return button;
      }
    /**
     * Header background that paints a horizontal gray gradient over its whole area. The fill
     * covers everything super.paintComponent drew, so the background color set on jPanel1 in
     * initComponents does not show.
     */
    public class MyNewPanel extends JPanel {

        public MyNewPanel() {

        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2d = (Graphics2D) g;
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
                    RenderingHints.VALUE_RENDER_QUALITY);
            final int w = getWidth();
            final int h = getHeight();
            final Color color1 = new Color(77, 77, 77);
            final Color color2 = new Color(108, 108, 108);
         
             
            // Both points have y = 0, so color varies only across x: darker at x = 0 and lighter
            // at x = w. For example, with w = 400, x = 0 is (77,77,77), x = 400 is (108,108,108),
            // and x = 200 is about (92,92,92).
            final GradientPaint gp = new GradientPaint(w, 0, color2, 0, 0, color1);
          
            g2d.setPaint(gp);
            g2d.fillRect(0, 0, w, h);
        }
    }



    /**
     * Labels the item with the root subsystem's name as it is at this call, so a later rename does
     * not change the label. Clicking reloads that workspace and stores the item under ws,
     * replacing any earlier item for the same workspace.
     */
    private void addPlantToMenu(final Workspace ws) {
         final JMenuItem menuitem = new JMenuItem(ws.getChain().getRootSubsystem().getName());
         menuitem.addActionListener(new ActionListener() {

             public void actionPerformed(ActionEvent e) {
                 showPlant(ws);
             }
         });
         wsToMenuitem.put(ws, menuitem);
     }

    /**
     * Showing a workspace is just a reload of the display panel; the header title is not updated
     * here.
     */
    private void showPlant(final Workspace ws) {
       displayPanel.reload(ws);
    }
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jPanel1 = new MyNewPanel();
        panelMain = new JPanel();
        toolbar = new JToolBar();
        panelDivider1 = new JPanel();
        jPanel2 = new JPanel();
        buttonCreateEquipment = new JButton();
        buttonImport = new JButton();
        panelDivider = new JPanel();
        jPanel3 = new JPanel();
        buttonDelete = new JButton();
        buttonCopy = new JButton();
        buttonPaste = new JButton();
        buttonSelect = new JButton();
        jSeparator1 = new JToolBar.Separator();
        jPanel4 = new JPanel();
        buttonCreateSerie = new JButton();
        buttonCreateParallel = new JButton();
        buttonCreateStandby = new JButton();
        buttonCreateFracction = new JButton();
        buttonCreateRedundant = new JButton();
        buttonCreateStockpile = new JButton();
        jSeparator2 = new JToolBar.Separator();
        jPanel5 = new JPanel();
        buttonUngroup = new JButton();
        jSeparator3 = new JToolBar.Separator();
        jPanel6 = new JPanel();
        buttonSave = new JButton();
        buttonSaveAs = new JButton();
        panelWorkspaceArea = new JPanel();

        // Stacks children vertically: the fixed-height header first, then panelMain with the
        // toolbar and workspace area.
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

        jPanel1.setBackground(new Color(130, 130, 130));
        // The 30-pixel maximum height lets the header stretch in width but not height, so the
        // remaining vertical space goes to panelMain.
        jPanel1.setMaximumSize(new Dimension(32767, 30));
        jPanel1.setMinimumSize(new Dimension(10, 30));
        jPanel1.setPreferredSize(new Dimension(100, 30));
        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.LINE_AXIS));
        add(jPanel1);

        panelMain.setLayout(new BorderLayout());

        toolbar.setBorder(null);
        toolbar.setRollover(true);
        // The toolbar is pinned at 935 by 100 pixels; the group panels below must fit within that
        // width.
        toolbar.setMaximumSize(new Dimension(935, 100));
        toolbar.setMinimumSize(new Dimension(935, 100));
        toolbar.setPreferredSize(new Dimension(935, 100));

        // An empty 20-pixel-wide panel used only as horizontal spacing at the start of the
        // toolbar; panelDivider below plays the same role after the first group.
        panelDivider1.setMaximumSize(new Dimension(20, 32767));
        panelDivider1.setMinimumSize(new Dimension(20, 10));
        panelDivider1.setPreferredSize(new Dimension(20, 10));
        toolbar.add(panelDivider1);

        jPanel2.setMaximumSize(new Dimension(180, 32767));
        jPanel2.setMinimumSize(new Dimension(180, 33));
        jPanel2.setPreferredSize(new Dimension(180, 33));
        // Flow layout with 3-pixel horizontal and 8-pixel vertical gaps; jPanel4, jPanel5 and
        // jPanel6 use the same settings.
        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 8));

        // This label only lasts until initActions, where setAction replaces the text with the
        // action's NAME.
        buttonCreateEquipment.setText("crear");
        buttonCreateEquipment.setFocusable(false);
        buttonCreateEquipment.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonCreateEquipment.setVerticalTextPosition(SwingConstants.BOTTOM);
        jPanel2.add(buttonCreateEquipment);

        buttonImport.setText("Imp. /Exp.");
        buttonImport.setToolTipText("Importación y Exportación de Datos");
        buttonImport.setFocusable(false);
        buttonImport.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonImport.setVerticalTextPosition(SwingConstants.BOTTOM);
        buttonImport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonImportActionPerformed(evt);
            }
        });
        jPanel2.add(buttonImport);

        toolbar.add(jPanel2);

        panelDivider.setMaximumSize(new Dimension(20, 32767));
        panelDivider.setMinimumSize(new Dimension(20, 10));
        panelDivider.setPreferredSize(new Dimension(20, 10));
        toolbar.add(panelDivider);

        // A fixed 130 by 60 box for the four small icon-only buttons, packed with 2-pixel gaps.
        jPanel3.setMaximumSize(new Dimension(130, 60));
        jPanel3.setMinimumSize(new Dimension(130, 60));
        jPanel3.setPreferredSize(new Dimension(130, 60));
        jPanel3.setLayout(new FlowLayout(FlowLayout.LEADING, 2, 2));

        buttonDelete.setFocusable(false);
        buttonDelete.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonDelete.setVerticalTextPosition(SwingConstants.BOTTOM);
        jPanel3.add(buttonDelete);

        buttonCopy.setFocusable(false);
        buttonCopy.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonCopy.setVerticalTextPosition(SwingConstants.BOTTOM);
        jPanel3.add(buttonCopy);

        buttonPaste.setFocusable(false);
        buttonPaste.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonPaste.setVerticalTextPosition(SwingConstants.BOTTOM);
        jPanel3.add(buttonPaste);

        buttonSelect.setFocusable(false);
        buttonSelect.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonSelect.setVerticalTextPosition(SwingConstants.BOTTOM);
        jPanel3.add(buttonSelect);

        toolbar.add(jPanel3);

        jSeparator1.setForeground(new Color(204, 204, 204));
        toolbar.add(jSeparator1);

        // Sized for the six structure buttons, preferring 600 pixels wide and allowed 500 to 700.
        jPanel4.setMaximumSize(new Dimension(700, 32767));
        jPanel4.setMinimumSize(new Dimension(500, 33));
        jPanel4.setPreferredSize(new Dimension(600, 33));
        jPanel4.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 8));

        buttonCreateSerie.setText("Serie");
        buttonCreateSerie.setFocusable(false);
        buttonCreateSerie.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonCreateSerie.setVerticalTextPosition(SwingConstants.BOTTOM);
        jPanel4.add(buttonCreateSerie);

        buttonCreateParallel.setText("Paralelo");
        buttonCreateParallel.setFocusable(false);
        buttonCreateParallel.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonCreateParallel.setVerticalTextPosition(SwingConstants.BOTTOM);
        jPanel4.add(buttonCreateParallel);

        buttonCreateStandby.setText("Stand-by");
        buttonCreateStandby.setFocusable(false);
        buttonCreateStandby.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonCreateStandby.setVerticalTextPosition(SwingConstants.BOTTOM);
        jPanel4.add(buttonCreateStandby);

        buttonCreateFracction.setText("Fraccionamiento");
        buttonCreateFracction.setFocusable(false);
        buttonCreateFracction.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonCreateFracction.setVerticalTextPosition(SwingConstants.BOTTOM);
        jPanel4.add(buttonCreateFracction);

        buttonCreateRedundant.setText("Redundancia");
        buttonCreateRedundant.setFocusable(false);
        buttonCreateRedundant.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonCreateRedundant.setVerticalTextPosition(SwingConstants.BOTTOM);
        jPanel4.add(buttonCreateRedundant);

        buttonCreateStockpile.setText("Stockpile");
        buttonCreateStockpile.setFocusable(false);
        buttonCreateStockpile.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonCreateStockpile.setVerticalTextPosition(SwingConstants.BOTTOM);
        jPanel4.add(buttonCreateStockpile);

        toolbar.add(jPanel4);
        toolbar.add(jSeparator2);

        jPanel5.setMaximumSize(new Dimension(100, 32767));
        jPanel5.setMinimumSize(new Dimension(90, 33));
        jPanel5.setPreferredSize(new Dimension(90, 33));
        jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 8));

        buttonUngroup.setText("Desagrupar");
        buttonUngroup.setFocusable(false);
        buttonUngroup.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonUngroup.setVerticalTextPosition(SwingConstants.BOTTOM);
        jPanel5.add(buttonUngroup);

        toolbar.add(jPanel5);
        toolbar.add(jSeparator3);

        jPanel6.setMaximumSize(new Dimension(250, 32767));
        jPanel6.setMinimumSize(new Dimension(250, 33));
        jPanel6.setPreferredSize(new Dimension(250, 33));
        jPanel6.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 8));

        buttonSave.setText("guardar");
        buttonSave.setFocusable(false);
        buttonSave.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonSave.setVerticalTextPosition(SwingConstants.BOTTOM);
        jPanel6.add(buttonSave);

        buttonSaveAs.setText("guardar como");
        buttonSaveAs.setFocusable(false);
        buttonSaveAs.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonSaveAs.setVerticalTextPosition(SwingConstants.BOTTOM);
        jPanel6.add(buttonSaveAs);

        toolbar.add(jPanel6);

        // Toolbar at the top of panelMain; the workspace area in the center receives all remaining
        // space.
        panelMain.add(toolbar, BorderLayout.NORTH);

        // Line axis layout so the single display panel added in initValues stretches across the
        // workspace area.
        panelWorkspaceArea.setLayout(new BoxLayout(panelWorkspaceArea, BoxLayout.LINE_AXIS));
        panelMain.add(panelWorkspaceArea, BorderLayout.CENTER);

        add(panelMain);
    }

    /**
     * Opens the sheet loader for the active workspace, then reloads the display panel from the
     * workspace that is active once showMe returns. The workspace is fetched again, not reused, so
     * the view follows the context's current choice.
     */
    private void buttonImportActionPerformed(ActionEvent evt) {
        new SheetLoaderDialog(window, context.getActiveWorkspace()).showMe();                     
        displayPanel.reload(context.getActiveWorkspace());       
    }
}
