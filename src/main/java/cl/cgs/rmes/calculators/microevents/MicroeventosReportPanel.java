/*
 * Lays out the microevent report as a split pane, with a subsystem tree on the left and a
 * MicroeventosReportPanelContainer on the right, plus a bottom bar holding a tree toggle, an
 * interval label and a calculate button. A click on the tree reads the selected node and passes it
 * to the container. The label is then refreshed from the interval held by the shared
 * MicroeventosContext. The constructor builds bare widgets first, then sets their texts, then
 * attaches the tree, the container and the actions, because each step writes into components the
 * earlier step created.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisible;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

public class MicroeventosReportPanel extends JPanel {

	private final Window window;
	private final MicroeventosContext context;

	public MicroeventosReportPanel(Window window, MicroeventosContext context) {
		this.window = window;
		this.context = context;

		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		buttonCalculate.setText(Keys.Calcular);
		labelInterval.setText("");
	}

	private void initValues() {
		treePanel = new MesNodeTTPanel(this,
				new SimpleSubsystemTTModel(context.getChain().getRootSubsystem()), false);
		treePanel.showList(context.getChain());
		treePanel.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		splitLeft.add(treePanel);
		
		// Any click triggers a refresh, not only one that changes the selection, so clicking the
		// selected row again rebuilds the tables.
		treePanel.getTreeTable().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				updateReport();
			}
		});
		
		panelButtonsLeft.add(new RmesToggleTreeVisible(split));
		
		// The container gets this panel as well, so the popup actions it creates can reach back to
		// the tree and to updateReport.
		panelContainer = new MicroeventosReportPanelContainer(window, context, this);
		splitRight.add(panelContainer);
		
		// setAction copies the action's properties onto the button, and the listener added in
		// initComponents stays attached next to the action.
		buttonCalculate.setAction(new MicroeventosCalculateAction(window, context, this));
	}

	public void updateReport() {
		// The cast requires every selected tree node to be a Subsystem. A null node is passed on
		// as it is, and updateView then only clears the subsystem label.
		Subsystem ss = (Subsystem) treePanel.getTreeTable().getSelectedNode();
		updateReport(ss);
	}

	public void updateReport(Subsystem ss) {		
		panelContainer.updateView(ss);
		
		// While no interval is selected the label keeps its earlier text; it is overwritten here
		// but never cleared. When set, it reads "<Desde>: from; <Hasta>: to", using the Keys
		// labels and dates formatted by DateFormatRmes.
		if (context.getSelectedInterval() != null) {
			String fromStr = DateFormatRmes.getInstance().format(context.getSelectedInterval().getFromAsDate());
			String toStr = DateFormatRmes.getInstance().format(context.getSelectedInterval().getToAsDate());
			String intvStr = Keys.Desde + ": " + fromStr + "; " + Keys.Hasta + ": " + toStr;
			labelInterval.setText(intvStr);
		}
	}

	

	
	/**
	 * The constructor does not call this, so a caller applies the ButtonSuite margin and the
	 * calculate-button paint only when it wants them.
	 */
	public void setSuite() {
		ButtonSuite style = new ButtonSuite();
		style.setMargin(this);
		style.paintCalculateButton(buttonCalculate);
	}
	
	public JPanel getPanelButtonsLeft() {
		return panelButtonsLeft;
	}

	public JPanel getPanelButtonsRight() {
		return panelButtonsRight;
	}
	
	public MesNodeTTPanel getTreePanel() {
		return treePanel;
	}
	
	public JLabel getLabelInterval() {
		return labelInterval;
	}


	private MesNodeTTPanel treePanel;
	private MicroeventosReportPanelContainer panelContainer;
	private JButton buttonCalculate;
	private JLabel labelInterval;
	private JPanel panelButtons;
	private JPanel panelButtonsLeft;
	private JPanel panelButtonsRight;
	private JPanel panelCenter;
	private JSplitPane split;
	private JPanel splitLeft;
	private JPanel splitRight;
	private JTabbedPane tabbed;

	/**
	 * Este método es llamado desde el constructor para crear Form.
	 */
	@SuppressWarnings("unchecked")
	 private void initComponents() {

        panelCenter = new JPanel();
        split = new JSplitPane();
        splitLeft = new JPanel();
        splitRight = new JPanel();
        tabbed = new JTabbedPane();
        panelButtons = new JPanel();
        panelButtonsLeft = new JPanel();
        panelButtonsRight = new JPanel();
        labelInterval = new JLabel();
        buttonCalculate = new JButton();

        setLayout(new BorderLayout());

        panelCenter.setLayout(new BorderLayout());

        // Starts the tree side at 320 pixels wide.
        split.setDividerLocation(320);

        splitLeft.setLayout(new BoxLayout(splitLeft, BoxLayout.LINE_AXIS));
        split.setLeftComponent(splitLeft);

        splitRight.setLayout(new BorderLayout());
        // initValues later adds the container to splitRight with no constraint. BorderLayout
        // places it at CENTER, where it takes the slot of this empty tabbed pane.
        splitRight.add(tabbed, BorderLayout.CENTER);

        split.setRightComponent(splitRight);

        panelCenter.add(split, BorderLayout.CENTER);

        add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new BorderLayout());

        panelButtonsLeft.setLayout(new FlowLayout(FlowLayout.LEFT));
        // initValues fills the left slot with the tree toggle. The right slot holds the interval
        // label and the calculate button, and the dialog adds its close button there too.
        panelButtons.add(panelButtonsLeft, BorderLayout.WEST);

        panelButtonsRight.setLayout(new FlowLayout(FlowLayout.RIGHT));

        labelInterval.setText("<interval>");
        panelButtonsRight.add(labelInterval);

        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonCalculate);

        panelButtons.add(panelButtonsRight, BorderLayout.EAST);

        add(panelButtons, BorderLayout.SOUTH);
    }

    private void buttonCalculateActionPerformed(ActionEvent evt) {

    }

}
