/*
 * Edits a continuous distribution held in a distribution list, showing its type, its parameter
 * fields and a density chart. The dialog works on newDist, a duplicate of the original, so the
 * original is untouched until Accept. Picking another type in LCCDistributionTypePanel calls
 * update, which replaces newDist with a default of that type and rebuilds the parameter fields and
 * chart. The Update button copies the field values into newDist and redraws the chart. Accept puts
 * newDist into the list in place of the original and selects it, while Cancel and closing the
 * window leave the list as it was.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.dialog.edit;

import cl.cgs.lcc.data.scenario.simulated.configuration.LCCSimulatedSystemDistributionList;
import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.border.TitledBorder;

public class LCCEditDistributionDialog extends javax.swing.JDialog {

	/**
	 * Distribution being edited; it is only read, and it is removed from the list on Accept.
	 */
	private final IContinuousDistribution originalDist;
	/**
	 * One field per parameter of the distribution last shown, in the order of
	 * getOrdererParameterNames; rebuilt whenever the type changes.
	 */
	private LCCParameterPanel[] parametros;
	private LCCDistributionTypePanel distType;
	private LCCChartPanel chart;
	private final LCCSimulatedSystemDistributionList distributionList;

	/**
	 * Construction order matters: the components must exist before setValues fills them, and i18n
	 * retitles the borders created in initComponents.
	 */
	private LCCEditDistributionDialog(Frame parent, boolean modal,
			LCCSimulatedSystemDistributionList distributionList, IContinuousDistribution dist) {
		super(parent, modal);
		this.originalDist = dist;
		this.distributionList = distributionList;
		initComponents();
		setValues();
		i18n();
	}

	/**
	 * Working copy edited by the dialog and added to the list on Accept.
	 */
	private IContinuousDistribution newDist;
	
	/**
	 * Called by LCCDistributionTypePanel after a type change; values typed before are dropped,
	 * since the fields are rebuilt from the new default distribution.
	 */
	public void update() {
		String keyName = distType.getDistName();
			this.newDist = ContinuousDistributionFactory.getDefault(keyName);
		setParametersPanels(newDist);
		chart.update(newDist);
	}
	
	/**
	 * Reads the parameter fields, checks them against newDist and sets them; on a ParametersException the
	 * error is only logged and the chart is not redrawn.
	 */
	private void updateParams(){
		try {
			// Values are read in panel order, which is the parameter order the fields were built
			// from.
			double[] params = new double[parametros.length];
			for (int i = 0; i < params.length; i++) {
				params[i] = parametros[i].getValue();
			}
			// setParameters is reached only if checkParameters does not throw, so rejected values
			// leave newDist and the chart as they were.
			newDist.checkParameters(params);
			newDist.setParameters(params);
			chart.update(newDist);
		} catch (ParametersException ex) {
			Logger.getLogger(LCCEditDistributionDialog.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	public LCCEditDistributionDialog(LCCSimulatedSystemDistributionList distributionList, IContinuousDistribution dist) {
		// Builds a modal dialog whose owner is a new Frame that is never shown.
		this(new Frame(), true, distributionList, dist);
	}

	public void showMe() {
		// pack sizes the dialog to its parameter fields and chart before it is centered on screen.
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private void initComponents() {
        panelContenedor02 = new javax.swing.JPanel();
        panelParameters = new javax.swing.JPanel();
        panelValues = new javax.swing.JPanel();
        panelUpdate = new javax.swing.JPanel();
        updateButton = new javax.swing.JButton();
        panelContenedor01 = new javax.swing.JPanel();
        panelDistType = new javax.swing.JPanel();
        panelChart = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonAccept = new javax.swing.JButton();
        buttonCancel = new javax.swing.JButton();

        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.PAGE_AXIS));

        panelContenedor02.setLayout(new java.awt.GridLayout(1, 2));

        panelParameters.setBorder(javax.swing.BorderFactory.createTitledBorder("<Parametros>"));
        panelParameters.setLayout(new javax.swing.BoxLayout(panelParameters, javax.swing.BoxLayout.PAGE_AXIS));

        panelValues.setLayout(new javax.swing.BoxLayout(panelValues, javax.swing.BoxLayout.PAGE_AXIS));
        panelParameters.add(panelValues);

        panelUpdate.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        updateButton.setText("jButton1");
        updateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateButtonActionPerformed(evt);
            }
        });
        panelUpdate.add(updateButton);

        panelParameters.add(panelUpdate);

        panelContenedor02.add(panelParameters);

        panelContenedor01.setLayout(new java.awt.BorderLayout());

        panelDistType.setBorder(javax.swing.BorderFactory.createTitledBorder("<Tipo_de_Distribucion>"));
        panelDistType.setLayout(new java.awt.BorderLayout());
        panelContenedor01.add(panelDistType, java.awt.BorderLayout.CENTER);

        panelContenedor02.add(panelContenedor01);

        getContentPane().add(panelContenedor02);

        panelChart.setBorder(javax.swing.BorderFactory.createTitledBorder("<Grafico>"));
        panelChart.setMaximumSize(new java.awt.Dimension(32793, 32832));
        panelChart.setOpaque(false);
        panelChart.setLayout(new javax.swing.BoxLayout(panelChart, javax.swing.BoxLayout.LINE_AXIS));
        getContentPane().add(panelChart);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonAccept.setText("<Aceptar>");
        buttonAccept.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAccept);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        panelButtons.add(buttonCancel);

        getContentPane().add(panelButtons);

        pack();
    }

	private void closeDialog(WindowEvent evt) {
		setVisible(false);
		dispose();
	}

	private void buttonAcceptActionPerformed(ActionEvent evt) {
		try {
			// The new distribution is added before the original is removed, and is then selected;
			// dispose runs only if all three calls succeed, so if one throws the dialog stays
			// open.
			distributionList.addDist(newDist);
			distributionList.removeDist(originalDist);
			distributionList.setSelectedDist(newDist);
			this.dispose();
		} catch (Exception e) {
		}
	}

	private void buttonCancelActionPerformed(ActionEvent evt) {
		// Only disposes; newDist is a copy, so the list and the original stay as they were.
		this.dispose();
	}

	private void updateButtonActionPerformed(ActionEvent evt) {
		updateParams();
	}

	private void i18n() {
		// The casts hold because initComponents gave each of these panels a titled border.
		TitledBorder border = null;
		border = (TitledBorder) panelParameters.getBorder();
		border.setTitle(Utilities.getString("Parametros"));
		border = (TitledBorder) panelDistType.getBorder();
		border.setTitle(Utilities.getString("Tipo_de_Distribucion"));
		border = (TitledBorder) panelChart.getBorder();
		border.setTitle(Utilities.getString("Grafico"));
		buttonAccept.setText(Utilities.getString("Aceptar"));
		buttonCancel.setText(Utilities.getString("Cancelar"));
		updateButton.setText(Utilities.getString("Actualizar"));
	}

	private void setValues() {
		// The chart is placed before the type panel is built, so it exists by the time a type
		// change calls update.
		this.chart = new LCCChartPanel();
		this.panelChart.add(chart);

		this.setParametersPanels(originalDist);

		this.chart.update(originalDist);

		// The fields and chart show the original's values, and the duplicate carries the same
		// values, so Update and Accept act on a copy.
		this.newDist = originalDist.duplicate();

		// The type panel gets this dialog so it can call update, and its constructor never calls
		// back, so distType is assigned here before any update needs it.
		this.distType = new LCCDistributionTypePanel(originalDist, this);
		this.panelDistType.add(distType);

	}

	/**
	 * Builds one LCCParameterPanel per parameter, labelled with its name and filled with its
	 * current value; names and values share the index i, so both arrays must hold at least
	 * getParametersCount entries. A distribution with two parameters, for example, yields two rows
	 * stacked in panelValues.
	 */
	private void setParametersPanels(IContinuousDistribution distribution) {
		String[] names = distribution.getOrdererParameterNames();
		double[] values = distribution.getParameters();
		this.panelValues.removeAll();
		this.parametros = new LCCParameterPanel[distribution.getParametersCount()];
		for (int i = 0; i < distribution.getParametersCount(); i++) {
			this.parametros[i] = new LCCParameterPanel(names[i], values[i]);
			this.panelValues.add(parametros[i]);
		}
	}
	
	    // Variables declaration - do not modify
    private javax.swing.JButton buttonAccept;
    private javax.swing.JButton buttonCancel;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelChart;
    private javax.swing.JPanel panelContenedor01;
    private javax.swing.JPanel panelContenedor02;
    private javax.swing.JPanel panelDistType;
    private javax.swing.JPanel panelParameters;
    private javax.swing.JPanel panelUpdate;
    private javax.swing.JPanel panelValues;
    private javax.swing.JButton updateButton;
    // End of variables declaration
}
