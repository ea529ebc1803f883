/*
 * Builds the goal manager's main panel: a tab pane with a goals tab and a goal-sets tab, above a
 * button bar with the split toggle, an info button and a charset combo on the left and Save on the
 * right. The constructor has to run initComponents before initI18NResources and initValues,
 * because both later steps use the Swing fields that initComponents creates. The goals panel and
 * the containers panel get the same window, chain and manager. A goto-goal event from the
 * containers panel switches to the goals tab and selects that goal there. Save writes the shared
 * manager's goals for the chain and then shows a confirmation.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesCharsetUtils;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.listeners.model.RmesListener;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;

public class RmesGoalManagerPanel extends JPanel {

    private final java.awt.Window window;
    private final Chain chain;
    private final RmesGoalManager manager;
    private RmesGoalManagerPanelGoals panelGoals;
    private RmesGoalManagerPanelContainers panelContainer;
    private JComboBox comboCodificacion;

    public RmesGoalManagerPanel(java.awt.Window window, Chain chain, RmesGoalManager manager) {
        this.window = window;
        this.chain = chain;
        this.manager = manager;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonSave.setText(Keys.Guardar);
        // Indices 0 and 1 follow the order of the addTab calls in initComponents, so reordering
        // the tabs there would put these titles on the wrong tabs.
        tabbed.setTitleAt(0, Keys.Metas);
        tabbed.setTitleAt(1, Keys.get("Set_de_Metas"));
    }

    private void initValues() {
        Subsystem ssRoot = chain.getRootSubsystem();
        // The info text names the root subsystem as the plant and gives the start and end of its
        // data interval, both formatted with the shared goal-manager date format.
        IInterval interval = Utilities.getDataIntervalOrDefault(ssRoot);
        String fromStr = RmesGoalManagerUtils.DATE_FORMAT.format(interval.getFromAsDate());
        String toStr = RmesGoalManagerUtils.DATE_FORMAT.format(interval.getToAsDate());
        String info = String.format("%s '%s', %s '%s' y '%s'", Keys.get("Planta"), ssRoot.getName(), Keys.get("Datos_entre") + " ", fromStr, toStr);
        JButton button = new JButton(IconLoader.load("/icons/info.png"));
        button.setMargin(new Insets(2, 4, 2, 4));
        button.setToolTipText(info);
        // The same text is the tooltip and the content of the copyable info dialog, which uses the
        // panel's window as its owner.
        button.addActionListener(new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                Utilities.showInfoCopyable(window, info);
            }

        });
        // initComponents already added toggleSplit, so the left bar reads toggle, info button,
        // label, combo.
        panelButtonsLeft.add(button);
        comboCodificacion = new JComboBox(new DefaultComboBoxModel(RmesCharsetUtils.CHARSETS));
        panelButtonsLeft.add(new JLabel(Keys.get("Codificacion")));
        panelButtonsLeft.add(comboCodificacion);
        // Goal created/modified codification will depends on this combo
        panelGoals = new RmesGoalManagerPanelGoals(window, chain, manager);
        // The combo instance itself is passed, not a value chosen from it.
        panelGoals.setComboCodificacion(comboCodificacion);
        tabGoals.add(panelGoals);
        panelContainer = new RmesGoalManagerPanelContainers(window, chain, manager);
        tabGoalsSet.add(panelContainer);
        // The event data is cast to Goal, so any other payload would throw ClassCastException.
        // Index 0 is the goals tab. The goal is selected on the table before its rows view is
        // refreshed.
        panelContainer.addGotoGoalListener(new RmesListener() {
            @Override
            public void action(Object source, String eventName, Object data) {
                tabbed.setSelectedIndex(0);
                Goal goal = (Goal) data;
                panelGoals.selectGoalOnTable(goal);
                panelGoals.updateGoalsRowsView(goal);
            }
        });
        // button that show goal navigator
        toggleSplit.setSelected(true);
        toggleSplit.setMargin(new Insets(2, 4, 2, 4));
        // One action gets both split panes, so a single toggle acts on the goals tab and the
        // goal-sets tab together. The button is set selected first, before the action is attached.
        toggleSplit.setAction(new RmesToggleTreeVisibleAction(300, panelGoals.getSplit(), panelContainer.getSplit()));
    }

    /**
     * Lets callers add their own buttons next to Save in the right-hand bar.
     */
    public JPanel getPanelButtonsRight() {
        return panelButtonsRight;
    }

    /**
     * Styles the Save button and sizes the button bar. It works only on a constructed panel, since
     * both components are created in initComponents.
     */
    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.paintSaveButton(buttonSave);
        style.setPanelButtonsDimension(panelButtons);
    }

    /**
     * Titles in angle brackets are placeholders that initI18NResources replaces with localized
     * text.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        tabbed = new JTabbedPane();
        tabGoals = new JPanel();
        tabGoalsSet = new JPanel();
        panelButtons = new JPanel();
        panelButtonsLeft = new JPanel();
        toggleSplit = new JToggleButton();
        panelButtonsRight = new JPanel();
        buttonSave = new JButton();

        setLayout(new BorderLayout());

        tabGoals.setLayout(new BoxLayout(tabGoals, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Metas>", tabGoals);

        tabGoalsSet.setLayout(new BoxLayout(tabGoalsSet, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Set de Metas>", tabGoalsSet);

        add(tabbed, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new BorderLayout());

        toggleSplit.setText("<>");
        toggleSplit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleSplitActionPerformed(evt);
            }
        });
        panelButtonsLeft.add(toggleSplit);

        panelButtons.add(panelButtonsLeft, java.awt.BorderLayout.WEST);

        buttonSave.setText("<Guardar>");
        buttonSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSaveActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonSave);

        panelButtons.add(panelButtonsRight, java.awt.BorderLayout.EAST);

        add(panelButtons, java.awt.BorderLayout.SOUTH);
    }//GEN-END:initComponents

    private void buttonSaveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonSaveActionPerformed
        // A new loader is created on every click. The confirmation appears only after saveGoals
        // returns normally.
        RmesGoalManagerLoader loader = new RmesGoalManagerLoader();
        loader.saveGoals(chain, manager);
        Utilities.showInfo(window, Keys.get("Datos_guardados"));

    }//GEN-LAST:event_buttonSaveActionPerformed

    private void toggleSplitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_toggleSplitActionPerformed
    }//GEN-LAST:event_toggleSplitActionPerformed

    private JButton buttonSave;
    private JPanel panelButtons;
    private JPanel panelButtonsLeft;
    private JPanel panelButtonsRight;
    private JPanel tabGoals;
    private JPanel tabGoalsSet;
    private JTabbedPane tabbed;
    private JToggleButton toggleSplit;
}
