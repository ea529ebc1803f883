/*
 * Shows an application-modal "Reporte OEE" dialog for one tree node. A north row names the node,
 * the center holds a POSOEEPanel built from the parent window and the node, and a south row holds
 * the Calcular and Cerrar buttons. initComponents builds the widgets with placeholder texts, then
 * initI18NResources and initValues replace those texts with resource keys and the node name, so
 * the three calls must run in that order. showMe sizes, centers and opens the dialog.
 */
package cl.cgs.pos.ide.model.oee;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.action.POSOEEReportAction;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class POSOEEDialog 
extends JDialog{

	private Window window;
	private POSTreeNode node;
	private WorkdayTime wt;
	private POSOEEPanel panel;
	
	private JButton buttonCalculate;
	private JButton buttonClose;
	private JLabel jLabel2;
	private JLabel labelNodeKey;
	private JLabel labelNodeValue;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelNorth;

	public POSOEEDialog(Window window, POSTreeNode node, WorkdayTime wt){
		// APPLICATION_MODAL blocks input to every other window of the application while the dialog
		// is shown.
		super(window,"Reporte OEE",Dialog.ModalityType.APPLICATION_MODAL);
		this.window = window;
		this.node = node;
		this.wt = wt;
		initComponents();
		initI18NResources();
		initValues();
	}
	
	private void initI18NResources(){
        // This replaces the placeholder texts set in initComponents. The labels must already
        // exist, so the call has to follow initComponents.
        labelNodeKey.setText(Keys.Nodo);
        buttonClose.setText(Keys.Cerrar);
	}
	
	private void initValues(){
		labelNodeValue.setText(node.getName());
		
		panel = new POSOEEPanel(window, node);
		// JDialog.add forwards to the content pane, and with no constraint its BorderLayout puts
		// the panel in CENTER.
		this.add(panel);
				
		// setAction copies the action's properties, including its name, onto the button and can
		// overwrite the text. That is why setText comes afterwards. The anonymous listener added
		// in initComponents stays registered alongside the action.
		buttonCalculate.setAction(new POSOEEReportAction());
		buttonCalculate.setText(Keys.Calcular);

	}

	public void showMe(){
        // The fixed 800x600 size replaces the size computed by pack() in initComponents.
        // setLocationRelativeTo(null) centers the dialog on screen. Because the dialog is modal,
        // setVisible(true) returns only after it is closed.
        setSize(800,600);
        setLocationRelativeTo(null);
        setVisible(true);
	}

	private void initComponents() {

        panelNorth = new JPanel();
        labelNodeKey = new JLabel();
        jLabel2 = new JLabel();
        labelNodeValue = new JLabel();
        panelCenter = new JPanel();
        panelButtons = new JPanel();
        buttonCalculate = new JButton();
        buttonClose = new JButton();

        // Closing the window frees the dialog's native resources, the same as the Cerrar button
        // does.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        panelNorth.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelNodeKey.setText("<Nodo>");
        panelNorth.add(labelNodeKey);

        jLabel2.setText(":");
        panelNorth.add(jLabel2);

        labelNodeValue.setText("<node>");
        panelNorth.add(labelNodeValue);

        getContentPane().add(panelNorth, BorderLayout.PAGE_START);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtons.add(buttonCalculate);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // Packing happens before initValues adds the OEE panel. showMe later sets the final size
        // explicitly.
        pack();
    }

    private void buttonCalculateActionPerformed(ActionEvent evt) {
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
		this.dispose();
    }
	

}
